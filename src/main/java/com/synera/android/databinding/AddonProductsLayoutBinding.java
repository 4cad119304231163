/*
 * Holds typed references to the views of an add-on product row with a LinearLayout root: a check
 * box, title, price, discount price and percent off text views, a product image, an inner
 * container and a plain view. Both inflate overloads build the view tree and delegate to bind.
 * bind resolves eight children by id in a fixed order and throws for the first one that is absent.
 * This means a binding, once returned, has every field set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class AddonProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox addonCheckBox;

  @NonNull
  public final TextView completeLookAddonPrice;

  @NonNull
  public final TextView completeLookAddonTxtTitle;

  @NonNull
  public final TextView completeLookDiscountPrice;

  @NonNull
  public final LinearLayout completeLookLL;

  @NonNull
  public final TextView completeLookPercentOff;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances exist only after all eight lookups in bind have succeeded.
   */
  private AddonProductsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox addonCheckBox, @NonNull TextView completeLookAddonPrice,
      @NonNull TextView completeLookAddonTxtTitle, @NonNull TextView completeLookDiscountPrice,
      @NonNull LinearLayout completeLookLL, @NonNull TextView completeLookPercentOff,
      @NonNull ImageView imgProduct, @NonNull View view1) {
    this.rootView = rootView;
    this.addonCheckBox = addonCheckBox;
    this.completeLookAddonPrice = completeLookAddonPrice;
    this.completeLookAddonTxtTitle = completeLookAddonTxtTitle;
    this.completeLookDiscountPrice = completeLookDiscountPrice;
    this.completeLookLL = completeLookLL;
    this.completeLookPercentOff = completeLookPercentOff;
    this.imgProduct = imgProduct;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when the flag is true it is done below, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.addon_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonProductsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Lookups run in the order the fields are declared, and each sets id first, so a break reports
    // the earliest missing view; if both imgProduct and view1 are absent, only imgProduct is
    // named.
    missingId: {
      id = R.id.addonCheckBox;
      CheckBox addonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addonCheckBox == null) {
        break missingId;
      }

      id = R.id.completeLookAddonPrice;
      TextView completeLookAddonPrice = ViewBindings.findChildViewById(rootView, id);
      if (completeLookAddonPrice == null) {
        break missingId;
      }

      id = R.id.completeLookAddonTxtTitle;
      TextView completeLookAddonTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeLookAddonTxtTitle == null) {
        break missingId;
      }

      id = R.id.completeLookDiscountPrice;
      TextView completeLookDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (completeLookDiscountPrice == null) {
        break missingId;
      }

      id = R.id.completeLookLL;
      LinearLayout completeLookLL = ViewBindings.findChildViewById(rootView, id);
      if (completeLookLL == null) {
        break missingId;
      }

      id = R.id.completeLookPercentOff;
      TextView completeLookPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (completeLookPercentOff == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      // The last lookup; it is not narrowed to a subclass, unlike the checks above.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new AddonProductsLayoutBinding((LinearLayout) rootView, addonCheckBox,
          completeLookAddonPrice, completeLookAddonTxtTitle, completeLookDiscountPrice,
          completeLookLL, completeLookPercentOff, imgProduct, view1);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
