/*
 * Reads and writes rows of a time_lock SQLite table through a TimeLockDbHelper, where each row
 * holds a uid and a data string. queryAll returns every row as a TimeLockBean, insert adds one
 * row, and updateData replaces the data of rows with a matching uid. Failures are logged instead
 * of thrown, so queryAll returns an empty or partly filled list on error.
 */
package app.timelock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taldedor.qiui.com.database.time_lock.TimeLockBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

public class TimeLockDao {

    public TimeLockDbHelper helper;
    public SQLiteDatabase db;

    public TimeLockDao(Context context) {
        helper = new TimeLockDbHelper(context);
        // This field is opened here, but each method fetches its own database from the helper.
        db = helper.getReadableDatabase();
    }


    public List<TimeLockBean> queryAll() {
        List<TimeLockBean> list = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "select * from time_lock";

            Cursor cursor = db.rawQuery(sql, null);

            // The cursor is closed even if a column lookup fails. A missing column makes
            // getColumnIndexOrThrow throw, and the outer catch logs it.
            try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String uid = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                    TimeLockBean bean = new TimeLockBean(uid, data);
                    list.add(bean);
                }
            }
            } finally {
                cursor.close();
            }

        } catch (Exception e) {
            LogUtil.logError("查询 time_lock 表数据错误：" + e);
        }

        return list;
    }

    public void insert(TimeLockBean timeLockBean) {
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("uid", timeLockBean.getUid());
            values.put("data", timeLockBean.getData());
            // No check for an existing uid is made first.
            db.insert("time_lock", null, values);

        } catch (Exception e) {
            LogUtil.logError("插入 time_lock 表数据库错误：" + e);
        }
    }

    public void updateData(String uid, String data) {
        // Opening the database is outside the try, so failures while opening reach the caller. An
        // update that matches no uid changes nothing.
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("data", data);

        try {
            db.update("time_lock", values, "uid=?", new String[]{uid});
        } catch (Exception e) {
            LogUtil.logError("更新 switch_account 表数据库错误：" + e);
        } finally {
            // Closes the database after every update, whether or not it succeeded.
            db.close();
        }
    }
}
