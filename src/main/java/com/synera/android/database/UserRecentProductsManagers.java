/*
 * Serializes ProductDetail objects to JSON with Gson and stores each one as text in its own row of
 * the userRecentProducts table. Rows are read back newest first through a cursor ordered by rowid.
 */
package com.synera.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.synera.android.database.Tables.UserRecentProducts;
import com.synera.android.models.productDetail.ProductDetail;

import java.util.ArrayList;

public class UserRecentProductsManagers {
    private final DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();
    private final SQLiteDatabase mSqLiteDatabase = mDatabaseHelper.getSqliteDatabase();
    public String mTableName = UserRecentProducts.TABLE_NAME;

    public void clearTable() {
        mSqLiteDatabase.delete(mTableName, null, null);
    }

    public Cursor getCursor() {
        return mSqLiteDatabase.rawQuery("Select rowid _id, * from " + mTableName + " order by rowid desc", null);
    }

    public void insertRow(String products) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(UserRecentProducts.PRODUCTS, products);
        mSqLiteDatabase.insert(mTableName, null, contentValues);
    }

    /**
     * Elements are inserted in list order, each as a separate insert, so the last element of the
     * list comes first in getCursor. Duplicates are not checked, and an empty list inserts
     * nothing.
     */
    public void saveProducts(ArrayList<ProductDetail> arrayList) {
        Gson gson = new Gson();
        for (ProductDetail productDetail : arrayList) {
            String objectString = gson.toJson(productDetail);
            insertRow(objectString);
        }
    }
}
