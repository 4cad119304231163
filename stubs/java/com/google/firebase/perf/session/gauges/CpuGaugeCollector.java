// Stand-in for Firebase Performance: the CPU gauge sampling body (no gauges are collected here).
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

public class CpuGaugeCollector {
    public static void b(CpuGaugeCollector collector, Timer timer) {
    }
}
