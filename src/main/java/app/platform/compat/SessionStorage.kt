/*
 * Requires Android Q and holds the faulty request store and asset store that StorageRegistry
 * returns for the given context.
 */
package app.platform.compat

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.diagnostics.StorageRegistry
import app.platform.core.requests.FaultyRequestStore
import app.platform.core.storage.AssetStore

@RequiresApi(Build.VERSION_CODES.Q)
class SessionStorage(val context: Context) {
    /**
     * Runs before the property initializers below, which Kotlin applies in textual order.
     */
    init {
        val projectStore = StorageRegistry.projectStorage
    }

    val repository: FaultyRequestStore = StorageRegistry.getFaultyRequestStore(context)
    val cache: AssetStore = StorageRegistry.getMetadataStore(context)
}
