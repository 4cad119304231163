/*
 * Binds the widget_frontpage layout: a CardView root holding a RecyclerView with id block_layout,
 * a Button with id bt and a TextView with id widget_title. The inflate overloads build the view
 * tree and hand it to bind, which resolves those three children. cardLayout is the root card
 * itself, so it is the same object that getRoot() returns.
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

public final class WidgetFrontpageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView blockLayout;

  @NonNull
  public final Button bt;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView widgetTitle;

  private WidgetFrontpageBinding(@NonNull CardView rootView, @NonNull RecyclerView blockLayout,
      @NonNull Button bt, @NonNull CardView cardLayout, @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.bt = bt;
    this.cardLayout = cardLayout;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFrontpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFrontpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens by hand just below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_frontpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFrontpageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order of checks decides what gets reported. It runs block_layout, then bt, then the root
    // cast, then widget_title, and the first failure ends the search.
    missingId: {
      id = R.id.block_layout;
      RecyclerView blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }
      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }
      // The cast sits between the lookups. A missing block_layout or bt is therefore reported
      // first, but a root that is not a CardView throws ClassCastException before widget_title is
      // ever checked.
      CardView cardLayout = (CardView) rootView;
      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }
      return new WidgetFrontpageBinding((CardView) rootView, blockLayout, bt, cardLayout,
          widgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
