/*
 * Immutable pair of the channel's flag and name, built in WeltaNiaChannel.setSdkCode and passed to
 * its init, role, payment and logout hooks.
 */
package com.weltania.android.bean;

/**
 * What the channel base hands to the hooks.
 */
public class WeltaNiaState {

    private final String sdkFlag;
    private final String sdkName;

    public WeltaNiaState(String sdkFlag, String sdkName) {
        this.sdkFlag = sdkFlag;
        this.sdkName = sdkName;
    }

    public String getSdkFlag() {
        return sdkFlag;
    }

    public String getSdkName() {
        return sdkName;
    }
}
