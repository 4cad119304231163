/*
 * Loads two database cursors in the background, one for recent products and one for recent blocks,
 * and hands them to a loader on the main thread. doInBackground queries each manager once per run,
 * and onPostExecute passes the list on if a loader is set.
 */
package com.synera.android.async.UserProfile;

import android.database.Cursor;

import com.synera.android.async.CoreAsync;
import com.synera.android.database.RecentBlocksManager;
import com.synera.android.database.UserRecentProductsManagers;

import java.util.ArrayList;

public class GetUserRecentProductsAsync extends CoreAsync<Void, Void,ArrayList<Cursor>>
{


    private UserRecentDataLoader mLoader;
    private UserRecentProductsManagers mUserRecentProductsManager;
    private RecentBlocksManager mRecentBlocksManager;

    public GetUserRecentProductsAsync(UserRecentDataLoader loader)
    {
        mLoader = loader;
        mUserRecentProductsManager  = new UserRecentProductsManagers();
        mRecentBlocksManager = new RecentBlocksManager();
    }

    public interface UserRecentDataLoader
    {
        public void loadUserRecentData();
        public void onUserRecentDataLoaded(ArrayList<Cursor> cursorArrayList);
    }


    @Override
    public ArrayList<Cursor> doInBackground(Void... params) {
        // The order is fixed: index 0 holds the recent-products cursor and index 1 the
        // recent-blocks cursor, so consumers can read them by position.
        ArrayList<Cursor> arrayList = new ArrayList<>();
        arrayList.add(mUserRecentProductsManager.getCursor());
        arrayList.add(mRecentBlocksManager.getCursor());
        return arrayList;
    }

    @Override
    public void onPostExecute(ArrayList<Cursor> cursorArrayList) {
        super.onPostExecute(cursorArrayList);
        if (mLoader!=null){
            // The cursors are handed over open; nothing here closes them.
            mLoader.onUserRecentDataLoaded(cursorArrayList);
        }
    }
}
