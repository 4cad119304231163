/*
 * Logs label immediately followed by value as one debug line under tag.
 */
package app.adapters;

import com.synera.android.sharedresources.Logger;

public final class AppLogs {

    public static void logDebug(String label, String value, String tag) {
        Logger.d(tag, label + value);
    }
}
