package com.evdedor.Home

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The drawer's Reports entry: ReportListFragment lists the report groups, the first one open with its
 * reports; a tap on a group opens it. Waits for the report screens createFragmentForTitle names and
 * for MainActivity/TabletActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ReportListFragmentTest {

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun reportGroupsAreListedAndOpenOnTap() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        val fragment = ReportListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.exRecycle)!!

        assertEquals(listOf("Business Overview", "Summary Report", "Quarters Report", "Profit by Product Report", "Profit & Loss",
            "Sales", "Purchases & Expenses", "Items", "Projects & Time Sheet", "Taxes"), titles(list))
        list.getChildAt(9).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tax Report", titles(list).last())
        assertEquals(3, (fragment.createFragmentForTitle("Bill Report") as InvoiceReportFragment).mode())
        assertEquals(2, (fragment.createFragmentForTitle("Payment Made") as PaymentReportFragment).mode())
        assertEquals(QuarterReportFragment::class.java, fragment.createFragmentForTitle("Unknown")::class.java)
    }
}
