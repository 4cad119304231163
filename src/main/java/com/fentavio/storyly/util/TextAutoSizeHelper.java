/*
 * Turns on uniform auto-sizing with the default size range and step, so the text shrinks or grows
 * to fill the view.
 */
package com.fentavio.storyly.util;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * The Storyly text views' auto-size helper.
 */
public final class TextAutoSizeHelper {

    public static void setUniformAutoSize(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
