/*
 * Binds the activity_thankyou layout, whose root is a ConstraintLayout, to fourteen typed view
 * fields. inflate builds the view tree and hands its root to bind; bind looks up each required id
 * under that root in a fixed order. When all of them are found, it casts the root and calls the
 * private constructor. Unlike the two tabbed home bindings, this class casts the root only after
 * the lookups and exposes no public alias for the root.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ActivityThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashBackMsg;

  /**
   * Four fields of this type (contact support, continue, rate and view order) are looked up under
   * four separate ids and are never interchangeable.
   */
  @NonNull
  public final RippleView contactSupportRippleView;

  @NonNull
  public final RippleView continueRippleView;

  @NonNull
  public final Button continueShoppingBtn;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final RippleView rateRippleView;

  @NonNull
  public final ProgressBar thankYouLoader;

  @NonNull
  public final LinearLayout thankYouMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewOrderButton;

  @NonNull
  public final RippleView viewOrderRippleView;

  @NonNull
  public final TextView woohooTextView;

  /**
   * Only bind calls this, and it does so only after every lookup has returned a view, so each
   * stored reference is non-null for the life of the binding.
   */
  private ActivityThankyouBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cashBackMsg,
      @NonNull RippleView contactSupportRippleView, @NonNull RippleView continueRippleView,
      @NonNull Button continueShoppingBtn, @NonNull TextView orderNo,
      @NonNull LinearLayout orderNoLayout, @NonNull TextView orderStatus,
      @NonNull RippleView rateRippleView, @NonNull ProgressBar thankYouLoader,
      @NonNull LinearLayout thankYouMainContainer, @NonNull Toolbar toolbar,
      @NonNull Button viewOrderButton, @NonNull RippleView viewOrderRippleView,
      @NonNull TextView woohooTextView) {
    this.rootView = rootView;
    this.cashBackMsg = cashBackMsg;
    this.contactSupportRippleView = contactSupportRippleView;
    this.continueRippleView = continueRippleView;
    this.continueShoppingBtn = continueShoppingBtn;
    this.orderNo = orderNo;
    this.orderNoLayout = orderNoLayout;
    this.orderStatus = orderStatus;
    this.rateRippleView = rateRippleView;
    this.thankYouLoader = thankYouLoader;
    this.thankYouMainContainer = thankYouMainContainer;
    this.toolbar = toolbar;
    this.viewOrderButton = viewOrderButton;
    this.viewOrderRippleView = viewOrderRippleView;
    this.woohooTextView = woohooTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout root itself; if it were
    // true, inflate would return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_thankyou, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankyouBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, so the constructor runs only when
    // the whole sequence of lookups completes.
    missingId: {
      // Layout ids here mix lower camel case, such as cashBackMsg, with snake case, such as
      // contact_support_ripple_view; the field names are lower camel case either way.
      id = R.id.cashBackMsg;
      TextView cashBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (cashBackMsg == null) {
        break missingId;
      }

      id = R.id.contact_support_ripple_view;
      RippleView contactSupportRippleView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportRippleView == null) {
        break missingId;
      }

      id = R.id.continue_ripple_view;
      RippleView continueRippleView = ViewBindings.findChildViewById(rootView, id);
      if (continueRippleView == null) {
        break missingId;
      }

      id = R.id.continueShoppingBtn;
      Button continueShoppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBtn == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_no_layout;
      LinearLayout orderNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLayout == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.rate_ripple_view;
      RippleView rateRippleView = ViewBindings.findChildViewById(rootView, id);
      if (rateRippleView == null) {
        break missingId;
      }

      id = R.id.thank_you_loader;
      ProgressBar thankYouLoader = ViewBindings.findChildViewById(rootView, id);
      if (thankYouLoader == null) {
        break missingId;
      }

      id = R.id.thank_you_main_container;
      LinearLayout thankYouMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (thankYouMainContainer == null) {
        break missingId;
      }

      // The id is plain toolbar here, while both tabbed home layouts use toolbar2.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewOrderButton;
      Button viewOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderButton == null) {
        break missingId;
      }

      id = R.id.view_order_ripple_view;
      RippleView viewOrderRippleView = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderRippleView == null) {
        break missingId;
      }

      id = R.id.woohooTextView;
      TextView woohooTextView = ViewBindings.findChildViewById(rootView, id);
      if (woohooTextView == null) {
        // Example: if every view up to viewOrderRippleView is present but woohooTextView is not,
        // id still equals R.id.woohooTextView here and the exception names that id.
        break missingId;
      }

      // The root is cast only at this point, so a root of another type that contains all fourteen
      // ids fails here with ClassCastException, while a missing id is reported first.
      return new ActivityThankyouBinding((ConstraintLayout) rootView, cashBackMsg,
          contactSupportRippleView, continueRippleView, continueShoppingBtn, orderNo,
          orderNoLayout, orderStatus, rateRippleView, thankYouLoader, thankYouMainContainer,
          toolbar, viewOrderButton, viewOrderRippleView, woohooTextView);
    }
    // getResourceName expands the integer id into its package, type and entry name so that the
    // error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Any of the fourteen ids missing from the layout makes every bind of this layout end in this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
