/*
 * Sends a view click to one of two static TabbedHomeActivity handlers: onHomeLayoutClick for
 * selector 0, onNotificationPermissionClick for every other value.
 */
package com.synera.android.ui.activities;

import android.view.View;

/**
 * Click listener for TabbedHomeActivity; the selector picks the handler that receives the click.
 */
public final class TabbedHomeClickListener implements View.OnClickListener {

    /**
     * Typed as the activity itself, so unlike the sibling dispatchers no cast happens when
     * dispatching.
     */
    public final TabbedHomeActivity target;
    public final int selector;

    public TabbedHomeClickListener(TabbedHomeActivity target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0: TabbedHomeActivity.onHomeLayoutClick(target, view); return;
            default: TabbedHomeActivity.onNotificationPermissionClick(target, view); return;
        }
    }
}
