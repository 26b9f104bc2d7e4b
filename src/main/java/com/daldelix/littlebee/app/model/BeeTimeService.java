/*
 * Keeps a per-day counter in the BEE_DAILY table, keyed by today's date as yyyy-MM-dd. getTimes
 * reads the counter, insertTime adds one to it, and isCheckDialy reports whether today has no
 * count yet.
 */
package com.daldelix.littlebee.app.model;

import android.content.ContentValues;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BeeTimeService {

    public static int getTimes() {
        // The date uses the device's default time zone, so the counter starts over whenever that
        // local date changes.
        String b_date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String sql = "Select B_TIME from BEE_DAILY WHERE B_DATE = ?";
        String[] selectionArgs = new String[]{b_date};
        // Stays 0 when the query returns no cursor or today has no row.
        int res = 0;
        Cursor cursor = BeeDbProvider.getInstance().rawQuery(sql, selectionArgs);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    res = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        return res;
    }

    public static void insertTime() {
        int updatedTime = getTimes() + 1;
        String b_date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        ContentValues values = new ContentValues();
        values.put("B_DATE", b_date);
        values.put("B_TIME", updatedTime);
        String whereClause = "B_DATE = ?";
        String[] whereArgs = new String[]{"" + b_date};
        // update returns the number of rows it changed. On the first call of a day that is 0, so
        // the insert below stores B_TIME 1.
        int rowId = BeeDbProvider.getInstance().update("BEE_DAILY", values, whereClause, whereArgs);
        // No row for today yet: insert one instead
        if (rowId <= 0) {
            BeeDbProvider.getInstance().insert("BEE_DAILY", null, values);
        }
    }

    public static boolean isCheckDialy(){
        // True only while today's count is 0.
        return getTimes() < 1;
    }
}
