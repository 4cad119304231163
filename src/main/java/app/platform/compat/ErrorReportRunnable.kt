/*
 * When run, hands AsyncExecutor an ErrorReportTask built from all five captured values, along with
 * false and a kind-0 ErrorFallback for the same owner.
 */
package app.platform.compat

import app.platform.core.concurrency.AsyncExecutor
import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.telemetry.ErrorDetails

class ErrorReportRunnable(
    val details: ErrorDetails,
    val page: PageMetadata,
    val owner: ProjectStorage,
    val message: String,
    val source: String,
) : Runnable {

    override fun run() {
        AsyncExecutor.execute(
            ErrorReportTask(details, page, owner, message, source),
            false,
            ErrorFallback(owner, 0)
        )
    }
}
