/*
 * Wraps the fragment_sub_category layout, a RelativeLayout root holding an included connection
 * area and a CustomRecyclerView, as typed references. The inflate overloads inflate and then call
 * bind, and bind can also be given an existing view. The included area is exposed through its own
 * nested binding rather than as a plain view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.CustomRecyclerView;

public final class FragmentSubCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding for the included layout, so callers reach that layout's children through
     * this object.
     */
    @NonNull
    public final IncludeNoInternetBinding connectionContainer;

    @NonNull
    public final CustomRecyclerView subCategoryRecyclerView;

    private FragmentSubCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeNoInternetBinding connectionContainer,
            @NonNull CustomRecyclerView subCategoryRecyclerView) {
        this.rootView = rootView;
        this.connectionContainer = connectionContainer;
        this.subCategoryRecyclerView = subCategoryRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. The parent is passed only so layout params
        // are built for it, and attaching happens below when requested.
        View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the most recent id searched for, so leaving this block early lets the
        // code after it name the missing view.
        missingId: {
            id = R.id.connectionContainer;
            View connectionContainer = ViewBindings.findChildViewById(rootView, id);
            // A missing container skips this branch instead of breaking. Execution falls out of
            // the block with id still set to connectionContainer and ends in the same exception.
            if (connectionContainer != null) {
                IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);
                id = R.id.subCategoryRecyclerView;
                CustomRecyclerView subCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (subCategoryRecyclerView == null) {
                    break missingId;
                }
                // The cast requires a RelativeLayout root. Another root type throws
                // ClassCastException here.
                return new FragmentSubCategoryBinding((RelativeLayout) rootView,
                        binding_connectionContainer, subCategoryRecyclerView);
            }
        }
        // Reached after either failed lookup. It reports connectionContainer or
        // subCategoryRecyclerView by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
