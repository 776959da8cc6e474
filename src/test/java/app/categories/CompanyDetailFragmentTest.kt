package app.categories

import android.app.Activity
import android.content.Intent
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Settings.DefaultNotes.DefaultNotesActivity
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TableCompaniesInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The company screen as CompanyActivity opens it, on a company saved through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailFragmentTest {
    @Test
    fun showsTheCompanyAndSavesTheNotesItsNotesScreenReturns() {
        FabricCrashlytics.getInstance()!!.roomDatabase.companyDao().insertCompany(
            TableCompaniesInfo(pk = "COMP-1", names = "Ada Ltd", email = "ada@example.com", finacialYear = 4, isDeleted = 0,
                defaultHourRate = 5.0, currencyLocal = """{"currency_locale":"en_US","payment_terms":"30","Mobile_number":"555 0100"}"""))
        val activity = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("PK", "COMP-1")).setup().get()
        val binding = (activity.supportFragmentManager.fragments[0] as CompanyDetailFragment).binding!!
        assertEquals("Ada Ltd", binding.tvNameVal.text.toString())
        assertEquals("ada@example.com", binding.tvEmailVal.text.toString())
        assertEquals("April", binding.tvFinancialYearVal.text.toString())
        assertEquals("Net 30", binding.tvPaymentTermsVal.text.toString())
        assertEquals("555 0100", binding.tvMobileVal.text.toString())

        binding.layoutNotes.performClick()
        val notesScreen = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DefaultNotesActivity::class.java.name, notesScreen.intent.component!!.className)
        val notes = Intent().putExtra("get_invoice", "Thank you").putExtra("get_bill", "").putExtra("get_proforma", "").putExtra("get_sales", "")
            .putExtra("get_estimate", "Valid 30 days").putExtra("get_dc", "").putExtra("get_po", "").putExtra("get_creditNote", "").putExtra("get_dn", "")
        shadowOf(activity).receiveResult(notesScreen.intent, Activity.RESULT_OK, notes)

        val saved = CompanyDetailLoader().getCompanyDetails(activity, "COMP-1", "ONE")[0]
        assertEquals("Thank you", saved.invoiceNotes)
        assertEquals("Valid 30 days", saved.estimateNotes)
        assertEquals("Ada Ltd", saved.companyAddress)
        assertEquals("Thank you", binding.tvNotesVal.text.toString())
    }
}
