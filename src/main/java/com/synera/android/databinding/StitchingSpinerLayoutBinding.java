/*
 * Wraps the stitching_spiner_layout view tree, a RelativeLayout root with a TextView and an
 * ImageView, in an object with one final field per child. inflate builds the tree and calls bind.
 * bind finds both children by id and returns the binding, or throws naming the first child that is
 * absent.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class StitchingSpinerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addtextView;

  @NonNull
  public final ImageView plusSizeColorCode;

  private StitchingSpinerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addtextView, @NonNull ImageView plusSizeColorCode) {
    this.rootView = rootView;
    this.addtextView = addtextView;
    this.plusSizeColorCode = plusSizeColorCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StitchingSpinerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StitchingSpinerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives it directly; parent, when
    // given, still shapes its layout params.
    View root = inflater.inflate(R.layout.stitching_spiner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StitchingSpinerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the checks only matters for the error: addtextView is checked first, so if both
    // children are absent the message names addtextView.
    missingId: {
      id = R.id.addtextView;
      TextView addtextView = ViewBindings.findChildViewById(rootView, id);
      if (addtextView == null) {
        break missingId;
      }

      id = R.id.plusSizeColorCode;
      ImageView plusSizeColorCode = ViewBindings.findChildViewById(rootView, id);
      if (plusSizeColorCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; binding a root of any other type
      // fails here with ClassCastException.
      return new StitchingSpinerLayoutBinding((RelativeLayout) rootView, addtextView,
          plusSizeColorCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
