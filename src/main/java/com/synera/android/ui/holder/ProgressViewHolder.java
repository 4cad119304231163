/*
 * Keeps references to the footer row's views so adapters can switch between the loading wheel and
 * the no-internet panel, and wire the retry button.
 */
package com.synera.android.ui.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andexert.library.RippleView;
import com.synera.android.R;
import com.synera.android.ui.widgets.MaterialProgressBar;

/**
 * Footer row of paged lists (layout include_no_internet): the loading wheel, and the no-internet
 * panel with its retry button.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout progressWheelBottomLL;
    public MaterialProgressBar progressWheelBottom;
    public LinearLayout noInternetBottom;
    public RippleView retryButtonRippleView;

    /**
     * The layout must contain all four ids with these view types; a missing id leaves its field
     * null, and a different type fails the cast.
     */
    public ProgressViewHolder(View view) {
        super(view);
        progressWheelBottomLL = (LinearLayout) view.findViewById(R.id.progressWheelLL);
        progressWheelBottom = (MaterialProgressBar) view.findViewById(R.id.progressWheel);
        noInternetBottom = (LinearLayout) view.findViewById(R.id.noInternetLL);
        retryButtonRippleView = (RippleView) view.findViewById(R.id.retry_button_ripple_container);
    }
}
