package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database holding the switch_account table that SwitchAccountDao reads and writes:
 * the accounts saved for switching, one row per user id.
 */
public class AccountDatabaseHelper extends SQLiteOpenHelper {

    public AccountDatabaseHelper(Context context) {
        super(context, "switch_account.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists switch_account (id integer primary key autoincrement, "
                + "userID text, userName text, userAccount text, userPassword text, avatar text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
