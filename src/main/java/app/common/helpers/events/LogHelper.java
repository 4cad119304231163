package app.common.helpers.events;

import com.synera.android.managers.EventManager;
import java.util.HashMap;

public final class LogHelper {

    @SuppressWarnings("unchecked")
    public static void trackEvents(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.setClevertapEvents(eventName, eventMap);
    }
}
