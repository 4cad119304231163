/*
 * Holds typed references to the views of an add-on product variant popup whose root is a
 * ScrollView: text views for the title, prices, percent off and size, an image and its container,
 * a selection button, a size container and a RecyclerView. bind looks up eleven children by id in
 * a fixed order and reuses the root itself as the twelfth reference. The two inflate overloads
 * only create the view tree and delegate to bind, so every path goes through the same checks.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class AddonProductVariantPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addonDialogDesignPrice;

  @NonNull
  public final TextView addonDialogDesingTitle;

  @NonNull
  public final TextView addonDialogDiscountPrice;

  @NonNull
  public final ImageView addonDialogImageView;

  @NonNull
  public final RelativeLayout addonDialogImageViewRL;

  @NonNull
  public final TextView addonDialogPercentOff;

  @NonNull
  public final Button addonDialogSelect;

  @NonNull
  public final RelativeLayout addonProductDialogRL;

  @NonNull
  public final LinearLayout addonProductVariantSizeLL;

  @NonNull
  public final RecyclerView adoonProductVariantRecyclerView;

  /**
   * Refers to the same ScrollView as rootView rather than a separate child; bind fills it from the
   * root, not by an id lookup.
   */
  @NonNull
  public final ScrollView loginDialogScrollView;

  @NonNull
  public final TextView sizeTextView;

  /**
   * Private, so instances come only from bind after all eleven child lookups have succeeded.
   */
  private AddonProductVariantPopupDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView addonDialogDesignPrice, @NonNull TextView addonDialogDesingTitle,
      @NonNull TextView addonDialogDiscountPrice, @NonNull ImageView addonDialogImageView,
      @NonNull RelativeLayout addonDialogImageViewRL, @NonNull TextView addonDialogPercentOff,
      @NonNull Button addonDialogSelect, @NonNull RelativeLayout addonProductDialogRL,
      @NonNull LinearLayout addonProductVariantSizeLL,
      @NonNull RecyclerView adoonProductVariantRecyclerView,
      @NonNull ScrollView loginDialogScrollView, @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.addonDialogDesignPrice = addonDialogDesignPrice;
    this.addonDialogDesingTitle = addonDialogDesingTitle;
    this.addonDialogDiscountPrice = addonDialogDiscountPrice;
    this.addonDialogImageView = addonDialogImageView;
    this.addonDialogImageViewRL = addonDialogImageViewRL;
    this.addonDialogPercentOff = addonDialogPercentOff;
    this.addonDialogSelect = addonDialogSelect;
    this.addonProductDialogRL = addonProductDialogRL;
    this.addonProductVariantSizeLL = addonProductVariantSizeLL;
    this.adoonProductVariantRecyclerView = adoonProductVariantRecyclerView;
    this.loginDialogScrollView = loginDialogScrollView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object as loginDialogScrollView, because bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static AddonProductVariantPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // container until whoever adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonProductVariantPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the parent only supplies layout parameters; a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.addon_product_variant_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonProductVariantPopupDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed; if
    // the percent off view is missing, the five lookups before it have passed and the message
    // names addonDialogPercentOff.
    missingId: {
      id = R.id.addonDialogDesignPrice;
      TextView addonDialogDesignPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogDesignPrice == null) {
        break missingId;
      }

      id = R.id.addonDialogDesingTitle;
      TextView addonDialogDesingTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogDesingTitle == null) {
        break missingId;
      }

      id = R.id.addonDialogDiscountPrice;
      TextView addonDialogDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogDiscountPrice == null) {
        break missingId;
      }

      id = R.id.addonDialogImageView;
      ImageView addonDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogImageView == null) {
        break missingId;
      }

      id = R.id.addonDialogImageViewRL;
      RelativeLayout addonDialogImageViewRL = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogImageViewRL == null) {
        break missingId;
      }

      id = R.id.addonDialogPercentOff;
      TextView addonDialogPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogPercentOff == null) {
        break missingId;
      }

      id = R.id.addonDialogSelect;
      Button addonDialogSelect = ViewBindings.findChildViewById(rootView, id);
      if (addonDialogSelect == null) {
        break missingId;
      }

      id = R.id.addonProductDialogRL;
      RelativeLayout addonProductDialogRL = ViewBindings.findChildViewById(rootView, id);
      if (addonProductDialogRL == null) {
        break missingId;
      }

      id = R.id.addonProductVariantSizeLL;
      LinearLayout addonProductVariantSizeLL = ViewBindings.findChildViewById(rootView, id);
      if (addonProductVariantSizeLL == null) {
        break missingId;
      }

      id = R.id.adoonProductVariantRecyclerView;
      RecyclerView adoonProductVariantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (adoonProductVariantRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by casting
      // instead; id is left unchanged because this step cannot reach the break, though a root that
      // is not a ScrollView throws ClassCastException.
      ScrollView loginDialogScrollView = (ScrollView) rootView;

      // This lookup comes after the root cast, so if it fails, id holds R.id.sizeTextView rather
      // than anything set for the root.
      id = R.id.sizeTextView;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as loginDialogScrollView.
      return new AddonProductVariantPopupDialogBinding((ScrollView) rootView,
          addonDialogDesignPrice, addonDialogDesingTitle, addonDialogDiscountPrice,
          addonDialogImageView, addonDialogImageViewRL, addonDialogPercentOff, addonDialogSelect,
          addonProductDialogRL, addonProductVariantSizeLL, adoonProductVariantRecyclerView,
          loginDialogScrollView, sizeTextView);
    }
    // Reached only by a break, when id already holds the missing view's id; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
