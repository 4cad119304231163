package app.adapters

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.util.ListenerSet
import com.payu.custombrowser.E
import com.synera.android.network.Response
import java.util.HashMap
import net.consentmanager.sdk.consentmode.CmpGoogleAnalyticsInterface
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

/**
 * Adapter combining listener, bundle, extractor and consent callbacks, selected by [kind],
 * together with small helper functions for layout, string building and preferences.
 */
class ConsentAdapter(val kind: Int) : ListenerSet.Event<Any>, Bundleable.Creator<Bundleable>, ExtractorsFactory,
  CmpGoogleAnalyticsInterface {

  /**
   * Bundles are always decoded as PlaybackParameters, whatever kind is.
   */
  override fun fromBundle(bundle: Bundle): Bundleable {
      return PlaybackParameters.CREATOR.fromBundle(bundle)
    }

  override fun createExtractors(): Array<Extractor> {
    // kind 8 yields no extractors, and every other value yields the TS extractor.
    return when(kind) {
      8 -> ExtractorsFactory.EMPTY.createExtractors()
      else -> TsExtractor.FACTORY.createExtractors()
    }
  }

  /**
   * A listener that is not a Player.Listener throws ClassCastException.
   */
  override fun invoke(listener: Any) {
    (listener as Player.Listener).onRenderedFirstFrame()
  }

  override fun updateGoogleConsent(consentMap: Map<String, Any>) {
    val text = consentMap.toString()
    // E.b acts as the log threshold. 3 matches Log.DEBUG, so consent maps are logged only at debug
    // level or below.
    if (E.b <= 3) {
      Log.d("CMP", text)
    }
  }

  /**
   * As the library's default, this calls back into this factory's parameterless createExtractors.
   */
  override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<Extractor> {
    return createExtractors()
  }

  companion object {

    @JvmStatic
    fun putResponseCode(response: Response, builder: StringBuilder, suffix: String, map: HashMap<String, in String>, key: String) {
      MultiAdapter.putResponseCode(response, builder, suffix, map, key)
    }

    /**
     * Calculates the vertical offset of a child within the given height.
     *
     * @param child The [Placeable] to position.
     * @param parentHeight The total available height.
     * @param align The divisor applied to the free space.
     * @return The calculated vertical offset.
     */
    @JvmStatic
    fun verticalOffset(child: Placeable, parentHeight: Int, align: Int): Int {
      // Example: parentHeight 100, child height 40, align 2 gives 30, which centres the child. A
      // taller child gives a negative offset, and align 0 throws ArithmeticException.
      return (parentHeight - child.height) / align
    }

    /**
     * Inflates a layout using the context of [parent].
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View {
      // The parent's context is used so the inflated view picks up the parent's theme.
      return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
    }

    /**
     * Sets a boolean element in the sequence and returns the properties of an [InspectorInfo].
     *
     * @param value The boolean value of the sequence element.
     * @param flags The [ValueElementSequence] to update.
     * @param name The name of the element.
     * @param properties The [InspectorInfo] whose properties are returned.
     * @return The properties of the [InspectorInfo] object.
     */
    @JvmStatic
    fun setPropertyFlag(
      value: Boolean,
      flags: ValueElementSequence,
      name: String,
      properties: InspectorInfo
    ): ValueElementSequence {
      // The flag is written into the given sequence, but what is returned is the properties of the
      // InspectorInfo, which may be a different object.
      flags.set(name, value)
      return properties.properties
    }

    /**
     * Concatenates two strings into one.
     * @param first The first string.
     * @param second The second string to append.
     * @return The concatenated string.
     */
    @JvmStatic
    fun concatStrings(first: String, second: String): String {
      return StringBuilder(first).append(second).toString()
    }

    /**
     * Appends a boolean value and a character to the builder and returns its content.
     *
     * @param builder The builder to append to.
     * @param boolValue The boolean value to append.
     * @param charValue The character value to append after the boolean.
     * @return The builder's content.
     */
    @JvmStatic
    fun appendBoolChar(builder: StringBuilder, boolValue: Boolean, charValue: Char): String {
      builder.append(boolValue)
      builder.append(charValue)
      return builder.toString()
    }

    /**
     * Builds <prefix><first><middle><second><suffix>.
     */
    @JvmStatic
    fun buildNumberedString(
      first: Int,
      second: Int,
      prefix: String,
      middle: String,
      suffix: String
    ): StringBuilder {
      return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    }

    /**
     * Appends two strings to the builder, registers the result as the algorithm value for [key],
     * and returns a fresh StringBuilder.
     *
     * @param first The first string to append.
     * @param second The second string to append.
     * @param key The algorithm key.
     * @param stringBuilder The StringBuilder that accumulates the appended strings.
     * @param configurableProvider The provider to which the algorithm is added.
     * @return A new, empty StringBuilder.
     */
    @JvmStatic
    fun addAlgorithmAndReset(
      first: String,
      second: String,
      key: String,
      stringBuilder: StringBuilder,
      configurableProvider: ConfigurableProvider): StringBuilder {
      // This changes the caller's builder in place. The appended text becomes the algorithm's
      // class name, registered under key.
      val builder = stringBuilder.append(first).append(second)

      configurableProvider.addAlgorithm(key, builder.toString())
      // The accumulated builder is not returned. The caller gets an empty one to continue with.
      return StringBuilder()
    }

    /**
     * Writes a boolean value to SharedPreferences.
     *
     * @param boolean The boolean value to store.
     * @param editor The SharedPreferences editor.
     * @param key The key under which the boolean value is stored.
     */
    @JvmStatic
    fun putBooleanPref(boolean: Boolean, editor: SharedPreferences.Editor, key: String) {
      // apply() writes to disk asynchronously, so a read straight after sees the in-memory value
      // but the disk write may not have finished.
      editor.putBoolean(key, boolean).apply()
    }

    /**
     * Logs a debug message.
     *
     * @param first The first string to log.
     * @param second The second string to log.
     * @param debugTag The tag under which the message is logged.
     */
    @JvmStatic
    fun logDebug(first: String, second: String, debugTag: String) {
      Log.d(debugTag, first.plus(second))
    }

    /**
     * Ends multiple groups and a node in the composer.
     *
     * @param composer The composer used to manage composable functions.
     * @return Whether composition tracing is in progress.
     */
    @JvmStatic
    fun endReplaceableGroups(composer: Composer): Boolean {
      // This assumes three nested replaceable groups with a node between the innermost and the
      // next one. The order of end calls has to mirror the order in which they were started.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()
      return isTraceInProgress()
    }

  }

}
