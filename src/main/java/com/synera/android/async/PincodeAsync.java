/*
 * Looks up a pincode with one background request and reports the result to whichever of two
 * listener kinds the task was built with. The first constructor takes a PincodeLoader. The second
 * takes a PincodeLoaderFlags plus an int that is handed back with each callback, so one listener
 * can tell billing, shipping and combined lookups apart. Each constructor sets the other listener
 * to null, and onPostExecute branches on which one is set.
 */
package com.synera.android.async;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.network.Request;
import com.synera.android.network.Response;

import java.io.IOException;

public class PincodeAsync extends CoreAsync<Request, Void, Response>{

    private final String TAG = PincodeAsync.class.getSimpleName();
    /**
     * Values for the flags argument of the second constructor; this class stores the value and
     * passes it back but never reads it itself.
     */
    public static final int BILLING = 0;
    public static final int SHIPPING = 1;
    public static final int BOTH = 2;
    private PincodeLoader mpincodeLoader;
    private PincodeLoaderFlags mPincodeLoaderFlags;
    private Activity mActivity;
    /**
     * Stays 0, the BILLING value, when the first constructor is used, but it is then never read
     * because only the plain loader is called.
     */
    private int mFlags;
    public PincodeAsync(PincodeLoader loader, Activity mActivity){
        mpincodeLoader = loader;
        mPincodeLoaderFlags = null;
        this.mActivity = mActivity;
    }

    public PincodeAsync(PincodeLoaderFlags loader, int flags, Activity mActivity){
        mPincodeLoaderFlags = loader;
        mpincodeLoader = null;
        mFlags = flags;
        this.mActivity = mActivity;
    }

    @Override
    public Response doInBackground(Request... params) {

        Response response = null;
        Request request = params[0];

        try {

            // On IOException the response stays null, which onPostExecute treats as nothing to
            // report.
            response = mApiClient.execute(request);
            return response;

        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG+" \n"+e);
        }

        return response;
    }

    @Override
    public void onPostExecute(Response response) {

        super.onPostExecute(response);

        // Checked first so that no callback reaches a closing screen; failures are suppressed too,
        // so the listener gets no callback at all in that case.
        if(mActivity.isFinishing()) return;

        // A network failure gives no response, so neither the success nor the failure callback
        // runs.
        if(response == null) return;

        // The plain loader takes precedence when set; the flagged branch runs only when it is
        // null.
        if(mpincodeLoader != null){
            if(response.getResponseCode() == 200){

                if (mpincodeLoader != null) {
                    mpincodeLoader.onPincodeSuccess(response);
                }
            }

            if(response.getResponseCode() != 200){

                if (mpincodeLoader != null) {
                    mpincodeLoader.onPincodeFailed(response);
                }
            }
        }
        else if(mPincodeLoaderFlags != null){
            // For a task built with SHIPPING, status 200 calls onPincodeSuccess(response,
            // SHIPPING), and any other status calls onPincodeFailed with the same flags.
            if(response.getResponseCode() == 200){

                if (mPincodeLoaderFlags != null) {
                    mPincodeLoaderFlags.onPincodeSuccess(response, mFlags);
                }
            }

            if(response.getResponseCode() != 200){

                if (mPincodeLoaderFlags != null) {
                    mPincodeLoaderFlags.onPincodeFailed(response, mFlags);
                }
            }
        }


    }

    public interface PincodeLoader{
        void onPincodeSuccess(Response response);
        void onPincodeFailed(Response response);
    }

    public interface PincodeLoaderFlags{
        void onPincodeSuccess(Response response, int flags);
        void onPincodeFailed(Response response, int flags);
    }
}
