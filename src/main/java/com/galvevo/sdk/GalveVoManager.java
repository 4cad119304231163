package com.galvevo.sdk;

import android.content.Context;

import com.galvevo.sdk.network.NetworkClient;
import com.galvevo.sdk.stories.utils.SessionManager;

/**
 * Entry point of the GalveVo stories SDK: initSDK is called once from the Application.
 */
public final class GalveVoManager {

    private static NetworkClient sNetworkClient;

    public static void initSDK(Context context) {
        // The application context is used so the SDK's singletons don't hold on to an activity.
        sNetworkClient = new NetworkClient(context.getApplicationContext());
        GalveVoService.init(context.getApplicationContext());
        // Each init drops any earlier session, so the next use opens a new one.
        SessionManager.getInstance().closeSession();
    }

    public static NetworkClient getNetworkClient() {
        return sNetworkClient;
    }
}
