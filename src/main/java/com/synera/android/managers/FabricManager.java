/*
 * Holds a case-insensitive check of an event name against six Fabric Answers event names, where a
 * blank name returns false before any comparison.
 */
package com.synera.android.managers;

import com.synera.android.Utils.StringUtils;

import java.util.HashMap;

public class FabricManager {

    private static final String TAG = FabricManager.class.getSimpleName();

    public static void tagFabricAnswersEvent(String event, HashMap<String, String> eventState) {
    }

    private static boolean isFabricAnswersEvent(String event) {
        if(StringUtils.isBlank(event)) return false;
        return event.equalsIgnoreCase("Return Products") || event.equalsIgnoreCase("Save Return Tracking")
                || event.equalsIgnoreCase("Bank Details Load") || event.equalsIgnoreCase("Return Clicked")
                || event.equalsIgnoreCase("Return Products Clicked") || event.equalsIgnoreCase("Clevertap Gcm Registraion");
    }

    public static void tagFabricAnswersNewEvent(String event, HashMap<String, String> eventState) {
        isFabricAnswersEvent(event);
    }
}
