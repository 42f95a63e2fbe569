/*
 * Only ret and msg reach this type; extra reply keys are dropped.
 */
package com.eltevio.dgc.entity.api;

public class DynamicMsgApi extends ResultApi {
}
