package com.evdedor.Home

import android.app.Activity
import android.app.ProgressDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import app.billing.BitmapPrinterEncoder
import app.billing.EscPosCommands
import app.db.LocalRepository
import app.db.SyncDataService
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyProfile
import com.evdedor.db.model.TableCompaniesInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream

class ReportGenerator {

    private lateinit var activity: Activity

    private lateinit var allFunction: AllFunction
    private lateinit var preferences: SharedPreferences
    private lateinit var items: ArrayList<CompanyProfile>

    private lateinit var generatedFiles: ArrayList<String>
    private lateinit var callback: Callback2

    private var progressDialog: ProgressDialog? = null

    private var dashboardType = 0

    private lateinit var reportData: HashMap<String, Any>
    private lateinit var dateRangeMap: HashMap<String, Any>

    private var pageCount = 0

    private var decimalDigits: String? = null

    private lateinit var handler: Handler
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private var outputStream: OutputStream? = null

    private var filePath: String? = null

    private fun printSummaryReport(
        invoiceValues: HashMap<String, Any>,
        salesArraylist: ArrayList<*>,
        listCustomer: ArrayList<*>,
        listSales: ArrayList<*>,
        listPaymentReceived: ArrayList<*>,
        listExpenses: ArrayList<*>,
        listFinal: ArrayList<*>
    ) {
        try {
            val settings = buildTemplateSettings()

            // Settings are built before this check, so a missing printer connection still costs
            // that work, but no printer command is sent.
            if (outputStream == null) return

            val _db: LocalRepository = SyncDataService(activity)
            _db.ensureInitialized()
            // The logo bytes come from the repository record, not from items[0]. items must hold
            // at least one entry, or this line and every items[0] read below throw, and the outer
            // catch ends the print.
            val tableCompaniesInfo: TableCompaniesInfo = _db.GetComapanydetailsByID(items[0].companyId)
            // The cache is cleared straight after the single lookup, so the logo bytes are read
            // from tableCompaniesInfo only after the repository is done.
            _db.clearCache()

            // ================= ALIGN CENTER =================
            outputStream!!.write(EscPosCommands.ALIGN_CENTER)

            // ================= TITLE =================
            writeBytes(EscPosCommands.applyLargeBoldFont())
            sendMessage(
                preferences.getString("SummaryReportKey", "Summary Report")!!
            )
            writeInitCommand()

            try {

                val logoBytes = tableCompaniesInfo.companyLogo

                // Arrays of five bytes or fewer are skipped as too short to hold an image. If
                // decodeStream still returns null, bitmap.compress throws, and the inner catch
                // keeps that failure from stopping the rest of the receipt.
                if (logoBytes != null && logoBytes.size > 5) {

                    val bitmap =
                        BitmapFactory.decodeStream(
                            ByteArrayInputStream(logoBytes)
                        )

                    // The PNG written into this stream is never sent. Only the raster bytes built
                    // from the bitmap reach the printer.
                    val stream = ByteArrayOutputStream()

                    bitmap.compress(
                        Bitmap.CompressFormat.PNG,
                        100,
                        stream
                    )



                    outputStream!!.write(EscPosCommands.PRINT_TEST_PAGE)

                    outputStream!!.write(
                        BitmapPrinterEncoder.toRasterBytes(bitmap)
                    )

                    // Printer state is reset after the raster image so the text that follows
                    // starts from default formatting.
                    writeInitCommand()
                }

            } catch (e: Exception) {

                e.printStackTrace()
            }

            val C_Name = items[0].companyAddress
            val C_City = if (items[0].companyCity != null) items[0].companyCity else ""
            val C_State = if (items[0].companyState != null) items[0].companyState else ""
            val C_Website = if (items[0].companyWebsite != null) items[0].companyWebsite else ""
            // C_Zip is read from companyLogo, and C_Email below from companyZip. The address and
            // email lines print whatever those fields hold.
            val C_Zip = if (items[0].companyLogo != null) items[0].companyLogo else ""
            val C_TaxLabel = if (items[0].companyTaxLabel != null) items[0].companyTaxLabel else ""
            val C_Country = if (items[0].companyCountry != null) items[0].companyCountry else ""
            val amountLabel = items[0].businessNumber
            val taxLabelPrefix = items[0].companyType
            val C_Phone = if (items[0].companyPhone != null) items[0].companyPhone else ""
            val C_Mobile = items[0].mobileNumber
            val C_Fax = items[0].faxNumber
            val C_Email = items[0].companyZip
            val C_Description = items[0].companyDescription

            // Each optional header line prints only when its settings key exists and maps to the
            // Int 1. A stored Long, Boolean or String 1 does not compare equal, and the line is
            // left out.
            if (
                settings.containsKey("C_Name_PDF") &&
                settings["C_Name_PDF"] == 1
            ) {

                writeBytes(EscPosCommands.applyLargeBoldFont())

                sendMessage(C_Name!!)
                writeInitCommand()
            }

            writeBytes(EscPosCommands.applyNormalRegularFont())

            // isNullOrEmpty already covers the empty string, so the ignore-case equals("") check
            // adds no condition.
            if (
                !amountLabel.isNullOrEmpty() &&
                !amountLabel.equals("", true) &&
                settings.containsKey("Reg_No") &&
                settings["Reg_No"] == 1
            ) {

                sendMessage(
                    preferences.getString(
                        "RegistrationNumberKeyForCompany", "Reg. No"
                    ) + ": " + amountLabel
                )

                writeInitCommand()
            }

            if (
                !taxLabelPrefix.isNullOrEmpty() &&
                !taxLabelPrefix.equals("", true) &&
                settings.containsKey("Vat_no") &&
                settings["Vat_no"] == 1
            ) {

                sendMessage(
                    preferences.getString(
                        "VatNoKey", "Tax ID"
                    ) + ": " + taxLabelPrefix
                )

                writeInitCommand()
            }

            // City and state each get their own line. Website, tax label, zip and country are
            // merged into at most two lines, depending on which of them are present.
            if (
                settings.containsKey("C_Address") &&
                settings["C_Address"] == 1
            ) {

                if (
                    !C_City.isNullOrEmpty() &&
                    !C_City.equals("", true)
                ) {
                    sendMessage(C_City)
                    writeInitCommand()
                }

                if (
                    !C_State.isNullOrEmpty() &&
                    !C_State.equals("", true)
                ) {
                    sendMessage(C_State)
                    writeInitCommand()
                }

                val addressLine = StringBuilder()

                val hasWebsite =
                    !C_Website.isNullOrEmpty() &&
                            !C_Website.equals("", true)

                val hasTaxLabel =
                    !C_TaxLabel.isNullOrEmpty() &&
                            !C_TaxLabel.equals("", true)

                val hasZip =
                    !C_Zip.isNullOrEmpty() &&
                            !C_Zip.equals("", true)

                val hasCountry =
                    !C_Country.isNullOrEmpty() &&
                            !C_Country.equals("", true)

                // When all four are present, the output is "web, tax" followed by "zip - country".
                // For example, "a.com, VAT1" then "400001 - IN".
                if (hasWebsite && hasTaxLabel && hasZip && hasCountry) {

                    sendMessage(
                        addressLine.append("$C_Website, $C_TaxLabel").toString()
                    )
                    writeInitCommand()

                    addressLine.clear()

                    sendMessage(addressLine.append("$C_Zip - $C_Country").toString())
                    writeInitCommand()


                } else if (hasWebsite) {

                    addressLine.append(C_Website)

                    // The line is flushed as soon as the tax label is added, so zip and country go
                    // on a fresh line. With website and zip only, the output is a single line,
                    // "a.com, 400001".
                    if (hasTaxLabel) {
                        sendMessage(addressLine.append(", $C_TaxLabel").toString())
                        writeInitCommand()

                        addressLine.clear()
                    }

                    if (hasZip) {
                        if (addressLine.isNotEmpty()) {
                            addressLine.append(", $C_Zip")
                        } else {
                            addressLine.append(C_Zip)
                        }
                    }

                    if (hasCountry) {
                        if (addressLine.isNotEmpty()) {
                            addressLine.append(" - $C_Country")
                        } else {
                            addressLine.append(C_Country)
                        }
                    }

                    if (addressLine.isNotEmpty()) {
                        sendMessage(addressLine.toString())
                        writeInitCommand()
                    }

                } else if (hasTaxLabel) {

                    // The website is absent in this branch, so the tax label starts the line and
                    // zip and country follow it on the same line.
                    addressLine.append(C_TaxLabel)

                    if (hasZip) {
                        addressLine.append(", $C_Zip")
                    }

                    if (hasCountry) {
                        addressLine.append(" - $C_Country")
                    }

                    sendMessage(addressLine.toString())
                    writeInitCommand()

                } else if (hasZip) {

                    addressLine.append(C_Zip)

                    if (hasCountry) {
                        addressLine.append(" - $C_Country")
                    }

                    sendMessage(addressLine.toString())
                    writeInitCommand()
                }
            }

            if (
                !C_Phone.isNullOrEmpty() &&
                !C_Phone.equals("", true) &&
                settings.containsKey("C_Phone") &&
                settings["C_Phone"] == 1
            ) {

                sendMessage(
                    preferences.getString("Phone:Key", "Phone:") +
                            " " + C_Phone
                )

                writeInitCommand()
            }

            if (
                !C_Mobile.isNullOrEmpty() &&
                !C_Mobile.equals("", true) &&
                settings.containsKey("C_Mobile") &&
                settings["C_Mobile"] == 1
            ) {

                sendMessage(
                    preferences.getString("Mobile:Key", "Mobile:") +
                            " " + C_Mobile
                )

                writeInitCommand()
            }

            if (
                !C_Fax.isNullOrEmpty() &&
                !C_Fax.equals("", true) &&
                settings.containsKey("C_Fax") &&
                settings["C_Fax"] == 1
            ) {

                sendMessage(
                    preferences.getString("Fax:Key", "Fax:") +
                            " " + C_Fax
                )

                writeInitCommand()
            }

            if (
                !C_Email.isNullOrEmpty() &&
                !C_Email.equals("", true) &&
                settings.containsKey("C_Email") &&
                settings["C_Email"] == 1
            ) {

                sendMessage(
                    preferences.getString("EmailKey", "Email") +
                            ": " + C_Email
                )

                writeInitCommand()
                // The second reset follows the email line only, not the other contact lines.
                writeInitCommand()
            }

            // ================= DATE =================
            val fromAll: String
            // The map values are parsed via toString().toLong(). A missing key gives "null" and
            // throws NumberFormatException, which ends the whole print in the outer catch. A value
            // of zero or less falls back to the current time.
            if ((dateRangeMap["minEntryDate"].toString()).toLong() > 0) {
                fromAll = formatDateDay(
                    0,
                    dateRangeMap["minEntryDate"].toString()
                )
            } else {
                fromAll = formatDateDay(
                    0,
                    allFunction.currentDateMillis().toString()
                )
            }

            val toAll: String
            if ((dateRangeMap["maxEntryDate"].toString()).toLong() > 0)
            {
                toAll = formatDateDay(
                    0,
                    dateRangeMap["maxEntryDate"].toString()
                )
            }
            else {
                toAll = formatDateDay(
                    0,
                    allFunction.currentDateMillis().toString()
                )
            }

            writeBytes(EscPosCommands.applyNormalBoldFont())

            // The date-range line prints only when invoiceValues has a from_label key. The key's
            // value is never read.
            if (invoiceValues.containsKey("from_label")) {

                sendMessage(
                    preferences.getString("EmailFromKey", "From")
                            + " " + fromAll + " " +
                            preferences.getString("EmailToKey", "To")
                            + " " + toAll
                )
                writeInitCommand()
            }

            // ================= SUMMARY =================

            if (salesArraylist.size > 0) {

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                sendMessage(
                    preferences.getString("SummaryReportKey", "Summary Report")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                for (i in 0 until salesArraylist.size) {

                    // Each entry must be a Map with "label" and "values" keys. getValue throws
                    // when either is missing. A null label becomes the string "null", which passes
                    // the emptiness check and prints.
                    if (
                        !(salesArraylist[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        // The Time Logs entry is the one row whose "values" is printed as-is via
                        // toString. Every other row must hold a list of maps that carry amount and
                        // symbol.
                        if (
                            !(salesArraylist[i] as Map<String, Any>).getValue("label").toString()
                                .equals(preferences.getString("TimeLogsKey", "Time Logs")!!)
                        ) {

                            val valuesList =
                                (salesArraylist[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                            for (j in valuesList.indices) {

                                val map =
                                    valuesList[j] as MutableMap<*, *>

                                val amount = map["amount"]
                                var currency = map["symbol"]

                                // The rupee sign is swapped for "Rs.", presumably because the
                                // printer's character set may not have that glyph. Other symbols
                                // are sent unchanged.
                                if (currency == "\u20b9") currency = "Rs."

                                // A label with several currency amounts prints the label only on
                                // its first row. Later rows leave the left column blank, so the
                                // amounts stack under each other.
                                if (j == 0) {

                                    printLine(
                                        (salesArraylist[i] as Map<String, Any>).getValue("label").toString(),
                                        "$currency$amount"
                                    )
                                    writeInitCommand()
                                } else {

                                    printLine(
                                        "",
                                        "$currency$amount"
                                    )
                                    writeInitCommand()
                                }
                            }

                        } else {

                            printLine(
                                (salesArraylist[i] as Map<String, Any>).getValue("label").toString(),
                                (salesArraylist[i] as Map<String, Any>).getValue("values").toString()
                            )
                            writeInitCommand()
                        }
                    }
                }
            }

            // ================= CUSTOMERS =================

            if (listCustomer.size > 0) {

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                sendMessage(
                    preferences.getString("TopCustomer", "Top Customers")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                for (i in 0 until listCustomer.size) {

                    if (
                        !(listCustomer[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        // This is the same label and values layout as the summary section, except
                        // that no entry is special-cased here.
                        val valuesList =
                            (listCustomer[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listCustomer[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= SALES =================

            if (listSales.size > 0) {

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                sendMessage(
                    preferences.getString("SalesKey", "Sales")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                for (i in 0 until listSales.size) {

                    if (
                        !(listSales[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listSales[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listSales[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= PAYMENT RECEIVED =================

            if (listPaymentReceived.size > 0) {

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                sendMessage(
                    preferences.getString("PaymentReceivedTitleKey", "Payment Received")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                for (i in 0 until listPaymentReceived.size) {

                    if (
                        !(listPaymentReceived[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listPaymentReceived[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listPaymentReceived[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= EXPENSES =================

            if (listExpenses.size > 0) {

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                writeBytes(EscPosCommands.applyNormalBoldFont())

                sendMessage(
                    preferences.getString("ExpensesKey", "Expenses")!!
                )
                writeInitCommand()

                sendMessage(buildSeparatorLine()!!)
                writeInitCommand()

                for (i in 0 until listExpenses.size) {

                    if (
                        !(listExpenses[i] as Map<String, Any>).getValue("label")
                            .toString().isNullOrEmpty()
                    ) {

                        val valuesList =
                            (listExpenses[i] as Map<String, Any>).getValue("values") as ArrayList<*>

                        for (j in valuesList.indices) {

                            val map =
                                valuesList[j] as MutableMap<*, *>

                            val amount = map["amount"]
                            var currency = map["symbol"]

                            if (currency == "\u20b9") currency = "Rs."

                            if (j == 0) {

                                printLine(
                                    (listExpenses[i] as Map<String, Any>).getValue("label").toString(),
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            } else {

                                printLine(
                                    "",
                                    "$currency$amount"
                                )
                                writeInitCommand()
                            }
                        }
                    }
                }
            }

            // ================= FINAL AMOUNT =================

            for (i in listFinal.indices) {

                val map =
                    listFinal[i] as MutableMap<*, *>

                val amount = map["amount"]
                var currency = map["symbol"]

                if (currency == "\u20b9") currency = "Rs."

                if (i == 0) {

                    printLine(
                        preferences.getString("FinalAmountTitleKey", "Final Amount")!!,
                        "$currency$amount"
                    )
                    writeInitCommand()
                } else {

                    printLine(
                        "",
                        "$currency$amount"
                    )
                    writeInitCommand()
                }
            }

            // ================= THANK YOU =================
            writeInitCommand()

            // Two resets here leave blank space between the final totals and the closing
            // separator.
            writeInitCommand()
            sendMessage(buildSeparatorLine()!!)
            writeInitCommand()

            writeBytes(EscPosCommands.applyNormalBoldFont())

            sendMessage(
                preferences.getString("ThankyouTitleKey", "Thank You!")!!
            )
            writeInitCommand()

            sendMessage(buildSeparatorLine()!!)
            writeInitCommand()

            // ================= CUT =================

            writeBytes(EscPosCommands.FEED_PAPER_AND_CUT)

            // flush pushes any buffered bytes to the printer. The stream is left open for later
            // prints.
            outputStream!!.flush()

        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            if (progressDialog != null && progressDialog!!.isShowing) {
                if (!activity.isDestroyed) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Callback2 has one hook, onFinished. Nothing in printSummaryReport calls it.
     */
    interface Callback2 {

        fun onFinished()
    }


}
