// Stand-in for Microsoft Clarity: display-list model (no recording here).
package com.microsoft.clarity.models.display.paints.shaders;

public class LinearGradientShader extends Shader {
}
