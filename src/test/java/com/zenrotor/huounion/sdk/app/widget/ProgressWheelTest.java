/*
 * Round-trips a ProgressWheel's saved state through a real Parcel into a new wheel, checking that
 * progress and the spinning flag both come back, before and after spin().
 */
package com.zenrotor.huounion.sdk.app.widget;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressWheelTest {

    private ProgressWheel restored(ProgressWheel wheel) {
        Parcel parcel = Parcel.obtain();
        wheel.onSaveInstanceState().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        ProgressWheel copy = new ProgressWheel(RuntimeEnvironment.getApplication());
        copy.onRestoreInstanceState(ProgressWheel.WheelSavedState.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        return copy;
    }

    @Test
    public void progressAndSpinningSurviveASavedState() {
        ProgressWheel wheel = new ProgressWheel(RuntimeEnvironment.getApplication());
        wheel.setProgress(0.4f);
        ProgressWheel copy = restored(wheel);
        // Delta 0: a float written and read back is unchanged, so an exact match is expected.
        assertEquals(0.4f, copy.getProgress(), 0f);
        assertFalse(copy.isSpinning());
        // spin keeps the earlier progress, so the copy must restore both the flag and 0.4.
        wheel.spin();
        copy = restored(wheel);
        assertTrue(copy.isSpinning());
        assertEquals(0.4f, copy.getProgress(), 0f);
    }
}
