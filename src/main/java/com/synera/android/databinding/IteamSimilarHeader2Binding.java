/*
 * Gives typed access to the views of the iteam_similar_header2 layout: a LinearLayout root holding
 * two TextViews. Both inflate overloads end in bind, which looks up each required child by ID,
 * stops at the first one absent and throws with that ID's resource name, or else builds the
 * holder.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class IteamSimilarHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout LL5;

  @NonNull
  public final TextView similarProductsByOfferRippleView;

  @NonNull
  public final TextView tv6;

  private IteamSimilarHeader2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout LL5,
      @NonNull TextView similarProductsByOfferRippleView, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.LL5 = LL5;
    this.similarProductsByOfferRippleView = similarProductsByOfferRippleView;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IteamSimilarHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IteamSimilarHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's params resolve against it; attaching is left to
    // the next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.iteam_similar_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IteamSimilarHeader2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On break, id still holds the ID whose lookup came back null; the code after the block turns
    // it into the exception message.
    missingId: {
      LinearLayout LL5 = (LinearLayout) rootView;

      id = R.id.similarProductsByOfferRippleView;
      TextView similarProductsByOfferRippleView = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsByOfferRippleView == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      return new IteamSimilarHeader2Binding((LinearLayout) rootView, LL5,
          similarProductsByOfferRippleView, tv6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
