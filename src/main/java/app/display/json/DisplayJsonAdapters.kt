/*
 * Builds shared JSON codec instances with Moshi, plus a small string escaper, for display models
 * and telemetry metrics. One instance resolves abstract model types, such as display commands,
 * path verbs, shaders, filters, loopers and sampling modes, to concrete classes through a "type"
 * label. One adds a single custom adapter, one has no additions, and a prebuilt parameterized type
 * covers metric lists. All of them are created once when the object is first used. Moshi instances
 * are immutable after build(), so callers can share them and request adapters from them on any
 * thread.
 */
package app.display.json

import com.microsoft.clarity.models.MaskingModeAdapter
import com.microsoft.clarity.models.display.commands.ClipPath
import com.microsoft.clarity.models.display.commands.ClipRRect
import com.microsoft.clarity.models.display.commands.ClipRect
import com.microsoft.clarity.models.display.commands.Concat
import com.microsoft.clarity.models.display.commands.Concat44
import com.microsoft.clarity.models.display.commands.DisplayCommand
import com.microsoft.clarity.models.display.commands.DisplayCommandType
import com.microsoft.clarity.models.display.commands.DrawArc
import com.microsoft.clarity.models.display.commands.DrawBehindPaint
import com.microsoft.clarity.models.display.commands.DrawDRRect
import com.microsoft.clarity.models.display.commands.DrawImage
import com.microsoft.clarity.models.display.commands.DrawImageLattice
import com.microsoft.clarity.models.display.commands.DrawImageNine
import com.microsoft.clarity.models.display.commands.DrawImageRect
import com.microsoft.clarity.models.display.commands.DrawOval
import com.microsoft.clarity.models.display.commands.DrawPaint
import com.microsoft.clarity.models.display.commands.DrawPath
import com.microsoft.clarity.models.display.commands.DrawPoints
import com.microsoft.clarity.models.display.commands.DrawRRect
import com.microsoft.clarity.models.display.commands.DrawRect
import com.microsoft.clarity.models.display.commands.DrawTextBlob
import com.microsoft.clarity.models.display.commands.DrawVertices
import com.microsoft.clarity.models.display.commands.DrawViewEndAnnotation
import com.microsoft.clarity.models.display.commands.DrawViewStartAnnotation
import com.microsoft.clarity.models.display.commands.Restore
import com.microsoft.clarity.models.display.commands.Save
import com.microsoft.clarity.models.display.commands.SaveBehind
import com.microsoft.clarity.models.display.commands.SaveLayer
import com.microsoft.clarity.models.display.commands.Scale
import com.microsoft.clarity.models.display.commands.SetMatrix
import com.microsoft.clarity.models.display.commands.SetMatrix44
import com.microsoft.clarity.models.display.commands.Translate
import com.microsoft.clarity.models.display.images.CubicSampling
import com.microsoft.clarity.models.display.images.NonCubicSampling
import com.microsoft.clarity.models.display.images.Sampling
import com.microsoft.clarity.models.display.images.SamplingType
import com.microsoft.clarity.models.display.paints.colorfilters.ColorFilter
import com.microsoft.clarity.models.display.paints.colorfilters.ColorFilterType
import com.microsoft.clarity.models.display.paints.colorfilters.ModeColorFilter
import com.microsoft.clarity.models.display.paints.loopers.LayerDrawLooper
import com.microsoft.clarity.models.display.paints.loopers.Looper
import com.microsoft.clarity.models.display.paints.loopers.LooperType
import com.microsoft.clarity.models.display.paints.maskfilters.BlurMaskFilter
import com.microsoft.clarity.models.display.paints.maskfilters.MaskFilter
import com.microsoft.clarity.models.display.paints.maskfilters.MaskFilterType
import com.microsoft.clarity.models.display.paints.patheffects.DashPathEffect
import com.microsoft.clarity.models.display.paints.patheffects.PathEffect
import com.microsoft.clarity.models.display.paints.patheffects.PathEffectType
import com.microsoft.clarity.models.display.paints.shaders.ImageShader
import com.microsoft.clarity.models.display.paints.shaders.LinearGradientShader
import com.microsoft.clarity.models.display.paints.shaders.LocalMatrixShader
import com.microsoft.clarity.models.display.paints.shaders.RadialGradientShader
import com.microsoft.clarity.models.display.paints.shaders.Shader
import com.microsoft.clarity.models.display.paints.shaders.ShaderType
import com.microsoft.clarity.models.display.paints.shaders.SweepGradientShader
import com.microsoft.clarity.models.display.paths.AddRRectPathVerb
import com.microsoft.clarity.models.display.paths.ClosePathVerb
import com.microsoft.clarity.models.display.paths.ConicPathVerb
import com.microsoft.clarity.models.display.paths.CubicPathVerb
import com.microsoft.clarity.models.display.paths.DonePathVerb
import com.microsoft.clarity.models.display.paths.LinePathVerb
import com.microsoft.clarity.models.display.paths.MovePathVerb
import com.microsoft.clarity.models.display.paths.PathVerb
import com.microsoft.clarity.models.display.paths.PathVerbType
import com.microsoft.clarity.models.display.paths.QuadPathVerb
import com.microsoft.clarity.models.telemetry.AggregatedMetric
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import java.lang.reflect.Type

/**
 * The JVM runs this object's initializer once, on first access, so every Moshi instance and the
 * type below are built a single time and reused.
 */
object DisplayJsonAdapters {
  /**
   * A plain List class loses its element type to erasure, so this Type carries
   * List<AggregatedMetric> explicitly, letting a caller ask a Moshi instance for
   * adapter(aggregatedMetricListType) and get element-typed decoding and encoding.
   */
  val aggregatedMetricListType: Type =
    Types.newParameterizedType(
      List::class.java,
      AggregatedMetric::class.java,
    )

  /**
   * Each factory handles one abstract base type: when reading, it looks up the JSON object's
   * "type" string and delegates to the subclass registered under that label; when writing, it
   * emits the label along with the fields. Labels are enum constant names, so renaming a constant
   * changes the JSON format. For example, {"type":"Translate",...} decodes to Translate. No
   * fallback is set, so an unregistered label makes reading throw, and a new subclass must be
   * registered here before it can be written.
   */
  val polymorphicAdapter: Moshi =
    Moshi
      .Builder()
      .add(
        PolymorphicJsonAdapterFactory
          .of(Sampling::class.java, "type")
          .withSubtype(CubicSampling::class.java, SamplingType.Cubic.name)
          .withSubtype(NonCubicSampling::class.java, SamplingType.NonCubic.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(ColorFilter::class.java, "type")
          .withSubtype(ModeColorFilter::class.java, ColorFilterType.ModeColorFilter.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(MaskFilter::class.java, "type")
          .withSubtype(BlurMaskFilter::class.java, MaskFilterType.BlurMaskFilter.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(Looper::class.java, "type")
          .withSubtype(LayerDrawLooper::class.java, LooperType.LayerDrawLooper.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(PathEffect::class.java, "type")
          .withSubtype(DashPathEffect::class.java, PathEffectType.DashPathEffect.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(Shader::class.java, "type")
          .withSubtype(ImageShader::class.java, ShaderType.ImageShader.name)
          .withSubtype(LinearGradientShader::class.java, ShaderType.LinearGradientShader.name)
          .withSubtype(RadialGradientShader::class.java, ShaderType.RadialGradientShader.name)
          .withSubtype(SweepGradientShader::class.java, ShaderType.SweepGradientShader.name)
          .withSubtype(LocalMatrixShader::class.java, ShaderType.LocalMatrixShader.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(PathVerb::class.java, "type")
          .withSubtype(AddRRectPathVerb::class.java, PathVerbType.AddRRect.name)
          .withSubtype(ClosePathVerb::class.java, PathVerbType.Close.name)
          .withSubtype(ConicPathVerb::class.java, PathVerbType.Conic.name)
          .withSubtype(CubicPathVerb::class.java, PathVerbType.Cubic.name)
          .withSubtype(DonePathVerb::class.java, PathVerbType.Done.name)
          .withSubtype(LinePathVerb::class.java, PathVerbType.Line.name)
          .withSubtype(MovePathVerb::class.java, PathVerbType.Move.name)
          .withSubtype(QuadPathVerb::class.java, PathVerbType.Quad.name),
      ).add(
        PolymorphicJsonAdapterFactory
          .of(DisplayCommand::class.java, "type")
          .withSubtype(ClipPath::class.java, DisplayCommandType.ClipPath.name)
          .withSubtype(ClipRect::class.java, DisplayCommandType.ClipRect.name)
          .withSubtype(ClipRRect::class.java, DisplayCommandType.ClipRRect.name)
          .withSubtype(Concat::class.java, DisplayCommandType.Concat.name)
          .withSubtype(Concat44::class.java, DisplayCommandType.Concat44.name)
          .withSubtype(DrawArc::class.java, DisplayCommandType.DrawArc.name)
          .withSubtype(DrawBehindPaint::class.java, DisplayCommandType.DrawBehindPaint.name)
          .withSubtype(DrawDRRect::class.java, DisplayCommandType.DrawDRRect.name)
          .withSubtype(DrawImage::class.java, DisplayCommandType.DrawImage.name)
          .withSubtype(DrawImageLattice::class.java, DisplayCommandType.DrawImageLattice.name)
          .withSubtype(DrawImageNine::class.java, DisplayCommandType.DrawImageNine.name)
          .withSubtype(DrawImageRect::class.java, DisplayCommandType.DrawImageRect.name)
          .withSubtype(DrawOval::class.java, DisplayCommandType.DrawOval.name)
          .withSubtype(DrawPaint::class.java, DisplayCommandType.DrawPaint.name)
          .withSubtype(DrawPath::class.java, DisplayCommandType.DrawPath.name)
          .withSubtype(DrawPoints::class.java, DisplayCommandType.DrawPoints.name)
          .withSubtype(DrawRect::class.java, DisplayCommandType.DrawRect.name)
          .withSubtype(DrawRRect::class.java, DisplayCommandType.DrawRRect.name)
          .withSubtype(DrawTextBlob::class.java, DisplayCommandType.DrawTextBlob.name)
          .withSubtype(DrawVertices::class.java, DisplayCommandType.DrawVertices.name)
          .withSubtype(DrawViewEndAnnotation::class.java, DisplayCommandType.DrawViewEndAnnotation.name)
          .withSubtype(DrawViewStartAnnotation::class.java, DisplayCommandType.DrawViewStartAnnotation.name)
          .withSubtype(Restore::class.java, DisplayCommandType.Restore.name)
          .withSubtype(Save::class.java, DisplayCommandType.Save.name)
          .withSubtype(SaveBehind::class.java, DisplayCommandType.SaveBehind.name)
          .withSubtype(SaveLayer::class.java, DisplayCommandType.SaveLayer.name)
          .withSubtype(Scale::class.java, DisplayCommandType.Scale.name)
          .withSubtype(SetMatrix::class.java, DisplayCommandType.SetMatrix.name)
          .withSubtype(SetMatrix44::class.java, DisplayCommandType.SetMatrix44.name)
          .withSubtype(Translate::class.java, DisplayCommandType.Translate.name),
      ).build()

  /**
   * Has no custom adapters or polymorphic factories, so it serializes only with Moshi's built-in
   * and class-based adapters and cannot resolve the abstract base types registered above.
   */
  val emptyAdapter: Moshi =
    Moshi
      .Builder()
      .build()

  /**
   * Adapters added through the builder take precedence over Moshi's built-ins, so whatever
   * MaskingModeAdapter declares it handles is encoded its way and nothing else differs from
   * emptyAdapter.
   */
  val annotatedAdapter: Moshi =
    Moshi
      .Builder()
      .add(MaskingModeAdapter())
      .build()

  /**
   * Backslashes are doubled before quotes are escaped, because the reverse order would double the
   * backslash just added: a"b becomes a\"b, but with quotes handled first it would become a\\"b.
   * "\r\n" is replaced before "\n" so a Windows line break becomes a single space rather than a
   * stray carriage return followed by a space.
   */
  object JsonStringEscaper {
    /**
     * Escapes backslashes and double quotes, and replaces line breaks with spaces.
     */
    fun escapeJsonString(string: String): String =
      string
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\r\n", " ")
        .replace("\n", " ")
  }
}
