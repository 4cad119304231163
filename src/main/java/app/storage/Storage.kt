/*
 * Keeps string values as files named by their keys through FileStorage, and groups the separate
 * file stores that one session storage version uses. Values are written and read as UTF-8 bytes,
 * so put followed by get returns the same text.
 */
package app.storage

import app.files.FileStorage

/**
 * Named values (metadata) kept as files.
 */
class AssetStore(val fileStorage: FileStorage) {

    fun put(key: String, value: String) {
        fileStorage.write(key, value.toByteArray())
    }

    /**
     * Yields null when the file store has nothing for the key.
     */
    fun get(key: String): String? = fileStorage.read(key)?.toString(Charsets.UTF_8)

    fun remove(key: String) {
        fileStorage.delete(key)
    }
}

/**
 * Local storage of recorded sessions, by storage version.
 */
interface SessionStorage {
    val metadataStore: AssetStore
}

class SessionStorageV1(
    override val metadataStore: AssetStore,
    val frameStorage: FileStorage,
    val eventStorage: FileStorage,
    val imageStorage: FileStorage,
    val typefaceStorage: FileStorage,
    val webStorage: FileStorage
) : SessionStorage
