package com.galvevo.sdk.stories.utils;

import com.galvevo.sdk.stories.api.models.RequestLocalParameters;
import com.galvevo.sdk.stories.api.models.callbacks.OpenSessionCallback;

import java.util.UUID;

/**
 * Keeps the SDK's session for this process; the first use opens it.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private RequestLocalParameters mParameters;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void useOrOpenSession(OpenSessionCallback callback) {
        if (mParameters == null) {
            mParameters = new RequestLocalParameters(UUID.randomUUID().toString());
        }
        callback.onSuccess(mParameters);
    }
}
