/*
 * Sends the caller's request on a worker thread and reports by status code on the main thread; an
 * exception during the send shows up as code 0, so it is a failure.
 */
package com.synera.android.async;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Runs any GET the caller built and reports 200 as success, anything else as failure.
 */
public class CustomRequestAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = CustomRequestAsync.class.getSimpleName();
    /**
     * May be null; onPostExecute checks it before use.
     */
    private CustomReqestListener mLoader;

    public CustomRequestAsync(CustomReqestListener loader) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // With no listener the response is dropped, failures included.
        if (mLoader == null) return;
        if (response.getResponseCode() == 200)
            mLoader.onResponseSuccess(response);
        else
            mLoader.onResponseFailure(response);
    }

    public interface CustomReqestListener {
        void loadRequest();
        void onResponseSuccess(Response response);
        void onResponseFailure(Response response);
    }
}
