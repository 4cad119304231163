/*
 * Binds the fragment_size_chart_dialog layout, rooted at a RelativeLayout, to typed fields for a
 * close button, two scroll containers, an image view, a table and a toolbar layout. bind looks up
 * the six ids in the order close_button, customizationScrollView, sizeChartHorizontalScrollView,
 * sizeChartImageView, sizeChartTableLayout, toolbar. It throws with the resource name of the first
 * one it cannot find, and only after all are found is the root cast to RelativeLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.WrapContentDraweeView;

public final class FragmentSizeChartDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ScrollView customizationScrollView;

  @NonNull
  public final HorizontalScrollView sizeChartHorizontalScrollView;

  /**
   * Declared as WrapContentDraweeView, so the view with the sizeChartImageView id must be that
   * class or a subclass for the lookup to succeed.
   */
  @NonNull
  public final WrapContentDraweeView sizeChartImageView;

  @NonNull
  public final TableLayout sizeChartTableLayout;

  /**
   * A RelativeLayout found by id, separate from the root even though both have the same type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  private FragmentSizeChartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ScrollView customizationScrollView,
      @NonNull HorizontalScrollView sizeChartHorizontalScrollView,
      @NonNull WrapContentDraweeView sizeChartImageView,
      @NonNull TableLayout sizeChartTableLayout, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customizationScrollView = customizationScrollView;
    this.sizeChartHorizontalScrollView = sizeChartHorizontalScrollView;
    this.sizeChartImageView = sizeChartImageView;
    this.sizeChartTableLayout = sizeChartTableLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. When attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_size_chart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeChartDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing id before every search means a break leaves the failing id in place for the error
    // message built after the block.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customizationScrollView;
      ScrollView customizationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customizationScrollView == null) {
        break missingId;
      }

      id = R.id.sizeChartHorizontalScrollView;
      HorizontalScrollView sizeChartHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.sizeChartImageView;
      WrapContentDraweeView sizeChartImageView = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartImageView == null) {
        break missingId;
      }

      id = R.id.sizeChartTableLayout;
      TableLayout sizeChartTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartTableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSizeChartDialogBinding((RelativeLayout) rootView, closeButton,
          customizationScrollView, sizeChartHorizontalScrollView, sizeChartImageView,
          sizeChartTableLayout, toolbar);
    }
    // For example, if sizeChartTableLayout is absent, the first four lookups succeed and id holds
    // R.id.sizeChartTableLayout at the break. The message then ends with that id's resource name,
    // and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
