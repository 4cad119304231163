/*
 * Holds one target object and adapts it to several callback interfaces, each casting it to a
 * different type. It is an event time for a listener-set event, a fragment for ripple completion,
 * a search bar for touch exploration changes, and a remote config instance for a task
 * continuation. Method a casts it to a bank page and calls its l method. For a non-empty message,
 * a then builds a map of page details, time and URL state and logs it as a back-button event. Only
 * the role matching the stored object's type works; the others throw on their cast.
 */
package com.google.android.exoplayer2.analytics;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.search.SearchBar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.synera.android.ui.fragments.HomeLongScrollFragment2;
import com.payu.custombrowser.Bank;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class G implements ListenerSet.Event, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation, RippleView.OnRippleCompleteListener {
    public final Object a;

    public G(Object target) {
        this.a = target;
    }

    // Sends a "Back button" analytics event for the bank page when a message is given.
    public void a(String message) {
        String version = Bank.Version;
        Bank bank = (Bank) this.a;
        // l runs before the message check, so it happens even when nothing is logged.
        bank.l();
        // An empty message skips logging; a null message throws at isEmpty.
        if (!message.isEmpty()) {
            Activity activity = bank.h;
            String pageType = Bank.W0;
            String analyticsKey = Bank.Y0;
            String bankCode = Bank.X0;
            String screenType = Bank.Z0;
            // Whole seconds since the epoch, truncated; for example, 5,999 ms gives "5".
            String timeInSeconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
            SharedPreferences sharedPreferences = com.payu.custombrowser.util.a_2.a_5;
            HashMap hashMap = new HashMap();
            hashMap.put("cta_name", "PayUCustomBrowser");
            hashMap.put("CTA page", pageType);
            hashMap.put("Time", timeInSeconds);
            // Parses the seconds string back and divides it by 1000, storing a Double; for
            // example, "1700" becomes 1.7.
            hashMap.put("Time milliseconds", Double.parseDouble(timeInSeconds) / 1000.0d);
            hashMap.put("Flow Type", pageType);
            hashMap.put("Bank Code", bankCode);
            hashMap.put("Screen Type", screenType);
            String url = com.payu.custombrowser.util.a_2.b_3;
            // A null URL or URL state is stored as an empty string, so the map never holds null
            // for these keys.
            hashMap.put("URL", url == null ? "" : url);
            String urlState = com.payu.custombrowser.util.a_2.c_3;
            hashMap.put("URLState", urlState != null ? urlState : "");
            hashMap.put("msg", message);
            // The map is sent under the event name "Back button" together with the activity and
            // the analytics key read above.
            com.payu.custombrowser.analytics.a_2.a(activity, "Back button", hashMap, analyticsKey);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.a, (AnalyticsListener) obj);
    }

    @Override // com.andexert.library.RippleView.OnRippleCompleteListener
    public final void onComplete(RippleView rippleView) {
        HomeLongScrollFragment2.onRetryRippleComplete((HomeLongScrollFragment2) this.a, rippleView);
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) this.a, enabled);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.a, task);
    }
}
