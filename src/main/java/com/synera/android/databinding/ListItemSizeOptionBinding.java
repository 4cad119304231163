/*
 * Binds a single-TextView layout: the root RelativeLayout and one child, addtextView. inflate
 * creates the tree and passes its root to bind, which either returns the holder or throws naming
 * the missing id.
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

import com.synera.android.R;

/**
 * A view binding implementation for the list_item_size_option layout file.
 */
public final class ListItemSizeOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child view bound; the field name is used as-is for the layout id.
     */
    @NonNull
    public final TextView addtextView;

    private ListItemSizeOptionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addtextView) {
        this.rootView = rootView;
        this.addtextView = addtextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSizeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSizeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView below attaches only when asked, and then needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.list_item_size_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSizeOptionBinding bind(@NonNull View rootView) {
        // With one lookup, id can only hold addtextView when the break is taken.
        int id;
        missingId: {
            id = R.id.addtextView;
            TextView addtextView = ViewBindings.findChildViewById(rootView, id);
            if (addtextView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the lookup succeeds.
            return new ListItemSizeOptionBinding((RelativeLayout) rootView, addtextView);
        }
        // Reports the missing view by its package:id/addtextView resource name rather than its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
