/*
 * Gives typed access to the eleven views of the item_apply_coupon_code_activity layout under a
 * LinearLayout root: text fields, nested LinearLayouts and a CircleImageView. Inflating always
 * routes through bind, which resolves each child by ID in declaration order and fails fast on the
 * first one missing, so a built instance never holds a null reference.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemApplyCouponCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction: the private constructor is reached only after bind has found every
   * one of these views.
   */
  @NonNull
  public final TextView applyButtonItem;

  @NonNull
  public final TextView couponNameText;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final LinearLayout lylImage;

  @NonNull
  public final LinearLayout lylText;

  @NonNull
  public final LinearLayout mainCouponlyl;

  @NonNull
  public final TextView mainPriceSaveText;

  /**
   * Filled from the ID profile_image; the layout names it with underscores while the field is
   * camel case.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView showPriceSaveText;

  @NonNull
  public final TextView termText;

  @NonNull
  public final TextView uptoPurchaseText;

  private ItemApplyCouponCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyButtonItem, @NonNull TextView couponNameText,
      @NonNull TextView expiredText, @NonNull LinearLayout lylImage, @NonNull LinearLayout lylText,
      @NonNull LinearLayout mainCouponlyl, @NonNull TextView mainPriceSaveText,
      @NonNull CircleImageView profileImage, @NonNull TextView showPriceSaveText,
      @NonNull TextView termText, @NonNull TextView uptoPurchaseText) {
    this.rootView = rootView;
    this.applyButtonItem = applyButtonItem;
    this.couponNameText = couponNameText;
    this.expiredText = expiredText;
    this.lylImage = lylImage;
    this.lylText = lylText;
    this.mainCouponlyl = mainCouponlyl;
    this.mainPriceSaveText = mainPriceSaveText;
    this.profileImage = profileImage;
    this.showPriceSaveText = showPriceSaveText;
    this.termText = termText;
    this.uptoPurchaseText = uptoPurchaseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyCouponCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container and it starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyCouponCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when asked, the view is added to parent afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_coupon_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyCouponCodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id so a break leaves the failing one there. Example:
    // applyButtonItem found, couponNameText null, so the block exits with id equal to
    // R.id.couponNameText and the nine later lookups never run.
    missingId: {
      id = R.id.applyButtonItem;
      TextView applyButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonItem == null) {
        break missingId;
      }

      id = R.id.couponNameText;
      TextView couponNameText = ViewBindings.findChildViewById(rootView, id);
      if (couponNameText == null) {
        break missingId;
      }

      id = R.id.expiredText;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.lylImage;
      LinearLayout lylImage = ViewBindings.findChildViewById(rootView, id);
      if (lylImage == null) {
        break missingId;
      }

      id = R.id.lylText;
      LinearLayout lylText = ViewBindings.findChildViewById(rootView, id);
      if (lylText == null) {
        break missingId;
      }

      id = R.id.mainCouponlyl;
      LinearLayout mainCouponlyl = ViewBindings.findChildViewById(rootView, id);
      if (mainCouponlyl == null) {
        break missingId;
      }

      id = R.id.mainPriceSaveText;
      TextView mainPriceSaveText = ViewBindings.findChildViewById(rootView, id);
      if (mainPriceSaveText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.showPriceSaveText;
      TextView showPriceSaveText = ViewBindings.findChildViewById(rootView, id);
      if (showPriceSaveText == null) {
        break missingId;
      }

      id = R.id.termText;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.uptoPurchaseText;
      TextView uptoPurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (uptoPurchaseText == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ItemApplyCouponCodeActivityBinding((LinearLayout) rootView, applyButtonItem,
          couponNameText, expiredText, lylImage, lylText, mainCouponlyl, mainPriceSaveText,
          profileImage, showPriceSaveText, termText, uptoPurchaseText);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact ID
    // that was absent; it is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
