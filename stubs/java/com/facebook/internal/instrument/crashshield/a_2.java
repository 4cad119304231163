// Stand-in for the Facebook SDK (CrashShieldHandler, minified "a_2"): nothing is ever disabled; errors are logged.
package com.facebook.internal.instrument.crashshield;

import android.util.Log;

public final class a_2 {
    /** Whether the object was disabled after a crash. */
    public static boolean b(Object o) {
        return false;
    }

    /** Handles a throwable raised inside SDK code. */
    public static void a(Object o, Throwable t) {
        Log.w("FacebookSdk", "suppressed", t);
    }
}
