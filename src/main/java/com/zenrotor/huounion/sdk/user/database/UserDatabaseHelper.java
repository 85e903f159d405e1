/*
 * Opens the SQLite file that UserDao uses and defines its user table. The table name is the fixed
 * prefix followed by the SDK's current platform value, and a version change wipes the rows.
 */
package com.zenrotor.huounion.sdk.user.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

public final class UserDatabaseHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "huounion_user.db";
    /**
     * Computed once at class initialization; later platform changes do not alter it.
     */
    public static final String TABLE_NAME = "huounion_user_table" + HuoUnionSDK.getInstance().getCurrentPlatform();

    public UserDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {

        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("create table if not exists ");
        localStringBuilder.append(TABLE_NAME);
        localStringBuilder.append("(_id integer primary key autoincrement,");
        // Both h_username and sdk_mem_id are UNIQUE, which saveUser relies on when it reuses an
        // existing row's _id.
        localStringBuilder.append("h_username String UNIQUE,");
        localStringBuilder.append("h_password String,");
        localStringBuilder.append("ch String,");
        localStringBuilder.append("sdk_mem_id String UNIQUE,");
        localStringBuilder.append("updateTime Long)");
        db.execSQL(localStringBuilder.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The version passed is 1, so this runs only after that number changes. It deletes every
        // row, and onCreate's "if not exists" then keeps the old table schema.
        if (newVersion != oldVersion) {
            db.delete(TABLE_NAME, null, null);
            onCreate(db);
        }
    }
}
