package app.cart

import app.cart.PosCheckoutTest.Companion.idle
import app.cart.PosCheckoutTest.Companion.rows
import app.cart.PosCheckoutTest.Companion.texts
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.Invoice.NewEditFragmentTest
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.miandroid.R
import com.evdedor.orderdialogs.ItemSelectActivity
import com.evdedor.orderdialogs.ReturnOrderActivity
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The point-of-sale orders, behind the plan gate: the POS app started as the splash starts MainActivity, a company
 * in euros with a customer and two products, and an order of theirs paid in cash (two breads and a cake, 15.00, less 10%: 13.50)
 * in the database as the POS payment saves it (a sale, type 2, in the company's currency, its discount "P|N" of 10); the
 * drawer's Orders entry.
 */
@RunWith(RobolectricTestRunner::class)
class PosOrdersTest {

    private fun stock(main: MainActivity, productPk: String) = ProductDetailLoader().loadProducts(main, "", productPk)[0].price.toDouble()

    /** MainActivity of the POS app on its Orders screen, and the detail of the order tapped in it. */
    private fun openOrder(): Pair<MainActivity, ItemSelectActivity> {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        StartApp.posFlavour(app)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 0)", arrayOf<Any>(PosCheckoutTest.EURO_SETTINGS))
        db.execSQL("INSERT INTO people (pk, organixation, firstname, status, peopletocompany, isdeleted) VALUES ('P-1', 'Acme Ltd', 'Ann', 'Cactive', 'COM-1', 0)")
        db.execSQL("INSERT INTO invoiceinfo (pk, ent, opt, invoicetopeople, number, entrydate, subtotal, total, ammountpaid, ammuntdue, discountdec, discountvalue, extra2, selectedcurrency, type, state, invoicestatus, isdeleted)"
            + " VALUES ('ORD-1', 1, 1, 'P-1', '7', ?, 15, 13.5, 13.5, 0, 10, 'P|N', '{\"isroundoff\":\"0\"}', 'en_IE', 2, 'active', 'Paid', 0)", arrayOf<Any>(System.currentTimeMillis()))
        db.execSQL("INSERT INTO paymentinfo (pk, ammount, paymenttype, paymenttoinvoice, people_id, type, isdeleted) VALUES ('PAY-1', 13.5, 'Cash', 'ORD-1', 'P-1', 0, 0)")
        for ((pk, name, price, quantity) in listOf(listOf("ITEM-1", "Bread", 2.5, 2.0), listOf("ITEM-2", "Cake", 10.0, 1.0))) {
            db.execSQL("INSERT INTO newiteminfo (pk, itemname, unitcost, quantity, itemtocompany, isdeleted) VALUES (?, ?, ?, 1, 'COM-1', 0)", arrayOf<Any>(pk, name, price))
            db.execSQL("INSERT INTO itemlineinfo (pk, ent, opt, itemlinetoinvoice, itemlinetoitem, quantity, unitcost, total, isdeleted) VALUES (?, 1, 1, 'ORD-1', ?, ?, ?, ?, 0)",
                arrayOf<Any>("LINE-$pk", pk, quantity, price, price as Double * (quantity as Double)))
        }
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        app.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).putString("plan_expired", "0").putString("company_id", "COM-1").putString("current_user_id", "7").commit()

        val main = PosCheckoutTest.openMain(app, "InvoicesKey")
        val orders = main.supportFragmentManager.findFragmentById(R.id.container_body) as OrderSelection
        val list = orders.requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
        val shown = rows(list)
        assertEquals(1, shown.size)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("#7", "Acme Ltd")))
        shown[0].findViewById<View>(R.id.frontLayout).performClick()
        val open = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("ORD-1", open.getStringExtra("selectedOrderID"))
        val detail = Robolectric.buildActivity(ItemSelectActivity::class.java, open).setup().get()
        idle()
        return main to detail
    }

    @Test
    fun theOrdersListShowsTheOrderAndItsDetailItsLines() {
        val (_, detail) = openOrder()
        val lines = detail.findViewById<RecyclerView>(R.id.listItems)
        assertEquals(2, rows(lines).size)
        assertTrue(texts(lines).toString(), texts(lines).containsAll(listOf("Bread", "x  2", "Cake", "x  1")))
        // the order's discount row names its rate, and its amount is 10% of 15.00
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).containsAll(listOf("10%", "1.50")))
        assertTrue(texts(detail.window.decorView).contains("€13.50 EUR"))
    }

    @Test
    fun aReturnOfOneBreadIsRecordedWithItsRefundAndStock() {
        val (main, detail) = openOrder()
        assertEquals(-2.0, stock(main, "ITEM-1"), 0.001)
        detail.findViewById<View>(R.id.layoutReturnPhone).performClick()
        val ask = shadowOf(detail).nextStartedActivityForResult
        assertEquals(ReturnOrderActivity::class.java.name, ask.intent.component!!.className)
        val returns = Robolectric.buildActivity(ReturnOrderActivity::class.java, ask.intent).setup().get()
        idle()

        // Both lines are offered; 5 of the 1 cake are refused, and on the phone the refusal reads whole above the Return Amount.
        val list = returns.findViewById<RecyclerView>(R.id.returnOrderRecyclerView)
        rows(list)[1].findViewById<TextView>(R.id.edt_returnQty).text = "5"
        idle()
        app.projectdetail.DrawerScreens.phone(returns)
        fun refusal(view: View): TextView? = if (view is TextView && view.text.toString() == "Product quantity must not exceed remaining quantity.") view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { refusal(group.getChildAt(it)) } }
        val seen = android.graphics.Rect()
        val message = refusal(returns.window.decorView)!!
        assertTrue(seen.toString(), message.getGlobalVisibleRect(seen) && seen.height() == message.height
            && seen.bottom <= app.projectdetail.DrawerScreens.place(returns.findViewById(R.id.tvRefundAmountHeader)).top)
        // The cake is kept; 5 of the 2 breads are refused, one goes back: 2.50 less 10%.
        rows(list)[1].findViewById<View>(R.id.img_remove).performClick()
        idle()
        rows(list)[0].findViewById<TextView>(R.id.edt_returnQty).text = "5"
        idle()
        assertTrue(texts(rows(list)[0]).toString(), rows(list)[0].findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayoutReturnQty).error != null)
        assertTrue(returns.findViewById<TextView>(R.id.tvAmountPaid).text.toString().contains("4.50"))
        // Save stands at the foot of the screen, dimmed while a quantity is refused.
        val save = returns.findViewById<View>(R.id.returnItemsLayout)
        val metrics = returns.resources.displayMetrics
        returns.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        returns.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        assertTrue(save.isShown && save.height > 0 && !save.isEnabled)
        returns.findViewById<View>(R.id.returnItemsLayout).performClick()
        idle()
        assertTrue("a refused quantity is not saved", !returns.isFinishing && FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase
            .query("SELECT pk FROM creditnoteinfo").use { it.count == 0 })
        rows(list)[0].findViewById<TextView>(R.id.edt_returnQty).text = "1"
        idle()
        assertEquals(1, rows(list).size)
        assertTrue(returns.findViewById<TextView>(R.id.tvAmountPaid).text.toString().contains("2.25"))
        returns.findViewById<View>(R.id.returnItemsLayout).performClick()
        idle()
        assertTrue(returns.isFinishing)

        // Recorded: the refund against the order, taken off its amount paid, and the bread back in stock; the credit note in the order's currency.
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase
        db.query("SELECT selectedcurrency FROM creditnoteinfo").use { c -> assertTrue(c.moveToFirst()); assertEquals("en_IE", c.getString(0)) }
        db.query("SELECT ammount, paymenttocreditnote FROM paymentinfo WHERE paymenttoinvoice='ORD-1' AND type=1").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(2.25, c.getDouble(0), 0.0)
            db.query("SELECT itemlinetoitem, quantity FROM itemlineinfo WHERE itemlinetocreditnote=?", arrayOf(c.getString(1))).use { l ->
                assertTrue(l.moveToFirst())
                assertEquals("ITEM-1", l.getString(0))
                assertEquals(1.0, l.getDouble(1), 0.001)
            }
        }
        db.query("SELECT ammountpaid FROM invoiceinfo WHERE pk='ORD-1'").use { c -> assertTrue(c.moveToFirst()); assertEquals(11.25, c.getDouble(0), 0.001) }
        assertEquals(-1.0, stock(main, "ITEM-1"), 0.001)

        // The order shows it: the returned bread and the amount returned, the total and the amount paid less it, nothing due.
        shadowOf(detail).receiveResult(ask.intent, shadowOf(returns).resultCode, shadowOf(returns).resultIntent)
        idle()
        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("1 Return") })
        assertTrue(shown.toString(), detail.findViewById<TextView>(R.id.txtReturn).text.contains("2.25"))
        assertTrue(shown.toString(), detail.findViewById<TextView>(R.id.txtTotalAmount).text.contains("11.25"))
        assertTrue(shown.toString(), detail.findViewById<TextView>(R.id.txtPaid).text.contains("11.25"))
        assertTrue(shown.toString(), detail.findViewById<TextView>(R.id.txtDueTabAmountTotal1).text.contains("0.00"))

        // Its credit note lists as Applied in Credit Notes, the refund used: no credit left on it.
        main.navigateToKey("CreditNotesKey", "", "")
        idle()
        val note = rows(main.findViewById(R.id.recyclerviewInvoiceList)).single()
        assertEquals("Applied", note.findViewById<TextView>(R.id.tvStatus).text.toString())
        db.query("SELECT total - ammountpaid FROM creditnoteinfo").use { c -> assertTrue(c.moveToFirst()); assertEquals(0.0, c.getDouble(0), 0.001) }
        // Tapped, it opens in the editor with the bread returned, under the bar's title and Save, which keeps it.
        note.findViewById<View>(R.id.mainLayout).performClick()
        val editor = Robolectric.buildActivity(InvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        assertEquals("Bread", NewEditFragmentTest.drawnRow(NewEditFragmentTest.editor(editor), 0).findViewById<TextView>(R.id.autoName).text.toString())
        app.projectdetail.DrawerScreens.phone(editor)
        fun shown(view: View, text: String): View? = if (view is TextView && view.text.toString() == text && view.isShown) view
            else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shown(group.getChildAt(it), text) } }
        assertTrue(texts(editor.window.decorView).toString(), shown(editor.window.decorView, "Credit Note") != null)
        shown(editor.window.decorView, "Save")!!.performClick()
        idle()
        assertTrue(editor.isFinishing)
        db.query("SELECT itemlinetoitem, quantity FROM itemlineinfo WHERE itemlinetocreditnote IN (SELECT pk FROM creditnoteinfo WHERE isdeleted = 0) AND isdeleted = 0").use { c ->
            assertTrue(c.moveToFirst() && c.count == 1); assertEquals("ITEM-1", c.getString(0)); assertEquals(1.0, c.getDouble(1), 0.001) }
    }
}
