/*
 * Click listener whose onClick only reads the shared StoryGroupResponse.selectedIndex value into a
 * local.
 */
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedIndex = StoryGroupResponse.selectedIndex;
    }
}
