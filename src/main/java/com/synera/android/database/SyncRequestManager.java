/*
 * Stores each serialised request as a row of the sync-requests table and deletes it by rowid; the
 * row id that insertRow returns is the key deleteRow needs.
 */
package com.synera.android.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.synera.android.database.Tables.SyncRequests;

/**
 * Queue of requests (each a Gson-serialised network.Request) kept until they are done.
 */
public class SyncRequestManager {
    private final DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();
    /**
     * The shared connection is fetched once, at construction.
     */
    private final SQLiteDatabase mSqLiteDatabase = mDatabaseHelper.getSqliteDatabase();
    public String mTableName = SyncRequests.TABLE_NAME;

    public long insertRow(String request) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SyncRequests.REQUESTS, request);
        // Returns -1 instead of a row id when the insert fails.
        return mSqLiteDatabase.insert(mTableName, null, contentValues);
    }

    public int deleteRow(long rowId) {
        // Returns the number of rows removed, 0 when no row has that id.
        return mSqLiteDatabase.delete(mTableName, "rowid=?", new String[]{String.valueOf(rowId)});
    }

}
