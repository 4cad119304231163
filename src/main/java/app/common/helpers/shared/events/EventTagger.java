package app.common.helpers.shared.events;

import java.util.HashMap;

/** The same helper as app.core.common.logging.LogHelper.tagEmailEvent, under the name these callers use. */
public final class EventTagger {

    public static void tagEventWithEmail(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        // The email entry is in the tagged event only when map and eventMap are the same object.
        app.core.common.logging.LogHelper.tagEmailEvent(emailKey, eventName, map, eventMap);
    }
}
