/*
 * Adds the s_id key, which getSessionId reads back; it is null when absent.
 */
package com.eltevio.dgc.entity.api;

public class SessionIdApi extends ResultApi {
    private String s_id;

    public String getSessionId() {
        return s_id;
    }
}
