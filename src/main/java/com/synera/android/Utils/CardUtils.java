/*
 * On pre-Lollipop devices only, turns off corner-overlap prevention, turns on compat padding and
 * zeroes both card elevations.
 */
package com.synera.android.Utils;

import androidx.cardview.widget.CardView;

public class CardUtils {

    public static void setPreLollipopConfig(CardView cardView) {
        if (Utils.isPreLollipop()) {
            cardView.setPreventCornerOverlap(false);
            cardView.setUseCompatPadding(true);
            cardView.setCardElevation(0);
            cardView.setMaxCardElevation(0);
        }
    }
}
