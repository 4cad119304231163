/*
 * Opens the app's one SQLite database through a lazily built singleton on the application context,
 * so every caller shares one helper and its cached writable connection. A fresh install runs
 * onCreate, which builds eight tables at version 2. A database made at version 1 runs onUpgrade
 * instead, which alters the notifications table.
 */
package com.synera.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synera.android.Synera;

/**
 * One SQLite database for the app; every table of {@link Tables} is created here.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "synera.db";
    private static final int DATABASE_VERSION = 2;

    private static DatabaseHelper sInstance;
    private SQLiteDatabase mSqliteDatabase;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized, so two threads calling at once cannot build two helpers on the same file.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(Synera.getAppContext());
        }
        return sInstance;
    }

    public synchronized SQLiteDatabase getSqliteDatabase() {
        // Reopens the database if the cached handle was closed, so callers are not handed a closed
        // database.
        if (mSqliteDatabase == null || !mSqliteDatabase.isOpen()) {
            mSqliteDatabase = getWritableDatabase();
        }
        return mSqliteDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(Tables.MostLikelyCategory.SCHEMA_MOST_LIKELY_CATEGORY);
        db.execSQL(Tables.MostLikelyDesigner.SCHEMA_MOST_LIKELY_DESIGNER);
        db.execSQL(Tables.MostLikelyProduct.SCHEMA_MOST_LIKELY_PRODUCT);
        db.execSQL(Tables.Notifications.SCHEMA_NOTIFICATIONS);
        db.execSQL(Tables.RecentBlocks.SCHEMA_RECENT_BLOCKS);
        db.execSQL(Tables.UserRecentProducts.SCHEMA_USER_RECENT_PRODUCTS);
        db.execSQL(Tables.SyncRequests.SCHEMA_SYNC_REQUESTS);
        db.execSQL(Tables.Cart.SCHEMA_CART);
    }

    /**
     * The version check applies each step only to databases older than the version that step
     * brings in.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 built the notifications table without the seen column.
        if (oldVersion < 2) {
            db.execSQL(Tables.Notifications.ALTER_SCHEMA_NOTIFICATIONS);
        }
    }
}
