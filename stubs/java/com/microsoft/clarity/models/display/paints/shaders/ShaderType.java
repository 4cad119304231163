// Stand-in for Microsoft Clarity: display-list model type labels.
package com.microsoft.clarity.models.display.paints.shaders;

public enum ShaderType {
    ImageShader,
    LinearGradientShader,
    RadialGradientShader,
    SweepGradientShader,
    LocalMatrixShader
}
