package app.payment

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/** The attachment picked on the attachment screen, and whether its preview is to be removed. */
data class UiState(
    val selectedFile: File?,
    val selectedUri: Uri?,
    val selectedBitmap: Bitmap?,
    val removePreview: Boolean
)
