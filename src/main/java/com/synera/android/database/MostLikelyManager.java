/*
 * Keeps three SQLite tables of categories, designers and products, each row carrying a count and a
 * time stored as text. A caller inserts a row for a new item and later calls the matching update
 * method with a fresh count and time. Updates match rows on key and value, designer id or product
 * id, and return the number of rows changed, which is 0 when nothing matches. The cursor methods
 * list each table by count, highest first. Every method works on one SQLiteDatabase taken from the
 * DatabaseHelper singleton when the manager is constructed.
 */
package com.synera.android.database;

import app.diagnostics.PaymentCallbacks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synera.android.database.Tables.MostLikelyCategory;
import com.synera.android.database.Tables.MostLikelyDesigner;
import com.synera.android.database.Tables.MostLikelyProduct;

public class MostLikelyManager {
    private final String TAG = "MostLikelyManager";
    private final String mMostLikelyProductTableName = MostLikelyProduct.TABLE_NAME;
    private final String mMostLikelyCategoryTableName = MostLikelyCategory.TABLE_NAME;
    private final String mMostLikelyDesignerTableName = MostLikelyDesigner.TABLE_NAME;
    private final DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();
    /**
     * Field initializers run in order, so mDatabaseHelper is set before this line reads the
     * database from it.
     */
    private final SQLiteDatabase mSqLiteDatabase = mDatabaseHelper.getSqliteDatabase();
    /**
     * Passed to PaymentCallbacks.logExceptionToCrashlytics whenever building the ContentValues for
     * an insert or update fails.
     */
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    public MostLikelyManager() {
    }

    public void clearMostLikelyCategoryTable() {
        // A null where clause makes delete remove every row in the table.
        mSqLiteDatabase.delete(mMostLikelyCategoryTableName, null, null);
    }

    public void clearMostLikelyDesignerTable() {
        mSqLiteDatabase.delete(mMostLikelyDesignerTableName, null, null);
    }

    public void clearMostLikelyProductTable() {
        mSqLiteDatabase.delete(mMostLikelyProductTableName, null, null);
    }


    public void deleteMostLikelyProduct(String productId) {
        // No unique constraint exists on productId, so every row with this id is removed, not just
        // the first.
        mSqLiteDatabase.delete(mMostLikelyProductTableName, MostLikelyProduct.PRODUCT_ID + "=?", new String[]{productId});
    }

    public Cursor getMostLikelyCategoryCursor() {
        // The rowid alias provides the _id column that Android's CursorAdapter requires. The count
        // column has no declared type and is given String values, so SQLite compares counts as
        // text; for example, "9" sorts ahead of "10".
        return mSqLiteDatabase.rawQuery("SELECT rowid _id, * from " + mMostLikelyCategoryTableName + " ORDER BY " + MostLikelyCategory.COUNT + " desc", null);
    }

    public Cursor getMostLikelyDesignerCursor() {
        return mSqLiteDatabase.rawQuery("SELECT rowid _id, * from " + mMostLikelyDesignerTableName + " ORDER BY " + MostLikelyDesigner.COUNT + " desc", null);
    }

    public Cursor getMostLikelyProductCursor() {
        return mSqLiteDatabase.rawQuery("SELECT rowid _id, * from " + mMostLikelyProductTableName + " ORDER BY " + MostLikelyProduct.COUNT + " desc", null);
    }

    public Long insertMostLikelyCategoryRow(String key,
                                            String value,
                                            String title,
                                            String imageUrl,
                                            String count,
                                            String time) {

        ContentValues contentValues = new ContentValues();

        // If any put throws, the error is logged and the insert below still runs with the values
        // put so far.
        try {

            contentValues.put(MostLikelyCategory.KEY, key);
            contentValues.put(MostLikelyCategory.VALUE, value);
            contentValues.put(MostLikelyCategory.TITLE, title);
            contentValues.put(MostLikelyCategory.IMAGE_URL, imageUrl);
            contentValues.put(MostLikelyCategory.COUNT, count);
            contentValues.put(MostLikelyCategory.TIME, time);
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting Values in Insert Most Likely Category\n", e, crashlytics);
        }

        // insertOrThrow throws SQLException on failure instead of returning -1, so the returned
        // Long is always the rowid of the new row.
        return mSqLiteDatabase.insertOrThrow(mMostLikelyCategoryTableName, null, contentValues);
    }

    public Long insertMostLikelyDesigner(String designerId,
                                         String designerName,
                                         String imageUrl,
                                         String count,
                                         String time) {
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put(MostLikelyDesigner.DESIGNER_ID, designerId);
            contentValues.put(MostLikelyDesigner.DESIGNER_NAME, designerName);
            contentValues.put(MostLikelyDesigner.IMAGE_URL, imageUrl);
            contentValues.put(MostLikelyDesigner.COUNT, count);
            contentValues.put(MostLikelyDesigner.TIME, time);
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting values in Insert Most Likely Designer\n", e, crashlytics);
        }
        return mSqLiteDatabase.insertOrThrow(mMostLikelyDesignerTableName, null, contentValues);
    }

    public Long insertMostLikelyProductRow(String id,
                                           String title,
                                           String count,
                                           String time,
                                           String imageUrl) {
        ContentValues contentValues = new ContentValues();

        try {
            contentValues.put(MostLikelyProduct.PRODUCT_ID, id);
            contentValues.put(MostLikelyProduct.PRODUCT_TITLE, title);
            contentValues.put(MostLikelyProduct.PRODUCT_IMAGE, imageUrl);
            contentValues.put(MostLikelyProduct.COUNT, count);
            contentValues.put(MostLikelyProduct.TIME, time);
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting values issue in Insert Most Likely Product\n", e, crashlytics);
        }
        return mSqLiteDatabase.insertOrThrow(mMostLikelyProductTableName, null, contentValues);
    }

    /**
     * Only count and time are rewritten; title and imageUrl keep their inserted values. The row is
     * found by the key and value pair together.
     */
    public Integer updateMostLikelyCategoryRow(String key,
                                               String value,
                                               String count,
                                               String time) {
        ContentValues contentValues = new ContentValues();

        try {
            contentValues.put(MostLikelyCategory.COUNT, count);
            contentValues.put(MostLikelyCategory.TIME, time);

        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting Values in Update Most Likely Category\n", e, crashlytics);
        }
        // The result is the number of rows matched by the key and value pair, which can be more
        // than 1 because nothing makes the pair unique.
        return mSqLiteDatabase.update(mMostLikelyCategoryTableName, contentValues, MostLikelyCategory.KEY + "=? AND " + MostLikelyCategory.VALUE + "=?", new String[]{key, value});
    }

    public Integer updateMostLikelyDesigner(String designerId, String count, String time) {
        ContentValues contentValues = new ContentValues();
        try {

            contentValues.put(MostLikelyDesigner.COUNT, count);
            contentValues.put(MostLikelyDesigner.TIME, time);
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting Values in Update Most Likely Designer\n", e, crashlytics);
        }
        // Every row with this designer id gets the new count and time.
        return mSqLiteDatabase.update(mMostLikelyDesignerTableName, contentValues, MostLikelyDesigner.DESIGNER_ID + "=?", new String[]{designerId});
    }

    /**
     * The id comes last here, while insertMostLikelyProductRow takes it first, so callers must
     * watch the argument order.
     */
    public Integer updateMostLikelyProductRow(String count,
                                              String time,
                                              String id) {
        ContentValues contentValues = new ContentValues();

        try {
            contentValues.put(MostLikelyProduct.COUNT, count);
            contentValues.put(MostLikelyProduct.TIME, time);
        } catch (Exception e) {

            PaymentCallbacks.logExceptionToCrashlytics(new StringBuilder(), TAG,
                    "\n Putting Values issue in Update Most Likely Product\n", e, crashlytics);
        }
        return mSqLiteDatabase.update(mMostLikelyProductTableName, contentValues, MostLikelyProduct.PRODUCT_ID + "=?", new String[]{id});
    }

}
