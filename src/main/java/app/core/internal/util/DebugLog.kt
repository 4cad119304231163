/*
 * Writes message as a debug log line under one fixed tag.
 */
package app.core.internal.util

import android.util.Log

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("Clarity", message)
    }
}
