/*
 * Queries the notifications table through a new NotificationsManager in doInBackground and passes
 * the Cursor to the NotificationsLoader given at construction: a non-null Cursor goes to
 * onNotificationTableReadComplete, a null one to couldNotReadNotificationTable.
 */
package com.synera.android.async;

import android.database.Cursor;
import android.os.Bundle;

import com.synera.android.database.NotificationsManager;

import java.util.List;

/**
 * Reads the stored notifications (newest 30) off the UI thread; no Request or ApiClient is
 * involved.
 */
public class GetNotificationsTableAsync extends CoreAsync<Void, Void, Cursor> {

    /**
     * Receives the result; this task calls only two of its six methods.
     */
    private NotificationsLoader mLoader;

    public GetNotificationsTableAsync(NotificationsLoader loader) {
        mLoader = loader;
    }

    @Override
    public Cursor doInBackground(Void... params) {
        return new NotificationsManager().getCursor();
    }

    @Override
    public void onPostExecute(Cursor cursor) {
        // The base class handles the result first, before the loader is told.
        super.onPostExecute(cursor);
        if (cursor != null)
            mLoader.onNotificationTableReadComplete(cursor);
        else
            mLoader.couldNotReadNotificationTable();
    }

    public interface NotificationsLoader {
        void readNotificationTable();
        void onPreNotificationTableRead();
        void onNotificationTableReadComplete(Cursor cursor);
        void onNotificationTableReadSuccess(List<Bundle> result);
        void onNotificationTablePostRead();
        void couldNotReadNotificationTable();
    }
}
