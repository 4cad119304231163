package app.platform.core.storage

/**
 * Remembers which assets of a session have been uploaded.
 */
class AssetUploadTracker {
    private val uploaded = HashSet<String>()

    @Synchronized
    fun markUploaded(sessionId: String, type: String, id: String) {
        // Example key: session s1, type image, id 7 gives s1/image/7. Marking the same asset twice
        // has no effect.
        uploaded.add("$sessionId/$type/$id")
    }

    @Synchronized
    fun isUploaded(sessionId: String, type: String, id: String): Boolean = uploaded.contains("$sessionId/$type/$id")
}
