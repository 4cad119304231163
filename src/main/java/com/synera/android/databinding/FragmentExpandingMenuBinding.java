/*
 * Binds the fragment_expanding_menu layout to an AnimatedExpandableListView and a TextView for a
 * menu name beneath a RelativeLayout root. Either inflate overload ends in bind, which looks up
 * listView and then menuNameTextView and throws on the first one it cannot find, so a returned
 * binding always holds both views.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.AnimatedExpandableListView;

public final class FragmentExpandingMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed as RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedExpandableListView listView;

  @NonNull
  public final TextView menuNameTextView;

  private FragmentExpandingMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedExpandableListView listView, @NonNull TextView menuNameTextView) {
    this.rootView = rootView;
    this.listView = listView;
    this.menuNameTextView = menuNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adding to the parent happens after inflation and only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentExpandingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_expanding_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandingMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out jumps past the return to the throw, carrying the id stored last; with both
    // views missing, listView is named since it comes first.
    missingId: {
      id = R.id.listView;
      AnimatedExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      TextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after both lookups pass.
      return new FragmentExpandingMenuBinding((RelativeLayout) rootView, listView,
          menuNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
