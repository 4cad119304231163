/*
 * Holds one pending batch of logs as a JSON array string in a private shared-preferences file,
 * shared through a lazily created singleton. Factory.getInstance builds the instance once with
 * double-checked locking on the volatile field. saveLogs overwrites the stored string rather than
 * appending to it. drainLogs reads the string and then empties it, and both run under the instance
 * lock so a save cannot slip between the read and the clear.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

class LogCache {

    private var prefs: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    fun drainLogs() : JSONArray? {
        synchronized(this) {
            var jsonArray = JSONArray()
            var logs = ""
            try {
                logs = prefs?.getString("KEY_PAYU_LOGS", "") ?: ""
            } catch (ex: Exception) {
                // On a read failure the whole preferences file is cleared, and the method goes on
                // to return an empty array.
                prefs?.edit()?.clear()?.apply()
            }
            if (logs.isNotEmpty()) {
                jsonArray = try {
                    JSONArray(logs)
                } catch (e: Exception) {
                    // An unparseable stored string returns null before the clear below runs, so
                    // that string stays stored.
                    return null
                }
            }
            // commit writes synchronously while the lock is held, so a later saveLogs cannot be
            // overwritten by this clear.
            editor?.putString("KEY_PAYU_LOGS", "")
            editor?.commit()
            return jsonArray
        }
    }

    fun saveLogs(jsonArray : JSONArray) {
        synchronized(this) {
            val data = jsonArray.toString()
            editor?.putString("KEY_PAYU_LOGS", data)
            editor?.commit()
        }
    }

    class Factory {
        fun getInstance(context: Context) : LogCache? {
            try {
                return instance ?: synchronized(this) {
                    instance ?: LogCache().also {
                        // If preference lookup throws, the catch returns null and instance stays
                        // unset, so the next call retries.
                        it.prefs = context.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE)
                        it.editor = it.prefs?.edit()
                        instance = it
                    }
                }
            } catch (ex: Exception) {
                return null
            }
        }
    }

    companion object {

        @Volatile
        private var instance: LogCache? = null
        val factory = Factory()
    }

}
