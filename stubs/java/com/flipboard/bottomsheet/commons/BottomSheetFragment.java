// Stand-in for flipboard BottomSheet commons: a fragment shown as a sheet inside a BottomSheetLayout.
package com.flipboard.bottomsheet.commons;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetFragment extends Fragment {
    public void show(FragmentManager manager, int bottomSheetLayoutId) {
        manager.beginTransaction().add(bottomSheetLayoutId, this, String.valueOf(bottomSheetLayoutId)).commit();
    }

    public void dismiss() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
