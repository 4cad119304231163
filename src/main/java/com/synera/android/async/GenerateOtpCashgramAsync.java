package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Asks the server to send a cashgram OTP. 200 is success; 401 (session expired) goes to
 * tokenrefreshed so the caller can refresh the session; anything else is failure.
 */
public class GenerateOtpCashgramAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = GenerateOtpCashgramAsync.class.getSimpleName();
    private OtpLoader mLoader;

    public GenerateOtpCashgramAsync(OtpLoader loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        // Only the first request is sent.
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // 401 is checked after 200. A failed send (code 0) goes to onOtpFailed, not
        // tokenrefreshed, so it never starts a session refresh.
        if (response.getResponseCode() == 200)
            mLoader.onOtpSuccess(response);
        else if (response.getResponseCode() == 401)
            mLoader.tokenrefreshed(response);
        else
            mLoader.onOtpFailed(response);
    }

    public interface OtpLoader {
        void onOtpSuccess(Response response);
        void onOtpFailed(Response response);
        void tokenrefreshed(Response response);
    }
}
