/*
 * Fetches a designer's product listing and reports it to a ProductListingLoader based on the
 * response body rather than its status. doInBackground uses this class's own ApiClient and, on
 * IOException, substitutes a new Response built from the request instead of null. onPostExecute
 * calls onProductListingLoaded for a non-empty body and onProductListingLoadFailed for an empty or
 * missing one. A 204 is additionally counted as loaded first.
 */
package com.synera.android.async.designer;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class GetDesignerProductListingAsync extends CoreAsync<Request, Void, Response> {

    /**
     * This hard-coded tag labels only the Crashlytics report.
     */
    private final String TAG = "GetDesignerProductListAsync";
    Context mContext;
    /**
     * A new ApiClient is created for every task instance.
     */
    ApiClient mApiClient = new ApiClient();
    ProductListingLoader mProductListingLoader;

    public GetDesignerProductListingAsync(ProductListingLoader iProductListingLoader, Context iContext) {
        this.mProductListingLoader = iProductListingLoader;
        mContext = iContext;
    }

    @Override
    public Response doInBackground(Request... params) {

        Request request = params[0];

        Response response = null;

        try {
            response = mApiClient.execute(request);
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(new Throwable(TAG + " getting response issue\n" + e));
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);

        // A missing response is treated as an empty body
        String responseBody = response != null ? response.getBody() : null;

        // Any non-empty body counts as success regardless of code, so a 500 with an error body
        // still calls onProductListingLoaded.
        if(!TextUtils.isEmpty(responseBody)) {
            if(mProductListingLoader != null) {
                mProductListingLoader.onProductListingLoaded(response);
            }
        }

        // TextUtils.isEmpty is true for null or zero length; for example, code 204 with no body
        // passes, while code 0 from a failed request does not.
        if ((TextUtils.isEmpty(responseBody)) && response != null && response.getResponseCode() == 204) {
            if(mProductListingLoader != null) {
                mProductListingLoader.onProductListingLoaded(response);
            }
        }

        // An empty body always reaches this check, so a 204 calls onProductListingLoaded and then
        // onProductListingLoadFailed.
        if((TextUtils.isEmpty(responseBody))) {
            if(mProductListingLoader != null) {
                mProductListingLoader.onProductListingLoadFailed(response);
            }
        }

    }

    public interface ProductListingLoader {

        void loadProductListing();

        void  onProductListingLoaded(Response response);

        void onProductListingPostLoad();

        void onProductListingLoadFailed(Response response);

        void couldNotLoadProductListing();
    }

}
