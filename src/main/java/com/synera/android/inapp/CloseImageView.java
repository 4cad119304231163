/*
 * Draws a round close button itself rather than from an image. The constructor fixes the size from
 * the screen density, onMeasure reports that size whatever the parent allows, and onDraw paints a
 * disc with two diagonal strokes.
 */
package com.synera.android.inapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Round close button (a white cross on a dark disc), 40dp across, for the in-app message card.
 */
public class CloseImageView extends View {

    private static final int SIZE_DP = 40;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSize;

    public CloseImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels; for example, 40 at density 2.75 is 110 px.
        mSize = Math.round(SIZE_DP * density);
        mCirclePaint.setColor(0xCC000000);
        mCrossPaint.setColor(0xFFFFFFFF);
        mCrossPaint.setStrokeWidth(2 * density);
        mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        setClickable(true);
        setContentDescription("Close");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float c = mSize / 2f;
        canvas.drawCircle(c, c, c, mCirclePaint);
        // Each arm reaches a sixth of the size from the centre, so at 110 px the cross spans from
        // about 36.7 to 73.3 on each axis.
        float arm = mSize / 6f;
        canvas.drawLine(c - arm, c - arm, c + arm, c + arm, mCrossPaint);
        canvas.drawLine(c + arm, c - arm, c - arm, c + arm, mCrossPaint);
    }
}
