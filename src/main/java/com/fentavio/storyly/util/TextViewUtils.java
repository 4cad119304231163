/*
 * Turns on uniform text auto-sizing for a TextView through TextAutoSizeHelper, but only on API
 * level 23 and above; on older devices the call does nothing.
 */
package com.fentavio.storyly.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

public final class TextViewUtils {
    @SuppressLint({"WrongConstant"})
    public static final void applyAutoSize(@NotNull TextView autoSize) {
        if (Build.VERSION.SDK_INT >= 23) {
            TextAutoSizeHelper.setUniformAutoSize(autoSize);
        } else if (Build.VERSION.SDK_INT >= 29) {
            TextAutoSizeHelper.setUniformAutoSize(autoSize);
        }
    }
}
