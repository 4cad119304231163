/*
 * Single shared instance of a click listener that does nothing when clicked.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {

    public static final NoopClickListener instance = new NoopClickListener();

    @Override
    public final void onClick(View view) {
    }
}
