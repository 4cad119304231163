/*
 * Gives typed access to the view tree inflated from R.layout.activity_verify_paypal: a
 * RelativeLayout root and seven descendant views, among them the app's own MaterialProgressBar.
 * inflate builds the tree and passes it to bind. bind looks up all seven IDs in order and either
 * returns a binding with every field set, or throws naming the first ID it could not find.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

public final class ActivityVerifyPaypalBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the seven public fields all point into its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLL;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout orderLL;

  @NonNull
  public final TextView orderNo;

  /**
   * Typed as the app's own widget class, so if the layout declares a different class under this
   * ID, bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final MaterialProgressBar progressWheel;

  @NonNull
  public final LinearLayout progressWheelLL;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private ActivityVerifyPaypalBinding(@NonNull RelativeLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout emailLL, @NonNull TextView message, @NonNull LinearLayout orderLL,
      @NonNull TextView orderNo, @NonNull MaterialProgressBar progressWheel,
      @NonNull LinearLayout progressWheelLL) {
    this.rootView = rootView;
    this.email = email;
    this.emailLL = emailLL;
    this.message = message;
    this.orderLL = orderLL;
    this.orderNo = orderNo;
    this.progressWheel = progressWheel;
    this.progressWheelLL = progressWheelLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own root and not parent, then
   * adds it if asked. A null parent with attachToParent true throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityVerifyPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPaypalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the code after this block, which throws; reaching the return
    // means all seven views were found.
    missingId: {
      // id is updated before each lookup so that after a break it identifies the missing view.
      // Lookups stop at the first miss, so if both email and order_no are absent, only email is
      // reported.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLL;
      LinearLayout emailLL = ViewBindings.findChildViewById(rootView, id);
      if (emailLL == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.orderLL;
      LinearLayout orderLL = ViewBindings.findChildViewById(rootView, id);
      if (orderLL == null) {
        break missingId;
      }

      id = R.id.order_no;
      TextView orderNo = ViewBindings.findChildViewById(rootView, id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      MaterialProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.progressWheelLL;
      LinearLayout progressWheelLL = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelLL == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVerifyPaypalBinding((RelativeLayout) rootView, email, emailLL, message,
          orderLL, orderNo, progressWheel, progressWheelLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
