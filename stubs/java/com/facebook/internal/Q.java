// Stand-in for the Facebook SDK (Validate, minified "Q"): argument checks.
package com.facebook.internal;

import android.content.Context;

public final class Q {
    public static final String a_5 = "com.facebook.internal.Validate";

    /** Throws when the string is null or empty. */
    public static void d(String arg, String name) {
        if (arg == null || arg.isEmpty()) throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
    }

    /** Throws when the value is null. */
    public static void f(Object arg, String name) {
        if (arg == null) throw new NullPointerException("Argument '" + name + "' cannot be null");
    }
}
