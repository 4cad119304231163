@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.clevertap.android.sdk.Logger
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.Gson
import com.synera.android.network.Response
import com.payu.custombrowser.E
import kotlin.math.roundToInt
import net.consentmanager.sdk.common.CmpError
import net.consentmanager.sdk.common.callbacks.OnErrorCallback
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.json.JSONException
import java.util.HashMap

/**
 * Adapter class combining several factory and callback implementations, selected by [kind],
 * together with small helper methods for string building, JSON parsing and more.
 */
class MultiAdapter(val kind: Int) : DoubleFunction, Bundleable.Creator<Bundleable>,
  ListenerSet.IterationFinishedEvent<Any>, ExtractorsFactory, ChunkExtractor.Factory,
  LibraryVersionComponent.VersionExtractor<Any>, OnErrorCallback {

  /**
   * kind selects which Bundleable type is rebuilt. 8 and 10 have their own decoders, and every
   * other value falls back to track selection parameters.
   */
  override fun fromBundle(bundle: Bundle): Bundleable {
    return when(kind) {
      8 -> PercentageRating.CREATOR.fromBundle(bundle)
      10 -> AudioAttributes.CREATOR.fromBundle(bundle)
      else -> TrackSelectionParameters.fromBundle(bundle)
    }
  }

  /**
   * This always returns the ADTS extractors whatever kind is, so kind affects only fromBundle.
   */
  override fun createExtractors(): Array<Extractor> {
    return AdtsExtractor.FACTORY.createExtractors()
  }

  /**
   * The mapping applied to each double comes from ColorSpaces and does not depend on kind.
   */
  override fun invoke(value: Double): Double {
    return ColorSpaces.ExtendedSrgb.eotf(value)
  }

  override fun createProgressiveMediaExtractor(
    primaryTrackType: Int,
    format: Format,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: List<Format>,
    output: TrackOutput?,
    playerId: PlayerId
  ): ChunkExtractor? {
    return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, output, playerId)
  }

  /**
   * The context argument is untyped in the interface. Passing anything that is not a Context
   * throws ClassCastException.
   */
  override fun extract(context: Any): String {
    return FirebaseCommonRegistrar.a(context as Context)
  }

  override fun onErrorOccurred(type: CmpError, message: String) {
    val err = "$type : $message"
    // E.b acts as the log level threshold, with 6 matching Log.ERROR, so errors are logged only
    // when the level is at or below error.
    if (E.b <= 6) {
      Log.e("CMP", err)
    }
  }

  /**
   * As the library's default, this calls back into this factory's parameterless createExtractors.
   */
  override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  /**
   * Like the analytics collector's initial iteration-finished event, this does nothing.
   */
  override fun invoke(listener: Any, eventFlags: FlagSet) {
  }

  companion object {

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T? = fromJson2(clazz, json)

    /**
     * Puts the value under [key] and returns a new, empty builder.
     */
    @JvmStatic
    fun putAndNewBuilder(key: String, value: String?, map: HashMap<String, in String?>): StringBuilder {
      map[key] = value
      return StringBuilder()
    }

    /**
     * Converts a JSON string to an object of the specified type.
     *
     * @param clazz The class type of the object to convert the JSON to.
     * @param json The JSON string.
     * @return The object of the specified type.
     */
    @JvmStatic
    fun <T> fromJson2(clazz: Class<T>, json: String?): T? {
      // A new Gson is built on every call. Null or empty json gives null, and malformed json
      // throws JsonSyntaxException.
      return Gson().fromJson(json, clazz)
    }

    /**
     * Calculates the scaled value based on the given parameters.
     *
     * @param old The original value to be scaled.
     * @param oldMax The maximum value for the original scale.
     * @param newMax The maximum value for the new scale.
     * @return The scaled value rounded to the nearest integer.
     */
    @JvmStatic
    fun scaleRound(old: Float, oldMax: Float, newMax: Float): Int {
    // Example: old 5, oldMax 10, newMax 255 gives 127.5, which rounds to 128. If oldMax is 0 the
    // result is NaN or infinity, and roundToInt turns that into 0 or Int.MAX_VALUE or
    // Int.MIN_VALUE.
    val newNum = (old.div(oldMax)).times(newMax)
    return newNum.roundToInt()
    }

    /**
     * Appends the exception's string form to the given builder.
     *
     * @param exception The exception to be converted into a string.
     * @return The builder's content after appending.
     */
    @JvmStatic
    fun describeException(exception: Exception, erMsg: StringBuilder): String {
      // The caller's builder is changed in place, so reusing it keeps this text.
      erMsg.append(exception.toString())
      return erMsg.toString()
    }

    /**
     * Combines three strings by concatenating them.
     * For example, given strings "A", "B", and "C", this method will combine them into "ABC".
     *
     * @return The combined string.
     */
    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String {
      return first + second + third
    }

    /**
     * Builds <prefix><value><suffix>.
     */
    @JvmStatic
    fun buildIntString(value: Int, prefix: String, suffix: String): StringBuilder {
      return StringBuilder(prefix).append(value).append(suffix)
    }

    /**
     * Appends the response code and a suffix to the builder and stores the result under [key].
     */
    @JvmStatic
    fun putResponseCode(
      response: Response,
      builder: StringBuilder,
      suffix: String,
      map: HashMap<String, in String>,
      key: String
    ) {
      // The code and suffix are appended to whatever the builder already holds, so any earlier
      // content becomes part of the stored value.
      builder.append(response.responseCode)
      builder.append(suffix)
      map[key] = builder.toString()
    }

    /**
     * Registers the receiver for the given intent action.
     */
    @JvmStatic
    fun registerReceiver(action: String, manager: LocalBroadcastManager, receiver: BroadcastReceiver) {
      // The receiver stays registered until the caller unregisters it with the same manager.
      manager.registerReceiver(receiver, IntentFilter(action))
    }

    /**
     * Puts two integer values into the map under the given keys.
     */
    @JvmStatic
    fun putTwoInts(key1: String, map: HashMap<String, Any>, key2: String, value1: Int, value2: Int) {
      map[key1] = value1
      map[key2] = value2
    }

    /**
     * Appends <prefix><value><suffix> to the builder.
     */
    @JvmStatic
    fun appendLong(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
      builder.append(prefix)
      builder.append(value)
      builder.append(suffix)
    }

    /**
     * Appends two strings to the builder and puts the result as an intent extra under [key].
     */
    @JvmStatic
    fun putIntentExtra(builder: StringBuilder, first: String, second: String, intent: Intent, key: String) {
      builder.append(first)
      builder.append(second)
      intent.putExtra(key, builder.toString())
    }

    /**
     * Appends the identifier to the builder and registers the result as an algorithm key.
     */
    @JvmStatic
    fun addAlgorithmForOid(
      builder: StringBuilder,
      identifier: ASN1ObjectIdentifier,
      provider: ConfigurableProvider,
      className: String
    ) {
      // The key is the builder's full content, so any prefix already in the builder, plus the OID,
      // becomes the algorithm name.
      builder.append(identifier)
      provider.addAlgorithm(builder.toString(), className)
    }

    /**
     * Appends the exception's localized message to the builder and logs the result.
     */
    @JvmStatic
    fun logJsonException(exception: JSONException, builder: StringBuilder) {
      // localizedMessage can be null, and then the literal "null" is appended.
      builder.append(exception.localizedMessage)
      Logger.v(builder.toString())
    }

    /**
     * Ends the current replace group and node, then reports whether tracing is in progress.
     */
    @JvmStatic
    fun endGroupAndNode(composer: Composer): Boolean {
      // This must match an open replace group with a node inside it. Calling it out of order
      // breaks the composer's group stack.
      composer.endReplaceableGroup()
      composer.endNode()
      return isTraceInProgress()
    }

    /**
     * Invokes the content, ends the current node, then reports whether tracing is in progress.
     */
    @JvmStatic
    fun invokeAndEndNode(composer: Composer, changed: Int, content: (Composer, Int) -> Unit): Boolean {
      // The content runs before the node is closed, so its emissions become children of the
      // current node.
      content.invoke(composer, changed)
      composer.endNode()
      return isTraceInProgress()
    }

  }

}
