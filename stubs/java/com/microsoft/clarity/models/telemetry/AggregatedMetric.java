// Stand-in for Microsoft Clarity: an aggregated metric (name and value).
package com.microsoft.clarity.models.telemetry;

public class AggregatedMetric {
    public String name;
    public double value;
}
