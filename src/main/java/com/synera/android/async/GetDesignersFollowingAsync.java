package com.synera.android.async;

import android.app.Activity;
import android.text.TextUtils;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads a page of designers the user follows. A body goes to the success callback, which checks
 * the code; an empty body (0, 204) goes to the failure callback.
 */
public class GetDesignersFollowingAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GetDesignersFollowingAsync.class.getSimpleName();
    private DesignerDataListener mLoader;

    public GetDesignersFollowingAsync(DesignerDataListener loader, Activity context) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is sent.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The split is on the body, not the code. A non-empty error body goes to
        // onDesignersDataLoadSuccess, and a failed send (code 0, no body) goes to
        // onDesignersDataLoadFailed.
        if (!TextUtils.isEmpty(response.getBody()))
            mLoader.onDesignersDataLoadSuccess(response);
        else
            mLoader.onDesignersDataLoadFailed(response);
    }

    public interface DesignerDataListener {
        void onDesignerDataLoaded();
        void onCouldNotLoadData();
        void onDesignersDataLoadSuccess(Response response);
        void onDesignersDataLoadFailed(Response response);
    }
}
