package androidx.appcompat.widget;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * The app's text auto-size helper (outlined under this name).
 */
public final class o {

    /**
     * Uniform auto-size with the default minimum, maximum and step, so the text scales to fit the
     * view.
     */
    public static void j(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
