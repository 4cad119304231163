/*
 * Sends one Request through the base class's send, tagged with this class name, and hands the
 * Response to the AddressLoader given at construction.
 */
package com.synera.android.async;

import android.content.Context;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the saved addresses; 200 and 204 (no addresses) go to loadAddressSuccess, anything else to
 * loadAddressFailed.
 */
public class ListAddressAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = ListAddressAsync.class.getSimpleName();
    private AddressLoader mLoader;

    public ListAddressAsync(AddressLoader loader, Context context) {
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
        // 204 is counted as success, so an empty address list reaches loadAddressSuccess; its
        // handler must therefore cope with an empty body.
        if (response.getResponseCode() == 200 || response.getResponseCode() == 204)
            mLoader.loadAddressSuccess(response);
        else
            mLoader.loadAddressFailed(response);
    }

    public interface AddressLoader {
        void loadAddressList();
        void loadAddressSuccess(Response response);
        void loadAddressFailed(Response response);
    }
}
