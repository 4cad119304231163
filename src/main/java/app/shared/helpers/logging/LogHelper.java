package app.shared.helpers.logging;

import java.util.HashMap;

/** The same helpers as app.core.logging.LogHelper and app.core.common.logging.LogHelper, under the names these callers use. */
public final class LogHelper {

    public static StringBuilder putHeaderAndLog(HashMap<String, String> headers, String key, String value, String label) {
        // Returns whatever putWithLabel returns; only the name differs from the delegate's.
        return app.core.logging.LogHelper.putWithLabel(headers, key, value, label);
    }

    public static void trackEvent(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        // Delegates to tagEmailEvent of the common logging helper, not the core one.
        app.core.common.logging.LogHelper.tagEmailEvent(emailKey, eventName, map, eventMap);
    }
}
