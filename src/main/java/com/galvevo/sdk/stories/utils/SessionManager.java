/*
 * Caches the session parameters after one successful open request and queues the callers that ask
 * while that request is pending. Only the first waiting caller triggers the request; the others
 * join the list. When the answer arrives, opened stores the result (null on failure), hands back a
 * copy of the queue and clears it, and each queued caller is then notified outside the lock.
 * closeSession drops both the cached session and the queue.
 */
package com.galvevo.sdk.stories.utils;

import com.galvevo.sdk.GalveVoManager;
import com.galvevo.sdk.network.NetworkClient;
import com.galvevo.sdk.network.callbacks.NetworkCallback;
import com.galvevo.sdk.stories.api.models.RequestLocalParameters;
import com.galvevo.sdk.stories.api.models.callbacks.OpenSessionCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the SDK's session with the service; the first use opens it there. Callers that ask while
 * it is being opened get the same session.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private RequestLocalParameters mParameters;
    private final List<OpenSessionCallback> mWaiting = new ArrayList<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void closeSession() {
        mParameters = null;
        mWaiting.clear();
    }

    public synchronized void useOrOpenSession(OpenSessionCallback callback) {
        // A cached session answers at once, while the lock is still held.
        if (mParameters != null) {
            callback.onSuccess(mParameters);
            return;
        }
        NetworkClient networkClient = GalveVoManager.getNetworkClient();
        if (networkClient == null) {
            callback.onError();
            return;
        }
        mWaiting.add(callback);
        // Only the caller that brought the list to size 1 sends the request.
        if (mWaiting.size() > 1) {
            return;
        }
        networkClient.enqueue(networkClient.getApi().openSession(), new NetworkCallback<RequestLocalParameters>() {
            @Override
            public Type getType() {
                return RequestLocalParameters.class;
            }

            @Override
            public void onSuccess(RequestLocalParameters parameters) {
                for (OpenSessionCallback waiting : opened(parameters)) {
                    waiting.onSuccess(parameters);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A failure stores null, so the next use sends a fresh request.
                for (OpenSessionCallback waiting : opened(null)) {
                    waiting.onError();
                }
            }
        });
    }

    private synchronized List<OpenSessionCallback> opened(RequestLocalParameters parameters) {
        mParameters = parameters;
        List<OpenSessionCallback> waiting = new ArrayList<>(mWaiting);
        mWaiting.clear();
        return waiting;
    }
}
