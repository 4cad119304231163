package app.common.helpers.logging;

import java.util.HashMap;

/** The same helpers as app.core.common.logging.LogHelper, under the names these callers use. */
public final class LogHelper {

    public static void appendAndLog(String tag, String message, StringBuilder builder, String logTag) {
        // The builder keeps tag and message appended after logging.
        app.core.common.logging.LogHelper.log(tag, message, builder, logTag);
    }

    public static void sendFlurryEvent(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        // This uses tagEmailEvent, not trackEvents: the email goes into map, and eventMap is what
        // gets tagged.
        app.core.common.logging.LogHelper.tagEmailEvent(emailKey, eventName, map, eventMap);
    }
}
