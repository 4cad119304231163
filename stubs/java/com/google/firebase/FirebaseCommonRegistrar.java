// Stand-in for Firebase core: the platform-info version extractors of FirebaseCommonRegistrar.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class FirebaseCommonRegistrar {
    /** Target SDK of the app. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /** Minimum SDK of the app. */
    public static String b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    /** Device form factor. */
    public static String c(Context context) {
        // Only watches are detected; the real extractor also names other form factors.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : "";
    }

    /** Installer package name. */
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
