/*
 * Wraps the rewards-information layout, a ScrollView root holding a Facebook login button, a close
 * button, a sign-in button, a profile image, a progress bar and several text views, and exposes
 * each view as a typed, non-null field. Both inflate overloads lead into bind, which looks up
 * every child by ID and calls the private constructor only after all ten are found. A built
 * instance therefore never holds a null view, and getRoot returns the ScrollView that contains
 * them all.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.login.widget.LoginButton;
import com.synera.android.R;

public final class FragmentRewardsInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its narrower ScrollView type. bind casts the
   * passed root to ScrollView, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoginButton btnFacebookLogin;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final SimpleDraweeView profileImageView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rewardTextLL;

  @NonNull
  public final TextView rewardsTextView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signUpEmailTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentRewardsInformationBinding(@NonNull ScrollView rootView,
      @NonNull LoginButton btnFacebookLogin, @NonNull ImageButton closeImageButton,
      @NonNull TextView descriptionTextView, @NonNull SimpleDraweeView profileImageView,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rewardTextLL,
      @NonNull TextView rewardsTextView, @NonNull Button signInButton,
      @NonNull TextView signUpEmailTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.closeImageButton = closeImageButton;
    this.descriptionTextView = descriptionTextView;
    this.profileImageView = profileImageView;
    this.progress = progress;
    this.rewardTextLL = rewardTextLL;
    this.rewardsTextView = rewardsTextView;
    this.signInButton = signInButton;
    this.signUpEmailTextView = signUpEmailTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so the parent is used only to build layout
    // params. Asking the inflater to attach would make it return the parent instead of the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_rewards_information, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the ID that failed. For
      // example, if progress is absent, the first four lookups succeed, id is R.id.progress, and
      // the later views are never searched.
      id = R.id.btnFacebookLogin;
      LoginButton btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      SimpleDraweeView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rewardTextLL;
      RelativeLayout rewardTextLL = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextLL == null) {
        break missingId;
      }

      id = R.id.rewardsTextView;
      TextView rewardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTextView == null) {
        break missingId;
      }

      // The layout ID is sign_in_button, while the field is named signInButton.
      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpEmailTextView;
      TextView signUpEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentRewardsInformationBinding((ScrollView) rootView, btnFacebookLogin,
          closeImageButton, descriptionTextView, profileImageView, progress, rewardTextLL,
          rewardsTextView, signInButton, signUpEmailTextView, titleTextView);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
