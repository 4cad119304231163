/*
 * Debug-logs tag and message through the caller's builder, and tags an event after storing the
 * current email in a map.
 */
package app.core.common.logging;

import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import java.util.HashMap;

public final class LogHelper {

    public static void log(String tag, String message, StringBuilder builder, String logTag) {
        builder.append(tag);
        builder.append(message);
        Logger.d(logTag, builder.toString());
    }

    public static void logDebug(String tag, String message, StringBuilder builder, String logTag) {
        log(tag, message, builder, logTag);
    }

    @SuppressWarnings("unchecked")
    public static void tagEmailEvent(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        // The email goes into map, yet eventMap is what gets tagged; only one shared map carries
        // it.
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.tagEvent(eventName, eventMap);
    }
}
