package com.synera.android.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.fragment.app.FragmentActivity;

public class DimensionUtil {

    public static int getScreenWidth() {
        // System resources describe the whole display, not this app's window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** dp to pixels on the context's display. */
    public static int getScaledPixels(int dp, Context context) {
        // The cast truncates, so a result of 1.5 px becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Height of a card in the two-column product grid: a 2:3 image over the half screen width,
     * plus the title and price lines below it.
     */
    public static double calculateGridHeight(FragmentActivity activity) {
        // Example: a screen 1080 px wide gives 540 px columns and an 810 px image, plus 90 dp for
        // the text.
        int columnWidth = activity.getResources().getDisplayMetrics().widthPixels / 2;
        return columnWidth * 1.5 + getScaledPixels(90, activity);
    }
}
