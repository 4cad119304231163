/*
 * Sends one request to remove refund money behind a cancelable progress dialog and reports the
 * result to a RemoveRefundMoneyListener. onPreExecute shows the dialog. doInBackground executes
 * the first Request through its own ApiClient and builds a Response from the request on failure.
 * onPostExecute closes the dialog and picks onRefundMoneyRemoved for status 200 or
 * onRefundMoneyRemoveFailed for any other status.
 */
package com.synera.android.async.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.synera.android.R;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class RemoveRefundMoneyAsync extends CoreAsync<Request, Void, Response> {
    private RemoveRefundMoneyListener mRemoveRefundMoneyListener;
    private ProgressDialog mProgressDialog;
    private Context mContext;

    public RemoveRefundMoneyAsync(RemoveRefundMoneyListener listener, Context context){
        this.mRemoveRefundMoneyListener = listener;
        this.mApiClient = new ApiClient();
        this.mContext = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        mProgressDialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.please_wait));
        // The user may cancel the dialog. The request still runs, and the isShowing check in
        // onPostExecute then skips the dismiss.
        mProgressDialog.setCancelable(true);
    }

    @Override
    public Response doInBackground(Request... requests) {
        // At least one Request is required, and only the first is sent.
        Request request = requests[0];
        Response response = null;
        try {
            response = this.mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure is reported like an unreachable server: code 0, no body.
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Every exception is caught here, so a failure inside a listener is
        // only printed and no callback follows.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

            // Callbacks fire only when a listener is set. For example, status 404 with a listener
            // set leads to onRefundMoneyRemoveFailed.
            if (response.getResponseCode() == 200 && mRemoveRefundMoneyListener != null) {
                mRemoveRefundMoneyListener.onRefundMoneyRemoved(response);
            } else {
                if (mRemoveRefundMoneyListener != null) {
                    mRemoveRefundMoneyListener.onRefundMoneyRemoveFailed(response);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface RemoveRefundMoneyListener {
        void onRefundMoneyRemoved(Response response);
        void onRefundMoneyRemoveFailed(Response response);
    }
}
