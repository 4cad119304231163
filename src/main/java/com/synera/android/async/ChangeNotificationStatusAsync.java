/*
 * Works in three steps on a worker thread: it reads the row's stored JSON, copies every key into a
 * Bundle as a string, sets status to read and writes the row back, then marks the row seen. The
 * update count reaches the loader on the main thread.
 */
package com.synera.android.async;

import android.database.Cursor;
import android.os.Bundle;

import com.synera.android.database.NotificationsManager;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Marks one stored notification read and seen off the UI thread and hands back the number of rows
 * updated (1 when the row exists).
 */
public class ChangeNotificationStatusAsync extends CoreAsync<Long, Void, Integer> {

    private ChangeNotificationStatusLoader mLoader;

    public ChangeNotificationStatusAsync(ChangeNotificationStatusLoader loader) {
        mLoader = loader;
    }

    @Override
    public Integer doInBackground(Long... params) {
        long rowId = params[0];
        NotificationsManager notificationsManager = new NotificationsManager();
        Bundle bundle = new Bundle();
        Cursor cursor = notificationsManager.getBundleById((int) rowId);
        try {
            // With no matching row it returns 0 before any write, so neither the update nor the
            // seen flag is applied.
            if (!cursor.moveToFirst()) return 0;
            JSONObject stored = new JSONObject(cursor.getString(cursor.getColumnIndexOrThrow("bundle")));
            for (Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // String.valueOf flattens every value, so a stored number 3 is written back as the
                // text "3".
                bundle.putString(key, String.valueOf(stored.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        bundle.putString("status", "read");
        int rowsUpdated = notificationsManager.updateRow(bundle, rowId);
        notificationsManager.updateOneNotificationStatusAsSeen(rowId);
        return rowsUpdated;
    }

    @Override
    public void onPostExecute(Integer rowsUpdated) {
        super.onPostExecute(rowsUpdated);
        // Without a loader the count is dropped.
        if (mLoader != null)
            mLoader.onChangeNotificationStatusComplete(rowsUpdated);
    }

    public interface ChangeNotificationStatusLoader {
        void onPreChangeNotificationStatus(long rowId);
        void changeNotificationStatus(long rowId);
        void onChangeNotificationStatusComplete(Integer rowsUpdated);
        void onChangeNotificationStatusSuccess();
    }
}
