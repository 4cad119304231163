/*
 * Moves the most-likely product list from shared preferences into the database, then clears the
 * stored text. doInBackground parses an object whose "Array" member holds one object per product
 * and inserts a row for each through MostLikelyManager. Any exception stops the loop and is logged
 * to Crashlytics. onPostExecute, run by AsyncTask afterwards, sets the preference to an empty
 * string in every case.
 */
package com.synera.android.async.mostLikelyAsyncTasks;

import app.diagnostics.PaymentCallbacks;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.MostLikelyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoveMostLikelyProductToDBAsync extends AsyncTask<Void, Void, Void> {
    private static final String TAG = MoveMostLikelyProductToDBAsync.class.getSimpleName();
    SharedPreferencesManager mSharedPreferencesManager;
    MostLikelyManager mMostLikelyManager;

    public MoveMostLikelyProductToDBAsync(SharedPreferencesManager mSharedPreferencesManager) {
        this.mSharedPreferencesManager = mSharedPreferencesManager;
        mMostLikelyManager = new MostLikelyManager();
    }

    @Override
    public Void doInBackground(Void... voids) {
        String mostLikelyProductList = mSharedPreferencesManager.getMostLikelyProductList();
        // The full stored list is written to the error log on every run, before parsing starts.
        Log.e("mostliey_product", ": "+mostLikelyProductList );
        try {
            JSONObject jsonObject = new JSONObject(mostLikelyProductList);
            JSONArray jsonArray = jsonObject.getJSONArray("Array");
            for (Integer i=0; i < jsonArray.length(); i++) {
                // Each element is turned back into text and parsed again as an object, so an
                // element that is not an object throws and stops the remaining inserts.
                JSONObject object = new JSONObject(jsonArray.get(i).toString());
                String productId = object.getString("productId");
                String productTitle = object.getString("productTitle");
                String imageUrl = "";

                if (object.has("imageUrl") && !object.isNull("imageUrl")) {
                    imageUrl = object.getString("imageUrl");
                }
                Integer count = (object.getInt("count"));
                Long time = (object.getLong("time"));

                // Unlike the category and designer inserts, imageUrl comes last here, after count
                // and time. For example, productId "p1", title "T", count 5, time 42 and no image
                // give ("p1","T","5","42","").
                mMostLikelyManager.insertMostLikelyProductRow(productId, productTitle,  String.valueOf(count), String.valueOf(time), imageUrl);

            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG, "\nJSON Exception\n", e, crashlytics);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        mSharedPreferencesManager.setMostLikelyProductList("");
    }
}
