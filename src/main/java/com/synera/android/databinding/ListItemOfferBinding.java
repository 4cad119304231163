/*
 * Binds the list_item_offer row: two ripple views, a designer image, and text views for designer
 * name, discount, coupon code and countdown. inflate builds the tree from the layout resource, and
 * bind resolves all seven children by id beneath the root. A missing child fails with a
 * NullPointerException that names the first id not found. Only bind creates instances, through the
 * private constructor, and only after every lookup returned non-null, so each field of a returned
 * binding refers to a view found in the tree.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class ListItemOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleView copyButtonRippleView;

  @NonNull
  public final TextView countDownTimerTextView;

  @NonNull
  public final TextView couponCodeTextView;

  @NonNull
  public final SimpleDraweeView designerImageView;

  @NonNull
  public final TextView designerNameTextView;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final RippleView offerRippleView;

  private ListItemOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleView copyButtonRippleView, @NonNull TextView countDownTimerTextView,
      @NonNull TextView couponCodeTextView, @NonNull SimpleDraweeView designerImageView,
      @NonNull TextView designerNameTextView, @NonNull TextView discountTextView,
      @NonNull RippleView offerRippleView) {
    this.rootView = rootView;
    this.copyButtonRippleView = copyButtonRippleView;
    this.countDownTimerTextView = countDownTimerTextView;
    this.couponCodeTextView = couponCodeTextView;
    this.designerImageView = designerImageView;
    this.designerNameTextView = designerNameTextView;
    this.discountTextView = discountTextView;
    this.offerRippleView = offerRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is this layout's own root. The parent, if given,
    // only supplies layout params, and addView is called only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order, each overwriting id before searching, so the break
    // leaves id at the first view not found. For example, if couponCodeTextView is absent,
    // copyButtonRippleView and countDownTimerTextView were found, the remaining four are never
    // searched, and the message names couponCodeTextView.
    missingId: {
      id = R.id.copyButtonRippleView;
      RippleView copyButtonRippleView = ViewBindings.findChildViewById(rootView, id);
      if (copyButtonRippleView == null) {
        break missingId;
      }

      id = R.id.countDownTimerTextView;
      TextView countDownTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerTextView == null) {
        break missingId;
      }

      id = R.id.couponCodeTextView;
      TextView couponCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeTextView == null) {
        break missingId;
      }

      id = R.id.designerImageView;
      SimpleDraweeView designerImageView = ViewBindings.findChildViewById(rootView, id);
      if (designerImageView == null) {
        break missingId;
      }

      id = R.id.designerNameTextView;
      TextView designerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (designerNameTextView == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.offerRippleView;
      RippleView offerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (offerRippleView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children were found. A root of
      // another type throws ClassCastException instead of producing a binding.
      return new ListItemOfferBinding((RelativeLayout) rootView, copyButtonRippleView,
          countDownTimerTextView, couponCodeTextView, designerImageView, designerNameTextView,
          discountTextView, offerRippleView);
    }
    // getResourceName gives the package-qualified entry name for the id, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
