/*
 * Passes each collapsed group position of an expandable list straight to a static
 * StitchingWorksDialogFragment method. It keeps no state.
 */
package com.synera.android.ui.fragments;

import android.widget.ExpandableListView;

public final class GroupCollapseDelegate implements ExpandableListView.OnGroupCollapseListener {

    @Override
    public final void onGroupCollapse(int groupPosition) {
        StitchingWorksDialogFragment.ignoreGroupEvent(groupPosition);
    }
}
