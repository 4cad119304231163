/*
 * Wraps the product screen's inflated layout, whose root is a flipboard BottomSheetLayout, and
 * exposes 16 required descendants plus the root as final public fields. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks each child ID in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first absent ID. Fields are assigned once in the private constructor, so they always refer
 * to the views found at bind time.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.synera.android.R;

/**
 * Built only by bind or inflate. When bind returns, every public field is non-null.
 */
public final class ActivityProductsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to BottomSheetLayout and returned by getRoot.
   */
  @NonNull
  private final BottomSheetLayout rootView;

  @NonNull
  public final RippleView addToCartRippleView;

  /**
   * Same instance as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final BottomSheetLayout bottomsheet;

  @NonNull
  public final RippleView buyNowRippleView;

  @NonNull
  public final FrameLayout container;

  /**
   * Despite its ID, this child is bound as a RelativeLayout. The view in the layout with this ID
   * must be a RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final ImageView goToCartIv;

  @NonNull
  public final RelativeLayout goToCartLL;

  @NonNull
  public final RelativeLayout goToCartRL;

  @NonNull
  public final TextView goToCartTv;

  @NonNull
  public final ToggleButton img8;

  @NonNull
  public final LinearLayout optionButtons;

  @NonNull
  public final RelativeLayout optionButtonsRL;

  @NonNull
  public final RelativeLayout optionButtonsRL0;

  @NonNull
  public final Button outOfStockButton;

  @NonNull
  public final RippleView quickCodRippleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView urgencyMessage;

  /**
   * Private. bind calls it only after every one of the 16 lookups has succeeded.
   */
  private ActivityProductsBinding(@NonNull BottomSheetLayout rootView,
      @NonNull RippleView addToCartRippleView, @NonNull BottomSheetLayout bottomsheet,
      @NonNull RippleView buyNowRippleView, @NonNull FrameLayout container,
      @NonNull RelativeLayout coordinatorLayout, @NonNull ImageView goToCartIv,
      @NonNull RelativeLayout goToCartLL, @NonNull RelativeLayout goToCartRL,
      @NonNull TextView goToCartTv, @NonNull ToggleButton img8,
      @NonNull LinearLayout optionButtons, @NonNull RelativeLayout optionButtonsRL,
      @NonNull RelativeLayout optionButtonsRL0, @NonNull Button outOfStockButton,
      @NonNull RippleView quickCodRippleView, @NonNull Toolbar toolbar,
      @NonNull TextView urgencyMessage) {
    this.rootView = rootView;
    this.addToCartRippleView = addToCartRippleView;
    this.bottomsheet = bottomsheet;
    this.buyNowRippleView = buyNowRippleView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.goToCartIv = goToCartIv;
    this.goToCartLL = goToCartLL;
    this.goToCartRL = goToCartRL;
    this.goToCartTv = goToCartTv;
    this.img8 = img8;
    this.optionButtons = optionButtons;
    this.optionButtonsRL = optionButtonsRL;
    this.optionButtonsRL0 = optionButtonsRL0;
    this.outOfStockButton = outOfStockButton;
    this.quickCodRippleView = quickCodRippleView;
    this.toolbar = toolbar;
    this.urgencyMessage = urgencyMessage;
  }

  @Override
  @NonNull
  public BottomSheetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is returned detached, with no layout
   * params from any container.
   */
  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way inflate returns the layout root itself, which
    // bind needs, and attachment is done separately with addView.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is reassigned before each lookup. A break therefore leaves it holding the ID that failed.
    missingId: {
      id = R.id.addToCartRippleView;
      RippleView addToCartRippleView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartRippleView == null) {
        break missingId;
      }

      // The root cast sits after the first lookup. If addToCartRippleView is missing, the
      // NullPointerException wins. Otherwise, a root of the wrong type throws ClassCastException
      // before any later child is checked.
      BottomSheetLayout bottomsheet = (BottomSheetLayout) rootView;

      id = R.id.buyNowRippleView;
      RippleView buyNowRippleView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowRippleView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      RelativeLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.go_to_cart_iv;
      ImageView goToCartIv = ViewBindings.findChildViewById(rootView, id);
      if (goToCartIv == null) {
        break missingId;
      }

      id = R.id.go_to_cart_LL;
      RelativeLayout goToCartLL = ViewBindings.findChildViewById(rootView, id);
      if (goToCartLL == null) {
        break missingId;
      }

      id = R.id.go_to_cart_RL;
      RelativeLayout goToCartRL = ViewBindings.findChildViewById(rootView, id);
      if (goToCartRL == null) {
        break missingId;
      }

      id = R.id.go_to_cart_tv;
      TextView goToCartTv = ViewBindings.findChildViewById(rootView, id);
      if (goToCartTv == null) {
        break missingId;
      }

      id = R.id.img8;
      ToggleButton img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.optionButtons;
      LinearLayout optionButtons = ViewBindings.findChildViewById(rootView, id);
      if (optionButtons == null) {
        break missingId;
      }

      id = R.id.optionButtonsRL;
      RelativeLayout optionButtonsRL = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonsRL == null) {
        break missingId;
      }

      id = R.id.optionButtonsRL0;
      RelativeLayout optionButtonsRL0 = ViewBindings.findChildViewById(rootView, id);
      if (optionButtonsRL0 == null) {
        break missingId;
      }

      id = R.id.outOfStockButton;
      Button outOfStockButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockButton == null) {
        break missingId;
      }

      id = R.id.quickCodRippleView;
      RippleView quickCodRippleView = ViewBindings.findChildViewById(rootView, id);
      if (quickCodRippleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urgency_message;
      TextView urgencyMessage = ViewBindings.findChildViewById(rootView, id);
      if (urgencyMessage == null) {
        break missingId;
      }

      // All 16 child lookups succeeded to reach here. The root is cast again for rootView, which
      // makes rootView and bottomsheet identical.
      return new ActivityProductsBinding((BottomSheetLayout) rootView, addToCartRippleView,
          bottomsheet, buyNowRippleView, container, coordinatorLayout, goToCartIv, goToCartLL,
          goToCartRL, goToCartTv, img8, optionButtons, optionButtonsRL, optionButtonsRL0,
          outOfStockButton, quickCodRippleView, toolbar, urgencyMessage);
    }
    // Resolves the failing ID to its package:type/entry name. For example, if optionButtonsRL0 is
    // the first missing view, the message ends in ":id/optionButtonsRL0" and no later child is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
