/*
 * Binds the settings layout, a RelativeLayout root with twenty-four id-bearing descendants
 * (EditTexts, Buttons, ToggleButtons, several RippleViews and a toolbar), to public final fields.
 * inflate produces the tree and always returns through bind. bind resolves each child in a fixed
 * order, stops at the first absent one and reports its resource name in a NullPointerException.
 * The root is exposed twice, through getRoot and through scrollView, which is taken from rootView
 * itself rather than searched for. Every field is non-null in any instance bind returns.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as scrollView; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in the same order as the constructor parameters and the lookups in bind,
   * which keeps the long constructor call aligned with them.
   */
  @NonNull
  public final TextView buildNumberTextView;

  @NonNull
  public final EditText ccEditText;

  @NonNull
  public final LinearLayout ccLL;

  @NonNull
  public final RippleView contactUsRippleView;

  @NonNull
  public final LinearLayout fcmTokenLL;

  @NonNull
  public final RippleView feedbackRippleView;

  @NonNull
  public final EditText ipEditText;

  @NonNull
  public final LinearLayout ipLL;

  @NonNull
  public final RippleView needHelpRippleView;

  @NonNull
  public final RippleView rateUsRippleView;

  @NonNull
  public final Button saveCcButton;

  @NonNull
  public final Button saveIpButton;

  /**
   * Not found by id: bind fills it with the root view itself, so scrollView and getRoot() are the
   * same view in every instance.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final RippleView shareAppAndEarnRippleView;

  @NonNull
  public final RippleView shareAppRippleView;

  @NonNull
  public final LinearLayout stagingLL;

  @NonNull
  public final ToggleButton stagingToggleButton;

  @NonNull
  public final Button testActivityButton;

  @NonNull
  public final LinearLayout testActivityLayout;

  @NonNull
  public final TextView testActivityNameTextview;

  @NonNull
  public final RelativeLayout testingRLL;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RippleView updateAppRippleView;

  @NonNull
  public final LinearLayout usLL;

  @NonNull
  public final ToggleButton usToggleButton;

  /**
   * Private and reached only from bind, after every lookup has returned a view. Many of the
   * twenty-six parameters share a type, so swapping two RippleView or LinearLayout arguments would
   * still compile. Argument order must follow the field order exactly.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buildNumberTextView, @NonNull EditText ccEditText,
      @NonNull LinearLayout ccLL, @NonNull RippleView contactUsRippleView,
      @NonNull LinearLayout fcmTokenLL, @NonNull RippleView feedbackRippleView,
      @NonNull EditText ipEditText, @NonNull LinearLayout ipLL,
      @NonNull RippleView needHelpRippleView, @NonNull RippleView rateUsRippleView,
      @NonNull Button saveCcButton, @NonNull Button saveIpButton,
      @NonNull RelativeLayout scrollView, @NonNull RippleView shareAppAndEarnRippleView,
      @NonNull RippleView shareAppRippleView, @NonNull LinearLayout stagingLL,
      @NonNull ToggleButton stagingToggleButton, @NonNull Button testActivityButton,
      @NonNull LinearLayout testActivityLayout, @NonNull TextView testActivityNameTextview,
      @NonNull RelativeLayout testingRLL, @NonNull Toolbar toolbar,
      @NonNull RippleView updateAppRippleView, @NonNull LinearLayout usLL,
      @NonNull ToggleButton usToggleButton) {
    this.rootView = rootView;
    this.buildNumberTextView = buildNumberTextView;
    this.ccEditText = ccEditText;
    this.ccLL = ccLL;
    this.contactUsRippleView = contactUsRippleView;
    this.fcmTokenLL = fcmTokenLL;
    this.feedbackRippleView = feedbackRippleView;
    this.ipEditText = ipEditText;
    this.ipLL = ipLL;
    this.needHelpRippleView = needHelpRippleView;
    this.rateUsRippleView = rateUsRippleView;
    this.saveCcButton = saveCcButton;
    this.saveIpButton = saveIpButton;
    this.scrollView = scrollView;
    this.shareAppAndEarnRippleView = shareAppAndEarnRippleView;
    this.shareAppRippleView = shareAppRippleView;
    this.stagingLL = stagingLL;
    this.stagingToggleButton = stagingToggleButton;
    this.testActivityButton = testActivityButton;
    this.testActivityLayout = testActivityLayout;
    this.testActivityNameTextview = testActivityNameTextview;
    this.testingRLL = testingRLL;
    this.toolbar = toolbar;
    this.updateAppRippleView = updateAppRippleView;
    this.usLL = usLL;
    this.usToggleButton = usToggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root, which bind
    // casts to RelativeLayout. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null when this is true. addView places the root after the parent's
    // existing children, using the layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step writes id before its lookup, so after a break id holds exactly the failed one. For
    // example, with ccLL missing, buildNumberTextView and ccEditText resolve, id becomes
    // R.id.ccLL, and the remaining twenty-one lookups are skipped.
    missingId: {
      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      id = R.id.ccEditText;
      EditText ccEditText = ViewBindings.findChildViewById(rootView, id);
      if (ccEditText == null) {
        break missingId;
      }

      id = R.id.ccLL;
      LinearLayout ccLL = ViewBindings.findChildViewById(rootView, id);
      if (ccLL == null) {
        break missingId;
      }

      id = R.id.contactUsRippleView;
      RippleView contactUsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsRippleView == null) {
        break missingId;
      }

      id = R.id.fcmTokenLL;
      LinearLayout fcmTokenLL = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenLL == null) {
        break missingId;
      }

      id = R.id.feedbackRippleView;
      RippleView feedbackRippleView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRippleView == null) {
        break missingId;
      }

      id = R.id.ipEditText;
      EditText ipEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipEditText == null) {
        break missingId;
      }

      id = R.id.ipLL;
      LinearLayout ipLL = ViewBindings.findChildViewById(rootView, id);
      if (ipLL == null) {
        break missingId;
      }

      id = R.id.needHelpRippleView;
      RippleView needHelpRippleView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpRippleView == null) {
        break missingId;
      }

      id = R.id.rateUsRippleView;
      RippleView rateUsRippleView = ViewBindings.findChildViewById(rootView, id);
      if (rateUsRippleView == null) {
        break missingId;
      }

      id = R.id.saveCcButton;
      Button saveCcButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCcButton == null) {
        break missingId;
      }

      id = R.id.saveIpButton;
      Button saveIpButton = ViewBindings.findChildViewById(rootView, id);
      if (saveIpButton == null) {
        break missingId;
      }

      // No lookup and no null check here. Only the cast can fail, with ClassCastException rather
      // than the missing-view exception, if the root is not a RelativeLayout. id still holds
      // R.id.saveIpButton, but it is overwritten before any later break.
      RelativeLayout scrollView = (RelativeLayout) rootView;

      id = R.id.shareAppAndEarnRippleView;
      RippleView shareAppAndEarnRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppAndEarnRippleView == null) {
        break missingId;
      }

      id = R.id.shareAppRippleView;
      RippleView shareAppRippleView = ViewBindings.findChildViewById(rootView, id);
      if (shareAppRippleView == null) {
        break missingId;
      }

      id = R.id.stagingLL;
      LinearLayout stagingLL = ViewBindings.findChildViewById(rootView, id);
      if (stagingLL == null) {
        break missingId;
      }

      id = R.id.stagingToggleButton;
      ToggleButton stagingToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (stagingToggleButton == null) {
        break missingId;
      }

      id = R.id.test_activity_button;
      Button testActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (testActivityButton == null) {
        break missingId;
      }

      id = R.id.test_activity_layout;
      LinearLayout testActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (testActivityLayout == null) {
        break missingId;
      }

      id = R.id.test_activity_name_textview;
      TextView testActivityNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (testActivityNameTextview == null) {
        break missingId;
      }

      id = R.id.testingRLL;
      RelativeLayout testingRLL = ViewBindings.findChildViewById(rootView, id);
      if (testingRLL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateAppRippleView;
      RippleView updateAppRippleView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppRippleView == null) {
        break missingId;
      }

      id = R.id.usLL;
      LinearLayout usLL = ViewBindings.findChildViewById(rootView, id);
      if (usLL == null) {
        break missingId;
      }

      id = R.id.usToggleButton;
      ToggleButton usToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (usToggleButton == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already cast into scrollView, so both
      // fields refer to one view.
      return new ActivitySettingsBinding((RelativeLayout) rootView, buildNumberTextView, ccEditText,
          ccLL, contactUsRippleView, fcmTokenLL, feedbackRippleView, ipEditText, ipLL,
          needHelpRippleView, rateUsRippleView, saveCcButton, saveIpButton, scrollView,
          shareAppAndEarnRippleView, shareAppRippleView, stagingLL, stagingToggleButton,
          testActivityButton, testActivityLayout, testActivityNameTextview, testingRLL, toolbar,
          updateAppRippleView, usLL, usToggleButton);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name,
    // such as one ending in id/usToggleButton, and the message puts the fixed prefix below in
    // front of it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
