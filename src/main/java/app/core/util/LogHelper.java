/*
 * Compares an EditText's current text with text exactly and case-sensitively; a null text gives
 * false.
 */
package app.core.util;

import android.widget.EditText;

public final class LogHelper {

    public static boolean isTextEqual(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
