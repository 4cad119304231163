/*
 * Shared click listener, reached through instance, whose onClick ignores every click.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
