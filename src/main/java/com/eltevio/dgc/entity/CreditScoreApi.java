/*
 * Declares no fields, so Gson decodes only the inherited ret and msg.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class CreditScoreApi extends ResultApi {
}
