/*
 * Draws a white bar whose width is the played share of the view's width. onTimeUpdated turns
 * played time over duration into a fraction capped at 1 and asks for a redraw.
 */
package com.fentavio.storyly.storylypresenter.storylyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One story's progress bar in the header; the header's animator reports the played time.
 */
public class StoryProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public StoryProgressView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
    }

    public void onTimeUpdated(long currentPlayTime, long duration) {
        // A duration of zero or less gives 0 and avoids dividing by zero. For example, 1500 of
        // 3000 ms gives 0.5, and 4000 gives 1.
        mProgress = duration > 0 ? Math.min(1f, (float) currentPlayTime / duration) : 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills from the left edge; a width of 200 px at progress 0.5 draws 100 px.
        canvas.drawRect(0, 0, getWidth() * mProgress, getHeight(), mPaint);
    }
}
