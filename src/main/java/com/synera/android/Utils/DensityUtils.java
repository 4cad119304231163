/*
 * Converts dp to pixels with the application's display metrics, and resolves the theme's action
 * bar height in pixels.
 */
package com.synera.android.Utils;

import android.app.Activity;
import android.util.TypedValue;

import com.synera.android.Synera;

public class DensityUtils {

    public static int getPxFromDp(float dp) {
        // The result is truncated by the int cast, e.g. 56 dp at density 1.5 gives 84 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Synera.getAppContext().getResources().getDisplayMetrics());
    }

    public static double getToolbarHeight(Activity context){
        int value;
        TypedValue tv = new TypedValue();
        // When the theme does not resolve the action bar size attribute, 56 dp converted to pixels
        // is used instead.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            value = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            value = getPxFromDp(56); // Default
        }
        return value;
    }

    public int getDensity(){
        return Synera.getAppContext().getResources().getDisplayMetrics().densityDpi;
    }
}
