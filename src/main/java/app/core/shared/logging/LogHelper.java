package app.core.shared.logging;

import com.synera.android.sharedresources.Logger;

public final class LogHelper {

    public static void logToBuilder(String tag, String message, StringBuilder builder, String logTag) {
        builder.append(tag);
        builder.append(message);
        Logger.d(logTag, builder.toString());
    }
}
