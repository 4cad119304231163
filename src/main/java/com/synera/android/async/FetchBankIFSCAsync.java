package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Fetches bank details for an IFSC code. Only declared by BankFormActivity; it has no callback.
 */
public class FetchBankIFSCAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = FetchBankIFSCAsync.class.getSimpleName();

    @Override
    public Response doInBackground(Request... params) {
        // Only params[0] is sent, and the result goes to no callback.
        return send(params[0], TAG);
    }
}
