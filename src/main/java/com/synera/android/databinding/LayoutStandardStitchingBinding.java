/*
 * Binds a stitching-options layout rooted at a RelativeLayout with nine required children: three
 * text views, two buttons, a check box, a horizontal scroll view, a header container and a radio
 * group. Inflation always ends in bind, which looks up each child by id in a fixed order. It
 * either builds the binding with all nine or throws naming the first one absent. Callers then use
 * the public fields instead of findViewById.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;

public final class LayoutStandardStitchingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonTypeOptionTitle;

  @NonNull
  public final TextView fabricColorPriceStandard;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final Button info;

  @NonNull
  public final CheckBox isDone;

  @NonNull
  public final Button sizeChartButton;

  @NonNull
  public final RelativeLayout standardStitchingHeader;

  @NonNull
  public final TextView stitchingSizeMsg;

  /**
   * Non-null once bind returns, like every field here, because bind throws instead of passing on a
   * missing view.
   */
  @NonNull
  public final RadioGroup stitchingSizesContainer;

  private LayoutStandardStitchingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addonTypeOptionTitle, @NonNull TextView fabricColorPriceStandard,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull Button info,
      @NonNull CheckBox isDone, @NonNull Button sizeChartButton,
      @NonNull RelativeLayout standardStitchingHeader, @NonNull TextView stitchingSizeMsg,
      @NonNull RadioGroup stitchingSizesContainer) {
    this.rootView = rootView;
    this.addonTypeOptionTitle = addonTypeOptionTitle;
    this.fabricColorPriceStandard = fabricColorPriceStandard;
    this.horizontalScroll = horizontalScroll;
    this.info = info;
    this.isDone = isDone;
    this.sizeChartButton = sizeChartButton;
    this.standardStitchingHeader = standardStitchingHeader;
    this.stitchingSizeMsg = stitchingSizeMsg;
    this.stitchingSizesContainer = stitchingSizesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandardStitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandardStitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout parameters only. Attaching is done below so bind
    // receives the root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_standard_stitching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandardStitchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so breaking out leaves id set to the view that was missing,
    // and later ids are then never looked up.
    missingId: {
      id = R.id.addon_type_option_title;
      // Lookups search the root's children and their descendants, not the root. A view of the
      // wrong class fails with ClassCastException at the assignment.
      TextView addonTypeOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonTypeOptionTitle == null) {
        break missingId;
      }

      id = R.id.fabricColorPriceStandard;
      TextView fabricColorPriceStandard = ViewBindings.findChildViewById(rootView, id);
      if (fabricColorPriceStandard == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.info;
      Button info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.is_done;
      CheckBox isDone = ViewBindings.findChildViewById(rootView, id);
      if (isDone == null) {
        break missingId;
      }

      id = R.id.size_chart_button;
      Button sizeChartButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartButton == null) {
        break missingId;
      }

      id = R.id.standard_stitching_header;
      RelativeLayout standardStitchingHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardStitchingHeader == null) {
        break missingId;
      }

      id = R.id.stitchingSizeMsg;
      TextView stitchingSizeMsg = ViewBindings.findChildViewById(rootView, id);
      if (stitchingSizeMsg == null) {
        break missingId;
      }

      // This is the last of the nine checks, so reaching the constructor means every field is
      // non-null.
      id = R.id.stitching_sizes_container;
      RadioGroup stitchingSizesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stitchingSizesContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after the children are found, so a wrong root
      // type fails only once all nine lookups succeed.
      return new LayoutStandardStitchingBinding((RelativeLayout) rootView, addonTypeOptionTitle,
          fabricColorPriceStandard, horizontalScroll, info, isDone, sizeChartButton,
          standardStitchingHeader, stitchingSizeMsg, stitchingSizesContainer);
    }
    // Example: if the first seven lookups succeed and stitchingSizeMsg is absent, id holds
    // R.id.stitchingSizeMsg and the message ends with its full name, e.g.
    // package:id/stitchingSizeMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
