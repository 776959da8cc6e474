package com.evdedor.Fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.CropImageClasses.CropImageActivity
import com.evdedor.CropImageClasses.CropImageHelper
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PreferenceItem
import com.evdedor.classes.TypedValue2

import app.billing.BackgroundTask
import app.billing.ImageCompressor
import app.billing.UriPathResolver
import app.permission.TemplateLoader
import template.TemplateItem
import constants.AppConstants

import java.io.File
import java.net.URL

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {
    private var pdfSettings: ArrayList<CompanyProfile>? = null
    lateinit var parcelableSettingsDetailArrayList: ArrayList<TypedValue2>
    lateinit var filterType: String
    lateinit var pdfSettingModelArrayList: ArrayList<PreferenceItem>
    private var selectedTemplate : TemplateItem? = null
    private lateinit var templateItems: ArrayList<TemplateItem>
    private var thumbnailBitmap : Bitmap? = null
    private var lastSelectedIndex = 0
    private val cameraRequestCode = 0
    private val cameraRequestCode2 = 0
    private val storageRequestCode = 0
    private var imageFile: File? = null
    private var fontName = "Arial"
    private var fontSizeName = "Medium"
    private var  textColor = ""
    private var fillColor = ""
    private var lineColor = ""
    private var fillTextColor = ""
    var borderStyle = 2
    private var headerSize = 2
    private var bottomMargin2 = 2
    private var footerSize = 2
    private var alignment = 1
    private var columnCount = 1
    private var templateName = "DefaultTemplate"

    private var leftMargin = 0;
    private var rightMargin = 0;
    private var topMargin = 0;
    private var bottomMargin = 0;

    /**
     * Reports true if opening an input stream on the URL succeeds, and false on any exception,
     * including a malformed URL. A null result skips the callback.
     */
    class UrlCheckTask(private val callback: UrlCheckCallback) : BackgroundTask<String, Void, Boolean>() {
        override fun doInBackground(vararg params: String?): Boolean {
            try {
                val url = URL(params[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection())
                connection.getInputStream()
                return true // URL successful
            } catch (e: Exception) {
                return false // URL failed
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            result?.let { callback.onResult(it) }
        }
    }
    interface UrlCheckCallback {
        fun onResult(isReachable: Boolean)
    }
    fun setTemplateItems(items: ArrayList<TemplateItem>) {
        this.templateItems = items
    }
    fun setSelectedBitmap(bitmap: Bitmap?) {
        this.thumbnailBitmap = bitmap
    }
    /**
     * Maps the filter key to a numeric document type id. Unknown keys map to 0, the same as "all".
     */
    fun getDocumentTypeId(): Int {
        var documentType = 0
        when (filterType) {
            "all" -> documentType = 0
            "invoice" -> documentType = 2
            "sales" -> documentType = 3
            "estimate" -> documentType = 5
            "delivery_challan" -> documentType = 6
            "po" -> documentType = 7
            "bill" -> documentType = 8
            "proforma" -> documentType = 4
            "payment_made" -> documentType = 9
            "payment" -> documentType = 12
            "debit" -> documentType = 10
            "credit" -> documentType = 11
            "statement" -> documentType = 13
            "packing" -> documentType = 14
            "delivery" -> documentType = 15

        }
        return documentType
    }
    fun getTableStyle() : Int {
        return alignment
    }
    fun setTableStyle(alignment: Int) {
        this.alignment = alignment
    }
    fun getHeaderStyle2() : Int {
        return headerSize
    }
    /**
     * The border width is stored in bottomMargin2, which loadPreview uses for the combined header
     * border.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.bottomMargin2 = borderWidth
    }
    fun loadPreview() {
        if (selectedTemplate == null)
            return

        // Any template name other than Simple, Formal or Modern keeps code 1.
        var templateCode = 1
        if (selectedTemplate?.templateName.equals("Simple", true))
            templateCode = 1
        else if (selectedTemplate?.templateName.equals("Formal", true))
            templateCode = 2
        else if (selectedTemplate?.templateName.equals("Modern", true))
            templateCode = 3

        // Colours, sizes and alignment are written into the template only while a custom thumbnail
        // is set. The header border width below is applied in every case.
        if (thumbnailBitmap != null){
            selectedTemplate?.customizeConfig?.textColor = textColor
            selectedTemplate?.customizeConfig?.fillColor = fillColor
            selectedTemplate?.customizeConfig?.fillTextColor = fillTextColor
            selectedTemplate?.customizeConfig?.lineColor = lineColor
            selectedTemplate?.customizeConfig?.borderStyle = borderStyle
            selectedTemplate?.customizeConfig?.headerSize = headerSize
            selectedTemplate?.customizeConfig?.columnCount = columnCount
            // Alignments 3 and 5 are always forced back to 1 (center). The alert appears only for
            // users who lack the CRM role, but the reset happens for everyone.
            if (alignment == 3 || alignment == 5) {
                if (!AllFunction.hasCrmRole(requireActivity(), getPreferences().getString("CRMRoleCompanyKey", "managerCRM")))
                    Toast.makeText(requireActivity(), getPreferences().getString("ExcelTemplateLeftRightAlignmentAlertKey", "Excel template only supports center alignment for companyName and value"), Toast.LENGTH_LONG).show()
                alignment = 1
            }
            when (alignment)
            {
                1 -> {
                    selectedTemplate?.direction    = "CENTER"
                    selectedTemplate?.companyDetailStyle?.direction    = "CENTER"
                    selectedTemplate?.customersDetailStyle?.direction    = "CENTER"
                }
                2 -> {
                    selectedTemplate?.direction    = ""
                    selectedTemplate?.companyDetailStyle?.direction    = ""
                    selectedTemplate?.customersDetailStyle?.direction    = ""
                }
            }
            when (headerSize)
            {
                1 -> {
                    selectedTemplate?.footerStyle?.textSize    = "85%"
                    selectedTemplate?.docNumberStyle?.textSize =   "130%"
                    selectedTemplate?.companyDetailStyle?.textSize = "150%"
                    selectedTemplate?.customersDetailStyle?.textSize = "130%"
                }
                2 -> {
                    selectedTemplate?.footerStyle?.textSize    = "100%"
                    selectedTemplate?.docNumberStyle?.textSize =   "150%"
                    selectedTemplate?.companyDetailStyle?.textSize = "180%"
                    selectedTemplate?.customersDetailStyle?.textSize = "150%"
                }

                3 -> {
                    selectedTemplate?.footerStyle?.textSize    = "120%"
                    selectedTemplate?.docNumberStyle?.textSize =   "170%"
                    selectedTemplate?.companyDetailStyle?.textSize = "200%"
                    selectedTemplate?.customersDetailStyle?.textSize = "170%"
                }
            }
            // A column count of zero or less leaves the template's own column settings as they
            // are.
            if (columnCount>0){
                selectedTemplate?.customersDetailStyle?.columnCount = columnCount
                selectedTemplate?.customersDetailStyle?.applyColumnCount = true

                selectedTemplate?.companyDetailStyle?.columnCount = columnCount
            }
            // Border style 2 draws 1px cell borders with smaller list text, and style 1 removes
            // the borders with larger text. Any other value leaves the table as it was.
            if (borderStyle == 2) {
                selectedTemplate?.itemTable?.cellBorder = "1px solid #ccc"
                for (i in 1..8)
                {
                    when (i){
                        1 -> selectedTemplate?.listHeaderStyle?.textSize = "80%"
                        2 -> selectedTemplate?.listItemStyle1?.textSize = "75%"
                        3 -> selectedTemplate?.listItemStyle2?.textSize = "75%"
                        4 -> selectedTemplate?.totalNumberStyle?.textSize = "75%"
                        5 -> selectedTemplate?.totalTextStyle?.textSize = "75%"
                        6 -> selectedTemplate?.totalTitleStyle?.textSize = "75%"
                        7 -> selectedTemplate?.totalAmountStyle?.textSize = "80%"
                        8 -> selectedTemplate?.termsStyle?.textSize = "75%"
                    }
                }
            }else if (borderStyle == 1) {
                selectedTemplate?.itemTable?.cellBorder = "0px solid #ccc"

                for (i in 1..8)
                {
                    when (i){
                        1 -> selectedTemplate?.listHeaderStyle?.textSize = "120%"
                        2 -> selectedTemplate?.listItemStyle1?.textSize = "100%"
                        3 -> selectedTemplate?.listItemStyle2?.textSize = "100%"
                        4 -> selectedTemplate?.totalNumberStyle?.textSize = "100%"
                        5 -> selectedTemplate?.totalTextStyle?.textSize = "100%"
                        6 -> selectedTemplate?.totalTitleStyle?.textSize = "100%"
                        7 -> selectedTemplate?.totalAmountStyle?.textSize = "120%"
                        8 -> selectedTemplate?.termsStyle?.textSize = "100%"
                    }
                }
            }
            // The footer cell and footer text take the footer size that was just set, so all three
            // stay in step.
            selectedTemplate?.footerStyle?.textSize?.let { selectedTemplate?.footerTableCell?.textSize = it }
            selectedTemplate?.footerStyle?.textSize?.let { selectedTemplate?.footerTextStyle?.textSize = it }
        }
        // One width value, bottomMargin2 (set through setBorderWidth), is used for all four sides
        // of the combined header border.
        selectedTemplate?.combinedHeader?.border?.top?.width   = bottomMargin2.toString()
        selectedTemplate?.combinedHeader?.border?.bottom?.width   = bottomMargin2.toString()
        selectedTemplate?.combinedHeader?.border?.right?.width   = bottomMargin2.toString()
        selectedTemplate?.combinedHeader?.border?.left?.width   = bottomMargin2.toString()
    }
    private fun updatePreview(index: Int, isTemplateChanged: Boolean = false) {
        // An out-of-range index, including -1 from a failed indexOfFirst, is ignored and the
        // current preview stays.
        if (index < 0 || index >= getTemplateList().size) return

        val template = getTemplateList()[index]
        selectedTemplate = template
        loadPreview()
    }
    private fun updateMarginText() {
        val margin = resources.getString(com.evdedor.miandroid.R.string.margin)

        // A margin of 0 or -1 is shown as "0". The other values are substituted into the "%@"
        // placeholder of the margin string, so 12 gives that string with 12 in it.
        val marginValue1 = if (formatTopMargin()) "0" else topMargin.toString()
        val marginValue2 = if (formatBottomMargin()) "0" else bottomMargin.toString()
        val marginValue3 = if (formatLeftMargin()) "0" else leftMargin.toString()
        val marginValue4 = if (formatRightMargin()) "0" else rightMargin.toString()

        val margin1 = margin.replace("%@", marginValue1, true)
        val margin2 = margin.replace("%@", marginValue2, true)
        val margin3 = margin.replace("%@", marginValue3, true)
        val margin4 = margin.replace("%@", marginValue4, true)

        getBinding().tvTopMargin.text = margin1
        getBinding().tvBottomMargin.text = margin2
        getBinding().tvLeftMargin.text = margin3
        getBinding().tvRightMargin.text = margin4

        val isCustom = checkCustomMargin()
        if (isCustom) {
            getBinding().ivMarginAction.setImageResource(com.evdedor.miandroid.R.drawable.ic_close_border2)
            getBinding().layoutTopMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutBottomMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutLeftMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutRightMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            // Once a custom margin is set, the name becomes "Custom" only if it already was
            // Custom. Any other name, such as the lowercase "custom" set after cropping, falls
            // back to "DefaultTemplate".
            templateName = if(templateName.equals("Custom",true)) "Custom" else "DefaultTemplate"
        }else{
            getBinding().ivMarginAction.setImageResource(com.evdedor.miandroid.R.drawable.ke_add_circle)
            getBinding().layoutTopMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutBottomMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutLeftMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutRightMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)

        }
    }
    /**
     * Returns true when the margin is unset, which is 0 or -1.
     */
    private fun formatTopMargin(): Boolean {
        if (topMargin == 0 || topMargin == -1){
            return true
        }
        return false
    }
    private fun formatBottomMargin(): Boolean {
        if (bottomMargin == 0 || bottomMargin == -1){
            return true
        }
        return false
    }

    private fun formatLeftMargin(): Boolean {
        if (leftMargin == 0 || leftMargin == -1){
            return true
        }
        return false
    }

    private fun formatRightMargin(): Boolean {
        if (rightMargin == 0 || rightMargin == -1){
            return true
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1234) {
                if (data != null) {
                    // The picker returns a "font" flag. When it is true, the value is a font name;
                    // otherwise it is a font size. The "languageValue" extra is the localised
                    // label shown in the view.
                    if (data.getBooleanExtra("font", false)) {
                        fontName = data.getStringExtra("value")!!
                        getBinding().tvFontName.text = data.getStringExtra("languageValue")
                    } else {
                        fontSizeName = data.getStringExtra("value")!!
                        getBinding().tvFontSize.text = data.getStringExtra("languageValue")
                    }
                }
                loadPreview()
            } else if (requestCode == 123) {

                if (data != null) {
                    // The colour target is identified by comparing the returned action bar title
                    // with the localised title strings, so both screens must read the same
                    // preference keys.
                    if (data.getStringExtra("actionBar")==getPreferences().getString("FontColorKey", "Text Color")) {
                        textColor = data.getStringExtra("color")!!
                        applyColorToView(AllFunction.getColorFromString(textColor,
                            ","
                        ), getBinding().tvTextColor as TextView)
                    } else if (data.getStringExtra("actionBar")==getPreferences().getString("LineColorKey", "Border Color")) {
                        lineColor = data.getStringExtra("color")!!
                        applyColorToView(AllFunction.getColorFromString(lineColor,
                            ","
                        ), getBinding().tvLineColor as TextView)
                    } else if (data.getStringExtra("actionBar")==getPreferences().getString("FillColorKey", "Fill Color")) {
                        fillColor = data.getStringExtra("color")!!
                        applyColorToView(AllFunction.getColorFromString(fillColor, ","), getBinding().tvFillColor as TextView)
                    } else if (data.getStringExtra("actionBar")==getPreferences().getString("FillTextColorKey", "Fill Text Color")){
                        fillTextColor = data.getStringExtra("color")!!
                        applyColorToView(
                            AllFunction.getColorFromString(fillTextColor,
                                ","
                            ), getBinding().tvFillTextColor as TextView)
                    }

                }
                loadPreview()

            }
            else if (requestCode == 456) {
                if (data != null) {
                    if (data.getStringExtra("value")=="remove"){
                        thumbnailBitmap = null
                        updatePreview(0)
                    }else if (data.getStringExtra("value")=="gallery"){
                        // Index 6 means gallery and 7 means camera. The permission result (request
                        // 9999) reads this index to decide which picker to open.
                        lastSelectedIndex = 6
                        requestPermissions(
                            arrayOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        )
                    } else if (data.getStringExtra("value")=="camera"){

                        // Any camera is checked first, and the front camera is checked as a second
                        // try. The alert appears only when neither is present.
                        var isCameraAvailable = requireActivity().getPackageManager()
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                        if (isCameraAvailable) {
                            lastSelectedIndex = 7
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            )
                        } else {
                            isCameraAvailable = requireActivity().getPackageManager()
                                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                            if (isCameraAvailable) {
                                lastSelectedIndex = 7
                                requestPermissions(
                                    arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                )
                            } else {
                                getAllFunction().showAlertDialog(
                                    requireActivity(), getPreferences().getString("AlertKey", "Alert"),
                                    "Camera Not Supported.", getPreferences().getString("OkeyKey", "OK"),
                                    "no", false, false, "no", { dialog, which ->
                                        cancelDialogOne(
                                            dialog,
                                            which
                                        )
                                    }, null, null, false
                                )
                            }
                        }
                    }
                }
            }
            else if (requestCode == 1001) {

                if (data != null) {
                    // Each margin extra must be present and a valid integer, because the !! and
                    // parseInt throw otherwise. The same values go to both the A4 and the US
                    // Letter margins.
                    val topMargin2 = data.getStringExtra("top_margin")
                    topMargin = Integer.parseInt(topMargin2!!)

                    val bottomMargin3 = data.getStringExtra("bottom_margin")
                    bottomMargin = Integer.parseInt(bottomMargin3!!)

                    val leftMargin2 = data.getStringExtra("left_margin")
                    leftMargin = Integer.parseInt(leftMargin2!!)

                    val rightMargin2 = data.getStringExtra("right_margin")
                    rightMargin = Integer.parseInt(rightMargin2!!)

                    selectedTemplate?.a4Margin?.top = topMargin
                    selectedTemplate?.a4Margin?.bottom = bottomMargin
                    selectedTemplate?.a4Margin?.left = leftMargin
                    selectedTemplate?.a4Margin?.right = rightMargin

                    selectedTemplate?.usLetterMargin?.top = topMargin
                    selectedTemplate?.usLetterMargin?.bottom = bottomMargin
                    selectedTemplate?.usLetterMargin?.left = leftMargin
                    selectedTemplate?.usLetterMargin?.right = rightMargin
                    updateMarginText()
                    loadPreview()
                }
            }
            else if(requestCode == storageRequestCode){
                // Collects the templates whose name matches the one returned. The reachability
                // check only runs when at least one matches.
                val tempList = ArrayList<TemplateItem>()
                templateItems.forEach {
                    if (it.templateName == data?.getStringExtra("selectedTemplate")) {
                        tempList.add(it)
                    }
                }
                if (tempList.isNotEmpty()) {
                    // Download the template again when its image URL is not reachable
                    UrlCheckTask(object : UrlCheckCallback {
                        override fun onResult(isReachable: Boolean) {
                            if(!isReachable){
                                if(isAdded && activity!=null && AllFunction.isNetworkAvailable(requireActivity())) {
                                    TemplateLoader(
                                        requireActivity(),
                                        true,
                                        tempList[0].templateId.toString(),
                                        object : TemplateLoader.TemplateFetchCallback {
                                            override fun onTemplateFetched(allTemplate: ArrayList<TemplateItem>) {
                                                if (data!=null) {
                                                    val list = getTemplateList()
                                                    val index = list.indexOfFirst {
                                                        it.templateName == data.getStringExtra("selectedTemplate")
                                                    }
                                                    if (index != -1) {
                                                        updatePreview(index)
                                                    }
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                                else{
                                if (data!=null) {
                                    val templateList = getTemplateList()
                                    val index = templateList.indexOfFirst {
                                        it.templateName == data.getStringExtra("selectedTemplate")
                                    }
                                    // When the URL is reachable, the preview is updated straight
                                    // away. A name that is not found gives -1, which updatePreview
                                    // ignores.
                                    updatePreview(index, true)
                                }
                            }

                        }
                    }).execute(tempList[0].templateImage)

                }
            }
            else if (requestCode == 9999){
                if (data != null) {
                    if (lastSelectedIndex == 6) {
                        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(photoPickerIntent, cameraRequestCode2)
                    } else {
                        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val mediaStorageDir = File(AllFunction.getImageStoragePath(requireContext()))
                        // The camera writes to a fixed temp.jpg through the FileProvider.
                        // imageFile keeps that path so the result branch can decode it.
                        val mediaFile = File(mediaStorageDir.path + File.separator + "temp" + ".jpg")
                        val photoURI = FileProvider.getUriForFile(requireContext(), "com.evdedor.miandroid.provider", mediaFile)
                        imageFile = mediaFile
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        cameraIntent.putExtra("return-data", true)
                        startActivityForResult(cameraIntent, cameraRequestCode)
                    }
                }
            }
            else if (requestCode == cameraRequestCode) {

                try {

                    val options = BitmapFactory.Options()
                    // imageFile must be set by the capture step; if it is null or the decode
                    // fails, the exception is caught and only printed.
                    val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath, options)

                    // The divisor of 1 keeps the original size, so the bitmap is copied at full
                    // resolution before rotation.
                    val resized = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width) / 1,
                        (bitmap.height) / 1,
                        true
                    )
                    // The crop screen reads its source bitmap from AppConstants.cropSourceBitmap
                    // rather than from the intent.
                    AppConstants.cropSourceBitmap = AllFunction.rotateImageIfRequired(imageFile, resized)
                    val intent = Intent(activity, CropImageActivity::class.java)
                    intent.putExtra("Shape", "Rectangle")
                    startActivityForResult(intent, 203)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            else if (requestCode == cameraRequestCode2) {
                if (data != null && data.data != null) {
                    val selectedImage = data.data
                    val bitmap: Bitmap?
                    val imagePath = UriPathResolver.getPath2(
                        requireActivity(),
                        selectedImage
                    )

                    if (imagePath != null) {
                        val f = File(imagePath)
                        // Gallery images over 5 MB are rejected before any decoding happens.
                        if (!(AllFunction.getFileSizeInMb(f.length()) <= 5.0f)) {
                            val message = getPreferences().getString("FileSizeAlert", "File size is larger than %@ MB")
                                ?.replace("%@", "5")
                            getAllFunction().showAlertDialog(
                                requireActivity(),
                                getPreferences().getString("AlertKey", "Alert"),
                                message, getPreferences().getString(
                                    "OkeyKey",
                                    "OK"
                                ), "no", false, false,
                                "no", { dialog, which -> cancelDialogTwo(dialog, which) }, null, null, false
                            )
                            return
                        }
                        bitmap = AllFunction.rotateImageIfRequired(f, AllFunction.decodeFileToBitmap(f))
                    } else {
                        // When no file path can be resolved, the bitmap is read straight from the
                        // content URI instead.
                        bitmap = AllFunction.getBitmapFromUri(selectedImage, requireActivity())
                    }

                    if (bitmap != null) {
                        AppConstants.cropSourceBitmap = bitmap
                        val intent = Intent(activity, CropImageActivity::class.java)
                        intent.putExtra("Shape", "Rectangle")
                        startActivityForResult(intent, 203)
                    } else {
                        getAllFunction().showAlertDialog(
                            requireActivity(),
                            getPreferences().getString("AlertKey", "Alert"),
                            "Please check your image",
                            getPreferences().getString("OkeyKey", "OK"),
                            "no", false, false, "no", { dialog, which -> cancelDialogThree(dialog, which) },
                            null, null, false
                        )
                    }

                } else {
                    getAllFunction().showAlertDialog(
                        requireActivity(),
                        getPreferences().getString("AlertKey", "Alert"),
                        "Please try again", getPreferences().getString(
                            "OkeyKey",
                            "OK"
                        ), "no", false, false, "no", { dialog, which -> cancelDialogFour(dialog, which) }, null,
                        null, false
                    )
                }
            }
            else if (requestCode == 203) {
                val resultImage = CropImageHelper.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image is recompressed first, so the 5 MB limit below is checked
                    // against the compressed file rather than the raw crop.
                    var imageFilepath = ImageCompressor.compressImage(requireContext(), resultImage.uri!!.path)
                    imageFile = File(imageFilepath)
                    var fileSizeInMB = AllFunction.getFileSizeInMb(imageFile!!.length())
                    // Only images of 5 MB or less are kept; a larger one shows an alert and leaves
                    // the current thumbnail and colours unchanged.
                    if(fileSizeInMB <= 5){
                        // A new custom image resets the four colours to the "r,g,b,a" strings that
                        // getColorFromString parses with a comma separator, and it marks the
                        // template as custom.
                        textColor = "0,0,0,1"
                        fillColor = "211,211,211,1"
                        lineColor = "0,0,0,1"
                        fillTextColor = "0,0,0,1"
                        templateName = "custom"
                        if (data != null) {
                            val extras = data.extras!!
                            val shape = extras.get("Shape")
                            if (shape.toString().equals(
                                    resources.getString(com.evdedor.miandroid.R.string.oval), true)) {
                                thumbnailBitmap = CropImageHelper.toOvalBitmap(AllFunction.decodeFileToBitmap(imageFile))
                               updateCustomControls()
                            }else{
                                thumbnailBitmap = AllFunction.decodeFileToBitmap(imageFile)
                                updateCustomControls()
                            }
                        }
                        else {
                            thumbnailBitmap = AllFunction.decodeFileToBitmap(imageFile)
                            updateCustomControls()
                        }
                        // The compressed file is deleted only after it has been decoded into
                        // thumbnailBitmap, so the bitmap no longer depends on it.
                        imageFile!!.delete()
                    } else {
                        getAllFunction().showAlertDialog(
                            requireActivity(), getPreferences().getString("AlertKey", "Alert"),
                            "Please select image less than 5 mb",
                            getPreferences().getString("OkeyKey", "OK"), "no", false, false,
                            "no", { dialog, which -> cancelDialogFive(dialog, which) }, null, null, false
                        )
                    }
                }
            }
        }
    }
    fun getColumnStyle() : Int {
        return columnCount
    }
    fun getPdfSettingsValue(): ArrayList<CompanyProfile>? {
        return pdfSettings
    }

}
