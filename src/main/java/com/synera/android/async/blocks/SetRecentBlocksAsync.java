/*
 * Records a block type as recent by passing the first parameter to a RecentBlocksManager row
 * insert and returning nothing.
 */
package com.synera.android.async.blocks;

import com.synera.android.async.CoreAsync;
import com.synera.android.database.RecentBlocksManager;

public class SetRecentBlocksAsync extends CoreAsync<String, Void, Void>
{
    private RecentBlocksManager mManager = new RecentBlocksManager();
    @Override
    public Void doInBackground(String... params)
    {
        String type = params[0];
        mManager.insertRow(type);
        return null;
    }
}
