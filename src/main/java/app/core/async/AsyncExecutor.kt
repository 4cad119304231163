package app.core.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs tasks one after another on a background thread; an exception goes to onError.
 */
object AsyncExecutor {
    /**
     * A single thread runs tasks in submission order and never runs two at once.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: () -> Unit, onError: (Exception) -> Unit) {
        // The task is wrapped so its Exception goes to onError on the worker thread, not the main
        // thread, and the thread keeps running.
        executor.execute { app.core.util.AsyncExecutor.execute(task, onError) }
    }
}
