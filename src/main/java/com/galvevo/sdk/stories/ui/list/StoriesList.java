package com.galvevo.sdk.stories.ui.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The GalveVo stories rail placed in the home layout. It stays empty until stories are loaded
 * from the GalveVo service.
 */
public class StoriesList extends FrameLayout {

    public StoriesList(Context context) {
        super(context);
    }

    public StoriesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoriesList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
