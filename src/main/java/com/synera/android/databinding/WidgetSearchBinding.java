/*
 * Binds the views of the widget_search layout to typed final fields: a CardView root that holds a
 * ripple view, an icon, a text view and a relative layout. Both inflate methods end in bind, and a
 * caller that already has the view can call bind directly. bind looks up each child by id and
 * throws on the first one that is absent, so every field of a returned binding is set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class WidgetSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts the root view itself rather than looking it up as a child.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RippleView menuRippleView;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final RelativeLayout searchViewLL;

  private WidgetSearchBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull RippleView menuRippleView, @NonNull ImageView searchIconImageView,
      @NonNull TextView searchTextView, @NonNull RelativeLayout searchViewLL) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.menuRippleView = menuRippleView;
    this.searchIconImageView = searchIconImageView;
    this.searchTextView = searchTextView;
    this.searchViewLL = searchViewLL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent; the parent
    // only supplies layout params, and the view is added by hand below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so breaking out of the labelled block leaves id holding
    // the first missing view for the message below. Reaching the return skips the throw.
    missingId: {
      // The root must itself be a CardView, or this cast throws ClassCastException.
      CardView cardLayout = (CardView) rootView;

      id = R.id.menuRippleView;
      RippleView menuRippleView = ViewBindings.findChildViewById(rootView, id);
      if (menuRippleView == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchViewLL;
      RelativeLayout searchViewLL = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLL == null) {
        break missingId;
      }

      return new WidgetSearchBinding((CardView) rootView, cardLayout, menuRippleView,
          searchIconImageView, searchTextView, searchViewLL);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
