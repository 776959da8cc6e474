package com.evdedor.Settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.PosCheckoutTest.Companion.rows
import app.cart.PosCheckoutTest.Companion.texts
import app.categories.SettingsFragmentTest.Companion.idle
import app.db.SyncDataService
import app.projectdetail.DrawerScreens
import com.evdedor.Activity.SplashActivity
import com.evdedor.Invoice.InvoiceExporterTest
import com.evdedor.Invoice.NewEditFragmentTest
import com.evdedor.MainActivity
import com.evdedor.Product.ProductDetailActivity
import com.evdedor.classes.AllFunction
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import configuration.CompaniesFragment
import constants.AppConstants
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A new user's company set-up at the phone size: the name first, the form scrolling down to the currency, and Next on screen. */
@RunWith(RobolectricTestRunner::class)
class CompanyStartUpActivityTest {

    @Test
    fun formStartsWithTheNameScrollsAndShowsNext() {
        StartApp.offline(RuntimeEnvironment.getApplication())
        val setup = Robolectric.buildActivity(CompanyStartUpActivity::class.java, Intent().putExtra("isComingFromSplash", true)).setup().get()
        idle()
        val metrics = setup.resources.displayMetrics
        setup.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        setup.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        fun top(id: Int) = IntArray(2).also { setup.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.inputLayoutCompanyName) < top(R.id.inputLayoutEmailId) && top(R.id.inputLayoutEmailId) < top(R.id.inputLayoutCity))
        val form = setup.findViewById<NestedScrollView>(R.id.nestedScrollView)
        assertTrue(form.getChildAt(0).height > form.height && top(R.id.tvCurrencyHeader) > top(R.id.inputLayoutCity))
        val next = setup.findViewById<View>(R.id.floatingRight)
        assertTrue(next.isShown && top(R.id.floatingRight) + next.height <= metrics.heightPixels)
    }

    /** The payment step lists the methods on screen; what is ticked (a row's tap, a keyed method's own tick) is the new company's payment_str. */
    @Test
    fun paymentStepListsTheMethodsAndSavesTheTickedOnes() {
        val setup = toPaymentStep()
        val list = setup.findViewById<RecyclerView>(R.id.acceptedRecyclerView)
        assertTrue(list.childCount > 3)
        list.getChildAt(0).findViewById<CheckBox>(R.id.appCompactCheckBox).performClick()
        list.getChildAt(1).performClick()
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        val settings = db.query("SELECT currencylocal FROM companiesinfo").use { it.moveToFirst(); it.getString(0) }
        assertEquals("paypal,visa", JSONObject(settings).getString("payment_str"))
    }

    /** A company made while the app is in German gets the default categories in German, which the Categories screen lists. */
    @Test
    fun newCompanyGetsItsDefaultCategoriesInItsLanguage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("selected_language", "de").commit()
        val setup = toPaymentStep()
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        assertTrue(setup.isFinishing)
        val categories = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        idle()
        assertTrue(texts(categories.findViewById<RecyclerView>(R.id.recyclerView)).containsAll(listOf("Allgemein", "Dienstleistungen", "Produkte")))
    }

    /** The PDF step lists the PDF settings by section; a choice picked there, after PDF Settings was used, is the one PDF Settings and the PDFs read; the set-up's defaults don't undo a choice made there, on screen or in the invoice's PDF data. */
    @Test
    fun pdfStepOffersTheSettingsAndSavesAPick() {
        // PDF Settings, signed out: Date format Short, taxable amount Hide
        StartApp.offline(RuntimeEnvironment.getApplication())
        pdfSettings().let { PdfSettingsFragmentTest.pick(it["Date format"]!!(), "Short"); PdfSettingsFragmentTest.pick(it["taxable amount"]!!(), "Hide") }
        val setup = toPdfStep()
        val sections = setup.findViewById<RecyclerView>(R.id.recyclerSettings)
        // the sections, the company's (Header) opened
        assertEquals(listOf("General", "Header", "C Name PDF", "Show"), rows(sections).flatMap { texts(it) }.take(4))
        rows(sections)[0].performClick()
        idle()
        val date = rows(sections).first { texts(it).contains("Date format") }.findViewById<Spinner>(R.id.spinnerPDFSetting)
        assertEquals("Short,Medium,Long", (0 until date.adapter.count).joinToString(",") { date.adapter.getItem(it).toString() })
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        date.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        date.setSelection(2)
        idle()
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        assertEquals(2, SyncDataService(setup).apply { ensureInitialized() }.getIntSetting(0, 1, "Date_format"))
        val after = pdfSettings()
        assertEquals(listOf("Long", "Hide"), listOf("Date format", "taxable amount").map { after[it]!!().selectedItem })
        assertTrue(invoicePdfData(setup.getCompanyId()).contains("\"taxable_amount\":0"))
    }

    /** From the splash, a company set up in Deutsch for Germany with the euro keeps its locale as de_DE (no script), and its product form shows € EUR. */
    @Test
    fun germanEuroCompanyFromTheSplashShowsEuros() {
        val setup = toPaymentStep(fromSplash()) { form ->
            pick(form.findViewById(R.id.autoLanguageValue), "Deutsch")
            form.findViewById<AutoCompleteTextView>(R.id.edtCountry).setText("Germany")
            pick(form.findViewById(R.id.autoCurrencyValue), "EUR ")
        }
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        val settings = JSONObject(db.query("SELECT currencylocal FROM companiesinfo").use { it.moveToFirst(); it.getString(0) })
        assertEquals("de_DE", settings.getString("currency_locale"))
        // the product list's add button opens the form with an empty productID
        val app = RuntimeEnvironment.getApplication()
        val product = Robolectric.buildActivity(ProductDetailActivity::class.java, Intent(app, ProductDetailActivity::class.java).putExtra("productID", "")).setup().get()
        idle()
        assertEquals("€ EUR", product.findViewById<AutoCompleteTextView>(R.id.autoCurrencyValue).text.toString())
    }

    /** Each language the set-up offers is the one Company Details reads: svenska (Sweden, SEK), whose dashboard shows its figures in the invoice list's format (kr2 629,99), English for the United Kingdom and Deutsch for Austria. */
    @Test
    fun companiesSetUpInSvenskaAndInEnglishForTheUkReadTheirLanguage() {
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        fun setUp(setup: CompanyStartUpActivity, language: String, country: String, currency: String, reads: String = language): String {
            toPaymentStep(setup) { form ->
                pick(form.findViewById(R.id.autoLanguageValue), language)
                form.findViewById<AutoCompleteTextView>(R.id.edtCountry).setText(country)
                pick(form.findViewById(R.id.autoCurrencyValue), currency)
            }.findViewById<View>(R.id.floatingRight).performClick()
            idle()
            val pk = db.query("SELECT pk FROM companiesinfo ORDER BY rowid DESC").use { it.moveToFirst(); it.getString(0) }
            val details = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", pk)).setup().get()
            val shown = (details.supportFragmentManager.fragments[0] as app.categories.CompanyDetailFragment).binding!!
            assertEquals(reads, shown.tvLanguageVal.text.toString())
            // the currency and language boxes hold their label over their value, as the name's box does
            assertTrue(listOf(shown.inputCurrency, shown.inputDateNumberFormat).all { it.height == shown.inputBusinessName.height })
            return pk
        }
        val swedish = setUp(fromSplash(), "svenska", "Sweden", "SEK ")
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-1', 'Acme AB', ?, 0)", arrayOf<Any>(swedish))
        db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted) VALUES ('I-1', 'P-1', '1', 2629.99, 0, ?, ?, 'active', 'Sent', 0, 0)", arrayOf<Any>(System.currentTimeMillis(), System.currentTimeMillis()))
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash")).setup().get()
        idle()
        assertTrue(texts(main.findViewById(R.id.container_body)).contains("kr2\u00a0629,99"))
        setUp(opened(), "English", "United Kingdom", "GBP ", "English (UK)")
        // a language in a country the list doesn't pair it with keeps its name
        setUp(opened(), "Deutsch", "Austria", "EUR ")
    }

    /** The PDF step scrolls to its end under a finger with each row at its stored choice; a logo size picked there is saved as the PDFs read it (12 to 14), and nothing else is. */
    @Test
    fun pdfStepScrollsToItsEndAndSavesTheLogoSizeAsThePdfsReadIt() {
        val setup = toPdfStep()
        val list = setup.findViewById<RecyclerView>(R.id.recyclerSettings)
        val logo = pickLargeLogo(list, "Medium")
        dragToEnd(setup, list)
        // the pick is kept when the row comes back, and it is the only one Next saves
        assertEquals("Large", logo().selectedItem)
        assertEquals(listOf("logo_size"), setup.getPdfFragment().getSettingsList().map { it.setting_key }.distinct())
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        // as the PDFs read it (ReportGenerator)
        assertEquals("large", AllFunction.getLogoSizeName(SyncDataService(setup).apply { ensureInitialized() }.getIntSetting(0, 1, "logo_size"), 13))
    }

    /** A second company set up with its own logo size (Large; its PDF step shows its own, the default, not the first one's), then Medium picked in its PDF Settings, leaves the first company's (Small): each shows its own in PDF Settings, and the first one's invoice carries its own in its PDF data. */
    @Test
    fun aSecondCompanyKeepsItsPdfSettingsApartFromTheFirst() {
        fun setUp(name: String, logo: String) = toPdfStep(fill = { it.findViewById<EditText>(R.id.edtCompanyName).setText(name); firstCurrency(it) }).apply {
            pickLargeLogo(findViewById(R.id.recyclerSettings), "Medium", logo)
            repeat(2) { findViewById<View>(R.id.floatingRight).performClick(); idle() }
        }.getCompanyId()
        val first = setUp("North Bakery", "Small")
        setUp("South Deli", "Large")
        assertEquals("Large", pdfSettings()["logo size"]!!().selectedItem)
        PdfSettingsFragmentTest.pick(pdfSettings()["logo size"]!!(), "Medium")
        // North Bakery chosen again in Companies (a paid plan's drawer)
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash")).setup().get()
        idle()
        val saved = AppConstants.userPlan
        AppConstants.userPlan = saved.copy(ownerPlan = 1)
        try {
            main.navigateToKey("CompaniesKey", "", "")
            idle()
            val companies = (main.supportFragmentManager.findFragmentById(R.id.container_body) as CompaniesFragment).requireView() as ViewGroup
            rows(companies.getChildAt(1) as RecyclerView).first { texts(it).contains("North Bakery") }.performClick()
        } finally {
            AppConstants.userPlan = saved
        }
        assertEquals("Small", pdfSettings()["logo size"]!!().selectedItem)
        assertTrue(invoicePdfData(first).contains("\"logo_size\":12"))
    }

    /** ContactFirstLastName Show picked in PDF Settings (for all documents) after the set-up, which wrote the invoices' own row, is what the invoice's PDF data carry. */
    @Test
    fun showPickedInPdfSettingsReachesTheInvoicesPdfData() {
        val company = toPaymentStep().apply { findViewById<View>(R.id.floatingRight).performClick(); idle() }.getCompanyId()
        PdfSettingsFragmentTest.pick(pdfSettings()["ContactFirstLastName"]!!(), "Show")
        assertEquals("Show", pdfSettings()["ContactFirstLastName"]!!().selectedItem)
        assertTrue(invoicePdfData(company).contains("\"ContactFirstLastName\":1"))
    }

    /** Back from the PDF step to the company step shows the account icon (the way to log out) as the company step first did: not when no one is signed in, and for a signed-in user. */
    @Test
    fun backFromThePdfStepShowsTheAccountIconOnlyForASignedInUser() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        for (email in listOf("", "owner@shop.test")) {
            prefs.edit().putString("current_user_email", email).commit()
            val setup = toPdfStep()
            setup.findViewById<View>(R.id.floatingLeft).performClick()
            idle()
            assertEquals(email, email != "", setup.findViewById<View>(R.id.imgFilter).visibility == View.VISIBLE)
        }
    }

    /** PDF Settings as the settings hub opens it: its rows. */
    private fun pdfSettings() = PdfSettingsFragmentTest.rows(Robolectric.buildActivity(PDFSettingActivity::class.java, Intent()
        .putExtra("settingFor", 0).putExtra("callFrom", 1).putExtra("selectedLayout", 0)).setup().get())

    /** An invoice of 2 x 50 with VAT for the company's customer Acme, sent as a PDF from the editor: the data handed to the PDF page. */
    private fun invoicePdfData(company: String): String {
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO people (pk, organixation, email, peopletocompany, status, isdeleted) VALUES ('P-1', 'Acme Ltd', 'acme@example.com', ?, 'active', 0)", arrayOf<Any>(company))
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', ?, 0)", arrayOf<Any>(company))
        return InvoiceExporterTest.send(NewEditFragmentTest.openFromContact(R.string.invoices), R.id.menu_asinvoice)
    }

    /** The business name and currency, Next, the PDF step (storage allowed), Next. */
    private fun toPaymentStep(setup: CompanyStartUpActivity = opened(), fill: (CompanyStartUpActivity) -> Unit = ::firstCurrency): CompanyStartUpActivity {
        toPdfStep(setup, fill)
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        return setup
    }

    private fun opened(): CompanyStartUpActivity {
        StartApp.offline(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(CompanyStartUpActivity::class.java, Intent().putExtra("isComingFromSplash", true)).setup().get()
    }

    /** A fresh install started as the launcher starts it: the splash opens the company screen, which opens the set-up. */
    private fun fromSplash(): CompanyStartUpActivity {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)).setup().get()
        var next: Intent? = null
        for (step in 0 until 100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            DrawerScreens.awaitWorker() // the splash goes on from its PaymentImageLoader
            Thread.sleep(10)
            next = shadowOf(splash).nextStartedActivityForResult?.intent?.takeIf { it.component != null } // the permission request leaves the app
        }
        val company = Robolectric.buildActivity(CompanyActivity::class.java, next).setup().get()
        return Robolectric.buildActivity(CompanyStartUpActivity::class.java, shadowOf(company).nextStartedActivityForResult.intent).setup().get()
    }

    private fun firstCurrency(setup: CompanyStartUpActivity) = setup.findViewById<AutoCompleteTextView>(R.id.autoCurrencyValue).let { pick(it, it.adapter.getItem(0).toString()) }

    /** Touches the field, whose list opens, types [text] and picks the first row of the narrowed list that starts with it. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true)
        idle()
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            field.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        idle()
        assertTrue(field.isPopupShowing)
        val all = field.adapter.count
        field.setText(text)
        for (i in 0 until 100) if (field.adapter.count == all || !field.isPopupShowing) { Thread.sleep(10); idle() }
        field.listSelection = (0 until field.adapter.count).first { field.adapter.getItem(it).toString().startsWith(text) }
        field.performCompletion()
    }

    private fun toPdfStep(setup: CompanyStartUpActivity = opened(), fill: (CompanyStartUpActivity) -> Unit = ::firstCurrency): CompanyStartUpActivity {
        idle()
        setup.findViewById<EditText>(R.id.edtCompanyName).setText("North Bakery")
        fill(setup)
        setup.findViewById<View>(R.id.floatingRight).performClick()
        idle()
        shadowOf(setup).receiveResult(shadowOf(setup).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
        // the settings list is loaded on the app's background worker: wait until the loads queued so far have shown their rows
        DrawerScreens.awaitWorker()
        return setup
    }

    companion object {
        /** In a PDF settings list: the logo size row shows [before] (when given), then [choice] is picked as a tap picks it; gives the row's spinner, scrolled back into view. */
        fun pickLargeLogo(list: RecyclerView, before: String?, choice: String = "Large"): () -> Spinner {
            fun row(position: Int) = list.run { scrollToPosition(position); idle(); findViewHolderForAdapterPosition(position)!!.itemView }
            val names = (0 until list.adapter!!.itemCount).map { texts(row(it)).firstOrNull() }
            val logo = { row(names.indexOf("logo size")).findViewById<Spinner>(R.id.spinnerPDFSetting) }
            before?.let { assertEquals(it, logo().selectedItem) }
            PdfSettingsFragmentTest.pick(logo(), choice)
            return logo
        }

        /** A finger dragging up over the list from its first row until its last row is on screen and the screen scrolls no further. */
        fun dragToEnd(activity: Activity, list: RecyclerView) {
            list.scrollToPosition(0)
            idle()
            DrawerScreens.phone(activity)
            val screen = activity.findViewById<View>(R.id.svTemplates)
            val y = minOf(DrawerScreens.place(list).top + 20, DrawerScreens.place(screen).bottom - 90).toFloat()
            for (t in 0L until 60000L step 1000L) {
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160f, y, 0))
                for (k in 1..10) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * k, MotionEvent.ACTION_MOVE, 160f, y - 8 * k, 0))
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 160f, y - 80, 0))
                idle()
            }
            assertEquals(list.adapter!!.itemCount - 1, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
            assertFalse(screen.canScrollVertically(1))
        }
    }
}
