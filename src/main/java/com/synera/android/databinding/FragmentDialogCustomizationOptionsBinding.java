/*
 * Gives typed access to the customization options dialog, which needs four children: a
 * LinearLayout, a ScrollView, a TextView and a RippleView. inflate builds the layout and passes
 * its root to bind. bind looks up the four in order and either constructs the binding or throws,
 * naming the first missing id. It uses the same four id names as the customization dialog, without
 * that dialog's price and time TextViews.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogCustomizationOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customizationLL;

  @NonNull
  public final ScrollView customizationScrollView;

  @NonNull
  public final TextView customizationTextView;

  @NonNull
  public final RippleView doneRippleView;

  /**
   * Reached only through bind, so every field it sets is a view that bind has already found.
   */
  private FragmentDialogCustomizationOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customizationLL, @NonNull ScrollView customizationScrollView,
      @NonNull TextView customizationTextView, @NonNull RippleView doneRippleView) {
    this.rootView = rootView;
    this.customizationLL = customizationLL;
    this.customizationScrollView = customizationScrollView;
    this.customizationTextView = customizationTextView;
    this.doneRippleView = doneRippleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCustomizationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCustomizationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the dialog's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_customization_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCustomizationOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id holding the missing id. When every
    // lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.customizationLL;
      LinearLayout customizationLL = ViewBindings.findChildViewById(rootView, id);
      if (customizationLL == null) {
        break missingId;
      }

      id = R.id.customizationScrollView;
      ScrollView customizationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (customizationScrollView == null) {
        break missingId;
      }

      id = R.id.customizationTextView;
      TextView customizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (customizationTextView == null) {
        break missingId;
      }

      id = R.id.doneRippleView;
      RippleView doneRippleView = ViewBindings.findChildViewById(rootView, id);
      if (doneRippleView == null) {
        break missingId;
      }

      return new FragmentDialogCustomizationOptionsBinding((RelativeLayout) rootView, customizationLL,
          customizationScrollView, customizationTextView, doneRippleView);
    }
    // For example, a layout lacking doneRippleView passes the first three lookups, and the
    // exception then names package:id/doneRippleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
