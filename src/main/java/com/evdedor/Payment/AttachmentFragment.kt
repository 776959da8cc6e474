/*
 * Opens an options bottom sheet from a fragment with no view of its own, and turns the user's
 * choice into an attachment published on a view model shared with the host activity. The sheet's
 * choice comes back through onActivityResult. Gallery, camera and document choices first store a
 * source code in pendingSource and launch a permission activity, whose result handleActivityResult
 * uses to open the matching picker. Images go through a crop activity, handed over by a static
 * bitmap on AppConstants, and are size-checked and possibly compressed; PDFs are size-checked
 * only. Publishing, cancelling, and the alerts' OK button dismiss the fragment.
 */
package com.evdedor.Payment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.billing.ImageCompressor
import app.billing.UriPathResolver
import app.payment.DataViewModel
import app.payment.UiState
import com.evdedor.CropImageClasses.CropImageActivity
import com.evdedor.CropImageClasses.CropImageHelper
import com.evdedor.Fragments.ImageOptionsBottomSheet
import com.evdedor.Utility.PermissionChecker
import com.evdedor.Utility.PreviewImage
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants
import helpers.ActivityResultHelper
import java.io.File
import java.io.IOException

class AttachmentFragment : DialogFragment() {

    /**
     * Scoped to the host activity rather than to this fragment, so the published UiState outlives
     * the dismissed sheet, and the preview choice can read the current selection back.
     */
    private val viewModel: DataViewModel by lazy {
        ViewModelProvider(requireActivity())[DataViewModel::class.java]
    }

    /**
     * Each launch passes its own code back into handleActivityResult through its callback.
     * attachmentRequestCode is instead the target request code given to the bottom sheet, and is
     * matched in onActivityResult.
     */
    private val attachmentRequestCode = 109
    private val cameraRequestCode = 110
    private val galleryRequestCode = 111

    /**
     * These three fields are published together as one UiState. A PDF sets file and uri and clears
     * the bitmap; a cropped image sets bitmap and uri and clears the file.
     */
    private var selectedFile: File? = null
    private var selectedUri: Uri? = null
    private var selectedBitmap: Bitmap? = null
    /**
     * Remembers which picker to open once the permission activity returns: 6 gallery, 7 camera, 8
     * document. With 0, a permission result opens nothing.
     */
    private var pendingSource = 0
    /**
     * Holds the camera's output path, and later the cropped or compressed file whose size is
     * checked.
     */
    private var imageFile: File? = null
    private lateinit var preferences: SharedPreferences
    private lateinit var allFunction: AllFunction
    private var activityResultHelper: ActivityResultHelper? = null

    companion object {
        /**
         * Lives on the companion, so every instance routes PDF results with the same code.
         */
        private var pdfRequestCode = 5010

        /**
         * Of these arguments, showAttachmentOptions reads back only showRemovePhoto; it builds the
         * bottom sheet's isDocument argument itself.
         */
        fun showSheet(context: FragmentManager,showRemovePhotoOption: Boolean){
            val sheet = AttachmentFragment()
            sheet.arguments = Bundle().apply {
                putBoolean("showRemovePhoto", showRemovePhotoOption)
                putInt("isDocument", 1)
            }
            sheet.show(context, "AttachmentFragmentTag")
        }
    }

    private fun closeSheet() {
        dismiss()
    }

    /** The alert for a picture that can't be read, or a file that is too large; OK closes the sheet. */
    private fun showImageAlert(message: String = "Please check your image") {
        allFunction.showAlertDialog(
            requireActivity(),
            preferences.getString("AlertKey", "Alert"),
            message,
            preferences.getString("OkeyKey", "OK"),
            "no",
            false,
            false,
            "no",
            { d, _ ->
                d.cancel()
                closeSheet()
            },
            null,
            null,
            false
        )
    }

    // ---------------- Permissions ----------------

    private fun requestAppPermissions(permissions: Array<String>) {
        // requireActivity throws once the fragment is detached, so a late call stops here instead.
        if (!isAdded) return

        val intent = Intent(requireActivity(), PermissionChecker::class.java)
        intent.putExtra("requestPermission", permissions)
        // The result goes to the permission branch of handleActivityResult, which branches on
        // pendingSource, so callers must set pendingSource before calling this.
        activityResultHelper!!.launch(9999, intent) { resultCode, result ->
            handleActivityResult(9999, resultCode, result)
        }
    }

    // ---------------- Core Actions ----------------

    private fun pickPdfDocument() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Limits the picker to PDF files; the result returns under pdfRequestCode.
        intent.type = "application/pdf"
        Intent.createChooser(intent, "View Default File Manager")
        try {
            activityResultHelper!!.launch(pdfRequestCode, intent) { resultCode, result ->
                handleActivityResult(pdfRequestCode, resultCode, result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun captureFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Every capture writes to the same temp.jpg, overwriting the previous one. The camera
        // writes through the FileProvider uri, and imageFile keeps the path because the camera
        // branch decodes from that file, not from the result intent.
        val photoFile = File(AllFunction.getTempDirectory(requireContext()), "temp.jpg")
        val photoURI = FileProvider.getUriForFile(
            requireContext(),
            "com.evdedor.miandroid.provider",
            photoFile
        )
        imageFile = photoFile
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        intent.putExtra("return-data", true)
        activityResultHelper!!.launch(cameraRequestCode, intent) { resultCode, result ->
            handleActivityResult(cameraRequestCode, resultCode, result)
        }
    }

    private fun showAttachmentOptions() {
        val isRemovePhoto = requireArguments().getBoolean("showRemovePhoto", false)
        val bottomSheet = ImageOptionsBottomSheet()

        val args = Bundle()
        args.putString("actionBarTitle", preferences.getString("Attachment", "Attachment"))
        args.putBoolean("showRemovePhoto", isRemovePhoto)
        args.putInt("isDocument",1)

        bottomSheet.arguments = args
        // With this as the target fragment, the sheet's choice arrives in this fragment's
        // onActivityResult under attachmentRequestCode.
        bottomSheet.setTargetFragment(this, attachmentRequestCode)
        // Cancelling the options sheet also dismisses this fragment, so no invisible dialog is
        // left behind.
        bottomSheet.onCancel(object : DialogInterface {
            override fun cancel() {
                closeSheet()
            }

            override fun dismiss() {
            }
        })
        bottomSheet.show(requireActivity().supportFragmentManager, "attachmentSheet")
    }

    /** Handles the results of the permission, gallery, camera, crop and document requests. */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel at any step (permission, picker, camera or crop) ends the whole flow.
        if (resultCode == Activity.RESULT_CANCELED) {
            closeSheet()
            return
        }
        when (requestCode) {
            9999 -> {
                // Opens the source chosen before the permission request. For example, choosing
                // "camera" sets 7, so a granted result calls captureFromCamera.
                when (pendingSource) {
                    6 -> { // Gallery
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        activityResultHelper!!.launch(galleryRequestCode, intent) { galleryResultCode, galleryResult ->
                            handleActivityResult(galleryRequestCode, galleryResultCode, galleryResult)
                        }
                    }
                    7 -> { // Camera
                        captureFromCamera()
                    }
                    8 -> { // Document
                        pickPdfDocument()
                    }
                }
            }

            galleryRequestCode -> {
                // A detached fragment or a result without a uri ends the branch here.
                if (!isAdded || data?.data == null) return
                val uri = data.data
                // When the uri resolves to a path, a 3 MB file is decoded at full size, while an 8
                // MB file is decoded through decodeBitmapFromPath and scaled to exactly 1024 by
                // 1024. Either bitmap then passes with its file to adjustBitmap. An unresolved
                // path falls back to decoding straight from the uri.
                val file = UriPathResolver.getPathFromUri(requireContext(), uri)
                val bitmap: Bitmap? = if (file != null) {
                    val f = File(file)
                    if (AllFunction.getFileSizeInMb(f.length()) < 5f) {
                        AllFunction.decodeBitmap(f)
                    } else {
                        val resized = AllFunction.decodeBitmapFromPath(f, requireActivity())
                        resized?.let { Bitmap.createScaledBitmap(it, 1024, 1024, true) }
                    }.let { AllFunction.adjustBitmap(f, it) }
                } else {
                    AllFunction.decodeBitmapFromUri(uri, requireActivity())
                }

                if (bitmap != null) {
                    // The bitmap reaches CropImageActivity through this static field, not through
                    // intent extras; the crop result comes back under 203.
                    AppConstants.cropBitmap = bitmap
                    val intent = Intent(requireActivity(), CropImageActivity::class.java)
                    intent.putExtra("Shape", "Rectangle")
                    activityResultHelper!!.launch(203, intent) { cropResultCode, cropResult ->
                        handleActivityResult(203, cropResultCode, cropResult)
                    }
                } else {
                    showImageAlert()
                }
            }

            203 -> {
                // Example: a 1.8 MB crop exceeds the 1.024 MB limit and is compressed. If the
                // compressed file is 0.7 MB it is published; if it is still 1.3 MB, the alert
                // replaces %@ with 1 and reports the 1 MB limit.
                val result = CropImageHelper.getActivityResult(data)
                if (data != null && resultCode == Activity.RESULT_OK) {
                    if (result != null) {
                        imageFile = File(result.uri!!.path)
                    }

                    if (AllFunction.getFileSizeInMb(imageFile!!.length()) > 1.0240 && result != null) {
                        val compressedPath = ImageCompressor.compressImage(requireContext(), result.uri!!.path)
                        imageFile = File(compressedPath)   // <- final compressed File
                    }

                    if (AllFunction.getFileSizeInMb(imageFile!!.length()) <= 1.0240) {
                        // Reads the shape from the crop result, comparing it case-insensitively
                        // with the oval string resource. An oval crop is masked by getOvalBitmap;
                        // any other shape is used as decoded.
                        selectedBitmap = if (data.extras!!.get("Shape").toString()
                                .equals(getResources().getString(R.string.oval), true)
                        ) {
                            CropImageHelper.getOvalBitmap(AllFunction.decodeBitmap(imageFile))
                        } else {
                            AllFunction.decodeBitmap(imageFile)
                        }

                        // The image is delivered as a bitmap plus the crop result's uri, so the
                        // file field is cleared.
                        selectedFile = null
                        selectedUri = data.data
                        publishSelection(false)

                        // The file is deleted only after decoding, since the published bitmap
                        // already holds the pixels.
                        imageFile!!.delete()
                    } else {
                        showImageAlert(preferences.getString("FileSizeAlert", "File size is larger than %@ MB")!!.replace("%@", "1"))
                    }
                }
            }
            cameraRequestCode -> {
                try {
                    val bitmapOptions = BitmapFactory.Options()
                    // A decode failure gives a null bitmap and createScaledBitmap throws; the
                    // catch shows an alert and closes the sheet.
                    val bitmap = BitmapFactory
                        .decodeFile(imageFile!!.absolutePath, bitmapOptions)
                    // Makes a same-size copy, then passes it with the source file to adjustBitmap,
                    // as the gallery branch does.
                    val bitmapCopy = Bitmap.createScaledBitmap(
                        bitmap, bitmap.width, bitmap.height, true
                    )
                    AppConstants.cropBitmap = AllFunction.adjustBitmap(imageFile, bitmapCopy)

                    val intent = Intent(requireActivity(), CropImageActivity::class.java)
                    intent.putExtra("Shape", "Rectangle")
                    activityResultHelper!!.launch(203, intent) { cropResultCode, cropResult ->
                        handleActivityResult(203, cropResultCode, cropResult)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showImageAlert()
                }
            }

            pdfRequestCode -> {
                try {
                    // A result arriving after detach is ignored, because requireContext would
                    // throw.
                    if (!isAdded) return
                    val path = UriPathResolver.getPathFromUri(requireContext(), data?.data)
                    // Only PDFs of at most 1.024 MB are accepted. Larger ones get the same size
                    // alert as images.
                    if (AllFunction.getFileSizeInMb(File(path).length()) <= 1.0240) {
                        selectedFile = File(path)
                        // From Android 11 (API 30), the picker's content uri is kept; below it, a
                        // file uri is built from the resolved path.
                        selectedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) data?.data else Uri.fromFile(selectedFile)
                        selectedBitmap = null
                        publishSelection(false)
                    } else {
                        showImageAlert(preferences.getString("FileSizeAlert", "File size is larger than %@ MB")!!.replace("%@", "1"))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun publishSelection(removePreview: Boolean) {
        // setValue delivers synchronously and must run on the main thread. removePreview is true
        // only for the "remove" choice, and then the published fields are whatever this instance
        // currently holds.
        viewModel.liveData.setValue(
            UiState(
                selectedFile,
                selectedUri,
                selectedBitmap,
                removePreview
            )
        )
        closeSheet()
    }

    // ---------------- Lifecycle ----------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These lateinit fields and the helper must exist before showAttachmentOptions, which
        // reads preferences, and before any result callback. Returning super's view means the
        // dialog has no layout of its own.
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction = AllFunction(requireActivity())
        // The cast requires the host to be an AppCompatActivity, or it throws ClassCastException.
        activityResultHelper = ActivityResultHelper(requireActivity() as AppCompatActivity)

        showAttachmentOptions()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            closeSheet()
            return
        }
        // The options sheet reports the choice as the "value" string extra. Any other value, or
        // missing data, does nothing and leaves this fragment open.
        if (requestCode == attachmentRequestCode && data != null) {
            when {
                data.getStringExtra("value") == "remove" -> {
                    publishSelection(true)
                }

                data.getStringExtra("value") == "gallery" -> {
                    // Gallery and document request only storage permissions; camera adds CAMERA.
                    pendingSource = 6
                    requestAppPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                }

                data.getStringExtra("value") == "camera" -> {
                    if (!isAdded) return
                    val packageManager = requireContext().packageManager
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        pendingSource = 7
                        requestAppPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                        pendingSource = 7
                        requestAppPermissions(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        // Shown when the device reports neither any camera nor a front camera; OK
                        // closes the sheet.
                        allFunction.showAlertDialog(
                            requireActivity(),
                            preferences.getString("AlertKey", "Alert"),
                            "Camera Not Supported.",
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { dialog, _ ->
                                dialog.cancel()
                                closeSheet()
                            },
                            null,
                            null,
                            false
                        )
                    }
                }

                data.getStringExtra("value") == "document" -> {
                    pendingSource = 8
                    requestAppPermissions(
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                }

                data.getStringExtra("value") == "preview" -> {
                    // Preview reads the current selection back from the view model, and passes it
                    // to PreviewImage through static AppConstants fields. The sheet closes whether
                    // or not anything was there to show.
                    selectedFile = viewModel.liveData.value?.selectedFile
                    selectedBitmap = viewModel.liveData.value?.selectedBitmap
                    if (selectedFile != null || selectedBitmap != null) {
                        AppConstants.sharedFile = selectedFile
                        AppConstants.sharedBitmap = selectedBitmap
                        val intent = Intent(requireActivity(), PreviewImage::class.java)
                        intent.putExtra("title", "Attachment")
                        startActivity(intent)
                    }
                    closeSheet()
                }
            }
        }
    }
}
