/*
 * Receives the editor settings with their session id, or an error without details.
 */
package com.galvevo.sdk.ugc.extinterfaces;

import com.galvevo.sdk.ugc.dto.SessionEditorDTO;

public interface IGetUgcEditorCallback {

    void get(SessionEditorDTO editor);

    void onError();
}
