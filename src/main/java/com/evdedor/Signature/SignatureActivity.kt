/*
 * Lets the user draw a signature or load one from the camera or gallery, together with a name, a
 * title, a signature label and an optional date, and returns these to the caller when Done is
 * tapped. onCreate sizes the window on tablets, loads the toolbar animations, creates the
 * ActivityResultHelper and then runs init, which restores a Base64 signature from preferences and
 * fills the fields from the starting intent. The permission screen, camera, gallery, cropper and
 * color picker are each launched through resultLauncher with a callback that re-enters
 * handleActivityResult with its request code, so loading an image chains permission, source, crop
 * and finally setTrimBitmap on the pad. The pen and eraser toggles and resetSignature share the
 * editLayoutVisible and eraserActive flags to decide which toolbar rows are shown. On Done the
 * pad's trimmed bitmap is written back to the "signature" preference and the form values go back
 * in the result intent.
 */
package com.evdedor.Signature

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuItemCompat

import app.binding.SignatureBinding
import app.billing.UriPathResolver

import com.evdedor.Activity.ColorPicker
import com.evdedor.CropImageClasses.CropImageActivity
import com.evdedor.CropImageClasses.CropImageHelper
import com.evdedor.Fragments.ImageOptionsBottomSheet
import com.evdedor.Signature.SignaturePad.SignaturePad
import com.evdedor.StatusBarActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources

import constants.AppConstants

import helpers.ActivityResultHelper

import java.io.File
import java.util.Calendar

/**
 * The activity is itself the listener for its clicks, the date switch, the two seek bars and the
 * slide-up and slide-down animations; init registers it on each view.
 */
class SignatureActivity : StatusBarActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    Animation.AnimationListener,  SeekBar.OnSeekBarChangeListener {
    private var slideUpAnimation: Animation? = null
    private var slideDownAnimation: Animation? = null
    /**
     * slideIn and slideOut play on the toolbar rows as they are shown or hidden. All four stay
     * null until loadAnimations runs in onCreate.
     */
    private var slideInAnimation: Animation? = null
    private var slideOutAnimation: Animation? = null
    /**
     * Image most recently decoded from preferences or from the cropper. While it is non-null,
     * onClear keeps the hint hidden; resetSignature and a failed load set it back to null.
     */
    var signatureBitmap: Bitmap? = null
        private set
    /**
     * Base64 text read from the "signature" preference. Done writes it back unchanged when the pad
     * is not focusable, so after resetSignature (which empties it) the stored signature is
     * cleared.
     */
    private var savedSignature: String = ""
    /**
     * First the camera output file, then replaced by the file the cropper returns, which is
     * deleted once decoded.
     */
    private var tempImageFile: File? = null
    /**
     * Set to 6 for the gallery and 7 for the camera in handleImageSourceChoice. After the
     * permission screen returns, 6 opens the gallery and any other value opens the camera.
     */
    private var imageSourceMode: Int = 0

    /**
     * Comma-separated color string from the picker, parsed with AllFunction.parseColor(penColor,
     * ",") each time the pen is applied. It stays empty until a color is chosen.
     */
    private var penColor = ""
    /**
     * Zero means no width chosen yet: toggleEditLayout then uses 5 for the pen and toggleEraser
     * uses 20 for the eraser. The seek bars overwrite both.
     */
    private var strokeWidth: Int = 0
    private var eraserWidth: Int = 0
    /**
     * True while the pen-width row is open in place of the function and eraser rows.
     */
    private var editLayoutVisible: Boolean = false
    /**
     * True while the pad is in eraser mode with the eraser-width row shown.
     */
    private var eraserActive: Boolean = false
    /**
     * Set false by onSigned and set true by onClear only when no image is loaded. An image loaded
     * from preferences or the cropper does not change it. toggleEraser enters eraser mode only
     * while this is false.
     */
    private var isSignatureEmpty: Boolean = true
    /**
     * Created in onCreate; every launch goes through ?. and so does nothing while this is null.
     */
    private var resultLauncher: ActivityResultHelper? = null

    /**
     * Request codes passed to the helper and handed back to handleActivityResult to pick a branch.
     * The crop launches use the literal 203, and the permission and color codes live in the
     * companion object.
     */
    private val cameraRequestCode = 106
    private val galleryRequestCode = 107

    lateinit var activitySignatureBinding: SignatureBinding

    /**
     * Holds the chosen date. init seeds it from the "date" extra, the date picker updates it, and
     * Done returns its millis.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Single dispatcher for all child results; any result other than RESULT_OK is ignored. Trace
     * for a gallery pick: handleImageSourceChoice sets mode 6 and opens the permission screen, its
     * result opens the picker, the picked image goes to the cropper with code 203, and the crop
     * result becomes signatureBitmap on the pad.
     */
    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PERMISSION_REQUEST_CODE -> {
                    if (data != null) {
                        // The permission result continues only when it carries data; mode 6 opens
                        // the system gallery picker on external images.
                        if (imageSourceMode == 6) {
                            val galleryIntent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                            resultLauncher?.launch(galleryRequestCode, galleryIntent) { res, intentData ->
                                handleActivityResult(galleryRequestCode, res, intentData)
                            }
                        } else {
                            Log.e("PERMISSION", "STORAGE_CAMERA")
                            // The camera writes its photo to a fixed temp.jpg in the app's image
                            // directory, shared through the app's FileProvider so the camera app
                            // can write to it. Each capture overwrites the same file, and its path
                            // is kept in tempImageFile for the cameraRequestCode branch.
                            val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                            val photoFile = File(AllFunction.getImageStorageDir(this), "temp.jpg")
                            val uri = FileProvider.getUriForFile(
                                this,
                                "com.evdedor.miandroid.provider",
                                photoFile
                            )
                            tempImageFile = photoFile
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                            cameraIntent.putExtra("return-data", true)
                            resultLauncher?.launch(cameraRequestCode, cameraIntent) { res, intentData ->
                                handleActivityResult(cameraRequestCode, res, intentData)
                            }
                        }
                    }
                }

                cameraRequestCode -> {
                    try {
                        val options = BitmapFactory.Options()
                        // decodeFile returns null if the photo was not written or cannot be
                        // decoded. The user then sees the "Please check your image" alert
                        // instead of the crop screen.
                        var bitmap =
                            BitmapFactory.decodeFile(tempImageFile!!.absolutePath, options)
                        if (bitmap == null) {
                            showImageAlert()
                            return
                        }
                        // Width and height are the bitmap's own, so the size does not change.
                        bitmap =
                            Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, true)
                        // The image reaches the cropper only through the static
                        // AppConstants.cropBitmap; the intent carries just the "Shape" extra.
                        AppConstants.cropBitmap = AllFunction.rotateImageIfRequired(tempImageFile, bitmap)
                        val crop = Intent(this, CropImageActivity::class.java)
                        crop.putExtra("Shape", "Rectangle")
                        // The crop result comes back here under code 203.
                        resultLauncher?.launch(203, crop) { res, intentData ->
                            handleActivityResult(203, res, intentData)
                        }
                    } catch (e: Exception) {
                        // Any failure in this branch, including a null tempImageFile, is only
                        // printed; the user sees no message.
                        e.printStackTrace()
                    }
                }

                galleryRequestCode -> {
                    try {
                        if (data != null && data.data != null) {
                            val selectedImage = data.data
                            // Tries to turn the picked content URI into a file path; with no path
                            // the image is read straight from the URI instead.
                            val resolvedPath = UriPathResolver.getPathFromUri(this, selectedImage)
                            var bitmap: Bitmap? = null

                            if (resolvedPath != null) {
                                val file = File(resolvedPath)
                                // Files under 10 MB are decoded as they are. Larger ones go
                                // through getBitmapFromPath and are then scaled to 1024 by 1024
                                // pixels, so a 4000 by 3000 photo ends up 1024 by 1024.
                                if (AllFunction.getFileSizeInMB(file.length()) < 10) {
                                    bitmap = AllFunction.getBitmapFromFile(file)
                                } else {
                                    bitmap = AllFunction.getBitmapFromPath(resolvedPath, this)
                                    bitmap = if (bitmap != null) Bitmap.createScaledBitmap(bitmap, 1024, 1024, true) else bitmap
                                }
                                // Rotation is applied only on the file-path route; an image read
                                // from the URI is passed on unrotated.
                                bitmap = AllFunction.rotateImageIfRequired(file, bitmap)
                            } else {
                                bitmap = AllFunction.getBitmapFromUri(selectedImage, this)
                            }
                            // An unreadable image shows the "Please check your image" alert
                            // instead of the cropper.
                            if (bitmap != null) {
                                AppConstants.cropBitmap = bitmap
                                val crop = Intent(this, CropImageActivity::class.java)
                                crop.putExtra("Shape", "Rectangle")
                                resultLauncher?.launch(203, crop) { res, intentData ->
                                    handleActivityResult(203, res, intentData)
                                }
                            } else {
                                showImageAlert()
                            }
                        } else {
                            // A result with no data or no URI shows a "Please try again" alert.
                            allFunction.showAlertDialog(
                                this,
                                preferences.getString("AlertKey", "Alert"),
                                "Please try again",
                                preferences.getString("OkeyKey", "OK"), "no", false, false, "no",
                                { d, _ -> d.cancel() },
                                null,
                                null,
                                false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                203 -> {
                    // The helper pulls the crop result, whose URI path becomes the new
                    // tempImageFile.
                    val result = CropImageHelper.getActivityResult(data)
                    if (resultCode == RESULT_OK) {
                        tempImageFile = File(result.uri.path)
                        val bitmapImage = if (data != null) {
                            // If the returned "Shape" extra matches the oval string, ignoring
                            // case, the image is cut to an oval; otherwise, or without data, it is
                            // used as decoded.
                            if (data.extras!!["Shape"].toString()
                                    .equals(resources.getString(R.string.oval), ignoreCase = true)
                            ) {
                                CropImageHelper.toOvalBitmap(AllFunction.getBitmapFromFile(tempImageFile))
                            } else {
                                AllFunction.getBitmapFromFile(tempImageFile)
                            }
                        } else {
                            AllFunction.getBitmapFromFile(tempImageFile)
                        }
                        // The image is scaled with AllFunction.scaleBitmap and shown on the pad.
                        // Making the pad focusable is what makes Done save the pad's bitmap rather
                        // than savedSignature.
                        signatureBitmap = AllFunction.scaleBitmap(bitmapImage, 400)
                        activitySignatureBinding.signatureView.setTrimBitmap(signatureBitmap)
                        activitySignatureBinding.signatureView.isFocusable = true
                        activitySignatureBinding.hintText.visibility = View.GONE
                        // The crop output file is removed once decoded; the image lives on only in
                        // signatureBitmap and the pad.
                        tempImageFile!!.delete()
                    }
                }

                PenColorPickerCode -> {
                    if (data != null) {
                        // The picker returns its color in the "color" extra; the pen is recolored
                        // at once and penColor keeps the string for later setPen calls.
                        penColor = data.getStringExtra("color")!!
                        activitySignatureBinding.signatureView.setPenColor(AllFunction.parseColor(penColor, ","))
                    }
                }
            }
        }
    }

    /** The alert for a photo that can't be read. */
    private fun showImageAlert() {
        // Shared by the camera and gallery branches when an image cannot be decoded.
        allFunction.showAlertDialog(
            this,
            preferences.getString("AlertKey", "Alert"),
            "Please check your image",
            preferences.getString("OkeyKey", "OK"), "no", false,
            false,
            "no",
            { d, _ -> d.cancel() },
            null,
            null,
            false
        )
    }

    /**
     * Receives the option string from the image bottom sheet. The mode is stored before
     * permissions are requested, because the permission result arrives later in
     * handleActivityResult, which reads it to choose camera or gallery.
     */
    private fun handleImageSourceChoice(s: String) {
        when (s) {
            "camera" -> {
                imageSourceMode = 7
                val manager: PackageManager = packageManager
                // Both camera-feature branches request the same three permissions; a device with
                // neither feature gets a "Camera Not Supported." alert and nothing is launched.
                if (manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else if (manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    allFunction.showAlertDialog(
                        this@SignatureActivity,
                        preferences.getString("AlertKey", "Alert"),
                        "Camera Not Supported.",
                        preferences.getString("OkeyKey", "OK"),
                        "no", false, false, "no",
                        { d, _ -> d.cancel() },
                        null,
                        null,
                        false
                    )
                }
            }

            "gallery" -> {
                // The gallery needs only the two storage permissions, not the camera permission.
                imageSourceMode = 6
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            }

            "remove" -> {

            }
        }
    }


    /**
     * Opens the picker on the calendar's current year, month and day. The callback writes the
     * picked date back into calendar, keeping its time of day, and refreshes edtDate with the same
     * formatDate arguments init uses; both the picker and Calendar count months from 0.
     */
    private fun showDatePicker() {
        allFunction.showDatePickerDialog(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, year, monthOfYear, dayOfMonth ->
            calendar.set(
                year,
                monthOfYear,
                dayOfMonth
            )
            // Only the text shown is built from these millis; Done returns calendar.timeInMillis.
            val formatedDate = AllFunction.convertDatetoMillisForTime(year, monthOfYear, dayOfMonth).toLong()

            activitySignatureBinding.edtDate.setText(
                AllFunction.formatDate(
                    formatedDate,
                    2,
                    1,
                    0,
                    false,
                    thirdPart,
                    secondPart
                )
            )
        }
    }

    /**
     * The first tap opens the pen-width row and hides the function and eraser rows; the next tap
     * reverses this. Each time the row opens the pen is reapplied with the current width and
     * color, with a width of 0 becoming 5.
     */
    private fun toggleEditLayout() {
        if (!editLayoutVisible) {
            if (strokeWidth == 0) {
                strokeWidth = 5
            }
            activitySignatureBinding.signatureView.setPen(strokeWidth, AllFunction.parseColor(penColor, ","))
            activitySignatureBinding.linearFunction.visibility = View.GONE
            activitySignatureBinding.linearFunction.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearEraserLayout.visibility = View.GONE
            activitySignatureBinding.linearEraserLayout.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearPenSeek.visibility = View.VISIBLE
            activitySignatureBinding.linearPenSeek.startAnimation(slideInAnimation)
            // circle_border marks the edit button as active and ripple_anim restores its normal
            // look; toggleEraser uses the same pair.
            activitySignatureBinding.editLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.circle_border)
            editLayoutVisible = true

        } else {
            activitySignatureBinding.linearPenSeek.visibility = View.GONE
            activitySignatureBinding.linearPenSeek.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearFunction.visibility = View.VISIBLE
            activitySignatureBinding.linearFunction.startAnimation(slideInAnimation)
            activitySignatureBinding.linearEraserLayout.visibility = View.VISIBLE
            activitySignatureBinding.linearEraserLayout.startAnimation(slideInAnimation)
            activitySignatureBinding.editLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.ripple_anim)
            editLayoutVisible = false

        }
    }

    /**
     * Eraser mode opens only if it is not already on and the pad has a stroke. Every other tap
     * runs the else branch: the pen is restored and, on an empty pad, an "Edit First" toast is
     * shown instead of restoring the rows. A width of 0 becomes 20.
     */
    private fun toggleEraser() {
        if (!eraserActive && !isSignatureEmpty) {
            if (eraserWidth == 0) {
                eraserWidth = 20
            }
            activitySignatureBinding.signatureView.setEraser(eraserWidth, R.color.white)
            activitySignatureBinding.signatureView.isFocusable = true
            activitySignatureBinding.hintText.visibility = View.GONE
            activitySignatureBinding.linearPenLayout.visibility = View.GONE
            activitySignatureBinding.linearFunction.visibility = View.GONE
            activitySignatureBinding.linearFunction.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearEraserLayout.visibility = View.VISIBLE
            activitySignatureBinding.linearEraserSeek.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearEraserSeek.visibility = View.VISIBLE
            activitySignatureBinding.linearEraserSeek.startAnimation(slideInAnimation)
            activitySignatureBinding.eraserLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.circle_border)
            eraserActive = true

        } else {
            // Leaving eraser mode puts back the pen with the last stroke width and color.
            activitySignatureBinding.signatureView.setPen(strokeWidth, AllFunction.parseColor(penColor, ","))
            activitySignatureBinding.eraserLayoutBg.setBackgroundColor(Color.WHITE)
            if (!isSignatureEmpty) {
                activitySignatureBinding.linearEraserSeek.visibility = View.GONE
                activitySignatureBinding.linearEraserSeek.startAnimation(slideInAnimation)
                activitySignatureBinding.linearFunction.visibility = View.VISIBLE
                activitySignatureBinding.linearFunction.startAnimation(slideInAnimation)
                activitySignatureBinding.linearPenLayout.visibility = View.VISIBLE
                activitySignatureBinding.signatureView.isFocusable = true
            } else {
                Toast.makeText(this@SignatureActivity, "Edit First", Toast.LENGTH_LONG).show()
            }

            activitySignatureBinding.eraserLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.ripple_anim)
            eraserActive = false
        }
    }

    /**
     * Fills the screen from preferences and the starting intent, then wires up the listeners. It
     * uses the binding, so onCreate calls it only after setContentView.
     */
    private fun init() {
        // Referencing and Setting Components
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(intent.getStringExtra("actionBarTitle"))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // On Android 10 and later, automatic force-dark is turned off for this layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activitySignatureBinding.layoutTwo.isForceDarkAllowed = false
        }

        // A stored signature is Base64 text. The !! turns a null decode into an exception, so an
        // undecodable value and a null result both fall into the catch and leave the pad in the
        // same empty state as having no signature.
        if (preferences.getString("signature", "") != "") {
            try {
                savedSignature = preferences.getString("signature", "")!!
                signatureBitmap = AllFunction.decodeBase64ToBitmap(savedSignature)!!
                activitySignatureBinding.signatureView.isFocusable = true
                activitySignatureBinding.signatureView.setTrimBitmap(signatureBitmap)
                activitySignatureBinding.hintText.visibility = View.GONE
            } catch (e: Exception) {
                signatureBitmap = null
                savedSignature = ""
                activitySignatureBinding.signatureView.isFocusable = false
                activitySignatureBinding.signatureView.clear()
                activitySignatureBinding.hintText.visibility = View.VISIBLE
            }
        } else {
            signatureBitmap = null
            savedSignature = ""
            activitySignatureBinding.signatureView.isFocusable = false
            activitySignatureBinding.signatureView.clear()
            activitySignatureBinding.hintText.visibility = View.VISIBLE
        }

        // Name and title are filled only from non-empty extras; a missing or empty extra leaves
        // the field as it is.
        if (intent.getStringExtra("name") != null && intent.getStringExtra("name") != "") {
            activitySignatureBinding.etName.setText(intent.getStringExtra("name"))
        }

        if (intent.getStringExtra("title") != null && intent.getStringExtra("title") != "") {
            activitySignatureBinding.etTitle.setText(intent.getStringExtra("title"))
        }

        // Handling isComingFromCompany field
        if (intent.getStringExtra("isComingFromCompany") != null && intent.getStringExtra("isComingFromCompany") != "") {
            // "yes" hides the date section and labels the field as the authorized signature; any
            // other non-empty value uses the receiver label, and a missing value leaves the
            // layout's own hint.
            if (intent.getStringExtra("isComingFromCompany") == "yes") {
                activitySignatureBinding.dateMainLayout.visibility = View.GONE
                activitySignatureBinding.textLayoutAuthSign.hint = preferences.getString("AuthorizedSignatureKey","Authorized Signature")
            } else {
                activitySignatureBinding.textLayoutAuthSign.hint = preferences.getString("ReceiverSignatureKey","Receiver's Signature")
            }
        }

        activitySignatureBinding.chkAuthSign.isChecked = intent.getBooleanExtra("authSignCheckbox",false)
        // With no "authSignTitle" extra the field is filled with the hint text chosen just above.
        if (intent.getStringExtra("authSignTitle") != null && intent.getStringExtra("authSignTitle") != "") {
            activitySignatureBinding.etAuthSign.setText(intent.getStringExtra("authSignTitle"))
        } else {
            activitySignatureBinding.etAuthSign.setText(activitySignatureBinding.textLayoutAuthSign.hint)
        }

        // With no "date" extra the current time is used.
        calendar.timeInMillis = intent.getLongExtra("date", Calendar.getInstance().timeInMillis)

        // Adding values
        activitySignatureBinding.edtDate.setText(
            AllFunction.formatDate(
                calendar.timeInMillis,
                2,
                1,
                0,
                false,
                thirdPart,
                secondPart
            )
        )
        // Labels come from preferences, with English fallbacks when a key is missing.
        activitySignatureBinding.textLayoutName.hint = preferences.getString("NameKey", "Name")
        activitySignatureBinding.textLayoutTitle.hint = preferences.getString("TitleKey", "Title")
        activitySignatureBinding.hintText.text = preferences.getString("SignHereKey", "Sign here")
        activitySignatureBinding.textLayoutDate.hint = preferences.getString("DateKey", "Date")

        // Listener
        activitySignatureBinding.penSeekBar.setOnSeekBarChangeListener(this)
        activitySignatureBinding.eraserSeekBar.setOnSeekBarChangeListener(this)
        activitySignatureBinding.eraserLayout.setOnClickListener(this)
        activitySignatureBinding.editLayout.setOnClickListener(this)
        activitySignatureBinding.colorLayout.setOnClickListener(this)
        activitySignatureBinding.plusLayout.setOnClickListener(this)
        activitySignatureBinding.dateLayout.setOnClickListener(this)
        activitySignatureBinding.edtDate.setOnClickListener(this)
        activitySignatureBinding.resetSignatureImg.setOnClickListener(this)
        activitySignatureBinding.switchDate.setOnCheckedChangeListener(this)

        // Signature pad setup
        activitySignatureBinding.signatureView.velocityFilterWeight = 10f
        // onSigned marks the pad as having a stroke, which toggleEraser needs; onStartSigning
        // hides the hint and makes the pad focusable, so Done will save the drawn bitmap.
        activitySignatureBinding.signatureView.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                isSignatureEmpty = false
            }

            override fun onClear() {
                // Clearing brings the hint back only when no image is loaded.
                if (signatureBitmap == null) {
                    activitySignatureBinding.hintText.visibility = View.VISIBLE
                    isSignatureEmpty = true
                }
            }

            override fun onStartSigning() {
                activitySignatureBinding.hintText.visibility = View.GONE
                activitySignatureBinding.signatureView.isFocusable = true
            }
        })

        // The date switch defaults to on; when it is off, the date row is disabled and drawn at
        // half opacity.
        activitySignatureBinding.switchDate.isChecked = intent.getBooleanExtra("dateValue",true)
        activitySignatureBinding.dateLayout.isEnabled = activitySignatureBinding.switchDate.isChecked
        activitySignatureBinding.dateLayout.alpha = if(activitySignatureBinding.switchDate.isChecked)1f  else 0.5f
        // With the system-default theme and the system in dark mode, the signature field's box
        // stroke is gray in the focused, enabled and disabled states.
        if (preferences.getBoolean("systemDefaultSelected", false)) {
            if (AllFunction.isSystemInDarkMode(this)) {
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled, android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                )

                val color = intArrayOf(
                    ContextCompat.getColor(this, R.color.gray),
                    ContextCompat.getColor(this, R.color.gray),
                    ContextCompat.getColor(this, R.color.gray)
                )

                val colorStateList = ColorStateList(states, color)
                activitySignatureBinding.textLayoutAuthSign.setBoxStrokeColorStateList(colorStateList)
            }
        }

    }

    /**
     * Must run before any toggle, since the toggles pass slideIn and slideOut to startAnimation.
     * Only the slide-up and slide-down animations report to this activity's listener methods.
     */
    private fun loadAnimations() {
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        slideUpAnimation!!.setAnimationListener(this)
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideDownAnimation!!.setAnimationListener(this)
        slideInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in)
        slideOutAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out)
    }

    /**
     * Delegates the request to the PermissionChecker activity with the permission array as an
     * extra; its OK result goes to the PERMISSION_REQUEST_CODE branch, which reads
     * imageSourceMode.
     */
    private fun requestPermissions(permissions: Array<String>) {
        val permissionChecker = Intent(this, PermissionChecker::class.java)
        permissionChecker.putExtra("requestPermission", permissions)
        resultLauncher?.launch(PERMISSION_REQUEST_CODE, permissionChecker) { res, intentData ->
            handleActivityResult(PERMISSION_REQUEST_CODE, res, intentData)
        }
    }

    /**
     * Empties the pad and both stored forms of the signature. Trace: after a reset the pad is not
     * focusable, so Done writes the now-empty savedSignature, clearing the stored signature,
     * unless the user draws again and onStartSigning makes the pad focusable.
     */
    private fun resetSignature() {
        signatureBitmap = null
        savedSignature = ""
        activitySignatureBinding.signatureView.isFocusable = false
        activitySignatureBinding.signatureView.clear()
        activitySignatureBinding.signatureView.setPen(strokeWidth, AllFunction.parseColor(penColor, ","))
        activitySignatureBinding.hintText.visibility = View.VISIBLE
        // Open eraser or pen-width rows are closed here the same way their toggles close them,
        // leaving both flags false.
        if (eraserActive) {
            activitySignatureBinding.linearEraserSeek.visibility = View.GONE
            activitySignatureBinding.linearEraserSeek.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearPenLayout.visibility = View.VISIBLE
            activitySignatureBinding.linearFunction.visibility = View.VISIBLE
            activitySignatureBinding.linearFunction.startAnimation(slideInAnimation)
            activitySignatureBinding.eraserLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.ripple_anim)
            eraserActive = false
        }
        if (editLayoutVisible) {
            activitySignatureBinding.linearPenSeek.visibility = View.GONE
            activitySignatureBinding.linearPenSeek.startAnimation(slideOutAnimation)
            activitySignatureBinding.linearFunction.visibility = View.VISIBLE
            activitySignatureBinding.linearFunction.startAnimation(slideInAnimation)
            activitySignatureBinding.linearEraserLayout.visibility = View.VISIBLE
            activitySignatureBinding.linearEraserLayout.startAnimation(slideInAnimation)
            activitySignatureBinding.editLayoutBg.background = ContextCompat.getDrawable(this, R.drawable.ripple_anim)
            editLayoutVisible = false
        }
    }

    /**
     * Reacts only to presses by the user; the programmatic setChecked in init does not count as a
     * press, which is why init sets the date row's alpha and enabled state itself.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, b: Boolean) {
        if (buttonView!!.isPressed) {
            activitySignatureBinding.dateLayout.alpha = if(b)1f  else 0.5f
            activitySignatureBinding.dateLayout.isEnabled = b
        }
    }

    /**
     * Routes clicks by view id to the reset, pen, eraser, color, image and date actions.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.resetSignatureImg -> resetSignature()
            R.id.editLayout -> toggleEditLayout()
            R.id.eraserLayout -> toggleEraser()
            R.id.colorLayout -> {
                val colorIntent = Intent(this, ColorPicker::class.java)
                colorIntent.putExtra(
                    "actionBar",
                    preferences.getString("SelectColorKey", "Select Color")
                )
                // The chosen color comes back through the PenColorPickerCode branch.
                resultLauncher?.launch(PenColorPickerCode, colorIntent) { res, intentData ->
                    handleActivityResult(PenColorPickerCode, res, intentData)
                }
            }

            R.id.plusLayout -> {
                // The bottom sheet offers image sources without a remove option; the chosen option
                // string goes to handleImageSourceChoice.
                val  imageOptionsBottomSheetProps = com.evdedor.Fragments.ImageOptionsBottomSheet(object :
                    ImageOptionsBottomSheet.ImageOptionListener {
                    override fun onOptionSelected(option: String?) {
                        handleImageSourceChoice(option!!)
                    }
                })
                val args = Bundle()
                args.putString("actionBarTitle",preferences.getString("ChooseImageKey", "Choose Image"))
                args.putBoolean("showRemovePhoto",false)
                imageOptionsBottomSheetProps.arguments = args
                imageOptionsBottomSheetProps.show(supportFragmentManager, "CustomTemplate")
            }

            R.id.dateLayout, R.id.edtDate -> showDatePicker()

            android.R.id.home -> {
                finish()
            }

        }
    }

    /**
     * On tablets the window is resized again to fit the new orientation, using the same steps as
     * onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (AllFunction.isTablet(this)) {

            // The window dims the content behind it by half.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            var height = displaymetrics.heightPixels
            var width = displaymetrics.widthPixels

            val params: WindowManager.LayoutParams = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            // Landscape keeps three quarters of the height and half of the width; portrait keeps
            // three quarters of each. A 2560 by 1600 landscape screen gives a 1280 by 1200 window,
            // and a 1600 by 2560 portrait screen gives 1200 by 1920.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = height - (height / 4)
                params.width = width - (width / 2)
            } else {
                params.height = height - (height / 4)
                params.width = width - (width / 4)
            }
            // The window's y is set to minus half the status bar height.
            params.y = -(AllFunction.getStatusBarHeight(this) / 2)
            window.attributes = params
            window.setLayout(params.width, params.height)
        }
    }

    /**
     * The theme is applied before super.onCreate and before inflation so the views are built with
     * it. The later order of inflation, loadAnimations, creating resultLauncher and then init is
     * needed, because init uses the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Same tablet window sizing as onConfigurationChanged.
        if (AllFunction.isTablet(this)) {

            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )

            val displaymetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displaymetrics)
            var height = displaymetrics.heightPixels
            var width = displaymetrics.widthPixels

            val params: WindowManager.LayoutParams = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = height - (height / 4)
                params.width = width - (width / 2)
            } else {
                params.height = height - (height / 4)
                params.width = width - (width / 4)
            }
            params.y = -(AllFunction.getStatusBarHeight(this) / 2)
            window.attributes = params
            window.setLayout(params.width, params.height)
        }
        activitySignatureBinding = SignatureBinding.inflate(layoutInflater)
        setContentView(activitySignatureBinding.root)

        if (AllFunction.isTablet(this)) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The bottom bar is 350 dp wide and 62 dp high plus a few extra pixels; at a
                // density of 2 this is 706 by 131 pixels in landscape and 706 by 130 in portrait.
                val scale = resources.displayMetrics.density
                val params = LinearLayout.LayoutParams(
                    (350 * scale + 6).toInt(),
                    (62 * scale + 7).toInt()
                )
                activitySignatureBinding.bottomLayout.layoutParams = params
            } else {
                val scale = resources.displayMetrics.density
                val params = LinearLayout.LayoutParams(
                    (350 * scale + 6).toInt(),
                    (62 * scale + 6).toInt()
                )
                activitySignatureBinding.bottomLayout.layoutParams = params
            }
        }
        loadAnimations()
        resultLauncher = ActivityResultHelper(this)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        // The Done item is always shown. With the white theme, its icon is tinted black and the
        // back arrow is replaced.
        menu.findItem(R.id.action_done).isVisible = true
        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor) {
            val drawable = AppCompatResources.getColorStateList(this, R.color.black)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), drawable)
            supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.ic_arrow_back))
        }
        return true
    }

    /**
     * Home hides the keyboard and closes the screen without a result. Done returns the form values
     * and saves the signature.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                AllFunction.hideKeyboard(this)
                finish()
            }

            R.id.action_done -> {
                AllFunction.hideKeyboard(this)
                val intent = Intent()
                intent.putExtra("name", activitySignatureBinding.etName.text.toString())
                intent.putExtra("title", activitySignatureBinding.etTitle.text.toString())
                intent.putExtra("date", calendar.timeInMillis)
                intent.putExtra("dateValue", activitySignatureBinding.switchDate.isChecked)
                // The title the caller sent is passed back unchanged.
                intent.putExtra("actionBarTitle", getIntent().getStringExtra("actionBarTitle"))
                intent.putExtra("authSignTitle", activitySignatureBinding.etAuthSign.text.toString())
                intent.putExtra("authSignCheckbox", activitySignatureBinding.chkAuthSign.isChecked)

                val editor = preferences.edit()
                // If the pad is focusable, its trimmed bitmap is stored as Base64 at quality 100,
                // or an empty string if there is none. If it is not focusable, the previous
                // savedSignature is written back, which is empty after a reset or a failed load.
                if (activitySignatureBinding.signatureView.isFocusable) {
                    if (activitySignatureBinding.signatureView.getTrimBitmap() != null) {
                        editor.putString(
                            "signature",
                            AllFunction.encodeBitmapToBase64(activitySignatureBinding.signatureView.getTrimBitmap(), 100)
                        )
                    } else {
                        editor.putString("signature", "")
                    }
                } else {
                    editor.putString("signature", savedSignature)
                }
                // apply writes the preference in the background; the result is set and the
                // activity finished right after.
                editor.apply()
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * The pen bar sets the pad's minimum width and records strokeWidth for later setPen calls; the
     * eraser bar applies the eraser width at once. Both react whether or not the change came from
     * the user.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == activitySignatureBinding.penSeekBar) {
            activitySignatureBinding.signatureView.setMinWidth(progress)
            strokeWidth = progress
        }
        if (seekBar == activitySignatureBinding.eraserSeekBar) {
            activitySignatureBinding.signatureView.setEraser(progress, R.color.white)
            eraserWidth = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    /**
     * The pen color string is stored under "color" before the base class saves its state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("color", penColor)
        super.onSaveInstanceState(outState)
    }

    /**
     * Request codes for the permission screen and the color picker; they differ from 106, 107 and
     * 203, so every branch in handleActivityResult is distinct.
     */
    companion object {
        private const val PERMISSION_REQUEST_CODE = 9999
        private const val PenColorPickerCode = 7889
    }

}
