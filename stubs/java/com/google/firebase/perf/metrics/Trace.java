// Stand-in for Firebase Performance: a trace that counts metrics and logs its duration.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String mName;
    private final Map<String, Long> mMetrics = new HashMap<>();
    private long mStart;

    public Trace(String name) {
        mName = name;
    }

    public void start() {
        mStart = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // Only logs the name, elapsed milliseconds and metrics; the real Trace uploads them.
        Log.d("FirebasePerformance", mName + " " + (SystemClock.elapsedRealtime() - mStart) + "ms " + mMetrics);
    }

    public void incrementMetric(String metric, long by) {
        Long old = mMetrics.get(metric);
        mMetrics.put(metric, (old != null ? old : 0L) + by);
    }
}
