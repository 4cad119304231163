package com.synera.android.inapp;

import android.content.Context;

import com.synera.android.async.CustomRequestAsync;
import com.synera.android.network.ApiUrls;
import com.synera.android.network.Headers;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Fetches the in-app notifications (user/notification) and hands the answer to
 * InAppNotificationManager, which merges it into preferences and shows the web pop-up or the home
 * banners. A failed fetch leaves the stored ones as they are.
 */
public class InAppNotificationFetcher implements CustomRequestAsync.CustomReqestListener {

    private final Context mContext;

    private InAppNotificationFetcher(Context context) {
        // Only the application context is kept, so a fetch started from an Activity does not hold
        // that Activity for the life of the request.
        mContext = context.getApplicationContext();
    }

    public static void fetch(Context context) {
        // Each call builds a new fetcher and request, so nothing prevents two fetches from running
        // at once.
        new InAppNotificationFetcher(context).loadRequest();
    }

    @Override
    public void loadRequest() {
        Request request = new Request.RequestBuilder(ApiUrls.API_NOTIFICATIONS, Request.RequestTypeEnum.GET)
                .setHeaders(Headers.getRequestHeaders())
                .build();
        new CustomRequestAsync(this).executeTask(request);
    }

    @Override
    public void onResponseSuccess(Response response) {
        InAppNotificationManager.processResponseAsync(response.getBody(), mContext);
    }

    @Override
    public void onResponseFailure(Response response) {
    }
}
