package com.evdedor.Home

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.SharedPreferences
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyProfile
import constants.AppConstants
import app.db.SyncDataService
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Builds the settings map a report template is drawn from. preferences, allFunction and items are
 * lateinit and must be assigned before buildTemplateSettings runs, or access throws
 * UninitializedPropertyAccessException. items must also hold at least one profile, since only
 * items[0] is read.
 */
class ReportGenerator(
    private val activity: Activity,
    private val reportData: HashMap<String, Any>,
    private val dateRangeMap: HashMap<String, Any>
) {

    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private lateinit var preferences: SharedPreferences
    private lateinit var allFunction: AllFunction
    private lateinit var items: ArrayList<CompanyProfile>

    /**
     * The locale is read once, when the object is built. A locale change after that does not reach
     * lang_code.
     */
    private val languageCode: String = Locale.getDefault().language
    private val countryCode: String = Locale.getDefault().country

    // Builds the template settings map for a report from the company profile, the report data and the date range.
    private fun buildTemplateSettings(): HashMap<String, Any> {
        val prefs = HashMap<String, Any>()
        val commanLayout = HashMap<String, Any?>()
        val db = SyncDataService(activity)
        db.ensureInitialized()

        prefs["report_type"] = reportData["report_type"].toString()
        prefs["setting_order"] = "t"
        prefs["Status_on_off"] = 0
        // Only the exact spellings "Custom" and "custom" turn on the custom template. Any other
        // casing, such as "CUSTOM", gives custom_template 0, and no scaling or alignment keys are
        // set.
        if (items[0].companyTaxNumber == "Custom" || items[0].companyTaxNumber == "custom") {
            prefs["custom_template"] = 1
            prefs["Scalling"] = items[0].scalling
            prefs["Horizontal"] = items[0].horizontalAlign
            prefs["Vertical"] = items[0].verticalAlign
        } else {
            prefs["custom_template"] = 0
        }

        prefs["C_Name_PDF"] = db.getIntSetting(0, 1, "C_Name_PDF")
        prefs["invoice_hyperlink"] = db.getIntSetting(0, 1, "invoice_hyperlink")
        prefs["C_Address"] = db.getIntSetting(0, 1, "C_Address")
        prefs["Vat_no_Cust"] = db.getIntSetting(0, 1, "Vat_no_Cust")
        prefs["Contacts_Email"] = db.getIntSetting(0, 1, "Contacts_Email")
        prefs["Paid"] = db.getIntSetting(0, 1, "Paid")

        // An absent setting gets an explicit default here rather than whatever getIntSetting would
        // return for a missing key. The same pattern repeats for the alignment and background
        // settings below.
        if (db.hasValue(0, 1, "PDF_Page_Number")) {
            prefs["PDF_Page_Number"] = db.getIntSetting(0, 1, "PDF_Page_Number")
        } else {
            prefs["PDF_Page_Number"] = 0
        }

        prefs["full_pdf"] = items[0].fullPDF
        prefs["outer_border"] = items[0].outer_border
        prefs["Reg_No"] = db.getIntSetting(0, 1, "Reg.No")

        var parseJsonFromFirstRecord = ""
        // Any failure while loading image records is swallowed. parseJsonFromFirstRecord then
        // stays "" and the default colors and margins are used.
        try {
            // The sign info of the last image record holds the PDF colors and margins.
            val allImages = db.getSpecificImageInfoList(db.getLastRecordValue(preferences.getString(AppConstants.COMPANY_ID, "1"), "3"))
            // Every record overwrites the previous one, so only the last record's signInfo is
            // kept. A null signInfo counts as "". With no records the value stays "".
            for (images in allImages) {
                parseJsonFromFirstRecord = images.signInfo ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var selectedFontColor = ""
        var selectedFillTextColor = ""
        var selectedFillColor = ""
        var selectedLineColor = ""

        // These defaults (40, 40, 30, 50) match the fallbacks used inside the JSON branch. They
        // also apply when the JSON holds no usable margins.
        var leftMargin = 40
        var rightMargin = 40
        var topMargin = 30
        var bottomMargin = 50

        // With no stored layout, the font, fill-text and line colors default to opaque black. The
        // fill color defaults to an opaque light gray, 0.827451 on each RGB channel.
        if (parseJsonFromFirstRecord == "") {
            selectedFontColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
            selectedFillColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.827451 0.827451 0.827451 1", " "))
            selectedFillTextColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
            selectedLineColor = AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
        } else {
            // If the JSON fails to parse or a getInt call fails, values assigned before the
            // failure are kept. Margins not yet reached keep their defaults, and colors not yet
            // reached keep their initial "".
            try {
                val object1 = JSONObject(parseJsonFromFirstRecord)

                // Keys are tried in a fixed order: lower camel case, then upper camel case, then
                // the upper snake case key. An empty string counts as missing and falls through to
                // the next key. If none match, the color is opaque black.
                selectedFontColor = when {
                    object1.has("selectedFontColor") && object1.getString("selectedFontColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("selectedFontColor"), " "))
                    }
                    object1.has("SelectedFontColor") && object1.getString("SelectedFontColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("SelectedFontColor"), " "))
                    }
                    object1.has("FONT_COLOR") && object1.getString("FONT_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("FONT_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // Fill text color has only the two camel case keys and no upper snake case key.
                selectedFillTextColor = when {
                    object1.has("selectedFillTextColor") && object1.getString("selectedFillTextColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("selectedFillTextColor"), " "))
                    }
                    object1.has("SelectedFillTextColor") && object1.getString("SelectedFillTextColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("SelectedFillTextColor"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // If no fill key is set, the fill color falls back to the same light gray used
                // when there is no layout at all.
                selectedFillColor = when {
                    object1.has("selectedFillColor") && object1.getString("selectedFillColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("selectedFillColor"), " "))
                    }
                    object1.has("SelectedFillColor") && object1.getString("SelectedFillColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("SelectedFillColor"), " "))
                    }
                    object1.has("FILL_COLOR") && object1.getString("FILL_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("FILL_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.827451 0.827451 0.827451 1", " "))
                    }
                }

                selectedLineColor = when {
                    object1.has("selectedLineColor") && object1.getString("selectedLineColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("selectedLineColor"), " "))
                    }
                    object1.has("SelectedLineColor") && object1.getString("SelectedLineColor") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("SelectedLineColor"), " "))
                    }
                    object1.has("LINE_COLOR") && object1.getString("LINE_COLOR") != "" -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList(object1.getString("LINE_COLOR"), " "))
                    }
                    else -> {
                        AllFunction.rgbaToPdfFormat(AllFunction.splitToList("0.000000 0.000000 0.000000 1", " "))
                    }
                }

                // A stored 0 counts as unset and is replaced by the default, so a zero margin
                // can't be chosen. A non-numeric value makes getInt throw JSONException, which is
                // caught below.
                leftMargin = if (object1.has("left") && object1.getInt("left") != 0) {
                    object1.getInt("left")
                } else {
                    40
                }
                rightMargin = if (object1.has("right") && object1.getInt("right") != 0) {
                    object1.getInt("right")
                } else {
                    40
                }
                topMargin = if (object1.has("top") && object1.getInt("top") != 0) {
                    object1.getInt("top")
                } else {
                    30
                }
                bottomMargin = if (object1.has("bottom") && object1.getInt("bottom") != 0) {
                    object1.getInt("bottom")
                } else {
                    50
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val pageMargin = HashMap<String, Any>()
        pageMargin["left_margin"] = leftMargin
        pageMargin["right_margin"] = rightMargin
        pageMargin["top_margin"] = topMargin
        pageMargin["bottom_margin"] = bottomMargin

        commanLayout["selectedpagemargin"] = pageMargin
        commanLayout["selectedLineColor"] = selectedLineColor
        commanLayout["selectedFillColor"] = selectedFillColor
        commanLayout["selectedFontColor"] = selectedFontColor
        commanLayout["selectedFillTextColor"] = selectedFillTextColor

        // A null or empty font name becomes "Arial" before the support check runs.
        var fontName = items[0].fontName
        if (fontName == null || fontName == "") {
            fontName = "Arial"
        }

        // The support check uses the lowercase name. "Arial - All languages" skips the check and
        // is mapped to its own font file name. Any other unsupported font falls back to "Arial".
        if (!AllFunction.isFontSupported(fontName?.lowercase(Locale.getDefault())) && fontName != "Arial - All languages") {
            fontName = "Arial"
        } else if (fontName == "Arial - All languages") {
            fontName = "arial_all_languages"
        }

        // Spaces are removed and the name is lowercased, for example "Times New Roman" becomes
        // "timesnewroman" and "Arial" becomes "arial". Regular and bold styles always get the same
        // name.
        commanLayout["selectedregularfontstyle"] = (fontName ?: "Arial").replace(" ", "").lowercase(Locale.getDefault())
        commanLayout["selectedboldfontstyle"] = (fontName ?: "Arial").replace(" ", "").lowercase(Locale.getDefault())

        // Fonts are refreshed after the font name has been settled, just before the layout map is
        // stored.
        allFunction.refreshFonts()

        // comman_layout holds the margins, the four PDF colors and the font style names as one
        // nested map.
        prefs["comman_layout"] = commanLayout

        prefs["C_Phone"] = db.getIntSetting(0, 1, "C_Phone")
        // Page number alignment defaults to 2 when unset. The other alignment settings in this
        // method default to 0.
        if (db.hasValue(0, 1, "Page_No_Alignment")) {
            prefs["PDF_Page_Number_alignment"] = db.getIntSetting(0, 1, "Page_No_Alignment")
        } else {
            prefs["PDF_Page_Number_alignment"] = 2
        }

        prefs["Sign_Date_Format"] = 1
        prefs["Signature_2"] = db.getIntSetting(0, 1, "Signature_2")
        prefs["Signature_1"] = db.getIntSetting(0, 1, "Signature_1")
        prefs["C_Mobile"] = db.getIntSetting(0, 1, "C_Mobile")
        prefs["C_Fax"] = db.getIntSetting(0, 1, "C_Fax")
        prefs["C_Country"] = db.getIntSetting(0, 1, "C_Country")
        prefs["Date_format"] = db.getIntSetting(0, 1, "Date_format")
        prefs["str_Header"] = 1
        prefs["Cust_Home"] = db.getIntSetting(0, 1, "Cust_Home")
        prefs["Cust_Fax"] = db.getIntSetting(0, 1, "Cust_Fax")
        // logo is the only setting here read with 8 as the first argument. The others use 0.
        prefs["logo"] = db.getIntSetting(8, 1, "logo")
        prefs["Company_URL"] = db.getIntSetting(0, 1, "Company_URL")

        if (db.hasValue(0, 1, "Email_Cont_Alignment")) {
            prefs["Email_Cont_Alignment"] = db.getIntSetting(0, 1, "Email_Cont_Alignment")
        } else {
            prefs["Email_Cont_Alignment"] = 0
        }

        if (db.hasValue(0, 1, "ContactFirstLastName")) {
            prefs["ContactFirstLastName"] = db.getIntSetting(0, 1, "ContactFirstLastName")
        } else {
            prefs["ContactFirstLastName"] = 0
        }

        if (db.hasValue(0, 1, "TitleAlignment")) {
            prefs["TitleAlignment"] = db.getIntSetting(0, 1, "TitleAlignment")
        } else {
            prefs["TitleAlignment"] = 0
        }

        prefs["Cust_Business"] = db.getIntSetting(0, 1, "Cust_Business")

        if (db.hasValue(0, 1, "Reg.No_Alignment")) {
            prefs["Reg_No_Alignment"] = db.getIntSetting(0, 1, "Reg.No_Alignment")
        } else {
            prefs["Reg_No_Alignment"] = 0
        }

        prefs["C_Email"] = db.getIntSetting(0, 1, "C_Email")
        prefs["Cust_Mobile"] = db.getIntSetting(0, 1, "Cust_Mobile")

        if (db.hasValue(0, 1, "Mobile_cont_Alignment")) {
            prefs["Mobile_cont_Alignment"] = db.getIntSetting(0, 1, "Mobile_cont_Alignment")
        } else {
            prefs["Mobile_cont_Alignment"] = 0
        }

        prefs["Total"] = db.getIntSetting(0, 1, "Total")
        prefs["Vat_no"] = db.getIntSetting(0, 1, "Vat_no")

        if (db.hasValue(0, 1, "template_background")) {
            prefs["template_background"] = db.getIntSetting(0, 1, "template_background")
        } else {
            prefs["template_background"] = 0
        }

        prefs["F_Color"] = 1

        if (db.hasValue(0, 1, "B_AddAlignment")) {
            prefs["B_AddAlignment"] = db.getIntSetting(0, 1, "B_AddAlignment")
        } else {
            prefs["B_AddAlignment"] = 0
        }

        prefs["allow_minus_value"] = 0

        // Currency flags are stored as the strings "1" and "0", unlike the integer settings above,
        // and are read with 2 as the second argument.
        if (AllFunction.isSettingEnabled(db.getIntSetting(0, 2, "Show_Currency_Symbol"))) {
            prefs["Show_Currency_Symbol"] = "1"
        } else {
            prefs["Show_Currency_Symbol"] = "0"
        }

        if (AllFunction.isSettingEnabled(db.getIntSetting(0, 2, "Show_Currency_Code"))) {
            prefs["Show_Currency_Code"] = "1"
        } else {
            prefs["Show_Currency_Code"] = "0"
        }

        // Language and country are joined with a hyphen, for example "en-US". If the locale has no
        // country the result ends in "-", as in "en-".
        prefs["lang_code"] = "$languageCode-$countryCode"

        // The branch is chosen by the string form of report_type. A missing value becomes "null",
        // which matches no branch, so only the common settings are returned. Branches that cast
        // columns with "as?" set every column flag to "0" when columns is missing. Branches that
        // use a plain "as" throw instead.
        when (reportData["report_type"].toString()) {
            "9" -> { // Customer Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_customer_name_key"] = if (fieldsList?.contains("Name") == true) "1" else "0"
                prefs["report_customer_tax_key"] = if (fieldsList?.contains("Tax") == true) "1" else "0"
                prefs["report_customer_shipping_cost_key"] = if (fieldsList?.contains("ShippingCost") == true) "1" else "0"
                prefs["report_customer_amount_paid_key"] = if (fieldsList?.contains("AmountPaid") == true) "1" else "0"
                prefs["report_customer_amount_due_key"] = if (fieldsList?.contains("AmountDue") == true) "1" else "0"
                prefs["report_customer_total_key"] = if (fieldsList?.contains("Sales") == true) "1" else "0"
                // The VAT column is always on for the customer report unless the by-category form
                // below turns it off.
                prefs["report_vat_key"] = "1"

                // The by-category form first clears every customer column and then turns on only
                // the columns named in the labels. Amount paid, amount due and VAT always stay "0"
                // in this form.
                if (dateRangeMap.containsKey("salesReportByCategory")) {
                    prefs["report_vat_key"] = "0"
                    prefs["report_customer_name_key"] = "0"
                    prefs["report_customer_tax_key"] = "0"
                    prefs["report_customer_shipping_cost_key"] = "0"
                    prefs["report_customer_amount_paid_key"] = "0"
                    prefs["report_customer_amount_due_key"] = "0"
                    prefs["report_customer_total_key"] = "0"

                    if (reportData.containsKey("label")) {
                        // This cast is unchecked. A label list of another shape fails when its
                        // entries are read, not at this line.
                        val labelList = reportData["label"] as ArrayList<Map<String, Any>>
                        for (label in labelList) {
                            val key = label["key"]
                            if (key == "customer")
                                prefs["report_customer_name_key"] = "1"
                            else if (key == "tax")
                                prefs["report_customer_tax_key"] = "1"
                            else if (key == "shippingcost")
                                prefs["report_customer_shipping_cost_key"] = "1"
                            else if (key == "total")
                                prefs["report_customer_total_key"] = "1"
                        }
                    }
                }
            }
            "10" -> { // Invoice Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                // Invoice and bill column names enable the same flags, so one set of keys serves
                // both.
                prefs["report_invoice_invoice_key"] = if (fieldsList.contains("Invoice#") || fieldsList.contains("Bill#")) "1" else "0"
                prefs["report_invoice_customer_key"] = if (fieldsList.contains("CustomerName") || fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_invoice_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_invoice_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_invoice_due_key"] = if (fieldsList.contains("DueDate")) "1" else "0"
                prefs["report_invoice_po_key"] = if (fieldsList.contains("PO#")) "1" else "0"
                prefs["report_invoice_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_invoice_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_invoice_amount_paid_key"] = if (fieldsList.contains("AmountPaid")) "1" else "0"
                prefs["report_invoice_amount_due_key"] = if (fieldsList.contains("AmountDue")) "1" else "0"
                prefs["report_invoice_subtotal_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_invoice_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
                // reportFlag is compared with the Int 3. A value of another type, such as the
                // String "3", never equals it, so the type key is set. The key is only ever set to
                // "1" and is never written as "0".
                if (dateRangeMap["reportFlag"] != 3) {
                    prefs["report_invoice_type_key"] = "1"
                }
            }
            "11" -> {// Estimate Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_estimate_customer_key"] = if (fieldsList.contains("CustomerName")) "1" else "0"
                prefs["report_estimate_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_estimate_estimate_key"] = if (fieldsList.contains("Estimate#")) "1" else "0"
                prefs["report_estimate_itemname_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_estimate_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_estimate_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_estimate_sub_total_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_estimate_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_estimate_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
            }
            "12" -> {// Purchase Order Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_purchase_order_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_purchase_order_itemname_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_purchase_order_po_key"] = if (fieldsList.contains("PO#")) "1" else "0"
                prefs["report_purchase_order_shipping_cost_key"] = if (fieldsList.contains("ShippingCost")) "1" else "0"
                prefs["report_purchase_order_status_key"] = if (fieldsList.contains("Status")) "1" else "0"
                prefs["report_purchase_order_subtotal_key"] = if (fieldsList.contains("SubTotal")) "1" else "0"
                prefs["report_purchase_order_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_purchase_order_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
                prefs["report_purchase_order_vendor_key"] = if (fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_note_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0"
            }
            "13" -> {// Sales Task Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_sales_task_name_key"] = if (fieldsList.contains("TaskName")) "1" else "0"
                prefs["report_sales_task_rate_key"] = if (fieldsList.contains("Rate")) "1" else "0"
                prefs["report_sales_task_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_sales_task_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_sales_task_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "14" -> {// Sales Product Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_sales_product_item_code_key"] = if (fieldsList.contains("SKU")) "1" else "0"
                prefs["report_sales_product_item_name_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_sales_product_unit_price_key"] = if (fieldsList.contains("UnitPrice")) "1" else "0"
                prefs["report_sales_product_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_sales_product_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_sales_product_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "15" -> {// Payment Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_payment_payment_key"] = if (fieldsList.contains("Payment#") || fieldsList.contains("PaymentMade#")) "1" else "0"
                prefs["report_payment_invoice_key"] = if (fieldsList.contains("Invoice#") || fieldsList.contains("Bill#")) "1" else "0"
                prefs["report_payment_salesreceipt_key"] = if (fieldsList.contains("SalesReceipt#")) "1" else "0"
                prefs["report_payment_customer_key"] = if (fieldsList.contains("CustomerName") || fieldsList.contains("VendorName")) "1" else "0"
                prefs["report_payment_date_key"] = if (fieldsList.contains("Date")) "1" else "0"
                prefs["report_payment_payment_type_key"] = if (fieldsList.contains("PaymentType")) "1" else "0"
                prefs["report_payment_notes_key"] = if (fieldsList.contains("Notes")) "1" else "0"
                prefs["report_payment_tax_key"] = if (fieldsList.contains("Tax")) "1" else "0"
                prefs["report_payment_amount_key"] = if (fieldsList.contains("Amount")) "1" else "0"
                // For payments, the TaxID column drives the shared VAT key.
                prefs["report_vat_key"] = if (fieldsList.contains("TaxID")) "1" else "0" // Invoice->TaxID, Estimate->TaxID

                // A reportFlag of Int 2 always hides the sales receipt column, even when
                // SalesReceipt# was requested.
                if (dateRangeMap["reportFlag"] == 2) {
                    prefs["report_payment_salesreceipt_key"] = "0"
                }
            }
            "16" -> {// Aging summary Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_aging_name_key"] = if (fieldsList.contains("Name")) "1" else "0"
                prefs["report_aging_30day_key"] = if (fieldsList.contains("0_30_Days")) "1" else "0"
                prefs["report_aging_60day_key"] = if (fieldsList.contains("31_60_Days")) "1" else "0"
                prefs["report_aging_90day_key"] = if (fieldsList.contains("61_90_Days")) "1" else "0"
                prefs["report_aging_greater90day_key"] = if (fieldsList.contains("90_Days")) "1" else "0"
                prefs["report_aging_total_outstanding_key"] = if (fieldsList.contains("Total_Outstanding")) "1" else "0"
            }
            "17" -> {// Expense Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_expense_key"] = if (fieldsList?.contains("Expense#") == true) "1" else "0"
                prefs["report_expense_vendor_key"] = if (fieldsList?.contains("VendorName") == true) "1" else "0"
                prefs["report_expense_category_key"] = if (fieldsList?.contains("Category") == true) "1" else "0"
                prefs["report_expense_payment_type_key"] = if (fieldsList?.contains("PaymentType") == true) "1" else "0"
                prefs["report_expense_date_key"] = if (fieldsList?.contains("Date") == true) "1" else "0"
                prefs["report_expense_tax_key"] = if (fieldsList?.contains("Tax") == true) "1" else "0"
                prefs["report_expense_shipping_cost_key"] = if (fieldsList?.contains("ShippingCost") == true) "1" else "0"
                prefs["report_expense_notes_key"] = if (fieldsList?.contains("Notes") == true) "1" else "0"
                prefs["report_expense_total_key"] = if (fieldsList?.contains("Total") == true) "1" else "0"
                prefs["report_vat_key"] = if (fieldsList?.contains("TaxID") == true) "1" else "0"
            }
            "18" -> {// Quarter Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_quarter_paid_key"] = if (fieldsList.contains("Paid")) "1" else "0"
                prefs["report_quarter_due_key"] = if (fieldsList.contains("Due")) "1" else "0"
                prefs["report_quarter_overdue_key"] = if (fieldsList.contains("Overdue")) "1" else "0"
                prefs["report_quarter_total_key"] = if (fieldsList.contains("Total")) "1" else "0"
            }
            "19" -> {// Profit Report
                val fieldsList = dateRangeMap["columns"] as ArrayList<*>
                prefs["report_profit_product_item_code_key"] = if (fieldsList.contains("SKU")) "1" else "0"
                prefs["report_profit_product_item_name_key"] = if (fieldsList.contains("ItemName")) "1" else "0"
                prefs["report_profit_product_buy_price_key"] = if (fieldsList.contains("AvgBuyPrice")) "1" else "0"
                prefs["report_profit_product_sales_price_key"] = if (fieldsList.contains("AvgSellPrice")) "1" else "0"
                prefs["report_profit_product_quantity_key"] = if (fieldsList.contains("Quantity")) "1" else "0"
                prefs["report_profit_product_discount_key"] = if (fieldsList.contains("Discount")) "1" else "0"
                prefs["report_profit_product_stock_key"] = if (fieldsList.contains("Stock")) "1" else "0"
                prefs["report_profit_product_profit_key"] = if (fieldsList.contains("Profit")) "1" else "0"
                prefs["report_profit_product_total_key"] = if (fieldsList.contains("TotalSales")) "1" else "0"
            }
            "20" -> {// Tax Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_tax_name_key"] = if (fieldsList?.contains("TaxName") == true) "1" else "0"
                prefs["report_tax_amount_key"] = if (fieldsList?.contains("Amount") == true) "1" else "0"
            }
            "21" -> { // Inventory Stock Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_stock_item_code_key"] = if (fieldsList?.contains("SKU") == true) "1" else "0"
                prefs["report_stock_item_name_key"] = if (fieldsList?.contains("ItemName") == true) "1" else "0"
                prefs["report_stock_category_key"] = if (fieldsList?.contains("Category") == true) "1" else "0"
                // The vendor column is always on for the stock report, whatever the columns list
                // holds.
                prefs["report_stock_vendor_key"] = "1"
                prefs["report_stock_unit_type_key"] = if (fieldsList?.contains("UnitType") == true) "1" else "0"
                prefs["report_stock_buy_price_key"] = if (fieldsList?.contains("BuyPrice") == true) "1" else "0"
                prefs["report_stock_sales_price_key"] = if (fieldsList?.contains("SalesPrice") == true) "1" else "0"
                prefs["report_stock_stock_value_buy_key"] = if (fieldsList?.contains("BuyStockvalue") == true) "1" else "0"
                prefs["report_stock_stock_value_sell_key"] = if (fieldsList?.contains("SellStockvalue") == true) "1" else "0"
                prefs["report_stock_in_key"] = if (fieldsList?.contains("In") == true) "1" else "0"
                prefs["report_stock_out_key"] = if (fieldsList?.contains("Out") == true) "1" else "0"
                prefs["report_stock_stock_key"] = if (fieldsList?.contains("Stock") == true) "1" else "0"
            }
            "28" -> { // Time Log Report
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_time_log_customer_key"] = if (fieldsList?.contains("CustomerName") == true) "1" else "0"
                prefs["report_time_log_date_key"] = if (fieldsList?.contains("Date") == true) "1" else "0"
                prefs["report_time_log_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                // Both hour keys follow the single TotalHours column.
                prefs["report_time_log_invoice_table_total_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                prefs["report_time_log_notes_key"] = if (fieldsList?.contains("Notes") == true) "1" else "0"
                prefs["report_time_log_project_key"] = if (fieldsList?.contains("Project") == true) "1" else "0"
                prefs["report_time_log_status_key"] = if (fieldsList?.contains("Status") == true) "1" else "0"
                prefs["report_time_log_task_key"] = if (fieldsList?.contains("Task") == true) "1" else "0"
                // The time log report replaces any scaling and alignment values set by the custom
                // template, and it stores them as the string "2" rather than an Int.
                prefs["Scalling"] = "2"
                prefs["Vertical"] = "2"
                prefs["Horizontal"] = "2"
                prefs["Reg_No_Alignment_Cust"] = "1"
                prefs["Reg_No_Cust"] = "1"
            }
            "27" -> {
                val fieldsList = dateRangeMap["columns"] as? ArrayList<*>
                prefs["report_project_customer_key"] = if (fieldsList?.contains("Name") == true) "1" else "0"
                prefs["report_project_invoice_table_total_billed_hours_key"] = if (fieldsList?.contains("TotalBilledHours") == true) "1" else "0"
                prefs["report_project_invoice_table_total_hours_key"] = if (fieldsList?.contains("TotalHours") == true) "1" else "0"
                prefs["report_project_name_key"] = if (fieldsList?.contains("CustomerName") == true) "1" else "0"
            }
            "29" -> {
                // The summary report reads no column list and turns on every section.
                prefs["summary_report_summary_key"] = "1"
                prefs["summary_report_top_customer_key"] = "1"
                prefs["summary_report_top_vendor_key"] = "1"
                prefs["summary_report_top_service_key"] = "1"
                prefs["summary_report_top_product_key"] = "1"
                prefs["summary_report_orders_key"] = "1"
                prefs["summary_report_sales_key"] = "1"
                prefs["summary_report_payment_received_key"] = "1"
                prefs["summary_report_expenses_key"] = "1"
                prefs["summary_report_final_amount_key"] = "1"
            }
        }

        // The cache is cleared only on this path. An exception thrown earlier skips it.
        db.clearCache()

        return prefs
    }

}
