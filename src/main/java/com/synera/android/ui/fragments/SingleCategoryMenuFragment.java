package com.synera.android.ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Names the back-stack entry under which the category tab opens a menu with one column.
 */
public class SingleCategoryMenuFragment extends Fragment {

    /**
     * The tag string equals the simple class name. Renaming either leaves them out of step.
     */
    public static final String sTag = "SingleCategoryMenuFragment";
}
