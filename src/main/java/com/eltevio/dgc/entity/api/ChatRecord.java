/*
 * Typed reply with nothing beyond ResultApi; other JSON keys are ignored.
 */
package com.eltevio.dgc.entity.api;

public class ChatRecord extends ResultApi {
}
