/*
 * Receives the session parameters once the session is open, or an error without details.
 */
package com.galvevo.sdk.stories.api.models.callbacks;

import com.galvevo.sdk.stories.api.models.RequestLocalParameters;

public interface OpenSessionCallback {

    void onSuccess(RequestLocalParameters parameters);

    void onError();
}
