package app.platform.compat

import android.content.Context
import android.util.Log
import com.microsoft.clarity.models.PageMetadata
import com.microsoft.clarity.models.telemetry.ErrorType

/**
 * Telemetry of one project: timings of traced sections and reported errors, kept in memory.
 */
class ProjectStorage(val context: Context, val projectId: String) {

    /**
     * Only the latest duration per section name is kept; recording the same name again overwrites
     * it.
     */
    val sectionDurations = HashMap<String, Long>()
    val errors = ArrayList<ErrorType>()

    /**
     * Writes hold this instance's lock, so calls from the background executor and other threads
     * don't interleave.
     */
    @Synchronized
    fun recordSection(name: String, durationMs: Long) {
        sectionDurations[name] = durationMs
    }

    @Synchronized
    fun reportError(error: Exception, errorType: ErrorType, page: PageMetadata?) {
        // Only the type is kept in the list; the exception's message appears only in the log.
        errors.add(errorType)
        Log.w("Clarity", "$errorType: ${error.message}")
    }
}

/**
 * A platform service registered with the storage registry.
 */
class PlatformComponent

/**
 * Sends an error report; here the report is recorded on the project storage.
 */
class ErrorReportTask(
    val details: com.microsoft.clarity.models.telemetry.ErrorDetails,
    val page: PageMetadata,
    val owner: ProjectStorage,
    val message: String,
    val source: String
) : () -> Unit {
    /**
     * The new exception carries the details' message so reportError can log it.
     */
    override fun invoke() {
        owner.reportError(Exception(details.message), details.errorType, page)
    }
}

/**
 * A report that could not be sent is logged.
 */
class ErrorFallback(val owner: ProjectStorage, val kind: Int) : (Exception) -> Any {
    override fun invoke(e: Exception): Any {
        Log.w("Clarity", "Error report failed: ${e.message}")
        // Unit satisfies the Any result; the failed report is logged, not retried.
        return Unit
    }
}

/**
 * Records the collected metrics on the project storage.
 */
class MetricsTask(val kind: Int, val metrics: ArrayList<*>, val owner: ProjectStorage) : () -> Unit {
    override fun invoke() {
        // The value recorded under Metrics is the number of metrics, not a time in ms; three
        // collected metrics record 3.
        owner.recordSection("Metrics", metrics.size.toLong())
    }
}

/**
 * One upload of a session asset; true when it was stored.
 */
class UploadAttempt(
    val storage: SessionStorage,
    val metadata: com.microsoft.clarity.models.SessionMetadata,
    val asset: com.microsoft.clarity.models.repositories.RepositoryAsset
) {
    fun invoke(): Any {
        // Key example: session s1, type Image, id 7 gives s1_Image_7, stored with the id as its
        // value. The result is always true.
        storage.cache.put("${metadata.sessionId}_${asset.type}_${asset.id}", asset.id)
        return true
    }
}

/**
 * Entries ordered by their key (see DescendingKeyComparator).
 */
object KeyedEntries {
    /**
     * The key is nullable, so any ordering over entries has to place null keys itself.
     */
    class Entry(@JvmField val key: Comparable<*>?, @JvmField val value: Any?)
}
