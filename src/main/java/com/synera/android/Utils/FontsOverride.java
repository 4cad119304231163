/*
 * Loads a font from the app's assets and uses reflection to write it into the named static
 * Typeface field, so later reads of that field get the new font. Any failure, such as a missing
 * asset, an unknown field name or blocked access, is logged and leaves the old font in place.
 */
package com.synera.android.Utils;

import android.content.Context;
import android.graphics.Typeface;

import com.synera.android.sharedresources.Logger;

import java.lang.reflect.Field;

/**
 * Replaces one of the static Typeface defaults (DEFAULT, MONOSPACE, SERIF, SANS_SERIF) with a font
 * from the assets.
 */
public final class FontsOverride {

    private static final String TAG = "FontsOverride";

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, regular);
        } catch (Exception e) {
            Logger.e(TAG, "Could not set font " + fontAssetName + " for " + staticTypefaceFieldName + ": " + e);
        }
    }
}
