/*
 * Binds the item_similar_header layout. Its LinearLayout root holds three RippleView and TextView
 * pairs, a header TextView and four plain views, view1 to view4. bind is the only path to an
 * instance: both inflate overloads call it, and the private constructor only receives views bind
 * already found. The eleven lookups either all succeed or stop at the first absent ID, which the
 * thrown exception names.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ItemSimilarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each ripple container and its label are separate fields with separate IDs, so each is checked
   * in bind on its own.
   */
  @NonNull
  public final RippleView similarProductsByCategoryRippleView;

  @NonNull
  public final TextView similarProductsByCategoryTV;

  @NonNull
  public final RippleView similarProductsByDesignerRippleView;

  @NonNull
  public final TextView similarProductsByDesignerTV;

  @NonNull
  public final RippleView similarProductsByOfferRippleView;

  @NonNull
  public final TextView similarProductsByOfferTV;

  @NonNull
  public final TextView similarProductsHeaderTV;

  /**
   * view1 to view4 are typed as View, so any view class carrying these IDs passes bind without a
   * cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ItemSimilarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView similarProductsByCategoryRippleView,
      @NonNull TextView similarProductsByCategoryTV,
      @NonNull RippleView similarProductsByDesignerRippleView,
      @NonNull TextView similarProductsByDesignerTV,
      @NonNull RippleView similarProductsByOfferRippleView,
      @NonNull TextView similarProductsByOfferTV, @NonNull TextView similarProductsHeaderTV,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.similarProductsByCategoryRippleView = similarProductsByCategoryRippleView;
    this.similarProductsByCategoryTV = similarProductsByCategoryTV;
    this.similarProductsByDesignerRippleView = similarProductsByDesignerRippleView;
    this.similarProductsByDesignerTV = similarProductsByDesignerTV;
    this.similarProductsByOfferRippleView = similarProductsByOfferRippleView;
    this.similarProductsByOfferTV = similarProductsByOfferTV;
    this.similarProductsHeaderTV = similarProductsHeaderTV;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes produce no layout params until a container adds
   * the view.
   */
  @NonNull
  public static ItemSimilarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent fails at addView with a NullPointerException, after
   * inflation has already happened.
   */
  @NonNull
  public static ItemSimilarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_similar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID to the error below.
    int id;
    // Every failed lookup jumps to one shared throw. The return inside the block is reached only
    // when all eleven views were found.
    missingId: {
      id = R.id.similarProductsByCategoryRippleView;
      RippleView similarProductsByCategoryRippleView = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByCategoryRippleView == null) {
        break missingId;
      }

      id = R.id.similarProductsByCategoryTV;
      TextView similarProductsByCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByCategoryTV == null) {
        break missingId;
      }

      id = R.id.similarProductsByDesignerRippleView;
      RippleView similarProductsByDesignerRippleView = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByDesignerRippleView == null) {
        break missingId;
      }

      id = R.id.similarProductsByDesignerTV;
      TextView similarProductsByDesignerTV = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByDesignerTV == null) {
        break missingId;
      }

      id = R.id.similarProductsByOfferRippleView;
      RippleView similarProductsByOfferRippleView = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByOfferRippleView == null) {
        break missingId;
      }

      id = R.id.similarProductsByOfferTV;
      TextView similarProductsByOfferTV = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByOfferTV == null) {
        break missingId;
      }

      id = R.id.similarProductsHeaderTV;
      TextView similarProductsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsHeaderTV == null) {
        break missingId;
      }

      // If view1 is the only missing view, the seven earlier checks pass. id then equals
      // R.id.view1 at the break, and the message ends with that resource's name.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child lookup, so a missing child is
      // reported before a wrong root type.
      return new ItemSimilarHeaderBinding((LinearLayout) rootView, similarProductsByCategoryRippleView,
          similarProductsByCategoryTV, similarProductsByDesignerRippleView,
          similarProductsByDesignerTV, similarProductsByOfferRippleView, similarProductsByOfferTV,
          similarProductsHeaderTV, view1, view2, view3, view4);
    }
    // Missing views surface as an exception instead of null fields, so a returned binding never
    // holds a null reference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
