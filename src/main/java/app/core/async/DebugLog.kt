package app.core.async

/** The same log as app.core.internal.util.DebugLog.log, under the name these callers use. */
object DebugLog {
    @JvmStatic
    fun e(message: String) {
        // Same output as the internal log: debug level under its fixed tag.
        app.core.internal.util.DebugLog.log(message)
    }
}
