/*
 * Gives typed, final references to four views of a layout rooted in a LinearLayout: a back button
 * image, the RelativeLayout with id backBtnLayout, a RecyclerView and a heading text. inflate
 * builds the layout resource and hands its root to bind, which looks the ids up in order and
 * returns a binding only when every one is found.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentJuspaySavecardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout backBtnLayout;

  /**
   * Looked up under R.id.mRecylerView_savecards; the field name is its camelCase form, so the two
   * must change together.
   */
  @NonNull
  public final RecyclerView mRecylerViewSavecards;

  @NonNull
  public final TextView paymentOptionsHead;

  private FragmentJuspaySavecardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout backBtnLayout,
      @NonNull RecyclerView mRecylerViewSavecards, @NonNull TextView paymentOptionsHead) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnLayout = backBtnLayout;
    this.mRecylerViewSavecards = mRecylerViewSavecards;
    this.paymentOptionsHead = paymentOptionsHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJuspaySavecardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJuspaySavecardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind requires;
    // LayoutParams still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_juspay_savecards, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJuspaySavecardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backBtnLayout;
      RelativeLayout backBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLayout == null) {
        break missingId;
      }

      id = R.id.mRecylerView_savecards;
      RecyclerView mRecylerViewSavecards = ViewBindings.findChildViewById(rootView, id);
      if (mRecylerViewSavecards == null) {
        break missingId;
      }

      // paymentOptionsHead is checked last, so it is reported only when the three earlier views
      // all exist.
      id = R.id.payment_options_head;
      TextView paymentOptionsHead = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsHead == null) {
        break missingId;
      }

      return new FragmentJuspaySavecardsBinding((LinearLayout) rootView, backBtn, backBtnLayout,
          mRecylerViewSavecards, paymentOptionsHead);
    }
    // getResourceName maps the failed id back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
