package app.shared.core.tracking;

import java.util.HashMap;

/** The same helper as app.core.logging.LogHelper.trackEvents, under the name these callers use. */
public final class LogHelper {

    /**
     * All four arguments pass unchanged to the core trackEvents.
     */
    public static void trackEvents(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        app.core.logging.LogHelper.trackEvents(emailKey, eventName, map, eventMap);
    }
}
