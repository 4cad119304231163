/*
 * Binds the fragment_dialog_rate_us_or_give_feedback layout. inflate builds the tree and passes
 * the root to bind, which finds the footer and heading texts, the RatingBar and the submit ripple
 * container by ID, in that order. The private constructor runs only after all four are found. The
 * instance then just holds these references, with getRoot returning the RelativeLayout root.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogRateUsOrGiveFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RatingBar rateUs;

  @NonNull
  public final RippleView submitRippleContainer;

  private FragmentDialogRateUsOrGiveFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView footer, @NonNull TextView heading, @NonNull RatingBar rateUs,
      @NonNull RippleView submitRippleContainer) {
    this.rootView = rootView;
    this.footer = footer;
    this.heading = heading;
    this.rateUs = rateUs;
    this.submitRippleContainer = submitRippleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateUsOrGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateUsOrGiveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching applies its layout params, yet the call returns this
    // layout's root rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_dialog_rate_us_or_give_feedback, parent, false);
    if (attachToParent) {
      // Attaching is done separately, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateUsOrGiveFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // R.id.heading and R.id.rate_us are also looked up by FragmentDialogRateNowBinding, so these
      // IDs are shared across layouts; each bind searches only below its own root, so the two
      // never mix.
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.rate_us;
      RatingBar rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      // RippleView is checked by the assignment cast; a view with this ID of another class throws
      // ClassCastException here.
      id = R.id.submit_ripple_container;
      RippleView submitRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitRippleContainer == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root throws ClassCastException after
      // the children are found.
      return new FragmentDialogRateUsOrGiveFeedbackBinding((RelativeLayout) rootView, footer,
          heading, rateUs, submitRippleContainer);
    }
    // For example, if footer and heading exist but rate_us does not, id is R.id.rate_us and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
