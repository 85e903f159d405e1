package com.zenrotor.huounion.sdk.app;

import android.content.Context;

/**
 * The application context the SDK's local parts work in, kept at init.
 */
public final class AppContextHelper {

    private static Context context;

    public static void init(Context context) {
        AppContextHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
