package com.evdedor.Fragments

import java.io.File

/** Told when a statement file has been written, or why it was not. */
interface DownloadPdfCallback {
    fun onDownloadComplete(file: File)
    fun onDownloadError(message: String)
}
