/*
 * Combines several library callback and factory roles in one object: fromBundle picks an ExoPlayer
 * creator by kind, createExtractors yields the Ogg factory's extractors, Volley errors go to
 * TabbedHomeActivity, and closing the consent layer may log. The companion holds static helpers
 * that build strings with StringBuilder, fill header or result maps, write to a Parcel or send
 * analytics events, and some of them only forward to MediaBundleAdapter. kind is the only instance
 * state and is fixed at construction, so each instance keeps one creator choice for its whole
 * life.
 */
package app.font.opentype

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.synera.android.network.NetworkUtil
import com.synera.android.ui.activities.TabbedHomeActivity
import com.payu.custombrowser.Bank

import kotlin.jvm.functions.Function1

import net.consentmanager.sdk.common.callbacks.OnCloseCallback

import org.bouncycastle.asn1.ASN1ObjectIdentifier

// kind selects the creator used by fromBundle
class ErrorBundleAdapter(@JvmField val kind: Int): Bundleable.Creator<Bundleable>, ExtractorsFactory,
    LibraryVersionComponent.VersionExtractor<Any?>,
    Response.ErrorListener, OnCloseCallback
{
    companion object {

        /**
         * Delegates to MediaBundleAdapter.appendConcatAndGet, so builder is changed in place:
         * first+second and then third are appended, and the builder's whole text is returned,
         * including anything it held before.
         */
        @JvmStatic
        fun appendConcatAndGet(first: String, second: String, builder: StringBuilder, third: String): String =
            MediaBundleAdapter.appendConcatAndGet(first, second, builder, third)

        /**
         * A second entry point to putVersionEntry; both write the same two entries.
         */
        @JvmStatic
        fun putAppHeaders(data: HashMap<String, in String>, sourceKey: String, source: String, versionKey: String) {
            putVersionEntry(data, sourceKey, source, versionKey)
        }

        /**
         * With first "a", second "b" and third "c" the result is "abc".
         */
        @JvmStatic
        fun concatThree(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        /**
         * The identifier is appended through StringBuilder.append(Object), so its toString form
         * follows prefix.
         */
        @JvmStatic
        fun appendIdentifier(prefix: String, identifier: ASN1ObjectIdentifier): String{
            return StringBuilder(prefix).append(identifier).toString()
        }

        /**
         * The value and body go in before the response code is read, so the map is filled even if
         * reading the code throws.
         */
        @JvmStatic
        fun putBodyAndGetCode(map: HashMap<String, in String?>, key: String, value: String, response: com.synera.android.network.Response, bodyKey: String): String {
            map[key] = value
            map[bodyKey] = response.getBody()
            return response.getResponseCode().toString()
        }

        /**
         * Only console is appended; a null console appends the text "null", as StringBuilder does
         * for null.
         */
        @JvmStatic
        fun checkedBuilderWithFunction(checked: CharSequence?, checkedName: String, onComplete: Function1<*, *>?, functionName: String, console: CharSequence?): StringBuilder {
            return StringBuilder().append(console)
        }
        /**
         * capacity only sets the builder's starting capacity and never appears in the text; a
         * negative capacity makes the StringBuilder constructor throw.
         */
        @JvmStatic
        fun buildWithCapacityFour(first: String, second: String, capacity: Int, third: String, fourth: String): StringBuilder {
            return StringBuilder(capacity).append(first).append(second).append(third).append(fourth)
        }
        /**
         * Only the count is written here; the returned iterator lets the caller write the elements
         * after the size, in list order.
         */
        @JvmStatic
        fun writeListSize(parcel: Parcel, list: List<Any?>): Iterator<Any?>{
            parcel.writeInt(list.size)
            return list.iterator()
        }
        /**
         * sb keeps the appended message after the call, and a null message appends "null"; the
         * event carries the builder's full text, including what it held before.
         */
        @JvmStatic
        fun logExceptionToBank(e: Exception, sb: StringBuilder, bank: Bank, eventKey: String) {
            sb.append(e.message)
            bank.addEventAnalytics(eventKey, sb.toString())
        }
        /**
         * Appends in argument order with no separators: 404, "/x", "&", "500" adds "404/x&500".
         */
        @JvmStatic
        fun appendIntAndStrings(sb: StringBuilder, statusCode: Int, url: String, and: String, responseCode: String) {
            sb.append(statusCode)
            sb.append(url)
            sb.append(and)
            sb.append(responseCode)
        }

        /**
         * Writes two entries; when sourceKey and versionKey are equal, the app version overwrites
         * source.
         */
        @JvmStatic
        fun putVersionEntry(data: HashMap<String, in String>, sourceKey: String, source: String, versionKey: String) {
            data[sourceKey] = source
            data[versionKey] = NetworkUtil.getAppVersion()
        }
        /**
         * content runs first, so the trace check reflects the state after it returns; if content
         * throws, no result is returned.
         */
        @JvmStatic
        fun invokeAndCheckTrace(composer: Composer, changed: Int, content: Function2<Composer, Int, Unit>): Boolean {
            content.invoke(composer, changed)
            return isTraceInProgress()
        }
    }

    // Each Volley error is passed unchanged to TabbedHomeActivity's static handler.
    override fun onErrorResponse(it: VolleyError) {
      TabbedHomeActivity.onAppseeActivationError(it)
    }

    override fun onConsentLayerClosed() {
        // Logs only when E.b is 3 or less; otherwise closing is silent.
        if(com.payu.custombrowser.E.b <=3){
            Log.d("CMP", "closed")
        }
    }
    // kind 5 gives MediaMetadata and kind 6 gives Tracks; every other value, including 0 or
    // negative ones, decodes the bundle as a Cue.
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            5 -> MediaMetadata.CREATOR.fromBundle(bundle)
            6 -> Tracks.CREATOR.fromBundle(bundle)
            else -> Cue.CREATOR.fromBundle(bundle)
        }
    }
    override fun createExtractors(): Array<Extractor> = OggExtractor.FACTORY.createExtractors()

    // uri and the response headers are ignored, so the result matches the no-argument overload.
    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    // context must be an Android Context; any other value, null included, makes the cast throw.
    override fun extract(context: Any?): String = FirebaseCommonRegistrar.c(context as Context)

}
