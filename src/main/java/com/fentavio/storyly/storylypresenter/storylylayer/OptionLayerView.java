/*
 * Lets only the first option click count: handleOptionClick stores the index, marks just that
 * child selected, then calls the listener; later clicks return early.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A story layer offering options (poll, quiz); a click selects the option at its index once.
 */
public class OptionLayerView extends LinearLayout {

    public int selectedIndex = -1;
    private Function1<Integer, Unit> mOnOptionSelected = index -> Unit.INSTANCE;

    public OptionLayerView(Context context) {
        super(context);
    }

    public void setOnOptionSelected(Function1<Integer, Unit> onOptionSelected) {
        mOnOptionSelected = onOptionSelected;
    }

    public static void handleOptionClick(OptionLayerView layer, int index) {
        // -1 marks no choice yet; any stored index blocks further clicks.
        if (layer.selectedIndex != -1) {
            return;
        }
        layer.selectedIndex = index;
        // With index 1 and three children, child 1 becomes selected while children 0 and 2 are
        // unselected.
        for (int i = 0; i < layer.getChildCount(); i++) {
            layer.getChildAt(i).setSelected(i == index);
        }
        layer.mOnOptionSelected.invoke(index);
    }
}
