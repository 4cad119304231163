/*
 * Binds the widget_cart layout: a CardView root holding a Button with id proceed_to_checkout, a
 * RecyclerView with id scroll_container and a TextView with id widget_title. The inflate overloads
 * build the tree and then call bind, which resolves the three children in that order. cardLayout
 * is simply the root card, so it is the same object that getRoot() returns.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class WidgetCartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final Button proceedToCheckout;

  @NonNull
  public final RecyclerView scrollContainer;

  @NonNull
  public final TextView widgetTitle;

  private WidgetCartBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull Button proceedToCheckout, @NonNull RecyclerView scrollContainer,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.proceedToCheckout = proceedToCheckout;
    this.scrollContainer = scrollContainer;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attach stays false. The view is attached by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing child is checked.
      CardView cardLayout = (CardView) rootView;
      // The lookups run as proceed_to_checkout, scroll_container, widget_title. If both the button
      // and the title are absent, only proceed_to_checkout is reported, since control leaves the
      // block at the first miss.
      id = R.id.proceed_to_checkout;
      Button proceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (proceedToCheckout == null) {
        break missingId;
      }
      id = R.id.scroll_container;
      RecyclerView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }
      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }
      // rootView and cardLayout are passed as the same object, so the root field and the
      // cardLayout field always refer to one view.
      return new WidgetCartBinding((CardView) rootView, cardLayout, proceedToCheckout,
          scrollContainer, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
