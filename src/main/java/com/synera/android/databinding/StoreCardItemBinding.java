/*
 * Holds the views of store_card_item, a LinearLayout root with a label TextView and a number
 * TextView, so callers can set them without repeated lookups. Each inflate overload creates the
 * tree and passes it to bind. bind either finds both children and builds the binding, or throws
 * naming the one that is absent.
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

public final class StoreCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardLabelTextView;

  @NonNull
  public final TextView cardNumberTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child argument for null.
   */
  private StoreCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardLabelTextView, @NonNull TextView cardNumberTextView) {
    this.rootView = rootView;
    this.cardLabelTextView = cardLabelTextView;
    this.cardNumberTextView = cardNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_card_item, parent, false);
    // parent is needed only when attachToParent is true; when it is false, parent may be null and
    // is used only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardLabelTextView;
      TextView cardLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardLabelTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      // This line is reached only after both lookups return non-null views; the cast of rootView
      // requires the layout's root to be a LinearLayout.
      return new StoreCardItemBinding((LinearLayout) rootView, cardLabelTextView,
          cardNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
