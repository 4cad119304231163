/*
 * Keeps a list of in-app notifications as JSON in shared preferences, merges server responses into
 * it and picks one entry to display on the current activity. processResponseAsync hands the
 * response to the single CustomInAppAPI executor, and processResponse parses it, drops local
 * entries whose id is gone, swaps entries whose update key changed, appends new ones, saves the
 * list and then calls checkIfNotificationAvailable. That check opens the first entry not yet shown
 * or dismissed, either as a web view activity or as banners on TabbedHomeActivity, and rewrites
 * the stored list without the entries it checked. Shown and dismissed state are separate JSON
 * string lists in preferences, each keyed by id followed by update key.
 */
package com.synera.android.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.models.notifications.CustomerPanelNotification;
import com.synera.android.models.notifications.Notification;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.TabbedHomeActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppNotificationManager {


    private static final String TAG = "InAppNotificationManager";
    /**
     * Holds only the last list read from preferences; each check and each didShow re-reads it, so
     * preferences stay the source of truth.
     */
    private static ArrayList<String> mShownThisNotification;
    private static ArrayList<String> mDismissedNotifications;
    public static boolean notificationShown = false;
    /**
     * Defaults to false until setIsInappAllowed is called; nothing in this class reads it except
     * getIsInappAllowed.
     */
    private static boolean isAllowed;

    private InAppNotificationManager() {
        //Do nothing.
    }

    /**
     * Synchronized on the class, so it cannot interleave with didShow or didDismiss. Returns false
     * for null, for an entry already dismissed, for one already shown, and for any exception. For
     * example, an entry with id 7 and update key "a" is rejected once "7a" is in either stored
     * list.
     */
    private synchronized static boolean canShow(Context context, Notification notification) {

        boolean shouldShow = true;

        try {
            if (notification == null) {
                return false;
            }

            if (isDismissedNotification(context, notification)) {
                shouldShow = false;
            }

            if (shouldShow) {
                if (isShownNotification(context, notification)) {
                    shouldShow = false;
                }
            }
        } catch (Throwable t) {
            shouldShow = false;
        }
        return shouldShow;
    }

    public static void checkIfNotificationAvailable(Context context) {

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        try {
            // getInstance returns null if no instance exists and context is null; the resulting
            // exception lands in the outer catch and nothing is shown.
            if (!CustomInAppAPI.getInstance(context).canShowInAppOnActivity()) {
                Logger.v("InApp", "Not showing notification on blacklisted activity");
                return;
            }
            Gson gson = new Gson();
            String json = sharedPreferencesManager.getInAppNotifications();

            // Gson returns null for a null preference string, so size() then throws and the
            // failure is logged by the catch below without rewriting preferences.
            List<Notification> notificationList = gson.fromJson(json, getType());
            if (notificationList.size() < 1) return;

            // Only the entries up to the first showable one are checked. For [dismissed, shown,
            // fresh, other], badindices becomes [0, 1], toShow is 2, and index 3 is never looked
            // at and is kept.
            int toShow = -1;
            ArrayList<Integer> badindices = new ArrayList<Integer>();
            for (int i = 0; i < notificationList.size(); i++) {
                if (canShow(context, notificationList.get(i))) {
                    toShow = i;
                    break;
                } else {
                    badindices.add(i);
                }
            }

            if (toShow != -1) {
                // If there is no current activity, createAndShow throws, so the save below is
                // skipped and the list is left as it was.
                createAndShow(context, notificationList.get(toShow));
            }
            // iterate backwards so removals don't shift the indices still to be checked
            for (int i = notificationList.size() - 1; i >= 0; i--) {
                if (badindices.contains(i) || toShow == i) {
                    // Priority 2 entries are kept, because createNotificationBanner builds its
                    // banners from the stored list rather than from this selection.
                    if (notificationList.get(i).getPriority() != 2) {
                        notificationList.remove(notificationList.get(i));
                    }
                }
            }

            // The trimmed list overwrites the stored one, so each entry that was rejected or
            // chosen here is not considered again.
            String updatedsetString = gson.toJson(notificationList, getType());
            SharedPreferencesManager sharedPreferencesManager1 = new SharedPreferencesManager(context);
            sharedPreferencesManager1.setInAppNotifications(updatedsetString);

        } catch (Throwable e) {
            // Any failure in this method is logged under this message, including a missing
            // activity or a null list, not only bad JSON.
            Logger.e("InAppManager: Couldn't parse JSON array string from prefs", e.toString());
        }
    }

    /**
     * Priority 2 is routed to banners; every other priority opens InAppWebViewActivity with the
     * entry's HTML. Priority 1 is opened only when the current activity is TabbedHomeActivity;
     * otherwise it returns without recording the entry as shown, although the caller still removes
     * it from the stored list.
     */
    private static void createAndShow(Context context, Notification notification) {
        if (notification.getPriority() != 2) {
            String html = notification.getInApp();
            Intent intent = new Intent(context, InAppWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("html", html);
            intent.putExtra("data_guide", bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Activity currentActivity = CustomInAppAPI.getCurrentActivity();
            if (currentActivity == null) {
                throw new IllegalStateException("Current activity reference not found");
            }
            if (notification.getPriority() == 1) {
                if (currentActivity instanceof TabbedHomeActivity) {
                } else {
                    return;
                }
            }
            // Recording the entry as shown before starting the activity makes the next check skip
            // it.
            didShow(context, notification);
            currentActivity.startActivity(intent);
        } else {
            // The banner path does not call didShow, so banner entries stay eligible on later
            // checks.
            createNotificationBanner(context);
        }
    }

    /**
     * Re-reads the stored list rather than taking the caller's, then collects priority 2 entries
     * that canShow accepts. The counter counts every entry, not only banners, so only the first
     * four stored positions are looked at. With six entries and banners at positions 2 and 5, only
     * the one at position 2 is collected.
     */
    private static void createNotificationBanner(Context context) {
        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        Gson gson = new Gson();
        String json = sharedPreferencesManager.getInAppNotifications();

        List<Notification> notificationList = gson.fromJson(json, getType());
        final List<Notification> notifBanners = new ArrayList<Notification>();
        int counter = 0;
        if (notificationList != null && notificationList.size() > 0) {
            for (Notification notification : notificationList) {
                counter++;
                if (counter > 4) {
                    break;
                }
                if (notification.getPriority() == 2 && canShow(context, notification)) {
                    // contains keeps the same entry from being passed twice when the stored list
                    // holds duplicates.
                    if (!notifBanners.contains(notification)) {
                        notifBanners.add(notification);
                    }
                }
            }
        }
        final Activity currentActivity = CustomInAppAPI.getCurrentActivity();
        if (currentActivity == null) {
            throw new IllegalStateException("Current activity reference not found");
        }
        // This normally runs on the executor thread, and views may only be changed on the main
        // thread, so the call is posted through runOnUiThread.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On any other activity the collected banners are dropped and nothing is shown.
                if (currentActivity instanceof TabbedHomeActivity) {
                    ((TabbedHomeActivity) currentActivity).showNotifications(notifBanners);
                }
            }
        });


    }

    /**
     * Re-reads the dismissed list, appends id plus key when both bundle values are non-empty, and
     * writes the list back. An id that is already present is appended again. A null bundle throws
     * from getString.
     */
    public synchronized static void didDismiss(Context context, Bundle bundle) {

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getDismissedNotifications();

        mDismissedNotifications = gson.fromJson(json, type);

        if (mDismissedNotifications == null) {
            mDismissedNotifications = new ArrayList<String>();
        }

        String id = bundle.getString("id", null);
        String updatekey = bundle.getString("key", null);

        if (id != null && !id.isEmpty() && updatekey != null && !updatekey.isEmpty()) {
            String uniqueId = id + updatekey;
            mDismissedNotifications.add(uniqueId);
        }

        String update = gson.toJson(mDismissedNotifications, type);

        sharedPreferencesManager.setDismissedNotifications(update);
    }

    /**
     * Same steps as the Bundle version of didDismiss, applied to the shown list instead.
     */
    public synchronized static void didShow(Context context, Bundle bundle) {

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getShownNotifications();

        mShownThisNotification = gson.fromJson(json, type);

        if (mShownThisNotification == null) {
            mShownThisNotification = new ArrayList<String>();
        }

        String id = bundle.getString("id", null);
        String updatekey = bundle.getString("key", null);

        if (id != null && !id.isEmpty() && updatekey != null && !updatekey.isEmpty()) {
            String uniqueId = id + updatekey;
            mShownThisNotification.add(uniqueId);
        }

        String update = gson.toJson(mShownThisNotification, type);

        sharedPreferencesManager.setShownNotifications(update);
    }

    /**
     * Compares against the list saved in preferences, not the one processResponse is editing. Two
     * entries that both lack an id or key share the empty unique id "", so they match each other.
     */
    private static Boolean doesInappExists(Context context, Notification notification) {

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        Gson gson = new Gson();
        String inappNotificationsPref = sharedPreferencesManager.getInAppNotifications();
        List<Notification> notificationList = gson.fromJson(inappNotificationsPref, getType());
        if (notificationList != null && notificationList.size() > 0) {
            for (Notification notificationToCheck : notificationList) {
                if (getUniqueAppId(notificationToCheck).equals(getUniqueAppId(notification))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts one JSON object into a Bundle, calling itself for nested objects. Values of other
     * types, such as arrays or JSON null, are skipped without any log. A JSONException for one key
     * is logged and the loop moves on to the next key.
     */
    private static Bundle getBundleFromJsonObject(JSONObject jsonObject) {
        Bundle bundle = new Bundle();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next().toString();
            try {
                Object value = jsonObject.get(key);

                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Character) {
                    bundle.putChar(key, (Character) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key, (Long) value);
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                } else if (value instanceof JSONObject) {
                    bundle.putBundle(key, getBundleFromJsonObject((JSONObject) value));
                }
            } catch (JSONException e) {
                Logger.v("Json type problem", "InAppManager: Key had foreign object. Discarding");
            }
        }
        return bundle;
    }

    public static Boolean getIsInappAllowed() {
        return isAllowed;
    }

    /**
     * The TypeToken keeps the Notification element type at runtime; without it Gson would return
     * generic maps instead of Notification objects.
     */
    private static Type getType() {
        return new TypeToken<ArrayList<Notification>>() {
        }.getType();
    }

    /**
     * Joins id and update key, so id 12 with key "v2" gives "12v2". Returns "" for a null
     * notification, for an empty part, or when a getter returns null and toString throws.
     */
    private static String getUniqueAppId(Notification notification) {
        if (notification == null) {
            return "";
        }
        try {
            String id = notification.getId().toString();
            String updateKey = notification.getUpdateKey().toString();

            if (id != null && !id.isEmpty() && updateKey != null && !updateKey.isEmpty()) {
                String uniqueId = id + updateKey;
                return uniqueId;
            }
        } catch (Exception e) {
            Logger.e("Unique Id", e.toString());
            return "";
        }

        return "";
    }

    private static boolean isDismissedNotification(Context context, Notification notification) {

        String uniqueId = getUniqueAppId(notification);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getDismissedNotifications();

        mDismissedNotifications = gson.fromJson(json, type);

        if (mDismissedNotifications == null) {
            mDismissedNotifications = new ArrayList<String>();
        }

        // An empty unique id never counts as dismissed, so entries without an id or key can't be
        // suppressed here.
        if (!uniqueId.isEmpty() && mDismissedNotifications.contains(uniqueId)) {
            return true;
        }
        return false;
    }

    private static boolean isShownNotification(Context context, Notification notification) {

        String uniqueId = getUniqueAppId(notification);

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getShownNotifications();

        mShownThisNotification = gson.fromJson(json, type);

        if (mShownThisNotification == null) {
            mShownThisNotification = new ArrayList<String>();
        }

        // As with dismissals, an empty unique id is never treated as shown.
        return !uniqueId.isEmpty() && mShownThisNotification.contains(uniqueId);

    }

    /**
     * Returns the index, in the list being edited, of an entry with the same id but a different
     * update key, or -1 if there is none.
     */
    private static int isUpdatedInApp(List<Notification> notificationList, Notification notification) {

        // The first entry with an equal id and a different key wins; an equal id with an equal key
        // is passed over, so the method returns -1 for it.
        if (notificationList != null && notificationList.size() > 0) {
            for (int index = 0; index < notificationList.size(); index++) {
                Notification notificationToCheck = notificationList.get(index);
                if (notificationToCheck.getId().equals(notification.getId())) {
                    if (!notificationToCheck.getUpdateKey().equals(notification.getUpdateKey())) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Parses the response, merges it into the stored list, saves it and then runs a display check.
     * The inner catch means a failed merge still reaches checkIfNotificationAvailable at 716,
     * using whatever list is already saved.
     */
    private static void processResponse(String response, Context context) {
        try {
            if (response == null || response.isEmpty()) {
                return;
            }

            Gson gson = new Gson();
            CustomerPanelNotification customerPanelNotification = gson.fromJson(response, CustomerPanelNotification.class);

            if (customerPanelNotification == null) {
                return;
            }

            try {

                SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);
                String inappNotificationsPref = sharedPreferencesManager.getInAppNotifications();

                List<Notification> notificationList = gson.fromJson(inappNotificationsPref, getType());
                // With nothing stored yet, the merge starts from an empty list.
                if(notificationList==null){
                    notificationList = new ArrayList<Notification>();
                }
                List<Notification> notificationsFromAPI = customerPanelNotification.getCustomerPanelNotification();

                // Runs before the merge. A null API list removes nothing, but an empty API list
                // removes every local entry.
                removeOutdatedInapps(notificationList, notificationsFromAPI);

                if (notificationsFromAPI != null && notificationsFromAPI.size() > 0) {
                    for (Notification notification : notificationsFromAPI) {
                        int index = isUpdatedInApp(notificationList, notification);
                        if (index != -1) {
                            // The new version is appended at the end, so it moves behind older
                            // entries in the order that checkIfNotificationAvailable walks.
                            notificationList.remove(index);
                            notificationList.add(notification);
                        } else {
                            //add if it doesn't exists
                            if (!doesInappExists(context, notification)) {
                                notificationList.add(notification);
                            }
                        }
                    }
                }
                String updatedsetString = gson.toJson(notificationList, getType());
                sharedPreferencesManager.setInAppNotifications(updatedsetString);

            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG, "Failed to parse inapp notification");
                Logger.e(TAG, "Reason: " + e.toString());
            }

            // Runs right after the save, on the executor thread, so the merged list is what gets
            // checked.
            checkIfNotificationAvailable(context);

        } catch (Throwable t) {

            Logger.v("Failed to Process Response: ", t.toString());

        }
    }

    /**
     * Every call goes through the single executor thread, so responses are processed one at a time
     * in order. If the caller is already on that thread, postAsyncSafely runs the task inline.
     */
    public static void processResponseAsync(final String response, final Context context) {

        CustomInAppAPI.postAsyncSafely("InAppManager#processResponseAsync", new Runnable() {
            @Override
            public void run() {
                try {
                    processResponse(response, context);
                } catch (Throwable t) {
                    Logger.e("Failed to process response!", t.toString());
                }
            }
        });
    }

    /**
     * Removes in place through the iterator, so notificationLocal is changed directly and the loop
     * is not broken by the removal. Only the id is compared, so an entry whose update key changed
     * survives this step and is swapped later by isUpdatedInApp.
     */
    private static void removeOutdatedInapps(List<Notification> notificationLocal, List<Notification> notificationsFromAPI) {
        if (notificationLocal != null && notificationsFromAPI != null) {
            Iterator iterator = notificationLocal.iterator();
            while (iterator.hasNext()) {
                Notification notification = (Notification) iterator.next();
                Boolean shouldRemove = true;
                for (Notification notificationToCheck : notificationsFromAPI) {
                    if (notification.getId().equals(notificationToCheck.getId())) {
                        shouldRemove = false;
                        break;
                    }
                }
                if (shouldRemove) {
                    /**
                     * Remove this inapps because it is not in the API response anymore
                     */
                    iterator.remove();
                }
            }
        }
    }

    public static void setIsInappAllowed(Boolean inappAllowed) {
        // A null argument throws when it is unboxed into the primitive field.
        isAllowed = inappAllowed;
        Logger.d("debuglogging", "Inapp Notifications : " + isAllowed);
    }

    /**
     * Same steps as the Bundle version, but the id and key come from the Notification. A null
     * notification is ignored, while a null id or update key throws out of this method.
     */
    public synchronized static void didDismiss(Context context, Notification notification) {
        if(notification == null){
            return;
        }

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getDismissedNotifications();

        mDismissedNotifications = gson.fromJson(json, type);

        if (mDismissedNotifications == null) {
            mDismissedNotifications = new ArrayList<String>();
        }

        String id = notification.getId().toString();
        String updatekey = notification.getUpdateKey().toString();

        if (id != null && !id.isEmpty() && updatekey != null && !updatekey.isEmpty()) {
            String uniqueId = id + updatekey;
            mDismissedNotifications.add(uniqueId);
        }

        String update = gson.toJson(mDismissedNotifications, type);

        sharedPreferencesManager.setDismissedNotifications(update);
    }

    /**
     * Called by createAndShow before the web view opens. Like the Bundle version, it appends a
     * duplicate key when the entry was already recorded.
     */
    public synchronized static void didShow(Context context, Notification notification) {

        if(notification == null){
            return;
        }

        SharedPreferencesManager sharedPreferencesManager = new SharedPreferencesManager(context);

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        String json = sharedPreferencesManager.getShownNotifications();

        mShownThisNotification = gson.fromJson(json, type);

        if (mShownThisNotification == null) {
            mShownThisNotification = new ArrayList<String>();
        }

        String id = notification.getId().toString();
        String updatekey = notification.getUpdateKey().toString();

        if (id != null && !id.isEmpty() && updatekey != null && !updatekey.isEmpty()) {
            String uniqueId = id + updatekey;
            mShownThisNotification.add(uniqueId);
        }

        String update = gson.toJson(mShownThisNotification, type);

        sharedPreferencesManager.setShownNotifications(update);
    }
}
