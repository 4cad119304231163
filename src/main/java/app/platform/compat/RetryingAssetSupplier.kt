/*
 * Uploads one session asset through UploadAttempt, making up to three tries, and records a success
 * with the tracker before returning the Boolean outcome.
 */
package app.platform.compat

import app.error.GenericException
import app.platform.core.storage.AssetUploadTracker
import com.microsoft.clarity.models.SessionMetadata
import com.microsoft.clarity.models.repositories.RepositoryAsset
import java.util.function.Supplier

class RetryingAssetSupplier(
    val uploader: AssetUploadTracker,
    val metadata: SessionMetadata,
    val asset: RepositoryAsset,
    val storage: SessionStorage,
) : Supplier<Any> {

    override fun get(): Any {
        val uploadAttempt = UploadAttempt(storage, metadata, asset)
        // A false result returns at once without retrying; only an exception leads to another try,
        // and a failure on the third try (attempt 2) is rethrown.
        for (attempt in 0 until 3) {
            try {
                val uploaded = uploadAttempt.invoke() as Boolean
                if (uploaded) {
                    uploader.markUploaded(metadata.sessionId, asset.type, asset.id)
                }
                return uploaded
            } catch (e: Exception) {
                if (attempt + 1 >= 3) throw e
            }
        }
        throw GenericException("The retrial limit of 3 has been exceeded!")
    }
}
