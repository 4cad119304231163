/*
 * Sends the first given request through send with this class's tag, then routes the result by
 * status code to the loader. A call with no request fails on params[0].
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Loads the list of banks; 200 is success, anything else failure.
 */
public class BankListAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = BankListAsync.class.getSimpleName();
    private BankListLoader mLoader;

    public BankListAsync(BankListLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Only 200 is treated as success, whatever the body holds; the loader is used without a
        // null check.
        if (response.getResponseCode() == 200)
            mLoader.onBankListSuccess(response);
        else
            mLoader.onBankListFailed(response);
    }

    public interface BankListLoader {
        void getBanks();
        void onBankListSuccess(Response response);
        void onBankListFailed(Response response);
    }
}
