// Stand-in for Microsoft Clarity: a recording session id.
package com.microsoft.clarity.models;

public class SessionMetadata {
    private final String mSessionId;

    public SessionMetadata(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
