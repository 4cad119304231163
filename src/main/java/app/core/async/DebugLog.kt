package app.core.async

import android.util.Log

object DebugLog {
    @JvmStatic
    fun e(message: String) {
        Log.d("Clarity", message)
    }
}
