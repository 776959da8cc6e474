/*
 * Robolectric tests for the company screen that CompanyActivity opens for the company named in its
 * "PK" extra. Each test first puts its own company row into the app database, through the company
 * DAO or, in one test, through raw SQL on the drawer fixture's database. A test then opens a child
 * screen from the company screen and captures its intent with nextStartedActivityForResult. It
 * builds or answers that screen and hands the result back with receiveResult or
 * callOnActivityResult. Finally it reads the company back through
 * CompanyDetailLoader.getCompanyDetails with "ONE" and compares that with what the bound views
 * show, so each result must be delivered before the loader is read.
 */
package app.categories

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.evdedor.Activity.TemplateActivity
import com.evdedor.Fragments.MarginDialog
import com.evdedor.Segmentedbutton.SegmentedButtonGroup
import com.evdedor.miandroid.R
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Settings.DefaultNotes.DefaultNotesActivity
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TableCompaniesInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The company screen as CompanyActivity opens it, on a company saved through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailFragmentTest {
    @Test
    fun showsTheCompanyAndSavesTheNotesItsNotesScreenReturns() {
        // The company stores finacialYear 4 and, inside its currencyLocal JSON, payment_terms "30"
        // and the mobile number; the assertions below expect these shown as "April", "Net 30" and
        // "555 0100".
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(
            TableCompaniesInfo(pk = "COMP-1", names = "Ada Ltd", email = "ada@example.com", finacialYear = 4, isDeleted = 0,
                defaultHourRate = 5.0, currencyLocal = """{"currency_locale":"en_US","payment_terms":"30","Mobile_number":"555 0100"}"""))
        // The activity takes the company to show from the "PK" extra, and setup() runs it through
        // create, start and resume so the fragment's binding exists by the next line.
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", "COMP-1")).setup().get()
        // binding is nullable; the test relies on the detail fragment being the first fragment in
        // the manager once setup returns.
        val binding = (activity.supportFragmentManager.fragments[0] as CompanyDetailFragment).binding!!
        assertEquals("Ada Ltd", binding.tvNameVal.text.toString())
        assertEquals("ada@example.com", binding.tvEmailVal.text.toString())
        assertEquals("April", binding.tvFinancialYearVal.text.toString())
        assertEquals("Net 30", binding.tvPaymentTermsVal.text.toString())
        assertEquals("555 0100", binding.tvMobileVal.text.toString())
        // Laid out at the phone size, the name and e-mail show on the first screen, the name first.
        val metrics = activity.resources.displayMetrics
        // The decor view is measured and laid out at the display's pixel size so that the
        // locations and heights read below come from a real layout pass.
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val name = IntArray(2).also { binding.tvNameVal.getLocationInWindow(it) }
        val email = IntArray(2).also { binding.tvEmailVal.getLocationInWindow(it) }
        // name[1] and email[1] are y offsets in the window: the name must sit above the e-mail,
        // and the e-mail's bottom edge must not pass the display height.
        assertTrue(binding.tvNameVal.isShown && binding.tvNameVal.height > 0 && name[1] < email[1] && email[1] + binding.tvEmailVal.height <= metrics.heightPixels)

        binding.layoutNotes.performClick()
        val notesScreen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DefaultNotesActivity::class.java.name, notesScreen.intent.component!!.className)
        val notes = Intent().putExtra("get_invoice", "Thank you").putExtra("get_bill", "").putExtra("get_proforma", "").putExtra("get_sales", "")
            .putExtra("get_estimate", "Valid 30 days").putExtra("get_dc", "").putExtra("get_po", "").putExtra("get_creditNote", "").putExtra("get_dn", "")
        // The database read below comes after this call, so the notes it finds are the ones
        // carried by this RESULT_OK result.
        shadowOf(activity).receiveResult(notesScreen.intent, Activity.RESULT_OK, notes)

        val saved = CompanyDetailLoader().getCompanyDetails(activity, "COMP-1", "ONE")[0]
        assertEquals("Thank you", saved.invoiceNotes)
        assertEquals("Valid 30 days", saved.estimateNotes)
        // companyAddress is the loader field that holds the company name here, so this checks that
        // saving the notes leaves the name as it was.
        assertEquals("Ada Ltd", saved.companyAddress)
        assertEquals("Thank you", binding.tvNotesVal.text.toString())
    }

    /** Payment terms of a day count the terms list has no entry for: the screen still opens. */
    @Test
    fun aCompanyWithPaymentTermsOutsideTheListIsShown() {
        // A payment term of 25 days has no entry in the terms list; this test only checks that the
        // name and financial year still render, not what the terms row shows.
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(TableCompaniesInfo(pk = "COMP-1", names = "Ada Ltd", finacialYear = 4, isDeleted = 0,
            currencyLocal = """{"currency_locale":"en_US","payment_terms":"25"}"""))
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", "COMP-1")).setup().get()
        val binding = (activity.supportFragmentManager.fragments[0] as CompanyDetailFragment).binding!!
        assertEquals("Ada Ltd", binding.tvNameVal.text.toString())
        assertEquals("April", binding.tvFinancialYearVal.text.toString())
    }

    /** Company → Bank on the phone: Bank Details opens, Bold and the details typed come back, are saved and shown. */
    @Test
    fun bankDetailsTypedAreSavedAndShownAgain() {
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(TableCompaniesInfo(pk = "COMP-1", names = "Ada Ltd", finacialYear = 4, isDeleted = 0, currencyLocal = app.projectdetail.DrawerScreens.SETTINGS))
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", "COMP-1")).setup().get()
        val banks = activity.findViewById<View>(R.id.layoutBanks)
        // Brings the Bank row fully into view inside its scrolling parent before the touch is sent
        // to it.
        banks.requestRectangleOnScreen(android.graphics.Rect(0, 0, banks.width, banks.height), true)
        app.projectdetail.DrawerScreens.touch(activity.window.decorView, banks)
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        val bank = Robolectric.buildActivity(com.evdedor.Settings.BankDetails.BankDetailsActivity::class.java, opened).setup().get()
        app.projectdetail.DrawerScreens.touch(bank.window.decorView, bank.findViewById(R.id.action_bold))
        // What the page reports as the user types (Robolectric's WebView runs no script).
        val editor = bank.findViewById<jp.wasabeef.richeditor.RichEditor>(R.id.editor)
        // Robolectric's WebView runs no script, so the page's text report is simulated by calling
        // the client with the callback URL directly; its percent-encoded spaces come out as plain
        // spaces in the saved and shown value.
        shadowOf(editor).webViewClient.shouldOverrideUrlLoading(editor, "re-callback://IBAN%20DE12%203456")
        app.projectdetail.DrawerScreens.touch(bank.window.decorView, bank.findViewById(R.id.action_done))
        // Done returns a result whose "bold" extra is true because Bold was tapped before it.
        assertTrue(shadowOf(bank).resultIntent.getBooleanExtra("bold", false))
        shadowOf(activity).receiveResult(opened, shadowOf(bank).resultCode, shadowOf(bank).resultIntent)
        // Idling the main looper lets work posted while the result is handled finish before the
        // database and the view are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val saved = CompanyDetailLoader().getCompanyDetails(activity, "COMP-1", "ONE")[0]
        assertEquals("IBAN DE12 3456", saved.bankDetails)
        assertEquals("IBAN DE12 3456", activity.findViewById<android.widget.TextView>(R.id.tvBankDetailsVal).text.toString())
    }

    /** Settings → Company Details on the phone: the bar's Edit opens the company's form, whose Save refuses a blank name and writes the new name and e-mail that the details and, on return, the main screen show. */
    @Test
    fun theBarsEditChangesTheNameAndEmailWhichAreShownAgain() {
        // Splits the drawer fixture into the main activity and the Settings fragment shown on it;
        // the company edited here is that fixture's COM-1, not one inserted by this test.
        val (main, settings) = app.projectdetail.DrawerScreens.open("SettingsKey")
        // Adds a Mobile_number entry just before the closing brace of the fixture's settings JSON,
        // so the form later opens with "555 0100" in its mobile field.
        app.projectdetail.DrawerScreens.db.execSQL("UPDATE companiesinfo SET names = 'Ada Ltd', email = 'ada@example.com', extra1 = 'ada.example', currencylocal = ? WHERE pk = 'COM-1'",
            arrayOf<Any>(app.projectdetail.DrawerScreens.SETTINGS.replace("}", ",\"Mobile_number\":\"555 0100\"}")))
        val rows = settings.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewAppSettingModules)
        // The Settings row is found by its visible text, so renaming "Company Details" breaks this
        // lookup.
        SettingsFragmentTest.touch(app.projectdetail.DrawerScreens.views(rows).first { it is android.widget.TextView && it.text == "Company Details" })
        val details = shadowOf(main).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(CompanyActivity::class.java, details.intent).setup().get()
        app.projectdetail.DrawerScreens.phone(detail)
        app.projectdetail.DrawerScreens.touch(detail.window.decorView, detail.binding.imgEdit)
        // Moving the clock forward 50 ms and idling lets delayed work posted by the Edit touch run
        // before the started intent is read.
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(detail).nextStartedActivityForResult.intent
        // The form is another CompanyActivity; only the intent captured from the details screen
        // makes it open as the edit form.
        val form = Robolectric.buildActivity(CompanyActivity::class.java, opened).setup().get()
        val name = form.findViewById<EditText>(R.id.edtCompanyName)
        val email = form.findViewById<EditText>(R.id.edtEmailId)
        assertEquals(listOf("Ada Ltd", "ada@example.com", "555 0100"), listOf(name, email, form.findViewById<EditText>(R.id.edtMobile)).map { it.text.toString() })
        // A name made of a single space must be refused by the form's Save, which uses the same
        // imgEdit id as the bar's Edit.
        name.setText(" ")
        app.projectdetail.DrawerScreens.phone(form)
        app.projectdetail.DrawerScreens.touch(form.window.decorView, form.binding.imgEdit)
        assertEquals("Business Name Required", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // After the refusal the form is still open and the stored name is still "Ada Ltd".
        assertTrue(!form.isFinishing && CompanyDetailLoader().getCompanyDetails(form, "COM-1", "ONE")[0].companyAddress == "Ada Ltd")
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().dismiss()
        name.setText("Bea GmbH")
        email.setText("bea@example.com")
        app.projectdetail.DrawerScreens.touch(form.window.decorView, form.binding.imgEdit)
        // With a valid name and e-mail, the same touch finishes the form with RESULT_OK.
        assertTrue(form.isFinishing && shadowOf(form).resultCode == Activity.RESULT_OK)
        shadowOf(detail).receiveResult(opened, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bea GmbH", detail.findViewById<android.widget.TextView>(R.id.tvNameVal).text.toString())
        assertEquals("bea@example.com", detail.findViewById<android.widget.TextView>(R.id.tvEmailVal).text.toString())
        val saved = CompanyDetailLoader().getCompanyDetails(detail, "COM-1", "ONE")[0]
        // extra1 and the mobile number were not edited, so reading them back shows that the save
        // keeps fields the test did not change.
        assertEquals(listOf("ada.example", "555 0100"), listOf(saved.companyDescription, saved.mobileNumber))
        // Back to the main screen: its company name is the new one.
        app.projectdetail.DrawerScreens.touch(detail.window.decorView, detail.binding.imgBack)
        // Handed back under the code it was asked with (receiveResult would match the form's like intent first).
        shadowOf(main).callOnActivityResult(details.requestCode, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        main.onBackPressed()
        // The idle lets the main screen handle the result and back press before its company name
        // is read.
        app.projectdetail.DrawerScreens.idle()
        assertEquals("Bea GmbH", main.findViewById<android.widget.TextView>(R.id.tvCompanyName).text.toString())
    }

    /** The company's PDF template: what is chosen on the template screen is what it opens with next time. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateColourFontSizeMarginsAndColumnsAreSavedForTheCompanyAndReadBackNextTime() {
        // A fresh company, COMP-2, with only a locale in its JSON, so it has no stored template
        // settings before the screen saves some.
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(
            TableCompaniesInfo(pk = "COMP-2", names = "Ada Ltd", finacialYear = 1, isDeleted = 0, currencyLocal = """{"currency_locale":"en_US"}"""))
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", "COMP-2")).setup().get()
        val binding = (activity.supportFragmentManager.fragments[0] as CompanyDetailFragment).binding!!
        // Tapping the template row first starts a different activity that must be answered
        // RESULT_OK; only after that is the template screen's intent started, so this helper reads
        // two started intents in turn.
        fun openTemplateScreen(): Intent {
            binding.layoutPdfTemplate.performClick()
            val permission = shadowOf(activity).nextStartedActivityForResult.intent
            shadowOf(activity).receiveResult(permission, Activity.RESULT_OK, Intent())
            return shadowOf(activity).nextStartedActivityForResult.intent
        }
        val first = openTemplateScreen()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val controller = Robolectric.buildActivity(TemplateActivity::class.java, first)
        // The theme is applied to the not-yet-created activity so that setup inflates its views
        // under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val screen = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.layoutMargin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one MarginDialog is showing.
        val margins = screen.supportFragmentManager.fragments.filterIsInstance<MarginDialog>().single().requireView()
        // A top margin of 12, which the next template intent must carry as the int extra "top".
        margins.findViewById<EditText>(R.id.edtTop).setText("12")
        margins.findViewById<View>(R.id.actionDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The font size and text colour results are handed straight to the screen's fragment under
        // the request codes it handles, without going through the picker screens.
        screen.fragment.onActivityResult(1234, Activity.RESULT_OK, Intent().putExtra("font", false).putExtra("value", "Large"))
        screen.fragment.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("actionBar", "Text Color").putExtra("color", "255,0,0,1"))
        screen.findViewById<SegmentedButtonGroup>(R.id.sgItalicStyle).buttons[1].performClick()
        screen.findViewById<SegmentedButtonGroup>(R.id.sgFooterSize).buttons[2].performClick()
        screen.findViewById<View>(R.id.imgDone).performClick()
        // Returning the template screen's result under the intent that opened it is what stores
        // the choices for COMP-2.
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The second opening builds its intent from the stored settings, so it must carry "Large",
        // "255,0,0,1", "0" and "3" for the four keys checked, and 12 for "top".
        val next = openTemplateScreen()
        assertEquals(listOf("Large", "255,0,0,1", "0", "3"),
            listOf("fontSize", "fontColor", "outer_border", "verticalAlignment").map { next.getStringExtra(it) })
        assertEquals(12, next.getIntExtra("top", 0))
    }
}
