/*
 * Holds typed references to the views of the fragment_add_address2 layout, so callers reach each
 * view without repeating lookups. The inflate methods build the view tree from that layout
 * resource and pass its root to bind. bind looks up every required child by id, wraps the
 * connectionContainer child in its own IncludeNoInternetBinding, and hands all references to the
 * private constructor. If any id is not found, binding stops with a NullPointerException naming
 * that resource, so a returned instance has every field set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Implements ViewBinding, so getRoot gives the top view of the layout, which a fragment or
 * activity can show as its content.
 */
public final class FragmentAddAddress2Binding implements ViewBinding {

    /**
     * Root of the bound tree, kept as a RelativeLayout because bind casts the view it is given to
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and is set once by the constructor from a view that bind has
     * already checked, so a maintainer can read these fields without null checks.
     */
    @NonNull

    public final EditText Firstname;

    @NonNull

    public final LinearLayout L0;

    @NonNull

    public final LinearLayout L1;

    @NonNull

    public final EditText Lastname;

    @NonNull

    public final EditText address2EditText;

    @NonNull

    public final EditText addressEditText;

    @NonNull

    public final ScrollView addressLayoutScroll;

    @NonNull

    public final EditText cbe1;

    @NonNull

    public final RelativeLayout cbl1;

    @NonNull

    public final RippleView changeAddressRippleView;

    @NonNull

    public final EditText cityEditText;

    @NonNull

    public final RippleView clearAllRippleView;

    /**
     * Typed as a nested binding rather than a View because this id marks an included layout; its
     * own children are reached through this object.
     */
    @NonNull

    public final IncludeNoInternetBinding connectionContainer;

    @NonNull

    public final EditText country;

    @NonNull

    public final EditText dialMobileEditText;

    @NonNull

    public final EditText die1;

    @NonNull

    public final RelativeLayout dil1;

    @NonNull

    public final RelativeLayout locationRL;

    @NonNull

    public final LinearLayout locationSearchView;

    @NonNull

    public final EditText mobileEditText;

    @NonNull
    public final ImageView myLocation;

    @NonNull
    public final FrameLayout myLocationLL;

    @NonNull
    public final RippleView myLocationRippleView;

    @NonNull
    public final RippleView myLocationRippleView1;

    @NonNull
    public final TextView myLocationTextView;

    @NonNull

    public final EditText nameEditText;

    @NonNull
    public final TextView pinBillTextView;

    @NonNull

    public final EditText pinEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout r1;

    @NonNull
    public final RelativeLayout r2;

    @NonNull
    public final RelativeLayout r3;

    @NonNull

    public final RippleView saveRippleView;

    @NonNull
    public final TextView searchLocationTextView;

    @NonNull

    public final EditText state;

    /**
     * Private, so the only way to build an instance is through bind, which does the null checks;
     * this constructor only stores what it is given. The parameter order must stay in step with
     * the argument list at the end of bind, since many parameters share a type and a swap would
     * still compile.
     */
    private FragmentAddAddress2Binding(@NonNull RelativeLayout rootView,

                                       @NonNull EditText Firstname,

                                       @NonNull LinearLayout L0,

                                       @NonNull LinearLayout L1,

                                       @NonNull EditText Lastname,

                                       @NonNull EditText address2EditText,

                                       @NonNull EditText addressEditText,

                                       @NonNull ScrollView addressLayoutScroll,

                                       @NonNull EditText cbe1,

                                       @NonNull RelativeLayout cbl1,

                                       @NonNull RippleView changeAddressRippleView,

                                       @NonNull EditText cityEditText,

                                       @NonNull RippleView clearAllRippleView,

                                       @NonNull IncludeNoInternetBinding connectionContainer,

                                       @NonNull EditText country,

                                       @NonNull EditText dialMobileEditText,

                                       @NonNull EditText die1,

                                       @NonNull RelativeLayout dil1,

                                       @NonNull RelativeLayout locationRL,

                                       @NonNull LinearLayout locationSearchView,

                                       @NonNull EditText mobileEditText,
                                       @NonNull ImageView myLocation,
                                       @NonNull FrameLayout myLocationLL,
                                       @NonNull RippleView myLocationRippleView,
                                       @NonNull RippleView myLocationRippleView1,
                                       @NonNull TextView myLocationTextView,

                                       @NonNull EditText nameEditText,
                                       @NonNull TextView pinBillTextView,

                                       @NonNull EditText pinEditText,
                                       @NonNull ProgressBar progressBar,
                                       @NonNull RelativeLayout r1,
                                       @NonNull RelativeLayout r2,
                                       @NonNull RelativeLayout r3,

                                       @NonNull RippleView saveRippleView,
                                       @NonNull TextView searchLocationTextView,

                                       @NonNull EditText state) {
        // Plain assignments with no checks of their own; the @NonNull promise on every field rests
        // on the lookups in bind.
        this.rootView = rootView;
        this.Firstname = Firstname;
        this.L0 = L0;
        this.L1 = L1;
        this.Lastname = Lastname;
        this.address2EditText = address2EditText;
        this.addressEditText = addressEditText;
        this.addressLayoutScroll = addressLayoutScroll;
        this.cbe1 = cbe1;
        this.cbl1 = cbl1;
        this.changeAddressRippleView = changeAddressRippleView;
        this.cityEditText = cityEditText;
        this.clearAllRippleView = clearAllRippleView;
        this.connectionContainer = connectionContainer;
        this.country = country;
        this.dialMobileEditText = dialMobileEditText;
        this.die1 = die1;
        this.dil1 = dil1;
        this.locationRL = locationRL;
        this.locationSearchView = locationSearchView;
        this.mobileEditText = mobileEditText;
        this.myLocation = myLocation;
        this.myLocationLL = myLocationLL;
        this.myLocationRippleView = myLocationRippleView;
        this.myLocationRippleView1 = myLocationRippleView1;
        this.myLocationTextView = myLocationTextView;
        this.nameEditText = nameEditText;
        this.pinBillTextView = pinBillTextView;
        this.pinEditText = pinEditText;
        this.progressBar = progressBar;
        this.r1 = r1;
        this.r2 = r2;
        this.r3 = r3;
        this.saveRippleView = saveRippleView;
        this.searchLocationTextView = searchLocationTextView;
        this.state = state;
    }

    /**
     * Satisfies ViewBinding by returning the same view that was passed to bind, not a copy or a
     * new lookup.
     */
    @Override

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for callers with no parent: the view is inflated detached, and the caller
     * attaches it later, for example by returning it from a fragment's view callback.
     */
    @NonNull
    public static FragmentAddAddress2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not turned into params until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; if it is true, parent.addView is
     * called on that argument directly.
     */
    @NonNull
    public static FragmentAddAddress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the layout's own root instead of the parent.
        // A non-null parent is still used here to create layout params of the right type for the
        // root.
        View root = inflater.inflate(R.layout.fragment_add_address2, parent, false);
        // Attaching here, after inflation, means bind always receives the layout root itself,
        // whichever way attachToParent is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation only builds the views; bind then runs the same id checks used when wrapping an
        // existing view.
        return bind(root);
    }

    /**
     * Can be called on any view already inflated from this layout. Every child listed below is
     * required, and the given view must be a RelativeLayout for the final cast to succeed.
     */
    @NonNull
    public static FragmentAddAddress2Binding bind(@NonNull View rootView) {

        // Updated before each lookup, so when the block is left early it still holds the id that
        // failed, and the error message can name it.
        int id;
        // A labeled block stands in for a chain of nested ifs: any failed lookup breaks out to the
        // throw below, and only a run in which every lookup succeeds reaches the return.
        missingId:
        {
            id = R.id.Firstname;
            // ViewBindings.findChildViewById searches the children of rootView for the id and
            // yields null when none matches, which the check after it turns into a break.
            EditText Firstname = ViewBindings.findChildViewById(rootView, id);
            if (Firstname == null) {
                break missingId;
            }

            id = R.id.L0;
            LinearLayout L0 = ViewBindings.findChildViewById(rootView, id);
            if (L0 == null) {
                break missingId;
            }

            id = R.id.L1;
            LinearLayout L1 = ViewBindings.findChildViewById(rootView, id);
            if (L1 == null) {
                break missingId;
            }

            id = R.id.Lastname;
            EditText Lastname = ViewBindings.findChildViewById(rootView, id);
            if (Lastname == null) {
                break missingId;
            }

            id = R.id.address2EditText;
            EditText address2EditText = ViewBindings.findChildViewById(rootView, id);
            if (address2EditText == null) {
                break missingId;
            }

            id = R.id.addressEditText;
            EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
            if (addressEditText == null) {
                break missingId;
            }

            // Resource ids in snake_case map to camelCase names, so this id feeds the
            // addressLayoutScroll field; the same holds for save_ripple_view and saveRippleView
            // further down.
            id = R.id.address_layout_scroll;
            ScrollView addressLayoutScroll = ViewBindings.findChildViewById(rootView, id);
            if (addressLayoutScroll == null) {
                break missingId;
            }

            id = R.id.cbe1;
            EditText cbe1 = ViewBindings.findChildViewById(rootView, id);
            if (cbe1 == null) {
                break missingId;
            }

            id = R.id.cbl1;
            RelativeLayout cbl1 = ViewBindings.findChildViewById(rootView, id);
            if (cbl1 == null) {
                break missingId;
            }

            id = R.id.changeAddressRippleView;
            RippleView changeAddressRippleView = ViewBindings.findChildViewById(rootView, id);
            if (changeAddressRippleView == null) {
                break missingId;
            }

            id = R.id.cityEditText;
            EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
            if (cityEditText == null) {
                break missingId;
            }

            id = R.id.clearAllRippleView;
            RippleView clearAllRippleView = ViewBindings.findChildViewById(rootView, id);
            if (clearAllRippleView == null) {
                break missingId;
            }

            id = R.id.connectionContainer;
            // Looked up as a plain View because only its presence is checked here; its inner views
            // are resolved by the nested binding created next.
            View connectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (connectionContainer == null) {
                break missingId;
            }
            // Binding the included layout happens in the middle of the lookup chain, so it runs
            // only once every earlier id has been found.
            IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

            id = R.id.country;
            EditText country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.dialMobileEditText;
            EditText dialMobileEditText = ViewBindings.findChildViewById(rootView, id);
            if (dialMobileEditText == null) {
                break missingId;
            }

            id = R.id.die1;
            EditText die1 = ViewBindings.findChildViewById(rootView, id);
            if (die1 == null) {
                break missingId;
            }

            id = R.id.dil1;
            RelativeLayout dil1 = ViewBindings.findChildViewById(rootView, id);
            if (dil1 == null) {
                break missingId;
            }

            id = R.id.locationRL;
            RelativeLayout locationRL = ViewBindings.findChildViewById(rootView, id);
            if (locationRL == null) {
                break missingId;
            }

            id = R.id.locationSearchView;
            LinearLayout locationSearchView = ViewBindings.findChildViewById(rootView, id);
            if (locationSearchView == null) {
                break missingId;
            }

            id = R.id.mobileEditText;
            EditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
            if (mobileEditText == null) {
                break missingId;
            }

            id = R.id.myLocation;
            ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
            if (myLocation == null) {
                break missingId;
            }

            id = R.id.myLocationLL;
            FrameLayout myLocationLL = ViewBindings.findChildViewById(rootView, id);
            if (myLocationLL == null) {
                break missingId;
            }

            // Two separate ids, myLocationRippleView and myLocationRippleView1, are both required;
            // each gets its own field, and a missing one is reported under its own name.
            id = R.id.myLocationRippleView;
            RippleView myLocationRippleView = ViewBindings.findChildViewById(rootView, id);
            if (myLocationRippleView == null) {
                break missingId;
            }

            id = R.id.myLocationRippleView1;
            RippleView myLocationRippleView1 = ViewBindings.findChildViewById(rootView, id);
            if (myLocationRippleView1 == null) {
                break missingId;
            }

            id = R.id.myLocationTextView;
            TextView myLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (myLocationTextView == null) {
                break missingId;
            }

            id = R.id.nameEditText;
            EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.pinBillTextView;
            TextView pinBillTextView = ViewBindings.findChildViewById(rootView, id);
            if (pinBillTextView == null) {
                break missingId;
            }

            id = R.id.pinEditText;
            EditText pinEditText = ViewBindings.findChildViewById(rootView, id);
            if (pinEditText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.r1;
            RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
            if (r1 == null) {
                break missingId;
            }

            id = R.id.r2;
            RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
            if (r2 == null) {
                break missingId;
            }

            id = R.id.r3;
            RelativeLayout r3 = ViewBindings.findChildViewById(rootView, id);
            if (r3 == null) {
                break missingId;
            }

            // The last few lookups follow the same pattern; the order of lookups only decides
            // which missing id is reported first when several are absent.
            id = R.id.save_ripple_view;
            RippleView saveRippleView = ViewBindings.findChildViewById(rootView, id);
            if (saveRippleView == null) {
                break missingId;
            }

            id = R.id.searchLocationTextView;
            TextView searchLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (searchLocationTextView == null) {
                break missingId;
            }

            id = R.id.state;
            EditText state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException if bind is given a root of another
            // type. The arguments must follow the constructor's parameter order exactly; for
            // example, putting r2 before r1 would compile but store each layout in the wrong
            // field.
            return new FragmentAddAddress2Binding((RelativeLayout) rootView, Firstname, L0, L1, Lastname, address2EditText, addressEditText, addressLayoutScroll, cbe1, cbl1, changeAddressRippleView, cityEditText, clearAllRippleView, binding_connectionContainer, country, dialMobileEditText, die1, dil1, locationRL, locationSearchView, mobileEditText,myLocation,myLocationLL,myLocationRippleView, myLocationRippleView1,myLocationTextView,nameEditText,pinBillTextView,pinEditText,progressBar,r1,r2,r3,saveRippleView,searchLocationTextView, state);
        }
        // Reached only through a break, so id is the id of the failed lookup. For example, if L0
        // and L1 are both absent, the lookup for L0 runs first and breaks, so the message names
        // L0. getResourceName gives the full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning a partly filled binding, so
        // callers never get an instance with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
