/*
 * Runs one deferred task chosen by an integer type, casting the two captured objects to the
 * classes that task expects. Each branch casts obj and obj2 itself, so a type paired with objects
 * of other classes throws ClassCastException when run. Type 4 is the only branch with logic of its
 * own: it appends a JSON object to a JSON array kept under a string key.
 */
package androidx.profileinstaller

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.fentavio.storyly.data.StoryDataManager
import com.fentavio.storyly.data.QueuedDataLoadedCallback
import com.fentavio.storyly.data.QueuedDataLoadFailedCallback
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.payu.payuanalytics.analytics.manager.b
import com.payu.payuanalytics.analytics.utils.a_2
import `in`.juspay.hypersdk.core.JuspayServices
import org.json.JSONArray
import org.json.JSONObject

public class DispatchRunnable(val type: Int, val obj: Any?, val obj2: Any?) : Runnable {
    override fun run() {
        // The type selects which deferred task runs with the two captured values.
        when (type) {
            0 -> {
                (obj as ProfileInstallerInitializer).create(obj2 as Context)
            }
            1 -> {
                // Both callbacks receive the same manager and queue item, so success and failure
                // are tied to that entry; a null manager makes the !! below throw.
                val storyDataManager = obj as StoryDataManager?
                val networkQueueItem = obj2 as StoryDataManager.NetworkQueueItem?
                storyDataManager!!.fetchStories(QueuedDataLoadedCallback(storyDataManager, networkQueueItem), QueuedDataLoadFailedCallback(storyDataManager, networkQueueItem))
            }
            2 -> {
                (obj as AudioRendererEventListener.EventDispatcher).audioSinkError(obj2 as Exception)
            }
            3 -> {
                CrashlyticsCore.c(obj as CrashlyticsCore?, obj2 as Throwable?)
            }
            4 -> {
                val analyticsManager = obj as b
                val string = obj2 as String
                try {
                    // Spins without sleeping until h reads false, before the stored array is read.
                    while (analyticsManager.h) {
                    }
                    val readStored = a_2.c(analyticsManager.c, analyticsManager.d, analyticsManager.e)
                    // An empty string, compared ignoring case, starts a new array; e.g.
                    // "[{"a":1}]" plus obj2 "{"b":2}" yields "[{"a":1},{"b":2}]".
                    val jSONArray = if (!readStored.equals("", ignoreCase = true)) JSONArray(readStored) else JSONArray()
                    jSONArray.put(JSONObject(string))
                    val context = analyticsManager.c
                    val prefsName = analyticsManager.d
                    val storageKey = analyticsManager.e
                    val json = jSONArray.toString()
                    var editor: SharedPreferences.Editor? = null
                    // When d or c is null, editor stays null and the new record is not written.
                    val preferences: SharedPreferences? = if (prefsName != null && context != null) a_2.a(context, prefsName) else null
                    if (preferences != null) {
                        editor = preferences.edit()
                    }
                    if (editor != null) {
                        editor.putString(storageKey, json)
                    }
                    if (editor != null) {
                        // apply writes asynchronously, so the record may not be on disk when run
                        // returns.
                        editor.apply()
                    }
                } catch (e: Exception) {
                    // Parse or storage errors are only printed, so the record is dropped.
                    e.printStackTrace()
                }
            }
            else -> {
                // Every type not matched above, including negatives, reaches this branch.
                JuspayServices.e(obj as JuspayServices?, obj2 as FragmentActivity?)
            }
        }
    }
}
