/*
 * Holds typed references to the views of the notification settings layout, so code using that
 * layout can reach each view without its own lookups. Callers either inflate the layout with one
 * of the two inflate methods or pass an existing view tree to bind; both paths end in bind. bind
 * looks up every required child by id, wraps the included connection container in its own binding,
 * and only then calls the private constructor. One absent view aborts the whole bind with an
 * exception, so a returned instance has every field set.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class FragmentNotificationSettingsBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it stays private and is exposed through getRoot, which returns
   * the concrete RelativeLayout type rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cartPriceDropCheckBox;

  @NonNull
  public final CheckBox cartQuantityDropWishlistCheckBox;

  /**
   * This is not a raw view but the binding of the included layout, built in bind from the view
   * found under the connectionContainer id.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final CheckBox designerCouponsCheckBox;

  @NonNull
  public final CheckBox designerHotSellingCheckBox;

  @NonNull
  public final CheckBox designerNewUploadsCheckbox;

  /**
   * The dividers are typed as TextView because bind assigns them as TextView, so the layout
   * element with each of these ids must be a TextView or a subclass, or the assignment fails with
   * a cast error.
   */
  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final TextView divider3;

  @NonNull
  public final CheckBox parentDesignerCheckBox;

  @NonNull
  public final CheckBox parentPriceDropCheckBox;

  @NonNull
  public final CheckBox parentQuantityDropCheckBox;

  @NonNull
  public final CheckBox parentUserCheckBox;

  @NonNull
  public final LinearLayout saveSettingsLL;

  @NonNull
  public final RippleView saveSettingsRippleView;

  @NonNull
  public final NestedScrollView settingsScrollView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CheckBox userRatedDesignsCheckBox;

  @NonNull
  public final CheckBox userWishlistCheckBox;

  @NonNull
  public final CheckBox wishlistPriceDropCheckBox;

  @NonNull
  public final CheckBox wishlistQuantityDropWishlistCheckBox;

  /**
   * Private, so the promise that no field is null rests on bind, which checks each argument before
   * passing it here.
   */
  private FragmentNotificationSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cartPriceDropCheckBox, @NonNull CheckBox cartQuantityDropWishlistCheckBox,
      @NonNull IncludeNoInternetBinding connectionContainer,
      @NonNull CheckBox designerCouponsCheckBox, @NonNull CheckBox designerHotSellingCheckBox,
      @NonNull CheckBox designerNewUploadsCheckbox, @NonNull TextView divider1,
      @NonNull TextView divider2, @NonNull TextView divider3,
      @NonNull CheckBox parentDesignerCheckBox, @NonNull CheckBox parentPriceDropCheckBox,
      @NonNull CheckBox parentQuantityDropCheckBox, @NonNull CheckBox parentUserCheckBox,
      @NonNull LinearLayout saveSettingsLL, @NonNull RippleView saveSettingsRippleView,
      @NonNull NestedScrollView settingsScrollView, @NonNull View shadowView,
      @NonNull CheckBox userRatedDesignsCheckBox, @NonNull CheckBox userWishlistCheckBox,
      @NonNull CheckBox wishlistPriceDropCheckBox,
      @NonNull CheckBox wishlistQuantityDropWishlistCheckBox) {
    // Plain assignments only; no view is configured, styled or given a listener here.
    this.rootView = rootView;
    this.cartPriceDropCheckBox = cartPriceDropCheckBox;
    this.cartQuantityDropWishlistCheckBox = cartQuantityDropWishlistCheckBox;
    this.connectionContainer = connectionContainer;
    this.designerCouponsCheckBox = designerCouponsCheckBox;
    this.designerHotSellingCheckBox = designerHotSellingCheckBox;
    this.designerNewUploadsCheckbox = designerNewUploadsCheckbox;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.parentDesignerCheckBox = parentDesignerCheckBox;
    this.parentPriceDropCheckBox = parentPriceDropCheckBox;
    this.parentQuantityDropCheckBox = parentQuantityDropCheckBox;
    this.parentUserCheckBox = parentUserCheckBox;
    this.saveSettingsLL = saveSettingsLL;
    this.saveSettingsRippleView = saveSettingsRippleView;
    this.settingsScrollView = settingsScrollView;
    this.shadowView = shadowView;
    this.userRatedDesignsCheckBox = userRatedDesignsCheckBox;
    this.userWishlistCheckBox = userWishlistCheckBox;
    this.wishlistPriceDropCheckBox = wishlistPriceDropCheckBox;
    this.wishlistQuantityDropWishlistCheckBox = wishlistQuantityDropWishlistCheckBox;
  }

  /**
   * Returns the same root instance on every call, so repeated calls never inflate or look anything
   * up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that depend on a parent container's
    // LayoutParams are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets fitting LayoutParams, but attaching is always false
    // here; it is done separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in the order below, so when several views are absent, the first one in this
    // sequence is the one reported; for example, if both divider2 and shadowView are missing, the
    // error names divider2.
    missingId: {
      id = R.id.cartPriceDropCheckBox;
      CheckBox cartPriceDropCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cartPriceDropCheckBox == null) {
        break missingId;
      }

      id = R.id.cartQuantityDropWishlistCheckBox;
      CheckBox cartQuantityDropWishlistCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cartQuantityDropWishlistCheckBox == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      // Fetched as a plain View because only its presence matters here; typed access to its
      // contents comes from the nested binding built next.
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even if a later lookup
      // then fails and this nested binding is dropped.
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.designerCouponsCheckBox;
      CheckBox designerCouponsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (designerCouponsCheckBox == null) {
        break missingId;
      }

      id = R.id.designerHotSellingCheckBox;
      CheckBox designerHotSellingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (designerHotSellingCheckBox == null) {
        break missingId;
      }

      id = R.id.designerNewUploadsCheckbox;
      CheckBox designerNewUploadsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (designerNewUploadsCheckbox == null) {
        break missingId;
      }

      id = R.id.divider1;
      TextView divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      TextView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.parentDesignerCheckBox;
      CheckBox parentDesignerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parentDesignerCheckBox == null) {
        break missingId;
      }

      id = R.id.parentPriceDropCheckBox;
      CheckBox parentPriceDropCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parentPriceDropCheckBox == null) {
        break missingId;
      }

      id = R.id.parentQuantityDropCheckBox;
      CheckBox parentQuantityDropCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parentQuantityDropCheckBox == null) {
        break missingId;
      }

      id = R.id.parentUserCheckBox;
      CheckBox parentUserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parentUserCheckBox == null) {
        break missingId;
      }

      id = R.id.saveSettingsLL;
      LinearLayout saveSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsLL == null) {
        break missingId;
      }

      id = R.id.saveSettingsRippleView;
      // Typed as RippleView, so the layout element with this id must be that view class or a
      // subclass for the assignment to succeed.
      RippleView saveSettingsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsRippleView == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      NestedScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.userRatedDesignsCheckBox;
      CheckBox userRatedDesignsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userRatedDesignsCheckBox == null) {
        break missingId;
      }

      id = R.id.userWishlistCheckBox;
      CheckBox userWishlistCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userWishlistCheckBox == null) {
        break missingId;
      }

      id = R.id.wishlistPriceDropCheckBox;
      CheckBox wishlistPriceDropCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wishlistPriceDropCheckBox == null) {
        break missingId;
      }

      id = R.id.wishlistQuantityDropWishlistCheckBox;
      CheckBox wishlistQuantityDropWishlistCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wishlistQuantityDropWishlistCheckBox == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, and it is reached only
      // after every child lookup has succeeded.
      return new FragmentNotificationSettingsBinding((RelativeLayout) rootView,
          cartPriceDropCheckBox, cartQuantityDropWishlistCheckBox, binding_connectionContainer,
          designerCouponsCheckBox, designerHotSellingCheckBox, designerNewUploadsCheckbox, divider1,
          divider2, divider3, parentDesignerCheckBox, parentPriceDropCheckBox,
          parentQuantityDropCheckBox, parentUserCheckBox, saveSettingsLL, saveSettingsRippleView,
          settingsScrollView, shadowView, userRatedDesignsCheckBox, userWishlistCheckBox,
          wishlistPriceDropCheckBox, wishlistQuantityDropWishlistCheckBox);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form, so the message reads like "Missing required view with ID: <package>:id/divider2".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that a required view was not found; bind never returns a
    // partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
