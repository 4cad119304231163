package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Saves bank details. Only declared by BankFormActivity; it runs the request and has no callback.
 */
public class AddBankAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = AddBankAsync.class.getSimpleName();

    @Override
    public Response doInBackground(Request... params) {
        // Needs one request. The response is not passed to any callback in this class.
        return send(params[0], TAG);
    }
}
