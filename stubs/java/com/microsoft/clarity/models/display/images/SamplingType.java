// Stand-in for Microsoft Clarity: display-list model type labels.
package com.microsoft.clarity.models.display.images;

public enum SamplingType {
    Cubic,
    NonCubic
}
