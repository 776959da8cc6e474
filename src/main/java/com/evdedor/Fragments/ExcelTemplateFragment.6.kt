/*
 * Builds a template preview image and an editable list of style settings grouped by header for one
 * document category. showSettingsHeaders groups StyleSetting entries by header and gives them to
 * an expandable adapter. Each selection in that adapter replaces or adds entries in the shared
 * settings list and then schedules loadPreview. loadPreview picks a generator from category and
 * from whether searchText is set, and the generator's callback passes the bitmap to one of the
 * display handlers. The isReady flag and lastRefreshTime keep at most one preview generation
 * running and space accepted requests at least three seconds apart.
 */
package com.evdedor.Fragments

import adapters2.AppPdfExpandableAdapter
import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.billing.BackgroundTask
import app.billing.DialogHelper
import app.billing.PdfDataBuilder
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.Invoice.ConfirmActionDialog
import com.evdedor.Invoice.EstimateToInvoiceConverter
import com.evdedor.Invoice.InvoiceExporter
import com.evdedor.Models.AppSettingHeader
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.classes.StyleSetting
import app.contacts.StatementPdfBuilder
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import app.payment.PaymentPdfGenerator
import app.template.TemplateModel

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {
    /**
     * Time of the last accepted preview request, in milliseconds from SystemClock.elapsedRealtime.
     * loadPreview compares against it to throttle regeneration.
     */
    private var lastRefreshTime: Long = 0L
    /**
     * loadPreview does nothing while this is null, so a preview can only be built after a logo
     * bitmap has been set.
     */
    private var logoBitmap: Bitmap? = null
    private var selectedTemplate: TemplateModel? = null
    private var invoiceSettings : AppPdfExpandableAdapter?= null
    private var loadingDialog : DialogHelper? = null
    private var thumbnailBitmap: Bitmap? = null
    private var extraFlag : Boolean = false
    /**
     * Document category code. It selects the generator in loadPreview and the name in
     * getTransactionTypeName: 1 gives "invoice" and 17 gives "bill". Codes with no case of their
     * own, such as 10 or 15, fall to the default branches.
     */
    private var category: Int = 0
    /**
     * When empty, loadPreview always uses PdfDataBuilder. Otherwise allFunction.stringToArrayList
     * turns it into a list for the category's generator, or StatementPdfBuilder receives it as is.
     */
    private var searchText = ""
    private var fontName: String = "Arial"
    private var fontSizeName: String = "Medium"
    /**
     * The four colour strings start empty. Each colour getter below substitutes its own fallback
     * string while the field it reads is empty.
     */
    private var textColor = ""
    private var fillColor = ""
    private var lineColor = ""
    private var fillTextColor = ""
    private var headerSize = 2
    private var footerSize = 2
    private var alignment = 1
    /**
     * Returned by getFileName, so it is also written into the second field of every Settings entry
     * that the settings listener creates.
     */
    private var companyPk = ""
    private var templateName = "DefaultTemplate"
    /**
     * Passed to the settings adapter when the adapter is built. Reassigning it afterwards does not
     * change the value an existing adapter already received.
     */
    private var filterType: String? = null
    private var bottomMargin = 0
    private var leftMargin = 0
    private var companyData : ArrayList<KeyValueData>? = null
    private var settingsList : ArrayList<Settings>? = null
    private var templateItems: ArrayList<TemplateModel>? = null
    /**
     * Cleared when a preview generation starts and set back to true only inside a generator
     * callback. Preview requests that arrive in between are dropped, not queued.
     */
    private var isReady = true
    /**
     * Resolved from binding on first access, so it must not be read before the view binding
     * exists.
     */
    val selectAllCheckBox: AppCompatCheckBox by lazy { binding.selectAll }

    interface UrlCheckCallback {
        fun onResult(isValid: Boolean)
    }
    /**
     * Checks in the background whether a URL can be opened. Any exception while connecting or
     * reading gives false, and a successful opening of the input stream gives true.
     */
    class UrlCheckTask(private val urlCallBackResponse: UrlCheckCallback) : BackgroundTask<String, Void?, Boolean?>() {
        override fun doInBackground(vararg params: String): Boolean {
            return try {
                val url = URL(params[0])
                // Wraps the connection so the request is measured by Firebase Performance
                // Monitoring.
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                // Opening the input stream is what sends the request. The stream is closed at once
                // because only success or failure matters here.
                connection.inputStream.close()
                (connection as? HttpURLConnection)?.disconnect()
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Runs after doInBackground and forwards its result. A null result is dropped without
         * calling the callback.
         */
        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            result?.let { urlCallBackResponse.onResult(it) }
        }
    }

    /**
     * Mirrors the type-name mapping in the settings listener: each name here maps back to the same
     * code there. Any other code, including 0, gives "all".
     */
    fun getTransactionTypeName(): String {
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
    fun getTemplateList() : ArrayList<TemplateModel>?{
        return this.templateItems
    }
    fun getFileName() : String{
        return companyPk
    }
    /**
     * The colour getters read crossed fields: background from lineColor, border from fillColor,
     * text from fillTextColor and line from textColor. Each has its own fallback string while its
     * field is empty.
     */
    fun getBackgroundColor() : String{
        return lineColor.ifEmpty { "0,0,0,1" }
    }
    fun getThumbnailBitmap(): Bitmap? = thumbnailBitmap
    fun getBorderColor() : String{
        return fillColor.ifEmpty { "211,211,211,1" }
    }
    /**
     * getPageNumber and getPageCount return bottomMargin and leftMargin, which both start at zero.
     */
    fun getPageNumber() : Int{
        return bottomMargin
    }
    fun getPageCount() : Int{
        return leftMargin
    }
    fun getTextColor() : String{
        return fillTextColor.ifEmpty { "0,0,0,1" }
    }
    fun getLineColor() : String {
        return textColor.ifEmpty { "0,0,0,1" } }
    /**
     * Font family and weight return fontName and fontSizeName, defaulting to "Arial" and "Medium".
     * getPageOrientation returns headerSize, which defaults to 2.
     */
    fun getFontFamily() = fontName
    fun getFontWeight() = fontSizeName
    fun getAlignment() = alignment
    fun getPageOrientation() = headerSize

    /**
     * Starts one asynchronous preview build. The preview bitmap is delivered later through the
     * chosen generator's callback, never returned from here.
     */
    fun loadPreview() {
        // Previews are regenerated at most once every three seconds
        if (SystemClock.elapsedRealtime() - lastRefreshTime < 3000) return
        // Returns early when the fragment is detached, because requireActivity below would throw.
        if (activity == null || !isAdded) return
        if (logoBitmap == null || !isReady) return
        isReady = false
        // The throttle window is stamped only after every guard has passed, so a rejected call
        // does not push back the next allowed one.
        lastRefreshTime = SystemClock.elapsedRealtime()
        binding.parentScroll?.scrollTo(0,0)
        loadingDialog?.showDialog(requireActivity())
        binding.pbReload.visibility = View.VISIBLE

        // The category-specific generators are used only when there is search text. An empty
        // searchText always takes the PdfDataBuilder branch below.
        if (searchText != "") {
            when (category) {
                // The four InvoiceExporter cases (1, 17, 14 and 12) differ only in their third
                // argument and in which handler gets the bitmap. Category 1 goes to
                // onPreviewBitmapLoaded, while 12 and 14 go to showBitmapOn.
                1 -> InvoiceExporter(
                    requireActivity(),
                    15,
                    0, getSettingsFor(), buildTemplateStyles(),
                    settingsList, logoBitmap, allFunction.stringToArrayList(searchText),
                    InvoiceExporter.BitmapCallback { bitmap -> isReady = true; onPreviewBitmapLoaded(bitmap) })
                17 -> InvoiceExporter(
                    requireActivity(),
                    15,
                    3, getSettingsFor(), buildTemplateStyles(),
                    settingsList, logoBitmap, allFunction.stringToArrayList(searchText),
                    InvoiceExporter.BitmapCallback { bitmap -> isReady = true; onPreviewBitmapLoaded(bitmap) })
                // Estimate, delivery challan, purchase order and proforma codes share one
                // generator, and its bitmap goes to onHeaderBitmapLoaded. The logoBitmap!! holds
                // because of the null check on entry.
                2, 16, 3, 13 -> EstimateToInvoiceConverter(
                    requireActivity(),
                    11,
                    getSettingsFor(), buildTemplateStyles(),
                    settingsList, logoBitmap!!, allFunction.stringToArrayList(searchText),
                    EstimateToInvoiceConverter.BitmapCallback { bitmap -> isReady = true; onHeaderBitmapLoaded(bitmap) })
                // Codes 4 and 18 share ConfirmActionDialog. Its third argument is 1 only for 18,
                // and the bitmap goes to onFooterBitmapLoaded.
                4, 18 -> ConfirmActionDialog(requireActivity(), 7, if (category == 18) 1 else 0,
                    getSettingsFor(), buildTemplateStyles(), settingsList,
                    logoBitmap!!, allFunction.stringToArrayList(searchText),
                    ConfirmActionDialog.BitmapCallback { bitmap -> isReady = true; onFooterBitmapLoaded(bitmap) })
                // Statement filters come from the fragment arguments. The numeric ones become 0
                // when the bundle or key is absent, and dateRangeFilter defaults to "All" when the
                // key is absent. The download callbacks do nothing, so only the bitmap callback
                // has an effect.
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
                            isReady = true
                            showBitmapOn(bitmap)
                        }
                    },
                    buildTemplateStyles()
                )
                // Codes 7 and 19 share PaymentPdfGenerator, which receives the category code as
                // text.
                7, 19 -> PaymentPdfGenerator(
                    requireActivity(),
                    allFunction.stringToArrayList(searchText), category.toString(), 7, logoBitmap,
                    buildTemplateStyles(),
                    PaymentPdfGenerator.BitmapCallback { bitmap -> isReady = true; showBitmapOn(bitmap) })
                14 -> InvoiceExporter(
                    requireActivity(),
                    15,
                    1, getSettingsFor(), buildTemplateStyles(),
                    settingsList, logoBitmap, allFunction.stringToArrayList(searchText),
                    InvoiceExporter.BitmapCallback { bitmap -> isReady = true; showBitmapOn(bitmap) })
                12 -> InvoiceExporter(
                    requireActivity(),
                    15,
                    0, getSettingsFor(), buildTemplateStyles(),
                    settingsList, logoBitmap, allFunction.stringToArrayList(searchText),
                    InvoiceExporter.BitmapCallback { bitmap -> isReady = true; showBitmapOn(bitmap) })
                else -> PdfDataBuilder(
                    requireActivity(), companyPk, buildTemplateStyles(), companyData,
                    selectedTemplate, settingsList, getSettingsFor(), logoBitmap!!,
                    object : PdfDataBuilder.PdfCallback {
                        // Reached for categories with no case of their own, such as 5, 6, 9 or 11.
                        // The bitmap may be null and is passed on unchanged.
                        override fun onBitmapGenerated(bitmap: Bitmap?) {
                            isReady = true
                            showBitmapOn(bitmap)
                        }
                    })
            }
        } else {
            // The same PdfDataBuilder call as the default category branch, used whenever
            // searchText is empty.
            PdfDataBuilder(
                requireActivity(), companyPk, buildTemplateStyles(), companyData,
                selectedTemplate, settingsList, getSettingsFor(), logoBitmap!!,
                object : PdfDataBuilder.PdfCallback {
                    override fun onBitmapGenerated(bitmap: Bitmap?) {
                        isReady = true
                        showBitmapOn(bitmap)
                    }
                })
        }
    }

    /**
     * Groups settings by header. For headers "B", null, "A", "B", the groups are "", "A" and "B",
     * and each group holds the settings with that header. The groups then become the adapter's
     * expandable sections.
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

        // Sorting puts the "" group first, because the empty string orders before any other
        // string.
        styleHeaders.sort()

        // Each header scans the whole settings list, so the work grows with the number of headers
        // times the number of settings.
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

        // The grouping above always runs, but the adapter is only built while the fragment is
        // attached, because requireActivity would throw otherwise.
        if (isAdded && activity != null) {
            invoiceSettings = AppPdfExpandableAdapter(
                requireActivity(), settingsHeaderModel, filterType, 1, getSettingsFor(), 1,
                object : AppPdfExpandableAdapter.SettingsListener {
                    override fun setOnItemSelectedListener(
                        settingKeys: String?, value: String?, headerPosition: Int, settingsFor: Int,
                        settingType: Int, transactionTypes: String?, itemPosition: Int
                    ) {
                        // settingKeys must be non-null. It is split on commas, so "a,b,c" gives
                        // three keys and an empty string gives one empty key.
                        val keyList = ArrayList(listOf(*Regex(",").split(settingKeys!!, 0).toTypedArray()))
                        // A non-zero settingsFor writes exactly one setting for that document
                        // type. Zero writes one setting for each key and each listed transaction
                        // type.
                        if (settingsFor != 0) {
                            var settingKey = "str_Invoice_Header"
                            // A header key is renamed to the header key of the selected document
                            // type: 1 keeps the invoice name and 2 gives str_Estimate_Header.
                            // Codes with no case, such as 5, give "".
                            if (keyList.contains("str_Invoice_Header")) {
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
                                        keyList.size > 5 -> keyList[5]
                                        keyList.size > 4 -> keyList[4]
                                        keyList.size > 3 -> keyList[3]
                                        keyList.size > 2 -> keyList[2]
                                        keyList.size > 1 -> keyList[1]
                                        else -> keyList[0]
                                    }
                                } else if (settingsFor != 1) {
                                    // Codes 17, 18 and 19 have no number key here, so they get ""
                                    // like any other unlisted code.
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
                            // Removing the first entry with the same key and document type before
                            // adding makes a selection replace that entry instead of adding a
                            // second one. Only the first match is removed.
                            val index = getSettingsList().indexOfFirst {
                                it.setting_key == settingKey && it.getSettings_for() == settingsFor
                            }
                            if (index >= 0) {
                                getSettingsList().removeAt(index)
                            }
                            // Only the fallback branch that takes a key from keyList can produce
                            // this key, since the other branches assign fixed names.
                            if (settingKey == "Signature_1_align") {
                                setHeaderSize(headerPosition)
                            }
                            // The "" default means the !! cannot fail, but the entry may then be
                            // stored with an empty user id.
                            val userId = prefs.getString("current_user_id", "")!!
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
                            // transactionTypes must be non-null here, because the !! on the next
                            // line fails on null.
                            val typeParts = if (transactionTypes != null) Regex(",").split(transactionTypes, 0) else null
                            val typeList = ArrayList(listOf(*typeParts!!.toTypedArray()))
                            var typeId = 0
                            for (settingKey in keyList) {
                                for (type in typeList) {
                                    // An unrecognised type name keeps the typeId from the previous
                                    // pass, which is 0 before any match. Keys "k1,k2" with types
                                    // "invoice,po" produce four entries: (k1,1), (k1,3), (k2,1)
                                    // and (k2,3).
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
                                        it.setting_key == settingKey && it.getSettings_for() == typeId
                                    }
                                    if (index >= 0) {
                                        getSettingsList().removeAt(index)
                                    }
                                    val userId = prefs.getString("current_user_id", "")!!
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
                        // Handler() binds to the calling thread's looper. The preview request runs
                        // 100 ms later and still faces the three-second throttle and the isReady
                        // gate, so it can be skipped.
                        Handler().postDelayed({
                            loadPreview()
                        }, 100)
                    }

                    // These adapter events are accepted but do nothing here.
                    override fun applyToAll() {
                    }

                    override fun setOnCheckBoxListener(isCheck: Boolean) {
                    }

                    override fun selectedItemAutoSet(userValue: String, forWhat: String) {
                    }
                })

            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerSettings!!.layoutManager = layoutManager
            val itemAnimator = binding.recyclerSettings!!.itemAnimator
            // Turning off change animations stops the default item animator from cross-fading a
            // row when that row is updated in place.
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            binding.recyclerSettings!!.adapter = invoiceSettings
        }
    }
}
