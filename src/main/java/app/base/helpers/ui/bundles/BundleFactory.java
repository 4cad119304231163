/*
 * Returns a new Bundle holding a single string entry, value stored under key.
 */
package app.base.helpers.ui.bundles;

import android.os.Bundle;

public final class BundleFactory {

    public static Bundle createStringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
