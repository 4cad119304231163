/*
 * Reads the unseen notifications through NotificationsManager in doInBackground, then hands the
 * resulting Cursor to an UnseenNotificationLoader in onPostExecute.
 */
package com.synera.android.async;

import android.database.Cursor;

import com.synera.android.database.NotificationsManager;

public class GetUnseenNotificationsAsync extends CoreAsync<Void, Void, Cursor>{

    UnseenNotificationLoader mUnseenNotificationLoader;
    public GetUnseenNotificationsAsync(UnseenNotificationLoader unseenNotificationLoader){
        this.mUnseenNotificationLoader = unseenNotificationLoader;
    }

    @Override
    public Cursor doInBackground(Void... params) {
        return new NotificationsManager().getUnseenCursor();
    }

    @Override
    public void onPostExecute(Cursor cursor) {
        super.onPostExecute(cursor);
        // The cursor goes to unseenNotificationReadSuccess whatever getUnseenCursor returned, even
        // when it has no rows. unseenNotificationReadFailure is never called from here. This task
        // does not close the cursor, so closing it falls to the receiver.
        if (mUnseenNotificationLoader != null){
            mUnseenNotificationLoader.unseenNotificationReadSuccess(cursor);
        }
    }

    public interface UnseenNotificationLoader{
        void readUnseenNotification();
        void unseenNotificationReadSuccess(Cursor cursor);
        void unseenNotificationReadFailure();
    }
}
