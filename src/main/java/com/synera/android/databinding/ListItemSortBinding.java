/*
 * Binds a sort option row: the root RelativeLayout, a RippleView and a TextView. inflate creates
 * the tree and hands its root to bind. bind looks up both children in order and throws, naming the
 * first missing id, or else returns the holder with the fields set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * A view binding implementation for the list_item_sort layout file.
 */
public final class ListItemSortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Obtained from the RippleView library type; bind's lookup fails with ClassCastException if
     * the view with this id is of another class.
     */
    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final TextView sortOptionTextView;

    private ListItemSortBinding(@NonNull RelativeLayout rootView, @NonNull RippleView rippleView,
            @NonNull TextView sortOptionTextView) {
        this.rootView = rootView;
        this.rippleView = rippleView;
        this.sortOptionTextView = sortOptionTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens below so that the row
        // root, not the parent, is returned.
        View root = inflater.inflate(R.layout.list_item_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSortBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // rippleView is checked first, so if both views are absent, the message names
            // rippleView.
            id = R.id.rippleView;
            RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
            if (rippleView == null) {
                break missingId;
            }

            id = R.id.sortOptionTextView;
            TextView sortOptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (sortOptionTextView == null) {
                break missingId;
            }

            // Only reached when both lookups succeeded; the root must be a RelativeLayout for this
            // cast.
            return new ListItemSortBinding((RelativeLayout) rootView, rippleView, sortOptionTextView);
        }
        // Converts the failed id to its full resource name and throws, so no binding with a null
        // field can exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
