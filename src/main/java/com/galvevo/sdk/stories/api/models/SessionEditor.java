package com.galvevo.sdk.stories.api.models;

import java.util.Map;

/**
 * The UGC editor settings the service returns for a session; parsed with Gson.
 */
public class SessionEditor {

    /**
     * Gson turns JSON numbers inside this map into Double.
     */
    public Map<String, Object> config;
}
