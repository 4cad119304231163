/*
 * Serves two unrelated callbacks through overloads of onComplete, both using the one stored
 * target. A Play services Task completion is forwarded to ProductListingAdapter, and a RippleView
 * completion goes to a HomePageHeader menu handler. The target must be the type that the fired
 * callback casts it to.
 */
package com.synera.android.ui.adapters;

import com.andexert.library.RippleView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FooterView implements RippleView.OnRippleCompleteListener, OnCompleteListener {
    public final Object target;

    public FooterView(Object target) {
        this.target = target;
    }

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ProductListingAdapter.onTaskComplete((ProductListingAdapter) this.target, task);
        return;
    }

    @Override  // com.andexert.library.RippleView.OnRippleCompleteListener
    public void onComplete(RippleView rippleView) {
        HomeLongAdapter.HomePageHeader.onMenuRippleComplete((HomeLongAdapter.HomePageHeader)this.target, rippleView);
    }
}
