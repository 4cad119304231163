/*
 * Binds a row layout with a LinearLayout root and three children: a WrapContentDraweeView and two
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up the children in
 * order and throws, naming the first id it cannot find, or else returns the holder. No image or
 * text is loaded here; the fields only expose the views.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

/**
 * A view binding implementation for the list_item_stitching layout file.
 */
public final class ListItemStitchingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as the app's WrapContentDraweeView, so the view with this id must be of that class or
     * a subclass.
     */
    @NonNull
    public final WrapContentDraweeView answerImageView;

    @NonNull
    public final TextView answerTextView;

    @NonNull
    public final TextView questionTextView;

    /**
     * Private so the only route to an instance is bind, after all three views were found.
     */
    private ListItemStitchingBinding(@NonNull LinearLayout rootView,
            @NonNull WrapContentDraweeView answerImageView, @NonNull TextView answerTextView,
            @NonNull TextView questionTextView) {
        this.rootView = rootView;
        this.answerImageView = answerImageView;
        this.answerTextView = answerTextView;
        this.questionTextView = questionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStitchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStitchingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the row itself; a true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_item_stitching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStitchingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Order matters for the message: if answerImageView and questionTextView are both
            // missing, answerImageView is reported.
            id = R.id.answerImageView;
            WrapContentDraweeView answerImageView = ViewBindings.findChildViewById(rootView, id);
            if (answerImageView == null) {
                break missingId;
            }

            id = R.id.answerTextView;
            TextView answerTextView = ViewBindings.findChildViewById(rootView, id);
            if (answerTextView == null) {
                break missingId;
            }

            id = R.id.questionTextView;
            TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionTextView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups pass, so a wrong root class
            // surfaces as ClassCastException.
            return new ListItemStitchingBinding((LinearLayout) rootView, answerImageView,
                    answerTextView, questionTextView);
        }
        // Uses the id left by the failed lookup to build a readable package:id/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
