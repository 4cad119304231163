package com.synera.android.ui;

import android.content.Context;

/**
 * {@link MarginDecoration} with a 10dp gap around every item.
 */
public class MarginDecorationMargin10 extends MarginDecoration {

    public MarginDecorationMargin10(Context context) {
        // At density 3 this is 30px on each side.
        super(context, 10);
    }
}
