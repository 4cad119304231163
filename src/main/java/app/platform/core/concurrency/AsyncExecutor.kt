package app.platform.core.concurrency

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs report and metrics tasks on a background thread; an exception goes to onError.
 */
object AsyncExecutor {
    /**
     * Tasks run one at a time, in submission order, on one background thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: () -> Unit, logError: Boolean, onError: (Exception) -> Any) {
        // logError and onError are handed on to executeWithOptions for each task.
        executor.execute { app.core.util.AsyncExecutor.executeWithOptions(task, logError) { onError(it) } }
    }
}
