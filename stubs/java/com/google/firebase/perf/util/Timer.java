// Stand-in for Firebase Performance: a point in time.
package com.google.firebase.perf.util;

public class Timer {
    public final long micros = System.nanoTime() / 1000L;
}
