package com.zenlanex.netrequest.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Shared access to one SQLite database. The subclass opens it into mDB; every call opens it
 * again first when it is not open.
 */
public abstract class DbProvider {
    protected SQLiteDatabase mDB;

    public abstract void OpenDataBase();

    private SQLiteDatabase db() {
        if (mDB == null || !mDB.isOpen()) {
            OpenDataBase();
        }
        return mDB;
    }

    public void execSQL(String sql) {
        db().execSQL(sql);
    }

    public void execSQL(String sql, Object[] args) {
        db().execSQL(sql, args);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db().insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db().update(table, values, whereClause, whereArgs);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db().rawQuery(sql, selectionArgs);
    }
}
