package app.common.helpers.logging;

import com.synera.android.managers.EventManager;
import com.synera.android.sharedresources.Logger;
import java.util.HashMap;

public final class LogHelper {

    public static void appendAndLog(String tag, String message, StringBuilder builder, String logTag) {
        builder.append(tag);
        builder.append(message);
        Logger.d(logTag, builder.toString());
    }

    @SuppressWarnings("unchecked")
    public static void sendFlurryEvent(String emailKey, String eventName, HashMap map, HashMap eventMap) {
        map.put(emailKey, EventManager.getEmailIdValue());
        EventManager.tagEvent(eventName, eventMap);
    }
}
