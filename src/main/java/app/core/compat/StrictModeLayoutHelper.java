/*
 * Static wrappers for StaticLayout font padding and a StrictMode thread check on resource
 * mismatches.
 */
package app.core.compat;

import android.os.StrictMode;
import android.text.StaticLayout;

public final class StrictModeLayoutHelper {

    public static StaticLayout.Builder disableFontPadding(StaticLayout.Builder builder) {
        // Returns the builder so calls can be chained; the overload below instead takes the flag
        // and returns nothing.
        return builder.setIncludePad(false);
    }

    public static void detectResourceMismatch(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setIncludeFontPadding(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }
}
