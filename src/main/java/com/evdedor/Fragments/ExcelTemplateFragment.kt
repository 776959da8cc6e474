/*
 * Drives a template customisation screen: fields hold the font, four colours, size levels, margins
 * and template name, the controls change them, and a preview bitmap is redrawn from them. onCreate
 * reads the style from the arguments, onCreateView makes the binding, and setupViews wires the
 * controls, loads the template list and starts the settings load. loadTemplateAt picks the
 * background bitmap. loadPreview copies the fields into selectedTemplate and hands them, with
 * settingsList, to a builder whose bitmap returns through showBitmap. loadExcelTemplates builds
 * the setting lists off the main thread, the adapters turn choices into Settings rows, and picker,
 * dialog, camera and crop results arrive in onActivityResult.
 */
package com.evdedor.Fragments

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.Models.TemplateStyle
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PreferenceItem
import com.evdedor.classes.ParcelableSettingsDetail
import adapters2.AppPdfExpandableAdapter
import adapters2.PdfSettingAdapter
import app.binding.FragmentPdfSettingsBinding
import app.template.TemplateModel
import app.billing.BackgroundTask
import app.billing.DialogHelper
import java.io.File
import app.contacts.StatementPdfBuilder
import java.net.URL
import java.net.URLConnection
import app.db.DocumentKind
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.evdedor.Activity.TemplateActivity
import com.evdedor.Settings.CompanyStartUpActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants
import app.permission.TemplateLoader
import app.template.ApiTemplateMargin
import java.util.Calendar
import java.util.Locale
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.PopupMenu
import com.bumptech.glide.Glide
import com.evdedor.Activity.ColorPicker
import com.evdedor.Activity.TemplateListActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.StyleSetting
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.InputStream
import com.evdedor.classes.SettingsLoader
import com.evdedor.classes.TableSettingsLoader
import app.db.LocalRepository
import app.db.SyncDataService
import org.json.JSONArray
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.billing.PdfDataBuilder
import app.payment.PaymentPdfGenerator
import com.evdedor.Invoice.InvoiceExporter
import com.evdedor.Models.AppSettingHeader
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import com.evdedor.CropImageClasses.CropImageActivity
import com.evdedor.CropImageClasses.CropImageHelper
import app.billing.ImageCompressor
import app.billing.UriPathResolver
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.evdedor.Utility.PreviewImage
import android.annotation.SuppressLint
import androidx.annotation.RequiresApi
import java.io.FileOutputStream

/**
 * Represents the Excel template preview and the whole customization process.
 *
 * The UI consists of:
 * 1. A preview panel of the selected template
 * 2. A settings panel
 * 3. An advanced panel
 */

@SuppressLint("NotifyDataSetChanged , SetTextI18n, SourceLockedOrientationActivity")
class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {
    lateinit var invoices: ArrayList<PreferenceItem>

    lateinit var estimates: ArrayList<PreferenceItem>

    lateinit var customers: ArrayList<ParcelableSettingsDetail>

    private var startMillis: Long = 0

    private var endMillis: Long = 0

    /**
     * The last bitmap a builder returned through showBitmap. It is null until the first preview is
     * drawn, and null again after a reset. The full-screen preview click returns early while it is
     * null.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Background image handed to every builder. loadTemplateAt clears it, then sets it from the
     * blank asset, the custom thumbnail, a template file or a Glide download (the last on its own
     * thread). loadPreview does nothing while it is still null.
     */
    private var logoBitmap: Bitmap? = null

    private var signatureBitmap: Bitmap? = null

    /**
     * Starts true, so the first loadPreview that has a background can run; after that it stops
     * renders from overlapping.
     */
    private var isReady = true

    /**
     * Holds the camera's target file (temp.jpg in the image storage folder) between the capture
     * request and its result. Later it holds the compressed crop output, which is deleted once
     * decoded.
     */
    private var imageFile: File? = null

    private var isImageChanged = false

    private var isSettingsChanged = false

    val selectedPosition: Int
        get() {
            return topMargin
        }

    private var selectedTab = 0

    /**
     * Template whose style objects loadPreview writes into before a render. It is set by
     * loadTemplateAt, updatePreview and setDialogHelper. While it is null, every ?. write in
     * loadPreview is skipped.
     */
    private var selectedTemplate: TemplateModel? = null

    private var pdfSettingAdapter: PdfSettingAdapter? = null

    private var expandableAdapter: AppPdfExpandableAdapter? = null

    private var _binding: FragmentPdfSettingsBinding? = null

    /**
     * Colours here and below are comma-separated text such as "0,0,0,1". An empty value lets the
     * display getters fall back to their defaults. textColor is read back through getLineColor.
     */
    private var textColor = ""

    /**
     * Canonical font name sent in TemplateStyle; the label shows its localized form. setupViews
     * replaces any font that AllFunction.isFontAvailable does not accept with Arial.
     */
    private var fontName = "Arial"

    private var fontSize = "Medium"

    private var headerColor = ""

    private var backgroundColor = ""

    private var borderColor = ""

    private var tableColor = ""

    private var headerStyle = 2

    private var footerStyle = 2

    private var tableStyle = 2

    /**
     * Title-size level from the "paperSize" argument, moved by sgTitleSize. loadPreview reads 2 as
     * bordered table cells with smaller list text and 1 as borderless cells with larger text.
     * Other values change neither.
     */
    private var borderStyle = 2

    private var logoPosition = 1

    private var titleAlignment = 1

    private var selectedTemplateId = ""

    /**
     * Margins default to 40 left and right, 30 top and 50 bottom. These are the values
     * checkCustomMargin treats as not custom and that a reset restores. updateMarginText shows 0
     * and -1 as "0".
     */
    private var leftMargin = 40

    private var rightMargin = 40

    private var topMargin = 30

    private var bottomMargin = 50

    // Request codes used by this screen
    private val logoRequestCode = 106

    private val signatureRequestCode = 107

    private val imageRequestCode = 108

    private var startDate = ""

    private var endDate = ""

    private var dateFilter = "all"

    /**
     * Selects how a template is loaded and labelled: "DefaultTemplate", "custom" (any case),
     * "CompanyTemplate", or the name of a listed template or template file. Through logoFileName
     * it also names the downloaded image file.
     */
    private var templateName = "DefaultTemplate"

    private var companyProfiles = arrayListOf<CompanyProfile>()

    private var keyValueList = arrayListOf<KeyValueData>()

    private var selectedKeyValues = arrayListOf<KeyValueData>()

    /**
     * Settings rows that record the user's choices and go to the builders with each preview. The
     * adapter callbacks keep one row per setting key and document type by removing a matching row
     * before adding the new one. A reset rebuilds the list from defaults.
     */
    @SuppressLint("NotifyDataSetChanged")
    private var settingsList: ArrayList<Settings> = arrayListOf()
        private set

    /**
     * buildTemplateStyles rebuilds this on every call, and it always holds exactly one
     * TemplateStyle.
     */
    private var templateStyles = arrayListOf<TemplateStyle>()

    /**
     * Template list shown to the user. Once applyTemplateStyles has run, index 0 is the default
     * entry it inserted. The indices that loadTemplateAt and updatePreview receive refer to this
     * list.
     */
    private var templateItems = arrayListOf<TemplateModel>()

    /**
     * Either 180 or 0. toggleExpand flips it and rotates the arrow icon to the new value.
     */
    private var arrowRotation = 180f

    /**
     * Created in setupViews. loadPreview shows it when a render starts, and showBitmap dismisses
     * it when the bitmap arrives.
     */
    private var loadingDialog: DialogHelper? = null

    /**
     * Lazy, so the binding is read only on first access, which must come after onCreateView has
     * assigned it.
     */
    private val checkApplyInvoice: AppCompatCheckBox by lazy { binding.checkApplyInvoice }

    /**
     * Checks whether a URL can be opened. doInBackground opens a connection wrapped by Firebase
     * performance instrumentation, opens and closes its input stream, and reports true. A
     * malformed URL, a null parameter or any failure to connect gives false. onActivityResult uses
     * the answer to decide whether a chosen template must be fetched again.
     */
    class UrlCheckTask(private val callback: UrlCheckCallback) :
        BackgroundTask<String, Void, Boolean>() {

        override fun doInBackground(vararg params: String?): Boolean {
            return try {
                val url = URL(params[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                // Opening the stream is enough to show the address answers. No content is read,
                // and the stream is closed at once.
                connection.getInputStream().close()
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A null result never reaches the callback; doInBackground itself only returns true or
            // false.
            result?.let {
                callback.onResult(it)
            }
        }
    }

    /**
     * Receives UrlCheckTask's answer from onPostExecute.
     */
    interface UrlCheckCallback {
        fun onResult(isReachable: Boolean)
    }

    /**
     * Finishes a render: stores the bitmap, hides the loading dialog and the spinner, shows the
     * bitmap when it is non-null, and allows the next render. Every builder callback in
     * loadPreview ends here.
     */
    private fun showBitmap(bitmap: Bitmap?) {

        // Posting to the main looper runs the view updates on the UI thread, whichever thread the
        // builder calls back on.
        Handler(Looper.getMainLooper()).post {

            // A builder can finish after the fragment has left its activity. Returning here avoids
            // touching the binding then, and in that case isReady stays false.
            if (activity == null || !isAdded) {
                return@post
            }

            // A null bitmap still overwrites previewBitmap, so a failed render disables the
            // full-screen preview click until the next success.
            previewBitmap = bitmap
 
            loadingDialog?.dismissDialog()
            binding.loadingProgress.visibility = View.GONE

            
            if (bitmap != null) {
                binding.previewImage?.setImageBitmap(bitmap)
            }
            // isReady is set after every render, so a failed render does not block later previews.
            isReady = true

        }
    }

    /**
     * Animates switching between the settings panel and the editor panels. With arrowRotation at
     * 0, a collapse call sets it to 180 and shows the editor panels after 300 ms. Otherwise the
     * call shows the settings panel alone, and a collapse also sets arrowRotation to 0. onClick
     * calls it with false from the style header, so each click alternates the two states.
     */
    private fun toggleExpand(isExpanded: Boolean) {
        val transition = AutoTransition().apply { duration = 250 }
        // beginDelayedTransition must come before the visibility changes, so that the 250 ms
        // AutoTransition animates them.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        if (isExpanded) {

            
            if (arrowRotation == 0f) {

              
                // The 300 ms delay lets the 250 ms transition finish before the editor panels
                // appear. The no-argument Handler uses the current thread's looper, which is the
                // main one when this runs from a click.
                @Suppress("DEPRECATION")
                Handler().postDelayed({

                    showEditorPanels()

                }, 300)


                
            } else {

                binding.settingsPanel.visibility = View.VISIBLE
                binding.previewPanel.visibility = View.GONE
                binding.advancedPanel.visibility = View.GONE
            }

        } else {

            if (arrowRotation == 0f) {

                arrowRotation = 180f

               
                @Suppress("DEPRECATION")
                Handler().postDelayed({

                    showEditorPanelsLater()

                }, 300)

                
            } else {

                arrowRotation = 0f
                binding.settingsPanel.visibility = View.VISIBLE
                binding.previewPanel.visibility = View.GONE
                binding.advancedPanel.visibility = View.GONE
            }
        }
        // Runs after the branches, so the arrow turns to the value just stored. The field starts
        // at 180, so the first call from the style header turns the arrow to 0.
        binding.arrowIcon.animate()
            .rotation(arrowRotation)
            .setDuration(250)
            .start()
    }

    /**
     * Assigned in onCreateView. getBinding and requireBinding throw IllegalStateException if it is
     * read earlier.
     */
    private lateinit var binding: FragmentPdfSettingsBinding

    /**
     * Comes from the "extra2" argument. When it is true, a document id is in searchText and no
     * reset is running, loadExcelTemplates ticks defaultOptionCheck.
     */
    private var extraFlag = false


    /**
     * Document ids from the "uniqueId" argument; empty when no document is shown. A non-empty
     * value is split into ids for the builders and routes loadPreview to the category's own
     * builder. It also shows the apply-to-module checkbox and hides the upload-background menu
     * item.
     */
    private var searchText = ""

    /**
     * Canonical size name ("Medium" by default) sent in TemplateStyle; the label shows its
     * localized form.
     */
    private var fontSizeName = "Medium"

    /**
     * Border colour text, read through getBackgroundColor. A loaded template's borderColor
     * replaces it.
     */
    private var lineColor = ""

    /**
     * Colour for text on filled areas, read through getTextColor. loadTemplateAt takes it from a
     * template's tag, or from the template's font colour when the tag is empty.
     */
    private var fillTextColor = ""

    /**
     * Scaling level, 1-based: the segment index plus one, default 2 from the "scallingType"
     * argument. loadPreview also writes it as the width of all four combined-header borders, and
     * the "Scalling" style setting shows it minus one.
     */
    private var itemSize = 2

    /**
     * Header-size level from 1 to 3, from the "horizontalAlignment" argument. For custom
     * backgrounds, loadPreview maps it to the text percentages of the footer, document number,
     * company details and customer details.
     */
    private var headerSize = 2

    /**
     * Level from the "verticalAlignment" argument, default 2. Both sgFooterSize and the "Vertical"
     * style option set it to their position plus one.
     */
    private var footerSize = 2

    /**
     * Comes from "fullPDFPage", where "" and "2" both become 1. setBoldStyle stores 0 or 1.
     * loadPreview treats 1 as centred text and 2 as a cleared direction, and turns 3 or 5 into 1.
     */
    private var alignment = 1

    /**
     * Comes from "outer_border", default 1. setItalicStyle stores 0 for the second segment and 1
     * for the first. loadPreview applies the count only when it is above 0.
     */
    private var columnCount = 1

    /**
     * Company key from the "companyPk" argument. When the start-up activity hosts the fragment,
     * its company id replaces this value. It goes to PdfDataBuilder and, through getFileName, into
     * each Settings row.
     */
    private var companyPk = ""

    private val REQUEST_CODE: Int = 0

    private val CAMERA_REQUEST: Int = 0

    /**
     * Image URL of the loaded template, or "" when it has none; an empty value makes
     * loadTemplateAt use the blank asset. getReportTitle returns it, and ImageDownloadTask
     * downloads from it.
     */
    private var imageUrl: String? = null

    /**
     * Caller tag from the "comingFrom" argument, "company" when absent. "companyStartUp" reads
     * companyData instead of the style arguments. Exactly "detail" applies detailSettings. For
     * category 9 the tag picks the label text.
     */
    private var comingFrom: String? = null

    /**
     * Document type key such as "invoice" or "all". getSettingsFor, getDocumentTypeIds and
     * getDocumentTypeId map it to numbers. loadExcelTemplates keeps only the JSON settings
     * available for it.
     */
    private var filterType: String? = null

    private var stateFlag = false

    /**
     * Looks the category up as a localized label in preferences, falling back to the English text
     * given. Categories 5, 6, 7, 12 and any unknown number give "", and a null from preferences
     * also becomes "" through the trailing elvis. For example, category 3 with no stored
     * PurchaseOderTitleKey gives "Purchase Order".
     */
    fun getTransactionTypeName(): String {
        val type = category
        return when (type) {
            1 -> getPreferences().getString("InvoiceKey", "Invoice")
            2 -> getPreferences().getString("HeaderEstimateKey", "Estimate")
            3 -> getPreferences().getString("PurchaseOderTitleKey", "Purchase Order")
            4 -> getPreferences().getString("CreditNoteLabelKey", "Credit Note")
            8 -> getPreferences().getString("RecieptKey", "Reciept")
            // Category 9: a comingFrom of "detail" in any letter case shows the estimate header
            // label. Another non-empty value shows the new-estimate title, and a null or empty
            // value shows the estimate title.
            9 -> {
                if (comingFrom?.isNotEmpty() == true) {
                    if (comingFrom!!.equals("Detail", ignoreCase = true)) {
                        getPreferences().getString("HeaderEstimateKey", "Estimate")
                    } else getPreferences().getString("NewEstimateTitleKey", "New Estimate")
                } else getPreferences().getString("EstimateTitleKey", "Estimate")
            }

            10 -> getPreferences().getString("POTitleKey", "PO")
            11 -> getPreferences().getString("CNTitleKey", "CN")
            13 -> getPreferences().getString("ProformaInvoiceKey", "Proforma Invoice")
            14 -> getPreferences().getString("SalesReceiptKey", "Sales Receipt")
            15 -> getPreferences().getString("InvoiceKey", "Invoice")
            16 -> getPreferences().getString("DeliveryChallanLabelKey", "Delivery Challan")
            17 -> getPreferences().getString("BillTitleKey", "Bill")
            18 -> getPreferences().getString("DebitNoteTitleKey", "Debit Note")
            19 -> getPreferences().getString("PaymentMadeTitleKey", "Payment Made")
            else -> ""
        } ?: ""
    }

    // Piece .6's getTransactionTypeName: the category's type key, as filterType holds it.
    fun getTransactionTypeKey(): String {
        // Categories 10 and 15 are not listed, so they give "all". getSettingsFor turns that into
        // 0, and getDocumentTypeIds into every type.
        return when (category) {
            1 -> "invoice"
            2 -> "estimate"
            3 -> "po"
            4 -> "credit"
            5 -> "product"
            6 -> "timelogs"
            7 -> "payment"
            8 -> "statement"
            9 -> "packing"
            11 -> "expense"
            12 -> "delivery"
            13 -> "proforma"
            14 -> "sales"
            16 -> "delivery_challan"
            17 -> "bill"
            18 -> "debit"
            19 -> "payment_made"
            else -> "all"
        }
    }

    // The four colour values under the names the swatches and the saved style pair them with
    // (piece .6): text colour as "line", border colour as "background", fill as "border".
    fun getTextColor(): String {
        // An empty field falls back to "0,0,0,1", the comma-separated form that
        // AllFunction.getColorFromString parses with ",".
        return fillTextColor.ifEmpty { "0,0,0,1" }
    }

    fun getLineColor(): String {
        return textColor.ifEmpty { "0,0,0,1" }
    }

    fun getBackgroundColor(): String {
        return lineColor.ifEmpty { "0,0,0,1" }
    }

    fun getBorderColor(): String {
        // An empty fill colour falls back to "211,211,211,1", the value the default template and a
        // reset use.
        return fillColor.ifEmpty { "211,211,211,1" }
    }

    /**
     * Prepares the screen once the binding exists, and the order matters. Preferences are set
     * first, because every label reads them. filterType is set before the title and the settings
     * load. Swatches and segment controls get their starting values before their listeners. The
     * template list then loads and selects a template, and the settings and preview loads start
     * last. The final performClick selects the Templates tab through the same onClick branch a tap
     * uses.
     */
    private fun setupViews() {
        // The name is checked in lower case. Any font that AllFunction.isFontAvailable rejects
        // falls back to Arial before its label is shown.
        if (!AllFunction.isFontAvailable(fontName.lowercase())) {
            fontName = "Arial"
        }

        // The "MI_Pref" preferences must be installed before the label lookups below, all of which
        // read them.
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        setPreferences(prefs)

        // Created before any loadPreview can run, since loadPreview shows it.
        loadingDialog = DialogHelper()

        // tvFontName shows the localized font name while fontName keeps the canonical one.
        // buildTemplateStyles checks this label to recognise the all-languages Arial font.
        getBinding().tvFontName.text = getLocalizedFontName(fontName)
        getBinding().tvFontSize.text = getLocalizedSizeName(fontSizeName)

        getBinding().tvStyleTitle.text = getPreferences().getString("StyleKey", "Style")
        getBinding().tvTextColorTitle.text = getPreferences().getString("FontColorKey", "Text Color")
        getBinding().tvLineColorTitle.text = getPreferences().getString("LineColorKey", "Border Color")
        getBinding().tvFillColorTitle.text = getPreferences().getString("FillColorKey", "Fill Color")
        getBinding().tvFillTextColorTitle.text = getPreferences().getString("FillTextColorKey", "Fill text Color")
        getBinding().tvPaperTitle.text = getPreferences().getString("PaperKey", "Paper")
        getBinding().tvHorizontalTitle.text = getPreferences().getString("HorizontalKey", "Horizontal")
        getBinding().tvVerticalTitle.text = getPreferences().getString("VerticalKey", "Vertical")
        // Button texts come from preferences with English fallbacks. btnAlignMiddle reuses
        // CenterKey.
        getBinding().btnA4Paper.setText(getPreferences().getString("A4PaperKey", "A4 Paper"))
        getBinding().btnUsPaper.setText(getPreferences().getString("USPaperKey", "US Paper"))
        getBinding().btnScaleToFill.setText(getPreferences().getString("ScaleToFillKey", "Scale To Fill"))
        getBinding().btnAspectToFit.setText(getPreferences().getString("AspectToFitKey", "Aspect To Fit"))
        getBinding().btnAspectToFill.setText(getPreferences().getString("AspectToFillKey", "Aspect To Fill"))
        getBinding().btnAlignLeft.setText(getPreferences().getString("LeftKey", "Left"))
        getBinding().btnAlignCenter.setText(getPreferences().getString("CenterKey", "Center"))
        getBinding().btnAlignRight.setText(getPreferences().getString("RightKey", "Right"))
        getBinding().btnAlignTop.setText(getPreferences().getString("TopKey", "Top"))
        getBinding().btnAlignMiddle.setText(getPreferences().getString("CenterKey", "Center"))
        getBinding().btnAlignBottom.setText(getPreferences().getString("BottomKey", "Bottom"))
        getBinding().tvMarginTitle.text = getPreferences().getString("MarginTitleKey", "Margin")
        getBinding().tvFullPageTitle.text = getPreferences().getString("FulPagePDFKey", "Full Page")
        getBinding().tvOuterBorderTitle.text = getPreferences().getString("OuterBoarderTitleKey", "Outer Border")
        getBinding().tvReset?.text = getPreferences().getString("ResetKey", "Reset")
        getBinding().tvPreview?.text = getPreferences().getString("PreviewKey", "Preview")
        getBinding().btnYes?.setText(getPreferences().getString("YesKey", "Yes"))
        getBinding().btnNo?.setText(getPreferences().getString("NoKey", "No"))

        // Shows the margins that onCreate took from the arguments, with 0 and -1 written as 0.
        updateMarginText()

        // Assigns the lateinit pdfSettings, which getPdfSettingsValue and SaveSettingsTask read
        // later.
        loadTemplateList()

        // The four Templates-tab views share one onClick branch, and the four Styles-tab views
        // share another, so tapping any part of a tab has the same effect.
        getBinding().templatesTab.setOnClickListener(this)
        getBinding().stylesTab.setOnClickListener(this)
        getBinding().templatesTabLabel.setOnClickListener(this)
        getBinding().stylesTabIcon.setOnClickListener(this)
        getBinding().templatesTabIcon.setOnClickListener(this)
        getBinding().stylesTabLabel.setOnClickListener(this)
        getBinding().templatesTabContainer.setOnClickListener(this)
        getBinding().stylesTabContainer.setOnClickListener(this)
        // The safe call skips views that the current layout variant does not contain; for those
        // the binding holds null.
        for (row in listOf(getBinding().layoutTextColor, getBinding().layoutLineColor, getBinding().layoutFillColor,
                getBinding().layoutFillTextColor, getBinding().layoutFontName, getBinding().layoutFontSize,
                getBinding().layoutMargin, getBinding().layoutStyleHeader, getBinding().imgBrush, getBinding().linearTheme, getBinding().tvTheme,
                getBinding().imgReset, getBinding().linearReset, getBinding().imgPreview, getBinding().linearPreview))
            row?.setOnClickListener(this)

        // On a tablet (isCameraActive) the option buttons get listeners; on a phone the icon,
        // reset and preview views do.
        if (!isCameraActive()) {
            getBinding().ivFontIcon.setOnClickListener(this)
            getBinding().tvReset.setOnClickListener(this)
            getBinding().ivColorIcon.setOnClickListener(this)
            getBinding().ivReset.setOnClickListener(this)
            getBinding().ivPaperIcon.setOnClickListener(this)
            getBinding().tvPreview.setOnClickListener(this)
        } else {
            getBinding().btnShowOptions?.setOnClickListener(this)
            getBinding().btnOptions?.setOnClickListener(this)
            getBinding().btnNewTemplate?.setOnClickListener(this)
        }
        // Computed after the category is known: the type key that the settings and document-type
        // lookups compare ("invoice", "all" …); the activity title below shows the label.
        filterType = getTransactionTypeKey()

        // The host activity refreshes its title. The start-up activity also supplies companyPk,
        // replacing any value from the arguments.
        when (val currentActivity = activity) {
            is TemplateActivity -> {
                currentActivity.updateTitle()
            }
            is CompanyStartUpActivity -> {
                currentActivity.refreshPdfTitle()
                companyPk = currentActivity.getCompanyId()
            }
        }

        // The blank template asset is the first preview shown, before any template image loads.
        val inputStream = context?.assets?.open("templates_blank/datatemplate_blank.png")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        getBinding().ivTemplatePreview.setImageBitmap(bitmap)

        // From API 29 on, force dark is turned off for the colour swatches, so they keep the exact
        // chosen colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().tvTextColor.isForceDarkAllowed = false
            getBinding().tvLineColor.isForceDarkAllowed = false
            getBinding().tvFillColor.isForceDarkAllowed = false
            getBinding().tvFillTextColor.isForceDarkAllowed = false
        }

        // Each swatch is tinted with the same getter its picker opens with in onClick. For
        // example, tvTextColor and layoutTextColor both use getLineColor, which returns textColor.
        val textColor = AllFunction.getColorFromString(getLineColor(),",")
        applyColorToView(textColor,getBinding().tvTextColor)
        val headerTextColor = AllFunction.getColorFromString(getBackgroundColor(),",")
        applyColorToView(headerTextColor,getBinding().tvLineColor)
        val headerAndFooterColor = AllFunction.getColorFromString(getBorderColor(),",")
        applyColorToView(headerAndFooterColor,getBinding().tvFillColor)
        val itemTextColor = AllFunction.getColorFromString(getTextColor(),",")
        applyColorToView(itemTextColor,getBinding().tvFillTextColor)

        getBinding().ivFontIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        getBinding().ivColorIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        getBinding().ivPaperIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black), PorterDuff.Mode.SRC_ATOP)

        // Only with the default theme colour do the six segment controls get a light-grey border
        // of width 3 and a blue selected segment.
        if (getPreferences().getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            getBinding().sgTitleSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgTitleSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgItemSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgItemSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgHeaderSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgHeaderSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgFooterSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgFooterSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgBoldStyle.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgBoldStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgItalicStyle.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgItalicStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().sgTitleSize.isForceDarkAllowed = false
            getBinding().sgItemSize.isForceDarkAllowed = false
            getBinding().sgHeaderSize.isForceDarkAllowed = false
            getBinding().sgFooterSize.isForceDarkAllowed = false
            getBinding().sgBoldStyle.isForceDarkAllowed = false
            getBinding().sgItalicStyle.isForceDarkAllowed = false
            getBinding().ivTemplatePreview.isForceDarkAllowed = false
            getBinding().svTemplates.isForceDarkAllowed = false
            // In dark mode, the segment colours change to grey and black_75, and every segmented
            // button text turns white, selected or not.
            if (AllFunction.isDarkModeEnabled(requireActivity())) {
                getBinding().sgTitleSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgTitleSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgItemSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgItemSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgHeaderSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgHeaderSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgFooterSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgFooterSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgBoldStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgBoldStyle.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgItalicStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgItalicStyle.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().btnA4Paper.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnA4Paper.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnUsPaper.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnUsPaper.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnYes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnYes.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnNo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnNo.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnScaleToFill.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnScaleToFill.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFit.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFill.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFill.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignLeft.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignLeft.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignCenter.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignCenter.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignRight.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignRight.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignTop.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignTop.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignMiddle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignMiddle.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignBottom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignBottom.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }
        }

        // Without a document (searchText empty) the apply-to-module option is hidden. On a phone
        // the checkbox is gone; on a tablet the apply row is gone and the checkbox cannot be
        // clicked. With a document the checkbox shows, and on a tablet the row also shows and the
        // checkbox is clickable.
        if (searchText == "") {
            if (isCameraActive()) {
                getBinding().layoutApply?.visibility = View.GONE
                getBinding().viewApplyDivider?.visibility = View.GONE
                getBinding().layoutApply?.visibility = View.GONE
                getBinding().cbApplyToModule.isClickable = false
            } else {
                getBinding().cbApplyToModule.visibility = View.GONE
            }
        } else {
            getBinding().cbApplyToModule.visibility = View.VISIBLE
            if (isCameraActive()) {
                getBinding().layoutApply?.visibility = View.VISIBLE
                getBinding().cbApplyToModule.isClickable = true
            }
        }

        // Tablets show the apply-to-module label in tvApplyToModule and blank the checkbox's own
        // text; phones put the label on the checkbox. In both, "%@" in the stored text is replaced
        // with the document name, so the default "Apply to this %@ only" becomes "Apply to this
        // Invoice only".
        if (isCameraActive()) {
            getBinding().cbApplyToModule.text = ""
            when (category) {
                1 -> {
                    // When the user's self permission for this document kind equals
                    // DocumentKind.selfAccessLevel(), the box is ticked and locked. Credit notes
                    // (4) are compared with the invoice permission. Bills, debit notes and
                    // payments made (17, 18, 19) are compared with the bill permission.
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!
                    )
                }

                2 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                    )
                }

                3 -> {
                    if (AppConstants.userPermissions.selfPO == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "PurchaseOderTitleKey",
                            "Purchase Order"
                        )!!
                    )
                }

                4 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("CreditNoteLabelKey", "Credit Note")!!
                    )
                }

                // Statements (category 8) never show the checkbox.
                8 -> {
                    getBinding().cbApplyToModule.visibility = View.GONE
                }

                14 -> {
                    if (AppConstants.userPermissions.selfSales == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("SalesReceiptKey", "Sales Receipt")!!
                    )
                }

                13 -> {
                    if (AppConstants.userPermissions.selfProforma == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "ProformaInvoiceKey",
                            "Proforma Invoice"
                        )!!
                    )
                }
                16 -> {
                    if (AppConstants.userPermissions.selfDeliveryChallan == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("DCTitleKey", "Delivery Challan")!!
                    )
                }

                17 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("BillTitleKey", "Bill")!!
                    )
                }

                18 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "DebitNoteTitleKey",
                            "Debit Note"
                        )!!
                    )
                }

                19 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("PaymentMadeTitleKey", "Payment Made")!!
                    )
                }

            }
        } else {
            // The phone branch mirrors the tablet one but writes the label into the checkbox
            // itself. It also handles category 9, and uses the plural DCsTitleKey for delivery
            // challans.
            when (category) {
                1 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!
                    )
                }

                2 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                    )
                }

                3 -> {
                    if (AppConstants.userPermissions.selfPO == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "PurchaseOderTitleKey",
                            "Purchase Order"
                        )!!
                    )
                }

                4 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("CreditNoteLabelKey", "Credit Note")!!
                    )
                }

                // Category 9 sets a label only when comingFrom is exactly "estimate"; otherwise
                // the checkbox text is left unchanged.
                9 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    if (comingFrom == "estimate") {
                        getBinding().cbApplyToModule.text = getPreferences().getString(
                            "ApplyToThisModule",
                            "Apply to this %@ only"
                        )!!.replace(
                            "%@",
                            getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                        )
                    }
                }

                8 -> {
                    getBinding().cbApplyToModule.visibility = View.GONE
                }

                14 -> {
                    if (AppConstants.userPermissions.selfSales == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("SalesReceiptKey", "Sales Receipt")!!
                    )
                }

                13 -> {
                    if (AppConstants.userPermissions.selfProforma == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "ProformaInvoiceKey",
                            "Proforma Invoice"
                        )!!
                    )
                }
                16 -> {
                    if (AppConstants.userPermissions.selfDeliveryChallan == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("DCsTitleKey", "Delivery Challans")!!
                    )
                }

                17 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("BillTitleKey", "Bill")!!
                    )
                }

                18 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "DebitNoteTitleKey",
                            "Debit Note"
                        )!!
                    )
                }

                19 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("PaymentMadeTitleKey", "Payment Made")!!
                    )
                }

            }
        }

        // Tablet layout. In landscape the options row sits at the bottom and the list above
        // linearBottom. In portrait the options row sits below linearCustom with a 100 px top gap,
        // and the list's ABOVE rule is cleared. Both buttons get a 20 px left margin either way.
        if (isCameraActive() && isAdded) {
            val optionsParams =
                getBinding().layoutOptions?.layoutParams as RelativeLayout.LayoutParams
            val listParams =
                getBinding().layoutList?.layoutParams as RelativeLayout.LayoutParams
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            val optionsButtonParams =
                LinearLayout.LayoutParams(
                    -2,
                    -2
                )
            val newTemplateButtonParams =
                LinearLayout.LayoutParams(
                    -2,
                    -2
                )
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                optionsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                listParams.addRule(
                    RelativeLayout.ABOVE,
                    R.id.linearBottom
                )

                // An anchor of 0 clears the BELOW rule that portrait sets.
                optionsParams.addRule(RelativeLayout.BELOW, 0)
                optionsParams.setMargins(0, 0, 0, 0)

                optionsButtonParams.setMargins(20, 0, 0, 0)
                newTemplateButtonParams.setMargins(20, 0, 0, 0)
            } else {
                listParams.addRule(RelativeLayout.ABOVE, 0)
                optionsParams.addRule(
                    RelativeLayout.BELOW,
                    R.id.linearCustom
                )
                optionsParams.setMargins(0, 100, 0, 0)
                optionsButtonParams.setMargins(20, 0, 0, 0)
                newTemplateButtonParams.setMargins(20, 0, 0, 0)
            }
            getBinding().layoutOptions?.layoutParams = optionsParams
            getBinding().btnOptions?.layoutParams = optionsButtonParams
            getBinding().btnNewTemplate?.layoutParams = newTemplateButtonParams
        }

        // Sizes the preview area for the device type and orientation.
        adjustLayoutSize()

        // Online, TemplateLoader supplies the list. Offline, it is rebuilt from the template image
        // files kept in the template folder.
        if (AllFunction.isNetworkAvailable(requireActivity())) {

            TemplateLoader(
                requireActivity(),
                isFromSettings = true,
                template_id = "",
                response = object : TemplateLoader.TemplatesCallback {
                    override fun onTemplatesLoaded(templateLists: ArrayList<TemplateModel>) {
                        // The loader can answer after the fragment has gone; nothing is touched
                        // then.
                        if (activity != null && isAdded) {
                            // Records when the template list was last fetched, in milliseconds.
                            getPreferences().edit {
                                putLong("last_update_date", Calendar.getInstance().timeInMillis)
                            }
                            setTemplateItems(ArrayList())
                            setTemplateItems(templateLists)
                            getPreferences().edit {
                                // The JSON is cached before applyTemplateStyles inserts the
                                // default entry into this same list, so the cached list does not
                                // contain it.
                                putString("TEMPLATE_ARRAYLIST", Gson().toJson(templateLists).toString())
                            }
                            applyTemplateStyles(templateLists)
                        }
                    }
                }
            )
        } else {
            val folder = File(AllFunction.getTemplateFolderPath(requireActivity()))
            val templateList = ArrayList<TemplateModel>()
            if (folder.exists()) {
                // Files whose lower-cased name contains "preview" are left out of the list.
                folder.listFiles { _, name ->
                    (name.lowercase(Locale.ROOT).endsWith(".png") ||
                            name.lowercase(Locale.ROOT).endsWith("")) &&
                            !name.lowercase(Locale.ROOT).contains("preview")
                }?.let { pngFiles ->
                    if (pngFiles.isNotEmpty()) {
                        // Each offline template takes the current margins and colours, uses its
                        // file path as the preview image and its file name as the template name.
                        // loadTemplateAt's offline branch finds the file again by that name.
                        pngFiles.forEach { templateList.add(TemplateModel().apply {
                            // both paper sizes share the same margin instance
                            a4Margin = ApiTemplateMargin(leftMargin,rightMargin,topMargin,bottomMargin)
                            usLetterMargin = a4Margin
                            borderColor = this@ExcelTemplateFragment.getBackgroundColor()
                            fillColor = this@ExcelTemplateFragment.getBorderColor()
                            fontColor = this@ExcelTemplateFragment.getLineColor()
                            highPreviewImage = it.absolutePath
                            templateName = it.name
                            // With "0", ImageDownloadTask downloads only when the image file is
                            // missing.
                            isUpdated = "0"
                        }) }
                        // Two or more templates are ordered with TemplateNumberComparator.
                        if (templateList.size > 1) {
                            templateList.sortWith(TemplateNumberComparator())
                        }
                    }
                }
            }

            // The offline list replaces templateItems directly. As on the online path, it is
            // cached before applyTemplateStyles adds the default entry to it.
            templateItems = ArrayList()
            templateItems = templateList
            getPreferences().edit {
                putString("TEMPLATE_ARRAYLIST", Gson().toJson(templateList))
            }

            applyTemplateStyles(templateList)
        }

        // Segment positions are zero-based while the fields are 1-based, so borderStyle 2 selects
        // position 1. Each listener is attached after its starting position is set, so setting
        // that position cannot call the setter.
        getBinding().sgTitleSize.setPosition(borderStyle - 1, false)
        getBinding().sgTitleSize.setOnPositionChangedListener {
            setTitleSize(it)
        }

        getBinding().sgItemSize.setPosition(itemSize - 1, false)
        getBinding().sgItemSize.setOnPositionChangedListener {
            setItemSize(it)
        }

        getBinding().sgHeaderSize.setPosition(headerSize - 1, false)
        getBinding().sgHeaderSize.setOnPositionChangedListener {
            setHeaderSize(it)
        }

        getBinding().sgFooterSize.setPosition(footerSize - 1, false)
        getBinding().sgFooterSize.setOnPositionChangedListener {
            setFooterSize(it)
        }

        // alignment 1 selects the first segment and any other value the second, the reverse of
        // setBoldStyle.
        if (alignment == 1) {
            getBinding().sgBoldStyle.setPosition(0, false)
        } else {
            getBinding().sgBoldStyle.setPosition(1, false)
        }
        getBinding().sgBoldStyle.setOnPositionChangedListener {
            setBoldStyle(it)
        }

        // columnCount 1 selects the first segment and any other value the second, the reverse of
        // setItalicStyle.
        if (columnCount == 1) {
            getBinding().sgItalicStyle.setPosition(0, false)
        } else {
            getBinding().sgItalicStyle.setPosition(1, false)
        }
        getBinding().sgItalicStyle.setOnPositionChangedListener {
            setItalicStyle(it)
        }


        // settingsList starts empty. One load then runs with the flag false, and refreshPreview
        // starts a second load with the flag true, which also calls loadPreview when it ends.
        settingsList = ArrayList()
        LoadSettingsTask().execute(false)
        refreshPreview()

        // Selecting the Templates tab here applies its colours and visibility through onClick.
        getBinding().templatesTabContainer.performClick()
    }

    /**
     * Checks the lateinit binding, so an early call fails with a clear message.
     */
    private fun getBinding(): FragmentPdfSettingsBinding {
        if (!::binding.isInitialized) {
            throw IllegalStateException("Binding is not initialized yet.")
        }
        return binding
    }

    /**
     * Replaces the list reference; callers keep working on the same list they passed in.
     */
    fun setTemplateItems(items: ArrayList<TemplateModel>) {
        templateItems = items
    }

    /**
     * Tints a swatch. The view's background must be a LayerDrawable whose layer with id R.id.s is
     * a GradientDrawable; that layer's fill is set to the colour. mutate() gives this view its own
     * drawable state, so other views sharing the resource keep their colour. A background of
     * another type raises ClassCastException, and the view is left untouched.
     */
    private fun applyColorToView(value: Int, view: TextView) {
        try {
            val backgroundShape = view.background.mutate() as LayerDrawable
            val itemTextColorGradient =
                backgroundShape.findDrawableByLayerId(R.id.s) as GradientDrawable
            itemTextColorGradient.setColor(value)
        } catch (e: ClassCastException) {
            // background has no color layer to tint
        }
    }

    /**
     * Maps a canonical size or layout name to its localized label. Unknown names are returned
     * unchanged, e.g. "Tiny" stays "Tiny".
     */
    private fun getLocalizedSizeName(size: String): String {
        return when (size) {
            "Extra Large" -> getPreferences().getString("ExtraLargeKey", "Extra Large") ?: "Extra Large"
            "Large" -> getPreferences().getString("LargeKey", "Large") ?: "Large"
            "Medium" -> getPreferences().getString("MediumKey", "Medium") ?: "Medium"
            "Small" -> getPreferences().getString("SmallKey", "Small") ?: "Small"
            "Normal" -> getPreferences().getString("AlignCenterKey", "Normal") ?: "Normal"
            "Centered" -> getPreferences().getString("ColumnsCenterKey", "Centered") ?: "Centered"
            "Columns" -> getPreferences().getString("Columns", "Columns") ?: "Columns"
            else -> size
        }
    }

    /**
     * Maps a canonical font name to its localized label. Any unknown name shows Arial's label.
     */
    private fun getLocalizedFontName(originalFont: String): String {
        return when (originalFont) {
            "Arabic" -> preferences.getString("ArabicTitleKey", "Arabic")!!
            "Arial" -> preferences.getString("ArialFontKey", "Arial")!!
            "Arial - All languages" -> preferences.getString("ArialAllLanguageKey", "Arial - All languages")!!
            "Helvetica" -> preferences.getString("HelveticaFontKey", "Helvetica")!!
            "Japanese" -> preferences.getString("JapaneseTitleKey", "Japanese")!!
            "Khmer" -> preferences.getString("KhmerTitleKey", "Khmer")!!
            "Montserrat" -> preferences.getString("MontserratFontKey", "Montserrat")!!
            "OpenSans" -> preferences.getString("OpenSansFontKey", "OpenSans")!!
            "Poppins" -> preferences.getString("PoppinsFontKey", "Poppins")!!
            "Roboto" -> preferences.getString("RobotoFontKey", "Roboto")!!
            "Verdana" -> preferences.getString("VerdanaFontKey", "Verdana")!!
            "Nanum Gothic" -> getPreferences().getString("NanumGothicKey", "Nanum Gothic") ?: "Nanum Gothic"
            else -> preferences.getString("ArialFontKey", "Arial")!!
         }
    }

    /**
     * Two when blocks run for every click. The first compares the view with binding fields and the
     * second compares view ids, so layout-specific views can be handled in either.
     */
    override fun onClick(v: View?) {
        when (v) {
            // Every tab label is first greyed with the unfilled border, then the Templates label
            // is highlighted. The template list shows, the style list hides, and the US paper
            // button replaces the A4 one.
            getBinding().templatesTab, getBinding().templatesTabLabel, getBinding().templatesTabIcon, getBinding().templatesTabContainer -> {
                getBinding().stylesTab.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTab.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().templatesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().templatesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabIcon.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabIcon.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabContainer.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabContainer.setBackgroundResource(R.drawable.bg_border_unfilled)

                getBinding().svTemplates.visibility = View.VISIBLE
                getBinding().svStyles.visibility = View.GONE
                getBinding().btnUsPaper.visibility = View.VISIBLE
                getBinding().btnA4Paper.visibility = View.GONE
                // The list returns to its top each time the tab is selected.
                getBinding().svTemplates.fling(0)
                getBinding().svTemplates.fullScroll(ScrollView.FOCUS_UP)

                getBinding().templatesTabLabel.setTextColor(requireActivity().getColor(R.color.white))
                getBinding().templatesTabLabel.setBackgroundResource(R.drawable.bg_border)
            }

            // Tab colours are reset the same way, then the Styles label is highlighted. The style
            // list shows, and the A4 paper button replaces the US one.
            getBinding().stylesTab, getBinding().stylesTabLabel, getBinding().stylesTabIcon, getBinding().stylesTabContainer -> {
                getBinding().stylesTab.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTab.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().templatesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().templatesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabIcon.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabIcon.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabContainer.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabContainer.setBackgroundResource(R.drawable.bg_border_unfilled)

                getBinding().svTemplates.visibility = View.GONE
                getBinding().svStyles.visibility = View.VISIBLE
                getBinding().btnUsPaper.visibility = View.GONE
                getBinding().btnA4Paper.visibility = View.VISIBLE
                getBinding().svStyles.fling(0)
                getBinding().svStyles.fullScroll(ScrollView.FOCUS_UP)

                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.white))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border)
            }

            getBinding().btnNewTemplate -> {
                createNewTemplateDialog()
            }

            // refreshPreview(false) reloads and rebinds the setting lists without calling
            // loadPreview.
            getBinding().ivColorIcon, getBinding().ivFontIcon, getBinding().ivPaperIcon -> {
                refreshPreview(false)
            }

            getBinding().tvReset, getBinding().ivReset -> {
                resetTemplateDefaults()
            }

            // Online, the current template thumbnail is first shown in the preview area. In both
            // cases the settings reload with the flag false, so this click starts no new render.
            getBinding().tvPreview -> {
                if(AllFunction.isNetworkAvailable(requireActivity())) {
                    val model = getBinding().recyclerView.scrollX
                    if (model != null) {
                        refreshPreview(
                            false,
                            template = model,
                            drawable = (getBinding().ivTemplatePreview?.drawable as? BitmapDrawable)?.bitmap
                                ?.toDrawable(resources)
                        )
                    }
                } else {
                    refreshPreview(false)
                }
            }
            getBinding().btnShowOptions -> {
                getBinding().layoutOptions?.visibility = View.VISIBLE
            }
            getBinding().btnOptions -> {
                getBinding().layoutOptions?.visibility = View.VISIBLE
            }
        }
        when (v?.id) {
            R.id.imgReset, R.id.linearReset -> {
                // Reset is accepted at most once every three seconds. A tap accepted at 10,000 ms
                // blocks taps until 13,000 ms, and lastResetTime moves only when a reset is
                // accepted.
                if (SystemClock.elapsedRealtime() - lastResetTime < 3000) {
                    return
                }
                if (!isAdded || activity == null) return
                lastResetTime = SystemClock.elapsedRealtime()
                resetTemplateDefaults()
            }
            R.id.imgPreview, R.id.linearPreview -> {
                // Needs a drawn preview. AppConstants.staticPdfFile is pointed at
                // MI/PDF/static.pdf in the app directory and the shared Uri is cleared. The
                // preview screen opens only when a file exists at that path.
                if (previewBitmap == null) return

                AppConstants.staticPdfFile = File(
                    AllFunction.getAppDirectoryPath(requireContext()) + File.separator + "MI" +
                            File.separator + "PDF" + File.separator + "static.pdf"
                )
                AppConstants.staticPdfUri = null

                if (AppConstants.staticPdfFile.exists()) {
                    val previewIntent = Intent(requireActivity(), PreviewImage::class.java)
                    previewIntent.putExtra("title", getPreferences().getString("PreviewKey", "Preview"))
                    startActivity(previewIntent)
                }
            }
            // Each picker gets the current colour and a localized title. The title comes back as
            // the "actionBar" extra, and onActivityResult uses it to decide which colour changed.
            // Opening and result handling must therefore use the same preference key and fallback.
            R.id.layoutTextColor -> {
                openColorPicker(getLineColor() , getPreferences().getString("FontColorKey", "Text Color")!!)
            }
            R.id.layoutLineColor -> {
                openColorPicker(getBackgroundColor() , getPreferences().getString("LineColorKey", "Border Color")!!)
            }
            R.id.layoutFillColor -> {
                openColorPicker(getBorderColor() , getPreferences().getString("FillColorKey", "Fill Color")!!)
            }
            R.id.layoutFillTextColor -> {
                openColorPicker(getTextColor() , getPreferences().getString("FillTextColorKey", "Fill Text Color")!!)
            }
            // The same sheet chooses a font (true) or a size (false); its answer returns with
            // request code 1234.
            R.id.layoutFontName -> {
                showFloatingButtonDialog(true)
            }
            R.id.layoutFontSize -> {
                showFloatingButtonDialog(false)
            }
            // The style header (showStyleHeader in piece .8) opens and closes the style panel.
            R.id.layoutStyleHeader -> {
                toggleExpand(false)
            }
            // The margin dialog answers with request code 1001.
            R.id.layoutMargin -> {
                showMarginDialog()
            }

            // The brush icon, the theme row and the theme label all open the background menu.
            R.id.imgBrush,R.id.linearTheme, R.id.tvTheme -> {
                showBackgroundMenu()
            }
        }
    }

    /**
     * Fills the four margin labels from the "margin" string by replacing "%@" (ignoring case) with
     * each value; 0 and -1 both show as "0", so a topMargin of -1 reads as 0. Custom margins
     * switch the action icon to close and the boxes to grey. Default margins show the add icon and
     * theme-coloured boxes.
     */
    private fun updateMarginText() {
        val margin = resources.getString(com.evdedor.miandroid.R.string.margin)

        val topValue = if (formatTopMargin()) "0" else topMargin.toString()
        val bottomValue = if (formatBottomMargin()) "0" else bottomMargin.toString()
        val leftValue = if (formatLeftMargin()) "0" else leftMargin.toString()
        val rightValue = if (formatRightMargin()) "0" else rightMargin.toString()

        getBinding().tvTopMargin.text = margin.replace("%@", topValue, true)
        getBinding().tvBottomMargin.text = margin.replace("%@", bottomValue, true)
        getBinding().tvLeftMargin.text = margin.replace("%@", leftValue, true)
        getBinding().tvRightMargin.text = margin.replace("%@", rightValue, true)

        if (checkCustomMargin()) {
            getBinding().ivMarginAction.setImageResource(com.evdedor.miandroid.R.drawable.ic_close_border2)
            getBinding().layoutTopMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutBottomMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutLeftMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            getBinding().layoutRightMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_typefacelt_gray_corner)
            // Once a custom margin is set, a Custom name in any letter case is written as
            // "Custom". Any other template name is kept.
            templateName = if(templateName.equals("Custom",true)) "Custom" else templateName
        }else{
            getBinding().ivMarginAction.setImageResource(com.evdedor.miandroid.R.drawable.ke_add_circle)
            getBinding().layoutTopMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutBottomMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutLeftMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)
            getBinding().layoutRightMargin.setBackgroundResource(com.evdedor.miandroid.R.drawable.rounded_theme_color_corner)

        }
    }

    /**
     * True while a reset restores the fields; setTitleSize and setBoldStyle skip their preview
     * then.
     */
    private var isDownloading = false

    /**
     * Custom background image from the crop screen or the stored custom template. While it is set,
     * loadPreview applies the custom style fields, and a custom template loads through index -1.
     */
    private var thumbnailBitmap: Bitmap? = null

    private val storageRequestCode = 0

    /**
     * Fill colour text, read through getBorderColor. A loaded template's fillColor replaces it.
     */
    private var fillColor = ""

    /**
     * Time the last render started; loadPreview measures its three-second window from it.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Company profile list assigned by loadTemplateList. SaveSettingsTask loads it again when it
     * is empty.
     */
    private lateinit var pdfSettings: ArrayList<CompanyProfile>

    /**
     * Stores the starting colour under "last_selected_color" in preferences and passes the title
     * as "actionBar" before ColorPicker starts with request code 123.
     */
    private fun openColorPicker(lastColor: String, actionBar: String) {
        val gotoColorPicker = Intent(requireActivity(), ColorPicker::class.java)

        val editor = getPreferences().edit()
        editor.putString("last_selected_color", lastColor)
        editor.apply()

        gotoColorPicker.putExtra("actionBar", actionBar)
        startActivityForResult(gotoColorPicker, 123)
    }

    /**
     * The size setters turn a zero-based segment position into a 1-based level, so position 0
     * gives 1. These three only store the value; the next render uses it.
     */
    private fun setItemSize(which: Int) {
        itemSize = which + 1
    }

    private fun setHeaderSize(which: Int) {
        headerSize = which + 1
    }

    private fun setFooterSize(which: Int) {
        footerSize = which + 1
    }

    /**
     * The second segment (1) stores 0 and the first stores 1, and a preview follows unless a reset
     * is running. loadPreview's direction branches handle only 1 and 2, so 0 leaves the template's
     * direction unchanged.
     */
    private fun setBoldStyle(which: Int) {
        alignment = if (which == 1) 0 else 1
        if (!isDownloading) {
            loadPreview()
        }
    }

    /**
     * Stores the 1-based title level and redraws unless a reset is running.
     */
    private fun setTitleSize(which: Int) {
        borderStyle = which + 1
        if (isDownloading) return
        loadPreview()
    }

    /**
     * The second segment (1) stores 0 and the first stores 1. No preview is requested here.
     */
    private fun setItalicStyle(which: Int) {
        columnCount = if (which == 1) 0 else 1
    }

    /**
     * Each cancelDialog handler closes the alert whose button was pressed; every alert in
     * onActivityResult names one of them.
     */
    private fun cancelDialogOne(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogTwo(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogThree(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogFour(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogFive(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun clearImageCache() {
        Glide.get(requireActivity()).clearMemory()
    }

    /**
     * Offered only when no document is shown. The bottom sheet includes the remove option when a
     * custom thumbnail exists, and its choice returns with request code 456.
     */
    private fun openImageChooser() {
        if (searchText == "") {
            val bottomSheetDialog = ImageOptionsBottomSheet()
            val args = Bundle()
            args.putString("actionBarTitle", getPreferences().getString("ChooseImageKey", "Choose Image"))
            args.putBoolean("showRemovePhoto", thumbnailBitmap != null)
            args.putBoolean("showPreview", false)

            bottomSheetDialog.arguments = args
            bottomSheetDialog.setTargetFragment(this, 456)
            bottomSheetDialog.show(requireActivity().supportFragmentManager, "CustomTemplate")
        }
    }

    /**
     * Sends the current canonical font or size name as "value"; the result arrives with request
     * code 1234.
     */
    private fun showFloatingButtonDialog(isFont: Boolean) {
        val bottomSheetFragment = FontSizeSheetFragment()
        val bundle = Bundle().apply {
            putBoolean("font", isFont)
            putString("comingFrom", "template")
            putString("value", if (isFont) fontName else fontSizeName)
        }
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.setTargetFragment(this, 1234)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "FloatingButtonDialog")
    }

    /**
     * Passes the template name and the four margins. The dialog's answer returns with request code
     * 1001, as text that onActivityResult parses.
     */
    private fun showMarginDialog() {
        val dialog = MarginDialog()
        val args = Bundle()
        args.putString("selectedTemplate", templateName)
        args.putInt("left_margin", leftMargin)
        args.putInt("right_margin", rightMargin)
        args.putInt("top_margin", topMargin)
        args.putInt("bottom_margin", bottomMargin)
        dialog.arguments = args
        dialog.setTargetFragment(this, 1001)
        dialog.show(requireActivity().supportFragmentManager, "MarginButtonDialog")
    }

    /**
     * Finds settings in secondFilter with the same title as item but a different position. It then
     * takes the first filter whose dbKey contains that title and returns a copy of it carrying the
     * matched position, with background and clickAdapter set to 0. The result holds at most one
     * entry, and is empty when nothing in secondFilter matches.
     */
    private fun filterMatchingItems(
        item: ParcelableSettingsDetail,
        filters: ArrayList<StyleSetting>,
        secondFilter: ArrayList<ParcelableSettingsDetail>
    ): ArrayList<StyleSetting> {

        val result = ArrayList<StyleSetting>()
        val matchingSecondItems = ArrayList<ParcelableSettingsDetail>()

        // Find items with same title but different position
        secondFilter.forEach { secondItem ->
            if (secondItem.title == item.title && secondItem.position != item.position) {
                // For example, item "Notes" at position 1 matches a secondFilter entry "Notes" at
                // position 0; the same entry at position 1 would not match.
                matchingSecondItems.add(secondItem)
            }
        }

        // If we have matching second items, find their corresponding filters
        if (matchingSecondItems.isNotEmpty()) {
            val matchingFilters = ArrayList<StyleSetting>()

            filters.forEach { filter ->
                val dbKey = filter.dbKey ?: ""
                // This is a substring test, so a dbKey listing several keys such as "Notes,Terms"
                // contains "Notes".
                if (dbKey.contains(matchingSecondItems[0].title)) {
                    matchingFilters.add(filter)
                }
            }

            // Create result item
            result.add(
                StyleSetting(
                    gartaLin = matchingFilters[0].gartaLin,
                    available = matchingFilters[0].available,
                    switchable = matchingFilters[0].switchable,
                    dbKey = matchingFilters[0].dbKey,
                    preferenceKey = matchingFilters[0].preferenceKey,
                    name = matchingFilters[0].name,
                    defaultValue = matchingFilters[0].defaultValue,
                    spinnerArray = matchingFilters[0].spinnerArray,
                    header = matchingFilters[0].header,
                    pdfKey = matchingFilters[0].pdfKey,
                    background = 0,
                    clickAdapter = 0,
                    position = matchingSecondItems[0].position
                )
            )
        }

        return result
    }

    // Maps a localized section title back to its default name, or "" when none matches
    private fun getSectionName(title: String): String {
        // Each stored localized text is compared in order, and the first equal one wins. The title
        // must match the stored text exactly, letter case included.
        return when (title) {
            getPreferences().getString("SummaryTitleKey", "Summary") -> "Summary"
            getPreferences().getString("ItemLineKey", "Item Line") -> "Item Line"
            getPreferences().getString("NotesKey", "Notes") -> "Notes"
            getPreferences().getString("HeaderKey", "Header") -> "Header"
            getPreferences().getString("GeneralKey", "General") -> "General"
            getPreferences().getString("TermsAndConditionKey", "Terms & Conditions") -> "Terms & Conditions"
            getPreferences().getString("SignatureKey", "Signature") -> "Signature"
            getPreferences().getString("FooterKey", "Footer") -> "Footer"
            else -> ""
        }
    }

    // ==================== TEMPLATE MANAGEMENT ====================

    private fun loadTemplateList() {
        // Loads company details for the company id stored in preferences, using "1" when none is
        // stored.
        pdfSettings = CompanyDetailLoader().getCompanyDetails(
            activity,
            getPreferences().getString(AppConstants.COMPANY_ID_KEY, "1"),
            ""
        )
    }

    /**
     * Puts the default entry (black text and border, light-grey fill) at index 0, picks the
     * template named by templateName, and loads it. Default names give entry 0 the current
     * colours. Other non-custom names are looked up ignoring case and take the current non-empty
     * colours, or fall back to the default entry. Custom and company templates use the stored
     * custom thumbnail, or revert to the default when none is stored. updateCustomControls runs
     * last.
     */
    private fun applyTemplateStyles(templateItems: ArrayList<TemplateModel>) {
        // Both page formats share the same margins object
        val margins = ApiTemplateMargin(leftMargin, rightMargin, topMargin, bottomMargin)
        // The entry's tag carries the fill-text colour, which is where loadTemplateAt reads it.
        val defaultTemplate = TemplateModel().apply {
            a4Margin = margins
            borderColor = "0,0,0,1"
            fillColor = "211,211,211,1"
            fontColor = "0,0,0,1"
            tag = "0,0,0,1"
            templateName = "DefaultTemplate"
            usLetterMargin = margins
        }

        // The insert changes the caller's list in place. Both callers pass the list that
        // templateItems holds, so templateItems gains the default entry at index 0.
        templateItems.add(0, defaultTemplate)

        if (templateItems.size > 0) {
            var selectedItem = 0
            // Any name containing "default" in any case, or a blank name, counts as default;
            // "Default Template" and "  " both do.
            val isDefault = templateName.lowercase(Locale.getDefault()).contains("default", true) ||
                    templateName.lowercase(Locale.getDefault()).contains("default template", true) ||
                    templateName.lowercase(Locale.getDefault()).contains("defaulttemplate", true) ||
                    templateName.trim() == ""

            if (isDefault) {
                templateItems[0].fontColor = getLineColor()
                templateItems[0].borderColor = getBackgroundColor()
                templateItems[0].fillColor = getBorderColor()
                templateItems[0].tag = getTextColor()
            } else if (!templateName.contains("custom", true) && !templateName.contains("CompanyTemplate", true)) {
                // Names are compared in lower case under the default locale, so "Theme7" matches
                // "theme7".
                selectedItem = templateItems.indexOfFirst {
                    it.templateName.lowercase(Locale.getDefault()) == templateName.lowercase(Locale.getDefault())
                }
                // With no match, setDefaultTemplate finds the "DefaultTemplate" entry just
                // inserted at 0 and resets its colours. An unknown name such as "Theme99"
                // therefore ends on the default entry with default colours.
                if (selectedItem < 0) {
                    selectedItem = setDefaultTemplate(templateItems)
                } else {
                    // Non-empty current colours override the stored template's own, keeping the
                    // colours passed in the arguments.
                    if (textColor != "") templateItems[selectedItem].fontColor = textColor
                    if (lineColor != "") templateItems[selectedItem].borderColor = lineColor
                    if (fillColor != "") templateItems[selectedItem].fillColor = fillColor
                    if (fillTextColor != "") templateItems[selectedItem].tag = fillTextColor
                }
            }

            // Load appropriate template
            if (templateName.contains("custom", true) || templateName.contains("CompanyTemplate", true)) {
                // AllFunction.decodeTemplateThumbnail turns the stored custom template string into
                // the thumbnail. updateCustomControls below then loads it through
                // loadTemplateAt(-1).
                if (getPreferences().getString("ALL_CUSTOM_TEMPLATE", "") != "") {
                    thumbnailBitmap = AllFunction.decodeTemplateThumbnail(
                        getPreferences().getString("ALL_CUSTOM_TEMPLATE", "")
                    )
                } else {
                    // Without a stored custom template, the screen falls back to the default
                    // entry.
                    thumbnailBitmap = null
                    templateName = "DefaultTemplate"
                    loadTemplateAt(0)
                }
                AllFunction.colorStringToInt(getLineColor(), ",").let { applyColorToView(it, getBinding().tvTextColor) }
                AllFunction.colorStringToInt(getBackgroundColor(), ",").let { applyColorToView(it, getBinding().tvLineColor) }
                AllFunction.colorStringToInt(getBorderColor(), ",").let { applyColorToView(it, getBinding().tvFillColor) }
                AllFunction.colorStringToInt(getTextColor(), ",").let { applyColorToView(it, getBinding().tvFillTextColor) }
            } else if (templateName == "DefaultTemplate") {
                // Exactly "DefaultTemplate" loads entry 0 here. Other default names reach the else
                // branch with selectedItem 0, which loads the same entry.
                loadTemplateAt(0)
            } else {
                loadTemplateAt(selectedItem,false)
            }
        }
        // Enables the three size segments only for a custom or company template that has a
        // thumbnail.
        updateCustomControls()
    }

    /**
     * Returns the index of "DefaultTemplate", else of "default template", else 0. It resets that
     * entry to black text and border with a light-grey fill.
     */
    private fun setDefaultTemplate(templateItems: List<TemplateModel?>): Int {
        val defaultIndex = templateItems.indexOfFirst {
            it?.templateName == "DefaultTemplate"
        }.takeIf { it >= 0 } ?: templateItems.indexOfFirst {
            it?.templateName == "default template"
        }.takeIf { it >= 0 } ?: 0

        templateItems[defaultIndex]?.apply {
            tag = "0,0,0,1"
            fontColor = "0,0,0,1"
            borderColor = "0,0,0,1"
            fillColor = "211,211,211,1"
        }
        return defaultIndex
    }

    /**
     * Builds the single TemplateStyle every builder receives. The colour arguments follow the
     * getters: text (textColor), fill, border (lineColor), then fill text. Levels are passed as
     * text, and margins in top, bottom, left, right order.
     */
    private fun buildTemplateStyles(): ArrayList<TemplateStyle> {
        templateStyles = ArrayList()
        // The all-languages Arial font is recognised by its label, localized or English, and sent
        // as "arial_all_languages". Any other font is sent as fontName.
        val dFont = if (getBinding().tvFontName.text.trim() == getPreferences().getString("ArialAllLanguageKey", "Arial - All languages") ||
            getBinding().tvFontName.text == "Arial - All languages") "arial_all_languages" else fontName
        templateStyles.add(
            TemplateStyle(
                dFont, fontSizeName, getLineColor(), getBorderColor(), getBackgroundColor(),
                getTextColor(), borderStyle.toString(), itemSize.toString(),
                headerSize.toString(), footerSize.toString(), alignment.toString(),
                columnCount.toString(), templateName, topMargin, bottomMargin,
                leftMargin, rightMargin
            )
        )
        return templateStyles
    }

    // ==================== FILE OPERATIONS ====================

    private fun isPngFile(file: File, name: String?) = name!!.endsWith(".png")

    // ==================== UI OPERATIONS ====================

    private fun showEditorPanels() {
        // Called 300 ms after toggleExpand starts its transition. It hides the loading view and
        // shows both editor layouts.
        getBinding().loadingView.visibility = View.GONE
        getBinding().editorLayout.visibility = View.VISIBLE
        getBinding().styleLayout.visibility = View.VISIBLE
    }

    private fun showEditorPanelsLater() {
        getBinding().loadingView.visibility = View.GONE
        getBinding().editorLayout.visibility = View.VISIBLE
        getBinding().styleLayout.visibility = View.VISIBLE
    }

    /**
     * Opens the template list with a copy of templateItems, minus the first entry that has no
     * preview image. Removing from the copy leaves templateItems unchanged. The choice returns
     * with storageRequestCode, which is 0.
     */
    private fun openTemplateList() {
        val modifiedTemplateItems = ArrayList(templateItems)

        // Drop the first entry without a preview image
        val firstItemWithoutImageIndex = modifiedTemplateItems.indexOfFirst { it.highPreviewImage == null }
        if (firstItemWithoutImageIndex >= 0) {
            modifiedTemplateItems.removeAt(firstItemWithoutImageIndex)
        }

        val gotoTemplateList = Intent(requireActivity(), TemplateListActivity::class.java)

        gotoTemplateList.putExtra("selectedTemplate", templateName)
        gotoTemplateList.putExtra("apiTemplateList", modifiedTemplateItems)
        startActivityForResult(gotoTemplateList, storageRequestCode)
    }

    /**
     * With a document on the default template, the template list opens directly. Otherwise a popup
     * offers upload, themes and remove: upload is hidden when a document is shown, and remove is
     * hidden on the default template. The third item's title is coloured with themecolor1.
     */
    private fun showBackgroundMenu() {
        if (searchText != "" && templateName == "DefaultTemplate") {
            openTemplateList()
        } else {
            val popup = PopupMenu(activity, getBinding().ivPaintBrush)
            popup.menuInflater.inflate(R.menu.paint_brush_menu, popup.menu)
            popup.menu.apply {
                findItem(R.id.menu_upload_background).title =
                    getPreferences().getString("OwnBackgroundKey","Upload background")
                findItem(R.id.menu_select_themes).title =
                    getPreferences().getString("SelectFromThemesKey","Select from Themes")
                findItem(R.id.menu_remove_theme).title =
                    getPreferences().getString("RemoveThemeKey","Remove Theme")

                if (searchText != "") {
                    findItem(R.id.menu_upload_background).isVisible = false
                }
                if (templateName == "DefaultTemplate") {
                    findItem(R.id.menu_remove_theme).isVisible = false
                }

                val s = SpannableString(getItem(2).title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.themecolor1)), 0, s.length, 0)
                getItem(2).title = s
            }
            popup.show()
            popup.setOnMenuItemClickListener(::onBackgroundMenuItemClick)
        }
    }

    /**
     * Remove theme restores the default colours and margins, but not the font or sizes. It
     * repaints the swatches and margin labels and loads the default entry. Returning true marks
     * every click as handled.
     */
    private fun onBackgroundMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_upload_background -> openImageChooser()

            R.id.menu_select_themes -> openTemplateList()

            R.id.menu_remove_theme -> {
                textColor = "0,0,0,1"
                fillColor = "211,211,211,1"
                lineColor = "0,0,0,1"
                fillTextColor = "0,0,0,1"
                topMargin = 30
                bottomMargin = 50
                leftMargin = 40
                rightMargin = 40
                applyColorToView(AllFunction.colorStringToInt(getLineColor(), ","), getBinding().tvTextColor)
                applyColorToView(AllFunction.colorStringToInt(getBackgroundColor(), ","), getBinding().tvLineColor)
                applyColorToView(AllFunction.colorStringToInt(getBorderColor(), ","), getBinding().tvFillColor)
                applyColorToView(AllFunction.colorStringToInt(getTextColor(), ","), getBinding().tvFillTextColor)
                updateMarginText()
                loadTemplateAt(0)
            }
        }
        return true
    }

    // ==================== PERMISSION HANDLING ====================

    private fun requestPermissions(permissions: Array<String>) {
        // Permissions are requested through PermissionChecker. Its answer returns with request
        // code 9999, and lastSelectedIndex tells onActivityResult whether the gallery or the
        // camera asked.
        val intent = Intent(activity, PermissionChecker::class.java)
        intent.putExtra("requestPermission", permissions)
        startActivityForResult(intent, 9999)
    }

    private var settingsAdapter: PdfSettingAdapter? = null

    /**
     * Restores every style field to its default and rebuilds the settings. isDownloading stays
     * true while the fields change, so setTitleSize and setBoldStyle draw nothing if the segment
     * controls report the new positions. With skipDownload, which every call here uses,
     * SaveSettingsTask rebuilds settingsList from defaults; otherwise entry 0 is loaded.
     */
    private fun resetTemplateDefaults(skipDownload: Boolean = true) {
        isDownloading = true
        // The name is set before updateCustomControls, so that call disables the size segments
        // instead of reloading a custom template.
        templateName = "DefaultTemplate"
        previewBitmap = null
        settingsList = arrayListOf()
        updateCustomControls()
        fontName = "Arial"
        fontSizeName = "Medium"
        textColor = "0,0,0,1"
        fillColor = "211,211,211,1"
        lineColor = "0,0,0,1"
        fillTextColor = "0,0,0,1"
        topMargin = 30
        bottomMargin = 50
        leftMargin = 40
        rightMargin = 40

        requireBinding().tvFontName.text = getLocalizedFontName(fontName)
        requireBinding().tvFontSize.text = getLocalizedSizeName(fontSizeName)
        // Each swatch tint is queued on its view with post, so it runs after the work already
        // queued on the main thread.
        requireBinding().tvTextColor.post {
            applyColorToView(AllFunction.getColorFromString(textColor, ","), requireBinding().tvTextColor)
        }
        requireBinding().tvLineColor.post {
            applyColorToView(AllFunction.getColorFromString(lineColor, ","), requireBinding().tvLineColor)
        }
        requireBinding().tvFillColor.post {
            applyColorToView(AllFunction.getColorFromString(fillColor, ","), requireBinding().tvFillColor)
        }
        requireBinding().tvFillTextColor.post {
            applyColorToView(AllFunction.getColorFromString(fillTextColor, ","), requireBinding().tvFillTextColor)
        }
        borderStyle = 2
        itemSize = 2
        headerSize = 2
        footerSize = 2
        alignment = 1
        columnCount = 1
        requireBinding().alignmentLayout.visibility = View.VISIBLE
        requireBinding().columnLayout.visibility = View.VISIBLE
        requireBinding().sgTitleSize.setPosition(borderStyle - 1, false)
        requireBinding().sgItemSize.setPosition(itemSize - 1, false)
        requireBinding().sgHeaderSize.setPosition(headerSize - 1, false)
        requireBinding().sgFooterSize.setPosition(footerSize - 1, false)
        if (alignment == 1) requireBinding().sgBoldStyle.setPosition(0, false) else requireBinding().sgBoldStyle.setPosition(1, false)
        if (columnCount == 1) requireBinding().sgItalicStyle.setPosition(0, false) else requireBinding().sgItalicStyle.setPosition(1, false)
        updateMarginText()

        // Without a document, filterType returns to "all" before the reset reload; with one, it
        // keeps the document's type. This path starts no preview of its own.
        if (skipDownload) {
            isDownloading = false
            if (searchText == "") filterType = "all"
            SaveSettingsTask().execute()
        } else {
            loadTemplateAt(0)
        }
    }

    /**
     * Selects a template and its background, then calls loadPreview. -1 keeps the current custom
     * image and colours, and 0 picks the default entry. Any other index copies that entry's
     * colours, name and image URL, plus its margins when updateMargins is true. The background
     * then comes from the blank asset, the custom thumbnail, a Glide download on a separate
     * thread, or, offline, the template folder.
     */
    private fun loadTemplateAt(index: Int, updateMargins: Boolean = false) {
        var stream: InputStream? = null
        when (index) {
            -1 -> {
                imageUrl = ""
                templateName = "custom"
                applyColorToView(AllFunction.getColorFromString(getTextColorValue(), ","), requireBinding().tvTextColor)
                applyColorToView(AllFunction.getColorFromString(getLineColorValue(), ","), requireBinding().tvLineColor)
                applyColorToView(AllFunction.getColorFromString(getFillColorValue(), ","), requireBinding().tvFillColor)
                applyColorToView(AllFunction.getColorFromString(getFillTextColorValue(), ","), requireBinding().tvFillTextColor)
            }

            0 -> {
                // Index 0 is the default entry that applyTemplateStyles puts first.
                selectedTemplate = templateItems.getOrNull(0)
                templateName = "DefaultTemplate"
                thumbnailBitmap = null
                imageUrl = ""
            }

            else -> {
                val item = templateItems[index]
                selectedTemplate = item
                item?.let { t ->

                    textColor = t.fontColor
                    lineColor = t.borderColor
                    fillColor = t.fillColor

                    // With updateMargins, the template's A4 margins replace the current ones, and
                    // each missing value becomes 0. applyTemplateStyles passes false.
                    if (updateMargins) {
                        val margin = t.a4Margin
                        topMargin = margin?.top ?: 0
                        bottomMargin = margin?.bottom ?: 0
                        leftMargin = margin?.left ?: 0
                        rightMargin = margin?.right ?: 0
                    }

                    // The tag holds the fill-text colour. An empty tag falls back to the font
                    // colour, so tag "" with font colour "0,0,0,1" gives "0,0,0,1".
                    fillTextColor = if (!t.tag.isNullOrEmpty()) t.tag else t.fontColor
                    applyColorToView(AllFunction.getColorFromString(getTextColorValue(), ","), requireBinding().tvTextColor)
                    applyColorToView(AllFunction.getColorFromString(getLineColorValue(), ","), requireBinding().tvLineColor)
                    applyColorToView(AllFunction.getColorFromString(getFillColorValue(), ","), requireBinding().tvFillColor)
                    applyColorToView(AllFunction.getColorFromString(getFillTextColorValue(), ","), requireBinding().tvFillTextColor)

                    imageUrl = if (!t.templateImage.isNullOrEmpty()) t.templateImage else ""
                    templateName = t.templateName

                    // When online, a template with an image URL and an isUpdated value has its
                    // image stored through ImageDownloadTask, with isUpdated passed as the
                    // download flag.
                    if (imageUrl?.isNotEmpty() == true && t.isUpdated != null) {
                        if (AllFunction.isNetworkAvailable(requireContext())) {
                            ImageDownloadTask().execute(t.isUpdated)
                        }
                    }
                    updateMarginText()
                }
            }
        }

        // The style settings can be edited only for custom and company templates. The adapter is
        // null until setupSettingsList has run.
        settingsAdapter?.apply {
            setEditable(templateName.equals("custom", true) || templateName == "CompanyTemplate")
        }

        // A theme named "Template12.png" shows as the TemplateTitleKey text followed by " #12".
        requireBinding().tvTemplateName?.text = if (templateName == "DefaultTemplate") {
            preferences.getString("DefaultTitleKey", "Default")!!
        } else if (templateName.equals("custom", true)) {
            preferences.getString("FilterDateRange", "Custom")!!
        } else {
            preferences.getString("TemplateTitleKey", "Theme")!! + " #" + templateName
                .replace("Template", "")
                .replace(".png", "")
        }
        // Clearing the background first makes loadPreview wait for the new one instead of
        // rendering with the old.
        logoBitmap = null
        requireBinding().previewProgress.visibility = View.VISIBLE

        if (AllFunction.isNetworkAvailable(activity)) {
            when {
                templateName.equals("DefaultTemplate", true) -> {
                    stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                    logoBitmap = BitmapFactory.decodeStream(stream)
                    stream?.close()
                    loadPreview()
                }

                templateName.equals("custom", true) -> {
                    // thumbnailBitmap must be set for a custom template here; the !! throws when
                    // it is null.
                    logoBitmap = thumbnailBitmap!!
                    loadPreview()
                }

                imageUrl == "" -> {
                    stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                    logoBitmap = BitmapFactory.decodeStream(stream)
                    stream?.close()
                    loadPreview()
                }

                else -> {
                    if (activity != null && isAdded) {
                        // Glide's get() blocks until the image is ready, so the download runs on
                        // its own thread, and loadPreview is posted back to the main looper
                        // afterwards.
                        Thread {
                            try {
                                // Skipping both caches forces the latest image to be fetched, and
                                // the image loads at full size.
                                logoBitmap = Glide.with(requireActivity()).asBitmap()
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .load(imageUrl)
                                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get()
                            } catch (_: Exception) {
                                // Fall back to the blank template when the image cannot be loaded
                                val fallbackStream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                                // Any download failure leaves the blank template as the
                                // background.
                                logoBitmap = BitmapFactory.decodeStream(fallbackStream)
                                fallbackStream?.close()
                            }
                            Handler(Looper.getMainLooper()).post { loadPreview() }
                        }.start()
                    }
                }
            }

        } else {
            // Offline, the template is looked up as a file named after templateName in the
            // template folder, the name the offline list used. A missing file gives the blank
            // asset.
            val selectedFile = File(AllFunction.getTemplateFolderPath(requireActivity()) + templateName)
            if (selectedFile.exists()) {
                logoBitmap = BitmapFactory.decodeFile(selectedFile.absolutePath)
            } else {
                stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                logoBitmap = BitmapFactory.decodeStream(stream)
                stream?.close()
            }
            loadPreview()
        }
    }

    /**
     * Custom or company templates (any case) that have a thumbnail enable the three size segments
     * and reload through loadTemplateAt(-1), which also renames a company template to "custom".
     * Every other template disables the segments.
     */
    private fun updateCustomControls() {
        if((templateName.equals("custom", true) || templateName.equals("CompanyTemplate", true)) && (thumbnailBitmap != null)){
            requireBinding().sgItemSize.isEnabled = true
            requireBinding().sgHeaderSize.isEnabled = true
            requireBinding().sgFooterSize.isEnabled = true
            loadTemplateAt(-1)
        }else{
            requireBinding().sgItemSize.isEnabled = false
            requireBinding().sgHeaderSize.isEnabled = false
            requireBinding().sgFooterSize.isEnabled = false
        }
    }

    /**
     * Holds 6 when the gallery asked for permissions and 7 for the camera; the permission-result
     * branch reads it.
     */
    private var lastSelectedIndex = 0

    /**
     * Detail values from the "detailSettingList" argument. onCreate sets them only outside the
     * company start-up flow, and loadExcelTemplates reads them only when comingFrom is "detail".
     */
    private lateinit var detailSettings: ArrayList<KeyValueData>

    private val lazyBinding: Lazy<FragmentPdfSettingsBinding> = lazy {
        FragmentPdfSettingsBinding.bind(requireView())
    }

    /**
     * Builds the two setting lists the screen shows. It loads the table settings for the current
     * document types and keeps each JSON template object available for filterType and this app's
     * flavour. Each kept object takes its level from the database or its default, and header
     * "StyleKey" objects go to the style list, the rest to the PDF list. A reset then rebuilds
     * settingsList. Otherwise table rows and detail values fill positions and orders. settingsList
     * values apply last.
     */
    private fun loadExcelTemplates(isReset: Boolean = false) {
        if (activity != null && isAdded) {

            // Table settings are loaded for every id getDocumentTypeIds gives, with searchText as
            // the document filter.
            val loader = TableSettingsLoader()
            val tableSettings: ArrayList<ParcelableSettingsDetail> =
                loader.loadSettings(activity, getDocumentTypeIds(), 1, searchText)

            setItemSettings(tableSettings)

            // This runs on the task's worker thread, so the tick is posted to the main looper.
            if (searchText != "" && extraFlag && !isReset){

                Handler(Looper.getMainLooper()).post {
                    binding.defaultOptionCheck.isChecked = true
                }

            }


            try {
                // Parsing the template as a JSON array can throw. The outer catch then prints the
                // error, and the lists built so far are still handed over.
                val jsonExcel: String = AllFunction.getSettingsTemplate(1)

                val jsonArrayExcel = JSONArray(jsonExcel)
                // Each load starts with fresh lists.
                setStyleSettings(ArrayList())
                setSettingModelList(ArrayList())

                var i = 0
                val len = jsonArrayExcel.length()
                while (i < len) {
                    try {
                        val `object` = jsonArrayExcel.getJSONObject(i)
                        // Objects without isAvailable are skipped. Its value is a comma list of
                        // type keys such as "invoice,estimate".
                        if (`object`.has("isAvailable")) {
                            try {
                                val isAvailable = `object`.getString("isAvailable")

                                val availableList: ArrayList<String?> =
                                    ArrayList(listOf(*isAvailable.split(",".toRegex()).toTypedArray()))

                                var flavourList: ArrayList<String?>? = null
                                // Without a flavor field, flavourList stays null and the object is
                                // skipped below.
                                if (`object`.has("flavor")) {
                                    val flavor = `object`.getString("flavor")

                                    flavourList =
                                        ArrayList(listOf(*flavor.split(",".toRegex()).toTypedArray()))
                                }

                                // Flavour id of the running app
                                val approved_FlavourType: String?

                                if (requireActivity().packageName.equals(
                                        "com.evdedor.posandroid",
                                        ignoreCase = true
                                    )
                                ) {
                                    // Package names are compared ignoring case; any other package
                                    // counts as flavour "1".
                                    approved_FlavourType = "2"
                                } else if (requireActivity().packageName.equals(
                                        "com.evdedor.timetracker",
                                        ignoreCase = true
                                    )
                                ) {
                                    approved_FlavourType = "3"
                                } else {
                                    approved_FlavourType = "1"
                                }

                                // For example, isAvailable "all,invoice" with flavor "1,2" keeps
                                // the object when filterType is "all" in an app of flavour 1.
                                if (availableList.contains(filterType) && flavourList != null) {
                                    if (flavourList.contains(approved_FlavourType)) {
                                        val style = Gson().fromJson(
                                            `object`.toString(),
                                            StyleSetting::class.java
                                        )



                                        // A stored value for this key and document type replaces
                                        // the default level, and the repository's cache is cleared
                                        // after the read.
                                        val db = SyncDataService(activity).apply {
                                            ensureInitialized()

                                        }
                                        if (db.hasValue(getSettingsFor(), 1, style.getDbKey())) {
                                            style.setLevel(
                                                db.getIntSetting(
                                                    getSettingsFor(),
                                                    1,
                                                    style.getDbKey()
                                                )
                                            )
                                        } else {
                                            style.setLevel(style.getDefaultValue())
                                        }
                                        db.clearCache()

                                        if (style.getDbKey().equals(
                                                "Include_Outstanding",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val repository = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (repository.hasValue(
                                                    getSettingsFor(),
                                                    1,
                                                    "Include_Outstanding"
                                                )
                                            ) {
                                                style.setLevel(
                                                    repository.getIntSetting(
                                                        getSettingsFor(),
                                                        1,
                                                        "Include_Outstanding"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }

                                            repository.clearCache()


                                        }

                                        if (style.getDbKey().equals(
                                                "template_background",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val repository = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (repository.hasValue(
                                                    getSettingsFor(),
                                                    1,
                                                    "template_background"
                                                )
                                            ) {
                                                style.setLevel(
                                                    repository.getIntSetting(
                                                        getSettingsFor(),
                                                        1,
                                                        "template_background"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            repository.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "taxable_amount",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val repository = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (repository.hasValue(
                                                    getSettingsFor(),
                                                    1,
                                                    "taxable_amount"
                                                )
                                            ) {
                                                style.setLevel(
                                                    repository.getIntSetting(
                                                        getSettingsFor(),
                                                        1,
                                                        "taxable_amount"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            repository.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "Status_on_off",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val repository = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (repository.hasValue(
                                                    getSettingsFor(),
                                                    1,
                                                    "Status_on_off"
                                                )
                                            ) {
                                                style.setLevel(
                                                    repository.getIntSetting(
                                                        getSettingsFor(),
                                                        1,
                                                        "Status_on_off"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            repository.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "line_image",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val repository = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (repository.hasValue(
                                                    getSettingsFor(),
                                                    1,
                                                    "line_image"
                                                )
                                            ) {
                                                style.setLevel(
                                                    repository.getIntSetting(
                                                        getSettingsFor(),
                                                        1,
                                                        "line_image"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            repository.clearCache()

                                        }

                                        // An object without a Header field throws here, and the
                                        // inner catch skips it. Only header "StyleKey" objects
                                        // become style settings.
                                        if (`object`.getString("Header") != "StyleKey") {
                                            getPdfSettingModelArrayList().add(style)
                                        } else {

                                            // Style levels are zero-based copies of the 1-based
                                            // size fields. itemSize 2 gives Scalling level 1, and
                                            // headerSize feeds Horizontal and footerSize feeds
                                            // Vertical the same way. onSettingSelected adds the
                                            // one back.
                                            if (style.getDbKey() == "Scalling") {
                                                style.setLevel(itemSize - 1)
                                            }


                                            if (style.getDbKey() == "Horizontal") {
                                                style.setLevel(headerSize - 1)
                                            }


                                            if (style.getDbKey() == "Vertical") {
                                                style.setLevel(footerSize - 1)
                                            }


                                            getStyleSettingModels().add(style)

                                        }
                                    }
                                }
                            } catch (e4: Exception) {
                                // A malformed object is logged and skipped, and the loop moves on
                                // to the next one.
                                Log.e("ExceltipnFlavour", "FlavourExcetion")
                            }
                        }
                    } catch (e5: Exception) {
                        Log.e("ExceltipnFlavour", "FlavourExcetion")
                    }
                    i++
                }

                // Reset: every template object is read at its default level, availability not
                // checked. For each item setting, each style whose dbKey contains the item's title
                // and whose default level differs from the item's position yields a Settings row
                // with that default level, marked isComingFromReset.
                if (isReset){

                    settingsList = ArrayList()
                    val settingList: ArrayList<Settings> = ArrayList()
                    val styleList = ArrayList<StyleSetting>()

                    val loader = SettingsLoader()
                    val itemSettings: ArrayList<ParcelableSettingsDetail> = loader.loadSettings(activity, 1,searchText)
                    val tableSettings = ArrayList<ParcelableSettingsDetail>()

                    val size = jsonArrayExcel.length()
                    for (i in 0 until size) {

                        val `object` = jsonArrayExcel.getJSONObject(i)
                        val styleObject: StyleSetting = Gson().fromJson(
                            `object`.toString(),
                            StyleSetting::class.java
                        )
                        styleObject.setLevel(styleObject.getDefaultValue())
                        styleList.add(styleObject)

                    }

                    for (item in itemSettings) {
                        var matchingItems = ArrayList<StyleSetting>()
                        val newItem = item

                        if (tableSettings.size > 0) {
                            matchingItems = filterMatchingItems(newItem, styleList, tableSettings)
                        }

                        if (matchingItems.isEmpty()) {
                            matchingItems = ArrayList()

                            // For example, item "Notes" at position 1 and a style with dbKey
                            // "Notes,Terms" and default level 0 produce a row with level 0.
                            for (newInnerItem in styleList) {
                                val newDbKey = newInnerItem.getDbKey() ?: ""
                                if (newDbKey.contains(newItem.title)) {
                                    if (newInnerItem.getLevel() != newItem.position) {
                                        matchingItems.add(newInnerItem)
                                    }
                                }
                            }
                        }



                        // The first matching style supplies the PDF key and the level of the new
                        // row.
                        if (matchingItems.isNotEmpty()) {
                            val settingData = Settings(
                                preferences.getString("current_user_id", "")!!,
                                companyPk,
                                newItem.title,
                                matchingItems[0].getPdfKey() ?: "",
                                matchingItems[0].getLevel(),
                                newItem.sortOrder,
                                "",
                                1,
                                "",
                                newItem.note,
                                "",
                                "",
                                ""
                            )

                            settingData.isComingFromReset = true
                            settingsList.add(settingData)
                        }

                    }


                    for (item in tableSettings) {
                        val matchingItems = ArrayList<StyleSetting>()
                        for (newInnerItem in styleList) {
                            val newDbKey = newInnerItem.getDbKey() ?: ""
                            if (newDbKey.contains(item.title)) {
                                if (newInnerItem.getLevel() != item.position) matchingItems.add(
                                    newInnerItem
                                )
                            }
                        }

                        if (matchingItems.isNotEmpty()) {
                            val settingData = Settings(
                                preferences.getString("current_user_id", "")!!,
                                companyPk,
                                item.title,
                                matchingItems[0].getPdfKey() ?: "",
                                item.position,
                                item.sortOrder,
                                "",
                                1,
                                "",
                                item.note,
                                "",
                                "",
                                ""
                            )

                            settingData.isComingFromReset = true

                            settingsList.add(settingData)
                        }
                    }
                } else {
                    // Outside a reset, each PDF setting whose comma-separated dbKey lists a table
                    // row's title takes values from that row. For "all", the level follows the
                    // row's position, except for taxable_amount. Header and number keys get
                    // position 0 and order 10 when none of the listed keys has multiple
                    // signatures, and otherwise position 2 and the row's flags. Other keys take
                    // the row's count and flags. A specific type copies level, position and order
                    // directly.
                    var t = 0
                    val modelCount = getPdfSettingModelArrayList().size
                    while (t < modelCount) {

                        val repository: LocalRepository = SyncDataService(requireActivity()).apply {
                            ensureInitialized()
                        }

                        var j = 0
                        val detailCount = getParcelableSettingsDetailArrayList().size
                        while (j < detailCount) {

                            // Each PDF setting needs a dbKey. A null one throws, and the outer
                            // catch ends the load, handing over what was built so far.
                            val dbKeyInner = getPdfSettingModelArrayList()[t].getDbKey()!!

                            val keyArray =
                                ArrayList(listOf(*dbKeyInner.split(",".toRegex()).toTypedArray()))

                            if (keyArray.contains(getParcelableSettingsDetailArrayList()[j].title)) {

                                // For "all", taxable_amount keeps the level read earlier.
                                if (filterType == "all") {

                                    if (getParcelableSettingsDetailArrayList()[j].title != "taxable_amount") {

                                        getPdfSettingModelArrayList()[t].setLevel(
                                            getParcelableSettingsDetailArrayList()[j].position
                                        )
                                    }

                                    if (keyArray.contains("str_Invoice_Header")) {

                                        if (!repository.hasMultipleSignatures(
                                                "str_Invoice_Header"
                                            )
                                            && !repository.hasMultipleSignatures("str_Bill_Header")
                                            && !repository.hasMultipleSignatures("str_PaymentMade_Header")
                                            && !repository.hasMultipleSignatures("str_salesreceipt_Header")
                                            && !repository.hasMultipleSignatures("str_Proforma_Header")
                                            && !repository.hasMultipleSignatures("str_Estimate_Header")
                                            && !repository.hasMultipleSignatures("str_DC_Header")
                                            && !repository.hasMultipleSignatures("str_DebitNote")
                                            && !repository.hasMultipleSignatures("str_CreditNote_Header")
                                            && !repository.hasMultipleSignatures("str_Proforma_Header")
                                            && !repository.hasMultipleSignatures("str_PurchaseOrder_Header")
                                        ) {

                                            getPdfSettingModelArrayList()[t].setPosition(0)
                                            getPdfSettingModelArrayList()[t].setOrder(10)

                                        } else {
                                            getPdfSettingModelArrayList()[t].setPosition(2)
                                            getPdfSettingModelArrayList()[t].setOrder(
                                                getParcelableSettingsDetailArrayList()[j].flags
                                            )
                                        }

                                    } else if (keyArray.contains("Invoice_Number")) {

                                        if (!repository.hasMultipleSignatures("Invoice_Number")
                                            && !repository.hasMultipleSignatures("salesreceipt_number")
                                            && !repository.hasMultipleSignatures("Proforma_Number")
                                            && !repository.hasMultipleSignatures("Estimate_Number")
                                            && !repository.hasMultipleSignatures("delivery_challan_no")
                                            && !repository.hasMultipleSignatures("CreditNote_Number")
                                            && !repository.hasMultipleSignatures("PO_Number")
                                        ) {

                                            getPdfSettingModelArrayList()[t].setPosition(0)
                                            getPdfSettingModelArrayList()[t].setOrder(10)
                                        } else {
                                            getPdfSettingModelArrayList()[t].setPosition(2)
                                            getPdfSettingModelArrayList()[t].setOrder(
                                                getParcelableSettingsDetailArrayList()[j].flags
                                            )
                                        }

                                    } else {
                                        getPdfSettingModelArrayList()[t].setPosition(
                                            getParcelableSettingsDetailArrayList()[j].count
                                        )
                                        getPdfSettingModelArrayList()[t].setOrder(
                                            getParcelableSettingsDetailArrayList()[j].flags
                                        )

                                    }
                                } else {
                                    getPdfSettingModelArrayList()[t].setLevel(
                                        getParcelableSettingsDetailArrayList()[j].position
                                    )
                                    getPdfSettingModelArrayList()[t].setPosition(
                                        getParcelableSettingsDetailArrayList()[j].count
                                    )
                                    getPdfSettingModelArrayList()[t].setOrder(
                                        getParcelableSettingsDetailArrayList()[j].flags
                                    )
                                }

                            }

                            j++
                        }

                        repository.clearCache()

                        t++
                    }

                    // Detail values apply only when comingFrom is exactly "detail", detailSettings
                    // is non-empty and the settings are for invoices (1). The first entry whose
                    // key equals the dbKey sets the level, and a value that is not an integer
                    // throws to the outer catch.
                    if (comingFrom == "detail" && detailSettings.size > 0 && getSettingsFor() == 1) {

                        getPdfSettingModelArrayList().forEachIndexed { index, pdfModel ->

                            val data = detailSettings.filter {
                                it.key == pdfModel.getDbKey()
                            }

                            if (data.isNotEmpty()) {

                                getPdfSettingModelArrayList()[index]
                                    .setLevel(
                                        Integer.parseInt(
                                            data[0].value
                                        )
                                    )
                            }

                        }

                    }

                    // Each style setting takes its level, position and order from any table row
                    // whose title is one of its keys. A later matching row overwrites an earlier
                    // one.
                    var k = 0
                    val styleCount = getStyleSettingModels().size
                    while (k < styleCount) {

                        val repository: LocalRepository = SyncDataService(requireActivity()).apply {
                            ensureInitialized()

                        }

                        var l = 0
                        val detailCount = getParcelableSettingsDetailArrayList().size
                        while (l < detailCount) {

                            val dbKeyInner = getStyleSettingModels()[k].getDbKey()!!

                            val keyArray =
                                ArrayList(listOf(*dbKeyInner.split(",".toRegex()).toTypedArray()))


                            if (keyArray.contains(getParcelableSettingsDetailArrayList()[l].title)) {

                                getStyleSettingModels()[k].setLevel(
                                    getParcelableSettingsDetailArrayList()[l].position
                                )
                                getStyleSettingModels()[k].setPosition(
                                    getParcelableSettingsDetailArrayList()[l].count
                                )
                                getStyleSettingModels()[k].setOrder(
                                    getParcelableSettingsDetailArrayList()[l].flags
                                )

                            }
                            l++

                        }


                        repository.clearCache()

                        k++

                    }
                }

                // For setting level with preferences
                getPdfSettingModelArrayList().forEachIndexed { index, pdfModel ->

                    val resItemsPdf =
                        settingsList.filter {
                            (it.settings_for == getSettingsFor()) &&
                                    it.setting_key == pdfModel.getDbKey()
                        }


                    // Rows already in settingsList for the current type override the levels: a PDF
                    // setting uses the last matching row, and a style setting below uses the
                    // first. For example, two rows for one PDF key with values 0 and 2 leave level
                    // 2.
                    if (resItemsPdf.isNotEmpty()) {
                        getPdfSettingModelArrayList()[index].setLevel(
                            resItemsPdf[resItemsPdf.size - 1].user_value
                        )
                    }
                }

                getStyleSettingModels().forEachIndexed { index, styleModel ->

                    val resItemsPdf =
                        settingsList.filter {
                            (it.settings_for == getSettingsFor()) && it.setting_key ==
                                    styleModel.getDbKey()
                        }

                    if (resItemsPdf.isNotEmpty()) {
                        getStyleSettingModels()[index].setLevel(resItemsPdf[0].user_value)
                    }

                }

            } catch (e: Exception) {
                // Errors are only printed; the hand-over below still runs.
                e.printStackTrace()
            }
            // The finished lists replace the ones on screen in a single step. This is also the
            // first assignment of both lateinit fields.
            pdfSettingModelArrayList = loadingModels
            styleSettingModelArraylist = loadingStyles
        }
    }

    /**
     * Sizes the preview container from the screen size. Tablet landscape: width screenWidth/1.4 at
     * full height, and each side panel screenWidth/1.6625, so a width of 2560 gives 1828 and 1539.
     * Phone landscape: a square of screenHeight/1.5, so a height of 1080 gives 720 by 720. Phone
     * portrait: full screen height with wrapped width.
     */
    private fun adjustLayoutSize() {
        val screenSize = AllFunction.getScreenSize(
            requireActivity()
        )
        // getScreenSize returns the width first and the height second.
        val screenWidth = screenSize[0]
        val screenHeight = screenSize[1]
        if (this.isCameraActive()) {
            val contentLayoutParams = binding.contentLayout.layoutParams
            val tabletPanelParams = binding.tabletPanel?.layoutParams
            val tabletSidePanelParams = binding.tabletSidePanel?.layoutParams
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                contentLayoutParams.width = (screenWidth.toDouble() / 1.4).toInt()
                contentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (tabletPanelParams != null) {
                    tabletPanelParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                tabletPanelParams?.width = (screenWidth.toDouble() / 1.6625).toInt()
                tabletSidePanelParams?.width = (screenWidth.toDouble() / 1.6625).toInt()
            } else {
                // Example: a screen height of 1500 gives a content width of 1000, at most the screen's width (800 of a 1280 high screen, not 853).
                contentLayoutParams.width = minOf((screenHeight.toDouble() / 1.5).toInt(), screenWidth)
                contentLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabletPanelParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tabletSidePanelParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.contentLayout.layoutParams = contentLayoutParams
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val landscapeValue = (screenHeight.toDouble() / 1.5).toInt()
            binding.contentLayout.layoutParams.height = landscapeValue
            binding.contentLayout.layoutParams.width = landscapeValue
        } else {
            binding.contentLayout.layoutParams.height = screenHeight
            binding.contentLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Adapter for the PDF settings list, built in showSettingsHeaders.
     */
    private var invoiceSettings : AppPdfExpandableAdapter?= null

    /**
     * Company values from the "companyData" argument in the start-up flow. They are passed to
     * PdfDataBuilder and are null in every other flow.
     */
    private var companyData : ArrayList<KeyValueData>? = null

    val selectAllCheckBox: AppCompatCheckBox by lazy { binding.selectAll }

    fun setTemplateName( templateName : String){
        this.templateName = templateName
    }

    fun setSelectedSettingName( filterType : String ){
        this.filterType = filterType
    }

    fun setHeaderStyle( headerStyle : Int ){
        this.footerSize = headerStyle
    }

    fun getSelectedSettingName() : String?{
        return filterType
    }

    fun getTemplateList() : ArrayList<TemplateModel> {
        return this.templateItems
    }

    /**
     * Returns companyPk, which the adapter callbacks write into each Settings row.
     */
    fun getFileName() : String{
        return companyPk
    }

    fun getThumbnailBitmap(): Bitmap? = thumbnailBitmap

    fun getPageNumber() : Int{
        return bottomMargin
    }

    fun getPageCount() : Int{
        return leftMargin
    }

    fun getFontFamily() = fontName

    fun getFontWeight() = fontSizeName

    fun getAlignment() = alignment

    fun getPageOrientation() = headerSize

    /**
     * Applies the style fields to selectedTemplate, then starts one render. With a custom
     * thumbnail it writes colours, sizes, alignment, column count and border style into the
     * template's style objects; the combined-header border widths are written in every case. A
     * render starts only if three seconds have passed since the last one, the fragment is
     * attached, a background exists and no render is running. searchText and category choose the
     * builder, and every builder answers through showBitmap.
     */
    fun loadPreview() {
        var templateCode = 1
        if (selectedTemplate?.templateName.equals("Simple", true))
            templateCode = 1
        else if (selectedTemplate?.templateName.equals("Formal", true))
            templateCode = 2
        else if (selectedTemplate?.templateName.equals("Modern", true))
            templateCode = 3

        // Only a custom background has its style objects rewritten. Theme and default templates
        // keep theirs, apart from the header border widths.
        if (thumbnailBitmap != null){
            selectedTemplate?.customizeConfig?.textColor = textColor
            selectedTemplate?.customizeConfig?.fillColor = fillColor
            selectedTemplate?.customizeConfig?.fillTextColor = fillTextColor
            selectedTemplate?.customizeConfig?.lineColor = lineColor
            selectedTemplate?.customizeConfig?.borderStyle = borderStyle
            selectedTemplate?.customizeConfig?.headerSize = headerSize
            selectedTemplate?.customizeConfig?.columnCount = columnCount
            // Alignments 3 and 5 are not supported here. When AllFunction.hasCrmRole is false for
            // the value stored under CRMRoleCompanyKey, a toast says so; either way the alignment
            // becomes 1.
            if (alignment == 3 || alignment == 5) {
                if (!AllFunction.hasCrmRole(requireActivity(), getPreferences().getString("CRMRoleCompanyKey", "managerCRM")))
                    Toast.makeText(requireActivity(), getPreferences().getString("ExcelTemplateLeftRightAlignmentAlertKey", "Excel template only supports center alignment for companyName and value"), Toast.LENGTH_LONG).show()
                alignment = 1
            }
            // 1 centres the template, company and customer text, 2 clears the direction, and any
            // other value leaves it as it was.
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
            // Each header level raises all four sizes; company details, for example, are 150%,
            // 180% and 200% at levels 1, 2 and 3. Any other level changes nothing.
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
            // columnCount 0 (the second italic segment) leaves the column settings as they were.
            if (columnCount>0){
                selectedTemplate?.customersDetailStyle?.columnCount = columnCount
                selectedTemplate?.customersDetailStyle?.applyColumnCount = true

                selectedTemplate?.companyDetailStyle?.columnCount = columnCount
            }
            // borderStyle 2 gives 1px grey cell borders with list text at 75% to 80%. borderStyle
            // 1 gives 0px borders with 100% to 120%. The loop writes each of the eight styles
            // once.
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
            // Footer table cells and footer text follow the footer style's size when it has one,
            // e.g. 120% at header level 3.
            selectedTemplate?.footerStyle?.textSize?.let { selectedTemplate?.footerTableCell?.textSize = it }
            selectedTemplate?.footerStyle?.textSize?.let { selectedTemplate?.footerTextStyle?.textSize = it }
        }
        // One width value, itemSize (set through setBorderWidth), is used for all four sides
        // of the combined header border.
        selectedTemplate?.combinedHeader?.border?.top?.width   = itemSize.toString()
        selectedTemplate?.combinedHeader?.border?.bottom?.width   = itemSize.toString()
        selectedTemplate?.combinedHeader?.border?.right?.width   = itemSize.toString()
        selectedTemplate?.combinedHeader?.border?.left?.width   = itemSize.toString()

        // Previews are regenerated at most once every three seconds
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 3000) return
        // No render is started for a detached fragment.
        if (activity == null || !isAdded) return
        // isReady is cleared before the work starts, so a second call returns here until the
        // drawn bitmap sets the flag again.
        if (logoBitmap == null || !isReady) return
        isReady = false
        // The three-second window counts from this start, so a render at 5,000 ms blocks calls
        // until 8,000 ms. Calls inside the window return without drawing, but their style writes
        // above stay on selectedTemplate for the next render.
        lastRefreshTime = SystemClock.elapsedRealtime()
        // The preview scroll returns to the top before drawing.
        binding.nestedScrollView?.scrollTo(0,0)
        loadingDialog?.showDialog(requireActivity())
        binding.loadingProgress.visibility = View.VISIBLE
        // With a document (searchText its ids) the category's own builder draws it; with an empty
        // searchText every category falls through to PdfDataBuilder, as the else branch does.
        when (if (searchText != "") category else 0) {
            // Categories 1, 12 and 14 use the same InvoiceExporter arguments apart from the third
            // one, 0 or 1; 17 passes 3.
            1, 12 -> InvoiceExporter(
                requireActivity(),
                15,
                0, getSettingsFor(), buildTemplateStyles(),
                settingsList, logoBitmap, allFunction.splitStringToArrayList(searchText),
                InvoiceExporter.BitmapCallback { bitmap -> showBitmap(bitmap) })
            // Category 17 uses InvoiceExporter with 3 as the third argument.
            17 -> InvoiceExporter(
                requireActivity(),
                15,
                3, getSettingsFor(), buildTemplateStyles(),
                settingsList, logoBitmap, allFunction.splitStringToArrayList(searchText),
                InvoiceExporter.BitmapCallback { bitmap -> showBitmap(bitmap) })
            14 -> InvoiceExporter(
                requireActivity(),
                15,
                1, getSettingsFor(), buildTemplateStyles(),
                settingsList, logoBitmap, allFunction.splitStringToArrayList(searchText),
                InvoiceExporter.BitmapCallback { bitmap -> showBitmap(bitmap) })
            // Statements take the transaction, viewer and contact types and the date range from
            // the fragment arguments, with defaults 0, "All" and 0L. The file callbacks are empty,
            // so only the bitmap reaches the screen.
            8 -> StatementPdfBuilder(
                requireActivity(),
                arguments?.getInt("selectedTransaction") ?: 0,
                arguments?.getInt("selectedViewer") ?: 0,
                7,
                searchText,
                arguments?.getString("dateRangeFilter", "All").toString(),
                arguments?.getLong("fromLong") ?: 0L,
                arguments?.getLong("toLong") ?: 0L,
                arguments?.getInt("selectedContactType") ?: 0,
                object : DownloadPdfCallback {
                    override fun onDownloadComplete(file: File) {
                    }
                    override fun onDownloadError(message: String) {
                    }
                },
                object : StatementPdfBuilder.BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap) {
                        showBitmap(bitmap)
                    }
                },
                buildTemplateStyles()
            )
            // Categories 7 and 19 pass the category as text to PaymentPdfGenerator.
            7, 19 -> PaymentPdfGenerator(
                requireActivity(),
                allFunction.splitStringToArrayList(searchText), category.toString(), 7, logoBitmap,
                buildTemplateStyles(),
                PaymentPdfGenerator.BitmapCallback { bitmap -> showBitmap(bitmap) })
            else -> PdfDataBuilder(
                requireActivity(), companyPk, buildTemplateStyles(), companyData,
                selectedTemplate, settingsList, getSettingsFor(), logoBitmap!!,
                object : PdfDataBuilder.PdfCallback {
                    // Without a document, every category draws through PdfDataBuilder with
                    // companyData and selectedTemplate. Its logoBitmap!! relies on the guard
                    // above, which returned when the bitmap was null.
                    override fun onBitmapGenerated(bitmap: Bitmap?) {
                        showBitmap(bitmap)
                    }
                })
        }
    }

    /**
     * Groups the PDF settings by header, sorts the groups and binds them to recyclerSettings
     * through AppPdfExpandableAdapter. Each header is paired with the name getSectionName finds
     * for it. The listener turns each choice into a Settings row in settingsList and redraws 100
     * ms later.
     */
    fun showSettingsHeaders(settingModelList: ArrayList<StyleSetting>) {
        val settingsHeaderModel = ArrayList<AppSettingHeader>()
        val styleHeaders = ArrayList<String>()
        for( i in settingModelList.indices)
            // contains() is checked against the same value that is added, "" for a null header, so
            // each header is listed once.
            if (!styleHeaders.contains(settingModelList[i].header ?: "")) {
                styleHeaders.add(settingModelList[i].header ?: "")
            }

        // Sorting uses case-sensitive String order, so a "" group comes first; headers "Notes",
        // "Header", "Notes" give "Header", "Notes".
        styleHeaders.sort()

        for (i in styleHeaders.indices) {
            val header = styleHeaders[i]
            val section = getSectionName(styleHeaders[i])
            val setting = ArrayList<StyleSetting>()
            for (j in settingModelList) {
                // A null header is matched as "", so settings whose header is null are added to
                // the "" group.
                if ((j.header ?: "") == styleHeaders[i])
                    setting.add(j)
            }
            settingsHeaderModel.add(
                AppSettingHeader(header, section, setting)
            )
        }

        if (isAdded && activity != null) {
            invoiceSettings = AppPdfExpandableAdapter(
                requireActivity(), settingsHeaderModel, filterType ?: "", 1, getSettingsFor(), 1,
                object : AppPdfExpandableAdapter.SettingsListener {
                    // With a document type (settingsFor not 0), one key is chosen and its row for
                    // this type is replaced. The key is the type's header key when the keys
                    // include str_Invoice_Header, the type's number key when they include
                    // Invoice_Number, and otherwise a key picked by list length. With settingsFor
                    // 0, a row is written for each key and each listed transaction type.
                    override fun applySettings(
                        settingKeys: String?, value: String?, headerPosition: Int, settingsFor: Int,
                        settingType: Int, transactionTypes: String?, itemPosition: Int
                    ) {
                        // settingKeys must not be null; it is split on commas.
                        val keyList = ArrayList(listOf(*Regex(",").split(settingKeys!!, 0).toTypedArray()))
                        if (settingsFor != 0) {
                            var settingKey = "str_Invoice_Header"
                            if (keyList.contains("str_Invoice_Header")) {
                                // Invoices (1) keep "str_Invoice_Header". An unlisted type such as
                                // 9 gives "".
                                if (settingsFor != 1) {
                                    settingKey = when (settingsFor) {
                                        2 -> "str_Estimate_Header"
                                        3 -> "str_PurchaseOrder_Header"
                                        4 -> "str_CreditNote_Header"
                                        13 -> "str_Proforma_Header"
                                        14 -> "str_salesreceipt_Header"
                                        16 -> "str_DC_Header"
                                        17 -> "str_Bill_Header"
                                        18 -> "str_DebitNote"
                                        19 -> "str_PaymentMade_Header"
                                        else -> ""
                                    }
                                }
                            } else {
                                settingKey = "Invoice_Number"
                                if (!keyList.contains("Invoice_Number")) {
                                    // Without a number key, the last key up to the sixth one is used
                                    settingKey = when {
                                        // For example, keys "a,b,c" give "c", and a list of eight
                                        // keys gives the sixth.
                                        keyList.size > 5 -> keyList[5]
                                        keyList.size > 4 -> keyList[4]
                                        keyList.size > 3 -> keyList[3]
                                        keyList.size > 2 -> keyList[2]
                                        keyList.size > 1 -> keyList[1]
                                        else -> keyList[0]
                                    }
                                } else if (settingsFor != 1) {
                                    // Types without a number key here, such as 17, 18 or 19, give
                                    // "".
                                    settingKey = when (settingsFor) {
                                        2 -> "Estimate_Number"
                                        3 -> "PO_Number"
                                        4 -> "CreditNote_Number"
                                        13 -> "Proforma_Number"
                                        14 -> "salesreceipt_number"
                                        16 -> "delivery_challan_no"
                                        else -> ""
                                    }
                                }
                            }
                            // Removing the matching row before the add keeps one row per key and
                            // type.
                            val index = getSettingsList().indexOfFirst {
                                it.setting_key == settingKey && it.settings_for == settingsFor
                            }
                            if (index >= 0) {
                                getSettingsList().removeAt(index)
                            }
                            // The Signature_1_align choice also sets headerSize to its position
                            // plus one.
                            if (settingKey == "Signature_1_align") {
                                setHeaderSize(headerPosition)
                            }
                            val userId = getPreferences().getString("current_user_id", "")!!
                            val settings = Settings(
                                userId,
                                getFileName(),
                                settingKey,
                                value ?: "",
                                headerPosition,
                                settingsFor,
                                "",
                                settingType,
                                "",
                                "",
                                "",
                                "",
                                ""
                            )
                            getSettingsList().add(settings)
                        } else {
                            // transactionTypes must not be null here; the !! below throws
                            // otherwise.
                            val typeParts = if (transactionTypes != null) Regex(",").split(transactionTypes, 0) else null
                            val typeList = ArrayList(listOf(*typeParts!!.toTypedArray()))
                            // typeId carries over between types, so an unknown name repeats the
                            // previous type. "invoice,foo" writes the invoice row twice, the
                            // second replacing the first.
                            var typeId = 0
                            for (settingKey in keyList) {
                                for (type in typeList) {
                                    typeId = when (type) {
                                        "statement" -> 8
                                        "timelogs" -> 6
                                        "estimate" -> 2
                                        "delivery_challan" -> 16
                                        "credit" -> 4
                                        "expense" -> 11
                                        "proforma" -> 13
                                        "packing" -> 9
                                        "payment" -> 7
                                        "payment_made" -> 19
                                        "product" -> 5
                                        "po" -> 3
                                        "all" -> 0
                                        "bill" -> 17
                                        "debit" -> 18
                                        "sales" -> 14
                                        "delivery" -> 12
                                        "invoice" -> 1
                                        else -> typeId
                                    }
                                    val index = getSettingsList().indexOfFirst {
                                        it.setting_key == settingKey && it.settings_for == typeId
                                    }
                                    if (index >= 0) {
                                        getSettingsList().removeAt(index)
                                    }
                                    val userId = getPreferences().getString("current_user_id", "")!!
                                    val settings = Settings(
                                        userId,
                                        getFileName(),
                                        settingKey,
                                        value ?: "",
                                        headerPosition,
                                        typeId,
                                        "",
                                        settingType,
                                        "",
                                        "",
                                        "",
                                        "",
                                        ""
                                    )
                                    getSettingsList().add(settings)
                                }
                            }
                        }
                        // The 100 ms delay queues the redraw, but loadPreview's three-second
                        // window can still skip it.
                        Handler().postDelayed({
                            loadPreview()
                        }, 100)
                    }

                    override fun onApplyToAll() {
                    }

                    override fun onCheckChanged(isCheck: Boolean) {
                    }

                    override fun onItemSelected(value: String, key: String) {
                    }
                })

            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerSettings!!.layoutManager = layoutManager
            val itemAnimator = binding.recyclerSettings!!.itemAnimator
            // Turning off change animations stops item updates from cross-fading.
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            binding.recyclerSettings!!.adapter = invoiceSettings
        }
    }

    /**
     * Table settings from the last load, set through setItemSettings.
     */
    private lateinit var parcelableSettingsDetailArrayList: ArrayList<ParcelableSettingsDetail>

    /**
     * The PDF settings the screen shows. They are first assigned when a load ends, and the tasks'
     * onPostExecute reads them.
     */
    private lateinit var pdfSettingModelArrayList: ArrayList<PreferenceItem>

    /**
     * Camera and gallery request codes, used after the permission screen.
     */
    private val cameraRequestCode = 1

    private val galleryRequestCode = 2

    /**
     * Sets the custom background; loadPreview rewrites the template's style objects only while it
     * is set.
     */
    fun setSelectedBitmap(bitmap: Bitmap?) {
        this.thumbnailBitmap = bitmap
    }

    /**
     * Uses its own numbering, unlike getSettingsFor: "invoice" gives 2 here and 1 there. product,
     * timelogs, expense, unknown keys and null all give 0.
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

    /**
     * Writes alignment; LoadSettingsTask uses it to set the table style back to 1.
     */
    fun setTableStyle(alignment: Int) {
        this.alignment = alignment
    }

    fun getHeaderSize() : Int {
        return headerSize
    }

    /**
     * The border width is stored in itemSize, which loadPreview uses for the combined header
     * border.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.itemSize = borderWidth
    }

    /**
     * Ignores indices outside the list, such as -1 from a name that was not found. It changes only
     * selectedTemplate; the background, colours and name stay, and loadPreview redraws with them.
     */
    private fun updatePreview(index: Int, isTemplateChanged: Boolean = false) {
        if (index < 0 || index >= getTemplateList().size) return

        val template = getTemplateList()[index]
        selectedTemplate = template
        loadPreview()
    }

    /**
     * Each of the four margin checks reports true for 0 and -1, both of which updateMarginText
     * shows as "0".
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

    /**
     * Handles results only when RESULT_OK. Codes: 1234 font or size sheet, 123 colour picker, 456
     * image options, 1001 margins, storageRequestCode (0) template list, 9999 permissions,
     * cameraRequestCode (1) and galleryRequestCode (2) image sources, 203 crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1234) {
                if (data != null) {
                    // The "font" flag tells which value came back. "value" must be present, and
                    // "languageValue" becomes the label.
                    if (data.getBooleanExtra("font", false)) {
                        fontName = data.getStringExtra("value")!!
                        getBinding().tvFontName.text = data.getStringExtra("languageValue")
                    } else {
                        fontSizeName = data.getStringExtra("value")!!
                        getBinding().tvFontSize.text = data.getStringExtra("languageValue")
                    }
                }
                // Redraws even when no data came back.
                loadPreview()
            } else if (requestCode == 123) {

                if (data != null) {
                    // The returned title is compared with each localized title in order, and the
                    // first equal one decides which colour changes.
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
                    // Removing the photo clears the thumbnail and redraws entry 0 without custom
                    // styling.
                    if (data.getStringExtra("value")=="remove"){
                        thumbnailBitmap = null
                        updatePreview(0)
                    }else if (data.getStringExtra("value")=="gallery"){
                        // Gallery and camera both go through the permission screen first, and
                        // lastSelectedIndex records which one asked.
                        lastSelectedIndex = 6
                        requestPermissions(
                            arrayOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        )
                    } else if (data.getStringExtra("value")=="camera"){

                        // Any camera, or failing that a front camera, is enough; with neither, an
                        // alert says the camera is not supported.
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
                    // The margins arrive as text; a missing or non-numeric value throws when
                    // parsed.
                    topMargin = Integer.parseInt(data.getStringExtra("top_margin")!!)

                    bottomMargin = Integer.parseInt(data.getStringExtra("bottom_margin")!!)

                    leftMargin = Integer.parseInt(data.getStringExtra("left_margin")!!)

                    rightMargin = Integer.parseInt(data.getStringExtra("right_margin")!!)

                    // Both the A4 and the US letter margins of the selected template take the new
                    // values.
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
                // Collects the entries named by the returned template, then checks the first one's
                // image URL with UrlCheckTask.
                val tempList = ArrayList<TemplateModel>()
                templateItems.forEach {
                    if (it.templateName == data?.getStringExtra("selectedTemplate")) {
                        tempList.add(it)
                    }
                }
                if (tempList.isNotEmpty()) {
                    // Download the template again when its image URL is not reachable
                    UrlCheckTask(object : UrlCheckCallback {
                        override fun onResult(isReachable: Boolean) {
                            // If the image is unreachable and the device is online, TemplateLoader
                            // fetches that template by id again, and the matching entry is
                            // previewed.
                            if(!isReachable){
                                if(isAdded && activity!=null && AllFunction.isNetworkAvailable(requireActivity())) {
                                    TemplateLoader(
                                        requireActivity(),
                                        true,
                                        tempList[0].templateId.toString(),
                                        object : TemplateLoader.TemplatesCallback {
                                            override fun onTemplatesLoaded(allTemplate: ArrayList<TemplateModel>) {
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
                                // If the image is reachable, the matching entry is previewed at
                                // once; updatePreview ignores -1 when no name matches.
                                if (data!=null) {
                                    val templateList = getTemplateList()
                                    val index = templateList.indexOfFirst {
                                        it.templateName == data.getStringExtra("selectedTemplate")
                                    }
                                    updatePreview(index, true)
                                }
                            }

                        }
                    }).execute(tempList[0].templateImage)

                }
            }
            else if (requestCode == 9999){
                // The permission screen's answer leads to the gallery picker for index 6 and to
                // the camera for anything else.
                if (data != null) {
                    if (lastSelectedIndex == 6) {
                        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(photoPickerIntent, galleryRequestCode)
                    } else {
                        // The camera writes to temp.jpg in the image storage folder through the
                        // "com.evdedor.miandroid.provider" FileProvider, and imageFile remembers
                        // that path for the result.
                        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val mediaStorageDir = File(AllFunction.getImageStoragePath(requireContext()))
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
                    // imageFile must be set by the capture step; a photo that cannot be decoded
                    // shows the "Please check your image" alert instead of the crop screen.
                    val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath, options)
                    if (bitmap == null) {
                        getAllFunction().showAlertDialog(
                            requireActivity(), getPreferences().getString("AlertKey", "Alert"), "Please check your image",
                            getPreferences().getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, which -> cancelDialogThree(dialog, which) },
                            null, null, false
                        )
                        return
                    }

                    val resized = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width) / 1,
                        (bitmap.height) / 1,
                        true
                    )
                    // The photo goes through AllFunction.rotateImageIfRequired and reaches the
                    // crop screen through AppConstants.cropSourceBitmap. The crop screen answers
                    // with request code 203.
                    AppConstants.cropSourceBitmap = AllFunction.rotateImageIfRequired(imageFile, resized)
                    val intent = Intent(activity, CropImageActivity::class.java)
                    intent.putExtra("Shape", "Rectangle")
                    startActivityForResult(intent, 203)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            else if (requestCode == galleryRequestCode) {
                // Gallery images go to the crop screen the same way camera photos do.
                if (data != null && data.data != null) {
                    val selectedImage = data.data
                    val bitmap: Bitmap?
                    val imagePath = UriPathResolver.getPathFromUri(
                        requireActivity(),
                        selectedImage
                    )

                    if (imagePath != null) {
                        val f = File(imagePath)
                        // Files over 5 MB, such as a 6 MB image, are refused, with "%@" in the
                        // alert text replaced by 5. A Uri with no file path is read directly,
                        // without the size check.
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
                // Crop result: the image is compressed and, if 5 MB or less, becomes the custom
                // background. Colours reset to defaults, templateName becomes "custom", and the
                // thumbnail is decoded, made oval when the returned shape is the oval string.
                // updateCustomControls then loads it through loadTemplateAt(-1). Larger files show
                // an alert.
                val resultImage = CropImageHelper.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    var imageFilepath = ImageCompressor.compressImage(requireContext(), resultImage.uri!!.path)
                    imageFile = File(imageFilepath)
                    var fileSizeInMB = AllFunction.getFileSizeInMb(imageFile!!.length())
                    if(fileSizeInMB <= 5){
                        textColor = "0,0,0,1"
                        fillColor = "211,211,211,1"
                        lineColor = "0,0,0,1"
                        fillTextColor = "0,0,0,1"
                        templateName = "custom"
                        if (data != null) {
                            // When data is present, its extras must be too; !! throws otherwise.
                            val shape = data.extras!!.get("Shape")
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
                        // The compressed file is deleted once its bitmap is in memory.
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

    /**
     * Returns the lateinit pdfSettings; reading it before loadTemplateList has run throws.
     */
    fun getPdfSettingsValue(): ArrayList<CompanyProfile>? {
        return pdfSettings
    }

    /**
     * The style settings the screen shows, first assigned when a load ends.
     */
    lateinit var styleSettingModelArraylist: ArrayList<StyleSetting>

    /**
     * Time of the last accepted reset, used by the three-second guard in onClick.
     */
    private var lastResetTime: Long = 0

    /**
     * Tablets reposition the floating buttons for the new orientation, with 20 px gaps in
     * landscape and 10 px in portrait. Every device then resizes the preview area.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isCameraActive()) {
            val layoutFab = binding.layoutFab
            val layoutFabParams = layoutFab?.layoutParams as RelativeLayout.LayoutParams

            val linearBottom = binding.linearBottom
            val bottomParams = linearBottom?.layoutParams as RelativeLayout.LayoutParams

            val rightFabParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val leftFabParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutFabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomParams.addRule(RelativeLayout.ABOVE, R.id.linearBottom)
                layoutFabParams.addRule(RelativeLayout.BELOW, 0)
                layoutFabParams.setMargins(0, 0, 0, 0)

                rightFabParams.setMargins(20, 0, 0, 0)
                leftFabParams.setMargins(20, 0, 0, 0)
            } else {
                bottomParams.addRule(RelativeLayout.ABOVE, 0)
                layoutFabParams.addRule(RelativeLayout.BELOW, R.id.linearCustom)
                layoutFabParams.setMargins(0, 100, 0, 0)

                rightFabParams.setMargins(10, 0, 0, 0)
                leftFabParams.setMargins(10, 0, 0, 0)
            }

            binding.layoutFab?.layoutParams = layoutFabParams
            binding.rightFab?.layoutParams = rightFabParams
            binding.leftFab?.layoutParams = leftFabParams
        }

        adjustLayoutSize()
    }

    /**
     * Reads the fragment arguments into fields before onCreateView and setupViews use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window pans rather than resizes when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setHasOptionsMenu(false)

        // Glide requires clearDiskCache to run off the main thread, so it runs on a new thread.
        Thread{ Glide.get(requireActivity()).clearDiskCache() }.start()

        arguments?.let {
            comingFrom = it.getString("comingFrom","company")!!
            category = it.getInt("category", 0)

            // The start-up flow reads only companyData. Every style field keeps its initial value,
            // and detailSettings stays unset.
            if (comingFrom == "companyStartUp") {
                companyData = it.getSerializable("companyData") as ArrayList<KeyValueData>
            } else {
                // Outside the start-up flow, every style argument must be present, as newInstance
                // puts them all.
                fontName = it.getString("fontName")!!
                fontSizeName = it.getString("fontSize")!!
                textColor = it.getString("fontColor")!!
                fillColor = it.getString("fillColor")!!
                lineColor = it.getString("lineColor")!!
                fillTextColor = it.getString("fillTextColor")!!
                searchText = it.getString("uniqueId", "")
                companyPk = it.getString("companyPk", "")
                extraFlag = it.getBoolean("extra2", false)

                leftMargin = it.getInt("left", 40)
                rightMargin = it.getInt("right", 40)
                topMargin = it.getInt("top", 30)
                bottomMargin = it.getInt("bottom", 50)


                // Must be present, because it is read as an ArrayList of KeyValueData.
                detailSettings = it.getSerializable("detailSettingList") as ArrayList<KeyValueData>

                // Colors arrive in database form and are turned into RGB text with a comma
                // separator, the form the swatches read; empty strings are left empty so their
                // defaults still apply.
                if (textColor.isNotEmpty()) {
                    textColor = AllFunction.convertDBColorToRGBSeparator(textColor, ",")
                }

                if (lineColor.isNotEmpty()) {
                    lineColor = AllFunction.convertDBColorToRGBSeparator(lineColor, ",")
                }

                if (fillColor.isNotEmpty()) {
                    fillColor = AllFunction.convertDBColorToRGBSeparator(fillColor, ",")
                }

                if (fillTextColor.isNotEmpty()) {
                    fillTextColor = AllFunction.convertDBColorToRGBSeparator(fillTextColor, ",")
                }

                // Empty strings take defaults before parsing: "" gives borderStyle 0, which
                // neither border branch in loadPreview handles, and gives itemSize, headerSize and
                // footerSize 2. Non-numeric text throws.
                borderStyle = Integer.parseInt(it.getString("paperSize")!!.run { ifEmpty { "0" } })
                itemSize = Integer.parseInt(it.getString("scallingType")!!.run { ifEmpty { "2" } })
                headerSize = Integer.parseInt(it.getString("horizontalAlignment")!!.run { ifEmpty { "2" } })
                footerSize = Integer.parseInt(it.getString("verticalAlignment")!!.run { ifEmpty { "2" } })
                // Both "" and "2" become 1; "3" stays 3.
                alignment = Integer.parseInt(it.getString("fullPDFPage")!!.run { if(isEmpty() || this == "2") "1" else this})
                columnCount = Integer.parseInt(it.getString("outer_border")!!.run { ifEmpty { "1" } })

                // The default applies only when the key is absent.
                templateName = it.getString("templateName", "DefaultTemplate")!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it; the fragment manager attaches the returned
        // root.
        binding = FragmentPdfSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews needs the binding assigned in onCreateView.
        setupViews()
    }

    fun getRightMargin(): Int {
        return rightMargin
    }

    /**
     * The scaling level is itemSize, 1-based.
     */
    fun getScalingType(): Int {
        return itemSize
    }

    fun setScalingType(value: Int) {
        itemSize = value
    }

    /**
     * Maps type keys to category numbers. "all", unknown keys and null give all 17 types.
     */
    fun getDocumentTypeIds(): IntArray {
        return when(filterType) {
            "invoice" -> {
                intArrayOf(1)
            }
            "sales" -> {
                intArrayOf(14)
            }
            "estimate" -> {
                intArrayOf(2)
            }
            "all" -> {
                intArrayOf(1 , 14 , 13 , 2 , 16 , 3 , 17, 19, 18, 4, 7, 8, 9, 12, 5, 6, 11)
            }
            "product" -> {
                intArrayOf(5)
            }

            "po" -> {
                intArrayOf(3)
            }
            "timelogs" -> {
                intArrayOf(6)
            }

            "packing" -> {
                intArrayOf(9)
            }

            "delivery" -> {
                intArrayOf(12)
            }

            "bill" -> {
                intArrayOf(17)
            }

            "payment_made" -> {
                intArrayOf(19)
            }
            "debit" -> {
                intArrayOf(18)
            }

            "credit" -> {
                intArrayOf(4)
            }
            "payment" -> {
                intArrayOf(7)
            }
            "statement" -> {
                intArrayOf(8)
            }
            "expense" -> {
                intArrayOf(11)
            }
            "proforma" -> {
                intArrayOf(13)
            }
            "delivery_challan" -> {
                intArrayOf(16)
            }

            else -> {
                intArrayOf(1, 14, 13, 2 , 16 , 3 , 17, 19, 18, 4, 7, 8, 9, 12, 5, 6, 11)
            }
        }
    }

    // "all" and unknown types map to 0
    fun getSettingsFor(): Int {
        // Uses the category numbers of getTransactionTypeKey and the adapters, so "sales" gives
        // 14.
        return when(filterType) {
            "invoice" -> {
                1
            }
            "sales" -> {
                14
            }
            "estimate" -> {
                2
            }
            "all" -> 0
            "product" -> {
                5
            }

            "po" -> {
                3
            }
            "timelogs" -> {
                6
            }

            "packing" -> {
                9
            }

            "statement" -> {
                8
            }

            "proforma" -> {
                13
            }

            "payment_made" -> {
                19
            }

            "debit" -> {
                18
            }

            "credit" -> {
                4
            }

            "payment" -> {
                7
            }

            "delivery_challan" -> {
                16
            }

            "delivery" -> {
                12
            }

            "bill" -> {
                17
            }

            "expense" -> {
                11
            }

            else -> {
                0
            }
        }
    }

    fun getTemplateHolder(): TemplateModel? {
        return selectedTemplate
    }

    fun getTemplateName(): String {
        return templateName
    }

    /**
     * Returns imageUrl, the template image URL that ImageDownloadTask downloads from.
     */
    fun getReportTitle(): String? {
        return imageUrl
    }

    /**
     * Sets the template whose style objects loadPreview writes into.
     */
    fun setDialogHelper(templateModel: TemplateModel?) {
        this.selectedTemplate = templateModel
    }

    companion object TemplateSettingsFragmentFactory {
        // TemplateFetchCallback loads the template chosen in the template list; -1 (no match) loads the default.
        fun applyFontSizeOption(fragment: ExcelTemplateFragment, position: Int, updateMargins: Boolean) {
            fragment.loadTemplateAt(position, updateMargins)
        }

        /**
         * Packs the style values into the argument bundle that onCreate reads. uniqueId becomes
         * searchText, and fromDate and toDate are stored as "fromLong" and "toLong" for the
         * statement builder in loadPreview.
         */
        fun newInstance(
            fontName: String,
            fontSize: String,
            fontColor: String,
            fillColor: String,
            lineColor: String,
            fillTextColor: String,
            paperSize: String,
            scallingType: String,
            horizontalAlignment: String,
            verticalAlignment: String,
            fullPDFPage: String,
            outer_border: String,
            templateName: String,
            category: Int,
            comingFrom: String,
            uniqueId: String,
            companyPk: String,
            extra2: Boolean,
            left: Int,
            right: Int,
            top: Int,
            bottom: Int,
            detailSettingList: ArrayList<KeyValueData>,
            selectedContactType: Int,
            selectedTransaction: Int,
            selectedViewer: Int,
            dateRangeFilter: String,
            fromDate: Long,
            toDate: Long,
        ): ExcelTemplateFragment {
            val fragment = ExcelTemplateFragment()
            val args = Bundle()
            args.putString("fontName", fontName)
            args.putString("fontSize", fontSize)
            args.putString("fontColor", fontColor)
            args.putString("fillColor", fillColor)
            args.putString("fillTextColor", fillTextColor)
            args.putString("lineColor", lineColor)
            args.putString("paperSize", paperSize)
            args.putString("scallingType", scallingType)
            args.putString("companyPk", companyPk)
            args.putString("horizontalAlignment", horizontalAlignment)
            args.putString("verticalAlignment", verticalAlignment)
            args.putString("fullPDFPage", fullPDFPage)
            args.putString("outer_border", outer_border)
            args.putString("templateName", templateName)
            args.putString("comingFrom", comingFrom)
            args.putInt("category", category)
            args.putString("uniqueId", uniqueId)
            args.putBoolean("extra2", extra2)
            args.putInt("left", left)
            args.putInt("right", right)
            args.putInt("top", top)
            args.putInt("bottom", bottom)
            args.putInt("selectedContactType", selectedContactType)
            args.putInt("selectedTransaction", selectedTransaction)
            args.putInt("selectedViewer", selectedViewer)
            args.putString("dateRangeFilter", dateRangeFilter)
            args.putLong("fromLong", fromDate)
            args.putLong("toLong", toDate)
            args.putSerializable("detailSettingList", detailSettingList)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Hands the style settings to PdfSettingAdapter and binds it to settingsRecyclerView. Headers
     * are collected and sorted as in showSettingsHeaders, with titles from getLabelName. The
     * listener maps the scaling, horizontal and vertical options to the size fields, turns other
     * choices into Settings rows, and redraws 100 ms later.
     */
    fun setupSettingsList(settingModelList: ArrayList<StyleSetting>) {
        val settingModels = ArrayList<AppSettingHeader>()

        // Collect the distinct header names of the settings
        val headerNameList = ArrayList<String>()
        for(i in 0 until settingModelList.size){
            if (!headerNameList.contains(settingModelList[i].header ?: "")) {
                // A null header is stored as "", and the contains check above tests that same
                // value, so each header is listed once.
                val headerName = settingModelList[i].header ?: ""
                headerNameList.add(headerName)
            }
        }
        headerNameList.sort()


        for (i in 0 until headerNameList.size) {
            val headerName = headerNameList[i]
            val labelHeaderName = getLabelName(headerNameList[i])

            val appSettingModelArrayList: ArrayList<StyleSetting> = ArrayList()
            for (j in settingModelList) {
                // A null header is matched as "", so settings whose header is null are added to
                // the "" group.
                if ((j.header ?: "") == headerNameList[i])
                    appSettingModelArrayList.add(j)
            }

            settingModels.add(AppSettingHeader(headerName,labelHeaderName,appSettingModelArrayList))
        }

         // Only custom and company templates make the style settings editable.
         val isTemplateCustom = templateName.equals("custom", true) || templateName == "CompanyTemplate"
        settingsAdapter = PdfSettingAdapter(
            requireActivity(),
            settingModelList,
            filterType ?: "",
            1,
            getSettingsFor(),
            isTemplateCustom,
            object : PdfSettingAdapter.SettingChangeListener {
                // Handles one chosen option. position is zero-based, settingFor is the document
                // type, and orderNo is stored in the new row.
                @RequiresApi(Build.VERSION_CODES.O)
                @SuppressLint("NotifyDataSetChanged")
                override fun onSettingSelected(
                    headerName: String?,
                    value: String?,
                    position: Int,
                    settingFor: Int,
                    orderNo: Int,
                    labelNameStatement: String?,
                    sNameId: Int
                ) {

                    // Scalling at position 0 stores itemSize 1, and Horizontal at position 2
                    // stores headerSize 3; Vertical stores footerSize the same way.
                    if (headerName == "Vertical" || headerName == "Horizontal" || headerName == "Scalling") {
                        when (headerName) {
                            "Scalling" -> {
                                setScalingType(position + 1)
                            }

                            "Horizontal" -> {
                                setPageOrientation(position + 1)
                            }

                            else -> {
                                footerSize = position + 1
                            }
                        }
                    } else {
                        val headerNameList = Regex(",").split(headerName!!, 0).toList()
                            .toMutableList()
                        if (settingFor != 0) {

                            // The key is chosen as in the expandable adapter's listener: the
                            // type's header key, or a key picked by list length, or the type's
                            // number key.
                            val numberKey = if (headerNameList.contains("str_Invoice_Header")) {
                                when(settingFor){
                                    1 ->{
                                        "str_Invoice_Header"
                                    }
                                    2 ->{
                                        "str_Estimate_Header"
                                    }
                                    3 ->{
                                        "str_PurchaseOrder_Header"
                                    }
                                    4 ->{
                                        "str_CreditNote_Header"
                                    }
                                    13 ->{
                                        "str_Proforma_Header"
                                    }
                                    14 ->{
                                        "str_salesreceipt_Header"

                                    }
                                    16 ->{
                                        "str_DC_Header"

                                    }
                                    17 ->{
                                        "str_Bill_Header"

                                    }
                                    18 ->{
                                        "str_DebitNote"

                                    }
                                    19 ->{
                                        "str_PaymentMade_Header"
                                    }
                                    else ->{
                                        ""
                                    }

                                }
                            } else {
                                if(!headerNameList.contains("Invoice_Number")){
                                    when {
                                        headerNameList.size > 5 -> headerNameList[5]
                                        headerNameList.size > 4 -> headerNameList[4]
                                        headerNameList.size > 3 -> headerNameList[3]
                                        headerNameList.size > 2 -> headerNameList[2]
                                        headerNameList.size > 1 -> headerNameList[1]
                                        else -> headerNameList[0]
                                    }
                                }else {
                                    when(settingFor){
                                        1 ->{
                                            "Invoice_Number"
                                        }
                                        2 ->{
                                            "Estimate_Number"
                                        }
                                        3 ->{
                                            "PO_Number"
                                        }
                                        4 ->{
                                            "CreditNote_Number"
                                        }
                                        13 ->{
                                            "Proforma_Number"
                                        }
                                        14 ->{
                                            "salesreceipt_number"
                                        }
                                        16 ->{
                                            "delivery_challan_no"
                                        }
                                        else ->{
                                            ""
                                        }

                                    }
                                }
                            }

                            // Replacing the row for this key and type keeps one row per pair.
                            val pos = settingsList.indexOfFirst { it.setting_key == numberKey && it.settings_for == settingFor }
                            if (pos >= 0) settingsList.removeAt(pos)

                            val addData = Settings(
                                preferences.getString("current_user_id", "")!!, getFileName(), numberKey,
                                value ?: "", position, settingFor, "", orderNo, "", "", "",
                                "", ""
                            )
                            settingsList.add(addData)

                        } else {

                            // labelNameStatement must not be null when settingFor is 0.
                            val labelNameStatementList = ArrayList(labelNameStatement?.let {
                                Regex(",").split(it, 0).toList().toMutableList()
                            }!!)

                            // A row is written for each key and each listed type, so keys "a,b"
                            // with types "invoice,estimate" give four rows.
                            var sNameId = 0
                            for (st in headerNameList) {
                                for (settingFor in labelNameStatementList) {
                                    // An unknown name keeps the previous document type
                                    sNameId = when (settingFor) {
                                        "invoice" -> {
                                            1
                                        }

                                        "estimate" -> {
                                            2
                                        }

                                        "po" -> {
                                            3
                                        }

                                        "credit" -> {
                                            4
                                        }

                                        "product" -> {
                                            5
                                        }

                                        "timelogs" -> {
                                            6
                                        }

                                        "payment" -> {
                                            7
                                        }

                                        "statement" -> {
                                            8
                                        }

                                        "packing" -> {
                                            9
                                        }

                                        "sales" -> {
                                            14
                                        }

                                        "expense" -> {
                                            11
                                        }

                                        "delivery" -> {
                                            12
                                        }

                                        "proforma" -> {
                                            13
                                        }

                                        "delivery_challan" -> {
                                            16
                                        }
                                        "bill" -> {
                                            17
                                        }
                                        "debit" -> {
                                            18
                                        }

                                        "payment_made" -> {
                                            19
                                        }

                                        "all" -> {
                                            0
                                        }

                                        else -> {
                                            sNameId
                                        }
                                    }

                                    val pos = settingsList.indexOfFirst { it.setting_key == st && it.settings_for == sNameId }
                                    if (pos >= 0) settingsList.removeAt(pos)

                                    val addData = Settings(
                                        preferences.getString("current_user_id", "")!!, getFileName(), st,
                                        value ?: "", position, sNameId, "", orderNo, "", "", "",
                                        "", ""
                                    )
                                    settingsList.add(addData)
                                }



                            }
                        }
                    }
                    // The 100 ms delay queues the redraw after the row change.
                    Handler( ).postDelayed({ loadPreview() },100)
                }

                override fun onSelectionStart(isOneSelect: Boolean) {

                }
            }
        )

        // Change animations are off, so item refreshes do not cross-fade.
        binding.settingsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            (binding.settingsRecyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            adapter = settingsAdapter
        }

    }

    /**
     * Runs a reset load, which rebuilds settingsList from defaults, then rebinds both lists when
     * it completes.
     */
    inner class SaveSettingsTask : BackgroundTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void?
        {
            applyFontToggle(true)
            return null
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            // The host activity's title is refreshed first.
            when (activity) {
                is TemplateActivity -> {
                    (activity as TemplateActivity).updateTitle()
                }
                is CompanyStartUpActivity -> {
                    (activity as CompanyStartUpActivity).refreshPdfTitle()
                }
            }
            showSettingsHeaders(pdfSettingModelArrayList)
            setupSettingsList(styleSettingModelArraylist)
            // An empty company profile list is loaded again.
            if (pdfSettings.size == 0) refreshFromParent()
            // The settings list scrolls back to its first row.
            refreshList(0)
        }
    }

    /**
     * Stores the template image from imageUrl as a file named after templateName in the logo
     * folder, creating the logo and work folders first. It downloads when the file is missing, or
     * when online and the flag is "1".
     */
    inner class ImageDownloadTask : BackgroundTask<String, Void, Void>() {
        override fun doInBackground(vararg params: String): Void? {
            val dir = File(requireActivity().let { AllFunction.getLogoFolderPath(it) })
            if (!dir.exists()) {
                dir.mkdirs()
            }

            val wdir = File(requireActivity().let { AllFunction.getWorkFolderPath(it) })
            if (!wdir.exists()) {
                wdir.mkdirs()
            }

            val logoFile = File(requireActivity().let { AllFunction.getLogoFolderPath(it) } + logoFileName)

            // Flag "0" with an existing file does nothing; flag "1" while online deletes the file
            // and downloads it again.
            if (!logoFile.exists() ||
                (AllFunction.isNetworkAvailable(requireContext()) && params[0] == "1")
            ) {
                if (logoFile.exists()) {
                    logoFile.delete()
                }

                logoFile.createNewFile()

                // The URL is read from imageUrl when the task runs.
                val url = URL(getReportTitle())

                try {
                    val bitmap: Bitmap? = (FirebasePerfUrlConnection.instrument(
                            url.openConnection()
                        ) as URLConnection).inputStream.use {
                        BitmapFactory.decodeStream(it)
                    }

                    if (bitmap != null) {
                        // Convert the bitmap to a byte array
                        val logoByte = AllFunction.bitmapToByteArray(null, bitmap)

                        // The bitmap's memory is released as soon as its bytes exist.
                        bitmap.recycle()

                        // Save the byte array as a file
                        FileOutputStream(logoFile, false).use { fos ->
                            fos.write(logoByte)
                            fos.flush()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return null
        }
    }

    /**
     * Loads the settings without a reset. The parameter decides whether the table-style row is
     * adjusted and a preview drawn when the load ends.
     */
    inner class LoadSettingsTask : BackgroundTask<Boolean?, Void?, Boolean?>() {

        override fun doInBackground(vararg params: Boolean?): Boolean? {
            setLoadingState()

            return params[0]
        }

        override fun onPostExecute(refreshData: Boolean?) {
            super.onPostExecute(refreshData)


            // Skips all UI work once the fragment has left.
            if (activity != null && isAdded) {
                if (refreshData == true) {
                    // Payment types hide the table-style row and set alignment to 1 through
                    // setTableStyle. Other types show the row again only when both of its parts
                    // were hidden, returning the pager to its first page.
                    when(getSelectedSettingName()){
                        "payment", "payment_made" -> {
                            binding.tableStyleContainer.visibility = View.GONE
                            binding.tableStyleSeparator.visibility = View.GONE
                            setTableStyle(1)
                        }
                        else -> {
                            if (binding.tableStyleContainer.visibility == View.GONE && binding.tableStyleSeparator.visibility == View.GONE){
                                binding.tableStyleContainer.visibility = View.VISIBLE
                                binding.tableStyleSeparator.visibility = View.VISIBLE
                                setTableStyle(1)
                                binding.tableStylePager.setCurrentItem(0, false)
                            }
                        }
                    }


                }

                // Both lists are rebound with the freshly loaded settings.
                showSettingsHeaders(pdfSettingModelArrayList)
                setupSettingsList(styleSettingModelArraylist)

                // A preview is drawn only when asked for.
                if (refreshData == true) loadPreview()
            }
        }
    }

    // The tablet layout (side panels, option buttons) is used on large screens.
    private fun isCameraActive(): Boolean = AllFunction.isTablet(requireActivity())

    // LoadSettingsTask and SaveSettingsTask load the settings on their worker thread; after a
    // reset the saved rows are left out.
    private fun setLoadingState() = loadExcelTemplates()

    private fun applyFontToggle(isReset: Boolean) = loadExcelTemplates(isReset)

    private fun refreshFromParent() = loadTemplateList()

    private fun refreshList(position: Int) {
        binding.settingsRecyclerView.scrollToPosition(position)
    }

    // The tablet's new-template button offers the background choices (upload or a theme).
    private fun createNewTemplateDialog() = showBackgroundMenu()

    // The margins are custom when they differ from the defaults that a reset restores (30 top,
    // 50 bottom, 40 left and right).
    private fun checkCustomMargin(): Boolean =
        topMargin != 30 || bottomMargin != 50 || leftMargin != 40 || rightMargin != 40

    fun setPageOrientation(headerStyle: Int) {
        this.headerSize = headerStyle
    }

    // The downloaded template image is kept under the template's name.
    private val logoFileName: String get() = templateName

    // Maps a section name to its localized title (the reverse of getSectionName).
    private fun getLabelName(name: String): String {
        // Names outside the eight known sections, such as "Other", are returned unchanged. A known
        // name falls back to itself when no localized text is stored.
        val key = mapOf("Summary" to "SummaryTitleKey", "Item Line" to "ItemLineKey", "Notes" to "NotesKey",
            "Header" to "HeaderKey", "General" to "GeneralKey", "Terms & Conditions" to "TermsAndConditionKey",
            "Signature" to "SignatureKey", "Footer" to "FooterKey")[name] ?: return name
        return getPreferences().getString(key, name) ?: name
    }

    // Members the company set-up screen (CompanyStartUpActivity) calls.
    fun getSettingsHeaders(): ArrayList<PreferenceItem> = pdfSettingModelArrayList

    /**
     * Returns the list itself, so the adapter callbacks edit the same rows loadPreview sends.
     */
    fun getSettingsList(): ArrayList<Settings> = settingsList

    // Saved as the "Vertical" scaling value, which comes back as the "verticalAlignment" argument.
    fun getNumColumns(): Int = footerSize

    fun getBorderStyle(): Int = borderStyle

    // Reloads the settings and, when the flag is true, the preview (as LoadSettingsTask does).
    inner class PreviewLoader {
        /**
         * At least one flag is needed, since doInBackground reads the first.
         */
        fun execute(flags: Array<Boolean>) {
            LoadSettingsTask().execute(*flags)
        }
    }

    // Accessors the pieces' code uses.
    // The pieces' accessors for BaseFragment's preferences; the JVM names keep them apart from its own.
    @JvmName("putPreferences")
    private fun setPreferences(prefs: SharedPreferences) {
        // Stores the preferences in BaseFragment's field, which getPreferences returns.
        preferences = prefs
    }

    @JvmName("preferencesOrDefault")
    private fun getPreferences(): SharedPreferences = preferences

    // Reloads the settings and, when the flag is true, the preview.
    // A drawable given is shown in the preview until the new one is drawn.
    private fun refreshPreview(reload: Boolean = true, template: Int = 0, drawable: android.graphics.drawable.Drawable? = null) {
        // The given drawable is shown immediately.
        drawable?.let { binding.previewImage?.setImageDrawable(it) }
        LoadSettingsTask().execute(reload)
    }

    /**
     * Raw colour fields without defaults: "" stays "", unlike getLineColor and the other display
     * getters.
     */
    private fun getTextColorValue(): String = textColor

    private fun getLineColorValue(): String = lineColor

    private fun getFillColorValue(): String = fillColor

    private fun getFillTextColorValue(): String = fillTextColor

    /**
     * Table settings are replaced directly, not handed over at the end like the two lists below.
     */
    private fun setItemSettings(settings: ArrayList<ParcelableSettingsDetail>) {
        parcelableSettingsDetailArrayList = settings
    }

    // A load fills its own lists off the main thread and hands them over whole when it ends, so the
    // screen never walks a list that the next load is filling.
    private var loadingStyles = ArrayList<StyleSetting>()
    private var loadingModels = ArrayList<PreferenceItem>()

    private fun setStyleSettings(settings: ArrayList<StyleSetting>) {
        loadingStyles = settings
    }

    private fun setSettingModelList(settings: ArrayList<PreferenceItem>) {
        loadingModels = settings
    }

    private fun requireBinding(): FragmentPdfSettingsBinding = getBinding()

    /**
     * During a load, these return the lists being filled, not the ones on screen.
     */
    private fun getPdfSettingModelArrayList(): ArrayList<PreferenceItem> = loadingModels

    private fun getParcelableSettingsDetailArrayList(): ArrayList<ParcelableSettingsDetail> = parcelableSettingsDetailArrayList

    private fun getStyleSettingModels(): ArrayList<StyleSetting> = loadingStyles

    /**
     * A new AllFunction is created for each alert.
     */
    @JvmName("newAllFunction")
    private fun getAllFunction(): AllFunction = AllFunction(requireActivity())
}
