// Stand-in for Microsoft Clarity: display-list model (no recording here).
package com.microsoft.clarity.models.display.paints.patheffects;

public class DashPathEffect extends PathEffect {
}
