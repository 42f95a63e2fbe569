/*
 * The base of every reply type: Gson fills ret and msg, and a reply with no ret key reads as
 * false.
 */
package com.eltevio.dgc.entity.api;

/**
 * The envelope of every reply: whether the action succeeded, and the server's message.
 */
public class ResultApi {
    private boolean ret;
    private String msg;

    public boolean getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
