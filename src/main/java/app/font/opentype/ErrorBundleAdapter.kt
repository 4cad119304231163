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

        @JvmStatic
        fun appendConcatAndGet(first: String, second: String, builder: StringBuilder, third: String): String =
            MediaBundleAdapter.appendConcatAndGet(first, second, builder, third)

        @JvmStatic
        fun putAppHeaders(data: HashMap<String, in String>, versionKey: String, s: String, newData: String) {
            putVersionEntry(data, versionKey, s, newData)
        }

        /**
         * With first "a", second "b" and s "c" the result is "abc".
         */
        @JvmStatic
        fun concatThree(first: String, second: String, s: String): String {
            return StringBuilder(first).append(second).append(s).toString()
        }

        @JvmStatic
        fun appendIdentifier(result: String, asymmetricCipherKeyPairGenerator: ASN1ObjectIdentifier): String{
            return StringBuilder(result).append(asymmetricCipherKeyPairGenerator).toString()
        }

        /**
         * The tag and body go in before the response code is read, so the map is filled even if
         * reading the code throws.
         */
        @JvmStatic
        fun putBodyAndGetCode(map: HashMap<String, in String?>, equals: String, tag: String, response: com.synera.android.network.Response, newData: String): String {
            map[equals] = tag
            map[newData] = response.getBody()
            return response.getResponseCode().toString()
        }

        /**
         * Only console is appended; the other arguments, including the function, are ignored, and
         * a null console is appended as "null".
         */
        @JvmStatic
        fun checkedBuilderWithFunction(checked: CharSequence?, checkedName: String, onComplete: Function1<*, *>?, functionName: String, console: CharSequence?): StringBuilder {
            return StringBuilder().append(console)
        }
        /**
         * weight only sets the builder's starting capacity and never appears in the text; a
         * negative weight makes the StringBuilder constructor throw.
         */
        @JvmStatic
        fun buildWithCapacityFour(value: String, text: String, weight: Int, family: String, statusCode: String): StringBuilder {
            return StringBuilder(weight).append(value).append(text).append(family).append(statusCode)
        }
        /**
         * The count is written first so a reader knows how many elements follow; the caller must
         * then write exactly that many from the returned iterator.
         */
        @JvmStatic
        fun writeListSize(parcel: Parcel, list: List<Any?>): Iterator<Any?>{
            parcel.writeInt(list.size)
            return list.iterator()
        }
        /**
         * A null exception message is appended as "null".
         */
        @JvmStatic
        fun logExceptionToBank(e: Exception, sb: StringBuilder, instance: Bank, pay_error: String) {
            sb.append(e.message)
            instance.addEventAnalytics(pay_error, sb.toString())
        }
        @JvmStatic
        fun appendIntAndStrings(sb: StringBuilder, statusCode: Int, url: String, and: String, responseCode: String) {
            sb.append(statusCode)
            sb.append(url)
            sb.append(and)
            sb.append(responseCode)
        }

        /**
         * Writes two entries; when versionKey and newData are equal, the app version overwrites s.
         */
        @JvmStatic
        fun putVersionEntry(data: HashMap<String, in String>, versionKey: String, s: String, newData: String) {
            data[versionKey] = s
            data[newData] = NetworkUtil.getAppVersion()
        }
        /**
         * The trace check runs only after content returns, so an exception thrown by content skips
         * it.
         */
        @JvmStatic
        fun invokeAndCheckTrace(composer: Composer, changed: Int, content: Function2<Composer, Int, Unit>): Boolean {
            content.invoke(composer, changed)
            return isTraceInProgress()
        }
    }

    override fun onErrorResponse(it: VolleyError) {
      TabbedHomeActivity.onAppseeActivationError(it)
    }

    override fun onConsentLayerClosed() {
        // Logs only when that threshold is at most 3.
        if(com.payu.custombrowser.E.b <=3){
            Log.d("CMP", "closed")
        }
    }
    // Only 5 and 6 have their own creator; any other kind is read as a Cue.
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (kind) {
            5 -> MediaMetadata.CREATOR.fromBundle(bundle)
            6 -> Tracks.CREATOR.fromBundle(bundle)
            else -> Cue.CREATOR.fromBundle(bundle)
        }
    }
    override fun createExtractors(): Array<Extractor> = OggExtractor.FACTORY.createExtractors()

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    // The argument must be a Context, or the cast throws ClassCastException.
    override fun extract(image: Any?): String = FirebaseCommonRegistrar.c(image as Context)

}
