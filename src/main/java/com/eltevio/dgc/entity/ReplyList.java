/*
 * A plain Gson target whose field names match the JSON keys post_id, uid and content. The getters
 * only read the fields, and any key that is absent stays null.
 */
package com.eltevio.dgc.entity;

/**
 * One reply to a post, as the reply lists hand it back.
 */
public class ReplyList {
    private String post_id;
    private String uid;
    private String content;

    public String getPostId() {
        return post_id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }
}
