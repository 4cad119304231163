/*
 * Sends the delete request in the background and reports on the main thread. A send that throws
 * returns code 0, so it reaches onDeleteAddressFailed. The loader is used unchecked and must be
 * set.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Deletes a saved address; 200 is success, anything else failure.
 */
public class DeleteAddressAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = DeleteAddressAsync.class.getSimpleName();
    private AddressLoader mLoader;

    public DeleteAddressAsync(AddressLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        if (response.getResponseCode() == 200)
            mLoader.onDeleteAddressSuccess(response);
        else
            mLoader.onDeleteAddressFailed(response);
    }

    public interface AddressLoader {
        /**
         * deletedAddress(position) is not called by this task; only the two result callbacks are.
         */
        void deletedAddress(int position);
        void onDeleteAddressSuccess(Response response);
        void onDeleteAddressFailed(Response response);
    }
}
