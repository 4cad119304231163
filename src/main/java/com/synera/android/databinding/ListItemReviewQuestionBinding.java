/*
 * Binds a question row layout: the root RelativeLayout plus a header RelativeLayout, a CheckBox, a
 * nested RecyclerView and a TextView. inflate creates the tree and hands its root to bind. bind
 * finds the four children in order and builds the holder, or throws naming the first id it cannot
 * find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

/**
 * A view binding implementation for the list_item_review_question layout file.
 */
public final class ListItemReviewQuestionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to RelativeLayout, so other root classes throw
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CheckBox itemCheckbox;

    /**
     * Bound with no adapter or layout manager; whatever fills this nested list must set them on
     * the field.
     */
    @NonNull
    public final RecyclerView itemChildRecyclerView;

    @NonNull
    public final TextView itemQuestion;

    private ListItemReviewQuestionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headerLayout, @NonNull CheckBox itemCheckbox,
            @NonNull RecyclerView itemChildRecyclerView, @NonNull TextView itemQuestion) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.itemCheckbox = itemCheckbox;
        this.itemChildRecyclerView = itemChildRecyclerView;
        this.itemQuestion = itemQuestion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root keeps no parent layout parameters and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; if attachToParent is true, addView below does it and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_review_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemReviewQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Layout ids here use snake_case and map to the camelCase fields, e.g. header_layout
            // binds headerLayout.
            id = R.id.header_layout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.item_checkbox;
            CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckbox == null) {
                break missingId;
            }

            id = R.id.item_child_recycler_view;
            RecyclerView itemChildRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemChildRecyclerView == null) {
                break missingId;
            }

            id = R.id.item_question;
            TextView itemQuestion = ViewBindings.findChildViewById(rootView, id);
            if (itemQuestion == null) {
                break missingId;
            }

            // Built only after all four lookups return non-null views, so no field is ever null.
            return new ListItemReviewQuestionBinding((RelativeLayout) rootView, headerLayout,
                    itemCheckbox, itemChildRecyclerView, itemQuestion);
        }
        // The failed id becomes its package:id/entry name, for example item_question when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
