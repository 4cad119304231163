/*
 * Wraps the layout_addon_type layout, whose LinearLayout root holds four text labels, two price
 * TextViews, three Buttons, two LinearLayouts (childLinearLayout and plusSizeLL) and the
 * RelativeLayout and LinearLayout with main_addon_spinner ids. The inflate overloads create the
 * tree and hand it to bind, and bind also accepts a tree inflated elsewhere. bind collects twelve
 * children by id in field order, reuses the root itself as horizentolMainLayout, and passes all
 * thirteen views to the private constructor. The first child it cannot find aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class LayoutAddonTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonPrice;

  @NonNull
  public final TextView addonTypeMessage;

  @NonNull
  public final TextView addonTypeTitle;

  @NonNull
  public final TextView addonTypeValueTitle;

  @NonNull
  public final LinearLayout childLinearLayout;

  @NonNull
  public final Button customPlusSizeButton;

  @NonNull
  public final Button customRegularButton;

  @NonNull
  public final TextView fabricColorPrice;

  /**
   * Holds the same object as rootView, exposed as a LinearLayout under its own name rather than
   * found by id.
   */
  @NonNull
  public final LinearLayout horizentolMainLayout;

  @NonNull
  public final Button info;

  @NonNull
  public final RelativeLayout mainAddonSpinner;

  @NonNull
  public final LinearLayout mainAddonSpinnerContainer;

  @NonNull
  public final LinearLayout plusSizeLL;

  /**
   * The parameter order mirrors the order of the lookups in bind, with horizentolMainLayout in the
   * slot the root occupies in that order.
   */
  private LayoutAddonTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView addonPrice,
      @NonNull TextView addonTypeMessage, @NonNull TextView addonTypeTitle,
      @NonNull TextView addonTypeValueTitle, @NonNull LinearLayout childLinearLayout,
      @NonNull Button customPlusSizeButton, @NonNull Button customRegularButton,
      @NonNull TextView fabricColorPrice, @NonNull LinearLayout horizentolMainLayout,
      @NonNull Button info, @NonNull RelativeLayout mainAddonSpinner,
      @NonNull LinearLayout mainAddonSpinnerContainer, @NonNull LinearLayout plusSizeLL) {
    this.rootView = rootView;
    this.addonPrice = addonPrice;
    this.addonTypeMessage = addonTypeMessage;
    this.addonTypeTitle = addonTypeTitle;
    this.addonTypeValueTitle = addonTypeValueTitle;
    this.childLinearLayout = childLinearLayout;
    this.customPlusSizeButton = customPlusSizeButton;
    this.customRegularButton = customRegularButton;
    this.fabricColorPrice = fabricColorPrice;
    this.horizentolMainLayout = horizentolMainLayout;
    this.info = info;
    this.mainAddonSpinner = mainAddonSpinner;
    this.mainAddonSpinnerContainer = mainAddonSpinnerContainer;
    this.plusSizeLL = plusSizeLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddonTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddonTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with false and attaching separately below keeps one code path for both cases. The
    // parent's layout params still apply to the root.
    View root = inflater.inflate(R.layout.layout_addon_type, parent, false);
    if (attachToRoot) {
      // Requires a non-null parent whenever attachToRoot is true, because addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddonTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup first records its id, so a null result leaves id naming that view. If
      // addon_price is absent, for example, the error names addon_price and no later lookup runs.
      id = R.id.addon_price;
      TextView addonPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonPrice == null) {
        break missingId;
      }

      id = R.id.addon_type_message;
      TextView addonTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeMessage == null) {
        break missingId;
      }

      id = R.id.addon_type_title;
      TextView addonTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeTitle == null) {
        break missingId;
      }

      id = R.id.addon_type_value_title;
      TextView addonTypeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeValueTitle == null) {
        break missingId;
      }

      // This is a LinearLayout searched among the root's descendants. It is a different object
      // from the root-derived horizentolMainLayout.
      id = R.id.childLinearLayout;
      LinearLayout childLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLinearLayout == null) {
        break missingId;
      }

      id = R.id.customPlusSizeButton;
      Button customPlusSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customPlusSizeButton == null) {
        break missingId;
      }

      id = R.id.customRegularButton;
      Button customRegularButton = ViewBindings.findChildViewById(rootView, id);
      if (customRegularButton == null) {
        break missingId;
      }

      id = R.id.fabricColorPrice;
      TextView fabricColorPrice = ViewBindings.findChildViewById(rootView, id);
      if (fabricColorPrice == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root cannot be missing. The cast runs
      // before the info lookup, so a root of another type fails at this line with
      // ClassCastException.
      LinearLayout horizentolMainLayout = (LinearLayout) rootView;

      // id is reassigned only at the next lookup, so the value left from fabricColorPrice is
      // overwritten before this search can fail.
      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.main_addon_spinner;
      RelativeLayout mainAddonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mainAddonSpinner == null) {
        break missingId;
      }

      id = R.id.main_addon_spinner_container;
      LinearLayout mainAddonSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainAddonSpinnerContainer == null) {
        break missingId;
      }

      // This is the last required child. Once it is found, the block returns and the code after it
      // is skipped.
      id = R.id.plusSizeLL;
      LinearLayout plusSizeLL = ViewBindings.findChildViewById(rootView, id);
      if (plusSizeLL == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so getRoot and horizentolMainLayout return
      // the same instance.
      return new LayoutAddonTypeBinding((LinearLayout) rootView, addonPrice, addonTypeMessage,
          addonTypeTitle, addonTypeValueTitle, childLinearLayout, customPlusSizeButton,
          customRegularButton, fabricColorPrice, horizentolMainLayout, info, mainAddonSpinner,
          mainAddonSpinnerContainer, plusSizeLL);
    }
    // Runs only after a break. It builds the error from the package:type/entry name of the id
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
