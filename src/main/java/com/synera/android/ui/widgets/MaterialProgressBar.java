/*
 * Installs a MaterialProgressDrawable unless the layout already supplied a drawable, and runs its
 * animation only while attached and shown, stopping it otherwise. Colours set through
 * setColorSchemeResources are resolved once and kept, so they also reach any drawable set later.
 */
package com.synera.android.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * Circular progress view: shows a {@link MaterialProgressDrawable} and keeps it spinning while the
 * view is shown.
 */
public class MaterialProgressBar extends AppCompatImageView {

    /**
     * Resolved colour values; null until setColorSchemeResources, and until then drawables keep
     * their own colours.
     */
    private int[] mColors;

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawable given by the layout's attributes is kept; only an empty view gets the
        // spinner.
        if (getDrawable() == null) {
            setImageDrawable(new MaterialProgressDrawable(context, this));
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        // Each resource id is resolved through the view's context. Empty arguments give an empty
        // array, which the drawable ignores.
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        mColors = colors;
        applyColors(getDrawable());
    }

    public void setCircleBackgroundEnabled(boolean enabled) {
        if (enabled) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(0xFFFAFAFA);
            setBackground(circle);
        } else {
            setBackground(null);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        // Stops the outgoing drawable so its animation does not keep running after it is replaced.
        if (old instanceof Animatable && old != drawable) {
            ((Animatable) old).stop();
        }
        super.setImageDrawable(drawable);
        applyColors(drawable);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void applyColors(Drawable drawable) {
        if (mColors != null && drawable instanceof MaterialProgressDrawable) {
            ((MaterialProgressDrawable) drawable).setColorSchemeColors(mColors);
        }
    }

    private void updateAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof Animatable)) {
            return;
        }
        // isShown needs this view and every ancestor to be visible, and onVisibilityChanged also
        // fires for ancestors, so hiding a parent stops the spinner too.
        if (isAttachedToWindow() && isShown()) {
            ((Animatable) drawable).start();
        } else {
            ((Animatable) drawable).stop();
        }
    }
}
