/*
 * Gives typed access to the customization dialog layout. It covers the customizationLL
 * LinearLayout, the customizationScrollView ScrollView, five TextViews and the doneRippleView
 * RippleView. The TextViews are customization, more information, add-on production time, add-on
 * total price and total price. inflate produces the layout and passes its root to bind, which
 * checks every child in declaration order and builds the binding only when all eight are present.
 * On the first missing child, bind throws a NullPointerException carrying that child's resource
 * name.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogCustomizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonProdTimeTextView;

  @NonNull
  public final TextView addonTotalPriceTextView;

  /**
   * customizationLL, customizationScrollView, customizationTextView and doneRippleView use the
   * same id names as the customization options dialog. Because of that, both bindings look them up
   * through the same R.id constants.
   */
  @NonNull
  public final LinearLayout customizationLL;

  @NonNull
  public final ScrollView customizationScrollView;

  @NonNull
  public final TextView customizationTextView;

  /**
   * Typed as RippleView from the com.andexert library, so the layout element must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RippleView doneRippleView;

  @NonNull
  public final TextView moreInformationTextView;

  @NonNull
  public final TextView totalPriceTextView;

  /**
   * Called only from bind, once all eight lookups have succeeded.
   */
  private FragmentDialogCustomizationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addonProdTimeTextView, @NonNull TextView addonTotalPriceTextView,
      @NonNull LinearLayout customizationLL, @NonNull ScrollView customizationScrollView,
      @NonNull TextView customizationTextView, @NonNull RippleView doneRippleView,
      @NonNull TextView moreInformationTextView, @NonNull TextView totalPriceTextView) {
    this.rootView = rootView;
    this.addonProdTimeTextView = addonProdTimeTextView;
    this.addonTotalPriceTextView = addonTotalPriceTextView;
    this.customizationLL = customizationLL;
    this.customizationScrollView = customizationScrollView;
    this.customizationTextView = customizationTextView;
    this.doneRippleView = doneRippleView;
    this.moreInformationTextView = moreInformationTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCustomizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view bound is always this layout's root, since attaching is done by addView below
    // instead of by the inflater. This needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCustomizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null result breaks out here with id still set to the missing view's id.
    missingId: {
      id = R.id.addonProdTimeTextView;
      TextView addonProdTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addonProdTimeTextView == null) {
        break missingId;
      }

      id = R.id.addonTotalPriceTextView;
      TextView addonTotalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (addonTotalPriceTextView == null) {
        break missingId;
      }

      id = R.id.customizationLL;
      LinearLayout customizationLL = ViewBindings.findChildViewById(rootView, id);
      if (customizationLL == null) {
        break missingId;
      }

      id = R.id.customizationScrollView;
      ScrollView customizationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customizationScrollView == null) {
        break missingId;
      }

      id = R.id.customizationTextView;
      TextView customizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (customizationTextView == null) {
        break missingId;
      }

      id = R.id.doneRippleView;
      RippleView doneRippleView = ViewBindings.findChildViewById(rootView, id);
      if (doneRippleView == null) {
        break missingId;
      }

      id = R.id.moreInformationTextView;
      TextView moreInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationTextView == null) {
        break missingId;
      }

      id = R.id.totalPriceTextView;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a RelativeLayout.
      return new FragmentDialogCustomizationBinding((RelativeLayout) rootView, addonProdTimeTextView,
          addonTotalPriceTextView, customizationLL, customizationScrollView, customizationTextView,
          doneRippleView, moreInformationTextView, totalPriceTextView);
    }
    // Converts the id left by the failed lookup into its package:id/entry name. For example, a
    // layout without totalPriceTextView passes the seven earlier lookups and is then reported
    // under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
