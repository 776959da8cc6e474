package com.evdedor.Home

import android.os.Looper
import android.view.View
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

    companion object {
        /** The list as shown (ParentAdapter's rows): each group's header, then, under an open group, its reports (ChildListAdapter's rows). */
        fun rows(list: RecyclerView): List<TextView> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 8000)
            return (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row ->
                val reports = row.findViewById<RecyclerView>(R.id.childList)
                listOf(row.findViewById<TextView>(R.id.tvBusinessHeader)) +
                        if (reports.visibility == View.VISIBLE) (0 until reports.childCount).map { reports.getChildAt(it).findViewById<TextView>(R.id.tvBottom) } else emptyList()
            }
        }

        /** Taps a group's header (which opens or closes it) or a report. */
        fun tap(list: RecyclerView, title: String) {
            val row = rows(list).firstOrNull { it.text == title } ?: throw AssertionError(title + " not in " + rows(list).map { it.text })
            if (row.id == R.id.tvBusinessHeader) (row.parent as View).performClick() else row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun titles(list: RecyclerView) = rows(list).map { it.text.toString() }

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
        tap(list, "Taxes")
        assertEquals("Tax Report", titles(list).last())
        assertEquals(3, (fragment.createFragmentForTitle("Bill Report") as InvoiceReportFragment).mode())
        assertEquals(2, (fragment.createFragmentForTitle("Payment Made") as PaymentReportFragment).mode())
        assertEquals(QuarterReportFragment::class.java, fragment.createFragmentForTitle("Unknown")::class.java)
    }
}
