package com.evdedor.Fragments

import adapters2.PdfSettingAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.billing.BackgroundTask
import app.template.TemplateModel
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.Activity.TemplateActivity
import com.evdedor.Models.AppSettingHeader
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.Settings.CompanyStartUpActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.StyleSetting
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

@SuppressLint("NotifyDataSetChanged , SetTextI18n, SourceLockedOrientationActivity")
class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {
    lateinit var estimates: ArrayList<StyleSetting>
    @SuppressLint("NotifyDataSetChanged")
    lateinit var settingsList: ArrayList<Settings>
        private set
    private var isDownloading: Boolean = false
    private var selectedTemplate: TemplateModel? = null
    private var lastSelectedIndex: Int = 0
    private var extraFlag: Boolean = false
    private var textColor: String = ""

    private var settingsAdapter: PdfSettingAdapter? = null
    var headerStyle: Int = 2
    private var templateName = "DefaultTemplate"
    private var filterType: String? = null
    private var topMargin = 0

    /**
     * Despite its name, this returns topMargin, which is never changed here and so stays 0.
     */
    val selectedPosition: Int
        get() {
            return topMargin
        }

    fun setDialogHelper(templateModel: TemplateModel?) {
        this.selectedTemplate = templateModel
    }


    companion object TemplateSettingsFragmentFactory {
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
            // The dates are stored under "fromLong" and "toLong", not under the parameter names.
            // Readers must use these keys.
            args.putLong("fromLong", fromDate)
            args.putLong("toLong", toDate)
            // The list is stored as Serializable, so every element type must be serializable too,
            // or saving the fragment state fails.
            args.putSerializable("detailSettingList", detailSettingList)
            fragment.arguments = args
            return fragment
        }
    }

    fun setupSettingsList(settingModelList: ArrayList<StyleSetting>) {
        val settingModels = ArrayList<AppSettingHeader>()

        // Collect the distinct header names of the settings
        val headerNameList = ArrayList<String>()
        for(i in 0 until settingModelList.size){
            if (!headerNameList.contains(settingModelList[i].header)) {
                // A null header is stored as "". The contains check above tests the null itself,
                // so a second null header adds another "" entry.
                val headerName = settingModelList[i].header ?: ""
                headerNameList.add(headerName)
            }
        }
        // The headers are sorted, so they appear in alphabetical order and not in the order of the
        // settings.
        headerNameList.sort()


        for (i in 0 until headerNameList.size) {
            val headerName = headerNameList[i]
            val labelHeaderName = getLabelName(headerNameList[i])

            val appSettingModelArrayList: ArrayList<StyleSetting> = ArrayList()
            for (j in settingModelList) {
                // Settings whose header is null never equal "" and are left out of every group.
                if (j.header == headerNameList[i])
                    appSettingModelArrayList.add(j)
            }

            settingModels.add(AppSettingHeader(headerName,labelHeaderName,appSettingModelArrayList))
        }

         // Matching "custom" ignores case, but "CompanyTemplate" must match exactly.
         val isTemplateCustom = templateName.equals("custom", true) || templateName == "CompanyTemplate"
        settingsAdapter = PdfSettingAdapter(
            requireActivity(),
            settingModelList,
            filterType,
            1,
            documentTypeId2,
            isTemplateCustom,
            object : PdfSettingAdapter.SettingChangeListener {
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

                    // These three headers change layout fields directly and are never written into
                    // settingsList. The chosen position is 0-based and the stored style is
                    // 1-based.
                    if (headerName == "Vertical" || headerName == "Horizontal" || headerName == "Scalling") {
                        when (headerName) {
                            "Scalling" -> {
                                setScalingType(position + 1)
                            }

                            "Horizontal" -> {
                                setHeaderStyle2(position + 1)
                            }

                            else -> {
                                headerStyle = position + 1
                            }
                        }
                    } else {
                        // headerName is treated as a comma-separated list of setting keys, and the
                        // !! means a null header throws here.
                        val headerNameList = Regex(",").split(headerName!!, 0).toList()
                            .toMutableList()
                        if (settingFor != 0) {

                            // The key is chosen by document type, so one shared header row saves
                            // under a different key per type: settingFor 2 stores
                            // "str_Estimate_Header" and 17 stores "str_Bill_Header". Types with no
                            // mapped key save under an empty key.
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
                                // Without "Invoice_Number" the key is the sixth entry of the list,
                                // or the last one when the list is shorter. For "a,b,c" that is
                                // "c".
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
                                    // Only types 1–4, 13, 14 and 16 have a number key. Other types
                                    // save under an empty key.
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

                            // This removes the one existing entry with the same key and type
                            // before adding, so settingsList keeps at most one entry per key and
                            // type pair. The new entry goes at the end of the list, not in the old
                            // position.
                            val pos = settingsList.indexOfFirst { it.setting_key == numberKey && it.getSettings_for() == settingFor }
                            if (pos >= 0) settingsList.removeAt(pos)

                            val addData = Settings(
                                preferences.getString("current_user_id", "")!!, fileName, numberKey,
                                value ?: "", position, settingFor, "", orderNo, "", "", "",
                                "", ""
                            )
                            settingsList.add(addData)

                        } else {

                            // A null labelNameStatement throws here, so a setting with settingFor
                            // 0 must always carry a label list.
                            val labelNameStatementList = ArrayList(labelNameStatement?.let {
                                Regex(",").split(it, 0).toList().toMutableList()
                            }!!)

                            // This shadows the sNameId parameter. Its starting value is 0, so an
                            // unknown first label is saved under type 0, the same type as "all".
                            var sNameId = 0
                            // Every key in the header list is saved once for each label. Two keys
                            // and three labels give six entries, each replacing any earlier entry
                            // with the same key and type.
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
                                            // "sales" maps to 14, the same type as the
                                            // "str_salesreceipt_Header" case above. Nothing here
                                            // maps to 10 or 15.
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
                                            // An unknown label reuses the type of the label before
                                            // it, so the order of the labels matters.
                                            sNameId
                                        }
                                    }

                                    val pos = settingsList.indexOfFirst { it.setting_key == st && it.getSettings_for() == sNameId }
                                    if (pos >= 0) settingsList.removeAt(pos)

                                    val addData = Settings(
                                        preferences.getString("current_user_id", "")!!, fileName, st,
                                        value ?: "", position, sNameId, "", orderNo, "", "", "",
                                        "", ""
                                    )
                                    settingsList.add(addData)
                                }



                            }
                        }
                    }
                    // The preview reloads 100 ms after every change and not right away. Several
                    // quick changes each schedule their own reload.
                    Handler( ).postDelayed({ loadPreview() },100)
                }

                override fun onSelectionStart(isOneSelect: Boolean) {

                }
            }
        )

        binding.settingsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            (binding.headerRecyclerView.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            adapter = settingsAdapter
        }

    }

    inner class SaveSettingsTask : BackgroundTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void?
        {
            applyFontToggle(true)
            return null
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onPostExecute(v: Void?) {
            super.onPostExecute(v)
            // Only these two host activities get their title refreshed after saving. Any other
            // host is skipped.
            when (activity) {
                is TemplateActivity -> {
                    (activity as TemplateActivity).updateTitle()
                }
                is CompanyStartUpActivity -> {
                    (activity as CompanyStartUpActivity).refreshPdfTitle()
                }
            }
            showSettingsHeaders(pdfSettingModelArrayList)
            setupSettingsList(styleSettingModels)
            // With no settings loaded, the data is pulled from the parent before the list is
            // refreshed.
            if (pdfSettings.size == 0) refreshFromParent()
            refreshList(0)
        }
    }

    interface UrlCheckCallback {
        fun onResult(exists: Boolean)
    }

    class UrlCheckTask(private val callback: UrlCheckCallback) :
        BackgroundTask<String, Void, Boolean>() {

        /**
         * The URL counts as existing when its input stream opens without an exception. Any
         * failure, including a malformed URL or a missing first parameter, gives false. The stream
         * is opened but never read.
         */
        override fun doInBackground(vararg params: String?): Boolean {
            return try {
                val url = URL(params[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.getInputStream()
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A null result skips the callback entirely.
            result?.let {
                callback.onResult(it)
            }
        }
    }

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

            // The file downloads when it is missing, or when a refresh is asked for with "1" while
            // the network is up. Otherwise the cached file is kept.
            if (!logoFile.exists() ||
                (AllFunction.isNetworkAvailable(requireContext()) && params[0] == "1")
            ) {
                if (logoFile.exists()) {
                    logoFile.delete()
                }

                // The file is created before the download, so a failed download or an undecodable
                // image leaves an empty file. The exists check above then skips any later download
                // unless a refresh is forced.
                logoFile.createNewFile()

                val url = URL(reportTitle)

                try {
                    val bitmap: Bitmap? = BitmapFactory.decodeStream(
                        (FirebasePerfUrlConnection.instrument(
                            url.openConnection()
                        ) as URLConnection).inputStream
                    )

                    if (bitmap != null) {
                        // Convert the bitmap to a byte array
                        val logoByte = AllFunction.bitmapToByteArray(null, bitmap)

                        // The bitmap is recycled only after its bytes have been copied out, so it
                        // must not be used after this line.
                        bitmap.recycle()

                        // Save the byte array as a file
                        val fos = FileOutputStream(logoFile, false)
                        fos.write(logoByte)
                        fos.flush()
                        fos.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return null
        }
    }

    inner class LoadSettingsTask : BackgroundTask<Boolean?, Void?, Boolean?>() {

        override fun doInBackground(vararg params: Boolean?): Boolean? {
            // This runs on the background thread, so setLoadingState must not touch views.
            setLoadingState()

            // The input flag is passed through unchanged to decide, after loading, whether data
            // and preview refresh.
            return params[0]
        }

        override fun onPostExecute(refreshData: Boolean?) {
            super.onPostExecute(refreshData)


            // The fragment may have detached while the task ran, so binding and activity are used
            // only while it is still added.
            if (activity != null && isAdded) {
                if (refreshData == true) {
                    when(selectedSettingName){
                        "payment", "payment_made" -> {
                            binding.tableStyleContainer.visibility = View.GONE
                            binding.tableStyleSeparator.visibility = View.GONE
                            setTableStyle(1)
                        }
                        else -> {
                            // The controls are shown again and reset to style 1 and the first page
                            // only when they were hidden. Otherwise the user's current table style
                            // stays.
                            if (binding.tableStyleContainer.visibility == View.GONE && binding.tableStyleSeparator.visibility == View.GONE){
                                binding.tableStyleContainer.visibility = View.VISIBLE
                                binding.tableStyleSeparator.visibility = View.VISIBLE
                                setTableStyle(1)
                                binding.tableStylePager.o(0, false)
                            }
                        }
                    }


                }

                showSettingsHeaders(pdfSettingModelArrayList)
                setupSettingsList(styleSettingModels)

                // The preview reloads only after the headers and the list are rebuilt, so it
                // reflects the new settings.
                if (refreshData == true) loadPreview()
            }
        }
    }
}
