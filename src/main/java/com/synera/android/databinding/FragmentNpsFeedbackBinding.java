/*
 * Holds typed references to the views of the feedback layout: eleven numbered radio buttons (0
 * through 10), a radio group, an EditText, a RecyclerView, several text views and layouts, and
 * three buttons. Both inflate methods lead to bind, which looks up each of the 26 required
 * children by id under the root and builds the binding only once all of them are found; one absent
 * view throws instead. Field names are the camelCase forms of the layout ids, such as
 * bg_radioButton0 becoming bgRadioButton0 and no_internet_ll becoming noInternetLl.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

/**
 * Instances cannot change after construction: each field is final, assigned once in the private
 * constructor, and bind is that constructor's only caller.
 */
public final class FragmentNpsFeedbackBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio button fields follow the same sorted order bind uses, which puts bgRadioButton10
   * between 1 and 2; the order follows the names as text, not the numbers they end in.
   */
  @NonNull
  public final RadioButton bgRadioButton0;

  @NonNull
  public final RadioButton bgRadioButton1;

  @NonNull
  public final RadioButton bgRadioButton10;

  @NonNull
  public final RadioButton bgRadioButton2;

  @NonNull
  public final RadioButton bgRadioButton3;

  @NonNull
  public final RadioButton bgRadioButton4;

  @NonNull
  public final RadioButton bgRadioButton5;

  @NonNull
  public final RadioButton bgRadioButton6;

  @NonNull
  public final RadioButton bgRadioButton7;

  @NonNull
  public final RadioButton bgRadioButton8;

  @NonNull
  public final RadioButton bgRadioButton9;

  @NonNull
  public final Button continueShopping;

  /**
   * feedBackMessage keeps the capital B of its layout id, unlike feedbackLayout; the two refer to
   * different views with different ids.
   */
  @NonNull
  public final RelativeLayout feedBackMessage;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView howLikely;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout noInternetLl;

  @NonNull
  public final LinearLayout npsQuestionnaireLl;

  @NonNull
  public final TextView questionnaireHeader;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView questionnaireList;

  /**
   * Held apart from the eleven radio buttons; this class creates no link between the group and the
   * buttons.
   */
  @NonNull
  public final RadioGroup radioLayout;

  @NonNull
  public final Button retryButton;

  /**
   * Only the EditText reference is kept; no listeners, filters or text are applied here.
   */
  @NonNull
  public final EditText reviewText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView wordCount;

  /**
   * Private, so the non-null annotations on every parameter hold only because bind checks each
   * view before calling it.
   */
  private FragmentNpsFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton bgRadioButton0, @NonNull RadioButton bgRadioButton1,
      @NonNull RadioButton bgRadioButton10, @NonNull RadioButton bgRadioButton2,
      @NonNull RadioButton bgRadioButton3, @NonNull RadioButton bgRadioButton4,
      @NonNull RadioButton bgRadioButton5, @NonNull RadioButton bgRadioButton6,
      @NonNull RadioButton bgRadioButton7, @NonNull RadioButton bgRadioButton8,
      @NonNull RadioButton bgRadioButton9, @NonNull Button continueShopping,
      @NonNull RelativeLayout feedBackMessage, @NonNull LinearLayout feedbackLayout,
      @NonNull TextView howLikely, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView message, @NonNull LinearLayout noInternetLl,
      @NonNull LinearLayout npsQuestionnaireLl, @NonNull TextView questionnaireHeader,
      @NonNull RecyclerView questionnaireList, @NonNull RadioGroup radioLayout,
      @NonNull Button retryButton, @NonNull EditText reviewText, @NonNull Button submitButton,
      @NonNull TextView wordCount) {
    // Plain assignments in declaration order; no view is changed here.
    this.rootView = rootView;
    this.bgRadioButton0 = bgRadioButton0;
    this.bgRadioButton1 = bgRadioButton1;
    this.bgRadioButton10 = bgRadioButton10;
    this.bgRadioButton2 = bgRadioButton2;
    this.bgRadioButton3 = bgRadioButton3;
    this.bgRadioButton4 = bgRadioButton4;
    this.bgRadioButton5 = bgRadioButton5;
    this.bgRadioButton6 = bgRadioButton6;
    this.bgRadioButton7 = bgRadioButton7;
    this.bgRadioButton8 = bgRadioButton8;
    this.bgRadioButton9 = bgRadioButton9;
    this.continueShopping = continueShopping;
    this.feedBackMessage = feedBackMessage;
    this.feedbackLayout = feedbackLayout;
    this.howLikely = howLikely;
    this.layoutContainer = layoutContainer;
    this.message = message;
    this.noInternetLl = noInternetLl;
    this.npsQuestionnaireLl = npsQuestionnaireLl;
    this.questionnaireHeader = questionnaireHeader;
    this.questionnaireList = questionnaireList;
    this.radioLayout = radioLayout;
    this.retryButton = retryButton;
    this.reviewText = reviewText;
    this.submitButton = submitButton;
    this.wordCount = wordCount;
  }

  /**
   * Returns the same root instance each time, with no new inflation or lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that depend on a parent container's
    // LayoutParams are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is always false here and done
    // below instead, so bind always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_nps_feedback, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Ids are checked in the order below, so the first absent one in this sequence is what the
    // error names; if both bg_radioButton10 and bg_radioButton2 are missing, the message names
    // bg_radioButton10, because it is checked first.
    missingId: {
      id = R.id.bg_radioButton0;
      RadioButton bgRadioButton0 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton0 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton1;
      RadioButton bgRadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton1 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton10;
      RadioButton bgRadioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton10 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton2;
      RadioButton bgRadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton2 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton3;
      RadioButton bgRadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton3 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton4;
      RadioButton bgRadioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton4 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton5;
      RadioButton bgRadioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton5 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton6;
      RadioButton bgRadioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton6 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton7;
      RadioButton bgRadioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton7 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton8;
      RadioButton bgRadioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton8 == null) {
        break missingId;
      }

      id = R.id.bg_radioButton9;
      RadioButton bgRadioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (bgRadioButton9 == null) {
        break missingId;
      }

      // The ids here use underscores, as in continue_shopping, while the fields use camelCase;
      // renaming an id in the layout changes the R.id constant this line needs.
      id = R.id.continue_shopping;
      Button continueShopping = ViewBindings.findChildViewById(rootView, id);
      if (continueShopping == null) {
        break missingId;
      }

      id = R.id.feedBackMessage;
      RelativeLayout feedBackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedBackMessage == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.how_likely;
      TextView howLikely = ViewBindings.findChildViewById(rootView, id);
      if (howLikely == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no_internet_ll;
      LinearLayout noInternetLl = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLl == null) {
        break missingId;
      }

      id = R.id.nps_questionnaire_ll;
      LinearLayout npsQuestionnaireLl = ViewBindings.findChildViewById(rootView, id);
      if (npsQuestionnaireLl == null) {
        break missingId;
      }

      id = R.id.questionnaire_header;
      TextView questionnaireHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireHeader == null) {
        break missingId;
      }

      id = R.id.questionnaire_list;
      // Assigned as RecyclerView, so the layout element with this id must be a RecyclerView or a
      // subclass, or the assignment fails with a cast error.
      RecyclerView questionnaireList = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireList == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      // Assigned as RadioGroup; like every lookup here, a null result ends the block with this id
      // recorded.
      RadioGroup radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.review_text;
      EditText reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.word_count;
      TextView wordCount = ViewBindings.findChildViewById(rootView, id);
      if (wordCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and it runs only after all 26
      // child lookups have succeeded.
      return new FragmentNpsFeedbackBinding((LinearLayout) rootView, bgRadioButton0, bgRadioButton1,
          bgRadioButton10, bgRadioButton2, bgRadioButton3, bgRadioButton4, bgRadioButton5,
          bgRadioButton6, bgRadioButton7, bgRadioButton8, bgRadioButton9, continueShopping,
          feedBackMessage, feedbackLayout, howLikely, layoutContainer, message, noInternetLl,
          npsQuestionnaireLl, questionnaireHeader, questionnaireList, radioLayout, retryButton,
          reviewText, submitButton, wordCount);
    }
    // Turns the recorded numeric id back into its resource name in package:type/entry form, so a
    // missing review field gives a message ending in ":id/review_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that a required view was absent; no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
