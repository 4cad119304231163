// Stand-in for Microsoft Clarity: display-list model type labels.
package com.microsoft.clarity.models.display.paints.loopers;

public enum LooperType {
    LayerDrawLooper
}
