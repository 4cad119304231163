/*
 * Acts as an interpolator, an MP4 extractor factory, a consent callback and an ExoPlayer
 * Bundleable creator in one class, where kind picks the type that fromBundle restores. The
 * companion gathers static helpers for string building, map filling, Parcel writing, logging and
 * event tagging. Several of them only forward to MultiTypeAdapter, while ErrorBundleAdapter
 * forwards to appendConcatAndGet here. Helpers that take a StringBuilder change it in place, so a
 * caller that reuses a builder sees earlier text in later results. kind is the only instance
 * state.
 */
package app.font.opentype

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.Uri
import android.os.Bundle
import android.os.Parcel

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.gms.internal.gtm.zzqj
import com.synera.android.managers.EventManager

import net.consentmanager.sdk.CmpManager
import net.consentmanager.sdk.common.callbacks.OnConsentReceivedCallback

import org.bouncycastle.crypto.CipherParameters

// kind selects the creator used by fromBundle
class MediaBundleAdapter(@JvmField val kind: Int) :
    Interpolator,
    ExtractorsFactory,
    OnConsentReceivedCallback,
    Bundleable.Creator<Bundleable> {
    companion object {

        /**
         * Goes through MultiTypeAdapter.logAndCreateMap, which logs eventName with EventManager
         * before returning a new empty map.
         */
        @JvmStatic
        fun <V> logAndCreateMap(eventName: String): java.util.HashMap<String, V> = MultiTypeAdapter.logAndCreateMap(eventName)

        /**
         * Forwards to MultiTypeAdapter.logErrorMessage, which appends first, second and
         * error.toString() to builder and sends the builder's whole text to Crashlytics.
         */
        @JvmStatic
        fun logToCrashlytics(builder: StringBuilder, first: String, second: String, error: Exception, crashlytics: FirebaseCrashlytics) {
            MultiTypeAdapter.logErrorMessage(builder, first, second, error, crashlytics)
        }

        /**
         * Puts the value and the response body into the map and returns the response code.
         */
        @JvmStatic
        fun putBodyAndGetCode(map: HashMap<String, in String?>, key: String, value: String, response: com.synera.android.network.Response, bodyKey: String): String {
            // value and the body are stored before getResponseCode runs, so if that call throws,
            // both entries are still in the map.
            map[key] = value
            map[bodyKey] = response.getBody()
            return response.getResponseCode().toString()
        }

        /**
         * Integer division runs first and truncates toward zero: value 7, divisor 2, factor 3 and
         * offset 1 give 7/2=3, 3*3=9, plus 1 = 10. A divisor of 0 throws ArithmeticException.
         */
        @JvmStatic
        fun divideScaleOffset(value: Int, divisor: Int, factor: Int, offset: Int): Int =
            value / divisor * factor + offset

        /**
         * Only adapterName is appended; capacity sets the builder's starting capacity and is never
         * written as text, and message is unused. A negative capacity makes the StringBuilder
         * constructor throw.
         */
        @JvmStatic
        fun buildCheckedString(capacity: Int, adapterName: String, message: String): String {
            val builder = StringBuilder(capacity)
            builder.append(adapterName)
            return builder.toString()
        }

        /**
         * capacity only presizes the builder and never appears in the text; a negative value makes
         * the constructor throw.
         */
        @JvmStatic
        fun buildStringWithCapacity(capacity: Int, first: String, second: String, third: String): String {
            return StringBuilder(capacity).append(first).append(second).append(third).toString()
        }
        /**
         * first and second are joined into a new string before appending: a builder holding "x"
         * with "a", "b", "c" returns "xabc", and builder keeps that text.
         */
        @JvmStatic
        fun appendConcatAndGet(first: String, second: String,builder: StringBuilder, third: String): String {
            builder.append(first+second)
            builder.append(third)
            return builder.toString()
        }
        /**
         * Uses the runtime class's binary name, so a nested class shows with a dollar sign, as in
         * "Outer$Inner".
         */
        @JvmStatic
        fun concatParameterClassName(adapterName: String, parameters: CipherParameters): String {
            return adapterName + parameters.javaClass.name
        }
        /**
         * Returns the builder's whole text, so any earlier content comes first.
         */
        @JvmStatic
        fun appendThreeAndGet(builder: StringBuilder, first: String, second: String, third: String): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun appendFourAndGet(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }
        /**
         * Only content is appended; a null content appends "null".
         */
        @JvmStatic
        fun checkedBuilderFromSequence(checked: CharSequence?, checkedName: String, other: CharSequence?, otherName: String, content: CharSequence?): StringBuilder {
            return StringBuilder().append(content)
        }

        @JvmStatic
        fun newCheckedBuilder(value: String?, valueName: String): StringBuilder {
            return StringBuilder()
        }

        /**
         * second is written as a plain int; a null second throws NullPointerException after first
         * has already gone into the parcel.
         */
        @JvmStatic
        fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
            parcel.writeInt(first)
            parcel.writeInt(second!!)
        }

        /**
         * The email value is stored in params, but the event is tagged with eventMap, so params
         * reaches tagEvent only when both names point to the same map.
         */
        @JvmStatic
        fun tagEventWithEmail(emailKey: String, eventName: String,params: HashMap<String, in String?>,eventMap: HashMap<String, *>) {
            params[emailKey] = EventManager.emailIdValue
            // The generic cast is not checked at runtime, so a map holding non-String values
            // reaches tagEvent as it is.
            @Suppress("UNCHECKED_CAST")
            EventManager.tagEvent(eventName, eventMap as HashMap<String, String>)
        }

        /**
         * Only a goes through zzqj.zzbd; b, c and d are added unchanged, and Int overflow wraps.
         */
        @JvmStatic
        fun sumWithZzbd(a: Int, b: Int, c: Int, d: Int): Int {
            return zzqj.zzbd(a) + b + c + d
        }
    }



    /**
     * Fetches the interpolator for type 0 anew on each call instead of caching it.
     */
    override fun getInterpolation(input: Float): Float {
        return Transition.getInterpolator(0, null).getInterpolation(input)
    }

    override fun onConsentReceived() {
        CmpManager.d()
    }

    /**
     * Returns new extractors from Mp4Extractor's factory; the overload below ignores uri and the
     * headers.
     */
    override fun createExtractors(): Array<Extractor> = Mp4Extractor.FACTORY.createExtractors()
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * kind 7 restores a MediaItem.LiveConfiguration, and any other kind is read as a
     * Timeline.Window, so the kind given at construction must match the bundle.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            7 -> MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle)
            else -> Timeline.Window.CREATOR.fromBundle(bundle)
        }
    }
}
