package com.evdedor.Invoice

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TableCompaniesInfo
import com.evdedor.db.model.TableEstimateInfo
import com.evdedor.db.model.TableInvoiceInfo
import com.evdedor.db.model.TablePeople
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's document entries: InvoiceListFragment opened with MainActivity's "category" lists that
 * category's active records of the company, saved through the app's DAOs.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceListFragmentTest {

    private fun open(category: Int): List<String> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val fragment = InvoiceListFragment()
        fragment.arguments = Bundle().apply { putInt("category", category); putBoolean("isFilterVisible", true) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerviewInvoiceList)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)!!
            row.findViewById<TextView>(android.R.id.text1)!!.text.toString() + " | " + row.findViewById<TextView>(android.R.id.text2)!!.text
        }
    }

    @Test
    fun eachCategoryListsItsOwnActiveDocuments() {
        val db = FabricCrashlytics.getInstance()!!.roomDatabase
        db.companyDao().insertCompany(TableCompaniesInfo("COM-1", names = "North Bakery", isDeleted = 0))
        db.peopleDao().insertPerson(TablePeople("P-1", organization = "Acme Ltd", peopleToCompany = "COM-1", isDeleted = 0))
        fun invoice(pk: String, number: String, total: Double, type: Int, deleted: Int) = TableInvoiceInfo(pk, invoiceToPeople = "P-1",
            number = number, total = total, entryDate = 2L, state = "active", type = type, isDeleted = deleted)
        db.invoiceDao().insertInvoices(listOf(invoice("I-1", "INV-7", 120.0, 0, 0), invoice("I-2", "SR-1", 30.0, 1, 0), invoice("I-3", "INV-8", 50.0, 0, 1)))
        db.estimateDao().insertEstimate(TableEstimateInfo("E-1", estimateToPeople = "P-1", number = "EST-3", total = 80.0, entryDate = 5L, state = "active", type = 0, isDeleted = 0))

        assertEquals(listOf("INV-7 | Acme Ltd  120.0"), open(1))
        assertEquals(listOf("SR-1 | Acme Ltd  30.0"), open(14))
        assertEquals(listOf("EST-3 | Acme Ltd  80.0"), open(2))
    }
}
