package com.evdedor.Taxes

import android.app.Activity
import android.content.Intent
import adapters2.TaxDetailAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.db.model.TableTaxInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tax list as the company screen opens it, on taxes saved through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
class NewTaxListActivityTest {
    @Test
    fun listsTheCompanysTaxesInTheOrderTheSortSheetChoosesAndReturnsOk() {
        FabricCrashlytics.getInstance()!!.roomDatabase.taxDao().insertTaxes(listOf(
            TableTaxInfo(pk = "TAX-1", name = "GST", percentage = "5", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 0, extra1 = "P"),
            TableTaxInfo(pk = "TAX-2", name = "VAT", percentage = "20", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 0, extra1 = "P"),
            TableTaxInfo(pk = "TAX-3", name = "Other", percentage = "9", taxtocompany = "COMP-2", ent = 1, opt = 1, isdeleted = 0, extra1 = "P")))
        val activity = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COMP-1")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.taxRecyclerView)
        assertEquals(listOf("GST", "VAT"), (list.adapter as TaxDetailAdapter).items.map { it.name })

        activity.handleActivityResult(1339, Activity.RESULT_OK, Intent().putExtra("sortFilterOrder", AppConstants.sortOrderDescending))
        assertEquals(listOf("VAT", "GST"), (list.adapter as TaxDetailAdapter).items.map { it.name })

        activity.findViewById<android.view.View>(R.id.ivClose).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
