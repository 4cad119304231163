package app.base.helpers.logging;

import com.synera.android.sharedresources.Logger;

public final class LogHelper {

    public static void appendAndLog(String tag, String message, StringBuilder builder, String logTag) {
        builder.append(tag);
        builder.append(message);
        Logger.d(logTag, builder.toString());
    }
}
