// Stand-in for Microsoft Clarity: display-list model type labels.
package com.microsoft.clarity.models.display.paths;

public enum PathVerbType {
    AddRRect,
    Close,
    Conic,
    Cubic,
    Done,
    Line,
    Move,
    Quad
}
