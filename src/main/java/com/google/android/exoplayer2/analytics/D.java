/*
 * Stores two untyped references and uses them for two unrelated callbacks, each reading them
 * differently. As a listener-set event they are an event time and a string, passed with the
 * listener to a collector method. As a task completion listener they are a service and an intent,
 * forwarded with the finished task.
 */
package com.google.android.exoplayer2.analytics;

import android.content.Intent;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

public final class D implements ListenerSet.Event, OnCompleteListener {
    public final Object a;
    public final Object b;

    public D(Object owner, Object payload) {
        this.a = owner;
        this.b = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // A payload that is not a string fails here, when the event fires, not at construction.
        String str = (String) this.b;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.b((AnalyticsListener.EventTime) this.a, str, analyticsListener);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.a, (Intent) this.b, task);
    }
}
