/*
 * Fetches the UGC editor configuration for the current session and hands it to the caller's
 * callback. It first requires a network client and a service instance, then asks SessionManager to
 * reuse or open a session, and only after that succeeds sends the editor request. The response is
 * wrapped together with the session id into a SessionEditorDTO. Every failure path ends in the
 * caller's no-argument onError, so error codes and messages are never passed outward.
 */
package com.galvevo.sdk.ugc.usecases;

import com.galvevo.sdk.GalveVoManager;
import com.galvevo.sdk.GalveVoService;
import com.galvevo.sdk.network.NetworkClient;
import com.galvevo.sdk.network.callbacks.NetworkCallback;
import com.galvevo.sdk.stories.api.models.RequestLocalParameters;
import com.galvevo.sdk.stories.api.models.SessionEditor;
import com.galvevo.sdk.stories.api.models.callbacks.OpenSessionCallback;
import com.galvevo.sdk.stories.utils.SessionManager;
import com.galvevo.sdk.ugc.dto.SessionEditorDTO;
import com.galvevo.sdk.ugc.extinterfaces.IGetUgcEditor;
import com.galvevo.sdk.ugc.extinterfaces.IGetUgcEditorCallback;

import java.lang.reflect.Type;

public class GetUgcEditor implements IGetUgcEditor {
    @Override
    public void get(final IGetUgcEditorCallback callback) {

        // A missing network client or service fails at once, before any session is opened or
        // request sent.
        final NetworkClient networkClient = GalveVoManager.getNetworkClient();
        if (networkClient == null) {
            callback.onError();
            return;
        }
        GalveVoService service = GalveVoService.getInstance();
        if (service == null) {
            callback.onError();
            return;
        }
        SessionManager.getInstance().useOrOpenSession(new OpenSessionCallback() {
            @Override
            public void onSuccess(final RequestLocalParameters parameters) {
                // Nested inside the session callback so the request goes out only once a session
                // exists, and its id is available for the DTO.
                networkClient.enqueue(networkClient.getApi().getUgcEditor(), new NetworkCallback<SessionEditor>() {
                    @Override
                    public Type getType() {
                        return SessionEditor.class;
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The base class handles the code and message first; the caller is then
                        // told only that the call failed.
                        super.onError(code, message);
                        callback.onError();
                    }

                    @Override
                    public void onSuccess(SessionEditor container) {
                        // Pairs the parsed editor with the id of the session it was requested
                        // under.
                        callback.get(new SessionEditorDTO(container, parameters.sessionId));
                    }
                });
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
