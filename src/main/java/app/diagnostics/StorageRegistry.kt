package app.diagnostics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.error.UnsupportedVersionException
import app.files.FileStorage
import app.platform.compat.PlatformComponent
import app.platform.compat.ProjectStorage
import app.requests.FaultyRequestStore
import app.requests.SessionInfo
import app.storage.AssetStore
import app.storage.SessionStorage
import app.storage.SessionStorageV1
import java.io.File
import java.util.HashMap

/**
 * Registry for managing and caching session storage instances.
 * It handles the creation and retrieval of different types of storage components such as
 * metadata, file storage, and session storage based on version.
 * Storage instances are cached to avoid unnecessary recreation, and the appropriate version of
 * [SessionStorage] can be retrieved based on the provided version number.
 */
@RequiresApi(Build.VERSION_CODES.Q)
@SuppressLint("StaticFieldLeak")
class StorageRegistry {

  /**
   * Everything below lives in the companion object, so each store is created at most once per
   * process and shared by every caller. None of the lazy checks is synchronized, so two threads
   * racing the first call can each build an instance.
   */
  companion object Singleton {

    // Cache for storing session storage instances based on version
    @JvmField
    val cache = HashMap<Int, SessionStorage>()

    // Fields for various storage types
    @JvmField
    var metadata: AssetStore? = null
    /**
     * Holds the shared SessionInfo, not a version number; the name does not match the content.
     */
    @JvmField
    var version: SessionInfo? = null
    @JvmField
    var faultyRequestStorage: FaultyRequestStore? = null
    @JvmField
    var projectStorage: ProjectStorage? = null
    @JvmField
    var platformComponent: PlatformComponent? = null

    /**
     * Retrieves the [AssetStore] responsible for managing metadata values.
     *
     * @param context The context used for accessing the file system.
     * @return The singleton instance of [AssetStore].
     */
    fun getMetadataStore(context: Context): AssetStore {
      // Only the first call's context is used. Later contexts are ignored once the store exists.
      if (metadata == null) {
        // The "metadata" directory name is also the store that getStorage passes to
        // SessionStorageV1, so both share one AssetStore.
        metadata = AssetStore(createFileStorage(context, "metadata"))
      }
      return metadata!!
    }

    /**
     * Retrieves the shared instance of [SessionInfo].
     *
     * @param context The context used for accessing session information.
     * @return The singleton instance of [SessionInfo].
     */
    fun getSessionInfo(context: Context): SessionInfo {
      // SessionInfo keeps the first context it is given. If that is an Activity, the cached
      // reference can outlive it, which is why the class suppresses StaticFieldLeak.
      if (version == null) {
        version = SessionInfo(context)
      }
      return version!!
    }

    /**
     * Retrieves an instance of [FaultyRequestStore] for storing faulty collect requests.
     *
     * @param context The context used for accessing storage.
     * @return The singleton instance of [FaultyRequestStore].
     */
    fun getFaultyRequestStore(context: Context): FaultyRequestStore {
      // Created once with the SessionInfo from getSessionInfo, so later replacement of that field
      // does not reach this store.
      if (faultyRequestStorage == null) {
        val requestFileStorage = createFileStorage(context, "faulty_collect_requests")
        // Calling getSessionInfo here may also create the shared SessionInfo as a side effect.
        faultyRequestStorage = FaultyRequestStore(requestFileStorage, getSessionInfo(context))
      }
      return faultyRequestStorage!!
    }

    /**
     * Retrieves an instance of [SessionStorage] based on the provided version.
     * If the version is not supported, it throws an [UnsupportedVersionException].
     *
     * @param version The version of session storage to retrieve.
     * @param context The context for accessing storage.
     * @return The appropriate [SessionStorage] instance based on the version.
     * @throws UnsupportedVersionException if the version is unsupported.
     */
    fun getStorage(version: Int, context: Context): SessionStorage {
      // Retrieve or create the session storage for the specified version.
      if (!cache.containsKey(version)) {
        // Only version 1 is known. Any other value throws before anything is cached, so a retry
        // with the same value throws again.
        when(version) {
          1 -> {
            // The platform separator builds nested paths such as "assets/images" on Android.
            val separator = File.separatorChar.toString()
            // The store is cached under its version, so the six FileStorage objects are built only
            // once per version.
            cache[version] = SessionStorageV1(
              metadataStore = getMetadataStore(context),
              frameStorage = createFileStorage(context, "frames"),
              eventStorage = createFileStorage(context, "events"),
              imageStorage = createFileStorage(context, arrayOf("assets", "images")
                .joinToString(separator)),
              typefaceStorage = createFileStorage(context, arrayOf("assets", "typefaces")
                .joinToString(separator)),
              webStorage = createFileStorage(context, arrayOf("assets", "web")
                .joinToString(separator))
            )
          }
          else -> throw UnsupportedVersionException(
            "Unsupported session local storage version '$version'."
          )
        }
      }
      // This cannot be null here, because the when block either filled the key or threw.
      return cache[version]!!
    }

    /**
     * Creates a [FileStorage] instance for a specific file name.
     *
     * @param context The context used for initializing file storage.
     * @param directoryName The name of the file storage location.
     * @return A new instance of [FileStorage].
     */
    fun createFileStorage(context: Context, directoryName: String): FileStorage {
      // A new FileStorage is made on every call and nothing is cached. Callers that need sharing
      // must keep the result themselves.
      return FileStorage(context, directoryName)
    }

    /**
     * Retrieves the [ProjectStorage] instance for a specified project ID.
     * If the storage does not exist, it creates a new instance.
     *
     * @param context The context used for accessing the storage.
     * @param projectId The project ID.
     * @return The singleton [ProjectStorage] instance.
     */
    fun getProjectStore(context: Context, projectId: String): ProjectStorage {
      // Only one instance is kept whatever the projectId is. A later call with a different id gets
      // back the store built for the first id.
      if (projectStorage == null) {
        projectStorage = ProjectStorage(context, projectId)
      }
      return projectStorage!!
    }
  }
}
