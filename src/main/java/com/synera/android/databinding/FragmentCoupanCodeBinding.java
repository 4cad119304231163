/*
 * Binds the coupon-code fragment layout to typed fields so callers can reach its views without
 * doing their own lookups. Callers either inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a view they already have. bind looks up each required child by id
 * in a fixed order. If any child is absent it throws a NullPointerException naming that id;
 * otherwise it builds one instance whose public final fields hold the views it found.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentCoupanCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicabText;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final LinearLayout checkCouponlyl;

  /**
   * Holds a binding for the included layout rather than the raw view, so views inside that include
   * are reached through this object.
   */
  @NonNull
  public final IncludeNoInternetBinding connectionContainer;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final RecyclerView couponListRecycleView;

  @NonNull
  public final LinearLayout mainRelative;

  @NonNull
  public final TextView orText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentCoupanCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView applicabText,
      @NonNull TextView checkButton, @NonNull LinearLayout checkCouponlyl,
      @NonNull IncludeNoInternetBinding connectionContainer, @NonNull EditText couponCodeEditText,
      @NonNull RecyclerView couponListRecycleView, @NonNull LinearLayout mainRelative,
      @NonNull TextView orText) {
    this.rootView = rootView;
    this.applicabText = applicabText;
    this.checkButton = checkButton;
    this.checkCouponlyl = checkCouponlyl;
    this.connectionContainer = connectionContainer;
    this.couponCodeEditText = couponCodeEditText;
    this.couponListRecycleView = couponListRecycleView;
    this.mainRelative = mainRelative;
    this.orText = orText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the parent only supplies layout params; attaching
    // happens in the next step. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_coupan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupanCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the exception below. The lookup order decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.applicabText;
      TextView applicabText = ViewBindings.findChildViewById(rootView, id);
      if (applicabText == null) {
        break missingId;
      }

      id = R.id.checkButton;
      TextView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.checkCouponlyl;
      LinearLayout checkCouponlyl = ViewBindings.findChildViewById(rootView, id);
      if (checkCouponlyl == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      View connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }
      IncludeNoInternetBinding binding_connectionContainer = IncludeNoInternetBinding.bind(connectionContainer);

      id = R.id.coupon_code_editText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponListRecycleView;
      RecyclerView couponListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (couponListRecycleView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes the mainRelative field. This cast and the
      // one below throw ClassCastException unless the layout's root is a LinearLayout.
      LinearLayout mainRelative = (LinearLayout) rootView;

      id = R.id.orText;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      return new FragmentCoupanCodeBinding((LinearLayout) rootView, applicabText, checkButton,
          checkCouponlyl, binding_connectionContainer, couponCodeEditText, couponListRecycleView,
          mainRelative, orText);
    }
    // id still holds the last id assigned before the break. For example, if only orText is absent,
    // every earlier view was found and the message ends with orText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
