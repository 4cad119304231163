/*
 * Binds the widget_banner layout: a RelativeLayout root holding an AutoScrollViewPager with id
 * banner_view_pager and a LinearLayout with id page_indicator_ll. The inflate overloads build the
 * view tree and pass it to bind, which resolves both children once and stores them as final
 * fields, so callers reach them directly instead of repeating lookups. bind can also be called on
 * its own with a view that was inflated elsewhere.
 */
package com.synera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synera.android.R;
import com.synera.android.ui.widgets.AutoScrollViewPager;

public final class WidgetBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollViewPager bannerViewPager;

  @NonNull
  public final LinearLayout pageIndicatorLl;

  private WidgetBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollViewPager bannerViewPager, @NonNull LinearLayout pageIndicatorLl) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.pageIndicatorLl = pageIndicatorLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attaching is done by hand just
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // banner_view_pager is checked first. If both views are absent, only banner_view_pager is
    // named in the exception, because control leaves the block at the first failed lookup.
    missingId: {
      id = R.id.banner_view_pager;
      AutoScrollViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }
      id = R.id.page_indicator_ll;
      LinearLayout pageIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLl == null) {
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed; another root type raises
      // ClassCastException even after both children have been found.
      return new WidgetBannerBinding((RelativeLayout) rootView, bannerViewPager, pageIndicatorLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
