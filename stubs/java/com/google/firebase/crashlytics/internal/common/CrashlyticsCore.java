// Stand-in for Firebase Crashlytics: CrashlyticsCore's deferred "log exception" body.
package com.google.firebase.crashlytics.internal.common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsCore {
    public static void c(CrashlyticsCore core, Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
