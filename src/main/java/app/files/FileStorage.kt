package app.files

import android.content.Context
import java.io.File

/**
 * A directory under the app's files directory; each entry is one file.
 */
class FileStorage(context: Context, val directoryName: String) {

    /**
     * Only the path is built here. The directory is created on the first write.
     */
    val directory: File = File(context.filesDir, directoryName)

    fun write(name: String, content: ByteArray) {
        // mkdirs runs first so a write into a missing directory does not fail. Its false result
        // when the directory already exists is ignored.
        directory.mkdirs()
        // An existing file of that name is overwritten.
        File(directory, name).writeBytes(content)
    }

    /**
     * Null when the file does not exist.
     */
    fun read(name: String): ByteArray? = File(directory, name).takeIf { it.exists() }?.readBytes()

    /**
     * False when nothing was deleted, including when the file is missing.
     */
    fun delete(name: String): Boolean = File(directory, name).delete()

    /**
     * directory.list() returns null before the directory exists, which gives an empty list here.
     */
    fun list(): List<String> = directory.list()?.toList() ?: emptyList()
}
