package com.norlefen.wgt.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads and writes user-picked files through the content resolver. All blocking work runs on
 * ioDispatcher.
 */
class FileUtils(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /** A picked file that is neither a .conf nor a .zip. */
    class InvalidFileExtensionException(fileName: String) : IOException("Not a .conf or .zip file: $fileName")

    /**
     * Reads the tunnel configs of a picked file into a map of name to config text: a .conf file
     * gives one entry, a .zip one entry per .conf file in it. Each name is its file name without
     * the extension.
     */
    suspend fun readTunnelConfigs(uri: Uri): Map<String, String> = withContext(ioDispatcher) {
        /**
         * The name comes from the provider, since a content uri often carries no file name or
         * extension.
         */
        val fileName = getDisplayName(uri)
        /**
         * The extension is compared ignoring case. A name without a dot gives "", which is
         * rejected as invalid.
         */
        when (fileName.substringAfterLast('.', "").lowercase()) {
            // Only the last extension is cut, e.g. "my.tunnel.conf" becomes "my.tunnel".
            CONF_EXTENSION -> mapOf(fileName.substringBeforeLast('.') to openInputStream(uri).use { it.readText() })
            ZIP_EXTENSION -> ZipInputStream(openInputStream(uri)).use { zip ->
                buildMap {
                    // nextEntry returns null at the end of the zip, which ends the sequence.
                    generateSequence { zip.nextEntry }.forEach { entry ->
                        val entryName = entry.name.substringAfterLast('/')
                        // Folders inside the zip are dropped from the name. "a/wg0.conf" and
                        // "b/wg0.conf" both become "wg0", and the later entry replaces the
                        // earlier.
                        if (!entry.isDirectory && entryName.endsWith(".$CONF_EXTENSION", ignoreCase = true)) {
                            // This reads only the current entry's bytes.
                            put(entryName.substringBeforeLast('.'), zip.readText())
                        }
                    }
                }
            }
            else -> throw InvalidFileExtensionException(fileName)
        }
    }

    /**
     * Saves a file to the picked [uri]: [write] writes it to the path it is given (a file in the
     * app's cache, deleted afterwards), which is then copied to the uri.
     */
    suspend fun saveToUri(uri: Uri, write: suspend (path: String) -> Unit) = withContext(ioDispatcher) {
        // A null suffix makes the temp file end in ".tmp".
        val file = File.createTempFile("export", null, context.cacheDir)
        try {
            // If write or the copy throws, the finally below still removes the temp file.
            write(file.path)
            (context.contentResolver.openOutputStream(uri) ?: throw IOException("Can't open $uri")).use { output ->
                file.inputStream().use { it.copyTo(output) }
            }
        } finally {
            file.delete()
        }
    }

    /**
     * A provider that returns no stream is reported as an IOException, like any other read
     * failure.
     */
    private fun openInputStream(uri: Uri): InputStream =
        context.contentResolver.openInputStream(uri) ?: throw IOException("Can't open $uri")

    // The provider's display name, or the last path segment when the provider gives none.
    private fun getDisplayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: throw IOException("No file name in $uri")

    // Reads the rest of the stream as UTF-8 text without closing it (a zip entry's stream is the zip's).
    private fun InputStream.readText(): String = String(readBytes(), Charsets.UTF_8)

    /**
     * Extensions without the dot, compared in lower case.
     */
    private companion object {
        const val CONF_EXTENSION = "conf"
        const val ZIP_EXTENSION = "zip"
    }
}
