/*
 * Keeps the application context in a single instance; the package-private init replaces it on each
 * call, so only code in this package, as in GalveVoManager, can set it.
 */
package com.galvevo.sdk;

import android.content.Context;

public final class GalveVoService {

    private static GalveVoService sInstance;

    private final Context mContext;

    private GalveVoService(Context context) {
        mContext = context;
    }

    static void init(Context context) {
        sInstance = new GalveVoService(context);
    }

    /**
     * Null until GalveVoManager.initSDK has run.
     */
    public static GalveVoService getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
