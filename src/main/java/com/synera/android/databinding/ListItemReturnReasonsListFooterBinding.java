/*
 * Binds the footer layout's root LinearLayout to seven child views: one EditText, one RadioGroup,
 * three RadioButtons and two RelativeLayouts. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks each id up in turn and throws, naming the first id it cannot
 * find, or else builds the holder. No text, checked state or listener is set here; the fields only
 * give callers direct access.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

/**
 * A view binding implementation for the list_item_return_reasons_list_footer layout file.
 */
public final class ListItemReturnReasonsListFooterBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root to LinearLayout, so a different root class
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as EditText although its name ends in TextView, so the view in the layout must be
     * an EditText or a subclass, or bind fails on the cast.
     */
    @NonNull
    public final EditText additionalNoteTextView;

    /**
     * Bound separately from the three RadioButton fields; this class does not tie the buttons to
     * this group.
     */
    @NonNull
    public final RadioGroup choiceRadioGroup;

    @NonNull
    public final RadioButton couponRadioButton;

    @NonNull
    public final RelativeLayout noteLayout;

    @NonNull
    public final RelativeLayout radioChoceRL;

    @NonNull
    public final RadioButton refundRadioButton;

    @NonNull
    public final RadioButton replacementRadioButton;

    /**
     * Only bind calls this, after confirming all seven views exist.
     */
    private ListItemReturnReasonsListFooterBinding(@NonNull LinearLayout rootView,
            @NonNull EditText additionalNoteTextView, @NonNull RadioGroup choiceRadioGroup,
            @NonNull RadioButton couponRadioButton, @NonNull RelativeLayout noteLayout,
            @NonNull RelativeLayout radioChoceRL, @NonNull RadioButton refundRadioButton,
            @NonNull RadioButton replacementRadioButton) {
        this.rootView = rootView;
        this.additionalNoteTextView = additionalNoteTextView;
        this.choiceRadioGroup = choiceRadioGroup;
        this.couponRadioButton = couponRadioButton;
        this.noteLayout = noteLayout;
        this.radioChoceRL = radioChoceRL;
        this.refundRadioButton = refundRadioButton;
        this.replacementRadioButton = replacementRadioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemReturnReasonsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and without a parent's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReturnReasonsListFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout parameters; attaching is done by
        // addView below, so the returned view is always the footer root.
        View root = inflater.inflate(R.layout.list_item_return_reasons_list_footer, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here on the addView call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemReturnReasonsListFooterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Success returns from inside this block; a break leaves it with id set to the view that
        // was not found.
        missingId: {
            id = R.id.additionalNoteTextView;
            EditText additionalNoteTextView = ViewBindings.findChildViewById(rootView, id);
            if (additionalNoteTextView == null) {
                break missingId;
            }

            id = R.id.choiceRadioGroup;
            RadioGroup choiceRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceRadioGroup == null) {
                break missingId;
            }

            id = R.id.couponRadioButton;
            RadioButton couponRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (couponRadioButton == null) {
                break missingId;
            }

            id = R.id.noteLayout;
            RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = R.id.radioChoceRL;
            RelativeLayout radioChoceRL = ViewBindings.findChildViewById(rootView, id);
            if (radioChoceRL == null) {
                break missingId;
            }

            id = R.id.refundRadioButton;
            RadioButton refundRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (refundRadioButton == null) {
                break missingId;
            }

            id = R.id.replacementRadioButton;
            RadioButton replacementRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (replacementRadioButton == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast happens here, after the id
            // checks.
            return new ListItemReturnReasonsListFooterBinding((LinearLayout) rootView,
                    additionalNoteTextView, choiceRadioGroup, couponRadioButton, noteLayout,
                    radioChoceRL, refundRadioButton, replacementRadioButton);
        }
        // The id is turned into its package:id/entry resource name, so the exception names the
        // first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
