/*
 * Combines a text inclusion strategy, an interpolator, a Bundleable creator, a DRM event consumer,
 * a fragmented MP4 extractor factory, a byte transformer and a consent callback, and each of those
 * methods delegates to one library call, with kind choosing the creator in fromBundle. Its
 * companion holds logErrorMessage and logAndCreateMap, which MediaBundleAdapter forwards to, plus
 * small arithmetic, hash and string helpers. Three of the logging entry points reach
 * logErrorMessage unchanged. Methods that cast their argument throw when it has another type.
 */
package app.font.opentype

import android.net.Uri
import android.os.Bundle

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Consumer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.synera.android.managers.EventManager
import com.synera.android.models.productDetail.ProductDetail

import java.nio.ByteBuffer
import java.nio.ByteOrder

import net.consentmanager.sdk.CmpManager
import net.consentmanager.sdk.common.callbacks.OnConsentReceivedCallback

import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.util.Arrays
import org.json.JSONException

// kind selects the creator used by fromBundle
class MultiTypeAdapter(@JvmField val kind: Int) :
    TextInclusionStrategy,
    Interpolator,
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    ExtractorsFactory,
    Transformer<Any?, ByteArray>,
    OnConsentReceivedCallback {
    companion object {

        @JvmStatic
        fun logExceptionToCrashlytics(builder: StringBuilder, first: String, second: String, error: Exception, crashlytics: FirebaseCrashlytics) {
            logErrorMessage(builder, first, second, error, crashlytics)
        }

        @JvmStatic
        fun logError(builder: StringBuilder, first: String, second: String, error: Exception, crashlytics: FirebaseCrashlytics) {
            logErrorMessage(builder, first, second, error, crashlytics)
        }

        @JvmStatic
        fun appendAndLog(builder: StringBuilder, first: String, second: String, error: Exception, crashlytics: FirebaseCrashlytics) {
            logErrorMessage(builder, first, second, error, crashlytics)
        }

        /**
         * The arguments come in the order value, prefix, but the text reads prefix then value: 42
         * and "id=" give "id=42".
         */
        @JvmStatic
        fun concat(value: Long, prefix: String): String = buildWithLong(value, prefix)

        /**
         * Forwards to MediaBundleAdapter.tagEventWithEmail, where the email goes into params while
         * eventMap is the map that gets tagged.
         */
        @JvmStatic
        fun tagEventWithEmail(emailKey: String, eventName: String, params: HashMap<String, in String?>, eventMap: HashMap<String, *>) {
            MediaBundleAdapter.tagEventWithEmail(emailKey, eventName, params, eventMap)
        }
        /**
         * With scaleX 2, startWidth 10, endWidth 30 and fraction 0.5, the result is (30-20)*0.5 =
         * 10.
         */
        @JvmStatic
        fun scaleDifference(scaleX: Float, startWidth: Float, endWidth: Float, fraction: Float): Float =
            (endWidth - scaleX * startWidth) * fraction

        /**
         * Dp wraps the float, so its hash comes from the float value; the sum is then multiplied
         * and wraps on Int overflow.
         */
        @JvmStatic
        fun combineDpHash(dp: Float, value: Int, multiplier: Int): Int =
            (Dp(dp).hashCode() + value) * multiplier

        @JvmStatic
        fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

        /**
         * Same shape as combineDpHash but with the String's hash: (hash + value) * multiplier,
         * wrapping on overflow.
         */
        @JvmStatic
        fun hashStringMixed(value: Int, multiplier: Int, text: String): Int =
            (text.hashCode() + value) * multiplier

        /**
         * A null text becomes "null" through toString, so it adds 4 to value.
         */
        @JvmStatic
        fun addStringLength(value: Int, text: String?): Int = text.toString().length + value

        /**
         * The byte order is set on the buffer itself and stays after the call; the absolute get
         * leaves position unchanged and throws if fewer than four bytes remain from position.
         */
        @JvmStatic
        fun readIntAt(buffer: ByteBuffer, order: ByteOrder): Int {
            buffer.order(order)
            return buffer.getInt(buffer.position())
        }

        /**
         * Each call makes a new builder, so each path starts with its own moveTo.
         */
        @JvmStatic
        fun startPathAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

        /**
         * Only value is appended, and the builder's whole text is returned.
         */
        @JvmStatic
        fun appendCharAndGet(value: Char, stub: String, builder: StringBuilder): String {
            builder.append(value)
            return builder.toString()
        }

        @JvmStatic
        fun buildWithLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatFour(prefix: String, first: String, second: String, last: String): String {
            return prefix + first + second + last
        }


        /**
         * The event is logged before the map is created, so logging happens even if the caller
         * drops the result.
         */
        @JvmStatic
        fun <V> logAndCreateMap(eventName: String): java.util.HashMap<String, V> {
            EventManager.log(eventName)
            return java.util.HashMap<String, V>()
        }
        @JvmStatic
        fun putPriceEntry(productDetail: ProductDetail, prefix:String, map: HashMap<String, String>, key: String) {
            // Overwrites any earlier value under key; price is turned into text with toString and
            // follows prefix.
            map[key] = prefix + productDetail.price.toString()
        }

        @JvmStatic
        fun logErrorMessage(builder: StringBuilder, first:String, second:String, error: Exception, firebaseCrashlytics: FirebaseCrashlytics){
            // error.toString() gives the exception's class name plus its message, and builder
            // keeps all the appended text after logging.
            builder.append(first).append(second).append(error.toString())
            firebaseCrashlytics.log(builder.toString())
        }

        @JvmStatic
        fun cloneOctetAt(signatureAsn1Sequence: ASN1Sequence, index:Int): ByteArray? {
            // The octets are cloned, so the returned array is not shared with the ASN.1 object; an
            // index out of range or an element that is not an octet string throws.
            return Arrays.clone(ASN1OctetString.getInstance(signatureAsn1Sequence.getObjectAt(index)).getOctets())
        }


        @JvmStatic
        fun scaleAndOffset(a:Int,b:Int,c:Int,d:Int) :Int{
            // Multiplication comes before the truncating division: 5, 3, 2 and 1 give 15/2=7, plus
            // 1 = 8. A c of 0 throws ArithmeticException.
            return a * b / c + d
        }
    }



    override fun getInterpolation(t: Float): Float {
        // Fetches the interpolator for type 3 anew on each call, as MediaBundleAdapter does with
        // type 0.
        return Transition.getInterpolator(3, null).getInterpolation(t)
    }

    /**
     * Text counts as included when its center lies within rootBounds, using the library's
     * ContainsCenter strategy.
     */
    override fun isIncluded(textBounds: Rect, rootBounds: Rect): Boolean =
        TextInclusionStrategy.ContainsCenter.isIncluded(textBounds, rootBounds)

    override fun onConsentReceived() {
        CmpManager.b()
    }

    /**
     * Each accepted value must be a DrmSessionEventListener.EventDispatcher, which is then told
     * that the DRM keys were removed.
     */
    override fun accept(t: Any) {
        (t as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun createExtractors(): Array<Extractor> {
        return FragmentedMp4Extractor.FACTORY.createExtractors()
    }
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    /**
     * The value must be a MessagingClientEventExtension, and its serialized bytes are returned.
     */
    override fun apply(t: Any?): ByteArray = (t as MessagingClientEventExtension).toByteArray()

    /**
     * Kinds 13, 14 and 17 pick the rating and ad group creators; every other kind, 15 and 16
     * included, decodes as DefaultTrackSelector.Parameters.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            13 -> HeartRating.CREATOR.fromBundle(bundle)
            14 -> ThumbRating.CREATOR.fromBundle(bundle)
            17 -> AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle)
            else -> DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle)
        }
    }


}
