/*
 * A ValueAnimator runs progress from 0 to 1 over each 1332 ms cycle, repeating forever, and every
 * update redraws. draw turns progress into the arc's start angle and length, and each repeat moves
 * the paint to the next colour of the scheme.
 */
package com.synera.android.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate material spinner: an arc that grows, shrinks and turns, in the colours of the
 * scheme (cycled per turn).
 */
public class MaterialProgressDrawable extends Drawable implements Animatable {

    private static final long DURATION = 1332;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcBounds = new RectF();
    private final View mParent;
    private final ValueAnimator mAnimator;
    /**
     * One black entry by default, so colour cycling has a non-empty array before any scheme is
     * set.
     */
    private int[] mColors = {0xFF000000};
    private int mColorIndex;
    private float mProgress;

    public MaterialProgressDrawable(Context context, View parent) {
        mParent = parent;
        float density = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 3 dp stroke in pixels, for example 9 px at density 3.
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(mColors[0]);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // Wraps around the scheme: with three colours the index goes 0, 1, 2, 0.
                mColorIndex = (mColorIndex + 1) % mColors.length;
                mPaint.setColor(mColors[mColorIndex]);
            }
        });
    }

    public void setColorSchemeColors(int... colors) {
        // A null or empty argument keeps the current scheme, so mColors never becomes empty and
        // the modulo above never divides by zero.
        if (colors == null || colors.length == 0) {
            return;
        }
        mColors = colors;
        mColorIndex = 0;
        mPaint.setColor(colors[0]);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the stroke keeps the rounded line inside the bounds, plus 15% of the width. For
        // example, 100 px wide with a 9 px stroke gives 4.5 + 15 = 19.5 px on each side.
        float inset = mPaint.getStrokeWidth() / 2 + bounds.width() * 0.15f;
        mArcBounds.set(bounds);
        mArcBounds.inset(inset, inset);
        // The sweep grows from 20 degrees at progress 0 to 270 at 0.5, then shrinks back to 20 at
        // 1.
        float sweep = 20 + 250 * (mProgress < 0.5f ? mProgress * 2 : (1 - mProgress) * 2);
        // The start turns 720 degrees per cycle from the top (-90). For example, progress 0.25
        // gives start 90 and sweep 145.
        float start = 360 * mProgress * 2 - 90;
        canvas.drawArc(mArcBounds, start, sweep, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Guarded so repeated start calls from the view do not restart a cycle midway.
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
        // Resetting progress makes a stopped drawable show the short starting arc at the top; the
        // colour index is left as it was.
        mProgress = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    /** The view the spinner was made for. */
    public View getParent() {
        return mParent;
    }
}
