/*
 * Binds the list_header_search layout: a LinearLayout root with a required RippleView and a
 * required TextView. inflate creates the views and then calls bind. bind finds both children by ID
 * and builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * missing ID.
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

public final class ListHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleView menuRippleView;

  @NonNull
  public final TextView searchTextView;

  private ListHeaderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RippleView menuRippleView, @NonNull TextView searchTextView) {
    this.rootView = rootView;
    this.menuRippleView = menuRippleView;
    this.searchTextView = searchTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is done below, so parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // menuRippleView is searched first, so if both views are missing the error names
      // menuRippleView and searchTextView is never looked up.
      id = R.id.menuRippleView;
      RippleView menuRippleView = ViewBindings.findChildViewById(rootView, id);
      if (menuRippleView == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      return new ListHeaderSearchBinding((LinearLayout) rootView, menuRippleView, searchTextView);
    }
    // The resource name of whichever ID was last assigned before the break goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
