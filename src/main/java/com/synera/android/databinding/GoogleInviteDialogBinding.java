/*
 * Holds typed references to the views of the google_invite_dialog layout: an ImageView, a
 * RippleView and a TextView beneath a RelativeLayout root. Both inflate overloads end in bind.
 * bind checks the three ids in order and throws NullPointerException naming the first one missing.
 * The private constructor is reached only from bind.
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

public final class GoogleInviteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fbInviteImageView;

  @NonNull
  public final RippleView referralInviteRippleView;

  @NonNull
  public final TextView shareAppTextView;

  private GoogleInviteDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fbInviteImageView, @NonNull RippleView referralInviteRippleView,
      @NonNull TextView shareAppTextView) {
    this.rootView = rootView;
    this.fbInviteImageView = fbInviteImageView;
    this.referralInviteRippleView = referralInviteRippleView;
    this.shareAppTextView = shareAppTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root even when a parent is given; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.google_invite_dialog, parent, false);
    // The flag must only be true with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleInviteDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in the order fbInviteImageView, referralInviteRippleView, shareAppTextView,
    // and that order decides which id an error reports.
    missingId: {
      id = R.id.fbInviteImageView;
      ImageView fbInviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (fbInviteImageView == null) {
        break missingId;
      }

      id = R.id.referralInviteRippleView;
      RippleView referralInviteRippleView = ViewBindings.findChildViewById(rootView, id);
      if (referralInviteRippleView == null) {
        break missingId;
      }

      id = R.id.shareAppTextView;
      TextView shareAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new GoogleInviteDialogBinding((RelativeLayout) rootView, fbInviteImageView,
          referralInviteRippleView, shareAppTextView);
    }
    // If only referralInviteRippleView is absent, the first lookup passes, id becomes
    // R.id.referralInviteRippleView, the break fires, and shareAppTextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
