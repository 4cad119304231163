/*
 * Wraps one inflated list item layout and holds direct references to its root RelativeLayout and
 * fifteen of its child views, so callers avoid repeated id lookups. Callers can go through either
 * inflate overload, which inflates the layout and hands the new root to bind, or they can call
 * bind on a root they already have. bind resolves the fifteen children in a fixed order and stops
 * at the first one it cannot find, throwing with that view's resource name. If all are found, it
 * passes them with the root to the private constructor, so every field points into the tree
 * returned by getRoot.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

/**
 * A view binding implementation for the list_item_return_reason_order layout file.
 */
public final class ListItemReturnReasonOrderBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; typed RelativeLayout because bind casts the root
     * to that class before constructing.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and set once by the constructor, and bind never passes null, so
     * callers can use these without null checks.
     */
    @NonNull
    public final WrapContentDraweeView imgProduct;

    @NonNull
    public final TextView improperImageTextView;

    @NonNull
    public final RippleView improperProductImageCaptureRippleView;

    @NonNull
    public final RelativeLayout improperProductImageLayout;

    @NonNull
    public final RippleView improperProductImageUploadRippleView;

    @NonNull
    public final WrapContentDraweeView improperProductImageView;

    /**
     * This class sets no adapter, listener or content on either spinner or on any other view; it
     * only stores the references.
     */
    @NonNull
    public final Spinner orderCancelReasonSpinner;

    @NonNull
    public final TextView orderCancelReasonTextView;

    @NonNull
    public final RelativeLayout productRL;

    @NonNull
    public final RelativeLayout returnQuantityLayout;

    @NonNull
    public final Spinner returnQuantitySpinner;

    @NonNull
    public final TextView returnQuantityTextView;

    @NonNull
    public final RelativeLayout returnReasonLayout;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTotal;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ListItemReturnReasonOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull WrapContentDraweeView imgProduct,
            @NonNull TextView improperImageTextView,
            @NonNull RippleView improperProductImageCaptureRippleView,
            @NonNull RelativeLayout improperProductImageLayout,
            @NonNull RippleView improperProductImageUploadRippleView,
            @NonNull WrapContentDraweeView improperProductImageView,
            @NonNull Spinner orderCancelReasonSpinner,
            @NonNull TextView orderCancelReasonTextView, @NonNull RelativeLayout productRL,
            @NonNull RelativeLayout returnQuantityLayout, @NonNull Spinner returnQuantitySpinner,
            @NonNull TextView returnQuantityTextView, @NonNull RelativeLayout returnReasonLayout,
            @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
        // Plain assignments: no view is modified, measured or attached here.
        this.rootView = rootView;
        this.imgProduct = imgProduct;
        this.improperImageTextView = improperImageTextView;
        this.improperProductImageCaptureRippleView = improperProductImageCaptureRippleView;
        this.improperProductImageLayout = improperProductImageLayout;
        this.improperProductImageUploadRippleView = improperProductImageUploadRippleView;
        this.improperProductImageView = improperProductImageView;
        this.orderCancelReasonSpinner = orderCancelReasonSpinner;
        this.orderCancelReasonTextView = orderCancelReasonTextView;
        this.productRL = productRL;
        this.returnQuantityLayout = returnQuantityLayout;
        this.returnQuantitySpinner = returnQuantitySpinner;
        this.returnQuantityTextView = returnQuantityTextView;
        this.returnReasonLayout = returnReasonLayout;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view object passed to bind, the tree that contains every bound field.
        return rootView;
    }

    @NonNull
    public static ListItemReturnReasonOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without a parent's layout
        // parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemReturnReasonOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, even with a parent: the parent only supplies layout
        // parameters for the root. Attaching happens separately below so that inflate returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.list_item_return_reason_order, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // Binding the freshly inflated root means a layout whose ids no longer match this class
        // fails right here, naming the missing id.
        return bind(root);
    }

    /**
     * Any view is accepted, but after all fifteen lookups succeed the root is cast to
     * RelativeLayout, which throws ClassCastException for another root type.
     */
    @NonNull
    public static ListItemReturnReasonOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Success returns from inside this labeled block, so the code after it is reached only
        // through a break, with id still holding the lookup that failed.
        missingId: {
            // The lookup order decides which id is reported when several are missing: if both
            // productRL and txtTotal are absent, the message names productRL because its check
            // runs first.
            id = R.id.imgProduct;
            // The result type is inferred from the variable, so a view with this id but an
            // incompatible class fails with ClassCastException rather than this method's message.
            WrapContentDraweeView imgProduct = ViewBindings.findChildViewById(rootView, id);
            if (imgProduct == null) {
                break missingId;
            }

            id = R.id.improperImageTextView;
            TextView improperImageTextView = ViewBindings.findChildViewById(rootView, id);
            if (improperImageTextView == null) {
                break missingId;
            }

            id = R.id.improperProductImageCaptureRippleView;
            RippleView improperProductImageCaptureRippleView = ViewBindings.findChildViewById(rootView, id);
            if (improperProductImageCaptureRippleView == null) {
                break missingId;
            }

            id = R.id.improperProductImageLayout;
            RelativeLayout improperProductImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (improperProductImageLayout == null) {
                break missingId;
            }

            id = R.id.improperProductImageUploadRippleView;
            RippleView improperProductImageUploadRippleView = ViewBindings.findChildViewById(rootView, id);
            if (improperProductImageUploadRippleView == null) {
                break missingId;
            }

            id = R.id.improperProductImageView;
            WrapContentDraweeView improperProductImageView = ViewBindings.findChildViewById(rootView, id);
            if (improperProductImageView == null) {
                break missingId;
            }

            id = R.id.orderCancelReasonSpinner;
            Spinner orderCancelReasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (orderCancelReasonSpinner == null) {
                break missingId;
            }

            id = R.id.orderCancelReasonTextView;
            TextView orderCancelReasonTextView = ViewBindings.findChildViewById(rootView, id);
            if (orderCancelReasonTextView == null) {
                break missingId;
            }

            id = R.id.productRL;
            RelativeLayout productRL = ViewBindings.findChildViewById(rootView, id);
            if (productRL == null) {
                break missingId;
            }

            id = R.id.returnQuantityLayout;
            RelativeLayout returnQuantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnQuantityLayout == null) {
                break missingId;
            }

            id = R.id.returnQuantitySpinner;
            Spinner returnQuantitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (returnQuantitySpinner == null) {
                break missingId;
            }

            id = R.id.returnQuantityTextView;
            TextView returnQuantityTextView = ViewBindings.findChildViewById(rootView, id);
            if (returnQuantityTextView == null) {
                break missingId;
            }

            id = R.id.returnReasonLayout;
            RelativeLayout returnReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnReasonLayout == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            // The constructor is reached only when all fifteen lookups returned non-null views; no
            // partly filled binding is ever created.
            return new ListItemReturnReasonOrderBinding((RelativeLayout) rootView, imgProduct,
                    improperImageTextView, improperProductImageCaptureRippleView,
                    improperProductImageLayout, improperProductImageUploadRippleView,
                    improperProductImageView, orderCancelReasonSpinner, orderCancelReasonTextView,
                    productRL, returnQuantityLayout, returnQuantitySpinner, returnQuantityTextView,
                    returnReasonLayout, txtTitle, txtTotal);
        }
        // Converts the numeric id of the failed lookup into its full resource name, in the
        // package:id/entry form, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException with that name appended to the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
