/*
 * Binds the sort and filter bar layout: a RelativeLayout root containing three LinearLayouts, two
 * TextViews, two ImageViews and a plain View. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the eight children in order and hands them, with the root, to
 * the private constructor. When any child is missing, bind throws a NullPointerException naming
 * the first missing id instead of returning.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class IncludeSortFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView filterImageview;

  @NonNull
  public final LinearLayout mainFilterLayout;

  @NonNull
  public final LinearLayout mainSortFilter;

  @NonNull
  public final LinearLayout mainSortLayout;

  @NonNull
  public final TextView sortButton;

  @NonNull
  public final ImageView sortImageview;

  /**
   * Declared as a plain View, so bind accepts any view type at the view2 id.
   */
  @NonNull
  public final View view2;

  /**
   * Reachable only from bind, which supplies the root and all eight children after checking each
   * for null.
   */
  private IncludeSortFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView filterButton, @NonNull ImageView filterImageview,
      @NonNull LinearLayout mainFilterLayout, @NonNull LinearLayout mainSortFilter,
      @NonNull LinearLayout mainSortLayout, @NonNull TextView sortButton,
      @NonNull ImageView sortImageview, @NonNull View view2) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterImageview = filterImageview;
    this.mainFilterLayout = mainFilterLayout;
    this.mainSortFilter = mainSortFilter;
    this.mainSortLayout = mainSortLayout;
    this.sortButton = sortButton;
    this.sortImageview = sortImageview;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without attaching it. addView below then attaches
    // it once when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.include_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSortFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If main_sort_layout and view2 were both missing, id would be
    // left at main_sort_layout's id and only that one would be reported, since view2 is never
    // looked up.
    missingId: {
      id = R.id.filterButton;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_imageview;
      ImageView filterImageview = ViewBindings.findChildViewById(rootView, id);
      if (filterImageview == null) {
        break missingId;
      }

      id = R.id.main_filter_layout;
      LinearLayout mainFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFilterLayout == null) {
        break missingId;
      }

      id = R.id.main_sort_filter;
      LinearLayout mainSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (mainSortFilter == null) {
        break missingId;
      }

      id = R.id.main_sort_layout;
      LinearLayout mainSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSortLayout == null) {
        break missingId;
      }

      id = R.id.sortButton;
      TextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sort_imageview;
      ImageView sortImageview = ViewBindings.findChildViewById(rootView, id);
      if (sortImageview == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new IncludeSortFilterBinding((RelativeLayout) rootView, filterButton, filterImageview,
          mainFilterLayout, mainSortFilter, mainSortLayout, sortButton, sortImageview, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
