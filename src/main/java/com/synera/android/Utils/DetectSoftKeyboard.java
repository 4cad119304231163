/*
 * A LinearLayout that guesses on each measure pass whether the soft keyboard is open, by comparing
 * its proposed height with the screen height less the status bar, and reports the guess to a
 * listener. The listener is called on every measure, not only when the state changes, and never
 * when none is set.
 */
package com.synera.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DetectSoftKeyboard extends LinearLayout {

    private Listener listener;

    public DetectSoftKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int proposedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // The view must be inflated with an Activity as its context, otherwise this cast throws.
        final Activity activity = (Activity) getContext();
        final Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int statusBarHeight = rect.top;
        final int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // E.g. a 1920 px screen with a 72 px status bar and a proposed height of 1000 gives 848,
        // well over 128, so the keyboard is reported as shown.
        final int diff = (screenHeight - statusBarHeight) - proposedHeight;

        if (listener != null) {
            listener.onSoftKeyboardShown(diff > 128); // assume all soft keyboards are at least 128 pixels high
        }
        // Runs after the check, so the listener sees the size being proposed, not the measured
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Listener for soft keyboard show and hide events.
     */
    public interface Listener {
        public abstract void onSoftKeyboardShown(boolean isShowing);
    }

    /**
     * @param listener The {@link DetectSoftKeyboard.Listener} to use.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
