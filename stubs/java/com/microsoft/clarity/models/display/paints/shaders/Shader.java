// Stand-in for Microsoft Clarity: display-list model base (no recording here).
package com.microsoft.clarity.models.display.paints.shaders;

public abstract class Shader {
}
