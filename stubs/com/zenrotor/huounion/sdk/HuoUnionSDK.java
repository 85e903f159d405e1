// Stand-in for the union SDK's core: only the platform this build serves.
package com.zenrotor.huounion.sdk;

public final class HuoUnionSDK {

    private static final HuoUnionSDK INSTANCE = new HuoUnionSDK();

    public static HuoUnionSDK getInstance() {
        return INSTANCE;
    }

    /** Part of the saved accounts' table name, so it stays a plain number. */
    public int getCurrentPlatform() {
        return 1;
    }
}
