/*
 * Binds the widget_horizontal_scroll layout: a CardView root holding a TextView with id
 * button_more, a RecyclerView with id scroll_container and a TextView with id widget_title. The
 * inflate overloads build the view tree and hand it to bind, which resolves the three children in
 * that order. cardLayout is the root card itself, so it is the same object that getRoot() returns.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class WidgetHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonMore;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final RecyclerView scrollContainer;

  @NonNull
  public final TextView widgetTitle;

  private WidgetHorizontalScrollBinding(@NonNull CardView rootView, @NonNull TextView buttonMore,
      @NonNull CardView cardLayout, @NonNull RecyclerView scrollContainer,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.cardLayout = cardLayout;
    this.scrollContainer = scrollContainer;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHorizontalScrollBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run as button_more, then the root cast, then scroll_container, then widget_title. For
    // example, with button_more present but scroll_container and widget_title absent, the
    // exception names scroll_container.
    missingId: {
      id = R.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }
      // The root is cast after button_more is found, so a non-CardView root throws
      // ClassCastException before either later child is checked.
      CardView cardLayout = (CardView) rootView;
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
      // rootView and cardLayout are passed as one object, so the root field and the cardLayout
      // field always refer to the same view.
      return new WidgetHorizontalScrollBinding((CardView) rootView, buttonMore, cardLayout,
          scrollContainer, widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
