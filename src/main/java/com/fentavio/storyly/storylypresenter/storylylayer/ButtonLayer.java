package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A button layer of a story; a click hands the button's action URL to onActionClick.
 */
public class ButtonLayer extends FrameLayout {

    private final Function1<String, Unit> mOnActionClick;

    public ButtonLayer(Context context, Function1<String, Unit> onActionClick) {
        super(context);
        mOnActionClick = onActionClick;
    }

    /**
     * Passes the URL to the callback as given; null or empty URLs are not filtered here.
     */
    public static void onButtonClick(ButtonLayer layer, String actionUrl) {
        layer.mOnActionClick.invoke(actionUrl);
    }
}
