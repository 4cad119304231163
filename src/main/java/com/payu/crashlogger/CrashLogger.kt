package com.payu.crashlogger

import android.util.Log

/**
 * Debug log of the PayU crash logger.
 */
object CrashLogger {
    /**
     * JvmStatic lets Java callers write CrashLogger.log(...) without going through INSTANCE.
     */
    @JvmStatic
    fun log(message: String) {
        Log.d("PayUCrashLogger", message)
    }
}
