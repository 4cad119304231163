/*
 * Stores an owner and a payload and adapts them to three callbacks, each casting them differently.
 * They are an event time and an exception forwarded with a listener to a collector method. They
 * are a payment-method adapter and view holder handling an accessibility command. They are a
 * realtime config client and an earlier task combined with the finished one.
 */
package com.google.android.exoplayer2.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.stripe.android.view.PaymentMethodsAdapter;

public final class K implements ListenerSet.Event, Continuation, AccessibilityViewCommand {
    public final Object a;
    public final Object b;

    public K(Object owner, Object payload) {
        this.a = owner;
        this.b = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Exception exc = (Exception) this.b;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.e((AnalyticsListener.EventTime) this.a, exc, analyticsListener);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns the adapter's boolean, which the accessibility framework takes as whether the
        // command was handled.
        return PaymentMethodsAdapter.e((PaymentMethodsAdapter) this.a, (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder) this.b, view, commandArguments);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.a, (Task) this.b, task);
    }
}
