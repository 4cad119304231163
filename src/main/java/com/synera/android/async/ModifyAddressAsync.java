package com.synera.android.async;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Updates a saved address; 200 is success, anything else failure.
 */
public class ModifyAddressAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = ModifyAddressAsync.class.getSimpleName();
    private ModifyAddress mLoader;
    private Activity mContext;

    public ModifyAddressAsync(ModifyAddress loader, Activity context) {
        mLoader = loader;
        mContext = context;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " getting response issue\n" + e);
            // Reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (mLoader == null) return;
        if (response.getResponseCode() == 200)
            mLoader.onModifyAddressSuccess(response);
        else
            mLoader.onModifyAddressFailed(response);
    }

    public interface ModifyAddress {
        void modifyAddress();
        void onModifyAddressSuccess(Response response);
        void onModifyAddressFailed(Response response);
    }
}
