/*
 * Turns the fragment_settings layout into an object holding a typed reference to each named child
 * view, so callers find each view only once. Both inflate methods end in bind, and bind can also
 * be given a tree inflated elsewhere. bind looks up every required id in a fixed order, stops at
 * the first one it cannot find and throws with that id's resource name; otherwise it hands all
 * views to the private constructor. The root must be a ScrollView, and it is exposed both through
 * getRoot and through the scrollView field.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.library.RippleView;
import com.synera.android.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists, and the final
 * fields point at the same views for the life of the binding.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
  public final RippleView privacyPolicyRippleView;

  @NonNull
  public final RippleView rateUsRippleView;

  @NonNull
  public final Button saveCcButton;

  @NonNull
  public final Button saveIpButton;

  /**
   * Refers to the same object as rootView, because bind fills it from the root view itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RippleView shareAppAndEarnRippleView;

  @NonNull
  public final RippleView shareAppRippleView;

  @NonNull
  public final LinearLayout stagingLL;

  @NonNull
  public final ToggleButton stagingToggleButton;

  @NonNull
  public final RippleView termsServiceRippleView;

  @NonNull
  public final Button testActivityButton;

  @NonNull
  public final LinearLayout testActivityLayout;

  @NonNull
  public final TextView testActivityNameTextview;

  @NonNull
  public final RelativeLayout testingRLL;

  @NonNull
  public final RippleView updateAppRippleView;

  @NonNull
  public final LinearLayout usLL;

  @NonNull
  public final ToggleButton usToggleButton;

  /**
   * Private, so a binding can only be built through bind, which has already checked each argument
   * for null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull TextView buildNumberTextView, @NonNull EditText ccEditText,
      @NonNull LinearLayout ccLL, @NonNull RippleView contactUsRippleView,
      @NonNull LinearLayout fcmTokenLL, @NonNull RippleView feedbackRippleView,
      @NonNull EditText ipEditText, @NonNull LinearLayout ipLL,
      @NonNull RippleView needHelpRippleView, @NonNull RippleView privacyPolicyRippleView,
      @NonNull RippleView rateUsRippleView, @NonNull Button saveCcButton,
      @NonNull Button saveIpButton, @NonNull ScrollView scrollView,
      @NonNull RippleView shareAppAndEarnRippleView, @NonNull RippleView shareAppRippleView,
      @NonNull LinearLayout stagingLL, @NonNull ToggleButton stagingToggleButton,
      @NonNull RippleView termsServiceRippleView, @NonNull Button testActivityButton,
      @NonNull LinearLayout testActivityLayout, @NonNull TextView testActivityNameTextview,
      @NonNull RelativeLayout testingRLL, @NonNull RippleView updateAppRippleView,
      @NonNull LinearLayout usLL, @NonNull ToggleButton usToggleButton) {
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
    this.privacyPolicyRippleView = privacyPolicyRippleView;
    this.rateUsRippleView = rateUsRippleView;
    this.saveCcButton = saveCcButton;
    this.saveIpButton = saveIpButton;
    this.scrollView = scrollView;
    this.shareAppAndEarnRippleView = shareAppAndEarnRippleView;
    this.shareAppRippleView = shareAppRippleView;
    this.stagingLL = stagingLL;
    this.stagingToggleButton = stagingToggleButton;
    this.termsServiceRippleView = termsServiceRippleView;
    this.testActivityButton = testActivityButton;
    this.testActivityLayout = testActivityLayout;
    this.testActivityNameTextview = testActivityNameTextview;
    this.testingRLL = testingRLL;
    this.updateAppRippleView = updateAppRippleView;
    this.usLL = usLL;
    this.usToggleButton = usToggleButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only to
    // generate layout parameters for the root, and attaching is done by hand below. This way bind
    // receives the layout's own root rather than the parent the inflater would return.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree must come from this layout. A root that is not a ScrollView fails a cast further down
   * with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to look up into id before searching. A break out of this
    // labelled block therefore leaves id naming exactly the view that was missing, and only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.buildNumberTextView;
      // findChildViewById searches below rootView and returns null when nothing has this id. Its
      // generic result is cast to the variable's type, so a view with the right id but a different
      // class throws ClassCastException here.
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

      id = R.id.privacyPolicyRippleView;
      RippleView privacyPolicyRippleView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRippleView == null) {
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

      // Not looked up: the root itself is the ScrollView. This cast runs between the lookups, so a
      // wrong root type throws before the later ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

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

      id = R.id.termsServiceRippleView;
      RippleView termsServiceRippleView = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceRippleView == null) {
        break missingId;
      }

      // The layout id is written with underscores while the field name is camelCase, and this
      // lookup is what pairs them.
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

      // Reached only when every lookup succeeded. rootView is passed twice, once as the root and
      // once as scrollView, matching the constructor's argument order.
      return new FragmentSettingsBinding((ScrollView) rootView, buildNumberTextView, ccEditText,
          ccLL, contactUsRippleView, fcmTokenLL, feedbackRippleView, ipEditText, ipLL,
          needHelpRippleView, privacyPolicyRippleView, rateUsRippleView, saveCcButton, saveIpButton,
          scrollView, shareAppAndEarnRippleView, shareAppRippleView, stagingLL, stagingToggleButton,
          termsServiceRippleView, testActivityButton, testActivityLayout, testActivityNameTextview,
          testingRLL, updateAppRippleView, usLL, usToggleButton);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException with that name appended, which
    // keeps the non-null promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
