package app.cart

import android.content.Intent
import app.projectdetail.DrawerScreens
import app.stripe.terminal.StripeTerminalHelper
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Activity.TabletActivity
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import com.evdedor.orderdialogs.PaymentActivity2
import com.evdedor.orderdialogs.ProductSearchActivity
import constants.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pos.CheckoutFragment
import java.time.Duration

/**
 * The point-of-sale checkout, behind the plan gate: the POS app (package com.evdedor.posandroid,
 * which the code checks) started as the splash starts MainActivity, a company with two products
 * on the POS grid in the database, and the drawer's Checkout entry.
 */
@RunWith(RobolectricTestRunner::class)
class PosCheckoutTest {

    /** The POS tests' helpers (PosOrdersTest uses them too): run the main looper, read a view's texts, lay out a list's rows. */
    companion object {
        /** An Irish company's settings (companiesinfo.currencylocal) as the company set-up writes them: euros, 2 decimals. */
        const val EURO_SETTINGS = """{"payment_terms":"0","currency_locale":"en_IE","lang_locale2":"en_IE","DecimalPoints":"2","payment_str":""}"""
        /** A German company's, as the set-up writes them: euros, 2 decimals, "1.234,56". */
        const val GERMAN_SETTINGS = """{"payment_terms":"0","currency_locale":"de_DE","lang_locale2":"de_DE","DecimalPoints":"2","payment_str":""}"""

        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); DrawerScreens.awaitWorker() }

        /** MainActivity as the splash starts it, on the screen of [key]. */
        fun openMain(app: android.app.Application, key: String): MainActivity {
            val intent = Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            idle()
            main.navigateToKey(key, "", "")
            idle()
            return main
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** A touch (down, then up) at the middle of [view] as laid out on screen, dispatched to its window's root view; then the main looper runs (if [settle] is false, only what is due now). */
        fun touch(view: View, settle: Boolean = true) {
            assertTrue("$view ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val now = android.os.SystemClock.uptimeMillis()
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
            if (settle) idle() else shadowOf(Looper.getMainLooper()).idle()
        }

        fun rows(list: RecyclerView): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
    }

    /** MainActivity of the POS app on its Checkout screen, with a company, a customer, a discount and two products on the grid. */
    private fun openCheckout(settings: String = EURO_SETTINGS, products: List<Pair<String, Double>> = listOf("Bread" to 2.5, "Cake" to 10.0)): Pair<MainActivity, PosFragment> {
        val main = openMain(seed(settings, products), "CheckoutTitleKey")
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_body) is CheckoutFragment)
        return main to main.supportFragmentManager.findFragmentById(R.id.frameContainer) as PosFragment
    }

    /** The POS app with a company, a customer, a discount and two products on the grid, on a paid plan. */
    private fun seed(settings: String = EURO_SETTINGS, products: List<Pair<String, Double>> = listOf("Bread" to 2.5, "Cake" to 10.0)): android.app.Application {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        StartApp.posFlavour(app)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 0)", arrayOf<Any>(settings))
        db.execSQL("INSERT INTO people (pk, organixation, firstname, status, peopletocompany, isdeleted) VALUES ('P-1', 'Acme Ltd', 'Ann', 'Cactive', 'COM-1', 0)")
        db.execSQL("INSERT INTO discountinfo (pk, name, value, type, discounttocompany, isdeleted) VALUES ('DIS-1', 'Staff', '10', 1, 'COM-1', 0)")
        for ((i, product) in products.withIndex())
            db.execSQL("INSERT INTO newiteminfo (pk, itemname, unitcost, quantity, itemtocompany, posItemOrder, isdeleted) VALUES (?, ?, ?, 1, 'COM-1', ?, 0)", arrayOf<Any>("ITEM-${i + 1}", product.first, product.second, i + 1))
        AppConstants.userPlan = AppConstants.userPlan.copy(ownerPlan = 1)
        // An empty cart, as a fresh start of the app has it (another test's sale may have left one).
        AppConstants.cartItems.clear(); CheckoutState.discountPK = ""
        app.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).putString("plan_expired", "0").putString("company_id", "COM-1").putString("current_user_id", "7").commit()
        return app
    }

    /** A tap on the row at the position, as the list's adapter makes and binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun tap(list: RecyclerView, position: Int) {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue(adapter.itemCount > position)
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(row, position)
        row.itemView.performClick()
    }

    /** The order's discount: Staff, 10%, picked from the Discount entry's list. */
    private fun pickDiscount(main: MainActivity, root: View) {
        root.findViewById<View>(R.id.linearDiscount).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        val discounts = Robolectric.buildActivity(com.evdedor.orderdialogs.DiscountActivity::class.java, pick).setup().get()
        tap(discounts.findViewById(R.id.discountRecyclerView), 0)
        shadowOf(main).receiveResult(pick, shadowOf(discounts).resultCode, shadowOf(discounts).resultIntent)
        idle()
        assertEquals("DIS-1", CheckoutState.discountPK)
    }

    /** Auto print on in the thermal print mode (the printers screen), and a network printer chosen: a socket on this machine that answers. */
    private fun printer(main: MainActivity): java.net.ServerSocket {
        val printers = Robolectric.buildActivity(com.evdedor.Print.PrinterSelectionActivity::class.java).setup().get()
        printers.findViewById<android.widget.Spinner>(R.id.switchThermalPrint).setSelection(1)
        printers.findViewById<android.widget.CompoundButton>(R.id.switchAutoPrint).apply { isPressed = true; isChecked = false; isChecked = true }
        idle()
        val printer = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).apply { soTimeout = 10000 }
        main.getSharedPreferences("MI_Pref", 0).edit().putString("selected_printer", "{\"name\":\"Counter\",\"ip\":\"127.0.0.1\",\"port\":\"${printer.localPort}\",\"deviceAddress\":\"\"}").commit()
        return printer
    }

    /** The payment screen as the cart opens it. */
    private fun paymentScreen(toPay: Intent): PaymentActivity2 {
        val payment = Robolectric.buildActivity(PaymentActivity2::class.java, toPay).setup().get()
        idle()
        return payment
    }

    @Test
    fun productsGoToTheCartWithTheirTotal() {
        val (main, pos) = openCheckout()
        val root = pos.requireView()

        // The grid, then the list: both show the two products with their prices.
        val grid = root.findViewById<RecyclerView>(R.id.productRecyclerViewGrid)
        val list = root.findViewById<RecyclerView>(R.id.productRecyclerViewList)
        val shown = if (grid.visibility == View.VISIBLE) grid else list
        assertEquals(2, rows(shown).size)
        assertTrue(texts(shown).toString(), texts(shown).containsAll(listOf("Bread", "Cake")))
        root.findViewById<View>(R.id.imgLayoutChange).performClick()
        idle()
        val other = if (shown === grid) list else grid
        assertEquals(View.VISIBLE, other.visibility)
        rows(other)
        assertTrue(texts(other).toString(), texts(other).containsAll(listOf("Bread", "Cake")))

        // An empty cart opens no payment.
        AppConstants.cartItems.clear()
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        assertNull(shadowOf(cart).nextStartedActivity)
        cart.finish()

        // Bread, Cake, then Bread again: two breads and a cake, 15.00.
        val rowsNow = rows(other)
        rowsNow[0].performClick(); idle()
        rowsNow[1].performClick(); idle()
        rowsNow[0].performClick(); idle()
        assertEquals(listOf("2", "1"), AppConstants.cartItems.map { it.quantity.toDouble().toInt().toString() })
        // At the phone size the Sub Total bar lies clear of the chat button.
        app.projectdetail.DrawerScreens.phone(main)
        val chat = main.findViewById<View>(R.id.chatButton)
        assertTrue(chat.isShown && !android.graphics.Rect.intersects(app.projectdetail.DrawerScreens.place(chat), app.projectdetail.DrawerScreens.place(root.findViewById(R.id.totalLayout))))
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart2 = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(cart2.window.decorView).toString(), texts(cart2.window.decorView).any { it.contains("15.00") })
        cart2.findViewById<View>(R.id.totalLayout).performClick()
        val payment = shadowOf(cart2).nextStartedActivity
        assertEquals(PaymentActivity2::class.java.name, payment.component!!.className)
        assertEquals(15.0, payment.getDoubleExtra("total", 0.0), 0.001)

        // The checkout draws its own header alone; Orders, opened next from the drawer, shows MainActivity's bar again (title, drawer button).
        assertTrue(!main.supportActionBar!!.isShowing)
        main.navigateToKey("InvoicesKey", "", ""); idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_body) is OrderSelection)
        assertTrue(main.supportActionBar!!.isShowing && main.findViewById<View>(R.id.toolbar).isShown)
        assertEquals("Orders", main.supportActionBar!!.title)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheGridFillsTheCartBesideItAndItIsPaid() {
        // As the splash opens TabletActivity on a tablet: its side menu holds the POS app's rows, and a tap on Checkout opens it.
        val controller = Robolectric.buildActivity(TabletActivity::class.java, Intent(seed(), TabletActivity::class.java).putExtra("isComingFrom", "Splash")).setup()
        val tablet = controller.get()
        idle()
        tapMenuRow(tablet, "CheckoutTitleKey")
        idle()
        val root = tablet.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView()
        val shown = listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE }

        // Bread, Cake, then Bread again: the cart beside the grid lists them, 15.00.
        val products = rows(shown)
        for (i in listOf(0, 1, 0)) { products[i].performClick(); idle() }
        val cart = tablet.supportFragmentManager.findFragmentById(R.id.listContainer)!!.requireView()
        rows(cart.findViewById(R.id.cartRecyclerView))
        assertTrue(texts(cart).toString(), texts(cart).containsAll(listOf("Bread", "Cake")) && texts(cart).any { it.contains("15.00") })
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val payment = shadowOf(tablet).nextStartedActivity
        assertEquals(PaymentActivity2::class.java.name, payment.component!!.className)
        assertEquals(15.0, payment.getDoubleExtra("total", 0.0), 0.001)

        // Turned to portrait, the checkout still takes both panes (the detail pane stays hidden), its cart beside the grid.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp")
        controller.configurationChange()
        idle()
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.containerTwo).visibility)
        assertTrue(texts(controller.get().supportFragmentManager.findFragmentById(R.id.listContainer)!!.requireView()).any { it.contains("15.00") })
        tapMenuRow(controller.get(), "CheckoutTitleKey")

        // Paid in cash with the POS app's print defaults (thermal and auto print) and no printer chosen: stored, and the success screen shows.
        val pay = paymentScreen(payment)
        pay.findViewById<View>(R.id.tvPayNow).performClick()
        idle()
        assertTrue(pay.supportFragmentManager.findFragmentById(R.id.frameContainer) is PaymentSuccessFragment)
        assertEquals("Please setup printer from settings", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.query("SELECT total FROM invoiceinfo WHERE type = 2").use { assertTrue(it.moveToFirst()); assertEquals(15.0, it.getDouble(0), 0.001) }
    }

    /** A touch at the middle of the tablet side menu's row for [key], after checking that the menu shows the POS app's rows, not the main app's. */
    private fun tapMenuRow(tablet: TabletActivity, key: String) {
        val menu = tablet.findViewById<android.widget.ExpandableListView>(R.id.menuListView)
        val adapter = menu.expandableListAdapter
        val keys = (0 until adapter.groupCount).flatMap { g -> listOf(adapter.getGroup(g)) + (0 until adapter.getChildrenCount(g)).map { adapter.getChild(g, it) } }.map { (it as com.evdedor.Models.MenuItem).key }
        assertTrue(keys.toString(), "CheckoutTitleKey" in keys && keys.none { it in listOf("EstimatesKey", "ProformaInvoicesKey", "DCsTitleKey", "ProjectsKey", "TimeLogsKey") })
        val metrics = tablet.resources.displayMetrics
        tablet.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        tablet.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val group = (0 until adapter.groupCount).first { (adapter.getGroup(it) as com.evdedor.Models.MenuItem).key == key }
        val row = menu.getChildAt(menu.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(group)) - menu.firstVisiblePosition)
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        val now = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            tablet.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
        idle()
        assertTrue(key != "CheckoutTitleKey" || tablet.supportFragmentManager.findFragmentById(R.id.containerOne) is CheckoutFragment)
    }

    @Test
    fun anOrderWithDiscountAndCustomerIsPaidInCash() {
        val (main, pos) = openCheckout()
        val root = pos.requireView()
        val shown = listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE }
        rows(shown).forEach { it.performClick(); idle() }

        pickDiscount(main, root)

        // The cart: the customer, then pay.
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // the discount's row stands inset under Sub Total
        app.projectdetail.DrawerScreens.phone(cart)
        val (subTotal, discount) = listOf(R.id.subTotalLayout, R.id.discountRecyclerView).map { app.projectdetail.DrawerScreens.place(cart.findViewById(it)) }
        assertTrue("$subTotal $discount", discount.top >= subTotal.bottom && discount.left == subTotal.left && discount.left > 0)
        cart.findViewById<View>(R.id.imgAddCustomer).performClick()
        idle()
        val dialog = cart.supportFragmentManager.findFragmentByTag("Customers") as CustomerSelectionDialog
        tap(dialog.requireView().findViewById(R.id.customerListRecyclerView), 0)
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val toPay = shadowOf(cart).nextStartedActivity
        assertEquals("P-1", toPay.getStringExtra("selectedCustomerPK"))
        assertEquals(11.25, toPay.getDoubleExtra("total", 0.0), 0.001)

        val printer = printer(main)

        // Cash: 20.00 handed over, 8.75 back, in the company's euros.
        val payment = paymentScreen(toPay)
        payment.findViewById<TextView>(R.id.edtQuantityValue).text = "20"
        assertTrue(texts(payment.window.decorView).toString(), texts(payment.window.decorView).containsAll(listOf("€11.25", "Change €8.75")))
        payment.findViewById<View>(R.id.tvPayNow).performClick()
        idle()
        assertTrue(payment.supportFragmentManager.findFragmentById(R.id.frameContainer) is PaymentSuccessFragment)
        // The receipt reached the printer.
        val receipt = printer.use { it.accept().getInputStream().readBytes().toString(Charsets.US_ASCII) }
        assertTrue(receipt, receipt.contains("Bread") && receipt.contains("11.25"))

        // Saved: the invoice of the order in the company's currency, paid, and its cash payment.
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase
        db.query("SELECT pk, invoicetopeople, total, ammountpaid, selectedcurrency FROM invoiceinfo").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(listOf("P-1", "en_IE"), listOf(c.getString(1), c.getString(4)))
            assertEquals(11.25, c.getDouble(2), 0.001)
            assertEquals(11.25, c.getDouble(3), 0.001)
            db.query("SELECT ammount, paymenttype FROM paymentinfo WHERE paymenttoinvoice=?", arrayOf(c.getString(0))).use { p ->
                assertTrue(p.moveToFirst())
                assertEquals(11.25, p.getDouble(0), 0.001)
                assertEquals("Cash", p.getString(1))
            }
            // Its lines: each product with its quantity and price.
            db.query("SELECT itemlinetoitem, quantity, unitcost FROM itemlineinfo WHERE itemlinetoinvoice=? ORDER BY orderindex", arrayOf(c.getString(0))).use { l ->
                assertTrue(l.moveToFirst())
                assertEquals(listOf("ITEM-1", "1.0", "2.5"), listOf(l.getString(0), l.getDouble(1).toString(), l.getDouble(2).toString()))
            }
        }

        // The sale stands in Orders, and its detail shows its figures in the company's currency.
        main.navigateToKey("InvoicesKey", "", "")
        idle()
        val orders = (main.supportFragmentManager.findFragmentById(R.id.container_body) as OrderSelection).requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
        assertEquals(1, rows(orders).size)
        assertTrue(texts(orders).toString(), texts(orders).contains("Acme Ltd"))
        rows(orders)[0].findViewById<View>(R.id.frontLayout).performClick()
        val detail = Robolectric.buildActivity(com.evdedor.orderdialogs.ItemSelectActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        assertEquals("€11.25 EUR", detail.findViewById<TextView>(R.id.tvInvoiceAmountTop).text.toString())
        for ((id, amount) in listOf(R.id.txtTotalAmount to "11.25", R.id.txtPaid to "11.25", R.id.txtDueTabAmountTotal1 to "0.00"))
            assertTrue(detail.findViewById<TextView>(id).text.toString(), detail.findViewById<TextView>(id).text.contains(amount) && !detail.findViewById<TextView>(id).text.contains("Acme"))
    }

    @Test
    fun aGermanCompanysSaleIsTypedPrintedAndListedInItsFormat() {
        // 2 × Pretzel 1.80, Latte 3.40, Quarkbällchen 4.30: 11.30, less Staff 10%: 10.17.
        val (main, pos) = openCheckout(GERMAN_SETTINGS, listOf("Pretzel" to 1.8, "Latte" to 3.4, "Quarkbällchen" to 4.3))
        val root = pos.requireView()
        val products = rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })
        for (i in listOf(0, 0, 1, 2)) { products[i].performClick(); idle() }
        pickDiscount(main, root)
        root.findViewById<View>(R.id.totalLayout).performClick()
        // A walk-in sale: no customer picked.
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val toPay = shadowOf(cart).nextStartedActivity
        assertEquals(10.17, toPay.getDoubleExtra("total", 0.0), 0.001)
        val printer = printer(main)

        // What is handed over is read with the company's decimal comma: the change, or what is still due.
        val payment = paymentScreen(toPay)
        val tendered = payment.findViewById<TextView>(R.id.edtQuantityValue)
        val remainder = payment.findViewById<TextView>(R.id.tvRemainTotal)
        assertEquals(listOf("10,17", "Change €0,00"), listOf(tendered.text.toString(), remainder.text.toString()))
        tendered.text = "12,50"
        assertEquals("Change €2,33", remainder.text.toString())
        tendered.text = "5,00"
        assertEquals("Balance Due €5,17", remainder.text.toString())
        payment.findViewById<View>(R.id.tvPayNow).performClick()
        idle()

        // The receipt: quantities as the app shows them, and the discount between Sub Total and Total.
        val receipt = printer.use { it.accept().getInputStream().readBytes().toString(charset("IBM437")) }
        assertTrue(receipt, Regex("Pretzel 2 x 1,80 +3,60\n").containsMatchIn(receipt) && Regex("Quarkbällchen 1 x 4,30 +4,30\n").containsMatchIn(receipt) && Regex("Sub Total +11,30\nStaff 10% +-1,13\nTotal +10,17\n").containsMatchIn(receipt))

        // Stored as an amount under the total, in the company's decimals: 5.00 paid, 5.17 still due.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase.query("SELECT total, ammountpaid, ammuntdue FROM invoiceinfo").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(listOf(10.17, 5.0, 5.17), (0..2).map { c.getDouble(it) })
        }

        // The Orders list shows the walk-in sale in the company's format.
        main.navigateToKey("InvoicesKey", "", "")
        idle()
        val orders = (main.supportFragmentManager.findFragmentById(R.id.container_body) as OrderSelection).requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
        rows(orders)
        assertTrue(texts(orders).toString(), texts(orders).contains("Unknown Customer") && texts(orders).any { it.contains("10,17") } && texts(orders).none { it.contains("10.17") })

        // Its detail at the phone size: a line reads as one row (its name beside its price), and Pay Now for the 5,17 due is on screen and opens its payment.
        rows(orders)[0].findViewById<View>(R.id.frontLayout).performClick()
        val detail = Robolectric.buildActivity(com.evdedor.orderdialogs.ItemSelectActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        app.projectdetail.DrawerScreens.phone(detail)
        val line = detail.findViewById<RecyclerView>(R.id.listItems).getChildAt(0)
        val (name, price) = listOf(R.id.tvProductName, R.id.tvPriceHeader).map { app.projectdetail.DrawerScreens.place(line.findViewById(it)) }
        assertTrue("$name $price", name.top < price.bottom && price.top < name.bottom && name.right <= price.left)
        val pay = detail.findViewById<View>(R.id.layoutPayAmountPhone)
        assertTrue(app.projectdetail.DrawerScreens.place(pay).toString(), pay.isShown && pay.width > 0 && app.projectdetail.DrawerScreens.place(pay).bottom <= detail.window.decorView.height)
        pay.performClick()
        assertEquals(5.17, shadowOf(detail).nextStartedActivityForResult.intent.getDoubleExtra("total", 0.0), 0.001)
    }

    @Test
    fun threeWalkInSalesInARowArePaidWithTheOneUnknownCustomer() {
        val (main, pos) = openCheckout(GERMAN_SETTINGS, listOf("Kringel" to 2.35, "Cappuccino" to 3.15))
        val root = pos.requireView()
        repeat(3) {
            rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
            idle()
            root.findViewById<View>(R.id.totalLayout).performClick()
            val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idle()
            // No customer picked; Pay, then New Order back to an empty cart.
            cart.findViewById<View>(R.id.totalLayout).performClick()
            val ask = shadowOf(cart).nextStartedActivityForResult
            val payment = paymentScreen(ask.intent)
            payment.findViewById<View>(R.id.tvPayNow).performClick()
            idle()
            (payment.supportFragmentManager.findFragmentById(R.id.frameContainer) as PaymentSuccessFragment).requireView().findViewById<View>(R.id.newOrderLayout).performClick()
            shadowOf(cart).receiveResult(ask.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
            idle()
        }
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase
        db.query("SELECT i.invoicestatus, i.invoicetopeople, (SELECT count(*) FROM people) FROM invoiceinfo i").use { c ->
            assertEquals(List(3) { "Paid|unknowncustomer_COM-1|2" }, generateSequence { if (c.moveToNext()) (0..2).joinToString("|") { c.getString(it) } else null }.toList())
        }
        // The cart's customer pick lists the customers, not the shared walk-in contact.
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.imgAddCustomer).performClick()
        idle()
        val pick = (cart.supportFragmentManager.findFragmentByTag("Customers") as CustomerSelectionDialog).requireView().findViewById<RecyclerView>(R.id.customerListRecyclerView)
        assertEquals(listOf("Acme Ltd", "Ann ", "0,00"), rows(pick).flatMap { texts(it) }.filter { it.isNotBlank() })
    }

    @Test
    fun aSaleWhoseTotalHasAThirdDecimalStoresItsPaymentInTheCompanysDecimals() {
        // Torte 14,47 less Staff 10%: 13,023, paid in full in cash as the payment screen offers it (13,02).
        val (main, pos) = openCheckout(GERMAN_SETTINGS, listOf("Torte" to 14.47))
        val root = pos.requireView()
        rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
        idle()
        pickDiscount(main, root)
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val payment = paymentScreen(shadowOf(cart).nextStartedActivity)
        assertEquals("13,02", payment.findViewById<TextView>(R.id.edtQuantityValue).text.toString())
        payment.findViewById<View>(R.id.tvPayNow).performClick()
        idle()

        // The sale and its payment, both 13.02.
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase.query("SELECT i.total, p.ammount FROM invoiceinfo i JOIN paymentinfo p ON p.paymenttoinvoice=i.pk").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(listOf(13.02, 13.02), listOf(c.getDouble(0), c.getDouble(1)))
        }
    }

    @Test
    fun aCartRowsItemScreenChangesItsQuantityDiscountAndTax() {
        val (main, pos) = openCheckout(GERMAN_SETTINGS)
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-1', 'VAT', 10.0, 'P', '1', 'COM-1', 0)")
        val root = pos.requireView()
        rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
        idle()
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val cartList = cart.findViewById<RecyclerView>(R.id.cartRecyclerView)
        rows(cartList)[0].performClick()
        val open = shadowOf(cart).nextStartedActivityForResult.intent
        val item = Robolectric.buildActivity(com.evdedor.orderdialogs.DiscountSelectionHost::class.java, open).setup().get()
        idle()

        // The Bread row's quantity, stepped by its default quantity (1) and typed in the company's format.
        val quantity = item.findViewById<TextView>(R.id.edtQuantityValue)
        assertEquals("1", quantity.text.toString())
        item.findViewById<View>(R.id.imgAddQuantity).performClick()
        assertEquals("2", quantity.text.toString())
        item.findViewById<View>(R.id.imgSubQuantity).performClick()
        quantity.text = "4,5"
        // Staff 10% from the discount list, and VAT from the taxes.
        item.findViewById<View>(R.id.layoutDiscount).performClick()
        idle()
        tap(item.findViewById(R.id.discountRecyclerView), 0)
        idle()
        assertTrue(texts(item.window.decorView).toString(), texts(item.window.decorView).containsAll(listOf("Staff", "10%")))
        rows(item.findViewById(R.id.taxRecyclerView))[0].findViewById<android.widget.CompoundButton>(R.id.switchTax).apply { isPressed = true; isChecked = true }
        item.findViewById<View>(R.id.tvDone).performClick()
        shadowOf(cart).receiveResult(open, shadowOf(item).resultCode, shadowOf(item).resultIntent)
        idle()

        // The row and the totals follow: 4,5 × 2,50 = 11,25 and Staff 10%.
        AppConstants.cartItems[0].let { assertEquals(listOf("4.5", "DIS-1", "[TAX-1]"), listOf(it.quantity, it.discount, it.tax)) }
        rows(cartList)
        assertTrue(texts(cart.window.decorView).toString(), texts(cart.window.decorView).containsAll(listOf(" x  4,5", "Staff 10%", "11,25")))
    }

    @Test
    fun anItemScreensTaxAndDiscountStayInTheCartAndAreSavedWithTheSale() {
        // 2,5 × Cappuccino 3,15 with Nachbar 12 % and MwSt 7 %, and a Wasser 1,25: 9,13 less 0,95 plus 0,55 = 8,73.
        val (main, pos) = openCheckout(GERMAN_SETTINGS, listOf("Kringel" to 2.35, "Cappuccino" to 3.15, "Apfelkuchen" to 4.6, "Wasser" to 1.25))
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO discountinfo (pk, name, value, type, discounttocompany, isdeleted) VALUES ('DIS-N', 'Nachbar', '12', 1, 'COM-1', 0)")
        db.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-M7', 'MwSt', 7.0, 'P', '1', 'COM-1', 0)")
        val root = pos.requireView()
        val products = rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })
        for (i in listOf(1, 3)) { products[i].performClick(); idle() }
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val cartList = cart.findViewById<RecyclerView>(R.id.cartRecyclerView)
        fun itemScreen(row: Int, change: (android.app.Activity) -> Unit) {
            rows(cartList)[row].performClick()
            val open = shadowOf(cart).nextStartedActivityForResult.intent
            val item = Robolectric.buildActivity(com.evdedor.orderdialogs.DiscountSelectionHost::class.java, open).setup().get()
            idle()
            change(item)
            item.findViewById<View>(R.id.tvDone).performClick()
            shadowOf(cart).receiveResult(open, shadowOf(item).resultCode, shadowOf(item).resultIntent)
            idle()
        }
        fun shown(): List<String> { rows(cartList); return texts(cart.window.decorView) }
        itemScreen(0) { item ->
            item.findViewById<TextView>(R.id.edtQuantityValue).text = "2,5"
            item.findViewById<View>(R.id.layoutDiscount).performClick()
            idle()
            tap(item.findViewById(R.id.discountRecyclerView), 0)
            idle()
            rows(item.findViewById(R.id.taxRecyclerView))[0].findViewById<android.widget.CompoundButton>(R.id.switchTax).apply { isPressed = true; isChecked = true }
        }
        val figures = listOf("0,95", "0,55", "8,73")
        assertTrue(shown().toString(), shown().containsAll(figures))

        // A customer picked, then Done on the Wasser row: the Cappuccino keeps its tax and discount.
        cart.findViewById<View>(R.id.imgAddCustomer).performClick()
        idle()
        tap((cart.supportFragmentManager.findFragmentByTag("Customers") as CustomerSelectionDialog).requireView().findViewById(R.id.customerListRecyclerView), 0)
        idle()
        assertTrue(shown().toString(), shown().containsAll(figures))
        itemScreen(1) {}
        assertTrue(shown().toString(), shown().containsAll(figures))

        cart.findViewById<View>(R.id.totalLayout).performClick()
        val toPay = shadowOf(cart).nextStartedActivity
        assertEquals(8.73, toPay.getDoubleExtra("total", 0.0), 0.005)
        val payment = paymentScreen(toPay)
        payment.findViewById<View>(R.id.tvPayNow).performClick()
        idle()

        // The Cappuccino's line keeps its discount and its tax, each with its used row.
        db.query("SELECT pk, discountvalue, itemlinetodiscount, itemlinetotax, extra1 FROM itemlineinfo WHERE itemlinetoitem='ITEM-2'").use { l ->
            assertTrue(l.moveToFirst())
            assertEquals(listOf("12", "DIS-N", "TAX-M7", """{"Tax1":["TAX-M7"],"taxType":"1"}"""), (1..4).map { l.getString(it).removeSuffix(".0") })
            db.query("SELECT value, categoryid FROM useddiscountinfo WHERE extra1=?", arrayOf(l.getString(0))).use { assertTrue(it.moveToFirst()); assertEquals(listOf("12", "7"), listOf(it.getString(0), it.getString(1))) }
        }
        // The used tax: MwSt, a percentage ("P") added on top (tax type "1").
        db.query("SELECT usedtaxtotax, type, taxtype FROM usedtaxinfo").use { assertTrue(it.moveToFirst() && it.count == 1); assertEquals(listOf("TAX-M7", "P", "1"), (0..2).map { i -> it.getString(i) }) }

        // The order's detail: total as paid, nothing due, no Pay Now.
        main.navigateToKey("InvoicesKey", "", "")
        idle()
        val orders = (main.supportFragmentManager.findFragmentById(R.id.container_body) as OrderSelection).requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
        rows(orders)[0].findViewById<View>(R.id.frontLayout).performClick()
        val detail = Robolectric.buildActivity(com.evdedor.orderdialogs.ItemSelectActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        assertEquals(listOf("8,73 EUR", "8,73 EUR", "0,00 EUR"), listOf(R.id.txtTotalAmount, R.id.txtPaid, R.id.txtDueTabAmountTotal1).map { detail.findViewById<TextView>(it).text.toString() })
        assertTrue(listOf(R.id.layoutPayAmount, R.id.layoutPayAmountPhone).none { detail.findViewById<View>(it).isShown })
        rows(detail.findViewById(R.id.rcvItemTaxAmount)); rows(detail.findViewById(R.id.rcvItemTax))
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).let { it.contains("Nachbar 12%") && it.any { t -> t.startsWith("MwSt") } })

        // The Cappuccinos returned in two goes, 1 and then the 1,5 left (each 3,15 less 12 % plus 7 %): each return line is the
        // Cappuccino's and keeps its discount, so the second return offers what is left and the stock comes back whole.
        for ((quantity, left) in listOf("1" to "2,5", "1,5" to "1,5")) {
            detail.findViewById<View>(R.id.layoutReturnPhone).performClick()
            val ask = shadowOf(detail).nextStartedActivityForResult
            val returns = Robolectric.buildActivity(com.evdedor.orderdialogs.ReturnOrderActivity::class.java, ask.intent).setup().get()
            idle()
            val list = returns.findViewById<RecyclerView>(R.id.returnOrderRecyclerView)
            assertTrue(texts(rows(list)[0]).toString(), texts(rows(list)[0]).containsAll(listOf("Cappuccino", left)))
            rows(list)[1].findViewById<View>(R.id.img_remove).performClick(); idle()
            rows(list)[0].findViewById<TextView>(R.id.edt_returnQty).text = quantity; idle()
            returns.findViewById<View>(R.id.returnItemsLayout).performClick(); idle()
            shadowOf(detail).receiveResult(ask.intent, shadowOf(returns).resultCode, shadowOf(returns).resultIntent); idle()
        }
        db.query("SELECT l.itemlinetoitem, l.quantity, l.itemlinetodiscount, p.ammount FROM itemlineinfo l JOIN paymentinfo p ON p.paymenttocreditnote=l.itemlinetocreditnote ORDER BY l.quantity").use { c ->
            assertEquals(listOf("ITEM-2|1|DIS-N|2.99", "ITEM-2|1.5|DIS-N|4.49"), generateSequence { if (c.moveToNext()) (0..3).joinToString("|") { c.getString(it).removeSuffix(".0") } else null }.toList())
        }
        assertEquals(0.0, com.evdedor.classes.ProductDetailLoader().loadProducts(main, "", "ITEM-2")[0].price.toDouble(), 0.001)

        // The first return's note, tapped in Credit Notes, opens in the editor with its MwSt chosen and its refund as total; Save keeps both.
        main.navigateToKey("CreditNotesKey", "", ""); idle()
        val notes = rows(main.findViewById(R.id.recyclerviewInvoiceList))
        notes.single { texts(it).any { t -> t.contains("2,99") } }.findViewById<View>(R.id.mainLayout).performClick()
        val note = Robolectric.buildActivity(com.evdedor.Invoice.InvoiceActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val line = texts(com.evdedor.Invoice.NewEditFragmentTest.drawnRow(com.evdedor.Invoice.NewEditFragmentTest.editor(note), 0))
        assertTrue(line.toString(), line.any { it.startsWith("MwSt") })
        assertEquals(listOf("2,99", "0,00"), listOf(R.id.tvTotalValue, R.id.tvAmountDueValue).map { note.findViewById<TextView>(it).text.toString().filter { c -> c.isDigit() || c == ',' } })
        shadowOf(note).clickMenuItem(1); idle()
        db.query("SELECT c.total, l.itemlinetotax, (SELECT count(*) FROM usedtaxinfo u WHERE u.usedtaxtocreditnote=c.pk AND u.isdeleted=0) FROM creditnoteinfo c JOIN itemlineinfo l ON l.itemlinetocreditnote=c.pk AND l.isdeleted=0 WHERE l.quantity=1").use { c ->
            assertTrue(c.moveToFirst()); assertEquals("2.99|TAX-M7|1", (0..2).joinToString("|") { c.getString(it) })
        }
    }

    @Test
    fun aCustomerPickedAndRemovedLeavesTheCompanysDefaultTaxOnceOnTheCart() {
        // The company's default product tax: VAT 10 % on top. Bread 2,50 with it once: 2,75.
        val (main, pos) = openCheckout(EURO_SETTINGS.removeSuffix("}") + ""","TaxDic":{"Product":"{\"Tax\":[\"TAX-D\"]}"}}""", listOf("Bread" to 2.5))
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO taxinfo (pk, names, percentagedec, percentage, extra1, taxtocompany, isdeleted) VALUES ('TAX-D', 'VAT', 10.0, 'P', '1', 'COM-1', 0)")
        val root = pos.requireView()
        rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
        idle()
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        // Acme Ltd, who has no tax of its own, picked and removed again.
        cart.findViewById<View>(R.id.imgAddCustomer).performClick()
        idle()
        tap((cart.supportFragmentManager.findFragmentByTag("Customers") as CustomerSelectionDialog).requireView().findViewById(R.id.customerListRecyclerView), 0)
        idle()
        cart.findViewById<View>(R.id.imgDeleteCustomer).performClick()
        idle()
        assertEquals(listOf("TAX-D"), com.evdedor.classes.AllFunction.stringToList(AppConstants.cartItems[0].tax).filter { it.isNotBlank() })
        cart.findViewById<View>(R.id.totalLayout).performClick()
        assertEquals(2.75, shadowOf(cart).nextStartedActivity.getDoubleExtra("total", 0.0), 0.001)
    }

    @Test
    fun theCustomerPickShowsWhatTheCustomerOwes() {
        // Acme Ltd's invoices as the editor writes them: 30,00 unpaid, 40,00 with 12,50 paid, and a draft of 50,00 that is left out.
        val (main, pos) = openCheckout(GERMAN_SETTINGS)
        for ((pk, status, amounts) in listOf(Triple("INV-1", "Sent", 30.0 to 0.0), Triple("INV-2", "Draft", 50.0 to 0.0), Triple("INV-3", "Partially Paid", 40.0 to 12.5)))
            FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, type, total, ammountpaid, ammuntdue, discount, discountvalue, invoicestatus, state, selectedcurrency, isdeleted)" +
                " VALUES (?, 'P-1', 0, ?, ?, ?, 0.0, 'P|N', ?, 'active', '', 0)", arrayOf<Any>(pk, amounts.first, amounts.second, amounts.first - amounts.second, status))
        pos.requireView().findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.imgAddCustomer).performClick()
        idle()
        val list = (cart.supportFragmentManager.findFragmentByTag("Customers") as CustomerSelectionDialog).requireView().findViewById<RecyclerView>(R.id.customerListRecyclerView)
        // The due in cents, beside the customer's name (not under it at the row's left).
        val price = rows(list)[0].findViewById<TextView>(R.id.tvPrice)
        assertEquals("57,50", price.text.toString())
        assertTrue(price.left > 0)
    }

    @Test
    fun theCardReaderScreenOpensWithTheKeyFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        StartApp.posFlavour(app)
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, type, isdeleted) VALUES ('COM-1', 'North Bakery', '{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}', '2', 0)")
        // The company's Stripe key as the splash keeps it from user/details' online_payment_details.
        app.getSharedPreferences("MI_Pref", 0).edit().putString("COM-1_1_secret", "sk_test_key").commit()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)

        val screen = Robolectric.buildActivity(com.evdedor.stripepayment.PaymentDevicesActivity::class.java).setup().get()
        idle()
        assertTrue(!screen.isFinishing)
        assertEquals("sk_test_key", StripeTerminalHelper.token)
    }

    /** Quick Sale: an item typed in its dialog, confirmed by a touch on its Done, goes to the cart and is paid. */
    @Test
    fun quickSalesConfirmAddsTheTypedItemAndItIsPaid() {
        val (main, pos) = openCheckout(GERMAN_SETTINGS)
        app.projectdetail.DrawerScreens.phone(main)
        touch(pos.requireView().findViewById(R.id.quickSaleLayout))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        idle()
        dialog.findViewById<TextView>(R.id.edtDescription).text = "Brillenputztuch"
        dialog.findViewById<TextView>(R.id.edtPrice).text = "4,50"
        dialog.findViewById<TextView>(R.id.edtQuantity).text = "3"
        touch(dialog.findViewById(R.id.imgDone))
        assertTrue(!dialog.isShowing)
        assertEquals(listOf(Triple("Brillenputztuch", "4.5", "3")), AppConstants.cartItems.map { Triple(it.supplierCode, it.price, it.quantity) })
        // Paid in cash: the sale of 3 × 4,50 = 13,50 is stored.
        pos.requireView().findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val pay = paymentScreen(shadowOf(cart).nextStartedActivity)
        pay.findViewById<View>(R.id.tvPayNow).performClick()
        idle()
        assertTrue(pay.supportFragmentManager.findFragmentById(R.id.frameContainer) is PaymentSuccessFragment)
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase.query("SELECT total, ammountpaid FROM invoiceinfo").use { assertTrue(it.moveToFirst()); assertEquals(listOf(13.5, 13.5), listOf(it.getDouble(0), it.getDouble(1))) }
    }

    /** The scan icon, the camera allowed: the dialog shows its preview area and its close, which a touch closes. */
    @Test
    fun theScanDialogShowsItsPreviewAndCloses() {
        val (main, pos) = openCheckout()
        app.projectdetail.DrawerScreens.phone(main)
        touch(pos.requireView().findViewById(R.id.imgScan))
        val ask = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(ask.intent, android.app.Activity.RESULT_OK, null)
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        idle()
        val preview = dialog.findViewById<View>(R.id.scanner_view)
        assertTrue("${preview.width}x${preview.height}", preview.isShown && preview.height > 100)
        touch(dialog.findViewById(R.id.ivClose))
        assertTrue(!dialog.isShowing)
    }

    /** In list mode the list's footer: Edit Menu shows each row's delete, which takes the row off; Add Item opens the product pick. */
    @Test
    fun inListModeTheFootersEditMenuDeletesAndAddItemOpensThePick() {
        val (main, pos) = openCheckout()
        val root = pos.requireView()
        app.projectdetail.DrawerScreens.phone(main)
        if (root.findViewById<View>(R.id.productRecyclerViewList).visibility != View.VISIBLE) touch(root.findViewById(R.id.imgLayoutChange))
        app.projectdetail.DrawerScreens.phone(main)
        val list = root.findViewById<RecyclerView>(R.id.productRecyclerViewList)
        touch(list.getChildAt(list.childCount - 1).findViewById(R.id.layoutMenuChange))
        app.projectdetail.DrawerScreens.phone(main)
        touch(list.getChildAt(0).findViewById(R.id.imgDelete))
        app.projectdetail.DrawerScreens.phone(main)
        assertEquals(listOf("Cake"), (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it in listOf("Bread", "Cake") })
        touch(list.getChildAt(list.childCount - 1).findViewById(R.id.layoutAddItem))
        assertTrue(main.supportFragmentManager.findFragmentByTag("ProductList") is SelectItemsDialog)
    }

    /** A search that finds nothing, cleared with the box's X: every product again, also when Checkout is opened again. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun aSearchThatFoundNothingClearedShowsEveryProductAgain() {
        val tablet = Robolectric.buildActivity(TabletActivity::class.java, Intent(seed(), TabletActivity::class.java).putExtra("isComingFrom", "Splash")).setup().get()
        idle()
        tapMenuRow(tablet, "CheckoutTitleKey")
        fun grid(): List<String> { val r = tablet.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView(); app.projectdetail.DrawerScreens.phone(tablet); return listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { r.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE }.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } }
        val search = tablet.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView)
        app.projectdetail.DrawerScreens.phone(tablet)
        touch(search.findViewById(androidx.appcompat.R.id.search_button))
        search.setQuery("Zeppelin", true)
        idle()
        assertTrue(grid().toString(), grid().none { it == "Bread" })
        touch(search.findViewById(androidx.appcompat.R.id.search_close_btn))
        assertTrue(grid().toString(), grid().containsAll(listOf("Bread", "Cake")))
        tapMenuRow(tablet, "DashBoardKey")
        tapMenuRow(tablet, "CheckoutTitleKey")
        assertTrue(grid().toString(), grid().containsAll(listOf("Bread", "Cake")))
    }

    /** On a phone, a scan that found nothing left saved: the grid bar's way to the cart clears it, and Checkout shows every product again, also opened anew. */
    @Test
    fun onAPhoneTheWayToTheCartClearsASearchThatFoundNothing() {
        val application = seed()
        application.getSharedPreferences("MI_Pref", 0).edit().putString(com.evdedor.classes.AllFunction.getPrefKey(application, "Checkout_SearchValue"), "4006381333931").commit()
        var main = openMain(application, "CheckoutTitleKey")
        fun grid(): List<String> { val r = main.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView(); app.projectdetail.DrawerScreens.phone(main); return listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { r.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE }.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } }
        assertTrue(grid().toString(), grid().none { it == "Bread" })
        touch(main.findViewById(R.id.totalLayout))
        val cart = shadowOf(main).nextStartedActivityForResult
        assertEquals(ProductSearchActivity::class.java.name, cart.intent.component!!.className)
        shadowOf(main).receiveResult(cart.intent, android.app.Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(grid().toString(), grid().containsAll(listOf("Bread", "Cake")))
        main.navigateToKey("DashBoardKey", "", ""); idle()
        main.navigateToKey("CheckoutTitleKey", "", ""); idle()
        assertTrue(grid().toString(), grid().containsAll(listOf("Bread", "Cake")))
        main = openMain(application, "CheckoutTitleKey")
        assertTrue(grid().toString(), grid().containsAll(listOf("Bread", "Cake")))
    }

    /** Pay by card: the card reader's screen gets the amount as a plain number and the currency's ISO code. */
    @Test
    fun byCardTheReaderGetsTheAmountAsANumberAndTheIsoCode() {
        val (main, pos) = openCheckout(GERMAN_SETTINGS, listOf("Torte" to 14.47))
        val root = pos.requireView()
        rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
        idle()
        pickDiscount(main, root)
        root.findViewById<View>(R.id.totalLayout).performClick()
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        cart.findViewById<View>(R.id.totalLayout).performClick()
        val toPay = shadowOf(cart).nextStartedActivity
        // The sale of 13,02 paid by card, in the German company and then with the company and sale in pounds (en_GB).
        for ((locale, code) in listOf("de_DE" to "eur", "en_GB" to "gbp")) {
            FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("UPDATE companiesinfo SET currencylocal=?", arrayOf<Any>(GERMAN_SETTINGS.replace("de_DE", locale)))
            val payment = paymentScreen(Intent(toPay).putExtra("selectedCurrency", locale))
            app.projectdetail.DrawerScreens.phone(payment)
            val types = payment.findViewById<RecyclerView>(R.id.paymentTypeRecyclerView)
            fun tile(name: String) = (0 until types.childCount).map { types.getChildAt(it) }.first { texts(it).contains(name) }
            touch(tile("Card"))
            // Card shows picked (tinted, as the adapter draws a picked tile), Cash no longer does.
            val white = androidx.core.content.ContextCompat.getColor(payment, R.color.white)
            assertEquals(listOf(false, true), listOf("Card", "Cash").map { (tile(it).findViewById<View>(R.id.rlMainLayout).background as android.graphics.drawable.ColorDrawable).color == white })
            touch(payment.findViewById(R.id.tvPayNow))
            val data = shadowOf(payment).nextStartedActivity.getParcelableExtra<com.evdedor.stripepayment.data.StripeInvoiceData>(com.evdedor.stripepayment.PaymentDevicesActivity.invoiceKey)!!
            assertEquals(listOf("13.02", code), listOf(data.price, data.currencyCode))
            assertEquals(13.02, data.price!!.toDouble(), 0.0)
        }
    }

    /** Checkout left while a product load still runs: once the load ends, the window takes touches again. */
    @Test
    fun leavingTheCheckoutDuringALoadLeavesTheWindowTouchable() {
        val (main, pos) = openCheckout()
        // The worker is held, so the load the refresh starts has not ended when the screen is left.
        val held = java.util.concurrent.CountDownLatch(1)
        object : app.billing.BackgroundTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? { held.await(); return null }
        }.execute()
        val notTouchable = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        try {
            main.sendBroadcast(Intent("refresh_data"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(notTouchable, main.window.attributes.flags and notTouchable)
            main.navigateToKey("DashBoardKey", "", "")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertTrue(!pos.isAdded)
        } finally {
            held.countDown()
        }
        idle()
        assertEquals(0, main.window.attributes.flags and notTouchable)
    }

    /** A reload (the refresh broadcast, as a save of the picked items sends it) runs off the main thread; the list the grid holds, which its diff reads on the main thread, keeps its rows meanwhile. */
    @Test
    fun aReloadLeavesTheListTheGridHoldsAsItIs() {
        val (main, pos) = openCheckout()
        val root = pos.requireView()
        val grid = root.findViewById<RecyclerView>(R.id.productRecyclerViewGrid)
        val held = if (grid.visibility == View.VISIBLE) (grid.adapter as app.adapter.ProductGridAdapter).items else (root.findViewById<RecyclerView>(R.id.productRecyclerViewList).adapter as app.adapter.ProductListAdapter).products
        assertEquals(2, held.size)
        main.sendBroadcast(Intent("refresh_data"))
        idle()
        assertEquals(listOf("Bread", "Cake"), held.map { it.supplierCode })
        assertTrue(texts(root).containsAll(listOf("Bread", "Cake")))
    }

    /** 64 products on a phone: slow drags down the grid, then a quick swipe to its end (which fires its paging twice) brings in the last 14; the last is sold and paid, and a refresh keeps all 64. */
    @Test
    fun aSwipeToTheGridsEndReachesEveryProductAndTheLastIsSold() {
        val (main, pos) = openCheckout(GERMAN_SETTINGS, (1..64).map { "Item %02d".format(it) to it.toDouble() })
        val grid = pos.requireView().findViewById<RecyclerView>(R.id.productRecyclerViewGrid)
        app.projectdetail.DrawerScreens.phone(main)
        app.projectdetail.DrawerScreens.frames(main.window.decorView)
        assertEquals(50, grid.adapter!!.itemCount)
        val at = app.projectdetail.DrawerScreens.place(grid)
        fun swipe(step: Long) {
            val t = android.os.SystemClock.uptimeMillis()
            for (i in 0..40) {
                val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 40 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
                main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * i, action, at.exactCenterX(), at.bottom - 5f - (at.height() - 10f) * i / 40, 0))
                if (step > 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            }
            app.projectdetail.DrawerScreens.frames(main.window.decorView, 60)
            // a page that the end of the grid loads keeps the window from touches until it is shown
            idle()
        }
        while (grid.computeVerticalScrollOffset() + grid.height + 150 < grid.computeVerticalScrollRange()) swipe(200)
        swipe(1)
        idle()
        assertEquals(64, grid.adapter!!.itemCount)
        swipe(1)
        touch((0 until grid.childCount).map { grid.getChildAt(it) }.first { texts(it).contains("Item 64") })
        // The cart opens at once; its list comes half a second later.
        touch(main.findViewById(R.id.totalLayout), false)
        val cart = Robolectric.buildActivity(ProductSearchActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        app.projectdetail.DrawerScreens.phone(cart)
        touch(cart.findViewById(R.id.totalLayout))
        val payment = paymentScreen(shadowOf(cart).nextStartedActivityForResult.intent)
        app.projectdetail.DrawerScreens.phone(payment)
        touch(payment.findViewById(R.id.tvPayNow))
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase.query("SELECT invoicestatus, total FROM invoiceinfo").use { c ->
            assertTrue(c.moveToNext()); assertEquals(listOf("Paid", 64.0), listOf(c.getString(0), c.getDouble(1)))
        }
        main.sendBroadcast(Intent("refresh_data"))
        idle()
        assertEquals(64, grid.adapter!!.itemCount)
    }

    /** A product dragged one row down, then one dragged while a search shows only part of the grid: both lists follow what the grid shows. */
    @Test
    fun aDraggedProductMovesInBothListsAsTheGridShowsIt() {
        val grid = app.adapter.ProductGridAdapter(null, ArrayList("abcd".map { c -> com.evdedor.classes.ProductDetail().apply { productId = "$c" } }), "", "", "",
            object : app.adapter.ProductGridAdapter.ProductGridListener {
                override fun onItemMoved(fromPosition: Int, toPosition: Int, id: String) {}
                override fun onProductImageClick(productDetail: com.evdedor.classes.ProductDetail, imageView: android.widget.ImageView) {}
                override fun onSelectionCleared() {}
                override fun onDeleteClick(productId: String) {}
            })
        grid.onItemMove(1, 2)
        assertEquals(listOf("acbd", "acbd"), listOf(grid.filteredItems, grid.items).map { l -> l.joinToString("") { it.productId } })
        // The search shows a and b only; a is dragged onto b.
        grid.filteredItems = arrayListOf(grid.items[0], grid.items[2])
        grid.onItemMove(0, 1)
        assertEquals(listOf("ba", "cbad"), listOf(grid.filteredItems, grid.items).map { l -> l.joinToString("") { it.productId } })
    }

    /** On the grid in edit mode, the delete of a product dragged one row down removes that product. */
    @Test
    fun theDeleteOfADraggedProductRemovesThatProduct() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val deleted = ArrayList<String>()
        val grid = app.adapter.ProductGridAdapter(host, ArrayList("abcd".map { c -> com.evdedor.classes.ProductDetail().apply { productId = "$c"; supplierCode = "$c"; barcode = "1" } }), "", "", "",
            object : app.adapter.ProductGridAdapter.ProductGridListener {
                override fun onItemMoved(fromPosition: Int, toPosition: Int, id: String) {}
                override fun onProductImageClick(productDetail: com.evdedor.classes.ProductDetail, imageView: android.widget.ImageView) {}
                override fun onSelectionCleared() {}
                override fun onDeleteClick(productId: String) { deleted.add(productId) }
            })
        grid.setShowQuantity(true)
        val list = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host); adapter = grid }
        host.setContentView(list)
        rows(list)
        grid.onItemMove(1, 2)
        rows(list)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imgDelete).performClick()
        assertEquals(listOf("b"), deleted)
    }

    /** A reload while a search shows one product of the grid (the last): the grid then shows every product of the new list, in its order. */
    @Test
    fun aReloadDuringASearchShowsEveryProductOfTheNewList() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        fun products(vararg names: String) = ArrayList(names.map { n -> com.evdedor.classes.ProductDetail().apply { productId = n; supplierCode = n; barcode = "1" } })
        val grid = app.adapter.ProductGridAdapter(host, products("Bread", "Cake", "Tea", "Jam"), "", "", "",
            object : app.adapter.ProductGridAdapter.ProductGridListener {
                override fun onItemMoved(fromPosition: Int, toPosition: Int, id: String) {}
                override fun onProductImageClick(productDetail: com.evdedor.classes.ProductDetail, imageView: android.widget.ImageView) {}
                override fun onSelectionCleared() {}
                override fun onDeleteClick(productId: String) {}
            })
        val list = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host); adapter = grid }
        host.setContentView(list)
        fun shown() = rows(list).flatMap { texts(it) }.filter { it in listOf("Bread", "Cake", "Tea", "Jam", "Pie") }
        grid.filter.filter("Jam")
        idle()
        assertEquals(listOf("Jam"), shown())
        grid.setItems(products("Bread", "Cake", "Tea", "Jam", "Pie"))
        assertEquals(listOf("Bread", "Cake", "Tea", "Jam", "Pie"), shown())
    }

    /** A search by item code that puts a product without a name on the first row: the row shows no name, not the one it had. */
    @Test
    fun aProductWithoutANameShowsNoNameOnARecycledRow() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val grid = app.adapter.ProductGridAdapter(host, ArrayList(listOf("Bread" to "B1", "" to "X1").map { (n, c) -> com.evdedor.classes.ProductDetail().apply { productId = c; supplierCode = n; itemCode = c; barcode = "1" } }), "", "", "", null)
        val list = RecyclerView(host).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(host); adapter = grid }
        host.setContentView(list)
        fun name() = rows(list)[0].findViewById<TextView>(R.id.tvProductName).text.toString()
        assertEquals("Bread", name())
        grid.filter.filter("X1")
        idle()
        assertEquals("", name())
    }

    /** No company set up yet: a tap on a product asks, as Quick Sale does, for the company first and leaves the cart empty. */
    @Test
    fun withNoCompanyATappedProductAsksForTheCompanyFirst() {
        val application = seed()
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("DELETE FROM companiesinfo")
        val main = openMain(application, "CheckoutTitleKey")
        val root = (main.supportFragmentManager.findFragmentById(R.id.frameContainer) as PosFragment).requireView()
        rows(listOf(R.id.productRecyclerViewGrid, R.id.productRecyclerViewList).map { root.findViewById<RecyclerView>(it) }.first { it.visibility == View.VISIBLE })[0].performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && texts(dialog.window!!.decorView).contains("Kindly first setup company info"))
        assertEquals(0, AppConstants.cartItems.size)
    }
}
