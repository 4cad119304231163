/*
 * Holds typed references to an image and two text views in the row_domestic_offers layout, rooted
 * at a LinearLayout. inflate loads the layout and hands the root to bind. bind fetches img_offer,
 * tv_offer and tv_terms_condn in that order, and either builds the binding or throws a
 * NullPointerException naming the first one absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class RowDomesticOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOffer;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvTermsCondn;

  private RowDomesticOffersBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOffer,
      @NonNull TextView tvOffer, @NonNull TextView tvTermsCondn) {
    this.rootView = rootView;
    this.imgOffer = imgOffer;
    this.tvOffer = tvOffer;
    this.tvTermsCondn = tvTermsCondn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDomesticOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDomesticOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws. The root is added
    // before bind, so it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.row_domestic_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDomesticOffersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_offer;
      ImageView imgOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_terms_condn;
      TextView tvTermsCondn = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondn == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. The cast needs the root to be a LinearLayout.
      return new RowDomesticOffersBinding((LinearLayout) rootView, imgOffer, tvOffer, tvTermsCondn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
