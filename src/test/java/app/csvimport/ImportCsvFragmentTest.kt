/*
 * Drives CSV import and export end to end under Robolectric through the real screens, then checks
 * the outcome with raw SQL on the app's Room database. Each test starts MainActivity offline with
 * one company row, switches to a paid plan and opens the import/export host, either from a
 * screen's button or directly by intent. Import runs as pick, map, then import. A file comes in
 * through the document picker's result or an HTTP upload, the mapping screen pairs fields with CSV
 * columns, and the IMPORT_DATA broadcast starts the rows screen's import. Every UI step is
 * followed by settle(), because work runs on the main looper, the app's worker and AsyncTask's
 * pool, and [controller] holds the latest host so a test can end its lifecycle.
 */
package app.csvimport

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapters2.ExportFieldAdapter
import app.categories.SettingsFragment
import app.contacts.ContactListFragment
import app.projectdetail.DrawerScreens
import com.evdedor.ImportExport.ComputerWiFi.WebService
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.Invoice.PurchaseExpireBottomSheet
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.AllFunction
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import importcolumns.ImportColumn
import models.ExportList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * CSV import and export behind the plan gate: MainActivity as the splash starts it, a paid plan set
 * by the test, and the import/export host as the contact list's import and the settings' Export CSV
 * row start it. A file is picked, its columns mapped and its rows imported; a file without a name
 * column is refused; the chosen fields are exported.
 */
@RunWith(RobolectricTestRunner::class)
class ImportCsvFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each access goes through the FabricCrashlytics singleton's Room database, so SQL here reads
     * and writes the same tables the screens use, bypassing any DAO.
     */
    private val db get() = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase

    /** Also waits for ImportCsvFragment's ImportTask, which runs on AsyncTask's own pool, not the app's worker. */
    private fun settle() = repeat(30) {
        // Thirty rounds of 100 ms advance the paused main looper by 3 s in all per call, so
        // delayed posts within that window fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        DrawerScreens.awaitWorker()
        // The cast gives access to activeCount and the queue, which the plain Executor type does
        // not expose.
        val pool = android.os.AsyncTask.THREAD_POOL_EXECUTOR as java.util.concurrent.ThreadPoolExecutor
        val end = System.currentTimeMillis() + 60_000
        // The 60-second deadline only stops the wait; a task still running afterwards does not
        // fail the test here, and the next round carries on.
        while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    /** FileProvider keeps the folders it resolved in a static cache; the tests before and after have other folders. */
    @Before
    @After
    fun forgetFileProviderFolders() {
        // getDeclaredField throws NoSuchFieldException if the private static field is not named
        // exactly this.
        val cache = FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * The settings JSON is bound as a SQL parameter, so its quotes need no escaping; the company
     * key COM-1 is the one the product rows are later checked against.
     */
    private fun startMain(settings: String = "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"): MainActivity {
        StartApp.offline(app)
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 0)", arrayOf<Any>(settings))
        val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        settle()
        // The plan is changed only after setup and settle, so startup runs with the plan it had;
        // tests that need the unpaid path override currentUser alone afterwards.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        AppConstants.currentUser = AppConstants.userPlan
        return main
    }

    /** The host as the customer list's Import starts it. */
    private fun importFromCustomers(main: MainActivity): ImportExportActivity {
        main.navigateToKey("CustomersKey", "", "")
        settle()
        (main.supportFragmentManager.findFragmentById(R.id.container_body) as ContactListFragment).onImportClick()
        // The Import click only records the start intent in the shadow; host() is what builds and
        // runs that activity.
        return host(shadowOf(main).nextStartedActivity)
    }

    /**
     * Overwritten by every host() call, so it always holds the most recently built host.
     */
    private var controller: org.robolectric.android.controller.ActivityController<ImportExportActivity>? = null

    private fun host(intent: Intent): ImportExportActivity {
        // Fails with a NullPointerException if the intent carries no explicit component.
        assertEquals(ImportExportActivity::class.java.name, intent.component!!.className)
        // setup() drives the activity through create, start, resume and visible before settling.
        controller = Robolectric.buildActivity(ImportExportActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    /**
     * Fails if nothing is in frameLayout, which makes each step's screen change an assertion of
     * its own.
     */
    private fun current(host: ImportExportActivity): Fragment = host.supportFragmentManager.findFragmentById(R.id.frameLayout)!!

    /** Taps the record type's row, chooses Documents and hands back the file as the picker would. */
    private fun pick(host: ImportExportActivity, row: Int, name: String, csv: String) {
        // The file is written to the cache folder and handed back as a file URI, not a content
        // URI.
        val file = File(app.cacheDir, name).apply { writeText(csv) }
        host.findViewById<View>(row).performClick()
        settle()
        val dialog = host.supportFragmentManager.findFragmentByTag("ImportSelectionDialog") as DialogFragment
        dialog.requireView().findViewById<RadioButton>(R.id.rbDocuments).isChecked = true
        dialog.requireView().findViewById<View>(R.id.tvOK).performClick()
        settle()
        // The picker is never launched; the recorded request is answered with receiveResult using
        // the same intent, so the host's request code matches.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    private fun row(host: ImportExportActivity, list: Int, position: Int): View {
        val rows = current(host).requireView().findViewById<RecyclerView>(list)
        // RecyclerViews are not laid out on their own here; without this layout
        // findViewHolderForAdapterPosition returns null and the !! below fails.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 6000)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Maps the field at [field] of the mapping screen to the CSV column at [column]. */
    private fun map(host: ImportExportActivity, field: Int, column: Int) {
        // A field row opens CsvColumnFragment, and picking a column must bring the mapping screen
        // back, because the next map call looks up recyclerViewComparing in the current fragment.
        row(host, R.id.recyclerViewComparing, field).performClick()
        settle()
        assertTrue(current(host) is CsvColumnFragment)
        row(host, R.id.recyclerViewPDFSetting, column).performClick()
        settle()
    }

    /**
     * Depth-first and in child order; TextView subclasses such as buttons and edit texts count
     * too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun import(host: ImportExportActivity) {
        // Menu item 1 moves on to the rows screen only when the mapping passes its checks;
        // aFileWithoutANameColumnIsRefused relies on the same click staying put.
        shadowOf(host).clickMenuItem(1)
        settle()
        assertTrue(current(host) is ImportCsvFragment)
        // The rows screen's bar draws Select All and Import where a touch reaches them.
        val metrics = host.resources.displayMetrics
        // The whole window is laid out at display size so the action bar's item views get real
        // widths.
        host.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        host.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Items that are hidden or have zero width drop out, so only the actions drawn on the bar
        // are compared, in view-tree order.
        val drawn = all(host.window.decorView).filterIsInstance<androidx.appcompat.view.menu.ActionMenuItemView>().filter { it.isShown && it.width > 0 }.map { it.text.toString() }
        assertEquals(listOf("Select All", "Import"), drawn)
        // The Import action's broadcast, delivered as Android delivers it: with the registering activity as its context.
        shadowOf(app).registeredReceivers.last { it.intentFilter.hasAction("IMPORT_DATA") }.broadcastReceiver.onReceive(host, Intent("IMPORT_DATA"))
        settle()
        // The first settle ends by waiting on the pool, so main-thread work the import task posts
        // as it finishes is only run by this second one.
        settle()
    }

    @Test
    fun contactsAndProductsAreImportedWithTheirColumnsMapped() {
        // A German company (de_DE, EUR): an imported contact takes its currency, as one typed in does.
        val main = startMain(DrawerScreens.SETTINGS)
        val host = importFromCustomers(main)
        // The quoted company contains a comma, so the query below checks that the field is kept
        // whole rather than split.
        pick(host, R.id.llCustomer, "customers.csv", "Company,First,Last,E-mail\n\"Blue Sky, Inc\",Ann,Lee,ann@blue.example\nRiver Co,Bo,Ray,bo@river.example\n")
        assertTrue(current(host) is ImportComparingFragment)
        // Laid out at the phone size, the first field's row lies below the "DB Column"/"CSV Column" header.
        val metrics = host.resources.displayMetrics
        host.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        host.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val header = host.findViewById<View>(R.id.tvCSVColumn)
        val first = host.findViewById<RecyclerView>(R.id.recyclerViewComparing).getChildAt(0)
        val headerAt = IntArray(2).also { header.getLocationInWindow(it) }
        val firstAt = IntArray(2).also { first.getLocationInWindow(it) }
        // The first row must have a height and start at or below the header's bottom edge.
        assertTrue(first.height > 0 && firstAt[1] >= headerAt[1] + header.height)
        map(host, 0, 0)
        map(host, 1, 1)
        // Field 0 gets Company, field 1 gets First and field 5 gets E-mail; Last is left unmapped.
        map(host, 5, 3)
        assertEquals("E-mail", texts(row(host, R.id.recyclerViewComparing, 5)).last { it.isNotEmpty() })
        import(host)
        assertEquals("ann@blue.example", string("SELECT email FROM people WHERE organixation='Blue Sky, Inc' AND status='Cactive' AND firstname='Ann'"))
        // Concatenating the company and currency checks both in one query, for example "River Co
        // de_DE".
        assertEquals("River Co de_DE", string("SELECT organixation || ' ' || selectedcurrency FROM people WHERE email='bo@river.example'"))

        // A second host built directly from an intent, while the first host is still there.
        val products = host(Intent(app, ImportExportActivity::class.java).putExtra("importORExport", 0))
        pick(products, R.id.llProducts, "products.csv", "SKU,Product,Price\nA-1,Bread,2.50\nA-2,Cake,12\n")
        map(products, 0, 0)
        map(products, 2, 1)
        // Field 0 gets SKU, field 2 gets Product and field 4 gets Price.
        map(products, 4, 2)
        import(products)
        // The price "12" must come back as the number 12.0, within 0.001.
        assertEquals(12.0, string("SELECT unitcost FROM newiteminfo WHERE itemname='Cake' AND itemcode='A-2'").toDouble(), 0.001)
        // Exactly two rows for COM-1 means the header line did not become a product.
        assertEquals("2", string("SELECT COUNT(*) FROM newiteminfo WHERE itemtocompany='COM-1'"))

        main.navigateToKey("CustomersKey", "", "")
        settle()
        val list = main.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        // The message shows the texts actually found if either company is missing from the list.
        assertTrue(shown.toString(), shown.contains("Blue Sky, Inc") && shown.contains("River Co"))
    }

    @Test
    fun aFileUploadedFromAComputerOverWifiGoesOnToTheColumnMapping() {
        val host = importFromCustomers(startMain())
        host.findViewById<View>(R.id.llCustomer).performClick()
        settle()
        val dialog = host.supportFragmentManager.findFragmentByTag("ImportSelectionDialog") as DialogFragment
        dialog.requireView().findViewById<RadioButton>(R.id.rbComputer).isChecked = true
        dialog.requireView().findViewById<View>(R.id.tvOK).performClick()
        settle()
        // The service start is only recorded, so the service is built by hand below to serve the
        // requests.
        assertEquals(WebService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // The dialog names the address to open.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.endsWith("http://" + AllFunction.getIpAddress(app, true) + ":" + WebService.port))
        val service = Robolectric.buildService(WebService::class.java).create()
        try {
            val page = URL("http://127.0.0.1:${WebService.port}/").readText()
            assertTrue(page, page.contains("<form") && page.contains("multipart/form-data"))
            fun upload() {
                val upload = URL("http://127.0.0.1:${WebService.port}/").openConnection() as HttpURLConnection
                upload.doOutput = true
                upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ")
                // Parts are separated by CRLF; the CRLF before the closing boundary belongs to the
                // delimiter, so the stored file must end at the content's last "\n".
                upload.outputStream.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"people.csv\"\r\nContent-Type: text/csv\r\n\r\n" +
                    "Company,E-mail\nRiver Co,bo@river.example\n\r\n--XyZ--\r\n").toByteArray())
                // Reading responseCode is what sends the request and waits for the reply.
                assertEquals(200, upload.responseCode)
                settle()
            }
            upload()
            assertTrue(current(host) is ImportComparingFragment)
            assertEquals("Company,E-mail\nRiver Co,bo@river.example\n", File(AllFunction.getImportDirectory(app), "people.csv").readText())
            // An upload after the screen is left no longer reaches it.
            controller!!.pause().stop().destroy()
            // After the host is destroyed an upload must still get 200 and settle without error.
            upload()
        } finally {
            // Runs even when an assertion fails, so the port is released for other tests.
            service.destroy()
        }
    }

    @Test
    fun aFileWithoutANameColumnIsRefused() {
        val host = importFromCustomers(startMain())
        pick(host, R.id.llCustomer, "emails.csv", "E-mail,Phone\nann@blue.example,555\n")
        // Only E-mail is mapped (field 5 to column 0), so none of the name fields is filled.
        map(host, 5, 0)
        shadowOf(host).clickMenuItem(1)
        settle()
        assertTrue(current(host) is ImportComparingFragment)
        val alert = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(alert.toString(), alert.contains("You must fill one field either Company Name or First Name or Last Name."))
        // The refusal must leave the people table empty.
        assertEquals("0", string("SELECT COUNT(*) FROM people"))
    }

    @Test
    fun withoutAPlanTheImportStopsAtThePlanSheet() {
        val host = importFromCustomers(startMain())
        // Only currentUser is downgraded; AppConstants.userPlan still holds the paid plan set in
        // startMain.
        AppConstants.currentUser = AppConstants.currentUser.copy(ownerPlan = 0)
        pick(host, R.id.llCustomer, "customers.csv", "Company\nRiver Co\n")
        map(host, 0, 0)
        import(host)
        // import() has already reached the rows screen, so the plan check happens when the import
        // broadcast arrives; the sheet is looked up among that screen's child fragments.
        assertTrue(current(host).childFragmentManager.findFragmentByTag("PurchaseExpireBottomSheet") is PurchaseExpireBottomSheet)
        assertEquals("0", string("SELECT COUNT(*) FROM people"))
    }

    @Test
    fun customersAreExportedWithTheChosenFields() {
        val main = startMain()
        db.execSQL("INSERT INTO people (pk, organixation, email, mobileno, peopletocompany, status, isdeleted) VALUES ('P-1', 'Acme, Ltd', 'a@acme.example', '555', 'COM-1', 'Cactive', 0)")
        // Marked customer and vendor ("active"), a vendor, a trashed customer and an archived contact (flag 2).
        db.execSQL("INSERT INTO people (pk, organixation, email, mobileno, peopletocompany, status, isdeleted) VALUES ('P-2', 'Both AG', 'b@both.example', '666', 'COM-1', 'active', 0)," +
            " ('P-3', 'Vend Co', 'v@vend.example', '777', 'COM-1', 'Vactive', 0), ('P-4', 'Gone', '', '', 'COM-1', 'Ctrash', 0), ('P-5', 'Old', '', '', 'COM-1', 'active', 2)")
        main.navigateToKey("SettingsKey", "", "")
        settle()
        (main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment).requireView().findViewById<View>(R.id.linearExportCSV).performClick()
        val host = host(shadowOf(main).nextStartedActivity)
        host.findViewById<View>(R.id.llCustomer).performClick()
        settle()
        assertTrue(current(host) is ExportFieldsFragment)
        // Switching off fields 1 to 4 and 7 to 23 leaves fields 0, 5 and 6, which the expected
        // header names as Company Name, Email and Mobile.
        for (field in listOf(1, 2, 3, 4)) row(host, R.id.recyclerViewPDFSetting, field).findViewById<SwitchCompat>(R.id.switchPDFSetting).performClick()
        for (field in 7 until 24) row(host, R.id.recyclerViewPDFSetting, field).findViewById<SwitchCompat>(R.id.switchPDFSetting).performClick()
        shadowOf(host).clickMenuItem(3)
        settle()
        // The started activity carries the share intent in EXTRA_INTENT, and its type must be
        // text/csv.
        val share = shadowOf(host).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/csv", share.type)
        val file = File(AllFunction.getTempDirectory(app), "Customers.csv")
        // Only the Cactive and active rows with isdeleted 0 appear, with the comma-containing name
        // quoted, while the vendor, the trashed row and the flag-2 row are left out.
        assertEquals("Company Name,Email,Mobile\n\"Acme, Ltd\",a@acme.example,555\nBoth AG,b@both.example,666\n", file.readText())
        // Back on the menu, Vendors (all fields) holds the contact marked both and the vendor.
        host.onBackPressedDispatcher.onBackPressed()
        settle()
        host.findViewById<View>(R.id.llVendor).performClick()
        settle()
        shadowOf(host).clickMenuItem(3)
        settle()
        // The header line and blank lines are dropped and first columns are sorted, so row order
        // does not matter.
        val vendors = File(AllFunction.getTempDirectory(app), "Vendors.csv").readLines().drop(1).filter { it.isNotEmpty() }
        assertEquals(listOf("Both AG", "Vend Co"), vendors.map { it.substringBefore(',') }.sorted())
    }

    /** Two export field lists at once (customers and tasks): the first keeps its own rows. */
    @Test
    fun twoExportFieldListsKeepTheirOwnRows() {
        // One ExportList with two party columns is shared by both adapters.
        val list = arrayListOf(ExportList().apply { partyColumns.add(ImportColumn()); partyColumns.add(ImportColumn()) })
        val customers = ExportFieldAdapter(app, list, 0)
        ExportFieldAdapter(app, list, 2)
        // Building the second adapter on the same list must not change the first one's count of 2.
        assertEquals(2, customers.itemCount)
    }

    /**
     * Returns the first column of the first row, and an empty string when there is no row or the
     * value is null; counts come back as text such as "0".
     */
    private fun string(sql: String): String = db.query(sql).use { if (it.moveToFirst()) it.getString(0) ?: "" else "" }
}
