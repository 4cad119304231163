/*
 * Binds the fragment_privacy_policy layout, whose ConstraintLayout root contains four text views:
 * the static text, terms, ampersand and privacy policy labels. inflate inflates the layout and
 * hands the root to bind. bind finds each text view in order and throws, naming the first id it
 * cannot find. The fields are final and never reassigned.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to ConstraintLayout, so the layout's top view must
   * have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmpersand;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvStaticText;

  @NonNull
  public final TextView tvTerms;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmpersand, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvStaticText, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.tvAmpersand = tvAmpersand;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvStaticText = tvStaticText;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params fit it; attaching happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves the failing id available for the error message
    // after the block.
    missingId: {
      id = R.id.tv_ampersand;
      TextView tvAmpersand = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpersand == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_static_text;
      TextView tvStaticText = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticText == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all four text views were found, so none of the constructor arguments is
      // null.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, tvAmpersand,
          tvPrivacyPolicy, tvStaticText, tvTerms);
    }
    // Example: if tv_terms is absent, the first three lookups succeed, id is R.id.tv_terms at the
    // break, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
