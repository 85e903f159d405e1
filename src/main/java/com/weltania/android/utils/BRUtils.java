/*
 * isPortrait reads the system-wide configuration, not an activity's. fmtLong parses trimmed text
 * to a long and gives 0 for null, empty, malformed or out-of-range input.
 */
package com.weltania.android.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class BRUtils {

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** 0 when the text is empty or not a number. */
    public static long fmtLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
