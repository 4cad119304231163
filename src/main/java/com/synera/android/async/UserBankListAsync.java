/*
 * Loads a user's bank details by executing one Request on the inherited API client and reporting
 * the Response to a UserBankDetailsLoader. Any exception is printed and logged to Crashlytics
 * through PaymentCallbacks, and the result stays null in that case. onPostExecute therefore treats
 * a null response as a failure, alongside non-200 codes.
 */
package com.synera.android.async;

import app.diagnostics.PaymentCallbacks;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

public class UserBankListAsync extends CoreAsync<Request, Void, Response> {

    /**
     * The field is static, so all instances share one loader; each constructor call replaces it
     * for every task that has not yet finished.
     */
    private static UserBankDetailsLoader sUserBankDetailsLoader;
    private final String TAG = "BankListAsync";


    public UserBankListAsync(UserBankDetailsLoader userBankDetailsLoader) {
        sUserBankDetailsLoader = userBankDetailsLoader;
    }

    @Override
    public Response doInBackground(Request... params) {
        Request request = params[0];
        Response response = null;
        try {
            response = mApiClient.execute(request);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, " getting response issue \n", e, crashlytics);

        }
        return response;
    }

    @Override
    public void onPostExecute(Response response) {
        super.onPostExecute(response);
        // Null responses and non-200 codes take the failure path only when a listener
        // exists.
        if (response != null && response.getResponseCode() == 200) {
            if (sUserBankDetailsLoader != null) {
                sUserBankDetailsLoader.onUserBankDetailsSuccess(response);
                return;
            }
        }
        // Example: after an exception, onUserBankDetailsFailed receives null, so the loader's
        // implementation has to accept a null argument.
        if (response == null || response.getResponseCode() != 200) {
            if (sUserBankDetailsLoader != null) {
                sUserBankDetailsLoader.onUserBankDetailsFailed(response);
            }
        }
    }

    public interface UserBankDetailsLoader {
        void getUserBankDetails();

        void onUserBankDetailsSuccess(Response response);

        void onUserBankDetailsFailed(Response response);
    }
}
