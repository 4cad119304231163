/*
 * Stores each blocks string in its own row of the recentBlocks table. getCursor returns the rows
 * newest first by sorting on rowid in descending order, and clearTable empties the table.
 */
package com.synera.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.synera.android.database.Tables.RecentBlocks;

public class RecentBlocksManager {
    private final DatabaseHelper mDatabaseHelper = DatabaseHelper.getInstance();
    private final SQLiteDatabase mSqLiteDatabase = mDatabaseHelper.getSqliteDatabase();
    public String mTableName = RecentBlocks.TABLE_NAME;

    public void clearTable() {
        mSqLiteDatabase.delete(mTableName, null, null);
    }

    public Cursor getCursor() {
        // Rowids grow with each insert, so sorting on rowid in descending order puts the latest
        // insert first.
        return mSqLiteDatabase.rawQuery("Select rowid _id, * from " + mTableName + " order by rowid desc", null);
    }

    public void insertRow(String blocks) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(RecentBlocks.BLOCKS, blocks);
        // The schema declares blocks not null, so a null argument makes insert fail and return -1
        // rather than throw.
        mSqLiteDatabase.insert(mTableName, null, contentValues);
    }
}
