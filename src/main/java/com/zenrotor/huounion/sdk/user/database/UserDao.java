/*
 * Stores and looks up saved user accounts (member id, user name, password, channel and a save
 * time) in a local SQLite table through one shared instance. saveUser is the public write path: it
 * looks for an existing row by user name and then by sdk_mem_id, updates that row by _id if found
 * or inserts otherwise, stamps updateTime in seconds, and reads the row back by sdk_mem_id.
 * queryAll returns all rows newest first. Each query opens and closes its own database, and
 * failures are caught and printed, so callers get an empty list or null rather than an exception.
 */
package com.zenrotor.huounion.sdk.user.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenrotor.huounion.sdk.app.AppContextHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserDb;
import com.zenrotor.huounion.sdk.util.LogUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class UserDao {

    /**
     * Built once in the private constructor with the application context; each method asks it for
     * a database and closes that database before returning on the normal path.
     */
    private final UserDatabaseHelper dbHelper;

    private UserDao() {
        this.dbHelper = new UserDatabaseHelper(AppContextHelper.getContext());
    }

    /**
     * The instance is created when InstanceHolder is first initialized, which happens on first
     * use.
     */
    public static UserDao getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns every stored user ordered by updateTime descending. The list is empty if the table
     * has no rows, if the database is not open, or if the first step throws.
     */
    public final List<UserDb> queryAll() {
        List<UserDb> users = new LinkedList<>();
        try {
            SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
            if (localSQLiteDatabase.isOpen()) {
                Cursor localCursor = localSQLiteDatabase.query(UserDatabaseHelper.TABLE_NAME, null, null, null, null, null, "updateTime desc", null);
                while (localCursor.moveToNext()) {
                    String sdk_mem_id = localCursor.getString(localCursor.getColumnIndex("sdk_mem_id"));
                    String h_username = localCursor.getString(localCursor.getColumnIndex("h_username"));
                    String password = localCursor.getString(localCursor.getColumnIndex("h_password"));
                    String ch = localCursor.getString(localCursor.getColumnIndex("ch"));
                    Long updateTime = localCursor.getLong(localCursor.getColumnIndex("updateTime"));
                    UserDb userDb = new UserDb(sdk_mem_id, h_username, password, ch);
                    userDb.setUpdateTime(updateTime);
                    userDb._id = localCursor.getInt(localCursor.getColumnIndex("_id"));
                    users.add(userDb);
                }
                localCursor.close();
            }
            // Closed even when isOpen was false; an exception above skips both this close and the
            // cursor close.
            localSQLiteDatabase.close();
            return users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; the list holds whatever rows were read before it,
        // possibly none.
        return users;
    }

    /**
     * Sorts with UserDb's own Comparable ordering and returns the last, greatest element, or null
     * when no users are stored.
     */
    private UserDb getLatest() {
        List<UserDb> userDbs = queryAll();
        LogUtils.e("UserDb", userDbs.size());
        if (userDbs.size() > 0) {
            Collections.sort(userDbs);
            return userDbs.get(userDbs.size() - 1);
        }
        return null;
    }

    /**
     * Finds the row whose h_username equals username. Returns null for a null or empty name, for
     * no match, or on error.
     */
    private UserDb queryByUsername(String username) {
        UserDb userDb = null;
        if (TextUtils.isEmpty(username))
            return null;
        try {
            SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
            if (localSQLiteDatabase.isOpen()) {
                // Limit "1" returns at most one row, so the loop body runs at most once;
                // h_username is UNIQUE in the table anyway.
                Cursor localCursor = localSQLiteDatabase.query(UserDatabaseHelper.TABLE_NAME, null, "h_username=?", new String[]{username}, null, null, null, "1");
                while (localCursor.moveToNext()) {
                    String sdk_mem_id = localCursor.getString(localCursor.getColumnIndex("sdk_mem_id"));
                    String h_username = localCursor.getString(localCursor.getColumnIndex("h_username"));
                    String password = localCursor.getString(localCursor.getColumnIndex("h_password"));
                    String ch = localCursor.getString(localCursor.getColumnIndex("ch"));
                    Long updateTime = localCursor.getLong(localCursor.getColumnIndex("updateTime"));
                    userDb = new UserDb(sdk_mem_id, h_username, password, ch);
                    userDb._id = localCursor.getInt(localCursor.getColumnIndex("_id"));
                    userDb.setUpdateTime(updateTime);
                }
                localCursor.close();
            }

            localSQLiteDatabase.close();
            return userDb;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDb;
    }

    /**
     * Same lookup keyed on sdk_mem_id, which saveUser also uses to read back the row it just
     * wrote.
     */
    private UserDb queryBySdkMemId(String sdkMemId) {
        UserDb userDb = null;
        if (TextUtils.isEmpty(sdkMemId))
            return null;
        try {
            SQLiteDatabase localSQLiteDatabase = dbHelper.getReadableDatabase();
            if (localSQLiteDatabase.isOpen()) {
                Cursor localCursor = localSQLiteDatabase.query(UserDatabaseHelper.TABLE_NAME, null, "sdk_mem_id=?", new String[]{sdkMemId}, null, null, null, "1");
                while (localCursor.moveToNext()) {
                    String sdk_mem_id = localCursor.getString(localCursor.getColumnIndex("sdk_mem_id"));
                    String h_username = localCursor.getString(localCursor.getColumnIndex("h_username"));
                    String password = localCursor.getString(localCursor.getColumnIndex("h_password"));
                    String ch = localCursor.getString(localCursor.getColumnIndex("ch"));
                    Long updateTime = localCursor.getLong(localCursor.getColumnIndex("updateTime"));
                    userDb = new UserDb(sdk_mem_id, h_username, password, ch);
                    userDb._id = localCursor.getInt(localCursor.getColumnIndex("_id"));
                    userDb.setUpdateTime(updateTime);
                }
                localCursor.close();
            }
            localSQLiteDatabase.close();
            return userDb;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userDb;
    }

    /**
     * Deletes rows matching the user name and logs whether any row was removed; errors are logged,
     * not thrown.
     */
    private void deleteByUsername(String username) {
        try {
            SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
            if (localSQLiteDatabase.delete(UserDatabaseHelper.TABLE_NAME, "h_username=?", new String[]{username}) != 0) {
                LogUtils.i("delete huounion user success username=" + username);
            } else {
                LogUtils.e("delete huounion user error username=" + username);
            }

            localSQLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("delete fail username=" + username);
        }
    }

    /**
     * Returns the stored row as read back by sdk_mem_id, or null when the id is empty, when the
     * write throws, or when the read-back finds nothing.
     */
    public final UserDb saveUser(UserDb userDb) {
        if (TextUtils.isEmpty(userDb.getSdk_mem_id())) {
            return null;
        }
        // A row already holding this user name lends its _id, so the save updates that row instead
        // of inserting a second one that the UNIQUE h_username column would reject.
        UserDb stored = queryByUsername(userDb.getH_username());
        if (stored != null) {
            userDb.set_id(stored.get_id());
        }
        try {

            // The sdk_mem_id match runs second and overwrites _id, so if name "a" is at _id 3 and
            // this sdk_mem_id is at _id 7, row 7 is the one updated.
            if (!TextUtils.isEmpty(userDb.sdk_mem_id)) {
                stored = queryBySdkMemId(userDb.sdk_mem_id);
                if (stored != null) {
                    userDb.set_id(stored.get_id());
                }
            }

            SQLiteDatabase localSQLiteDatabase = dbHelper.getWritableDatabase();
            ContentValues localContentValues = new ContentValues();
            // sdk_mem_id and ch are always written; name and password only when non-null, so on
            // update a null value leaves the stored one unchanged.
            localContentValues.put("sdk_mem_id", userDb.sdk_mem_id);
            if (userDb.h_username != null) {
                localContentValues.put("h_username", userDb.h_username);
            }
            if (userDb.h_password != null) {
                localContentValues.put("h_password", userDb.h_password);
            }
            localContentValues.put("ch", userDb.ch);
            // Seconds, not milliseconds: 5,999 ms becomes 5. queryAll sorts on this value.
            localContentValues.put("updateTime", System.currentTimeMillis() / 1000L);
            long row = 0;
            // An existing row (found by name or sdk_mem_id) is updated, otherwise a new one is inserted
            if (userDb._id != null) {
                row = localSQLiteDatabase.update(UserDatabaseHelper.TABLE_NAME, localContentValues, "_id=?", new String[]{String.valueOf(userDb._id)});
            } else {
                row = localSQLiteDatabase.insert(UserDatabaseHelper.TABLE_NAME, null, localContentValues);
            }
            // update returns how many rows changed; insert returns the new row id, or -1 if it
            // failed.
            if (row != 0) {
                LogUtils.i("insert or update user success h_username=" + userDb.h_username);
            } else {
                LogUtils.e("insert or update user fail h_username=" + userDb.h_username);
            }

            localSQLiteDatabase.close();
            // The read-back reopens a database, so the result carries the stored _id and the fresh
            // updateTime.
            return queryBySdkMemId(userDb.sdk_mem_id);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("insert or update user fail h_username=" + userDb.h_username);
        }
        return null;
    }

    /**
     * Its static field builds the single UserDao when this class is initialized.
     */
    public static final class InstanceHolder {
        private static UserDao instance = new UserDao();
    }
}
