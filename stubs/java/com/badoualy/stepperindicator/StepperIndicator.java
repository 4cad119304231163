// Stand-in for StepperIndicator: numbered step circles joined by lines, following a ViewPager.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StepperIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStepCount = 2;
    private int mCurrent;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    /**
     * Attributes from the layout are passed on to View but never read, so a step count or colours
     * set in XML are ignored. The real StepperIndicator reads its styled attributes.
     */
    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStepCount(int stepCount) {
        mStepCount = Math.max(1, stepCount);
        invalidate();
    }

    public void setCurrentStep(int step) {
        mCurrent = step;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() != null) setStepCount(pager.getAdapter().getCount());
        setCurrentStep(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentStep(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 3f;
        float cy = getHeight() / 2f;
        float step = mStepCount > 1 ? (getWidth() - 2 * radius) / (mStepCount - 1) : 0;
        for (int i = 0; i < mStepCount; i++) {
            float cx = mStepCount > 1 ? radius + i * step : getWidth() / 2f;
            mPaint.setColor(i <= mCurrent ? Color.DKGRAY : Color.LTGRAY);
            if (i > 0) canvas.drawLine(cx - step + radius, cy, cx - radius, cy, mPaint);
            canvas.drawCircle(cx, cy, radius, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
