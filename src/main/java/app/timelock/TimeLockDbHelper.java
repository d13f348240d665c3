package app.timelock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database holding the time_lock table that TimeLockDao reads and writes: one row per
 * uid with its data string.
 */
public class TimeLockDbHelper extends SQLiteOpenHelper {

    public TimeLockDbHelper(Context context) {
        super(context, "time_lock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists time_lock (id integer primary key autoincrement, uid text, data text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
