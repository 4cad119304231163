/*
 * Volley JSON-object request for comments that always sends Content-Type and Accept headers of
 * application/json. The constructor forwards method, URL, body and both listeners unchanged to
 * JsonObjectRequest.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class CommentRequest extends JsonObjectRequest {
    @Override
    @NotNull
    public final Map<String, String> getHeaders() {
        // A new read-only map is built on every call, holding exactly these two headers.
        return kotlin.collections.MapsKt.mapOf(new Pair<>("Content-Type", "application/json"),
                new Pair<>("Accept", "application/json"));
    }

    public CommentRequest(int method, String url, JSONObject jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
