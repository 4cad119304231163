/*
 * Binds the tab_offer_custom_layout resource, whose RelativeLayout root must contain one
 * ImageView, to a typed holder. Both inflate overloads inflate the resource and pass the result to
 * bind, which is also the entry point for a tree inflated elsewhere. If the image view is absent,
 * bind throws an exception naming its resource ID instead of returning a binding with a null
 * field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class TabOfferCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabOfferImageView;

  private TabOfferCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabOfferImageView) {
    this.rootView = rootView;
    this.tabOfferImageView = tabOfferImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOfferCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOfferCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_offer_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOfferCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabOfferImageView;
      ImageView tabOfferImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabOfferImageView == null) {
        break missingId;
      }

      return new TabOfferCustomLayoutBinding((RelativeLayout) rootView, tabOfferImageView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
