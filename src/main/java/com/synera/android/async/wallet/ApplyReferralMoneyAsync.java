/*
 * Sends one referral-money request through ApiClient while a progress dialog is shown, then
 * reports the outcome to a ReferralMoneyListener. onPreExecute opens the dialog and doInBackground
 * executes the first Request. onPostExecute then dismisses the dialog before choosing between the
 * success and failure callbacks by status code.
 */
package com.synera.android.async.wallet;

import android.app.ProgressDialog;
import android.content.Context;

import com.synera.android.R;
import com.synera.android.async.CoreAsync;
import com.synera.android.network.ApiClient;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class ApplyReferralMoneyAsync extends CoreAsync<Request, Void, Response> {
    private ReferralMoneyListener mReferralMoneyListener;
    private final Context mContext;
    private ProgressDialog mProgressDialog;

    public ApplyReferralMoneyAsync(ReferralMoneyListener listener, Context context) {
        this.mReferralMoneyListener = listener;
        this.mContext = context;
        mApiClient = new ApiClient();
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // mContext must be set before this runs, since both the dialog and its please_wait text
        // come from it.
        mProgressDialog = ProgressDialog.show(mContext, "Applying Referral Money", mContext.getString(R.string.please_wait));
    }

    @Override
    public Response doInBackground(Request... requests) {
        // Only the first Request is sent. Executing with no Request throws before any network call
        // is made.
        Request request = requests[0];
        Response response = null;
        try {
            // Network errors are swallowed and reported like an unreachable server: code 0, no
            // body.
            response = this.mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            response = new Response(request);
        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // The isShowing check avoids dismissing a dialog that is already closed. The dialog is
        // closed before either callback runs.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();

        // Any status other than 200 goes to onReferralApplyFailed.
        if (response.getResponseCode() == 200 && mReferralMoneyListener != null) {
            mReferralMoneyListener.onReferralApplySuccess(response);
        } else {
            // With no listener, neither outcome is reported.
            if (mReferralMoneyListener != null) {
                mReferralMoneyListener.onReferralApplyFailed(response);
            }
        }

    }
    public interface ReferralMoneyListener{

        void onReferralApplySuccess(Response response);
        void onReferralApplyFailed(Response response);

    }
}
