package app.shared.helpers.logging;

import com.synera.android.managers.EventManager;
import java.util.HashMap;

public final class LogHelper {

    public static StringBuilder putHeaderAndLog(HashMap<String, String> headers, String key, String value, String label) {
        headers.put(key, value);
        return new StringBuilder(label);
    }

    @SuppressWarnings("unchecked")
    public static void trackEvent(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.tagEvent(eventName, eventMap);
    }
}
