/*
 * Seeds a company, two contacts, three invoices and three payment rows straight into the database,
 * then opens MainActivity along its splash path and switches the drawer between the received and
 * made payment lists. The two paymentinfo rows sharing payment number 5 must show as one list row
 * for 100. The row with type "2" against B-1 must show only in the made list. Tapping the received
 * row opens a dialog, and the test collects that dialog's texts to check each invoice it pays.
 */
package com.evdedor.Payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.projectdetail.DrawerScreens
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The drawer's Payments Received and Payments Made behind the plan gate: one payment received over
 * two invoices (two rows of one payment number) and one payment made; each list shows its own, and
 * a payment's detail lists the invoices it pays; amounts in the company's currency and decimals.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentFragmentTest {

    /**
     * Advances the main looper 20 times by 100 ms, two simulated seconds in all, so that delayed
     * posts run as well as immediate ones.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Collects the text of every TextView in the tree, in pre-order, into one list, so the checks
     * can test for membership without knowing the layout.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): MutableList<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * After the fragment in container_body is switched and the looper idled, the list is measured
     * with unspecified specs and laid out at 1080 x 1920 so its rows are bound.
     */
    private fun open(main: MainActivity, key: String): RecyclerView {
        main.navigateToKey(key, "", "")
        idle()
        val list = main.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView().findViewById<RecyclerView>(R.id.recyclerviewInvoiceList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun paymentsReceivedAndMadeWithTheInvoicesTheyPay() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        // commit() writes synchronously, so the flag is stored before MainActivity is built and
        // the plan gate lets the lists open.
        app.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // The currency settings from DrawerScreens give amounts like "€100,00": a euro sign and
        // comma decimals.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 1, 0)", arrayOf<Any>(DrawerScreens.SETTINGS))
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-1', 'Acme Ltd', 'COM-1', 0)")
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-2', 'Mill Co', 'COM-1', 0)")
        for (inv in listOf(arrayOf<Any>("I-1", "P-1", "7", 0), arrayOf<Any>("I-2", "P-1", "8", 0), arrayOf<Any>("B-1", "P-2", "3", 3))) {
            // Every invoice is for 100 in '€ EUR'; the fourth value fills type, 0 for I-1 and I-2
            // and 3 for B-1.
            db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, entrydate, state, type, selectedcurrency, isdeleted) VALUES (?, ?, ?, 100, 0, 'active', ?, '€ EUR', 0)", inv)
        }
        for (pay in listOf(arrayOf<Any>("PAY-1", "I-1", "5", 60.0, "0", "P-1"), arrayOf<Any>("PAY-2", "I-2", "5", 40.0, "0", "P-1"), arrayOf<Any>("PAY-3", "B-1", "9", 25.0, "2", "P-2"))) {
            // PAY-1 and PAY-2 share payment number 5 for 60 + 40 = 100 on I-1 and I-2, and PAY-3
            // pays 25 on B-1 with type "2"; all three have the same entry date and the note By
            // cheque.
            db.execSQL("INSERT INTO paymentinfo (pk, paymenttoinvoice, paymentnumber, ammount, type, people_id, entrydate, notes, isdeleted) VALUES (?, ?, ?, ?, ?, ?, 1760000000000, 'By cheque', 0)", pay)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup().get()
        idle()

        val received = open(main, "PaymentReceivedTitleKey")
        assertEquals(1, received.adapter!!.itemCount)
        val row = texts(received)
        // Both rows of payment 5 show as a single entry for 100,00.
        assertTrue(row.toString(), row.containsAll(listOf("Acme Ltd", "#5", "100,00")))
        // The footer totals them in the company's currency and decimals.
        assertEquals("€100,00", main.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView().findViewById<TextView>(R.id.tvTotalAmount).text.toString())
        received.getChildAt(0).findViewById<View>(R.id.relative_main).performClick()
        idle()
        // The detail dialog's list is laid out by hand so that its invoice rows exist before the
        // texts are collected.
        val invoices = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerViewPaymentView)
        invoices.measure(0, 0)
        invoices.layout(0, 0, 1080, 1920)
        val detail = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(detail.toString(), detail.containsAll(listOf("#7", "60,00", "#8", "40,00", "By cheque")))
        ShadowDialog.getLatestDialog().dismiss()

        val made = open(main, "PaymentMadeTitleKey")
        assertEquals(1, made.adapter!!.itemCount)
        // Only PAY-3 shows here, under Mill Co with number 9 and 25,00.
        assertTrue(texts(made).toString(), texts(made).containsAll(listOf("Mill Co", "#9", "25,00")))
    }
}
