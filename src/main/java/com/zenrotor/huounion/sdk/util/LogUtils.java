/*
 * Writes to android.util.Log: i and e(msg) use the fixed tag HuoUnion, which the channel test
 * reads back, and e(tag, msg) takes its own tag.
 */
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public final class LogUtils {

    static final String TAG = "HuoUnion";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
