/*
 * Binds the video_horizontalscroll_tags layout, whose root is a CardView, to four fields: two
 * TextViews, a RecyclerView and the card itself. bind finds three children by ID and takes the
 * card field from the root, throwing with the resource name of the first ID it cannot find.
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

public final class VideoHorizontalscrollTagsBinding implements ViewBinding {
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

  /**
   * Private; bind is the only caller and passes it only non-null views.
   */
  private VideoHorizontalscrollTagsBinding(@NonNull CardView rootView,
      @NonNull TextView buttonMore, @NonNull CardView cardLayout,
      @NonNull RecyclerView scrollContainer, @NonNull TextView widgetTitle) {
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
  public static VideoHorizontalscrollTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHorizontalscrollTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_horizontalscroll_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHorizontalscrollTagsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      // cardLayout is the root cast to CardView, so it is the object getRoot returns and needs no
      // lookup or null check; a root that is not a CardView throws ClassCastException here.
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

      // rootView and cardLayout receive the same object.
      return new VideoHorizontalscrollTagsBinding((CardView) rootView, buttonMore, cardLayout,
          scrollContainer, widgetTitle);
    }
    // Example: with button_more and scroll_container present but widget_title absent, id is
    // R.id.widget_title here and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
