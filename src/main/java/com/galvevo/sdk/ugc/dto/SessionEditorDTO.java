/*
 * Pairs the editor settings with the session id they belong to; both fields are fixed once
 * constructed.
 */
package com.galvevo.sdk.ugc.dto;

import com.galvevo.sdk.stories.api.models.SessionEditor;

public class SessionEditorDTO {

    public final SessionEditor editor;
    public final String sessionId;

    public SessionEditorDTO(SessionEditor editor, String sessionId) {
        this.editor = editor;
        this.sessionId = sessionId;
    }
}
