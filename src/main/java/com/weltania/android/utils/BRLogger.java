/*
 * Logs printf-style formatted debug messages under the fixed tag WELTANIA.
 */
package com.weltania.android.utils;

import android.util.Log;

public final class BRLogger {

    static final String TAG = "WELTANIA";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
