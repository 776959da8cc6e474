/*
 * Carries a chosen file's name, type, path and Uri together.
 */
package com.evdedor.classes

import android.net.Uri

class SelectedFile(val fileName: String, val fileType: String, val filePath: String, val uri: Uri)
