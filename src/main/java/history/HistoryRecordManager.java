/*
 * Wraps an SQLite database holding one table of search texts: add inserts a row, getAll reads the
 * rows back in id order, and clear empties the table. The helper opens the database on first use
 * and creates the table then.
 */
package history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import taldedor.qiui.com.database.shopping.HistoryRecordBean;

/**
 * The shop's search history, kept in the history_record table in insertion order.
 */
public class HistoryRecordManager {

    public final SQLiteOpenHelper helper;

    public HistoryRecordManager(Context context) {
        helper = new SQLiteOpenHelper(context, "history_record.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table if not exists history_record (id integer primary key autoincrement, historyRecord text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void add(HistoryRecordBean bean) {
        ContentValues values = new ContentValues();
        values.put("historyRecord", bean.getHistoryRecord());
        // No uniqueness is enforced, so adding the same text twice stores two rows.
        helper.getWritableDatabase().insert("history_record", null, values);
    }

    /**
     * Oldest first.
     */
    public List<HistoryRecordBean> getAll() {
        List<HistoryRecordBean> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; ordering by the
        // autoincrement id returns the texts in the order they were added.
        try (Cursor cursor = helper.getReadableDatabase().query("history_record", new String[]{"historyRecord"},
                null, null, null, null, "id asc")) {
            while (cursor.moveToNext()) {
                list.add(new HistoryRecordBean(cursor.getString(0)));
            }
        }
        return list;
    }

    public void clear() {
        // A null where clause deletes every row.
        helper.getWritableDatabase().delete("history_record", null, null);
    }
}
