package com.zenrotor.huounion.sdk.app.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class WheelSavedStateCreator implements Parcelable.Creator {
    private static ProgressWheel.WheelSavedState createSavedState(Parcel parcel) {
        return new ProgressWheel.WheelSavedState(parcel, (byte) 0);
    }

    private static ProgressWheel.WheelSavedState[] createSavedStateArray(int paramAnonymousInt) {
        return new ProgressWheel.WheelSavedState[paramAnonymousInt];
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProgressWheel.WheelSavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ProgressWheel.WheelSavedState(parcel, (byte) 0);
    }
}
