// Stand-in for Microsoft Clarity: display-list model (no recording here).
package com.microsoft.clarity.models.display.paints.colorfilters;

public class ModeColorFilter extends ColorFilter {
}
