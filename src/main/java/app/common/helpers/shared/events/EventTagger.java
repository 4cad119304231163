package app.common.helpers.shared.events;

import com.synera.android.managers.EventManager;
import java.util.HashMap;

public final class EventTagger {

    @SuppressWarnings("unchecked")
    public static void tagEventWithEmail(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.tagEvent(eventName, eventMap);
    }
}
