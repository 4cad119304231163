// Stand-in for Microsoft Clarity: masking modes.
package com.microsoft.clarity.models;

public enum MaskingMode {
    Strict,
    Balanced,
    Relaxed
}
