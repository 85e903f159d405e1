/*
 * Custom view that draws a faint full ring with a coloured arc on top. In fixed mode the arc runs
 * clockwise from twelve o'clock for progress times 360 degrees. In spinning mode a quarter arc
 * moves 6 degrees each frame. setProgress and spin switch the mode and request a redraw, and while
 * spinning onDraw schedules its own next frame. Progress and mode survive a saved instance state,
 * but the spin angle does not.
 */
package com.zenrotor.huounion.sdk.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A wheel that shows its progress (0 to 1) as an arc, or turns an arc while it spins.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private boolean spinning;
    private float spinAngle;

    public ProgressWheel(Context context) {
        super(context);
        rimPaint.setStyle(Paint.Style.STROKE);
        // This width is also the inset used in onDraw, keeping the stroke inside the view's edges.
        rimPaint.setStrokeWidth(8);
        rimPaint.setColor(0x33000000);
        // Copies style and width from the rim, so only the colour differs; the rim's alpha byte
        // 0x33 makes it about 20% opaque black.
        barPaint.set(rimPaint);
        barPaint.setColor(0xFF2196F3);
    }

    /** Shows a fixed progress, which stops the spinning. */
    public void setProgress(float progress) {
        // Clamps to 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0, and always leaves spin mode.
        this.progress = Math.max(0, Math.min(1, progress));
        spinning = false;
        invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by the full width leaves room on every
        // side.
        float pad = barPaint.getStrokeWidth();
        bounds.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        if (spinning) {
            // Quarter arc starting 90 degrees behind spinAngle; at spinAngle 0 it covers -90 to 0,
            // twelve to three o'clock.
            canvas.drawArc(bounds, spinAngle - 90, 90, false, barPaint);
            // Wraps at 360, so 354 + 6 gives 0, and sixty frames make one turn.
            spinAngle = (spinAngle + 6) % 360;
            // Asks for the next frame, so the spin continues until setProgress clears spinning.
            postInvalidateOnAnimation();
        } else {
            // Starts at -90 (twelve o'clock) and sweeps clockwise, so progress 0.25 draws a
            // 90-degree arc to three o'clock.
            canvas.drawArc(bounds, -90, progress * 360, false, barPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // spinAngle is not saved; a restored wheel keeps whatever angle it already had, which is 0
        // for a new view.
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.progress = progress;
        state.spinning = spinning;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state saved by onSaveInstanceState; any other Parcelable type throws
        // ClassCastException here.
        WheelSavedState saved = (WheelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        progress = saved.progress;
        spinning = saved.spinning;
        invalidate();
    }

    public static class WheelSavedState extends BaseSavedState {

        public static final Parcelable.Creator<WheelSavedState> CREATOR = new WheelSavedStateCreator();
        float progress;
        boolean spinning;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        WheelSavedState(Parcel in) {
            super(in);
            progress = in.readFloat();
            // Reads in the same order writeToParcel writes, after the superclass's data; changing
            // one order without the other mixes up the fields.
            spinning = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(progress);
            // The boolean travels as 1 or 0, matching readInt() != 0 above.
            out.writeInt(spinning ? 1 : 0);
        }
    }
}
