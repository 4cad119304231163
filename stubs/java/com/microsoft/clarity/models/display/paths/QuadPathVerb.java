// Stand-in for Microsoft Clarity: display-list model (no recording here).
package com.microsoft.clarity.models.display.paths;

public class QuadPathVerb extends PathVerb {
}
