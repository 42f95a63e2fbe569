/*
 * Typed reply with nothing beyond ResultApi; other JSON keys are ignored.
 */
package com.eltevio.dgc.entity;

import com.eltevio.dgc.entity.api.ResultApi;

public class MakeFriendsApi extends ResultApi {
}
