/*
 * Turns a content or file URI into a local filesystem path. Document URIs are dispatched by
 * provider authority: cloud documents are copied into the cache, external-storage ids are mapped
 * to storage paths, downloads are copied into the cache unless the downloads root is requested,
 * and media documents are copied into app files. Other content URIs are copied the same way, and
 * file URIs return their own path. An empty string is returned whenever no path can be given.
 */
package app.billing

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.util.Log

import com.google.api.client.util.IOUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder

object UriPathResolver {

    /**
     * Reads the display name from the first row of the query result. A null cursor leaves the name
     * empty.
     */
    fun ContentResolver.getFileName(fileUri: Uri): String {
        var name = ""
        val returnCursor = this.query(fileUri, null, null, null, null)
        if (returnCursor != null) {
            val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            name = returnCursor.getString(nameIndex)
            returnCursor.close()
        }
        // URL-encoding makes the name a single path component; for example, "a b/c.pdf" becomes
        // "a+b%2Fc.pdf".
        return URLEncoder.encode(name, "utf-8")
    }

    @JvmStatic
    @SuppressLint("NewApi")
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        // A null URI, or one that is not document-shaped, skips to the scheme checks below.
        if (uri != null && DocumentsContract.isDocumentUri(context, uri)) {
            return if (DocumentUriUtils.isGoogleDriveUri(uri) || DocumentUriUtils.isOneDriveUri(uri)) {
                // Cloud documents have no local path, so their content is copied into the cache,
                // and an empty string means the copy failed.
                DocumentUriUtils.copyToCacheFile(uri, context)
            } else if (DocumentUriUtils.isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // The limit of 2 keeps any later colons in the path. For example,
                // "primary:Docs/a:b.pdf" becomes the external storage directory plus
                // "/Docs/a:b.pdf", and "ABCD:Docs/a.pdf" becomes "/storage/ABCD/Docs/a.pdf".
                val split = docId.split(":", limit = 2)
                val type = split[0]
                // Only the primary volume maps to the external storage directory; other volumes
                // become "/storage/<volume>/<path>" with every colon turned into a slash.
                return if (type.equals("primary", ignoreCase = true)) {
                    // A relative path may follow the volume id
                    if (split.size > 1) {
                        "${Environment.getExternalStorageDirectory()}/${split[1]}"
                    } else {
                        "${Environment.getExternalStorageDirectory()}/"
                    }
                } else {
                    "/storage/${docId.replace(":", "/")}"
                }
            } else if (DocumentUriUtils.isDownloadsDocument(uri)) {
                // DownloadsProvider
                val downloadPathBase = "/tree/downloads/document/downloads"
                // Only the exact downloads tree root path maps to the public Downloads directory;
                // any other downloads URI has its content copied.
                if (uri.path.equals(downloadPathBase)) { // downloads base folder requested
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                } else {
                    // Opened read-only; a null descriptor yields an empty string.
                    val desc = context.contentResolver.openFileDescriptor(uri, "r", null)
                    if (desc != null) desc.use {
                        val fd = desc.fileDescriptor
                        val stream: InputStream = FileInputStream(fd)
                        // The cache file takes the encoded display name, and FileOutputStream
                        // truncates any existing file of that name.
                        val file = File(context.cacheDir, context.contentResolver.getFileName(uri))
                        // Copy the file to our app specific cache directory if the Uri somehow referenced to physical file
                        val out: OutputStream = FileOutputStream(file)
                        // Both streams are closed even if the copy throws. This branch has no
                        // catch, so such an exception reaches the caller.
                        stream.use { out.use { IOUtils.copy(stream, out) } }
                        file.path
                    } else {
                        ""
                    }
                }
            } else if (DocumentUriUtils.isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":", limit = 2)
                val type = split[0]

                // Media documents are copied into a folder inside filesDir named after the app's
                // package.
                return context.copyFileToInternalStorage(uri, context.packageName)
            } else {
                ""
            }
        } else if (uri != null && "content".equals(uri.scheme, ignoreCase = true)) {
            // For the photos provider the last path segment is returned instead of a path, and a
            // URI with no segments throws. Every other content URI is copied into app storage.
            return if (DocumentUriUtils.isGooglePhotosUri(uri)) uri.lastPathSegment!! else context.copyFileToInternalStorage(uri, context.packageName)
        } else if (uri != null && "file".equals(uri.scheme, ignoreCase = true)) {
            // File URIs already hold a filesystem path, which is returned unchanged.
            return uri.path!!
        }
        return ""
    }

    /**
     * Copies the content into filesDir, optionally under newDirName, and returns the destination
     * path, or an empty string when the copy fails.
     */
    private fun Context.copyFileToInternalStorage(uri: Uri, newDirName: String): String {
        // Only the display name and size columns are requested.
        val returnCursor =
            contentResolver.query(
                uri, arrayOf(
                    OpenableColumns.DISPLAY_NAME,
                    OpenableColumns.SIZE
                ), null, null, null
            )
        /*
         * Get the column indexes of the data in the Cursor,
         * move to the first row in the Cursor and get the data.
         */
        val output: File
        var name = ""
        var size = ""
        // An empty or null cursor leaves the name empty. The destination then resolves to the
        // directory itself, opening it for writing throws, and the catch returns an empty string.
        if (returnCursor != null && returnCursor.count > 0) {
            val nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
            returnCursor.moveToFirst()
            name = returnCursor.getString(nameIndex)
            size = returnCursor.getLong(sizeIndex).toString()
        }
        returnCursor?.close()

        // An empty directory name writes straight into filesDir. Otherwise one subfolder level is
        // created if it is missing.
        if (newDirName != "") {
            val dir = File("${filesDir}/$newDirName")
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The encoded name keeps any slash in the display name from creating extra subfolders.
            output = File("${filesDir}/$newDirName/${URLEncoder.encode(name, "utf-8")}")
        } else {
            output = File("${filesDir}/${URLEncoder.encode(name, "utf-8")}")
        }
        try {
            // A null input stream fails at the first read with an exception that the catch below
            // turns into an empty string.
            val inputStream = contentResolver.openInputStream(uri)
            inputStream.use {
            val outputStream = FileOutputStream(output)
            outputStream.use {
            var read: Int
            // The copy uses a fixed 1 KiB buffer, unlike the size-based buffer in the cache copy.
            val bufferSize = 1024
            val buffers = ByteArray(bufferSize)
            while (inputStream!!.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream.close()
            outputStream.close()
            }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.message ?: e.toString())
            // Any failure to open, create or copy ends with an empty string instead of a path.
            return ""
        }
        return output.path
    }

}
