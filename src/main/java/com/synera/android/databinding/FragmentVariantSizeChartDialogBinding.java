/*
 * Binds the seven required views of layout fragment_variant_size_chart_dialog, from the dialog
 * header and cancel button to the size chart table and add-to-cart button. The inflate overloads
 * create the tree and call bind, which checks each id in turn, then casts the root to
 * RelativeLayout and stores the views. The first missing id raises a NullPointerException naming
 * it. This layout has no nested bindings, so every field is a direct view.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentVariantSizeChartDialogBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout root has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ScrollView customizationScrollView;

  @NonNull
  public final RelativeLayout dialogHeader;

  @NonNull
  public final HorizontalScrollView sizeChartHorizontalScrollView;

  /**
   * findChildViewById returns whatever type the assignment asks for. If the element with this id
   * is not a WrapContentDraweeView, the implicit cast throws ClassCastException inside bind.
   */
  @NonNull
  public final WrapContentDraweeView sizeChartImageView;

  @NonNull
  public final TableLayout sizeChartTableLayout;

  private FragmentVariantSizeChartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addToCartButton, @NonNull ImageButton cancelButton,
      @NonNull ScrollView customizationScrollView, @NonNull RelativeLayout dialogHeader,
      @NonNull HorizontalScrollView sizeChartHorizontalScrollView,
      @NonNull WrapContentDraweeView sizeChartImageView, @NonNull TableLayout sizeChartTableLayout) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.cancelButton = cancelButton;
    this.customizationScrollView = customizationScrollView;
    this.dialogHeader = dialogHeader;
    this.sizeChartHorizontalScrollView = sizeChartHorizontalScrollView;
    this.sizeChartImageView = sizeChartImageView;
    this.sizeChartTableLayout = sizeChartTableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVariantSizeChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVariantSizeChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since that would return parent rather than the layout root
    // passed to bind; attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_variant_size_chart_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVariantSizeChartDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If both cancel_button and sizeChartTableLayout are missing, cancel_button is reported,
    // because its lookup comes first.
    missingId: {
      id = R.id.add_to_cart_button;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.customizationScrollView;
      ScrollView customizationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customizationScrollView == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      RelativeLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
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

      // Only reached once all seven lookups succeed.
      return new FragmentVariantSizeChartDialogBinding((RelativeLayout) rootView, addToCartButton,
          cancelButton, customizationScrollView, dialogHeader, sizeChartHorizontalScrollView,
          sizeChartImageView, sizeChartTableLayout);
    }
    // Turns the failed id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
