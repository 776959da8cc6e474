package com.evdedor.Home

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyProfile
import com.evdedor.miandroid.R
import constants.AppConstants
import app.db.SyncDataService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class ReportGenerator {

    /*=======All Variable Declaration===*/

    private lateinit var handler: Handler

    private lateinit var activity: Activity

    private lateinit var countryCode: String
    private lateinit var languageCode: String

    private lateinit var filePath: String
    private lateinit var allFunction: AllFunction
    private lateinit var decimalDigits: String

    private var outputStream:  OutputStream? = null
    private var bluetoothDevice: BluetoothDevice? = null

    private lateinit var dateRangeMap: HashMap<String, Any>
    private lateinit var pageMap: HashMap<String, HashMap<String, Any>>

    private lateinit var reportData: HashMap<String, Any>
    private lateinit var  generatedFiles: ArrayList<String>

    private var dateFormat = 1
    private var dashboardType = 0

    private lateinit var items: ArrayList<CompanyProfile>

    private lateinit var preferences: SharedPreferences

    private lateinit var callback: Callback2

    interface Callback2 {
        fun onFinished()
    }

    /**
     * Fills pageMap["0"] with the page settings and invoice block, then appends the PDF path to
     * generatedFiles. An empty items list returns before either is touched.
     */
    private fun buildInvoiceReport() {
        val thisReport = HashMap<String, Any>()
        val invoiceReport = HashMap<String, Any>()

        thisReport["customerID"] = ""

        // Every later read goes through items[0], so this early return is what keeps those reads
        // in range.
        if (items.size == 0)
            return

        // A null or empty paper size means A4. "1" is A4 and any other value is LETTER.
        val paperSize = items[0].getPaperSize()
        if (paperSize.isNullOrEmpty())
            thisReport["pageSize"] = "A4"
        else
            thisReport["pageSize"] = if (paperSize == "1") "A4" else "LETTER"

        thisReport["platform"] = "android"
        thisReport["timezone"] = "Asia/Calcutta"

        val pdfSettings = buildTemplateSettings()
        thisReport["PDFSettingsforInvoice"] = pdfSettings

        invoiceReport["invoice_report_title"] = reportData["report_title"].toString()

        // Variable to change font size of pdf according to selected pdf font size
        var companyDetailStyleSize = 0
        var companyNameTitleSize = 0
        var companyTitleStyleSize = 0
        var companyFromToLableStyle = 0
        // Each tier moves all four sizes together, for example Small 8/9/14/17, medium 9/10/15/18
        // and Extra Large 11/12/17/20. An unknown or null value gets medium.
        if (items[0].getFontSize() == "Small") {
            companyDetailStyleSize = 8
            companyFromToLableStyle = 9
            companyNameTitleSize = 14
            companyTitleStyleSize = 17
        } else if (items[0].getFontSize() == "Large") {
            companyDetailStyleSize = 10
            companyFromToLableStyle = 11
            companyNameTitleSize = 16
            companyTitleStyleSize = 19
        } else if (items[0].getFontSize() == "Extra Large") {
            companyDetailStyleSize = 11
            companyFromToLableStyle = 12
            companyNameTitleSize = 17
            companyTitleStyleSize = 20
        } else {
            companyDetailStyleSize = 9
            companyFromToLableStyle = 10
            companyNameTitleSize = 15
            companyTitleStyleSize = 18
        }

        var textSize = activity.resources.getString(R.string.mediuam)
        val localDb = SyncDataService(activity)
        localDb.ensureInitialized()
        dateFormat = localDb.getIntSetting(0, 1, "Date_format")
        val company = localDb.GetComapanydetailsByID(items[0].getCompanyId())

        var base64Logo = ""
        var companyLogoHeight = 0f
        var companyLogoWidth = 0f
        try {
            val logo = company.companyLogo
            // Logo data of 5 bytes or fewer counts as no logo, so the height and width stay 0.
            if (logo != null && logo.size > 5) {
                // decodeStream returns null for undecodable bytes. The failure below is caught by
                // the outer try, leaving the logo empty and its size 0.
                val bitmap = BitmapFactory.decodeStream(ByteArrayInputStream(logo))
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                companyLogoHeight = bitmap.height.toFloat()
                companyLogoWidth = bitmap.width.toFloat()
                // If only the encoding fails, the measured height and width are still used, with
                // an empty logo string.
                try {
                    base64Logo = AllFunction.blobToBase64(AllFunction.bitmapToByteArray(activity, bitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // The stored logo_size setting replaces the medium default only when one exists.
        if (localDb.hasValue(0, 1, "logo_size"))
            textSize = AllFunction.getStringValueFromInt(localDb.getIntSetting(0, 1, "logo_size"), 13)

        val logoSize = AllFunction.getLogoDimensions(companyLogoHeight, companyLogoWidth, textSize)
        val invoiceTitleStyle = AllFunction.getFontSize(companyTitleStyleSize.toString())

        invoiceReport["invoice_report_title_style"] = invoiceTitleStyle

        invoiceReport["company_logo"] = base64Logo
        invoiceReport["company_logo_height"] = logoSize[1]
        invoiceReport["company_logo_width"] = logoSize[0]
        invoiceReport["currency_code"] = "USD"
        invoiceReport["company_logo_size"] = textSize

        invoiceReport["company_name_title"] = items[0].getName()
        invoiceReport["company_name_title_style"] = AllFunction.getFontSize(companyNameTitleSize.toString())

        invoiceReport["reg_no"] = AllFunction.checkStringStatus(items[0].getBusinessNumber(), preferences.getString("RegistrationNumberKeyForCompany", "Reg. No"))

        invoiceReport["vat_no"] = AllFunction.checkStringStatus(items[0].getVatNumber(), preferences.getString("VatNoKey", "Tax ID"))

        invoiceReport["street_1"] = AllFunction.checkStringStatus(items[0].getStreet1(), "")

        invoiceReport["street_2"] = AllFunction.checkStringStatus(items[0].getStreet2(), "")
        invoiceReport["city"] = items[0].getBa_city()
        invoiceReport["state"] = items[0].getState()
        invoiceReport["company_fax_no"] = items[0].getFax()

        invoiceReport["pin_code"] = AllFunction.checkStringStatus(items[0].getPinCode(), "")

        invoiceReport["country"] = AllFunction.checkStringStatus(items[0].getCountry(), "")

        invoiceReport["phone_no"] =
            AllFunction.checkStringStatus(items[0].getCompanyPhone(), preferences.getString("Phone:Key", "Phone:"))

        invoiceReport["mobile_no"] =
            AllFunction.checkStringStatus(items[0].getMobileNumber(), preferences.getString("Mobile:Key", "Mobile:"))

        invoiceReport["company_email"] = AllFunction.checkStringStatus(items[0].getEmail(), "")

        invoiceReport["website"] = AllFunction.checkStringStatus(items[0].getWebsite(), "")

        invoiceReport["company_detail_style"] = AllFunction.getFontSize(companyDetailStyleSize.toString())
        invoiceReport["lang_code"] = "$languageCode-$countryCode"

        invoiceReport["mindecimaldigit"] = decimalDigits
        invoiceReport["maxdecimaldigit"] = decimalDigits

        // Types 13, 14, 18 and 19 take their range from filter_date. An empty start or end falls
        // back to the current time.
        if (reportData["report_type"].toString() == "13" || reportData["report_type"].toString() == "14" ||
            reportData["report_type"].toString() == "18" || reportData["report_type"].toString() == "19") {

            val startDate = if ((reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if ((reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!
            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyFromToLableStyle.toString())
        } else if (reportData["report_type"].toString() == "9" || reportData["report_type"].toString() == "10" ||
            reportData["report_type"].toString() == "11" || reportData["report_type"].toString() == "12" ||
            reportData["report_type"].toString() == "17") {

            val startDate = if ((reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["start_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if ((reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString().isNotEmpty()) {
                formatDateTime(0, (reportData["filter_date"] as HashMap<String, Any>)["end_date"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!
            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyFromToLableStyle.toString())

        } else if (reportData["report_type"].toString() == "29") {
            // toLong throws if minEntryDate is missing or not numeric.
            val startDate = if (dateRangeMap["minEntryDate"].toString().toLong() > 0) {
                formatDateTime(0, dateRangeMap["minEntryDate"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            val endDate = if (dateRangeMap["maxEntryDate"].toString().toLong() > 0) {
                formatDateTime(0, dateRangeMap["maxEntryDate"].toString())
            } else
                formatDateTime(0, allFunction.getCurrentTimeInMillis().toString())

            invoiceReport["start_date"] = startDate
            invoiceReport["end_date"] = endDate
            invoiceReport["from_label"] = preferences.getString("EmailFromKey", "From")!!
            invoiceReport["to_label"] = preferences.getString("EmailToKey", "To")!!

            invoiceReport["from_to_label_style"] = AllFunction.getFontSize(companyTitleStyleSize.toString())
        }

        if (reportData["report_type"].toString() != "13" || reportData["report_type"].toString() != "14" || reportData["report_type"].toString() != "18" ||
            reportData["report_type"].toString() != "19" || reportData["report_type"].toString() != "21" || reportData["report_type"].toString() != "22") {
            invoiceReport["invoice_table"] = buildInvoiceParams(companyFromToLableStyle)
        }

        invoiceReport["table_all_data"] = buildReportParams(companyDetailStyleSize)

        var signatureAlignment = ""
        var sign2Alignment = "2"
        var sign2name = ""
        var sign2title = ""
        var sign2DateStr = ""
        var signatureImage2Encoded = ""
        var signatureDate1 = ""
        var signaturename1 = ""
        val signatureimage1Encoded: String

        var signatureTitle1 = ""

        val signatureImage1Id =
            localDb.GetPKforSignImage(items[0].getCompanyId(), "1")


        // Signature 2 is only looked up when the company bank info field is not null, not "" and
        // not "2". Otherwise it stays empty.
        val signature2ImageId: String? = if (items.size > 0) {
            if (items[0].getCompanyBankInfo() == null || items[0].getCompanyBankInfo() == "" || items[0].getCompanyBankInfo() == "2") {
                ""
            } else {
                localDb.GetPKforSignImage(items[0].getCompanyId(), "2")
            }
        } else ""

        if (signatureImage1Id != "") {

            val allImages = localDb.getSpecificImageInfoList(signatureImage1Id)
            if (allImages.isNotEmpty()) {

                val signatureImage1 = allImages[0]
                val img1Data = signatureImage1.imageData

                // Process signature image if available
                signatureimage1Encoded = if (img1Data != null && img1Data.size > 10) {
                    val decodedStream = BitmapFactory.decodeStream(ByteArrayInputStream(img1Data))
                    val outputStream = ByteArrayOutputStream()
                    if (decodedStream != null) {
                        decodedStream.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val strEncImg = AllFunction.bitmapToByteArray(activity, decodedStream)
                        AllFunction.blobToBase64(strEncImg)
                    } else ""
                } else {
                    ""
                }

                // Extract signature details from JSON
                signatureAlignment = "0"
                if (!signatureImage1.signInfo.equals("", ignoreCase = false)) {
                    try {
                        val signDateValue = signatureImage1.dateValue?.toString()
                        val signatureJson = JSONObject(signatureImage1.signInfo)

                        signaturename1 = signatureJson.let {
                            if (it.has("signName")) signatureJson.get("signName").toString() else ""
                        }

                        signatureTitle1 =
                            if (signatureJson.has("signTitle")) signatureJson.get("signTitle")
                                .toString() else ""
                        signatureAlignment =
                            if (signatureJson.has("signAlignment")) signatureJson.get("signAlignment")
                                .toString() else "0"

                        // A stored time of zero or less is replaced by the current time. A
                        // non-numeric value gives an empty date instead of failing the whole
                        // block.
                        signatureDate1 = try {
                            if (signDateValue != null && signDateValue != "") {
                                val timeInMili = signDateValue.toLong()
                                formatDateTime(
                                    0, if (timeInMili <= 0) {
                                        val calendar = Calendar.getInstance()
                                        calendar.timeInMillis.toString()
                                    } else signDateValue
                                )
                            } else ""
                        } catch (e: Exception) {
                            ""
                        }
                    } catch (e: Exception) {
                        signatureAlignment = "0"
                        signatureDate1 = ""
                    }
                }

            } else {
                // Handle case where no images are found
                signatureimage1Encoded = ""
                signatureDate1 = ""
                signaturename1 = ""
                signatureTitle1 = ""
                signatureAlignment = "0"
            }

        } else {
            // Handle empty signatureImage1 case
            signatureimage1Encoded = ""
            signatureDate1 = ""
            signaturename1 = ""
            signatureTitle1 = ""
            signatureAlignment = "0"
        }

        if (signature2ImageId != null && signature2ImageId != "") {

            val allImages = localDb.getSpecificImageInfoList(signature2ImageId)
            if (allImages.isNotEmpty()) {

                val signatureImage2 = allImages[0]
                val img2Data = signatureImage2.imageData
                // Process signature image if available
                signatureImage2Encoded = if (img2Data != null && img2Data.size > 10) {
                    val decodedStream = BitmapFactory.decodeStream(ByteArrayInputStream(img2Data))
                    if (decodedStream != null) {
                        val outputStream = ByteArrayOutputStream()
                        decodedStream.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val strEncImg = AllFunction.bitmapToByteArray(activity, decodedStream)
                        AllFunction.blobToBase64(strEncImg)
                    } else ""
                } else {
                    ""
                }

                if (!signatureImage2.signInfo.equals("", ignoreCase = false)) {
                    try {
                        val sign2DateValue = signatureImage2.dateValue?.toString()
                        val signatureJson = JSONObject(signatureImage2.signInfo)

                        sign2name = signatureJson.let {
                            if (it.has("signName")) signatureJson.get("signName").toString() else ""
                        }
                        sign2title =
                            if (signatureJson.has("signTitle")) signatureJson.get("signTitle")
                                .toString() else ""
                        sign2Alignment = if (signatureJson.has("signAlignment"))
                            signatureJson.get("signAlignment").toString()
                        else "2"

                        // IsDateshow takes precedence and is mapped to "1" or "0". Without it, the
                        // raw signDate string is used. The date is dropped only when this value is
                        // "0".
                        val signature2valStr = if (signatureJson.has("IsDateshow"))
                            if (AllFunction.stringToBoolean(signatureJson.getString("IsDateshow"))) "1" else "0"
                        else {
                            if (signatureJson.has("signDate"))
                                signatureJson.getString("signDate")
                            else ""
                        }

                        // A stored time of zero or less is replaced by the current time. A
                        // non-numeric value throws and is caught, leaving the date empty.
                        if (sign2DateValue != null && sign2DateValue != "" && signature2valStr != "0") {
                            sign2DateStr = formatDateTime(
                                0, if (sign2DateValue.toLong() <= 0) {
                                    val calendar = Calendar.getInstance()
                                    calendar.timeInMillis.toString()
                                } else sign2DateValue
                            )
                        }

                    } catch (e: Exception) {
                        sign2DateStr = ""
                    }
                }
            }
        }

        val signatureObj = HashMap<String, Any?>()
        signatureObj["Signature_1_image"] = signatureimage1Encoded
        signatureObj["Signature_2_image"] = signatureImage2Encoded
        signatureObj["Signature_2_alignment"] = sign2Alignment
        signatureObj["Signature_2_name"] = sign2name
        signatureObj["Signature_2_title"] = sign2title
        signatureObj["Signature_2_date"] = sign2DateStr

        signatureObj["Signature_1_name"] = signaturename1
        signatureObj["Signature_1_title"] = signatureTitle1
        signatureObj["Signature_1_date"] = signatureDate1
        signatureObj["Signature_1_alignment"] = signatureAlignment
        invoiceReport["Signature"] = signatureObj

        var bitmapImg: Bitmap? = null
        var templateName = ""
        try {
            // The background image is looked up by the company ID stored in preferences with image
            // kind "3", not by items[0]'s company ID.
            val allImages =
                localDb.getSpecificImageInfoList(localDb.GetPKforSignImage(preferences.getString(AppConstants.COMPANY_ID_KEY, "1"), "3"))
            if (items.size <= 0) {


                if (allImages.isNotEmpty()) {
                    val mImageFiles1 = allImages[0]
                    if (mImageFiles1.imageData != null && !String(
                            mImageFiles1.imageData!!,
                            Charsets.UTF_8
                        ).equals("", true)
                    ) {
                        bitmapImg = AllFunction.byteArrayToBitmap(mImageFiles1.imageData!!)
                    }
                }

            } else if (items[0].getTemplate().equals("", true) ||
                items[0].getTemplate().lowercase(Locale.getDefault()).equals("default", true) ||
                items[0].getTemplate().lowercase(Locale.getDefault()).equals("default template", true) ||
                items[0].getTemplate().lowercase(Locale.getDefault()).equals("defaulttemplate", true)
            ) {
                // Default templates use the blank background
                try {
                    val fileStream = activity.assets.open("templates_blank/datatemplate_blank.png")
                    bitmapImg = BitmapFactory.decodeStream(fileStream)
                } catch (e: Exception) {
                }
            } else {
                templateName = items[0].getTemplate()

                if (allImages.isNotEmpty()) {
                    val mImageFiles2 = allImages[0]
                    if (mImageFiles2.imageData != null && !String(
                            mImageFiles2.imageData!!,
                            Charsets.UTF_8
                        ).equals("", true)
                    ) {
                        bitmapImg = AllFunction.byteArrayToBitmap(mImageFiles2.imageData!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When no image has been found yet, the fallback order is the cached file in the template
        // directory, then a download when the network is up, then the bundled blank asset.
        if (bitmapImg == null) {
            try {
                if (!templateName.lowercase(Locale.getDefault()).equals("default", true) &&
                    !templateName.lowercase(Locale.getDefault()).equals("default template", true) &&
                    !templateName.lowercase(Locale.getDefault()).equals("defaulttemplate", true) &&
                    !templateName.trim { it <= ' ' }.equals("", true)
                ) {
                    val path = AllFunction.getTemplateDirectory(activity)
                    val file = File("$path$templateName")
                    if (file.exists()) {
                        bitmapImg = BitmapFactory.decodeFile(file.path)
                    } else {
                        if (AllFunction.isNetworkAvailable(activity)) {
                            // For example "Template5.png" becomes "5", which fills both
                            // placeholders in the URL.
                            val str = templateName.replace("Template", "").replace(".png", "")
                            val templateUrl = String.format(
                                "https://templates.example/public/pdf_template/Template%s/template_image%s.png",
                                str,
                                str
                            )

                            val imageUrl = URL(templateUrl)
                            bitmapImg = BitmapFactory.decodeStream(
                                (FirebasePerfUrlConnection.instrument(imageUrl.openConnection()) as URLConnection)
                                    .getInputStream()
                            )
                            // A downloaded image is written to the template directory, replacing
                            // any old file, so the next run reads it from disk.
                            if (bitmapImg != null) {
                                val byteImage = AllFunction.bitmapToByteArray(activity, bitmapImg)
                                file.createNewFile()
                                val fos = FileOutputStream(file.absoluteFile, false)
                                fos.write(byteImage)
                                fos.flush()
                                fos.close()
                            }
                        }
                    }
                }
                // This is the final fallback, so bitmapImg is only null below if the bundled asset
                // itself fails to load.
                if (bitmapImg == null) {
                    val fileStream = activity.assets.open("templates_blank/datatemplate_blank.png")
                    bitmapImg = BitmapFactory.decodeStream(fileStream)
                }
            } catch (e: Exception) {
            }
        }
        // The database is closed here. Nothing after this point reads localDb.
        localDb.closeDatabase()
        // The background is passed through templates.txt as templates =
        // '[{"templates":"<base64>"}]', so the report's own background_image field is left empty.
        val templatesImg = AllFunction.blobToBase64(AllFunction.bitmapToByteArray(activity, bitmapImg))
        invoiceReport["background_image"] = ""

        try {
            val templateFirstObj = JSONObject()
            templateFirstObj.put("templates", templatesImg)
            val templateArr = JSONArray()
            templateArr.put(templateFirstObj)
            val templateStr = "templates = '$templateArr'"
            val baseDirectory = AllFunction.getStorageDirectory(activity)
            val str3 = File.separator
            allFunction.writeToFile("$baseDirectory${str3}MI${str3}PDF${str3}", "templates.txt", templateStr)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (bitmapImg != null) {
            // Background dimensions are only sent for the "Custom" or "custom" template name.
            if (items[0].getTemplate() == "Custom" || items[0].getTemplate() == "custom") {
                invoiceReport["background_image_height"] = bitmapImg!!.height
                invoiceReport["background_image_width"] = bitmapImg!!.width
            }
        }
        invoiceReport["background_image_number"] = ""

        // The default footer text depends on the package name. A stored MoonInvoiceHyperlinkKey
        // value replaces it.
        val defaultHyperlink = if (activity.packageName == "com.evdedor.posandroid")
            "Created by Acme Register"
        else
            "Created by Acme Billing"

        val createdString = preferences.getString("MoonInvoiceHyperlinkKey", defaultHyperlink)!!

        invoiceReport["invoice_hyperlink"] = createdString

        thisReport["invoice_report"] = invoiceReport
        // The whole report is stored as the single page "0".
        pageMap["0"] = thisReport

        var sharePdfDateTime = ""
        // The file name suffix is " - d" when both dates format the same, otherwise " - d1 To d2"
        // with the localized "To". maxEntryDate must also parse as a number here.
        if (dateRangeMap["minEntryDate"] != null && dateRangeMap["minEntryDate"].toString().toLong() > 0) {

            val date1 = formatDateByType(dateRangeMap["minEntryDate"].toString())
            val date2 = formatDateByType(dateRangeMap["maxEntryDate"].toString())
            sharePdfDateTime = if (date1 == date2) " - $date1"
            else
                " - " + date1 + " " + preferences.getString("EmailToKey", "To") + " " + date2
        }

        // Dashboard Report...
        if (dashboardType == 10){

            val finalAmountList = reportData["final_amount"] as ArrayList<HashMap<String, Any>>
            val outstandingList = (reportData["outstanding"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val topCustomerList = (reportData["top_customers"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val salesList = (reportData["sales"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val paymentList = (reportData["payment_received"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>
            val expensesList = (reportData["expenses"] as MutableMap<String, Any>)["data_value"] as ArrayList<HashMap<String, Any>>


            val generateReportRunnable = Runnable {
                printSummaryReport(
                    outstandingList, topCustomerList,
                    salesList, paymentList, expensesList, finalAmountList, invoiceReport
                )
            }
            Thread(generateReportRunnable).start()
        }

        val directory = AllFunction.getStorageDirectory(activity)
        val separator = File.separator
        // For example, a title of "Sales" with suffix " - 01/02 To 03/02" gives <storage>/MI/Sales
        // - 01/02 To 03/02.pdf.
        filePath =
            directory + separator + "MI" + separator + (reportData["report_title"]) + sharePdfDateTime + ".pdf"

        generatedFiles.add(filePath)
    }

}
