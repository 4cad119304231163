/*
 * Subclasses name the Gson target type and handle the result; unless overridden, errors are only
 * logged as a warning.
 */
package com.galvevo.sdk.network.callbacks;

import android.util.Log;

import java.lang.reflect.Type;

public abstract class NetworkCallback<T> {

    private static final String TAG = "GalveVo";

    public abstract Type getType();

    public abstract void onSuccess(T result);

    public void onError(int code, String message) {
        Log.w(TAG, "Request failed: " + code + " " + message);
    }
}
