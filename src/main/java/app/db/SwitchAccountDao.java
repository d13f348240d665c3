/*
 * Stores and reads saved login accounts in the switch_account SQLite table through
 * AccountDatabaseHelper. Each row holds userID, userName, userAccount, userPassword and avatar.
 * insertAccount writes one row from a SwitchAccountBean, queryAccounts rebuilds a bean from every
 * row, and deleteAccount removes rows by userID. Each method gets its database from the helper and
 * logs exceptions instead of throwing, so callers see a missing row, an empty list or false rather
 * than an error.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taldedor.qiui.com.database.switch_account.SwitchAccountBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

public class SwitchAccountDao {

    public SQLiteDatabase database;
    public AccountDatabaseHelper dbHelper;

    public SwitchAccountDao(Context context) {
        dbHelper = new AccountDatabaseHelper(context);
        // The handle is opened once here and kept in a public field, but the methods below each
        // fetch their own handle from dbHelper instead of using this one.
        database = dbHelper.getReadableDatabase();
    }

    public void insertAccount(SwitchAccountBean accountBean) {
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            // 创建ContentValues以包含要插入的数据
            ContentValues values = new ContentValues();
            values.put("userID", accountBean.getUserID());
            values.put("userName", accountBean.getUserName());
            values.put("userAccount", accountBean.getUserAccount());
            values.put("userPassword", accountBean.getUserPassword());
            values.put("avatar", accountBean.getAvatar());

            // 插入数据到表中
            database.insert("switch_account", null, values);
        } catch (Exception e) {
            LogUtil.logError("插入 switch_account 表数据库错误：" + e);
        }
    }

    public List<SwitchAccountBean> queryAccounts() {
        List<SwitchAccountBean> accountList = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = database.rawQuery("select * from switch_account", null);
            // With zero rows the loop is skipped and the empty list is returned. moveToNext starts
            // from before the first row, so its first call lands on row one.
            if (cursor.getCount() > 0) {
                // 遍历Cursor，将数据添加到列表中
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws if a column is missing; the catch then leaves
                    // the list holding only the rows already added.
                    String _userID = cursor.getString(cursor.getColumnIndexOrThrow("userID"));
                    String _userName = cursor.getString(cursor.getColumnIndexOrThrow("userName"));
                    String _userAccount = cursor.getString(cursor.getColumnIndexOrThrow("userAccount"));
                    String _userPassword = cursor.getString(cursor.getColumnIndexOrThrow("userPassword"));
                    String _avatar = cursor.getString(cursor.getColumnIndexOrThrow("avatar"));

                    SwitchAccountBean accountBean = new SwitchAccountBean(_userID, _userName, _userAccount, _userPassword, _avatar);
                    accountList.add(accountBean);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("查询 switch_account 表数据错误：" + e);
        } finally {
            // Closing in finally releases the cursor on both the normal path and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return accountList;
    }

    //删除指定userID的记录
    public boolean deleteAccount(String userID) {
        try {
            SQLiteDatabase database = dbHelper.getReadableDatabase();

            // 执行删除操作
            int rowsDeleted = database.delete("switch_account", "userID=?", new String[]{userID});

            if (rowsDeleted > 0) {
                LogUtil.logError("成功删除记录，删除了 " + rowsDeleted + " 行数据");
                return true;
            } else {
                LogUtil.logError("未找到匹配记录，无法删除");
                return false;
            }
        } catch (Exception e) {
            LogUtil.logError("删除 switch_account 表数据库错误：" + e);
            return false;
        }
    }

}
