package com.evdedor.ImportExport

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.binding.ImportExportBinding
import app.csvimport.ImportComparingFragment
import app.csvimport.ExportFieldsFragment
import app.csvimport.ImportCsvFragment
import app.csvimport.ImportExportMenuFragment
import app.db.LocalRepository
import app.html.HtmlTemplate
import app.html.WifiWebServer
import com.evdedor.Fragments.ImportSelectionDialog
import com.evdedor.ImportExport.ComputerWiFi.WebService
import com.evdedor.ImportExport.Drive.FromGoogleDrive
import com.evdedor.classes.AllFunction
import constants.AppConstants
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * The CSV import/export host, opened by the contact list's import ("importORExport" 0) and the
 * settings' Import CSV / Export CSV rows (0 / 1); "IS_FROM" narrows its menu to one record type
 * (0 customers, 1 vendors, 3 products, 4 time logs). It starts on ImportExportMenuFragment. An import
 * reads the chosen file (documents, Drive, a URL or the Wi-Fi page) into its header and rows and
 * opens ImportComparingFragment to map the columns (Next), then ImportCsvFragment to choose the rows
 * and import them (Import, "IMPORT_DATA"). An export writes the fields ticked in ExportFieldsFragment
 * of the company's records to a CSV file and shares it.
 */
class ImportExportActivity : AppCompatActivity() {

    private lateinit var binding: ImportExportBinding
    private var importVisible = false
    private var exportVisible = false
    private var checkAllVisible = false
    private var importSelection = 0

    /** -1 unless a screen started this for a result (the contact list), which gets RESULT_OK after an import. */
    @JvmField
    var requestCode = -1

    companion object {
        /** 0 import, 1 export. */
        var importExportType = 0
        private const val PICK_FILE = 9101
        private const val PICK_DRIVE = 9102
        private const val NEXT = 1
        private const val IMPORT = 2
        private const val EXPORT = 3
        private const val CHECK_ALL = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImportExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        importExportType = intent.getIntExtra("importORExport", 0)
        if (callingActivity != null) requestCode = 0
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val args = Bundle()
            if (intent.hasExtra("IS_FROM")) args.putInt("IS_FROM", intent.getIntExtra("IS_FROM", -1))
            replaceFragment(ImportExportMenuFragment(), "", args, false)
        }
    }

    fun replaceFragment(fragment: Fragment, title: String, bundle: Bundle?, addToBackStack: Boolean) {
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction().replace(binding.contentFrame.id, fragment, title)
        if (addToBackStack) transaction.addToBackStack(title)
        transaction.commit()
    }

    fun openFragment(fragment: Fragment, title: String, bundle: Bundle?, addToBackStack: Boolean) =
        replaceFragment(fragment, title, bundle, addToBackStack)

    /** Opens a screen that hands its answer to [target]'s onActivityResult with request code 20 (CsvColumnFragment). */
    fun openFragmentForResult(fragment: Fragment, title: String, bundle: Bundle?, addToBackStack: Boolean, target: Fragment) {
        @Suppress("DEPRECATION")
        fragment.setTargetFragment(target, 20)
        replaceFragment(fragment, title, bundle, addToBackStack)
    }

    fun showImportMenu(visible: Boolean) = setImportMenuVisible(visible)
    fun showExportMenu(visible: Boolean) = setExportMenuVisible(visible)

    /** Each menu flag redraws the menu only when it changes (the screens set them again each time the menu is prepared, after this host has read them: the redraw is posted, since one asked for while the bar prepares its menu is dropped). */
    fun setImportMenuVisible(visible: Boolean) {
        if (importVisible != visible) {
            importVisible = visible
            window.decorView.post { invalidateOptionsMenu() }
        }
    }

    fun setExportMenuVisible(visible: Boolean) {
        if (exportVisible != visible) {
            exportVisible = visible
            window.decorView.post { invalidateOptionsMenu() }
        }
    }

    fun setCheckAllMenuVisible(visible: Boolean) {
        if (checkAllVisible != visible) {
            checkAllVisible = visible
            window.decorView.post { invalidateOptionsMenu() }
        }
    }

    /** The mapping screen's actions: its own Next only (the import's and export's go). */
    fun setMenuVisible(visible: Boolean) {
        setImportMenuVisible(visible)
        setExportMenuVisible(visible)
        setCheckAllMenuVisible(visible)
    }

    /** The host has no search field: nothing to show or hide. */
    @Suppress("UNUSED_PARAMETER")
    fun setSearchVisible(visible: Boolean) {
    }

    fun setBackButtonVisible(visible: Boolean) = supportActionBar?.setDisplayHomeAsUpEnabled(visible)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        menu.add(0, CHECK_ALL, 0, prefs.getString("SelectAllKey", "Select All")).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(0, NEXT, 1, prefs.getString("NextKey", "Next")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, IMPORT, 2, prefs.getString("ImportKey", "Import")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(0, EXPORT, 3, prefs.getString("ExportKey", "Export")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val current = supportFragmentManager.findFragmentById(binding.contentFrame.id)
        menu.findItem(NEXT).isVisible = current is ImportComparingFragment
        menu.findItem(IMPORT).isVisible = importVisible && current is ImportCsvFragment
        menu.findItem(EXPORT).isVisible = exportVisible
        menu.findItem(CHECK_ALL).isVisible = checkAllVisible && current is ImportCsvFragment
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val current = supportFragmentManager.findFragmentById(binding.contentFrame.id)
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            NEXT -> (current as? ImportComparingFragment)?.onNextClicked()
            IMPORT -> sendBroadcast(Intent("IMPORT_DATA").setPackage(packageName))
            CHECK_ALL -> sendBroadcast(Intent("IMPORT_DATA").setPackage(packageName).putExtra("checkALL", true))
            EXPORT -> exportCsv(current?.arguments?.getInt("selection") ?: 0)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** A record type's import: the file handed in (uri) is read at once, else its source is chosen in ImportSelectionDialog. */
    @Suppress("UNUSED_PARAMETER")
    fun startImport(bundle: Bundle, fromShare: Boolean, uri: Uri?) {
        importSelection = bundle.getInt("selection")
        if (uri != null) {
            readCsv(uri.lastPathSegment ?: "", contentResolver.openInputStream(uri))
            return
        }
        val dialog = ImportSelectionDialog()
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "ImportSelectionDialog")
    }

    fun importFromDocuments(selection: Int) {
        importSelection = selection
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("text/csv", "text/comma-separated-values", "text/plain"))
        @Suppress("DEPRECATION")
        startActivityForResult(intent, PICK_FILE)
    }

    /** Dropbox's files are reached through the system's document picker (its app is a documents provider). */
    fun importFromDropBox(selection: Int) = importFromDocuments(selection)

    /** An uploaded file, taken while this screen lives (onDestroy lets go of it). */
    private val onFileReceived: (File) -> Unit = { file -> runOnUiThread { readCsv(file.name, file.inputStream()) } }

    override fun onDestroy() {
        if (WifiWebServer.onFileReceived === onFileReceived) WifiWebServer.onFileReceived = null
        super.onDestroy()
    }

    /** Serves the Wi-Fi page (WebService) where a browser on the same network uploads the file into the import folder. */
    fun importFromComputer(selection: Int) {
        importSelection = selection
        // The server's page comes from this screen's assets; an uploaded file is imported as a picked one.
        HtmlTemplate(this)
        WifiWebServer.onFileReceived = onFileReceived
        startService(Intent(this, WebService::class.java))
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        AllFunction(this).showAlertDialog(this, prefs.getString("ComputerWIFIHeaderKey", "Computer (Wi-Fi)"),
            prefs.getString("WifiImportMsg", "Open this address in a browser on the same Wi-Fi network and upload the CSV file:") +
                "\n\nhttp://" + AllFunction.getIpAddress(this, true) + ":" + WebService.port,
            prefs.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false)
    }

    fun importFromUrl(selection: Int) {
        importSelection = selection
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val input = EditText(this)
        AlertDialog.Builder(this).setTitle(prefs.getString("URLHeaderKey", "URL")).setView(input)
            .setPositiveButton(prefs.getString("OkeyKey", "OK")) { _, _ ->
                val address = input.text.toString().trim()
                Thread {
                    val stream = try { URL(address).openStream().use { it.readBytes() }.inputStream() } catch (e: Exception) { null }
                    runOnUiThread { readCsv(address.substringAfterLast('/'), stream) }
                }.start()
            }
            .setNegativeButton(prefs.getString("CancelKey", "Cancel"), null).show()
    }

    fun importFromDrive(selection: Int) {
        importSelection = selection
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, FromGoogleDrive::class.java), PICK_DRIVE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == PICK_FILE && data?.data != null) {
            val uri = data.data!!
            readCsv(AllFunction.getFileNameFromUri(uri, this) ?: "", contentResolver.openInputStream(uri))
        } else if (requestCode == PICK_DRIVE) {
            val file = File(FromGoogleDrive.importedFilePath ?: return)
            readCsv(file.name, file.inputStream())
        }
    }

    /**
     * Reads a CSV file into its header row and data rows and opens the column mapping; an empty or unreadable file is refused, and
     * so is an Excel file (the web view that converted those has no script here).
     */
    private fun readCsv(fileName: String, stream: InputStream?) {
        val rows = try { stream?.use { if (AllFunction.isExcelFile(fileName)) null else parseCsv(it.bufferedReader().readText()) } } catch (e: Exception) { null }
        if (rows.isNullOrEmpty() || rows[0].all { it.isBlank() }) {
            val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            AllFunction(this).showAlertDialog(this, prefs.getString("AlertKey", "Alert"), "Please check your csv file.",
                prefs.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false)
            return
        }
        val bundle = Bundle()
        bundle.putInt("selection", importSelection)
        bundle.putString("fileName", fileName)
        bundle.putSerializable("allHeaders", rows[0])
        bundle.putSerializable("allData", ArrayList(rows.drop(1).filter { row -> row.any { it.isNotBlank() } }))
        replaceFragment(ImportComparingFragment(), fileName, bundle, true)
    }

    /** RFC 4180 rows: fields split on commas, quoted fields may hold commas, line breaks and doubled quotes. */
    private fun parseCsv(text: String): ArrayList<ArrayList<String>> {
        val rows = ArrayList<ArrayList<String>>()
        var row = ArrayList<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (quoted) {
                if (c == '"' && i + 1 < text.length && text[i + 1] == '"') { field.append('"'); i++ }
                else if (c == '"') quoted = false
                else field.append(c)
            } else when (c) {
                '"' -> quoted = true
                ',' -> { row.add(field.toString()); field.setLength(0) }
                '\n', '\r' -> {
                    if (c == '\r' && i + 1 < text.length && text[i + 1] == '\n') i++
                    row.add(field.toString()); field.setLength(0); rows.add(row); row = ArrayList()
                }
                else -> field.append(c)
            }
            i++
        }
        if (field.isNotEmpty() || row.isNotEmpty()) { row.add(field.toString()); rows.add(row) }
        return rows
    }

    /**
     * Writes the company's records of the type (0 customers, 1 vendors, 2 tasks, 3 products, 4 time
     * logs) with the fields ticked in ExportFieldsFragment, each from its table column, to a CSV file
     * in the export folder and hands it to the share sheet.
     */
    private fun exportCsv(selection: Int) {
        val lists = (supportFragmentManager.findFragmentById(binding.contentFrame.id) as? ExportFieldsFragment)?.adapter?.items?.getOrNull(0) ?: return
        val fields = when (selection) {
            0, 1 -> lists.partyColumns
            2 -> lists.taskColumns
            3 -> lists.productColumns
            else -> lists.timeLogColumns
        }.filter { it.checked }
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val company = prefs.getString(AppConstants.companyIdKey, "1")
        val query = when (selection) {
            // As the Customers and Vendors lists: "active" (customer and vendor) belongs to both files.
            0, 1 -> "SELECT * FROM people WHERE peopletocompany=? AND isdeleted=0 AND status IN (?, 'active')"
            2 -> "SELECT * FROM taskinfo WHERE tasktocompany=? AND isdeleted=0"
            3 -> "SELECT * FROM newiteminfo WHERE itemtocompany=? AND isdeleted=0"
            else -> "SELECT * FROM timeloginfo WHERE timelogtocompany=? AND isdeleted=0"
        }
        val args: Array<Any?> = if (selection <= 1) arrayOf(company, if (selection == 1) "Vactive" else "Cactive") else arrayOf(company)
        val csv = StringBuilder(fields.joinToString(",") { quote(prefs.getString(it.key, it.label) ?: it.label) }).append("\n")
        val repository = LocalRepository(this)
        repository.ensureInitialized()
        repository.writableDb.query(query, args).use { cursor ->
            while (cursor.moveToNext()) {
                csv.append(fields.joinToString(",") { field ->
                    val column = cursor.getColumnIndex(field.column)
                    quote(if (column < 0 || cursor.isNull(column)) "" else cursor.getString(column))
                }).append("\n")
            }
        }
        val names = arrayOf("Customers", "Vendors", "Tasks", "Products", "TimeLogs")
        val file = File(AllFunction.getTempDirectory(this), names[selection] + ".csv")
        file.writeText(csv.toString())
        val uri = FileProvider.getUriForFile(this, "com.evdedor.miandroid.provider", file)
        val share = Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, prefs.getString("ExportCSVTitle", "Export CSV")))
    }

    private fun quote(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\"" else value

    /** The rewarded video could not be shown: the import stays refused. */
    fun onAdUnavailable() {
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        AllFunction(this).showAlertDialog(this, prefs.getString("AlertKey", "Alert"),
            prefs.getString("AdsNotLoaded", "Failed to show ads, please try again"), prefs.getString("OkeyKey", "OK"),
            "no", false, false, "no", { dialog, _ -> dialog.cancel() }, null, null, false)
    }
}
