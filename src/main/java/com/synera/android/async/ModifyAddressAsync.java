/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the ModifyAddress loader given at construction.
 */
package com.synera.android.async;

import android.app.Activity;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Updates a saved address; 200 is success, anything else failure.
 */
public class ModifyAddressAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = ModifyAddressAsync.class.getSimpleName();
    private ModifyAddress mLoader;

    public ModifyAddressAsync(ModifyAddress loader, Activity context) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is sent; further arguments are ignored.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only an exact 200 counts; a 204 or any other code, body or not, goes to
        // onModifyAddressFailed.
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
