/*
 * Sends a click to StoryGroupResponse.handleSecondaryClick when the code fixed at construction is
 * 0, and otherwise to CartWidget.onCheckoutClicked with the clicked view. The stored target is
 * cast to that handler's type, so a mismatched pair throws ClassCastException on click.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

import com.synera.android.ui.widgets.home.CartWidget;

public final class WidgetClickListener implements View.OnClickListener {
    // selects which handler receives the click
    public final int type;
    public final Object target;

    public WidgetClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StoryGroupResponse.handleSecondaryClick((StoryGroupResponse) this.target);
                return;
            default:
                CartWidget.onCheckoutClicked((CartWidget) this.target, view);
                return;
        }
    }
}
