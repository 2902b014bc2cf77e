/*
 * Runs a raw SQLite query and hands the rows, one at a time, to a ValuesAdapter. Each column is
 * turned into a Java object based on its storage type, and each row comes with the share of rows
 * delivered so far. The cursor is always closed. onComplete follows only when the whole loop ends
 * without an exception.
 */
package com.obteto.business.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {

    /**
     * Receives the rows of a query one by one.
     */
    public interface ValuesAdapter {
        /**
         * @param objects the row's columns: Long, Double, String, byte[] or null
         * @param percent the share of rows handed on so far, up to 1
         */
        void onValues(Object[] objects, float percent);

        void onComplete();
    }

    public static void query(SQLiteDatabase db, String sql, String[] args, ValuesAdapter adapter) {
        Cursor cursor = db.rawQuery(sql, args);
        try {
            // The floor of 1 avoids dividing by zero. When there are no rows the loop never runs
            // and the adapter only gets onComplete.
            int count = Math.max(1, cursor.getCount());
            int row = 0;
            while (cursor.moveToNext()) {
                // A fresh array for each row, so the adapter may keep it.
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        // This branch covers NULL columns.
                        default:
                            values[i] = null;
                    }
                }
                // The pre-increment makes the last row report exactly 1. With four rows the
                // adapter sees 0.25, 0.5, 0.75 and 1.0.
                adapter.onValues(values, ++row / (float) count);
            }
        } finally {
            cursor.close();
        }
        // This sits after the finally block. If the adapter throws, the cursor is still closed but
        // onComplete is skipped.
        adapter.onComplete();
    }
}
