/*
 * Binds the fragment_dialog_rate_now layout. inflate creates the tree and hands the root to bind,
 * which looks up the logo image, heading text, ripple container and RatingBar by ID before
 * building the holder. The holder keeps only references, so the rating value and any listeners
 * live on the views, not here. bind can also take a root inflated elsewhere, provided it is a
 * RelativeLayout.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogRateNowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final TextView heading;

  @NonNull
  public final RippleView rate5StarsRippleContainer;

  @NonNull
  public final RatingBar rateUs;

  private FragmentDialogRateNowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brandLogo, @NonNull TextView heading,
      @NonNull RippleView rate5StarsRippleContainer, @NonNull RatingBar rateUs) {
    this.rootView = rootView;
    this.brandLogo = brandLogo;
    this.heading = heading;
    this.rate5StarsRippleContainer = rate5StarsRippleContainer;
    this.rateUs = rateUs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRateNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRateNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching applies its layout params but returns this layout's
    // root, which bind needs to search under.
    View root = inflater.inflate(R.layout.fragment_dialog_rate_now, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so passing true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRateNowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Field names follow the IDs with underscores turned to camel case, as brand_logo becomes
      // brandLogo, so renaming an ID in the layout means renaming the constant here too.
      id = R.id.brand_logo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The ripple container is typed as RippleView; a view with this ID of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      id = R.id.rate_5_stars_ripple_container;
      RippleView rate5StarsRippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rate5StarsRippleContainer == null) {
        break missingId;
      }

      id = R.id.rate_us;
      RatingBar rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException, even after all four children are found.
      return new FragmentDialogRateNowBinding((RelativeLayout) rootView, brandLogo, heading,
          rate5StarsRippleContainer, rateUs);
    }
    // For example, with logo and heading present but no rate_5_stars_ripple_container, id still
    // holds that constant, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
