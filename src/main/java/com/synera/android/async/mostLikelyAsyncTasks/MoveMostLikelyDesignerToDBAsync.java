/*
 * Moves the most-likely-to-buy designer list from shared preferences into the database, then
 * clears the stored text. doInBackground parses the text as an object with an "Array" member and
 * inserts one designer row per element via MostLikelyManager. onPostExecute runs after
 * doInBackground and sets the preference to an empty string even if parsing stopped early.
 */
package com.synera.android.async.mostLikelyAsyncTasks;

import app.diagnostics.PaymentCallbacks;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.MostLikelyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoveMostLikelyDesignerToDBAsync extends AsyncTask<Void, Void, Void> {
    private static final String TAG = MoveMostLikelyDesignerToDBAsync.class.getSimpleName();
    private SharedPreferencesManager mSharedPreferencesManager;
    private MostLikelyManager mMostLikelyManager;

    public MoveMostLikelyDesignerToDBAsync(SharedPreferencesManager mSharedPreferencesManager) {
        this.mSharedPreferencesManager = mSharedPreferencesManager;
        mMostLikelyManager = new MostLikelyManager();
    }

    @Override
    public Void doInBackground(Void... voids) {
        String mostLikelyToBuyDesignerList = mSharedPreferencesManager.getMostLikelyToBuyDesigner();
        try {
            // If the stored text is not a JSON object or has no "Array" member, the exception is
            // logged to Crashlytics and nothing is inserted, yet onPostExecute still clears the
            // text.
            JSONObject jsonObject = new JSONObject(mostLikelyToBuyDesignerList);
            JSONArray jsonArray = jsonObject.getJSONArray("Array");
            for (Integer i=0; i < jsonArray.length(); i++) {
                JSONObject object = new JSONObject(jsonArray.get(i).toString());
                String designerId = object.getString("designerId");
                String designerName = object.getString("designerName");
                String imageUrl = "";

                // A missing key and a JSON null both leave imageUrl empty, so the row always gets
                // a non-null string.
                if (object.has("imageUrl") && !object.isNull("imageUrl")) {
                    imageUrl = object.getString("imageUrl");
                }
                Integer count = (object.getInt("count"));
                Long time = (object.getLong("time"));

                // The argument order is id, name, image, count, time. For an element
                // {"designerId":"d7","designerName":"N","count":2,"time":42}, this inserts
                // ("d7","N","","2","42").
                mMostLikelyManager.insertMostLikelyDesigner(designerId, designerName, imageUrl, String.valueOf(count), String.valueOf(time));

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
        mSharedPreferencesManager.setMostLikelyToBuyDesigner("");
    }
}
