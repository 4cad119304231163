package com.galvevo.sdk.stories.api.models;

/**
 * The UGC editor settings the service returns for a session; parsed with Gson.
 */
public class SessionEditor {
}
