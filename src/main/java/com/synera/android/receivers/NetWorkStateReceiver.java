package com.synera.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synera.android.Utils.Utils;
import com.synera.android.sharedresources.Logger;

/**
 * Registered by Synera for CONNECTIVITY_ACTION. When the network comes back, screens waiting on it
 * get the local "connection_established" broadcast and retry their requests.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetWorkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs on every connectivity change, so screens can get "connection_established" more
        // than once in a row.
        if (Utils.isNetworkAvailable(context)) {
            Logger.d(TAG, "Network connected");
            // The action string must match the one the waiting screens register for.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("connection_established"));
        } else {
            Logger.d(TAG, "Network disconnected");
        }
    }
}
