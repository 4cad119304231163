package app.core.util

/**
 * Runs a task on the calling thread; an exception goes to onError (and is logged when asked).
 */
object AsyncExecutor {
    @JvmStatic
    fun execute(task: () -> Unit, onError: (Exception) -> Unit) {
        // Runs with logging off, so a failure reaches only onError.
        executeWithOptions(task, false, onError)
    }

    @JvmStatic
    fun executeWithOptions(task: () -> Unit, logError: Boolean, onError: (Exception) -> Unit) {
        try {
            // The task runs synchronously on the caller's thread.
            task()
        } catch (e: Exception) {
            if (logError) {
                app.core.internal.util.DebugLog.log("Task failed: ${e.message}")
            }
            onError(e)
        }
    }
}
