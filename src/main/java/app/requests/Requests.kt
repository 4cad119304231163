package app.requests

import android.content.Context
import app.files.FileStorage

/**
 * The device and app facts sent with session uploads.
 */
class SessionInfo(val context: Context) {
    val packageName: String
        get() = context.packageName
}

/**
 * Keeps upload requests that failed so they can be sent again later.
 */
class FaultyRequestStore(val fileStorage: FileStorage, val sessionInfo: SessionInfo) {

    fun save(id: String, request: String) {
        // The request text is stored as UTF-8 bytes in a file named by the id.
        fileStorage.write(id, request.toByteArray())
    }

    fun remove(id: String) {
        fileStorage.delete(id)
    }

    /**
     * The ids listed are the names usable with remove.
     */
    fun ids(): List<String> = fileStorage.list()
}
