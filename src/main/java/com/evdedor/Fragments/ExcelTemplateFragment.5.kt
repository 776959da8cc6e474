package com.evdedor.Fragments

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.classes.AllFunction
import com.evdedor.classes.SettingsLoader
import com.evdedor.classes.StyleSetting
import com.evdedor.classes.TableSettingsLoader
import com.evdedor.classes.TypedValue2
import app.db.LocalRepository
import app.db.SyncDataService
import app.binding.FragmentPdfSettingsBinding
import java.net.URL
import java.net.URLConnection
import org.json.JSONArray
import app.billing.BackgroundTask

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {

    private lateinit var settingsList: ArrayList<Settings>

    private var bottomMargin = 0
    /**
     * The margins are written to the margins text in the order top, bottom, left, right.
     */
    private var leftMargin = 0 // set left margin
    private var rightMargin = 0 // set right margin
    private var topMargin = 0
    private var lastSelectedIndex = 0

    private var comingFrom: String?= null
    private var filterType: String?= null

    private lateinit var detailSettings: ArrayList<KeyValueData>

    private var searchText = ""


    private val binding2: Lazy<FragmentPdfSettingsBinding> = lazy {
        FragmentPdfSettingsBinding.bind(requireView())
    }

    private var extraFlag = false

    /**
     * These sizes give style levels one lower than their value; see the StyleKey handling.
     */
    private var headerSize = 2
    private var footerSize = 2
    private var bottomMargin2 = 2


    private var companyPk = ""


    /**
     * Checks a URL by opening its input stream in the background. Any exception, such as a
     * malformed URL, a network error or an error status, gives false.
     */
    class UrlCheckTask(private val urlCallBackResponse: UrlCallback) : BackgroundTask<String, Void, Boolean>() {

        override fun doInBackground(vararg params: String): Boolean {
            return try {
                val url = URL(params[0])  // The URL to check
                val urlConnection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection

                urlConnection.getInputStream() // Attempting to open stream ensures the URL is valid
                true  // If no exception, return true
            } catch (e: Exception) {
                false  // Return false on any exception (invalid URL or any error)
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // The callback is skipped when the result is null.
            result?.let { urlCallBackResponse.onResult(it) }
        }
    }

    private fun loadExcelTemplates(isReset: Boolean = false) {
        if (activity != null && isAdded) {

            val loader = TableSettingsLoader()
            val tableSettings: ArrayList<TypedValue2> =
                loader.loadSettings(activity, getDocumentTypeIds(), 1, searchText)

            setItemSettings(tableSettings)

            // A non-empty search with extraFlag set, outside a reset, ticks the default option
            // check. Posting to the main looper runs the change on the UI thread after the current
            // work.
            if (searchText != "" && extraFlag && !isReset){

                Handler(Looper.getMainLooper()).post {
                    binding.defaultOptionCheck.isChecked = true
                }

            }


            try {
                val jsonExcel: String = AllFunction.getSettingsTemplate(1)

                // If the JSON cannot be parsed, the catch at the end logs it and both lists stay
                // as they were before this call.
                val jsonArrayExcel = JSONArray(jsonExcel)
                // Both lists are emptied before parsing, so repeated calls do not add duplicate
                // entries.
                setStyleSettings(ArrayList())
                setSettingModelList(ArrayList())

                var i = 0
                val len = jsonArrayExcel.length()
                while (i < len) {
                    try {
                        val `object` = jsonArrayExcel.getJSONObject(i)
                        if (`object`.has("isAvailable")) {
                            try {
                                val isAvailable = `object`.getString("isAvailable")

                                // A comma split keeps empty pieces, so "1,,2" gives ["1", "",
                                // "2"]; a value equal to a piece must match it exactly to pass the
                                // contains checks below.
                                val availableList: ArrayList<String?> =
                                    ArrayList(listOf(*isAvailable.split(",".toRegex()).toTypedArray()))

                                var flavourList: ArrayList<String?>? = null
                                if (`object`.has("flavor")) {
                                    val flavor = `object`.getString("flavor")

                                    flavourList =
                                        ArrayList(listOf(*flavor.split(",".toRegex()).toTypedArray()))
                                }

                                // Flavour id of the running app
                                val approved_FlavourType: String?

                                if (requireActivity().packageName.equals(
                                        "com.example.posandroid",
                                        ignoreCase = true
                                    )
                                ) {
                                    approved_FlavourType = "2"
                                } else if (requireActivity().packageName.equals(
                                        "com.example.timetracker",
                                        ignoreCase = true
                                    )
                                ) {
                                    approved_FlavourType = "3"
                                } else {
                                    approved_FlavourType = "1"
                                }

                                // An entry is kept only when its isAvailable list contains the
                                // current filter type and a flavor list exists that contains this
                                // app's flavour id; entries without a flavor field are always
                                // skipped.
                                if (availableList.contains(filterType) && flavourList != null) {
                                    if (flavourList.contains(approved_FlavourType)) {
                                        val style = Gson().fromJson(
                                            `object`.toString(),
                                            StyleSetting::class.java
                                        )



                                        val db = SyncDataService(activity).apply {
                                            ensureInitialized()

                                        }
                                        // The stored integer for this key and document type is
                                        // used when present; otherwise the entry falls back to its
                                        // default value.
                                        if (db.hasValue(getDocumentTypeId2(), 1, style.getDbKey())) {
                                            style.setLevel(
                                                db.getIntSetting(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    style.getDbKey()
                                                )
                                            )
                                        } else {
                                            style.setLevel(style.getDefaultValue())
                                        }
                                        db.clearCache()

                                        // The checks for these named keys repeat the same lookup
                                        // with a fixed key name, so for those entries the level
                                        // ends up as the stored value or the default.
                                        if (style.getDbKey().equals(
                                                "Include_Outstanding",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val db1 = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (db1.hasValue(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    "Include_Outstanding"
                                                )
                                            ) {
                                                style.setLevel(
                                                    db1.getIntSetting(
                                                        getDocumentTypeId2(),
                                                        1,
                                                        "Include_Outstanding"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }

                                            db1.clearCache()


                                        }

                                        if (style.getDbKey().equals(
                                                "template_background",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val db1 = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (db1.hasValue(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    "template_background"
                                                )
                                            ) {
                                                style.setLevel(
                                                    db1.getIntSetting(
                                                        getDocumentTypeId2(),
                                                        1,
                                                        "template_background"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            db1.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "taxable_amount",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val db1 = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (db1.hasValue(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    "taxable_amount"
                                                )
                                            ) {
                                                style.setLevel(
                                                    db1.getIntSetting(
                                                        getDocumentTypeId2(),
                                                        1,
                                                        "taxable_amount"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            db1.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "Status_on_off",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val db1 = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (db1.hasValue(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    "Status_on_off"
                                                )
                                            ) {
                                                style.setLevel(
                                                    db1.getIntSetting(
                                                        getDocumentTypeId2(),
                                                        1,
                                                        "Status_on_off"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            db1.clearCache()

                                        }

                                        if (style.getDbKey().equals(
                                                "line_image",
                                                ignoreCase = false
                                            )
                                        ) {

                                            val db1 = SyncDataService(activity).apply {
                                                ensureInitialized()

                                            }

                                            if (db1.hasValue(
                                                    getDocumentTypeId2(),
                                                    1,
                                                    "line_image"
                                                )
                                            ) {
                                                style.setLevel(
                                                    db1.getIntSetting(
                                                        getDocumentTypeId2(),
                                                        1,
                                                        "line_image"
                                                    )
                                                )
                                            } else {
                                                style.setLevel(style.getDefaultValue())
                                            }
                                            db1.clearCache()

                                        }

                                        // Entries whose Header is "StyleKey" go to the style list
                                        // and every other entry goes to the PDF setting list, so
                                        // the two lists never share an entry from one pass.
                                        if (`object`.getString("Header") != "StyleKey") {
                                            getPdfSettingModelArrayList().add(style)
                                        } else {

                                            // For style entries the level is one less than the
                                            // stored size field, so the default of 2 gives level
                                            // 1. These assignments replace any level read from the
                                            // database just above.
                                            if (style.getDbKey() == "Scalling") {
                                                style.setLevel(bottomMargin2 - 1)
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
                                // A bad field inside one entry is logged and skipped so the
                                // remaining entries still load.
                                Log.e("ExceltipnFlavour", "FlavourExcetion")
                            }
                        }
                    } catch (e5: Exception) {
                        // A malformed array item is logged and the loop moves to the next index.
                        Log.e("ExceltipnFlavour", "FlavourExcetion")
                    }
                    i++
                }

                // On reset every JSON entry is rebuilt at its default level, and a Settings row is
                // made for each stored setting whose default differs from the saved position,
                // marked as coming from reset.
                if (isReset){

                    settingsList = ArrayList()
                    val settingList: ArrayList<Settings> = ArrayList()
                    val styleList = ArrayList<StyleSetting>()

                    val loader = SettingsLoader()
                    val itemSettings: ArrayList<TypedValue2> = loader.loadSettings(activity, 1,searchText)
                    val tableSettings = ArrayList<TypedValue2>()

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

                        // tableSettings is created empty just above, so this branch is not taken
                        // and matching always falls back to the title scan below.
                        if (tableSettings.size > 0) {
                            matchingItems = filterMatchingItems(newItem, styleList, tableSettings)
                        }

                        if (matchingItems.isEmpty()) {
                            matchingItems = ArrayList()

                            for (newInnerItem in styleList) {
                                val newDbKey = newInnerItem.getDbKey() ?: ""
                                // A style entry matches when its dbKey contains the stored title
                                // as a substring, and only when its default level differs from the
                                // stored position.
                                if (newDbKey.contains(newItem.title)) {
                                    if (newInnerItem.getLevel() != newItem.position) {
                                        matchingItems.add(newInnerItem)
                                    }
                                }
                            }
                        }



                        if (matchingItems.isNotEmpty()) {
                            // Only the first matching style entry supplies the PDF key and level
                            // for the new row.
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

                            // The reset mark lets later handling tell these rows apart from rows
                            // loaded normally.
                            settingData.setComingFromReset(true)
                            settingsList.add(settingData)
                        }

                    }


                    // The loop body never runs because tableSettings is empty; when it does run,
                    // it uses the stored position as the level instead of the style default.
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

                            settingData.setComingFromReset(true)

                            settingsList.add(settingData)
                        }
                    }
                } else {
                    var t = 0
                    val len2 = getPdfSettingModelArrayList().size
                    while (t < len2) {

                        val db1: LocalRepository = SyncDataService(requireActivity()).apply {
                            ensureInitialized()
                        }

                        var j = 0
                        val len1 = getParcelableSettingsDetailArrayList().size
                        while (j < len1) {

                            // The not-null assertion throws when a model has no dbKey; the outer
                            // try then abandons all remaining steps of the load, not just this
                            // entry.
                            val dbKeyInner = getPdfSettingModelArrayList()[t].getDbKey()!!

                            // A dbKey may list several keys separated by commas; the match below
                            // succeeds if any one of them equals the detail entry's title. For
                            // example "a,b" matches a title of "b".
                            val keyArray =
                                ArrayList(listOf(*dbKeyInner.split(",".toRegex()).toTypedArray()))

                            if (keyArray.contains(getParcelableSettingsDetailArrayList()[j].title)) {

                                // With the "all" filter, position and order come from the special
                                // header and number rules below; for any other filter, level,
                                // position and order are all copied straight from the matched
                                // detail entry.
                                if (filterType == "all") {

                                    // Under the "all" filter, the taxable_amount level keeps the
                                    // value read from the database above and is not replaced by
                                    // the detail entry's position.
                                    if (getParcelableSettingsDetailArrayList()[j].title != "taxable_amount") {

                                        getPdfSettingModelArrayList()[t].setLevel(
                                            getParcelableSettingsDetailArrayList()[j].position
                                        )
                                    }

                                    if (keyArray.contains("str_Invoice_Header")) {

                                        // Position 0 with order 10 is used only when none of these
                                        // header keys report multiple signatures; if any one does,
                                        // position becomes 2 and order comes from the detail
                                        // entry's flags.
                                        if (!db1.hasMultipleSignatures(
                                                "str_Invoice_Header"
                                            )
                                            && !db1.hasMultipleSignatures("str_Bill_Header")
                                            && !db1.hasMultipleSignatures("str_PaymentMade_Header")
                                            && !db1.hasMultipleSignatures("str_salesreceipt_Header")
                                            && !db1.hasMultipleSignatures("str_Proforma_Header")
                                            && !db1.hasMultipleSignatures("str_Estimate_Header")
                                            && !db1.hasMultipleSignatures("str_DC_Header")
                                            && !db1.hasMultipleSignatures("str_DebitNote")
                                            && !db1.hasMultipleSignatures("str_CreditNote_Header")
                                            && !db1.hasMultipleSignatures("str_Proforma_Header")
                                            && !db1.hasMultipleSignatures("str_PurchaseOrder_Header")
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

                                        // Same rule as the header block, checked against the
                                        // document number keys: none with multiple signatures
                                        // gives position 0 and order 10, otherwise position 2 and
                                        // the detail entry's flags.
                                        if (!db1.hasMultipleSignatures("Invoice_Number")
                                            && !db1.hasMultipleSignatures("salesreceipt_number")
                                            && !db1.hasMultipleSignatures("Proforma_Number")
                                            && !db1.hasMultipleSignatures("Estimate_Number")
                                            && !db1.hasMultipleSignatures("delivery_challan_no")
                                            && !db1.hasMultipleSignatures("CreditNote_Number")
                                            && !db1.hasMultipleSignatures("PO_Number")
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

                        db1.clearCache()

                        t++
                    }

                    // Detail overrides apply only when coming from the detail screen, for document
                    // type 1, and when there is at least one stored pair. Each value must parse as
                    // an integer, or the outer catch stops the rest of the load.
                    if (comingFrom == "detail" && detailSettings.size > 0 && getDocumentTypeId2() == 1) {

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

                    var k = 0
                    val len4 = getStyleSettingModels().size
                    while (k < len4) {

                        val db1: LocalRepository = SyncDataService(requireActivity()).apply {
                            ensureInitialized()

                        }

                        var l = 0
                        val len5 = getParcelableSettingsDetailArrayList().size
                        while (l < len5) {

                            val dbKey5 = getStyleSettingModels()[k].getDbKey()!!

                            val keyArray5 =
                                ArrayList(listOf(*dbKey5.split(",".toRegex()).toTypedArray()))


                            if (keyArray5.contains(getParcelableSettingsDetailArrayList()[l].title)) {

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


                        db1.clearCache()

                        k++

                    }
                }

                // For setting level with preferences
                getPdfSettingModelArrayList().forEachIndexed { index, pdfModel ->

                    val resItemsPdf =
                        settingsList.filter {
                            (it.getSettings_for() == getDocumentTypeId2()) &&
                                    it.setting_key == pdfModel.getDbKey()
                        }


                    if (resItemsPdf.isNotEmpty()) {
                        // When several saved rows match the same key, the last one in settingsList
                        // wins here, while the style loop below takes the first; switching either
                        // index changes which saved value shows.
                        getPdfSettingModelArrayList()[index].setLevel(
                            resItemsPdf[resItemsPdf.size - 1].user_value
                        )
                    }
                }

                getStyleSettingModels().forEachIndexed { index, styleModel ->

                    val resItemsPdf =
                        settingsList.filter {
                            (it.getSettings_for() == getDocumentTypeId2()) && it.setting_key ==
                                    styleModel.getDbKey()
                        }

                    if (resItemsPdf.isNotEmpty()) {
                        // Takes the first matching saved row, unlike the PDF list above, which
                        // takes the last.
                        getStyleSettingModels()[index].setLevel(resItemsPdf[0].user_value)
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Example: top 1, bottom 2, left 3, right 4 give "1,2,3,4".
     */
    private fun updateMarginText() {
        binding.marginsText.text =
            "$topMargin," + bottomMargin + "," + leftMargin + "," + rightMargin

    }



    private fun adjustLayoutSize() {
        val screenSize = AllFunction.getScreenSize(
            requireActivity()
        )
        // Index 1 of the returned pair is used as the width and index 0 as the height.
        val screenWidth = screenSize[1]
        val screenHeight = screenSize[0]
        if (this.isCameraActive) {
            val contentLayoutParams = binding.contentLayout.layoutParams
            val tabletPanelParams = binding.tabletPanel?.layoutParams
            val tabletSidePanelParams = binding.tabletSidePanel?.layoutParams
            // In this layout params code, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a screen width of 1400 gives a content width of 1000 and panel widths
                // of 842.
                contentLayoutParams.width = (screenWidth.toDouble() / 1.4).toInt()
                contentLayoutParams.height = -1
                if (tabletPanelParams != null) {
                    tabletPanelParams.height = -2
                }
                tabletPanelParams?.width = (screenWidth.toDouble() / 1.6625).toInt()
                tabletSidePanelParams?.width = (screenWidth.toDouble() / 1.6625).toInt()
            } else {
                // Example: a screen height of 1500 gives a content width of 1000.
                contentLayoutParams.width = (screenHeight.toDouble() / 1.5).toInt()
                contentLayoutParams.height = -2
                tabletPanelParams?.height = -2
                tabletSidePanelParams?.height = -2
            }
            // Reassigning the params makes the view take up the new size.
            binding.contentLayout.layoutParams = contentLayoutParams
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape without the camera uses a square of two thirds of the screen height; for a
            // height of 1200 that is 800 by 800.
            val landscapeValue = (screenHeight.toDouble() / 1.5).toInt()
            // These edit the existing params in place without reassigning them, so the new size
            // depends on a later layout pass to show.
            binding.contentLayout.layoutParams.height = landscapeValue
            binding.contentLayout.layoutParams.width = landscapeValue
        } else {
            binding.contentLayout.layoutParams.height = screenHeight
            binding.contentLayout.layoutParams.width = -2
        }
    }

}
