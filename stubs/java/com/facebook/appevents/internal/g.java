// Stand-in for the Facebook SDK (automatic purchase logging switch, minified "g"): always off.
package com.facebook.appevents.internal;

public final class g {
    public static boolean a() {
        return false;
    }
}
