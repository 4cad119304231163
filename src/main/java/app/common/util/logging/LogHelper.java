package app.common.util.logging;

/** The same helper as app.core.common.logging.LogHelper.log, under the name these callers use. */
public final class LogHelper {

    public static void log(String tag, String message, StringBuilder builder, String logTag) {
        // The builder keeps tag and message appended after logging.
        app.core.common.logging.LogHelper.log(tag, message, builder, logTag);
    }
}
