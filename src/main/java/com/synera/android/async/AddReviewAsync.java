/*
 * Sends the first given request through send with this class's tag, then picks one of two loader
 * callbacks by the status code. At least one request must be passed.
 */
package com.synera.android.async;

import android.content.Context;

import com.synera.android.network.Request;
import com.synera.android.network.Response;

/**
 * Posts a product review; 200 is success, anything else failure.
 */
public class AddReviewAsync extends CoreAsync<Request, Void, Response> {

    private final String TAG = AddReviewAsync.class.getSimpleName();
    private ReviewLoader mLoader;

    public AddReviewAsync(ReviewLoader loader, Context context) {
        mLoader = loader;
    }

    @Override
    public Response doInBackground(Request... params) {
        return send(params[0], TAG);
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // A 201 or 204 counts as failure too, since the test is for 200 alone; a null loader is
        // not guarded against.
        if (response.getResponseCode() == 200)
            mLoader.onAddReviewSuccess(response);
        else
            mLoader.onAddReviewFailed(response);
    }

    public interface ReviewLoader {
        void addReview();
        void onAddReviewSuccess(Response response);
        void onAddReviewFailed(Response response);
    }
}
