// Stand-in for Microsoft Clarity: display-list model type labels.
package com.microsoft.clarity.models.display.paints.colorfilters;

public enum ColorFilterType {
    ModeColorFilter
}
