/*
 * Drives the drawer's Settings screen under Robolectric on phone and tablet sizes, and follows its
 * rows into the screens they open. Each test starts the app offline through StartApp and seeds
 * company COM-1 in the Room database. It then launches the activity with the "isComingFrom" extra
 * set to "Splash" and navigates to "SettingsKey". After that it taps rows and checks the next
 * started activity, the dialog shown, or the preferences and company details written back. Screens
 * are started by building them from the intent the shadow recorded and relaying their results by
 * hand. idle() must follow every step that posts work, so that looper tasks and DrawerScreens'
 * worker have both run before an assertion reads the views.
 */
package app.categories

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.projectdetail.DrawerScreens
import app.analytics.ApiConstants
import com.evdedor.Activity.TabletActivity
import com.evdedor.BackupRestore.BackupConfirmDialog
import com.evdedor.MainActivity
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.Payment.AcceptedPaymentActivity
import com.evdedor.StartApp
import com.evdedor.Settings.CategoryActivity
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Settings.EmailTemplates.EmailTemplatesActivity
import com.evdedor.classes.CompanyDetailLoader
import constants.AppConstants
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The drawer's Settings: its groups listed, a group and the Categories row opening their screens, and a theme colour picked and saved. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Test
    fun listsTheGroupsOpensTheirScreensAndSavesTheThemeColour() {
        val main = startMain()
        main.navigateToKey("SettingsKey", "", "")
        idle()
        // The cast fails here if navigation left any other fragment in container_body.
        val settings = main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.recyclerViewAppSettingModules)
        // Each position is scrolled into view through row(), because the RecyclerView binds only
        // the rows it lays out. containsAll lets the list hold other rows, in any order.
        val names = (0 until rows.adapter!!.itemCount).map { row(rows, it).findViewById<TextView>(R.id.tvHeader).text.toString() }
        assertTrue(names.toString(), names.containsAll(listOf("Company Details", "PDF Settings", "App Settings", "Taxes", "Change Theme")))

        row(rows, names.indexOf("Taxes")).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the check after the
        // Categories tap sees only that tap's intent.
        assertEquals(NewTaxListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Categories is a separate view, relative_category, outside the module list, so it is
        // clicked directly rather than found by header.
        settings.requireView().findViewById<View>(R.id.relative_category).performClick()
        assertEquals(CategoryActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        row(rows, names.indexOf("Change Theme")).performClick()
        idle()
        // The sheet is added to the settings fragment's parent manager under the tag "theme". The
        // cast fails if nothing is shown.
        val sheet = settings.parentFragmentManager.findFragmentByTag("theme") as HomeThemeColorSheet
        val colours = sheet.dialog!!.findViewById<RecyclerView>(R.id.themeRecyclerView)
        // Adapter position 2 is tapped, and the assertions expect index 3 of
        // ApiConstants.themeColorCodes. The test pins that offset of one between sheet position
        // and code index.
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val chosen = ApiConstants.themeColorCodes[3]
        // The default "" makes the check fail when the key was never written, as well as when it
        // holds another code.
        assertEquals(chosen, main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("themeSelectedColor", ""))
        assertEquals(Color.parseColor(chosen), AllFunction.getThemeColor(255))
    }

    @Test
    fun emailTemplatesRowShowsTheCompanysTemplatesAndSavesTheEdit() {
        // The JSON's Email_Formate_Dic.InvoiceEmailFormate is expected to reach the templates
        // screen as its "bodyinvoices" extra.
        val (main, company) = openCompanyFrom("Email Templates", """{"currency_locale":"en_US","Email_Formate_Dic":{"InvoiceEmailFormate":"Dear customer"}}""")
        val templates = shadowOf(company).nextStartedActivityForResult.intent
        assertEquals(EmailTemplatesActivity::class.java.name, templates.component!!.className)
        assertEquals("Dear customer", templates.getStringExtra("bodyinvoices"))
        // The result is handed back as the framework would, with the edited body under
        // "invoicebody". The company screen must then save it and finish.
        shadowOf(company).receiveResult(templates, Activity.RESULT_OK, Intent().putExtra("invoicebody", "Hello {name}"))
        idle()
        assertTrue(company.isFinishing)
        // The edit is read back from the database through CompanyDetailLoader for COM-1, not from
        // the screen, so the assertion proves it was stored.
        assertEquals("Hello {name}", CompanyDetailLoader().getCompanyDetails(main, "COM-1", "ONE")[0].invoiceEmailFormat)
    }

    @Test
    fun paymentMethodsRowShowsTheAcceptedMethodsTickedAndSavesTheTicks() {
        val (main, company) = openCompanyFrom("Payment Methods", """{"currency_locale":"en_US","payment_str":"visa"}""")
        val request = shadowOf(company).nextStartedActivityForResult.intent
        // Robolectric records started activities without running them, so the payment screen is
        // built from the request the company screen sent.
        val accepted = Robolectric.buildActivity(AcceptedPaymentActivity::class.java, request).setup().get()
        idle()
        val methods = accepted.findViewById<RecyclerView>(R.id.acceptedRecyclerView)
        assertTrue(methods.childCount > 3)
        // payment_str "visa" is expected to tick the box in the list's second child.
        assertTrue(methods.getChildAt(1).findViewById<CheckBox>(R.id.appCompactCheckBox).isChecked)
        // Tapping the third child adds its method. The stored string at the end expects it
        // appended after the one already ticked: "visa,discover".
        methods.getChildAt(2).performClick()
        accepted.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        // The payment screen's own result code and intent are relayed to the company screen's
        // pending request.
        shadowOf(company).receiveResult(request, shadowOf(accepted).resultCode, shadowOf(accepted).resultIntent)
        idle()
        assertTrue(company.isFinishing)
        assertEquals("visa,discover", CompanyDetailLoader().getCompanyDetails(main, "COM-1", "ONE")[0].paymentString)
    }

    /** The POS app on a tablet: Settings' Printer row opens the printer screen (Bluetooth and Wi-Fi shown, Wi-Fi's Add Printer its form); the sync row opens the backup advice. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletThePrinterAndSyncRowsOpenTheirScreens() {
        val context = RuntimeEnvironment.getApplication()
        StartApp.offline(context)
        StartApp.posFlavour(context)
        // The company's settings column takes DrawerScreens.SETTINGS here instead of startMain's
        // US JSON.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 0)", arrayOf<Any>(app.projectdetail.DrawerScreens.SETTINGS))
        val tablet = Robolectric.buildActivity(TabletActivity::class.java, Intent(context, TabletActivity::class.java).putExtra("isComingFrom", "Splash")).setup().get()
        idle()
        tablet.openModule("SettingsKey")
        idle()
        // On the tablet layout the fragment is not looked up by container id; the first
        // SettingsFragment among all fragments is used.
        val settings = tablet.supportFragmentManager.fragments.first { it is SettingsFragment }.requireView()
        // touch() goes through the window's hit testing, so the row must be on screen and not
        // covered, which performClick would not check.
        touch(settings.findViewById(R.id.layoutPrinterSettings))
        val printers = Robolectric.buildActivity(PrinterSelectionActivity::class.java, shadowOf(tablet).nextStartedActivity).setup().get()
        idle()
        // isShown alone would pass for a view never laid out. The width check makes sure the
        // Bluetooth image has real size.
        assertTrue(printers.findViewById<View>(R.id.imgBluetooth).run { isShown && width > 0 })
        touch(printers.findViewById(R.id.imgWifi))
        touch(printers.findViewById(R.id.btnAddPrinter))
        assertTrue(printers.findViewById<View>(R.id.layoutAddUpdatePrinter).isShown)
        touch(settings.findViewById(R.id.relativeSync))
        assertTrue((tablet.supportFragmentManager.findFragmentByTag("Alert_Dialog_Fragment") as BackupConfirmDialog).dialog!!.isShowing)
    }

    /** The sync row's backup advice, Backup Now and the name's Cancel; then Current Device Data, and Cancel in its confirmation: sync is left off. */
    @Test
    fun cancelInTheStorageChoicesConfirmationLeavesSyncOff() {
        val main = startMain()
        main.navigateToKey("SettingsKey", "", "")
        idle()
        val settings = main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment
        // The dialogs may be framework or AppCompat AlertDialogs, so the framework type is tried
        // first. The second cast throws if the dialog is neither.
        fun button(tag: String, which: Int) = (settings.parentFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog.let { (it as? android.app.AlertDialog)?.getButton(which) ?: (it as androidx.appcompat.app.AlertDialog).getButton(which) }
        touch(settings.requireView().findViewById(R.id.relativeSync))
        // The buttons must be pressed in this order. Each dialog is shown only after the previous
        // one answers, and a tag that is not yet added makes the lookup fail.
        touch(button("Alert_Dialog_Fragment", DialogInterface.BUTTON_POSITIVE))
        touch(button("Backup_Dialog_Fragment", DialogInterface.BUTTON_NEGATIVE))
        touch(button("Sync_Dialog_Fragment", DialogInterface.BUTTON_NEGATIVE))
        touch(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        // The default true means the check fails unless the preference was written false.
        assertEquals(false, main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getBoolean("sync_status", true))
    }

    /** The hub's row with this header tapped in a company whose settings JSON is given: the company screen it opens. */
    private fun openCompanyFrom(header: String, settingsJson: String): Pair<MainActivity, CompanyActivity> {
        val main = startMain()
        // Runs after startMain has inserted COM-1 and started MainActivity. The new settings JSON
        // is therefore in place before Settings is opened and the company screen loads it.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("UPDATE companiesinfo SET currencylocal = ? WHERE pk = 'COM-1'", arrayOf<Any>(settingsJson))
        // commit() rather than apply(), so the current company is written before navigation reads
        // it.
        main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.currentCompanyKey, "COM-1").commit()
        main.navigateToKey("SettingsKey", "", "")
        idle()
        val settings = main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.recyclerViewAppSettingModules)
        // first() throws if no row carries the header, so a renamed row fails here rather than at
        // a later assertion.
        row(rows, (0 until rows.adapter!!.itemCount).first { row(rows, it).findViewById<TextView>(R.id.tvHeader).text == header }).performClick()
        val company = Robolectric.buildActivity(CompanyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return Pair(main, company)
    }

    private fun row(rows: RecyclerView, position: Int): View {
        // Scrolling and then idling lets the RecyclerView lay out the row. Without it,
        // findViewHolderForAdapterPosition returns null for an off-screen position and the !!
        // throws.
        rows.scrollToPosition(position)
        idle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    companion object {
        fun startMain(): MainActivity {
            StartApp.offline(RuntimeEnvironment.getApplication())
            val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
            // Seeds COM-1 with US locale, two decimal places and payment terms "0". The tests in
            // this class expect this row to exist.
            db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES (?, ?, ?, 0)", arrayOf<Any>("COM-1", "North Bakery", "{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}"))
            val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("isComingFrom", "Splash")
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            idle()
            return main
        }

        fun idle() {
            // Twenty rounds of 100 ms give two seconds of looper time. Each round also waits for
            // DrawerScreens' worker, so results the worker posts back to the main thread run in
            // the next round.
            for (step in 0 until 20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); DrawerScreens.awaitWorker() }
        }

        /** A touch (down, up) at the middle of [view], scrolled into sight clear of the screen's foot, given to its window's root as a user's finger is. */
        @JvmStatic
        fun touch(view: View) {
            // The rectangle is the view's bounds with 160 px added below. Passing true asks for an
            // immediate scroll, with no animation to wait for.
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height + 160), true)
            idle()
            // Coordinates are taken in window space, which is what the root view's
            // dispatchTouchEvent expects.
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val (x, y) = Pair(at[0] + view.width / 2f, at[1] + view.height / 2f)
            // Fails with the view and the point in the message when the centre lies outside the
            // root, for example when the view is still below the screen after scrolling.
            assertTrue("$view at $x,$y", view.isShown && view.width > 0 && view.height > 0 && x < view.rootView.width && y < view.rootView.height)
            // Down and up are sent with down and event times of zero and no meta state. Sending
            // them to the root lets normal hit testing choose the target view.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
            idle()
        }
    }
}
