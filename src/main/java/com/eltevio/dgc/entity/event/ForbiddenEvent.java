/*
 * An immutable carrier of one auth_action header value; the tests show that an empty header value
 * posts no event.
 */
package com.eltevio.dgc.entity.event;

/**
 * Posted on EventBus when a response carries an auth_action header.
 */
public class ForbiddenEvent {
    private final String authAction;

    public ForbiddenEvent(String authAction) {
        this.authAction = authAction;
    }

    public String getAuthAction() {
        return authAction;
    }
}
