/*
 * Image view that fills its padded bounds and crops only at the bottom and the sides. Images
 * loaded through the Fresco hierarchy use a focus crop with a top-centre focus point. Drawables
 * set directly get a matrix that updateMatrix recomputes after every frame change or new drawable.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Image view that fills its bounds keeping the top edge of the image in view (cropping only at
 * the bottom and the sides): through the Fresco hierarchy for setImageURI, and through the image
 * matrix for drawables set directly (Glide).
 */
public class TopCropImageView extends WrapContentDraweeView {

    public TopCropImageView(Context context) {
        super(context);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * MATRIX is what lets updateMatrix apply; the focus point (0.5, 0) centres the image
     * horizontally and pins it to the top.
     */
    private void init() {
        setScaleType(ScaleType.MATRIX);
        if (hasHierarchy()) {
            getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
            getHierarchy().setActualImageFocusPoint(new PointF(0.5f, 0f));
        }
    }

    /**
     * The scale depends on the view's size, so the matrix is rebuilt after each layout pass.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    /**
     * The scale is the larger of the two axis ratios, so the image covers both axes; the x offset
     * centres it and y stays 0. For a 300x400 view and a 200x100 drawable the scale is max(1.5, 4)
     * = 4, the image becomes 800x400, and it shifts by (300 - 800) / 2 = -250, cropping 250 px
     * from each side.
     */
    private void updateMatrix() {
        Drawable drawable = getDrawable();
        // Once the caller picks another scale type, the matrix is left untouched.
        if (drawable == null || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // Before the first layout the sizes are 0, and a drawable without intrinsic size reports
        // -1; in both cases the old matrix is kept.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        float scale = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0);
        setImageMatrix(matrix);
    }
}
