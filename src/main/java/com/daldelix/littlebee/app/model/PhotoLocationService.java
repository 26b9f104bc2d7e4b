/*
 * Reads and writes rows of one local table through BeeDbProvider, keyed by a city code. Each
 * method replaces a null or empty city code with the same fallback value, so reads find rows
 * written with a missing code. Writes run on their own background thread, and each write also
 * hands the entry's value and icon to BeeImageCatch. Because a write is not awaited, a read made
 * straight after insertValue may not see the new row.
 */
package com.daldelix.littlebee.app.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenlanex.netrequest.utils.ZeroPadUtils;
import com.daldelix.littlebee.home.model.entity.PhotoLocationEntity;

import java.util.ArrayList;
import java.util.List;

public class PhotoLocationService {
    /**
     * Column name constants must match the table schema that BeeDbProvider creates. They are used
     * as they stand in both the SQL strings and the ContentValues keys.
     */
    private static final String TABLE = "TASK_PIC_LOCATION";
    private static final String DESC = "loactiondesc";
    private static final String VALUE = "locationvalue";
    /**
     * Not used by any method in this class.
     */
    private static final String SIMPLE_CETCH = "simple_ph_catch";
    private static final String SAMPLE_PHOTO = "samplePhoto";
    private static final String ICON = "icon";
    private static final String DESCRIPTION = "description";
    private static final String CITYCODE = "citycode";

    /**
     * Deletes every row for the city code, with the fallback code standing in when cid is empty.
     * The code is passed as a bound argument, not concatenated into the SQL.
     */
    public static void clear(String cid) {
        if(!ZeroPadUtils.isNotEmpty(cid)){
            cid="-0610";
        }
        final String sql = "delete from " + TABLE + " where " + CITYCODE + " = ?";
        String[] strings = {cid};
        BeeDbProvider.getInstance().execSQL(sql, strings);
    }

    /**
     * Builds one entity per row, filling desc, value, sample photo, icon and description; the city
     * code column is not read back. Returns an empty list when no rows match. If reading throws
     * partway, the exception is printed and the rows read so far are still returned.
     */
    public static List<PhotoLocationEntity> getExampleLocation(String cid) {
        if(!ZeroPadUtils.isNotEmpty(cid)){
            cid="-0610";
        }
        final String sql = "select * from " + TABLE + " where " + CITYCODE + " = ?";
        String[] strings = {cid};
        Cursor cursor = BeeDbProvider.getInstance().rawQuery(sql, strings);
        List<PhotoLocationEntity> list = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PhotoLocationEntity entity = new PhotoLocationEntity();
                    entity.setDesc(cursor.getString(cursor.getColumnIndex(DESC)));
                    entity.setValue(cursor.getString(cursor.getColumnIndex(VALUE)));
                    entity.setSample_photo(cursor.getString(cursor.getColumnIndex(SAMPLE_PHOTO)));
                    entity.setIcon(cursor.getString(cursor.getColumnIndex(ICON)));
                    entity.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));

                    list.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed after the try block, so the cursor is released on both the normal path and the
        // caught-exception path.
        cursor.close();
        return list;
    }

    /**
     * Runs the same query as getExampleLocation but fills only desc and value, giving lighter
     * entities for listing supported locations.
     */
    public static List<PhotoLocationEntity> getSupportLocation(String cid) {
        if(!ZeroPadUtils.isNotEmpty(cid)){
            cid="-0610";
        }
        final String sql = "select * from " + TABLE + " where " + CITYCODE + " = ?";
        String[] strings = {cid};
        Cursor cursor = BeeDbProvider.getInstance().rawQuery(sql, strings);
        List<PhotoLocationEntity> desc = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PhotoLocationEntity entity = new PhotoLocationEntity();
                    entity.setDesc(cursor.getString(cursor.getColumnIndex(DESC)));
                    entity.setValue(cursor.getString(cursor.getColumnIndex(VALUE)));
                    desc.add(entity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();

        return desc;
    }

    /**
     * Returns at once; all work happens on a new thread started for this call, and the caller gets
     * no completion signal.
     */
    public static void insertValue(final PhotoLocationEntity entity,final String cid) {
        new Thread() {
            @Override
            public void run() {
                // Copied into a local variable because the captured parameter is final and cannot
                // be reassigned to the fallback.
                String cid2=cid;
                if(!ZeroPadUtils.isNotEmpty(cid2)){
                    cid2="-0610";
                }
                // A row is identified by the pair of value and city code, so the same value under
                // two city codes gives two separate rows.
                final String whereClause = VALUE + " = ? and "+CITYCODE+" = ?";
                String[] whereArgs = {entity.getValue(),cid2};
                ContentValues values = new ContentValues();
                values.put(DESCRIPTION, entity.getDescription());
                values.put(ICON, entity.getIcon());
                values.put(SAMPLE_PHOTO, entity.getSample_photo());
                values.put(VALUE, entity.getValue());
                values.put(DESC, entity.getDesc());
                values.put(CITYCODE, cid2);

                // update the existing row, insert if none matched
                int count = BeeDbProvider.getInstance().update(TABLE, values, whereClause, whereArgs);
                // Inserts only when the update touched zero rows. This keeps one row per (value,
                // city code) pair, provided two threads do not race on the same pair.
                if (count <= 0) {
                    BeeDbProvider.getInstance().insert(TABLE, null, values);
                }
                // Runs after the database write, on the same background thread, whether the row
                // was updated or inserted.
                BeeImageCatch.getInstance().catchIcon(entity.getValue(), entity.getIcon());
            }
        }.start();

    }
}
