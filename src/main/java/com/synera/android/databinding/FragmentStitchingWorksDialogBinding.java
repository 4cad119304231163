/*
 * Wraps the fragment_stitching_works_dialog layout so callers get typed references to its views
 * instead of looking them up by id each time. Callers either use one of the inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up each
 * required child once and stores it in a final field, so a binding holds fixed references for its
 * whole life and getRoot hands back the top view. If any required child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.AnimatedExpandableListView;

public final class FragmentStitchingWorksDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding for the included layout rather than a plain view, so that layout's
     * own children are reached through this object.
     */
    @NonNull
    public final IncludeNoInternetBinding connectionContainer;

    @NonNull
    public final ScrollView customizationScrollView;

    @NonNull
    public final LinearLayout descriptionLL;

    @NonNull
    public final AnimatedExpandableListView stitchingWorksListView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private FragmentStitchingWorksDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeNoInternetBinding connectionContainer,
            @NonNull ScrollView customizationScrollView, @NonNull LinearLayout descriptionLL,
            @NonNull AnimatedExpandableListView stitchingWorksListView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.connectionContainer = connectionContainer;
        this.customizationScrollView = customizationScrollView;
        this.descriptionLL = descriptionLL;
        this.stitchingWorksListView = stitchingWorksListView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStitchingWorksDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is left detached and gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStitchingWorksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand below. The parent is still
        // given here so the root's layout params are built for that container during inflation.
        View root = inflater.inflate(R.layout.fragment_stitching_works_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStitchingWorksDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id before searching, so when a check breaks out of this block, id
        // still names the view that was not found. Checks run in field order, so if several views
        // are missing, only the first one is reported.
        missingId: {
            id = R.id.connectionContainer;
            View connectionContainer = ViewBindings.findChildViewById(rootView, id);
            // A null container skips the whole branch instead of breaking. Control falls out of
            // the block with id still set to connectionContainer, which leads to the same
            // exception below.
            if (connectionContainer != null) {
                IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);
                id = R.id.customizationScrollView;
                ScrollView customizationScrollView = ViewBindings.findChildViewById(rootView, id);
                if (customizationScrollView == null) {
                    break missingId;
                }
                id = R.id.descriptionLL;
                LinearLayout descriptionLL = ViewBindings.findChildViewById(rootView, id);
                if (descriptionLL == null) {
                    break missingId;
                }
                id = R.id.stitchingWorksListView;
                AnimatedExpandableListView stitchingWorksListView = ViewBindings.findChildViewById(rootView, id);
                if (stitchingWorksListView == null) {
                    break missingId;
                }
                id = R.id.titleTextView;
                TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                if (titleTextView == null) {
                    break missingId;
                }
                // The cast assumes the layout's top view is a RelativeLayout. Any other root type
                // throws ClassCastException here instead of the missing-view exception.
                return new FragmentStitchingWorksDialogBinding((RelativeLayout) rootView,
                        binding_connectionContainer, customizationScrollView, descriptionLL,
                        stitchingWorksListView, titleTextView);
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // readable package:type/entry name, so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
