/*
 * Classifies content URIs by their provider authority and copies a provider's content into the app
 * cache when a real file is needed. The authority checks are plain string comparisons that the
 * path resolver uses to choose a strategy for each document. copyToCacheFile looks up the display
 * name, streams the bytes into a cache file with that name, and returns its path, or an empty
 * string if the copy throws.
 */
package app.billing

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

import java.io.File
import java.io.FileOutputStream

import kotlin.math.min

object DocumentUriUtils {

    @JvmStatic
    fun isGoogleDriveUri(uri: Uri): Boolean {
        // Matches either of two storage authorities, the current one or its legacy variant.
        return isGoogleDocsUri(uri)
    }

    @JvmStatic
    fun isOneDriveUri(uri: Uri): Boolean {
        return isOneDriveProviderUri(uri)
    }

    @JvmStatic
    fun copyToCacheFile(uri: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)
        // A null cursor throws here, outside the try below, so that failure reaches the caller
        // rather than yielding an empty string.
        val name = returnCursor!!.use {
            val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            returnCursor.getString(nameIndex)
        }
        // Keep only the last path component of the provider-supplied name
        val file = File(context.cacheDir, File(name).name)
        // An earlier file with the same name is replaced, so repeated copies of the same document
        // overwrite one another in the cache.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream!!.use {
            FileOutputStream(file).use { fos ->
            // A zero-length buffer would never reach the end of the stream
            val bufferSize = min(inputStream.available(), 1024 * 1024).coerceAtLeast(1024)
            // The buffer is the stream's available() count clamped between 1 KiB and 1 MiB. For
            // example, 300 available bytes gives 1024, and 5 MiB gives 1 MiB.
            val buffers = ByteArray(bufferSize)

            var read: Int
            while (inputStream.read(buffers).also { read = it } != -1) {
                fos.write(buffers, 0, read)
            }

            Log.e("File Size", "Size " + file.length())
            inputStream.close()
            fos.close()
            Log.e("File Path", "Path " + file.path)
            Log.e("File Size", "Size " + file.length())
            }
            }
        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.message ?: e.toString(), e)
            // On any exception the partly written file is removed, and an empty string tells the
            // caller the copy failed.
            file.delete()
            return ""
        }
        return file.path
    }

    @JvmStatic
    fun isDownloadsDocument(uri: Uri): Boolean {
        return ("com.android.providers.downloads.documents" == uri.authority)
    }

    @JvmStatic
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return ("com.android.externalstorage.documents" == uri.authority)
    }

    /**
     * Consulted only through isGoogleDriveUri.
     */
    private fun isGoogleDocsUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority ||
                "com.google.android.apps.docs.storage.legacy" == uri.authority
    }

    @JvmStatic
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean {
        return ("com.android.providers.media.documents" == uri.authority)
    }

    /**
     * Consulted only through isOneDriveUri.
     */
    private fun isOneDriveProviderUri(uri: Uri): Boolean {
        return "com.microsoft.skydrive.content.StorageAccessProvider" == uri.authority
    }
}
