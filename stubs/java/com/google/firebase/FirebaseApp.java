// Stand-in for Firebase core: FirebaseApp only keeps the application context for the other stand-ins.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp sInstance;
    private final Context mContext;

    private FirebaseApp(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (sInstance == null) sInstance = new FirebaseApp(context);
        return sInstance;
    }

    /** The context of the initialized app, or the running application when none was initialized. */
    public static Context context() {
        if (sInstance != null) return sInstance.mContext;
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
