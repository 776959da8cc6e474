/*
 * Starts MainActivity as the splash starts it, with ReportFragmentTest's records, and opens the
 * Payment Report through the report list. It then opens the filter dialog from the menu and
 * unchecks one customer on its contact page; the reloaded page must leave that customer's payments
 * out. A second test hosts ContactPickerFragment alone, in a company whose pk is "2", and checks
 * the names it lists. ownerPlan is raised to 1 to pass the plan gate and is restored after each
 * test.
 */
package com.evdedor.Home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter2.ContactPickerFragment
import app.filter2.InfoDialog
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.PeopleDetail
import com.evdedor.db.model.TableInvoiceInfo
import com.evdedor.db.model.TablePaymentInfo
import com.evdedor.db.model.TablePeople
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.After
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

/**
 * The report filter (InfoDialog, its contact and payment pages) opened from the payment report's
 * menu, behind the plan gate: narrowed to one customer, the report shows only that customer's payments.
 */
@RunWith(RobolectricTestRunner::class)
class ReportInfoFilterTest {

    /**
     * JUnit makes a new instance per test, so this holds the plan as it was before the test
     * changed it.
     */
    private val plan = AppConstants.userPlan

    @After
    fun tearDown() {
        AppConstants.userPlan = plan
    }

    /**
     * 20 steps of 100 ms advance the main looper by 2 s, so delayed posts run too.
     */
    private fun idle() {
        for (step in 0 until 20) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * A RecyclerView binds rows only when measured and laid out; the 8000-pixel height lets every
     * row bind.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun paymentReportFilteredToOneCustomerShowsOnlyItsPayments() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        ReportFragmentTest.save()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        // Every seeded person gets status 'Cactive', the status the second test's people are
        // inserted with.
        db.openHelper.writableDatabase.execSQL("UPDATE people SET status = 'Cactive'")
        // Gives Bo Lind a payment on INV-2, so the unfiltered report shows both names before the
        // filter is applied.
        db.paymentDao().insertPayments(listOf(TablePaymentInfo("Y-3", paymentToInvoice = "I-2", ammount = 100.0, entryDate = ReportFragmentTest.MARCH_10 + 40 * ReportFragmentTest.DAY, paymentType = "Cash", isDeleted = 0)))
        // Makes COM-1 the current company for MainActivity.
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.currentCompanyKey, "COM-1").commit()
        val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Set after the activity starts and before Reports is opened, so the report list is not
        // gated.
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        main.navigateToKey("ReportsTitleKey", "", "")
        idle()
        val list = main.findViewById<RecyclerView>(R.id.exRecycle)
        // Opens the Sales group, then the report inside it.
        for (title in listOf("Sales", "Payment Report")) ReportListFragmentTest.tap(list, title)
        idle()
        val payments = main.supportFragmentManager.findFragmentById(R.id.container) as PaymentReportFragment
        ReportFragmentTest.assertShows(page(payments), "\"name\":\"Acme Ltd\"", "\"name\":\"Bo Lind\"")

        shadowOf(main).clickMenuItem(R.id.imgFilterAction)
        idle()
        val dialog = payments.parentFragmentManager.findFragmentByTag("InfoFilter") as InfoDialog
        // Contact page: every customer starts checked; Bo Lind is unchecked. Payment page: all types start checked, under their names.
        rows(dialog.getContactFragment().getBinding().projectRecyclerView).first { it.findViewById<TextView>(R.id.nameCheckbox).text == "Bo Lind" }.performClick()
        val types = rows(dialog.getPaymentFragment().binding.projectRecyclerView).map { it.findViewById<android.widget.CheckBox>(R.id.nameCheckbox) }
        // The types must show readable names, not key strings ending in "Key", and all must start
        // checked.
        assertTrue(types.map { it.text.toString() }.toString(), types.any { it.text == "Cash" } && types.all { it.isChecked && !it.text.endsWith("Key") })
        dialog.requireView().findViewById<View>(R.id.applyBtn).performClick()
        idle()

        val script = page(payments)
        // Only Acme Ltd's Y-1 remains, so the total drops to 50.
        ReportFragmentTest.assertShows(script, "{\"date\":\"2026-03-11\",\"number\":\"INV-1\",\"name\":\"Acme Ltd\",\"method\":\"Cash\",\"total\":\"50.00\"}],\"total\":\"50.00\"}")
        assertFalse(script, script.contains("Bo Lind"))
    }

    /** The contact page lists the customers by name, in a company whose pk is "2" (an older install's second company) too. */
    @Test
    fun theContactPageListsTheCustomersByNameWhateverTheCompanysPk() {
        val app = RuntimeEnvironment.getApplication()
        // The company id is set to "2" before the picker opens.
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString(AppConstants.companyIdKey, "2").commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "2", status = "Cactive", isDeleted = 0))
        db.peopleDao().insertPerson(TablePeople("P-2", firstName = "Bo", lastName = "Lind", peopleToCompany = "2", status = "Cactive", isDeleted = 0))
        // Bo Lind's open invoice in that company.
        db.invoiceDao().insertInvoices(listOf(TableInvoiceInfo("I-1", invoiceToPeople = "P-2", number = "INV-1", total = 100.0, ammuntDue = 100.0, isDeleted = 0)))
        // Contact type 0 with an empty selection.
        val contacts = ContactPickerFragment().apply { arguments = Bundle().apply { putInt("contactType", 0); putParcelableArrayList("selectedContactList", ArrayList<PeopleDetail>()) } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, contacts).commitNow()
        idle()

        // Both customers are listed, Acme Ltd first.
        assertEquals(listOf("Acme Ltd", "Bo Lind"), rows(contacts.getBinding().projectRecyclerView).map { it.findViewById<TextView>(R.id.nameCheckbox).text.toString() })
    }

    /**
     * Fires the report page's finished callback and returns the data script it causes.
     */
    private fun page(report: ReportFragment): String {
        val webView = report.binding.webView
        webView.webViewClient.onPageFinished(webView, ReportFragment.PAGE_URL)
        return shadowOf(webView).lastLoadedUrl
    }
}
