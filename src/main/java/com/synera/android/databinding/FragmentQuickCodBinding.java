/*
 * Binds the fragment_quick_cod layout, whose views cover a list in a NestedScrollView, a
 * place-order button, a progress wheel and a no-internet section with a retry ripple. inflate
 * creates the tree and defers to bind. bind looks up eleven ids in order and stops at the first
 * one that is absent. The result is either a holder with every field set or a NullPointerException
 * carrying that id's resource name. The root is stored privately and exposed through getRoot, and
 * all other references are public and final.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class FragmentQuickCodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field and id spell nestedSrollView as written, so renaming either side breaks the match.
   */
  @NonNull
  public final NestedScrollView nestedSrollView;

  @NonNull
  public final LinearLayout noInternetLL;

  @NonNull
  public final TextView noInternetTextView;

  @NonNull
  public final Button placeOrderButton;

  @NonNull
  public final LinearLayout placeOrderLL;

  /**
   * Uses the app's own MaterialProgressBar class. The view with the progressWheel id must have
   * that type for this field to hold it.
   */
  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final LinearLayout progressWheelLL;

  @NonNull
  public final RecyclerView quickCodListView;

  @NonNull
  public final RippleView retryButtonRippleContainer;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final View shadowView;

  /**
   * Private, so a holder can only come from bind, and only after all eleven lookups have
   * succeeded.
   */
  private FragmentQuickCodBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedSrollView, @NonNull LinearLayout noInternetLL,
      @NonNull TextView noInternetTextView, @NonNull Button placeOrderButton,
      @NonNull LinearLayout placeOrderLL, @NonNull MaterialProgressBar progressWheel,
      @NonNull LinearLayout progressWheelLL, @NonNull RecyclerView quickCodListView,
      @NonNull RippleView retryButtonRippleContainer, @NonNull RippleView rippleView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.nestedSrollView = nestedSrollView;
    this.noInternetLL = noInternetLL;
    this.noInternetTextView = noInternetTextView;
    this.placeOrderButton = placeOrderButton;
    this.placeOrderLL = placeOrderLL;
    this.progressWheel = progressWheel;
    this.progressWheelLL = progressWheelLL;
    this.quickCodListView = quickCodListView;
    this.retryButtonRippleContainer = retryButtonRippleContainer;
    this.rippleView = rippleView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickCodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickCodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent only supplies layout parameters unless
    // attachToParent asks addView to attach the root, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_cod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickCodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nestedSrollView;
      NestedScrollView nestedSrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedSrollView == null) {
        break missingId;
      }

      id = R.id.noInternetLL;
      LinearLayout noInternetLL = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLL == null) {
        break missingId;
      }

      id = R.id.noInternetTextView;
      TextView noInternetTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTextView == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      Button placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.placeOrderLL;
      LinearLayout placeOrderLL = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderLL == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      // Lookups run in field order. For example, if progressWheel is absent, the later ids from
      // progressWheelLL to shadowView are never searched.
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheelLL;
      LinearLayout progressWheelLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLL == null) {
        break missingId;
      }

      id = R.id.quickCodListView;
      RecyclerView quickCodListView = ViewBindings.findChildViewById(rootView, id);
      if (quickCodListView == null) {
        break missingId;
      }

      // retry_button_ripple_container in the layout maps to the camelCase field
      // retryButtonRippleContainer.
      id = R.id.retry_button_ripple_container;
      RippleView retryButtonRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryButtonRippleContainer == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentQuickCodBinding((RelativeLayout) rootView, nestedSrollView, noInternetLL,
          noInternetTextView, placeOrderButton, placeOrderLL, progressWheel, progressWheelLL,
          quickCodListView, retryButtonRippleContainer, rippleView, shadowView);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
