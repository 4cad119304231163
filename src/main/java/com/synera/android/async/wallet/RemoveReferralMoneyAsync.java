/*
 * Sends one request to remove referral money while a progress dialog is shown, then tells a
 * RemoveReferralListener whether it worked. onPreExecute shows the dialog, and doInBackground
 * executes the first Request with this task's ApiClient. onPostExecute dismisses the dialog before
 * calling onReferralRemoved or onRemoveReferralFailed.
 */
package com.synera.android.async.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.synera.android.R;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class RemoveReferralMoneyAsync extends CoreAsync<Request, Void, Response> {
    private RemoveReferralListener mRemoveReferralListener;
    private ProgressDialog mProgressDialog;
    private Context mContext;

    public RemoveReferralMoneyAsync(RemoveReferralListener listener, Context context) {
        this.mRemoveReferralListener = listener;
        this.mContext = context;
        this.mApiClient = new ApiClient();
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog keeps the default of not being cancelable, so it stays up until onPostExecute
        // dismisses it.
        mProgressDialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.please_wait));
    }

    @Override
    public Response doInBackground(Request... requests) {
        // Only the first Request is used, and at least one must be passed.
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
        // The dialog is dismissed before either callback, and only if it is still showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

        // Any code other than 200 counts as a failure.
        if (response.getResponseCode() == 200 && mRemoveReferralListener != null) {
            mRemoveReferralListener.onReferralRemoved(response);
        } else {
            // A null listener means the outcome is not reported.
            if (mRemoveReferralListener != null) {
                mRemoveReferralListener.onRemoveReferralFailed(response);
            }
        }

    }
    public interface RemoveReferralListener{
       void onReferralRemoved(Response response);
       void onRemoveReferralFailed(Response response);
    }
}
