/*
 * Declares no fields, so Gson decodes only the inherited ret and msg.
 */
package com.eltevio.dgc.entity.api;

public class ChatMsgApi extends ResultApi {
}
