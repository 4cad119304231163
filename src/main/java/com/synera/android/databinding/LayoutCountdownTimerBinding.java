/*
 * Wraps the layout_countdown_timer layout, whose LinearLayout root holds five TextViews: hour,
 * minute and second values with two colon views between them. The inflate overloads build the tree
 * and pass it to bind, which finds the five TextViews by id and takes the root itself as
 * layoutCountdownTimer. A TextView that cannot be found stops binding with a NullPointerException
 * naming its id's resource.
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

public final class LayoutCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hrMinColon;

  @NonNull
  public final TextView hrsIndexOne;

  /**
   * Holds the same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout layoutCountdownTimer;

  @NonNull
  public final TextView minIndexOne;

  @NonNull
  public final TextView minSecColon;

  @NonNull
  public final TextView secIndexOne;

  /**
   * The parameter secIndnexOne is stored in the field secIndexOne, so callers read the seconds
   * view through secIndexOne.
   */
  private LayoutCountdownTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView hrMinColon,
      @NonNull TextView hrsIndexOne, @NonNull LinearLayout layoutCountdownTimer,
      @NonNull TextView minIndexOne, @NonNull TextView minSecColon, @NonNull TextView secIndnexOne) {
    this.rootView = rootView;
    this.hrMinColon = hrMinColon;
    this.hrsIndexOne = hrsIndexOne;
    this.layoutCountdownTimer = layoutCountdownTimer;
    this.minIndexOne = minIndexOne;
    this.minSecColon = minSecColon;
    this.secIndexOne = secIndnexOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater only uses parent for layout params. Attaching is done below when attachToRoot
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_countdown_timer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup writes id first, so if hr_min_colon is found but hrs_index_one is not, id
      // holds hrs_index_one at the break and that name appears in the error.
      id = R.id.hr_min_colon;
      TextView hrMinColon = ViewBindings.findChildViewById(rootView, id);
      if (hrMinColon == null) {
        break missingId;
      }

      id = R.id.hrs_index_one;
      TextView hrsIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (hrsIndexOne == null) {
        break missingId;
      }

      // This step has no lookup and cannot break. The cast runs before min_index_one is searched,
      // so a non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutCountdownTimer = (LinearLayout) rootView;

      id = R.id.min_index_one;
      TextView minIndexOne = ViewBindings.findChildViewById(rootView, id);
      if (minIndexOne == null) {
        break missingId;
      }

      id = R.id.min_sec_colon;
      TextView minSecColon = ViewBindings.findChildViewById(rootView, id);
      if (minSecColon == null) {
        break missingId;
      }

      // This is the last lookup. When it succeeds, the method returns and the error path below is
      // never reached.
      id = R.id.sec_index_one;
      TextView secIndnexOne = ViewBindings.findChildViewById(rootView, id);
      if (secIndnexOne == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutCountdownTimer, so getRoot
      // and layoutCountdownTimer return the same view.
      return new LayoutCountdownTimerBinding((LinearLayout) rootView, hrMinColon, hrsIndexOne,
          layoutCountdownTimer, minIndexOne, minSecColon, secIndnexOne);
    }
    // This line is entered only through a break. It reports the package:type/entry name of the
    // last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
