/*
 * Wraps the fragment_stored_card layout, a screen built from a header with a back button, amount
 * and payment texts, a stored-card list area and two ripple buttons, as a set of typed view
 * references. The inflate overloads inflate the layout and then call bind. bind can also be called
 * directly on a view inflated elsewhere. bind checks eleven required children in a fixed order and
 * fills one final field per child, so a returned binding never holds a null view. The first child
 * it cannot find makes bind throw, naming that child's resource id.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentStoredCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RelativeLayout backBtnLayout;

    @NonNull
    public final TextView deleteStoredcardHintTextview;

    /**
     * RippleView comes from an outside library, so this button is found and typed like any
     * platform widget; no click handling is attached here.
     */
    @NonNull
    public final RippleView getSavedCardButton;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView noCardFoundTextView;

    @NonNull
    public final TextView paymentOptionsHead;

    @NonNull
    public final LinearLayout storedListLayout;

    @NonNull
    public final TextView totalPayment;

    @NonNull
    public final RippleView useNewCardButton;

    /**
     * Private so the only way to build an instance is through bind, which passes the already
     * checked, non-null views in a fixed positional order. Adding a view means keeping this
     * parameter list and the call in bind in the same order.
     */
    private FragmentStoredCardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout amountLayout, @NonNull ImageView backBtn,
            @NonNull RelativeLayout backBtnLayout, @NonNull TextView deleteStoredcardHintTextview,
            @NonNull RippleView getSavedCardButton, @NonNull TextView headerText,
            @NonNull TextView noCardFoundTextView, @NonNull TextView paymentOptionsHead,
            @NonNull LinearLayout storedListLayout, @NonNull TextView totalPayment,
            @NonNull RippleView useNewCardButton) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.backBtn = backBtn;
        this.backBtnLayout = backBtnLayout;
        this.deleteStoredcardHintTextview = deleteStoredcardHintTextview;
        this.getSavedCardButton = getSavedCardButton;
        this.headerText = headerText;
        this.noCardFoundTextView = noCardFoundTextView;
        this.paymentOptionsHead = paymentOptionsHead;
        this.storedListLayout = storedListLayout;
        this.totalPayment = totalPayment;
        this.useNewCardButton = useNewCardButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoredCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no container. The root is neither attached nor given
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoredCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Attaching, when requested, happens in the
        // next step through addView. The parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_stored_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoredCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed check leave with a single break. After the break, id
        // still holds the id assigned just before that failed lookup, which the code after the
        // block turns into the error message.
        missingId: {
            // Ids written in snake case in the layout map to camel-case field names, so
            // R.id.amount_layout fills amountLayout and R.id.total_payment fills totalPayment.
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.backBtnLayout;
            RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (backBtnLayout == null) {
                break missingId;
            }
            id = R.id.delete_storedcard_hint_textview;
            TextView deleteStoredcardHintTextview = ViewBindings.findChildViewById(rootView, id);
            if (deleteStoredcardHintTextview == null) {
                break missingId;
            }
            id = R.id.getSavedCardButton;
            RippleView getSavedCardButton = ViewBindings.findChildViewById(rootView, id);
            if (getSavedCardButton == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.noCardFoundTextView;
            TextView noCardFoundTextView = ViewBindings.findChildViewById(rootView, id);
            if (noCardFoundTextView == null) {
                break missingId;
            }
            id = R.id.payment_options_head;
            TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionsHead == null) {
                break missingId;
            }
            id = R.id.storedListLayout;
            LinearLayout storedListLayout = ViewBindings.findChildViewById(rootView, id);
            if (storedListLayout == null) {
                break missingId;
            }
            id = R.id.total_payment;
            TextView totalPayment = ViewBindings.findChildViewById(rootView, id);
            if (totalPayment == null) {
                break missingId;
            }
            id = R.id.useNewCardButton;
            RippleView useNewCardButton = ViewBindings.findChildViewById(rootView, id);
            if (useNewCardButton == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded. The cast requires the layout's top
            // view to be a LinearLayout, otherwise ClassCastException is thrown here.
            return new FragmentStoredCardBinding((LinearLayout) rootView, amountLayout, backBtn,
                    backBtnLayout, deleteStoredcardHintTextview, getSavedCardButton, headerText,
                    noCardFoundTextView, paymentOptionsHead, storedListLayout, totalPayment,
                    useNewCardButton);
        }
        // Runs only after a break. For example, if headerText is the first view missing, id equals
        // R.id.headerText, and the exception text ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
