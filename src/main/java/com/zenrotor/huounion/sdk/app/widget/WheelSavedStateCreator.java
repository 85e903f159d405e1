/*
 * Parcelable creator that Android uses to rebuild ProgressWheel.WheelSavedState objects from a
 * Parcel and to allocate typed arrays of them when restoring the wheel's state.
 */
package com.zenrotor.huounion.sdk.app.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class WheelSavedStateCreator implements Parcelable.Creator<ProgressWheel.WheelSavedState> {
    private static ProgressWheel.WheelSavedState createSavedState(Parcel parcel) {
        return new ProgressWheel.WheelSavedState(parcel);
    }

    private static ProgressWheel.WheelSavedState[] createSavedStateArray(int size) {
        return new ProgressWheel.WheelSavedState[size];
    }

    @Override
    public final ProgressWheel.WheelSavedState[] newArray(int i) {
        return new ProgressWheel.WheelSavedState[i];
    }

    @Override
    public final ProgressWheel.WheelSavedState createFromParcel(Parcel parcel) {
        // Reading the fields is left entirely to the WheelSavedState Parcel constructor.
        return new ProgressWheel.WheelSavedState(parcel);
    }
}
