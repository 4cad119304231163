/*
 * Gives typed access to the item_product_media layout: a LinearLayout root holding two ImageViews,
 * an ExoPlayer PlayerView and a RippleView. inflate creates the tree and bind finds each of the
 * four children by ID, throwing with the first absent ID's resource name, so a returned instance
 * always carries all four views.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synera.android.R;

public final class ItemProductMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout IDs are ipm_image_view, ipm_player_view and ipm_ripple_view; the fields use the
   * camel-case form of each.
   */
  @NonNull
  public final ImageView ipmImageView;

  @NonNull
  public final PlayerView ipmPlayerView;

  @NonNull
  public final RippleView ipmRippleView;

  @NonNull
  public final ImageView syneraCertifiedImageView;

  private ItemProductMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ipmImageView, @NonNull PlayerView ipmPlayerView,
      @NonNull RippleView ipmRippleView, @NonNull ImageView syneraCertifiedImageView) {
    this.rootView = rootView;
    this.ipmImageView = ipmImageView;
    this.ipmPlayerView = ipmPlayerView;
    this.ipmRippleView = ipmRippleView;
    this.syneraCertifiedImageView = syneraCertifiedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached to by the inflater; the branch below does
    // that only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_product_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is image view, player view, ripple view, then syneraCertifiedImageView; this
    // order decides which ID the exception names when several are missing.
    missingId: {
      id = R.id.ipm_image_view;
      ImageView ipmImageView = ViewBindings.findChildViewById(rootView, id);
      if (ipmImageView == null) {
        break missingId;
      }

      id = R.id.ipm_player_view;
      PlayerView ipmPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (ipmPlayerView == null) {
        break missingId;
      }

      id = R.id.ipm_ripple_view;
      RippleView ipmRippleView = ViewBindings.findChildViewById(rootView, id);
      if (ipmRippleView == null) {
        break missingId;
      }

      id = R.id.syneraCertifiedImageView;
      ImageView syneraCertifiedImageView = ViewBindings.findChildViewById(rootView, id);
      if (syneraCertifiedImageView == null) {
        break missingId;
      }

      return new ItemProductMediaBinding((LinearLayout) rootView, ipmImageView, ipmPlayerView,
          ipmRippleView, syneraCertifiedImageView);
    }
    // id is the ID of the lookup that returned null; getResourceName turns it into the
    // package:type/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
