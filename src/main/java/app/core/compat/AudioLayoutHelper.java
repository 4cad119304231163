/*
 * Static wrappers around single Android builder and service calls for audio track streaming, text
 * layout line spacing and the user manager service. Each method makes one call and keeps no state.
 */
package app.core.compat;

import android.content.Context;
import android.media.AudioTrack;
import android.os.UserManager;
import android.text.StaticLayout;

public final class AudioLayoutHelper {

    public static AudioTrack.Builder setTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static StaticLayout.Builder setLineSpacingMultiplier(StaticLayout.Builder builder, float multiplier) {
        // Spacing add is fixed at zero, so only the multiplier scales line height; 1.5 gives lines
        // one and a half font heights tall.
        return builder.setLineSpacing(0.0f, multiplier);
    }

    public static Object getUserManager(Context context) {
        // Returned as a plain Object, so callers must cast it to UserManager themselves.
        return context.getSystemService(UserManager.class);
    }

    public static void setLineSpacingParams(StaticLayout.Builder builder, float add, float multiplier) {
        builder.setLineSpacing(add, multiplier);
    }
}
