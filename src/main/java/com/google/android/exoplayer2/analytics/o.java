/*
 * Wraps a single object and hands it, with the callback's own arguments, to a static method for
 * whichever interface is called: a listener event, a ripple completion, a link-session init result
 * or a task continuation. Each method casts the same field to a different type, so an instance
 * works only through the interface whose cast matches what was stored.
 */
package com.google.android.exoplayer2.analytics;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.synera.android.ui.activities.ProductListingActivity;
import com.synera.android.ui.fragments.StripeFragment;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.c;
import io.branch.referral.f;
import io.branch.referral.util.LinkProperties;

import java.util.concurrent.Callable;

public final class o implements ListenerSet.Event, Continuation, c.e, RippleView.b {

    public final Object a;

    public o(Object obj) {
        this.a = obj;
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.k0((AnalyticsListener.EventTime) this.a, (AnalyticsListener) obj);
    }

    @Override
    public void onComplete(RippleView rippleView) {
        StripeFragment.handleRippleComplete((StripeFragment) this.a, rippleView);
    }

    @Override
    public void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties, f error) {
        ProductListingActivity.onBranchInitFinished((ProductListingActivity) this.a, branchUniversalObject, linkProperties, error);
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.b((Callable) this.a, task);
    }
}
