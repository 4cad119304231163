// Stand-in for the Facebook SDK (FacebookSdk, minified "q"): application context, app id and executor.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class q {
    /** Application id, set by the app at start-up. */
    public static volatile String c_3;
    public static volatile Context sContext;
    private static Executor sExecutor;

    /** The application context. */
    public static Context b() {
        // Falls back to the running application, where FacebookSdk throws if it was not
        // initialised.
        if (sContext == null) {
            try {
                sContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return sContext;
    }

    /** The application id. */
    public static String c() {
        return c_3;
    }

    /** The SDK's background executor. */
    public static synchronized Executor d() {
        if (sExecutor == null) sExecutor = Executors.newSingleThreadExecutor();
        return sExecutor;
    }
}
