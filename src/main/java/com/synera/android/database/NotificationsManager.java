/*
 * Stores incoming push notification extras as JSON text in a local SQLite table named
 * "notifications", keeps two flags per notification (a "status" key inside the JSON, set to unread
 * or read, and a separate "seen" column holding the text 'false' or 'true'), and opens the screen
 * a tapped notification points to. New rows enter through storeNewNotification and insertRow.
 * Unseen totals come back from two asynchronous loaders into callbacks on this class, which copy
 * the count into EventManager.NOTIFICATION_COUNT and pass it to Utils.applyNotificationCount.
 * parseNotificationData updates the clicked row, maps the "type" extra to an Activity, reports a
 * "Notification Checked" event to two analytics managers, and starts that Activity. Every instance
 * takes the shared database handle from DatabaseHelper.getInstance() when it is constructed.
 */
package com.synera.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.Synera;
import com.synera.android.Utils.SharedPreferencesManager;
import com.synera.android.Utils.Utils;
import com.synera.android.async.GetNotificationsTableAsync;
import com.synera.android.async.GetUnseenNotificationsAsync;
import com.synera.android.managers.EventManager;
import com.synera.android.managers.FirebaseAnalyticsManager;
import com.synera.android.managers.UTMManager;
import com.synera.android.sharedresources.Logger;
import com.synera.android.ui.activities.CartActivity;
import com.synera.android.ui.activities.CouponsActivity;
import com.synera.android.ui.activities.DesignerActivity;
import com.synera.android.ui.activities.DesignerProductsActivity;
import com.synera.android.ui.activities.DesignersListActivity;
import com.synera.android.ui.activities.FollowersWishlistActivity;
import com.synera.android.ui.activities.MyWalletActivity;
import com.synera.android.ui.activities.NpsFeedbackActivity;
import com.synera.android.ui.activities.OrderInformationActivity;
import com.synera.android.ui.activities.OrdersNotificationsActivity;
import com.synera.android.ui.activities.PriceDropActivity;
import com.synera.android.ui.activities.ProductDetailActivity;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.activities.ReferAndEarnInfoActivity;
import com.synera.android.ui.activities.SubCategoryActivity;
import com.synera.android.ui.activities.TabbedHomeActivity;
import com.synera.android.ui.activities.UserReviewNotificationActivity;
import com.synera.android.ui.activities.WebViewActivity;
import com.synera.android.ui.activities.WeeklyHotSellingProductsActivity;
import com.synera.android.ui.activities.WishlistActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for both loaders: readNotificationTable and readUnseenNotification
 * each start a task with this instance as its loader, and the results come back through the
 * overridden callbacks below.
 */
public class NotificationsManager implements GetNotificationsTableAsync.NotificationsLoader, GetUnseenNotificationsAsync.UnseenNotificationLoader {
    /**
     * Prefixes each message recorded to Crashlytics, so the report shows which class raised it.
     */
    private final String TAG= NotificationsManager.class.getSimpleName();

    /**
     * Holds the most recent table read task; every call to readNotificationTable replaces it with
     * a new one.
     */
    GetNotificationsTableAsync mGetNotificationsTableAsync;

    /**
     * Sends a local broadcast with the action "notification_received" to receivers in this
     * process, then has a new instance start the asynchronous unseen count so the badge count is
     * refreshed too.
     */
    public static void sendBroadcastForNotificationReceived(Context context){
        Intent intent = new Intent("notification_received");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        NotificationsManager notificationsManager = new NotificationsManager();
        notificationsManager.readUnseenNotification();
    }

    /**
     * Set only inside parseNotificationData and null until then, so other methods must not rely on
     * it.
     */
    public SharedPreferencesManager mSharedPreferencesManager;
    /**
     * Table name joined into every SQL statement in this class.
     */
    public String mTableName ="notifications";
    /**
     * Expects the intent to carry extras. The status is written back into the intent with
     * putExtras and then read again for the insert, so the intent and the stored row both carry
     * status "unread". Returns the new row id from insertRow.
     */
    public static  long storeNewNotification(Intent intent) {
        Bundle bundle = intent.getExtras();
        bundle.putString("status", "unread");
        intent.putExtras(bundle);

        NotificationsManager notificationsManager = new NotificationsManager();
        return notificationsManager.insertRow(intent.getExtras());
    }

    /**
     * True when the last computed unseen count differed from EventManager.NOTIFICATION_COUNT; it
     * is passed to Utils.applyNotificationCount with the new count.
     */
    private Boolean mNotificationCountChange = false;
    private final DatabaseHelper mDatabaseHelper;
    private final SQLiteDatabase mSqLiteDatabase;
    FirebaseCrashlytics crashlytics;
   private String url;
    /**
     * Takes no arguments, so static helpers and any caller can create a throwaway instance; the
     * database handle and the Crashlytics instance are obtained once here and reused by every
     * method.
     */
    public NotificationsManager() {
        super();
        mDatabaseHelper = DatabaseHelper.getInstance();
        mSqLiteDatabase = mDatabaseHelper.getSqliteDatabase();
        crashlytics=FirebaseCrashlytics.getInstance();
    }

    /**
     * Acts only when the bundle has the key onNotificationClickFromStatusBar. The value "true", in
     * any letter case, marks the row read and seen; any other value cancels the system
     * notification whose id equals the rowId extra. A missing rowId reads as 0.
     */
    private void changeStatusInDatabase(Bundle bundle) {
        if(bundle.getString("onNotificationClickFromStatusBar") != null){
            if(bundle.getString("onNotificationClickFromStatusBar").equalsIgnoreCase("true")){
                updateNotificationStatusAsRead(bundle, bundle.getInt("rowId"));
            } else {
                Utils.getNotificationManager().cancel(bundle.getInt("rowId"));
            }
        }
    }

    /**
     * Counts the bundles whose "status" equals "unread", ignoring case. For example, statuses
     * unread, read and UNREAD give 2. Each bundle must contain a status, and an empty list returns
     * 0 at once.
     */
    private int findCountOfUnreadNotifications(List<Bundle> result) {
        int sizeResult = result.size();
        if(sizeResult == 0){
            return 0;
        }
        int count = 0;
        String status;
        Bundle bundle;
        for(int i = 0; i < result.size(); i++){
            bundle = result.get(i);
            status = bundle.getString("status");
            if(status.equalsIgnoreCase("unread")){
                count++;
            }
        }

        return count;
    }

    /**
     * Returns a bundle with the trimmed productId and productTitle from EventManager's most likely
     * product. It returns null when either key is missing from that JSON, so callers must check
     * for null.
     */
    private Bundle getMostLikelyProductBundle() {
        Bundle bundle = new Bundle();
        try {
            JSONObject productDetails = EventManager.getMostLikelyToBuyProduct();
            String productIdStr = productDetails.getString("productId").trim();
            String productTitle = productDetails.getString("productTitle").trim();
            bundle.putString("productId", productIdStr);
            bundle.putString("productTitle", productTitle);
        } catch (JSONException e1) {
            e1.printStackTrace();
            FirebaseCrashlytics crashlytics=this.crashlytics;
            crashlytics.recordException(new Throwable(TAG +" getting most likely product bundle issue\n"+e1));
            bundle = null;
        }
        return bundle;
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void clearTable(){
        mSqLiteDatabase.delete(mTableName, null, null);
    }

    /**
     * Aliases rowid as _id, the same alias getCursor uses, so the row id can be read under that
     * column name.
     */
    public Cursor getBundleById(int id){
        return mSqLiteDatabase.rawQuery("Select rowid _id, * from " + mTableName +
                " where rowid=" + id, null);
    }

    /**
     * Counts through getCursor, so the result is capped at 30. A table of 45 rows reports 30.
     */
    public int getCount(){
        return getCursor().getCount();
    }

    /**
     * Newest rows first, ordered by rowid descending, with at most 30 rows.
     */
    public Cursor getCursor(){
        return mSqLiteDatabase.rawQuery("Select rowid _id, * from " + mTableName +" order by rowid desc"+" LIMIT 30", null);
    }

    /**
     * Returns null when the table is empty. Otherwise it returns all rows in the table's default
     * order, with the cursor placed on the last one.
     */
    public Cursor getLastCursor(){
        Cursor cursor = null;
        if(!isTableEmpty()) {
            cursor = mSqLiteDatabase.rawQuery("Select * from " + mTableName, null);
            cursor.moveToLast();
        }
        return cursor;
    }

    /**
     * Counts rows whose seen column holds the text 'false', which insertRow writes; rows set to
     * 'true' by the update methods drop out of the count.
     */
    public int getUnseenCount(){
        Cursor cursor = mSqLiteDatabase.rawQuery("Select * from "+mTableName+" where seen='false'",null);
        int count=0;
        if(cursor!=null){
            count=cursor.getCount();
        }
        return count;
    }

    /**
     * Uses the same filter as getUnseenCount but returns the cursor itself, and the caller owns
     * it.
     */
    public Cursor getUnseenCursor(){
        Cursor cursor = mSqLiteDatabase.rawQuery("Select * from "+mTableName+" where seen='false'",null);
        return cursor;
    }

    /**
     * Copies every bundle key into one JSONObject. A key whose value JSONObject.put rejects, such
     * as a non-finite double, is reported and left out while the other keys are kept. The JSON
     * text goes into the "bundle" column with seen 'false'. insertOrThrow throws on failure rather
     * than returning -1, so the result is always a real row id.
     */
    public long insertRow(Bundle bundle){
        ContentValues contentValues = new ContentValues();
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, bundle.get(key));
            } catch(JSONException e) {
                e.printStackTrace();
                crashlytics.recordException(new Throwable(TAG +" inserting row json issue\n"+e));
            }
        }

        String json = jsonObject.toString();
        try {
            contentValues.put("bundle", json);
            contentValues.put("seen","false");
        }catch(Exception e){
            e.printStackTrace();
            crashlytics.recordException(new Throwable(TAG +" putting values issue\n"+e));
        }
        long id=mSqLiteDatabase.insertOrThrow(mTableName, null, contentValues);

        return id;
    }

    /**
     * COUNT(*) returns one row. If that row cannot be read, the table is treated as empty.
     */
    public boolean isTableEmpty(){
        Cursor cursor = mSqLiteDatabase.rawQuery("Select COUNT(*) from " + mTableName, null);
        boolean isEmpty = true;
        if(cursor != null && cursor.moveToFirst()){
            if(cursor.getInt(0) == 0){
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }

        cursor.close();

        return isEmpty;
    }

    /**
     * The callback has no effect for this class.
     */
    @Override
    public void onNotificationTablePostRead() {

    }

    /**
     * Passes this instance to the new task as the loader whose callbacks it invokes.
     */
    @Override
    public void readNotificationTable() {
        mGetNotificationsTableAsync = new GetNotificationsTableAsync(this);
        mGetNotificationsTableAsync.execute();
    }

    /**
     * Delegates to readNotificationTable, so this callback starts a fresh read task.
     */
    @Override
    public void onPreNotificationTableRead() {
        readNotificationTable();
    }

    /**
     * Rebuilds one bundle per row from the stored JSON text and adds the row id as the int extra
     * "rowId". Rows with empty bundle text are skipped. Rows with invalid JSON are reported and
     * skipped, while the rest still load. A null cursor gives an empty list. The cursor must have
     * the columns "bundle" and "_id".
     */
    @Override
    public void onNotificationTableReadComplete(Cursor cursor) {
        List<Bundle> result = new ArrayList<>();
        if(cursor != null){
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String bundleFromDB = cursor.getString(cursor.getColumnIndex("bundle"));
                if (!TextUtils.isEmpty(bundleFromDB)) {
                    Bundle bundle = new Bundle();
                    try {
                        JSONObject jsonObject = new JSONObject(bundleFromDB);
                        Iterator<String> keysItr = jsonObject.keys();
                        while (keysItr.hasNext()) {
                            String key = keysItr.next();
                            Object value = jsonObject.get(key);

                            // Every value comes back as a string, so types are lost: a stored
                            // number 5 becomes "5" and a boolean true becomes "true". This is why
                            // rowId is added afterwards as a real int.
                            bundle.putString(key, String.valueOf(value));
                        }
                        // The _id column holds the rowid alias, read as text and parsed into an
                        // int.
                        String row = cursor.getString(cursor.getColumnIndex("_id"));
                        int id = Integer.parseInt(row);
                        bundle.putInt("rowId", id);
                        result.add(bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        crashlytics.recordException(new Throwable(TAG +" getting Notifications issue\n"+e));
                    }
                }
            }
        }

        // Runs even when the list is empty, so the badge is refreshed after every read.
        onNotificationTableReadSuccess(result);
    }

    @Override
    public void couldNotReadNotificationTable() {

    }

    /**
     * Ignores the list it receives and counts unseen rows again from the database on the calling
     * thread. EventManager.NOTIFICATION_COUNT must be non-null for the equals check. For example,
     * a stored 3 and a new count of 4 set the change flag true and apply 4.
     */
    @Override
    public void onNotificationTableReadSuccess(List<Bundle> result) {
        Logger.d("doublenotificationfix", "notification table read success");

        int count = getUnseenCount();
        mNotificationCountChange = !EventManager.NOTIFICATION_COUNT.equals(count);
        EventManager.NOTIFICATION_COUNT = count;

        Utils.applyNotificationCount(mNotificationCountChange, count);
    }

    /**
     * The subquery picks the 30 highest rowids and every other row is deleted. With rowids 1 to
     * 45, rows 1 to 15 are removed, and a table of 30 rows or fewer is left as it is.
     */
    public void optimizeTable(){
        // keep only the newest 30 rows
        mSqLiteDatabase.delete(mTableName,"rowid NOT IN " + "(SELECT rowid FROM " + mTableName + " ORDER BY rowid DESC LIMIT 30)", null);
    }

    /**
     * Does nothing unless bundleFrom matches one of the four accepted source names, ignoring case.
     * Otherwise it updates the row, chooses the target screen from "type", collects event
     * attributes, reports the event, stores UTM data and starts the screen.
     */
    public void parseNotificationData(Bundle bundle, Context context) throws Exception {
        // Built from the application context rather than from the context passed in, which is used
        // only to build and start the intent.
        mSharedPreferencesManager=new SharedPreferencesManager(Synera.getAppContext());
        if (bundle.getString("bundleFrom") != null && (bundle.getString("bundleFrom").equalsIgnoreCase("localytics") || bundle.getString("bundleFrom").equalsIgnoreCase("Clevertap") || bundle.getString("bundleFrom").equalsIgnoreCase("firebase") || bundle.getString("bundleFrom").equalsIgnoreCase("Storyly Story"))) {
            Intent intent;
            HashMap<String, Object> eventAttributes = new HashMap<>();

            Logger.v("NOTIFICATION BUNDLE ", " " + bundle.toString());
            // Runs before routing, so the row is marked read or the system notification is
            // cancelled whatever the type is.
            changeStatusInDatabase(bundle);
            // Every type test ignores case and defaults to an empty string, so a missing type
            // falls through to the final else and opens the home screen.
            if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyProduct")) {
                // If the preference write or the intent setup throws here, the code reports it and
                // opens the home screen without the notification extras.
                try {
                    mSharedPreferencesManager.setMostlikelyProduct(true);
                    eventAttributes.put("type", "mostLikelyToBuyProduct");
                    intent = new Intent(context, ProductDetailActivity.class);
                    // listingType is put into the bundle before putExtras, so the detail screen
                    // receives it along with the original extras.
                    bundle.putString("listingType", "Most likely to buy product notification listing");
                    intent.putExtras(bundle);
                } catch (Exception e) {
                    intent = new Intent(context, TabbedHomeActivity.class);
                    crashlytics.recordException(new Throwable(TAG +" most likely to buy product issue issue\n"+e));
                }
            } else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyCategory")) {
                try {
                    mSharedPreferencesManager.setMostlikelyCategory(true);
                    eventAttributes.put("type", "mostLikelyToBuyCategory");
                    intent = new Intent(context, ProductListingActivity.class);
                    intent.putExtras(bundle);
                } catch (Exception e) {
                    intent = new Intent(context, TabbedHomeActivity.class);
                    crashlytics.recordException(new Throwable(TAG +" most likely to buy category issue\n"+e));
                }
            } else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyDesigner")) {
                try {
                    mSharedPreferencesManager.setMostlikelyDesigner(true);
                    eventAttributes.put("type", "mostLikelyToBuyDesigner");
                    intent = new Intent(context, DesignerActivity.class);
                    intent.putExtras(bundle);
                } catch (Exception e) {
                    intent = new Intent(context, TabbedHomeActivity.class);
                    crashlytics.recordException(new Throwable(TAG +" most likely to buy designer issue\n"+e));
                }
            } else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyDesignerList")) {
                try {
                    eventAttributes.put("type", "mostLikelyToBuyDesignerList");
                    intent = new Intent(context, DesignersListActivity.class);
                    intent.putExtras(bundle);
                } catch (Exception e) {
                    intent = new Intent(context, TabbedHomeActivity.class);
                    crashlytics.recordException(new Throwable(TAG +" most likely to buy designers list issue\n"+e));
                }
            }else if (bundle.getString("type", "").equalsIgnoreCase("ProductListing")) {
                eventAttributes.put("type", "ProductListing");
                intent = new Intent(context, ProductListingActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("ProductDetail")) {
                eventAttributes.put("type", "ProductDetail");
                bundle.putString("listingType", "Product Notification Listing");
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Cart")) {
                eventAttributes.put("type", "Cart");
                intent = new Intent(context, CartActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Wishlist")) {
                eventAttributes.put("type", "Wishlist");
                intent = new Intent(context, WishlistActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Wallet")) {
                eventAttributes.put("type", "Wallet");
                intent = new Intent(context, MyWalletActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyCategoryBestSeller")) {
                eventAttributes.put("type", "mostLikelyToBuyCategoryBestSeller");
                intent = new Intent(context,ProductListingActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyCategoryNewArrivals")) {
                eventAttributes.put("type", "mostLikelyToBuyCategoryNewArrivals");
                intent = new Intent(context,ProductListingActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("mostLikelyToBuyCategoryDiscount")) {
                eventAttributes.put("type", "mostLikelyToBuyCategoryDiscount");
                intent = new Intent(context,ProductListingActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Web")) {
                eventAttributes.put("type", "Web");
                intent = new Intent(context,WebViewActivity.class);
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Price_Dropped_Cart")) {
                eventAttributes.put("type", "Price_Dropped_Cart");
                intent = new Intent(context,PriceDropActivity.class);
                // Rewrites type in its exact spelling because the match ignored case. An incoming
                // "price_dropped_cart" is sent on as "Price_Dropped_Cart". The three branches that
                // follow do the same.
                bundle.putString("type","Price_Dropped_Cart");
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Price_Dropped_Wishlist")) {
                eventAttributes.put("type", "Price_Dropped_Wishlist");
                intent = new Intent(context,PriceDropActivity.class);
                bundle.putString("type","Price_Dropped_Wishlist");
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Quantity_Dropped_Wishlist")) {
                eventAttributes.put("type", "Quantity_Dropped_Wishlist");
                intent = new Intent(context,PriceDropActivity.class);
                bundle.putString("type","Quantity_Dropped_Wishlist");
                intent.putExtras(bundle);
            }else if (bundle.getString("type", "").equalsIgnoreCase("Quantity_Dropped_Cart")) {
                eventAttributes.put("type", "Quantity_Dropped_Cart");
                intent = new Intent(context,PriceDropActivity.class);
                bundle.putString("type","Quantity_Dropped_Cart");
                intent.putExtras(bundle);
            }
            else if (bundle.getString("type", "").equalsIgnoreCase("Rate_Dropped_Cart")) {
                eventAttributes.put("type", "Rate_Dropped_Cart");
                intent = new Intent(context,CartActivity.class);
                bundle.putString("type","Rate_Dropped_Cart");
                intent.putExtras(bundle);
            }
            else if (bundle.getString("type", "").equalsIgnoreCase("OrderDispatched")||bundle.getString("type", "").equalsIgnoreCase("Rate&Review")) {
                if(bundle.getString("type", "").equalsIgnoreCase("OrderDispatched"))
                {
                    eventAttributes.put("type", "OrderDispatched");
                }else{
                    eventAttributes.put("type", "Rate&Review");
                }
                intent = new Intent(context,OrdersNotificationsActivity.class);
                Logger.d("Bundle", bundle.toString());
                intent.putExtras(bundle);
            }
            else if (bundle.getString("type", "").equalsIgnoreCase("Rate_Dropped_Wishlist")) {
                eventAttributes.put("type", "Rate_Dropped_Wishlist");
                intent = new Intent(context,WishlistActivity.class);
                intent.putExtras(bundle);
            }
            //to redirect to FollowersWishlistActivity
            else if (bundle.getString("type", "").equalsIgnoreCase("followers_wishlist")) {
                eventAttributes.put("type", "followers_wishlist");
                intent = new Intent(context,FollowersWishlistActivity.class);
                intent.putExtras(bundle);
            }
            //to redirect to UserReviewNotificationActivity
            else if (bundle.getString("type", "").equalsIgnoreCase("followers_ratings")) {
                eventAttributes.put("type", "followers_ratings");
                intent = new Intent(context,UserReviewNotificationActivity.class);
                intent.putExtras(bundle);
            }
            //to redirect to CouponsActivity
            else if (bundle.getString("type", "").equalsIgnoreCase("new_coupons") || bundle.getString("type", "").equalsIgnoreCase("expiring_coupons")) {
                if (bundle.getString("type", "").equalsIgnoreCase("new_coupons")) {
                    eventAttributes.put("type", "new_coupons");
                } else {
                    eventAttributes.put("type", "expiring_coupons");
                }
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, CouponsActivity.class);
                intent.putExtras(bundle);
            }
            //to redirect to Designer Products
            else if (bundle.getString("type", "").equalsIgnoreCase("new_uploads")) {
                eventAttributes.put("type", "new_uploads");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, DesignerProductsActivity.class);
                intent.putExtras(bundle);
            }
            //HOT SELLING
            else if (bundle.getString("type", "").equalsIgnoreCase("hot_selling")) {
                eventAttributes.put("type", "hot_selling");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, WeeklyHotSellingProductsActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("Designer Page")) {
                eventAttributes.put("type", "Designer Page");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, DesignerActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("Designers List")) {
                eventAttributes.put("type", "Designers List");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, DesignersListActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("referral_money_credited")) {
                eventAttributes.put("type", "referral_money_credited");
                Logger.d(TAG, "Referral money received : " + bundle.toString());
                intent = new Intent(context, MyWalletActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("referral_money_debit")) {
                eventAttributes.put("type", "referral_money_debit");
                Logger.d(TAG, "Referral money deducted : " + bundle.toString());
                intent = new Intent(context, MyWalletActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("refund_money_credited")) {
                eventAttributes.put("type", "refund_money_credited");
                Logger.d(TAG, "Referral money received : " + bundle.toString());
                intent = new Intent(context, MyWalletActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("refer_and_earn_notification")) {
                eventAttributes.put("type", "refer_and_earn_notification");
                Logger.d(TAG, "Refer and earn notification : " + bundle.toString());
                intent = new Intent(context, ReferAndEarnInfoActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("SubCategory")) {
                eventAttributes.put("type", "SubCategory");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, SubCategoryActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("NPS_FeedBack")) {
                eventAttributes.put("type", "NPS_FeedBack");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, NpsFeedbackActivity.class);
                intent.putExtras(bundle);
            } else if (bundle.getString("type", "").equalsIgnoreCase("OrderDetail")) {
                eventAttributes.put("type", "OrderDetail");
                Logger.d(TAG, bundle.toString());
                intent = new Intent(context, OrderInformationActivity.class);
                intent.putExtras(bundle);
            } else {
                intent = new Intent(context, TabbedHomeActivity.class);
            }

            // Optional keys are added only when present, so absent values never appear as null
            // attributes.
            if (bundle.getString("key") != null) {
                eventAttributes.put("key", bundle.getString("key"));
            }
            if (bundle.getString("value") != null) {
                eventAttributes.put("value", bundle.getString("value"));
            }
            if (bundle.getString("title") != null) {
                eventAttributes.put("title", bundle.getString("title"));
            }
            if (bundle.getString("message") != null) {
                eventAttributes.put("message", bundle.getString("message"));
            }
            // PushImageHandler takes precedence over wzrk_bp. If neither is present, url keeps the
            // value from an earlier call on this instance, or null on a fresh one, and that value
            // is still sent at the "Product Image Url" attribute.
            if(bundle.getString("PushImageHandler") != null){
                url = bundle.getString("PushImageHandler");
            }else if(bundle.getString("wzrk_bp") != null){
                url = bundle.getString("wzrk_bp");
            }
            // Profile values from preferences are trimmed and added only when the stored value is
            // not null.
            if(mSharedPreferencesManager.getUserName() != null){
                eventAttributes.put("user_name", mSharedPreferencesManager.getUserName().trim());
            }
            if(mSharedPreferencesManager.getUserEmail() != null){
                eventAttributes.put("user_email", mSharedPreferencesManager.getUserEmail().trim());
            }
            if(mSharedPreferencesManager.getCurrencySymbol() != null){
                eventAttributes.put("user_currency", mSharedPreferencesManager.getCurrencySymbol().trim());
            }
            if(mSharedPreferencesManager.getCountryCodeNew() != null){
                eventAttributes.put("user_country", mSharedPreferencesManager.getCountryCodeNew().trim());
            }
            eventAttributes.put("Product Image Url", url);

            // Both analytics managers receive the same event name and the same attribute map.
            EventManager.setClevertapEvents("Notification Checked", eventAttributes);
            FirebaseAnalyticsManager.tagFirebaseAnalyticsEventNew("Notification Checked", eventAttributes);
            UTMManager utmManager=UTMManager.getInstance();
            // UTM data is taken from the final bundle, which includes any type or listingType
            // rewritten above.
            utmManager.setUTMDataFromBundle(bundle);
            // setFlags replaces any flags set earlier. With CLEAR_TOP, if the target Activity is
            // already in the task, the activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Starts the unseen count task with this instance as the loader for
     * unseenNotificationReadSuccess and unseenNotificationReadFailure.
     */
    @Override
    public void readUnseenNotification() {
        new GetUnseenNotificationsAsync(this).execute();
    }

    /**
     * Binds the id as a parameter and returns the number of rows deleted: 1 when the row exists,
     * otherwise 0.
     */
    public int removeNotificationById(int id){
        return mSqLiteDatabase.delete(mTableName, "rowid=?", new String[]{id +""});
    }

    /**
     * Expects a non-null cursor. The count is the cursor's row count, which moveToFirst does not
     * change. The update logic is the same as in onNotificationTableReadSuccess.
     */
    @Override
    public void unseenNotificationReadSuccess(Cursor cursor) {
        cursor.moveToFirst();
        Integer count=cursor.getCount();
        Logger.d("doublenotificationfix", "NotificationsManager : Unseen Notification count : "+count);
        Logger.d("doublenotificationfix", "NotificationsManager : event manager notification count : "+EventManager.NOTIFICATION_COUNT);
        mNotificationCountChange = !EventManager.NOTIFICATION_COUNT.equals(count);
        EventManager.NOTIFICATION_COUNT = count;
        Utils.applyNotificationCount(mNotificationCountChange, count);
    }

    @Override
    public void unseenNotificationReadFailure() {

    }

    /**
     * The whole bundle, including keys such as rowId and the click flag, replaces the stored JSON
     * with status "read". The separate seen column is then set to 'true' for the same row.
     */
    public void updateNotificationStatusAsRead(Bundle bundle, long id) {
        bundle.putString("status", "read");
        updateRow(bundle, id);
        updateOneNotificationStatusAsSeen(id);
    }

    /*
        Marks all notifications in the table as seen.
    */
    public void  updateNotificationStatusAsSeen(){
        ContentValues cv = new ContentValues();
        try {
            cv.put("seen","true");
        }catch(Exception e){
            e.printStackTrace();
            crashlytics.recordException(new Throwable(TAG +" Update Notification as Seen putting value issue\n"+e));
        }
        // A null where clause updates every row; the number of rows changed is only logged.
        int count = mSqLiteDatabase.update(mTableName, cv, null, null);
        Logger.d("doublenotificationfix", "NotificationsManager : marked seen : "+count);
    }

    /**
     * Sets seen to 'true' for one row by rowid and leaves its JSON status unchanged.
     */
    public void  updateOneNotificationStatusAsSeen(long id){
        ContentValues cv = new ContentValues();
        cv.put("seen","true");
        mSqLiteDatabase.update(mTableName, cv, "rowid=" + id, null);
    }

    /**
     * Serializes the bundle the same way insertRow does but leaves the seen column untouched.
     * Returns the number of rows updated, which is 0 if no row has that id.
     */
    public int updateRow(Bundle bundle, long id){
        ContentValues contentValues = new ContentValues();
        JSONObject jsonObject = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, bundle.get(key));
            } catch(JSONException e) {
                e.printStackTrace();
                crashlytics.recordException(new Throwable(TAG +" update row json issue\n"+e));
            }
        }

        String json = jsonObject.toString();
        try {
            contentValues.put("bundle", json);
        }catch(Exception e){
            e.printStackTrace();
            crashlytics.recordException(new Throwable(TAG +" update row putting value issue\n"+e));
        }

        return mSqLiteDatabase.update(mTableName, contentValues, "rowid=?", new String[]{String.valueOf(id)});
    }
}
