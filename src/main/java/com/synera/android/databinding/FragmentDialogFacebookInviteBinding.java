/*
 * Binds the views of the fragment_dialog_facebook_invite layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind finds the image, ripple and text
 * children by ID and only then calls the private constructor. Both entry points end in bind, so a
 * root inflated elsewhere gets the same missing-view check. Once built, the instance only holds
 * references, and getRoot returns the top RelativeLayout.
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

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class FragmentDialogFacebookInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fbInviteImageView;

  @NonNull
  public final RippleView shareAppRippleView;

  @NonNull
  public final TextView shareAppTextView;

  private FragmentDialogFacebookInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fbInviteImageView, @NonNull RippleView shareAppRippleView,
      @NonNull TextView shareAppTextView) {
    this.rootView = rootView;
    this.fbInviteImageView = fbInviteImageView;
    this.shareAppRippleView = shareAppRippleView;
    this.shareAppTextView = shareAppTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFacebookInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFacebookInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply, while the
    // call still returns the layout's own root rather than the parent, which bind needs for its
    // lookups.
    View root = inflater.inflate(R.layout.fragment_dialog_facebook_invite, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent set to true requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFacebookInviteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // Each lookup writes id before searching, so after a break the variable names exactly the view
    // that was not found.
    missingId: {
      id = R.id.fbInviteImageView;
      ImageView fbInviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (fbInviteImageView == null) {
        break missingId;
      }

      id = R.id.shareAppRippleView;
      RippleView shareAppRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppRippleView == null) {
        break missingId;
      }

      id = R.id.shareAppTextView;
      TextView shareAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppTextView == null) {
        break missingId;
      }

      return new FragmentDialogFacebookInviteBinding((RelativeLayout) rootView, fbInviteImageView,
          shareAppRippleView, shareAppTextView);
    }
    // For example, if the image is found but no ripple view exists, id is R.id.shareAppRippleView
    // and the message ends with that resource's name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
