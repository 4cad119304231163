// Stand-in for Stripe: the multi-line card widget (empty; no card data is taken here).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CardMultilineWidget extends LinearLayout {
    public CardMultilineWidget(Context context) {
        super(context);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Focus-change body of a card field. */
    public static void g(CardMultilineWidget widget, View view, boolean hasFocus) {
    }
}
