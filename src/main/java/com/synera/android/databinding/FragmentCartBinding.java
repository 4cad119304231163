/*
 * Holds typed references to the views of the fragment_cart layout, so callers reach each widget
 * through a field instead of repeated id lookups. inflate builds the view tree, bind looks up
 * every required child by id, and the private constructor stores the results. All 17 child views
 * are required: if any lookup fails, bind throws instead of returning a partly filled object.
 * getRoot returns the RelativeLayout at the top of the tree.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one accessor the ViewBinding interface asks
   * for.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so a binding keeps pointing at the
   * same view objects for its whole life.
   */
  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final RelativeLayout cartRecentViewLL;

  @NonNull
  public final Button cartShopping;

  @NonNull
  public final RelativeLayout cartSimilarDesignRL;

  @NonNull
  public final LinearLayout emptyCartLL;

  @NonNull
  public final NestedScrollView nestedSrollView;

  @NonNull
  public final LinearLayout noInternetLL;

  @NonNull
  public final TextView noInternetTextView;

  @NonNull
  public final Button placeOrderButton;

  @NonNull
  public final LinearLayout placeOrderLL;

  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final LinearLayout progressWheelLL;

  @NonNull
  public final RippleView retryButtonRippleContainer;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView totalAmt;

  @NonNull
  public final TextView viewDetailText;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cartListView, @NonNull RelativeLayout cartRecentViewLL,
      @NonNull Button cartShopping, @NonNull RelativeLayout cartSimilarDesignRL,
      @NonNull LinearLayout emptyCartLL, @NonNull NestedScrollView nestedSrollView,
      @NonNull LinearLayout noInternetLL, @NonNull TextView noInternetTextView,
      @NonNull Button placeOrderButton, @NonNull LinearLayout placeOrderLL,
      @NonNull MaterialProgressBar progressWheel, @NonNull LinearLayout progressWheelLL,
      @NonNull RippleView retryButtonRippleContainer, @NonNull RippleView rippleView,
      @NonNull View shadowView, @NonNull TextView totalAmt, @NonNull TextView viewDetailText) {
    this.rootView = rootView;
    this.cartListView = cartListView;
    this.cartRecentViewLL = cartRecentViewLL;
    this.cartShopping = cartShopping;
    this.cartSimilarDesignRL = cartSimilarDesignRL;
    this.emptyCartLL = emptyCartLL;
    this.nestedSrollView = nestedSrollView;
    this.noInternetLL = noInternetLL;
    this.noInternetTextView = noInternetTextView;
    this.placeOrderButton = placeOrderButton;
    this.placeOrderLL = placeOrderLL;
    this.progressWheel = progressWheel;
    this.progressWheelLL = progressWheelLL;
    this.retryButtonRippleContainer = retryButtonRippleContainer;
    this.rippleView = rippleView;
    this.shadowView = shadowView;
    this.totalAmt = totalAmt;
    this.viewDetailText = viewDetailText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to resolve
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout parameters for that root; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so a missing id fails the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, but that view must be a fragment_cart root,
   * since it is cast to RelativeLayout once all lookups succeed.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the error path.
    // Because id is assigned just before each lookup, it still holds the id that failed.
    missingId: {
      id = R.id.cartListView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result type comes from the local variable, so a view of another class fails
      // with a ClassCastException here rather than a null.
      RecyclerView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cartRecentViewLL;
      RelativeLayout cartRecentViewLL = ViewBindings.findChildViewById(rootView, id);
      if (cartRecentViewLL == null) {
        break missingId;
      }

      id = R.id.cartShopping;
      Button cartShopping = ViewBindings.findChildViewById(rootView, id);
      if (cartShopping == null) {
        break missingId;
      }

      id = R.id.cartSimilarDesignRL;
      RelativeLayout cartSimilarDesignRL = ViewBindings.findChildViewById(rootView, id);
      if (cartSimilarDesignRL == null) {
        break missingId;
      }

      // The field name is camel case while the id keeps its underscore;
      // retry_button_ripple_container and total_amt below follow the same pattern.
      id = R.id.empty_cartLL;
      LinearLayout emptyCartLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLL == null) {
        break missingId;
      }

      id = R.id.nestedSrollView;
      NestedScrollView nestedSrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedSrollView == null) {
        break missingId;
      }

      id = R.id.noInternetLL;
      LinearLayout noInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLL == null) {
        break missingId;
      }

      id = R.id.noInternetTextView;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      Button placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.placeOrderLL;
      LinearLayout placeOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderLL == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheelLL;
      LinearLayout progressWheelLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLL == null) {
        break missingId;
      }

      id = R.id.retry_button_ripple_container;
      RippleView retryButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonRippleContainer == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.total_amt;
      TextView totalAmt = ViewBindings.findChildViewById(rootView, id);
      if (totalAmt == null) {
        break missingId;
      }

      id = R.id.viewDetailText;
      TextView viewDetailText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailText == null) {
        break missingId;
      }

      // The cast of the root runs only after all children are found, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException only when every id exists.
      return new FragmentCartBinding((RelativeLayout) rootView, cartListView, cartRecentViewLL,
          cartShopping, cartSimilarDesignRL, emptyCartLL, nestedSrollView, noInternetLL,
          noInternetTextView, placeOrderButton, placeOrderLL, progressWheel, progressWheelLL,
          retryButtonRippleContainer, rippleView, shadowView, totalAmt, viewDetailText);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name:
    // if the first sixteen lookups succeed and viewDetailText is absent, the message names
    // viewDetailText's id. The local String can share the label's name because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time as a NullPointerException, so a missing view is reported before any
    // field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
