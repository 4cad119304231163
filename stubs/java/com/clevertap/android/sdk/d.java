// Stand-in for CleverTap (ActivityLifecycleCallback, minified "d"): nothing to track without the SDK.
package com.clevertap.android.sdk;

import android.app.Application;

public final class d {
    public static synchronized void a(Application application) {
    }
}
