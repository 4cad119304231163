/*
 * Builds analytics property maps for home page clicks and page loads and sends each map under a
 * fixed event name. Most methods send the map through both EventManager.setClevertapEvents and
 * FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew; tagHomeTabsLoaded and tagStoryLoaded send
 * only through the first. The class keeps no state of its own: it reads the email id, the unique
 * identifier and HomePageRedirectionUtil.SOURCE from static accessors at call time. A board item
 * click sends two events in order, Board Item Clicked and then Category Clicked, while a design
 * click sends only the first.
 */
package com.synera.android.events;

import com.synera.android.Utils.HomePageRedirectionUtil;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.NewEventManager;
import com.synera.android.models.homepage.BoardItem;
import com.synera.android.models.searchResults.Design;
import com.synera.android.network.Response;

import java.util.HashMap;
import java.util.Map;

public class HomePageEvents {

    /**
     * type is stored under "type"; when tagBoardItemClicked calls this, it passes the board type,
     * not the item's key.
     */
    public static void tagCategoryClickEvent(BoardItem item, String type) {
        HashMap<String, Object> eventPropertiesTab = new HashMap<>();
        eventPropertiesTab.put("type", type);
        eventPropertiesTab.put("Block Name", item.getName());
        eventPropertiesTab.put("Email Id", NewEventManager.getEmailId());
        eventPropertiesTab.put("Source", HomePageRedirectionUtil.SOURCE);
        eventPropertiesTab.put("key", item.getKey());
        eventPropertiesTab.put("value", item.getValue());
        EventManager.setClevertapEvents("Category Clicked", eventPropertiesTab);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Category Clicked", eventPropertiesTab);

    }
    /**
     * Delegates with a null timer, so the event records "No Timer" for the remaining time.
     */
    public static void tagBoardItemClicked(BoardItem item, Integer boardId, String boardType, String tabName) {
        tagBoardItemClicked(item, boardId, boardType, null, tabName);
    }

    public static void tagBoardViewCartClick() {
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        // Here the source value goes under "type" rather than "Source".
        eventProperties.put("type", HomePageRedirectionUtil.SOURCE);
        EventManager.setClevertapEvents("View Cart Clicked", eventProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("View Cart Clicked", eventProperties);
    }

    public static void tagBoardItemClicked(BoardItem item, Integer boardId, String boardType, Long campaignTimerRemainingTime, String tabName) {
        HashMap<String, Object> eventPropertiesTab;

        eventPropertiesTab = new HashMap<>();
        eventPropertiesTab.put("Uid", EventManager.getUniqueIdentifierValue());
        eventPropertiesTab.put("BoardItem ID", String.valueOf(item.getId()));
        eventPropertiesTab.put("type", item.getKey());
        eventPropertiesTab.put("Source", HomePageRedirectionUtil.SOURCE);
        eventPropertiesTab.put("key", item.getKey());
        eventPropertiesTab.put("value", item.getValue());
        // A null timer becomes "No Timer"; otherwise the number is sent as text, so 45000 becomes
        // "45000".
        eventPropertiesTab.put("Campaign Timer Remaining Time", campaignTimerRemainingTime != null ? String.valueOf(campaignTimerRemainingTime) : "No Timer");
        eventPropertiesTab.put("Block Name", item.getName());
        // Three cases: a null tab name sends "No Tab Name", an empty string sends a null value,
        // and any other name is sent as it is.
        if (tabName!=null)
        eventPropertiesTab.put("Tab Name", tabName.equals("")?null:tabName);
        else
            eventPropertiesTab.put("Tab Name", "No Tab Name");
        // String.valueOf on a null boardId gives the text "null", not a missing entry.
        eventPropertiesTab.put("Board ID", String.valueOf(boardId));
        eventPropertiesTab.put("Board Type", boardType);

        EventManager.setClevertapEvents("Board Item Clicked", eventPropertiesTab);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Board Item Clicked", eventPropertiesTab);
        // Sends a second event after the board click, with boardType as its type.
        tagCategoryClickEvent(item, boardType);
    }

    public static void tagDesignItemClicked(Design design, Integer boardId, String boardType, String tabName) {
        HashMap<String, Object> eventPropertiesTab;

        eventPropertiesTab = new HashMap<>();
        eventPropertiesTab.put("Uid", EventManager.getUniqueIdentifierValue());
        eventPropertiesTab.put("BoardItem ID", String.valueOf(design.getId()));
        // A design has no key or value of its own, so type and key are fixed to "Product" and
        // value repeats the design id.
        eventPropertiesTab.put("type", "Product");
        eventPropertiesTab.put("Source", HomePageRedirectionUtil.SOURCE);
        eventPropertiesTab.put("key", "Product");
        eventPropertiesTab.put("value", String.valueOf(design.getId()));
        eventPropertiesTab.put("Block Name", design.getTitle());
        if (tabName!=null)
            eventPropertiesTab.put("Tab Name", tabName.equals("")?null:tabName);
        else
            eventPropertiesTab.put("Tab Name", "No Tab Name");
        eventPropertiesTab.put("Board ID", String.valueOf(boardId));
        eventPropertiesTab.put("Board Type", boardType);

        EventManager.setClevertapEvents("Board Item Clicked", eventPropertiesTab);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Board Item Clicked", eventPropertiesTab);
    }

    public static void tagHomeTabsLoaded(Response response, long pageLoadingTimeTaken, int tabsSize) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        // Success only for exactly 200; any other code, such as 204 or 500, is tagged Failure, and
        // the raw code is recorded alongside it.
        String eventStatus = response.getResponseCode() == 200 ? "Success" : "Failure";
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("Event State", eventStatus);
        eventProperties.put("Response Code", String.valueOf(response.getResponseCode()));
        // The whole response body goes into the event as a single property.
        eventProperties.put("Response Body", response.getBody());
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(pageLoadingTimeTaken));
        eventProperties.put("Tabs Size", String.valueOf(tabsSize));
        // Sent only through setClevertapEvents, not to Firebase.
        EventManager.setClevertapEvents("Home Tabs Loaded", eventProperties);
    }

    public static void tagHomPageLoaded(Response response, long pageLoadingTimeTaken, int pageIndex, String tabName) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        String eventStatus = response.getResponseCode() == 200 ? "Success" : "Failure";
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("Event State", eventStatus);
        eventProperties.put("Response Code", String.valueOf(response.getResponseCode()));
        eventProperties.put("Response Body", response.getBody());
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(pageLoadingTimeTaken));
        // The page index is sent as text, so page 0 becomes "0".
        eventProperties.put("Page Number", String.valueOf(pageIndex));
        // A null tab name gets a fallback label, and an empty one is sent as a null value.
        if (tabName!=null)
         eventProperties.put("Tab Name",
                 tabName.equals("")?null:tabName);
        else
            eventProperties.put("Tab Name", "No Tabe Name");
        EventManager.setClevertapEvents("Dynamic Home Page Loaded", eventProperties);
        FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Dynamic Home Page Loaded", eventProperties);
    }

    public static void tagStoryLoaded(Response response, long pageLoadingTimeTaken) {
        HashMap<String, Object> eventProperties = new HashMap<>();
        String eventStatus = response.getResponseCode() == 200 ? "Success" : "Failure";
        eventProperties.put("Email Id", NewEventManager.getEmailId());
        eventProperties.put("Event State", eventStatus);
        eventProperties.put("Response Code", String.valueOf(response.getResponseCode()));
        eventProperties.put("Response Body", response.getBody());
        eventProperties.put("Number Of milliseconds Taken", String.valueOf(pageLoadingTimeTaken));
        // Like tagHomeTabsLoaded, this is recorded only through setClevertapEvents.
        EventManager.setClevertapEvents("Story Loaded", eventProperties);
    }
}
