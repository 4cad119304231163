package com.synera.android.async;

import android.content.Context;
import android.text.TextUtils;

import com.synera.android.Utils.CrashLogAndPriceHelpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

/**
 * Async that loads the data telling whether the user needs to give a review
 */
public class UserReviewNotificationAsync extends CoreAsync<Request, Void, Response> {

    private Context mContext;
    private UserReviewNotificationDataListener mUserReviewNotificationDataListener;
    private final String TAG = UserReviewNotificationAsync.class.getSimpleName();

    public UserReviewNotificationAsync(Context context, UserReviewNotificationDataListener userReviewNotificationDataListener) {
        mContext = context;
        this.mUserReviewNotificationDataListener = userReviewNotificationDataListener;
        // Uses its own new ApiClient instead of the inherited one; the stored context is not read
        // in this class.
        this.mApiClient = new ApiClient();
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];

        Response response = null;
        // Only IOException is caught; on that the response stays null and is logged.
        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            CrashLogAndPriceHelpers.appendTaggedExceptionAndLog(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);

        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // Success is decided by a non-empty body alone; the status code is ignored, and a null
        // response skips both body branches.
        if (response != null && !TextUtils.isEmpty(response.getBody())) {
            if (mUserReviewNotificationDataListener != null) {
                mUserReviewNotificationDataListener.onUserReviewDataLoaded(response);
                return;
            }
        }
        // Handles an empty or null body; the return keeps onCouldNotLoadData from also firing.
        if (response != null && TextUtils.isEmpty(response.getBody())) {
            if (mUserReviewNotificationDataListener != null) {
                mUserReviewNotificationDataListener.onUserReviewDataLoadFailed(response);
                return;
            }
        }
        // Reached when the response is null, or when the listener is null, because both body
        // branches return whenever a response and a listener exist.
        if (mUserReviewNotificationDataListener != null) {
            mUserReviewNotificationDataListener.onCouldNotLoadData();
        }
    }


    public interface UserReviewNotificationDataListener {
        void onUserReviewDataLoaded(Response response);

        void onCouldNotLoadData();

        void onUserReviewDataLoadFailed(Response response);
    }
}
