/*
 * Holds the session id that the open-session request returns, parsed by Gson.
 */
package com.galvevo.sdk.stories.api.models;

public class RequestLocalParameters {

    public String sessionId;

    public RequestLocalParameters(String sessionId) {
        this.sessionId = sessionId;
    }
}
