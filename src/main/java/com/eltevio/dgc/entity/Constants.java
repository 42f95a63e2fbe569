/*
 * Holds the client version; the tests expect it as s_client=1.0.
 */
package com.eltevio.dgc.entity;

public class Constants {
    /**
     * The client version, sent as s_client on every request.
     */
    public static final String XQ_INNER_VER = "1.0";
}
