/*
 * Copies the most-likely category list, kept as JSON text in shared preferences, into the database
 * and then clears the stored text. doInBackground reads the text and expects an object whose
 * "Array" member holds one object per category. It inserts one row per element through
 * MostLikelyManager. onPostExecute, which AsyncTask runs after doInBackground returns, writes an
 * empty string back to preferences whether or not every row was inserted.
 */
package com.synera.android.async.mostLikelyAsyncTasks;

import app.diagnostics.PaymentCallbacks;

import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.database.MostLikelyManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoveMostLikelyCategoryToDBAsync extends AsyncTask<Void, Void, Void> {
    private static final String TAG = MoveMostLikelyCategoryToDBAsync.class.getSimpleName();
    private SharedPreferencesManager mSharedPreferencesManager;
    private MostLikelyManager mMostLikelyManager;

    public MoveMostLikelyCategoryToDBAsync(SharedPreferencesManager mSharedPreferencesManager) {
        this.mSharedPreferencesManager = mSharedPreferencesManager;
        mMostLikelyManager = new MostLikelyManager();
    }

    @Override
    public Void doInBackground(Void... voids) {
        String mostLikelyCategoryList = mSharedPreferencesManager.getMostLikelyCategoryList();
        try {
            // Any parse or missing-key error ends the loop at that element. Rows already inserted
            // stay, and the remaining elements are lost once onPostExecute clears the stored text.
            JSONObject jsonObject = new JSONObject(mostLikelyCategoryList);
            JSONArray jsonArray = jsonObject.getJSONArray("Array");
            for (Integer i=0; i < jsonArray.length(); i++) {
                JSONObject object = new JSONObject(jsonArray.get(i).toString());
                String categoryKey = object.getString("key");
                String categoryValue = object.getString("value");
                String categoryTitle = object.getString("title");

                String categoryImage = "";

                // A missing imageUrl key and a JSON null both leave the image as an empty string,
                // so the insert always gets a non-null value.
                if (object.has("imageUrl") && !object.isNull("imageUrl")) {
                    categoryImage = object.getString("imageUrl");
                }
                // count and time are stored as decimal strings, so for example count 3 and time 42
                // become "3" and "42".
                Integer count = (object.getInt("count"));
                Long time = (object.getLong("time"));
                mMostLikelyManager.insertMostLikelyCategoryRow(categoryKey, categoryValue, categoryTitle, categoryImage, String.valueOf(count), String.valueOf(time));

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
        mSharedPreferencesManager.setMostLikelyCategoryList("");
    }
}
