/*
 * Inserts a row of recent product SKUs into the local database off the main thread, with no
 * callback. Only the first string argument is used.
 */
package com.synera.android.async.UserProfile;

import com.synera.android.async.CoreAsync;
import com.synera.android.database.UserRecentProductsManagers;

public class SetUserRecentProductsAsync extends CoreAsync<String, Void, Void>
{

    private UserRecentProductsManagers mManager;

    public SetUserRecentProductsAsync()
    {
        mManager = new UserRecentProductsManagers();
    }

    @Override
    public Void doInBackground(String... params) {
        // Calling the task with no arguments throws here, because params[0] is read
        // unconditionally.
        String SKUS = params[0];

        mManager.insertRow(SKUS);

        return null;
    }
}
