/*
 * Gives typed access to the six views of the item_buy_now layout under a LinearLayout root,
 * including a Button, a RippleView and a WrapContentDraweeView. inflate builds the view tree and
 * hands it to bind, which finds each child by ID in a fixed order and throws on the first that is
 * missing, so every field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class ItemBuyNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are final and filled once by the constructor, which only bind calls after each
   * lookup succeeded.
   */
  @NonNull
  public final Button buynowButton;

  @NonNull
  public final WrapContentDraweeView image;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final RelativeLayout mainRLL;

  @NonNull
  public final RippleView productImageRippleView;

  @NonNull
  public final TextView title;

  private ItemBuyNowBinding(@NonNull LinearLayout rootView, @NonNull Button buynowButton,
      @NonNull WrapContentDraweeView image, @NonNull LinearLayout mainLL,
      @NonNull RelativeLayout mainRLL, @NonNull RippleView productImageRippleView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buynowButton = buynowButton;
    this.image = image;
    this.mainLL = mainLL;
    this.mainRLL = mainRLL;
    this.productImageRippleView = productImageRippleView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; attachment, if asked for, happens on the next
    // line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_buy_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run buynowButton, image, mainLL, mainRLL, productImageRippleView, title; if both
    // mainLL and title are absent, only mainLL is reported because the break happens at its check.
    missingId: {
      id = R.id.buynowButton;
      Button buynowButton = ViewBindings.findChildViewById(rootView, id);
      if (buynowButton == null) {
        break missingId;
      }

      id = R.id.image;
      WrapContentDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLL;
      LinearLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.mainRLL;
      RelativeLayout mainRLL = ViewBindings.findChildViewById(rootView, id);
      if (mainRLL == null) {
        break missingId;
      }

      id = R.id.productImageRippleView;
      RippleView productImageRippleView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRippleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout; a different root type gives ClassCastException
      // rather than the missing-view error.
      return new ItemBuyNowBinding((LinearLayout) rootView, buynowButton, image, mainLL, mainRLL,
          productImageRippleView, title);
    }
    // id holds the ID of the failed lookup, and its full resource name ends up in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
