@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import android.database.sqlite.SQLiteStatement
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.fragment.app.Fragment
import com.clevertap.android.sdk.Logger
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.synera.android.Utils.Utils
import com.synera.android.managers.EventManager
import com.synera.android.network.Response
import java.util.HashMap
import kotlin.jvm.internal.ReflectionFactory
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.json.JSONObject

/**
 * Adapter class combining report, extractor and init callbacks with small helper methods.
 */
class ReportAdapter : DoubleFunction, ExtractorsFactory, Transformer<Any?, Any?>, io.branch.referral.c.d {

  /**
   * The transformer input must be a CrashlyticsReport, or the cast throws.
   */
  override fun apply(input: Any?): Any? {
    return DataTransportCrashlyticsReportSender.a(input as CrashlyticsReport)
  }

  /**
   * This always supplies the FLAC extractors.
   */
  override fun createExtractors(): Array<Extractor> {
    return FlacExtractor.FACTORY.createExtractors()
  }

  /**
   * The identity mapping of Rgb: each double is returned unchanged.
   */
  override fun invoke(value: Double): Double {
    return value
  }

  /**
   * Branch init results, including errors, are all handed to Utils for handling.
   */
  override fun onInitFinished(referringParams: JSONObject, error: io.branch.referral.f?) {
    Utils.handleBranchInit(referringParams, error)
  }

  /**
   * As the library's default, this calls back into the parameterless createExtractors.
   */
  override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  companion object {

    @JvmStatic
    fun newBuilder(firstString: String, secondString: String): StringBuilder = newBuilderWith(firstString, secondString)

    @JvmStatic
    fun builderOf(firstString: String, secondString: String): StringBuilder = newBuilderWith(firstString, secondString)

    @JvmStatic
    fun appendResponseBody(sb: StringBuilder, first: String, second: String, response: Response, suffix: String) {
      ComposeHelpers.appendResponseBody(sb, first, second, response, suffix)
    }

    /**
     * Creates a [Bundle] with a single key-value pair.
     *
     * @param key The key for the bundle entry.
     * @param value The value for the bundle entry.
     * @return The created [Bundle].
     */
    @JvmStatic
    fun createStringBundle(key: String, value: String): Bundle {
      val bundle = Bundle()
      bundle.putString(key, value)
      return bundle
    }

    /**
     * Builds <text><value> using a StringBuilder with the given initial capacity.
     *
     * @param capacity The initial capacity of the builder.
     * @param value The integer value to append after the text.
     * @param text The string to append first.
     * @return The formatted string.
     */
    @JvmStatic
    fun formatIntString(capacity: Int, value: Int, text: String): String {
      // capacity only sizes the buffer up front and never affects the result. A negative capacity
      // throws NegativeArraySizeException.
      return StringBuilder(capacity).append(text).append(value).toString()
    }

    /**
     * Returns the formatted string for the given Fragment, prefix, and suffix.
     *
     * @param fragment The Fragment to include in the string.
     * @param typeString The prefix.
     * @param withString The string to append after the Fragment.
     * @return The formatted string.
     */
    @JvmStatic
    fun formatFragment(fragment: Fragment, typeString: String, withString: String): String {
      return StringBuilder(typeString).append(fragment).append(withString).toString()
    }

    /**
     * Appends the Kotlin class obtained from [factory] for [clazz] and returns the builder's content.
     */
    @JvmStatic
    fun getTypeName(factory: ReflectionFactory, clazz: Class<*>, builder: StringBuilder): String {
      // The result of factory.getOrCreateKotlinClass(clazz) is appended through its toString, onto any
      // existing builder content.
      builder.append(factory.getOrCreateKotlinClass(clazz))
      return builder.toString()
    }

    /**
     * Adds an algorithm to the provider and returns the concatenation of two other strings.
     *
     * @param configurableProvider The provider to which the algorithm is added.
     * @param messageDigestAlgoPrefix The algorithm key.
     * @param messageDigestAlgoOIWv The algorithm value.
     * @param first The first string to concatenate.
     * @param second The second string to concatenate.
     * @return The concatenation of `first` and `second`.
     */
    @JvmStatic
    fun addAlgorithmAndConcat(
      configurableProvider: ConfigurableProvider,
      messageDigestAlgoPrefix: String,
      messageDigestAlgoOIWv: String,
      first: String,
      second: String
    ): String {

      // The registration happens before the concatenation and does not depend on it.
      configurableProvider.addAlgorithm(messageDigestAlgoPrefix, messageDigestAlgoOIWv)
      return first.plus(second)
    }

    /**
     * Creates a new StringBuilder containing the initial string.
     *
     * @param initialString The initial string appended to the StringBuilder.
     * @return A new StringBuilder instance with the provided initial string.
     */
    @JvmStatic
    fun newBuilder(initialString: String): StringBuilder {
      return StringBuilder().append(initialString)
    }

    /**
     * Creates a new StringBuilder containing two strings.
     *
     * @param firstString The first string.
     * @param secondString The second string.
     * @return A new StringBuilder containing the concatenated string.
     */
    @JvmStatic
    fun newBuilderWith(firstString: String, secondString: String): StringBuilder {
      return StringBuilder().append(firstString).append(secondString)
    }

    /**
     * Concatenates five strings into one.
     *
     * @param first The first string.
     * @param second The second string.
     * @param third The third string.
     * @param fourth The fourth string.
     * @param fifth The fifth string.
     * @return The concatenated string.
     */
    @JvmStatic
    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
      return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    /**
     * The current email id from EventManager is put under key. A new empty builder is returned.
     */
    @JvmStatic
    fun putEmailId(map: HashMap<String, in String?>, key: String): StringBuilder {
      map[key] = EventManager.emailIdValue
      return StringBuilder()
    }

    /**
     * This draws two relative line segments from the current point and then closes back to the
     * start, which forms a triangle. The returned list is the builder's nodes, including any added
     * earlier.
     */
    @JvmStatic
    fun buildTrianglePath(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
      builder.lineToRelative(dx1, dy1)
      builder.lineToRelative(dx2, dy2)
      builder.close()
      return builder.nodes
    }

    /**
     * Computes this^2 + additional + constant.
     *
     * @param additional The first element added to the square.
     * @param constant The second element added to the square.
     * @return The result of this^2 + additional + constant.
     */
    @JvmStatic
    fun ECFieldElement.squareAndAdd(additional: ECFieldElement, constant: ECFieldElement): ECFieldElement {
      // The result is this squared, then plus additional, then plus constant, all done in the
      // element's field.
      return this.square().add(additional).add(constant)
    }

    /**
     * Restores the canvas and sets the draw size.
     *
     * @param size The size to set.
     */
    @JvmStatic
    fun DrawContext.restoreCanvasSize(size: Size) {
      // The restore must pair with an earlier save on this canvas, or Android throws
      // IllegalStateException.
      this.canvas.restore()
      this.size = size
    }

    // Stores a remote config boolean as a string in the map
    @JvmStatic
    fun FirebaseRemoteConfig.putRemoteBoolean(key: String, map: HashMap<String, in String>, mapKey: String) {
      // The map key is mapKey and the value is "true" or "false" read from the key
      // parameter. A missing key reads as false.
      map[mapKey] = getBoolean(key).toString()
    }

    /**
     * This uses the binary name, so nested classes show with '$', for example Outer$Inner.
     */
    @JvmStatic
    fun Class<*>.appendClassNameSuffix(stringBuilder: StringBuilder, suffix: String) {
      stringBuilder.append(this.name)
      stringBuilder.append(suffix)
    }

    /**
     * message can be null, and then the literal "null" is logged.
     */
    @JvmStatic
    fun Exception.logExceptionMessage(stringBuilder: StringBuilder, crashlytics: FirebaseCrashlytics) {
      stringBuilder.append(this.message)
      crashlytics.log(stringBuilder.toString())
    }

    /**
     * The message is logged before execute, so it still appears if the statement throws
     * SQLException.
     */
    @JvmStatic
    fun logAndExecute(message: String, errString: String, sqliteStatement: SQLiteStatement) {
      Logger.v(StringBuilder(message).append(errString).toString())
      sqliteStatement.execute()
    }

  }

}
