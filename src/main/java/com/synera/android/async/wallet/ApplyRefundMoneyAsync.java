/*
 * Runs one refund-money request through ApiClient behind a cancelable progress dialog and hands
 * the result to an ApplyRefundListener. onPreExecute shows the dialog and doInBackground executes
 * the first Request. onPostExecute closes the dialog and calls onRefundMoneyApplied for status 200
 * or onRefundMoneyApplyFailed for any other status.
 */
package com.synera.android.async.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.synera.android.R;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class ApplyRefundMoneyAsync extends CoreAsync<Request, Void, Response> {
    private ApplyRefundListener mApplyRefundListener;
    private ProgressDialog mProgressDialog;
    private Context mContext;


    public ApplyRefundMoneyAsync(ApplyRefundListener listener, Context context){
        this.mApplyRefundListener = listener;
        this.mApiClient = new ApiClient();
        this.mContext = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.please_wait));
        // Because the dialog is cancelable, the user can close it early. The request keeps going,
        // and the isShowing check in onPostExecute then skips the dismiss.
        mProgressDialog.setCancelable(true);
    }

    @Override
    public Response doInBackground(Request... requests) {
        // Only the first Request is used, and any extra ones are ignored. At least one Request
        // must be passed.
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
        try {
            // Only IllegalArgumentException is caught, for example from dismissing a dialog whose
            // window is gone.
            if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

            // A null listener gets neither callback. A failed network call still reaches
            // onRefundMoneyApplyFailed, because the catch block in doInBackground builds a
            // Response from the request.
            if (response.getResponseCode() == 200 && mApplyRefundListener != null){
                mApplyRefundListener.onRefundMoneyApplied(response);
            }else {
                if (mApplyRefundListener != null){
                    mApplyRefundListener.onRefundMoneyApplyFailed(response);
                }
            }
        } catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    public interface ApplyRefundListener{
        void onRefundMoneyApplied(Response response);
        void onRefundMoneyApplyFailed(Response response);

    }
}
