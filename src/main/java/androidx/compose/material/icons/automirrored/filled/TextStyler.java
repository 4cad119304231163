/*
 * Builds a Bundle holding two string entries; if key2 equals key1, the second putString replaces
 * the first value.
 */
package androidx.compose.material.icons.automirrored.filled;

import android.os.Bundle;

public final class TextStyler {

    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
