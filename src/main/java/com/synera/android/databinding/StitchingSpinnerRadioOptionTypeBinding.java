/*
 * Binds the stitching_spinner_radio_option_type layout, a RelativeLayout root holding a TextView
 * and a Button, to typed fields. Callers either inflate the resource, optionally adding it to a
 * parent, or pass an existing root to bind. Both routes end in bind, which finds each child by id
 * and throws when one is missing.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class StitchingSpinnerRadioOptionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addtextView;

  /**
   * StitchingSpinerLayoutBinding uses the same id name for an ImageView, but here it is typed as a
   * Button, so the view under that id in this layout must be a Button.
   */
  @NonNull
  public final Button plusSizeColorCode;

  private StitchingSpinnerRadioOptionTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addtextView, @NonNull Button plusSizeColorCode) {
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
  public static StitchingSpinnerRadioOptionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand with no parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StitchingSpinnerRadioOptionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stitching_spinner_radio_option_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StitchingSpinnerRadioOptionTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addtextView;
      TextView addtextView = ViewBindings.findChildViewById(rootView, id);
      if (addtextView == null) {
        break missingId;
      }

      id = R.id.plusSizeColorCode;
      Button plusSizeColorCode = ViewBindings.findChildViewById(rootView, id);
      if (plusSizeColorCode == null) {
        break missingId;
      }

      return new StitchingSpinnerRadioOptionTypeBinding((RelativeLayout) rootView, addtextView,
          plusSizeColorCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as it is written in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
