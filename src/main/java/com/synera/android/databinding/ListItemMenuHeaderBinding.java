/*
 * Binds the list_item_menu_header layout, holding the profile image, login container, name text
 * and root LinearLayout. inflate builds the tree and passes it to bind, which resolves the
 * children by id and throws with the resource name of the first missing id. mainLayHeader is not
 * looked up: bind uses the root itself for it, so mainLayHeader and getRoot() return the same
 * LinearLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.synera.android.R;

public final class ListItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgProfile;

  @NonNull
  public final LinearLayout layLogin;

  @NonNull
  public final LinearLayout mainLayHeader;

  @NonNull
  public final TextView tvName;

  private ListItemMenuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView imgProfile, @NonNull LinearLayout layLogin,
      @NonNull LinearLayout mainLayHeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layLogin = layLogin;
    this.mainLayHeader = mainLayHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMenuHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    LinearLayout mainLayHeader = (LinearLayout) rootView;

    int id;
    // img_profile, lay_login and tv_name are checked in that order. A break leaves id on the
    // failing one, which getResourceName turns into the name used in the message. The root cast
    // for mainLayHeader runs before any lookup.
    missingId: {
      id = R.id.img_profile;
      SimpleDraweeView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lay_login;
      LinearLayout layLogin = ViewBindings.findChildViewById(rootView, id);
      if (layLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemMenuHeaderBinding((LinearLayout) rootView, imgProfile, layLogin,
          mainLayHeader, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
