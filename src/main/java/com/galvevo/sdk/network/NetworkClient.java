/*
 * Builds URLs from a fixed base and runs GET requests through a lazily created Volley queue,
 * parsing each body with Gson into the type the callback names. Parse failures are reported with
 * code -1, and network errors with the HTTP status, or 0 when no response came back.
 */
package com.galvevo.sdk.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvevo.sdk.network.callbacks.NetworkCallback;
import com.google.gson.Gson;

/**
 * Sends the SDK's requests to the GalveVo stories service and hands the parsed answer to a
 * NetworkCallback.
 */
public class NetworkClient {

    private static final String BASE_URL = "https://api.stories.example/v1/";

    private final Context mContext;
    private final Api mApi = new Api();
    private RequestQueue mRequestQueue;

    public NetworkClient(Context context) {
        mContext = context;
    }

    public Api getApi() {
        return mApi;
    }

    public <T> void enqueue(String url, final NetworkCallback<T> callback) {
        // The queue is created on the first enqueue and reused for later requests.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        mRequestQueue.add(new StringRequest(url, response -> {
            T result;
            try {
                // A new Gson is made for each response. A body that doesn't fit the type throws
                // and is reported as -1, skipping onSuccess; an empty body parses to null and is
                // passed to onSuccess as is.
                result = new Gson().fromJson(response, callback.getType());
            } catch (RuntimeException e) {
                callback.onError(-1, e.toString());
                return;
            }
            callback.onSuccess(result);
        }, error -> {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or a missing connection has no response, so the code is 0; a null message
            // becomes the text "null".
            callback.onError(networkResponse != null ? networkResponse.statusCode : 0, String.valueOf(error.getMessage()));
        }));
    }

    public static class Api {

        public String openSession() {
            return BASE_URL + "session/open";
        }

        public String getStories() {
            return BASE_URL + "stories";
        }

        public String getUgcEditor() {
            return BASE_URL + "ugc/editor";
        }
    }
}
