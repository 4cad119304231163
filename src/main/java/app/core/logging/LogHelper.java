/*
 * Stores a map entry and returns a builder seeded with label, or records an event after storing
 * the current email.
 */
package app.core.logging;

import com.synera.android.managers.EventManager;
import java.util.HashMap;

public final class LogHelper {

    public static StringBuilder putWithLabel(HashMap<String, String> map, String key, String value, String label) {
        map.put(key, value);
        return new StringBuilder(label);
    }

    @SuppressWarnings("unchecked")
    public static void trackEvents(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        // The email reaches the sent eventMap only when both arguments are the same map.
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.setClevertapEvents(eventName, eventMap);
    }
}
