/*
 * Robolectric tests at a landscape 1280×800 dp configuration that start TabletActivity with the
 * Splash extra. They drive its side menu, its two panes (containerOne for lists, containerTwo for
 * details) and the screens those panes start. Company, customer and invoice rows go into
 * FabricCrashlytics' room database, and the company id into MI_Pref, before the activity is built.
 * withCustomers wraps that set-up and runs each test's body. AppConstants.userPlan is a shared
 * static: it is raised to ownerPlan 1 after start-up and restored in a finally.
 */
package com.evdedor.Activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.categories.SettingsFragmentTest.Companion.idle
import com.evdedor.Help.HelpListActivity
import com.evdedor.Invoice.InvoiceListFragment
import com.evdedor.Models.MenuItem
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import app.contacts.ContactDetailFragment
import app.contacts.ContactListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** On a tablet-sized screen, as the splash opens TabletActivity: the dashboard's tiles in the company's currency, the side menu opens the invoice list under its title, then the customers, and a customer opens beside them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TabletActivityTest {

    @Test
    fun sideMenuOpensTheInvoiceListAndTheCustomersAndAContactBesideThem() {
        // Starts the app offline, before any rows are seeded.
        StartApp.offline(RuntimeEnvironment.getApplication())
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // DrawerScreens.SETTINGS goes in as the company's currencylocal, and amounts are expected
        // with a euro sign and a comma, as in €120,00.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 1, 0)", arrayOf<Any>(app.projectdetail.DrawerScreens.SETTINGS))
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES ('P-1', 'Acme Ltd', 'COM-1', 'Cactive', 0)")
        // Inserts a sent invoice INV-77 of 120.0, unpaid, with entry and due dates of now.
        db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, entrydate, duedate, state, invoicestatus, type, isdeleted)"
                + " VALUES ('I-1', 'P-1', 'INV-77', 120.0, 0.0, ?, ?, 'active', 'Sent', 0, 0)", arrayOf<Any>(System.currentTimeMillis(), System.currentTimeMillis()))
        // The company id in MI_Pref points the activity at COM-1.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString(AppConstants.companyIdKey, "COM-1").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), TabletActivity::class.java).putExtra("isComingFrom", "Splash")
        val tablet = Robolectric.buildActivity(TabletActivity::class.java, intent).setup().get()
        idle()
        // The plan is raised only after setup, and restored in the finally so that later tests see
        // the original value.
        val saved = AppConstants.userPlan
        AppConstants.userPlan = saved.copy(ownerPlan = 1)
        try {
            val menu = tablet.findViewById<ExpandableListView>(R.id.menuListView)
            // Laid out at the tablet size, the side menu and the main pane beside it are drawn.
            val metrics = tablet.resources.displayMetrics
            // Measures the decor view at exactly the display's pixel size and lays it out from
            // 0,0. The size checks below then see laid-out views.
            tablet.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            tablet.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            val pane = tablet.findViewById<View>(R.id.containerOne)
            // The side menu must be shown with rows, and the main pane must have a real size.
            assertTrue(menu.isShown && menu.height > 0 && menu.childCount > 0 && pane.width > 0 && pane.height > 0)
            // The dashboard's tiles show the sales in the company's currency and decimals.
            assertTrue(texts(pane).toString(), texts(pane).contains("€120,00"))
            // choose expands the Sales group and clicks its Invoices entry.
            choose(menu, "SalesKey", "InvoicesKey")
            idle()
            val invoices = tablet.supportFragmentManager.findFragmentById(R.id.containerOne)
            assertTrue("main pane: $invoices", invoices is InvoiceListFragment)
            // The pane's header shows the list's title.
            assertEquals("Invoices", invoices!!.requireView().findViewById<TextView>(R.id.tvHeader).text.toString())
            // any/contains here is a substring test on each text, so a row text holding INV-77 is
            // enough.
            assertTrue(rows(invoices!!.requireView().findViewById(R.id.recyclerviewInvoiceList)).toString(), rows(invoices.requireView().findViewById(R.id.recyclerviewInvoiceList)).any { it.contains("INV-77") })

            choose(menu, "ItemsTitleKey", "CustomersKey")
            idle()
            val customers = tablet.supportFragmentManager.findFragmentById(R.id.containerOne)
            assertTrue("main pane: $customers", customers is ContactListFragment)
            // Here contains is an element match, so one text must equal "Acme Ltd".
            assertTrue(rows(customers!!.requireView().findViewById(R.id.recyclerviewContactList)).contains("Acme Ltd"))

            val contacts = customers.requireView().findViewById<RecyclerView>(R.id.recyclerviewContactList)
            // Lays out the contact list so that the view holder at position 0 exists.
            rows(contacts)
            contacts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            // The touched customer opens in the second pane, beside the list.
            val detail = tablet.supportFragmentManager.findFragmentById(R.id.containerTwo)
            assertTrue("detail pane: $detail", detail is ContactDetailFragment)
            assertTrue(texts(detail!!.requireView()).toString(), texts(detail.requireView()).contains("Acme Ltd"))
            // Its header shows Edit and More in the pane.
            tablet.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            // The pane is laid out again, now holding the contact's detail, before Edit and More
            // are measured.
            tablet.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            assertTrue(listOf(R.id.layoutEdit, R.id.layoutMore).map { detail.requireView().findViewById<View>(it) }.all { it.isShown && it.width > 0 && it.height > 0 })

            // Get Help opens the help list, as on the phone.
            val help = (0 until menu.expandableListAdapter.groupCount).first { (menu.expandableListAdapter.getGroup(it) as MenuItem).key == "GetHelpKey" }
            // Clicks the Get Help group with a freshly made group view at the group's flat
            // position.
            menu.performItemClick(menu.expandableListAdapter.getGroupView(help, false, null, menu), menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(help)), 0)
            idle()
            // Reads started activities until the queue returns null, so every activity started so
            // far is checked.
            val started = generateSequence { shadowOf(tablet).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), started.contains(HelpListActivity::class.java.name))
        } finally {
            AppConstants.userPlan = saved
        }
    }

    /** A paid tablet started as the splash starts it, with North Bakery (de_DE, EUR) and these customers, each with an unpaid invoice of its due. */
    private fun withCustomers(vararg customers: Triple<String, String, Double>, job: (TabletActivity) -> Unit) {
        // Starts the app offline, before any rows are seeded.
        StartApp.offline(RuntimeEnvironment.getApplication())
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 1, 0)", arrayOf<Any>(app.projectdetail.DrawerScreens.SETTINGS))
        // Each triple is pk, organisation and due. The invoice pk and number are both "I-" plus
        // the pk, total and ammuntdue both equal the due, and nothing is paid.
        for ((pk, name, due) in customers) {
            db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, status, isdeleted) VALUES (?, ?, 'COM-1', 'Cactive', 0)", arrayOf<Any>(pk, name))
            db.execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, ammountpaid, ammuntdue, entrydate, duedate, state, invoicestatus, type, isdeleted)"
                    + " VALUES (?, ?, ?, ?, 0, ?, ?, ?, 'active', 'Sent', 0, 0)", arrayOf<Any>("I-$pk", pk, "I-$pk", due, due, System.currentTimeMillis(), System.currentTimeMillis()))
        }
        // Points the activity at COM-1 before it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString(AppConstants.companyIdKey, "COM-1").commit()
        val tablet = Robolectric.buildActivity(TabletActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TabletActivity::class.java).putExtra("isComingFrom", "Splash")).setup().get()
        idle()
        val saved = AppConstants.userPlan
        // The plan is raised only for the body and is always restored, even when an assertion
        // fails.
        AppConstants.userPlan = saved.copy(ownerPlan = 1)
        try {
            job(tablet)
        } finally {
            AppConstants.userPlan = saved
        }
    }

    /** The customer filter set to one customer on a tablet: its row shows with its due, and the footer counts it (the pane's selected contact is no search). */
    @Test
    fun customerFilterShowsTheChosenCustomerBesideItsDetail() = withCustomers(Triple("P-1", "Acme Ltd", 120.0), Triple("P-2", "Bolt Supply", 45.0)) { tablet ->
        tablet.openModule("CustomersKey")
        // Lets the customer list load and open its first customer beside it.
        idle()
        val customers = tablet.supportFragmentManager.findFragmentById(R.id.containerOne) as ContactListFragment
        val chips = customers.requireView().findViewById<RecyclerView>(R.id.recyclerViewFilter)
        // Lays out the filter chips so that their children can be searched.
        rows(chips)
        (0 until chips.childCount).map { chips.getChildAt(it) as ViewGroup }.first { texts(it).contains("All Customers") }.getChildAt(0).performClick()
        idle()
        // The filter opens as a fragment tagged "ContactFilter".
        val filter = tablet.supportFragmentManager.findFragmentByTag("ContactFilter")!!.requireView()
        val names = filter.findViewById<RecyclerView>(R.id.contactRecyclerView)
        rows(names)
        (0 until names.childCount).map { names.getChildAt(it) }.first { texts(it).contains("Bolt Supply") }.performClick()
        // Applying the filter reloads the list with only the chosen customer.
        filter.findViewById<View>(R.id.applyBtn).performClick()
        app.cart.PosCheckoutTest.idle() // the list loads on a background worker
        // Blank texts are dropped. The one row left shows Bolt Supply with its 45 due.
        assertEquals(listOf("Bolt Supply", "€45,00 EUR"), rows(customers.requireView().findViewById(R.id.recyclerviewContactList)).filter { it.isNotBlank() })
        assertEquals(View.VISIBLE, customers.requireView().findViewById<View>(R.id.footerLayout).visibility)
        // The footer counts one customer and sums only that customer's 45.
        assertEquals(listOf("1 Customer", "€45,00 EUR Due"), listOf(customers.tvTotalInvoices.text.toString(), customers.tvTotalAmount.text.toString()))
    }

    /** A customer open in the right-hand pane gives way when the side menu opens Invoices or Products (their lists open no detail). */
    @Test
    fun sideMenuSwitchClearsTheCustomerFromTheDetailPane() = withCustomers(Triple("P-1", "Acme Ltd", 120.0)) { tablet ->
        for (key in listOf("InvoicesKey", "ProductsKey")) {
            // Reopening Customers puts the first customer back in the detail pane on each pass.
            tablet.openModule("CustomersKey")
            app.cart.PosCheckoutTest.idle()
            assertTrue(tablet.supportFragmentManager.findFragmentById(R.id.containerTwo) is ContactDetailFragment)
            tablet.openModule(key)
            idle()
            // The key is the assertion's message, so a failure names the module that left the
            // detail behind.
            assertEquals(key, null, tablet.supportFragmentManager.findFragmentById(R.id.containerTwo))
        }
    }

    /** A customer's Overview beside the list shows all three tiles (a tablet row holds one tile) with their amounts. */
    @Test
    fun contactOverviewShowsInvoicesReceivedAndOutstanding() = withCustomers(Triple("P-1", "Acme Ltd", 120.0)) { tablet ->
        FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL("UPDATE invoiceinfo SET ammountpaid = 20, ammuntdue = 100 WHERE pk = 'I-P-1'")
        // The customers list opens its first customer in the second pane.
        tablet.openModule("CustomersKey")
        app.cart.PosCheckoutTest.idle()
        val detail = tablet.supportFragmentManager.findFragmentById(R.id.containerTwo)!!
        // The detail is measured at 1080×2000 so that its overview lays out its tiles.
        detail.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        idle()
        val overview = detail.childFragmentManager.fragments.filterIsInstance<app.contacts.DashboardFragment>().single()
        // Invoiced is the total 120, received is the 20 paid, and outstanding is the 100 due.
        assertEquals(listOf("Invoices", "120,00", "Received", "20,00", "Outstanding", "100,00"), rows(overview.requireView().findViewById(R.id.contactOverViewRecyclerView)).filter { it.isNotBlank() })
    }

    /** The POS checkout's panes: Add Item on the empty grid adds a product from the list, and two sales in a row are each stored with the customer picked in the cart pane, whose pick shows each customer's due. */
    @Test
    fun checkoutGridAddsAnItemAndTheCartPanePicksEachSalesCustomer() = withCustomers(Triple("P-1", "Acme Ltd", 30.0), Triple("P-2", "Bolt Supply", 27.5)) { tablet ->
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // Pretzel is the only product, priced 1.8.
        db.execSQL("INSERT INTO newiteminfo (pk, itemname, unitcost, quantity, itemtocompany, posItemOrder, isdeleted) VALUES ('ITEM-1', 'Pretzel', 1.8, 1, 'COM-1', 0, 0)")
        StartApp.posFlavour(RuntimeEnvironment.getApplication())
        // Sets purchase_found on the running activity's MI_Pref before the checkout opens.
        tablet.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
        tablet.openModule("CheckoutTitleKey")
        app.cart.PosCheckoutTest.idle()
        val fm = tablet.supportFragmentManager
        // The checkout's grid sits in frameContainer and its cart in listContainer.
        val pos = fm.findFragmentById(R.id.frameContainer)!!.requireView()
        pos.findViewById<View>(R.id.layoutMenuChange).performClick() // Add Item, the grid being empty
        app.cart.PosCheckoutTest.idle()
        val products = (fm.findFragmentByTag("ProductList") as app.cart.SelectItemsDialog).requireView()
        // A set, because only the product's name and its price 1,80 are asserted, not their order.
        assertEquals(setOf("Pretzel", "1,80"), rows(products.findViewById(R.id.productListRecyclerView)).filter { it.isNotBlank() }.toSet())
        // Picks the list's only product and confirms with Done.
        products.findViewById<RecyclerView>(R.id.productListRecyclerView).getChildAt(0).performClick()
        products.findViewById<View>(R.id.tvDone).performClick()
        app.cart.PosCheckoutTest.idle()
        val grid = pos.findViewById<RecyclerView>(R.id.productRecyclerViewGrid)
        // the pick is saved on a thread of its own, which then has the grid reloaded
        val end = System.nanoTime() + 30_000_000_000L
        // Sleeps 20 ms and idles until the grid shows rows or the deadline passes.
        while (rows(grid).isEmpty() && System.nanoTime() < end) { Thread.sleep(20); app.cart.PosCheckoutTest.idle() }
        assertEquals(listOf("Pretzel", "1,80"), rows(grid))
        // Runs two sales in a row, one for each customer.
        for ((customer, name) in listOf("P-1" to "Acme Ltd", "P-2" to "Bolt Supply")) {
            // Touching the grid's only tile adds a Pretzel to the cart.
            grid.getChildAt(0).performClick()
            val cart = fm.findFragmentById(R.id.listContainer)!!.requireView()
            cart.findViewById<View>(R.id.imgAddCustomer).performClick()
            app.cart.PosCheckoutTest.idle()
            val customers = (fm.findFragmentByTag("Customers") as app.cart.CustomerSelectionDialog).requireView().findViewById<RecyclerView>(R.id.customerListRecyclerView)
            // The picker lists each customer with its due, 30,00 and 27,50.
            assertEquals(listOf("Acme Ltd", "30,00", "Bolt Supply", "27,50"), rows(customers).filter { it.isNotBlank() })
            (0 until customers.childCount).map { customers.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
            app.cart.PosCheckoutTest.idle()
            assertTrue(texts(cart).toString(), texts(cart).containsAll(listOf(name, "Pretzel")))
            // Touching the total starts the payment screen for a result.
            cart.findViewById<View>(R.id.totalLayout).performClick()
            val toPay = shadowOf(tablet).nextStartedActivityForResult.intent
            // The theme is set on the activity instance before setup creates it.
            val payment = Robolectric.buildActivity(com.evdedor.orderdialogs.PaymentActivity2::class.java, toPay).apply { get().setTheme(R.style.AppTheme) }.setup().get()
            app.cart.PosCheckoutTest.idle()
            payment.findViewById<View>(R.id.tvPayNow).performClick()
            app.cart.PosCheckoutTest.idle()
            payment.findViewById<View>(R.id.newOrderLayout).performClick() // New Order: back to the emptied cart
            shadowOf(tablet).receiveResult(toPay, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
            app.cart.PosCheckoutTest.idle()
            // Skips the seeded "I-P-" invoices and reads the newest one. Each sale must be stored
            // for the picked customer with one Pretzel's 1.8.
            db.query("SELECT invoicetopeople, total FROM invoiceinfo WHERE pk NOT LIKE 'I-P-%' ORDER BY rowid DESC").use { c ->
                assertTrue(c.moveToFirst()); assertEquals("$customer 1.8", "${c.getString(0)} ${c.getDouble(1)}")
            }
        }
    }

    /** In the POS app the side menu's Orders lists a sale paid at the checkout, not the invoice; the order opens beside it and one line is returned with its refund. */
    @Test
    fun posOrdersListTheSaleWhichOpensBesideThemAndALineIsReturnedWithItsRefund() {
        // The POS flavour is set before withCustomers builds the activity, so it starts in that
        // flavour.
        StartApp.posFlavour(RuntimeEnvironment.getApplication())
        withCustomers(Triple("P-1", "Acme Ltd", 120.0)) { tablet ->
            val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
            // Kringel at 2.35 becomes ITEM-0 with posItemOrder 1, and Cappuccino at 3.15 becomes
            // ITEM-1 with order 2.
            for ((i, item) in listOf("Kringel" to 2.35, "Cappuccino" to 3.15).withIndex())
                db.execSQL("INSERT INTO newiteminfo (pk, itemname, unitcost, quantity, itemtocompany, posItemOrder, isdeleted) VALUES (?, ?, ?, 9, 'COM-1', ?, 0)", arrayOf<Any>("ITEM-$i", item.first, item.second, i + 1))
            // cartItems is shared static state, so it is emptied before the sale is built.
            AppConstants.cartItems.clear()
            tablet.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
            // A walk-in sale at the checkout: both products, paid in cash.
            tablet.openModule("CheckoutTitleKey")
            idle()
            val products = tablet.supportFragmentManager.findFragmentById(R.id.frameContainer)!!.requireView().findViewById<RecyclerView>(R.id.productRecyclerViewGrid)
            rows(products)
            // Each grid tile is touched once, so the cart holds 2.35 + 3.15 = 5.50.
            for (i in 0 until products.childCount) { products.getChildAt(i).performClick(); idle() }
            tablet.supportFragmentManager.findFragmentById(R.id.listContainer)!!.requireView().findViewById<View>(R.id.totalLayout).performClick()
            // The payment screen is built from the last started activity.
            val pay = Robolectric.buildActivity(com.evdedor.orderdialogs.PaymentActivity2::class.java, shadowOf(tablet).nextStartedActivity).apply { get().setTheme(R.style.AppTheme) }.setup().get()
            pay.findViewById<TextView>(R.id.edtQuantityValue).text = "10"
            pay.findViewById<View>(R.id.tvPayNow).performClick()
            app.cart.PosCheckoutTest.idle()

            choose(tablet.findViewById(R.id.menuListView), "SalesKey", "InvoicesKey")
            idle()
            val list = tablet.supportFragmentManager.findFragmentById(R.id.containerOne)!!.requireView().findViewById<RecyclerView>(R.id.orderRecyclerView)
            // The orders list shows the sale's 5,50 and not the seeded 120,00 invoice.
            assertTrue(rows(list).toString(), rows(list).contains("€5,50") && !rows(list).contains("€120,00"))
            // Opens the first order in the second pane.
            list.getChildAt(0).findViewById<View>(R.id.frontLayout).performClick()
            idle()
            val detail = tablet.supportFragmentManager.findFragmentById(R.id.containerTwo)!!.requireView()
            // Its Return Order: the Cappuccino kept, the Kringel returned.
            detail.findViewById<View>(R.id.layoutReturn).performClick()
            // Return Order starts its screen for a result, and its outcome goes back through
            // receiveResult.
            val ask = shadowOf(tablet).nextStartedActivityForResult
            val returns = Robolectric.buildActivity(com.evdedor.orderdialogs.ReturnOrderActivity::class.java, ask.intent).setup().get()
            val lines = returns.findViewById<RecyclerView>(R.id.returnOrderRecyclerView)
            rows(lines)
            // Removes the second line on the return screen, before returning the items.
            lines.getChildAt(1).findViewById<View>(R.id.img_remove).performClick()
            idle()
            returns.findViewById<View>(R.id.returnItemsLayout).performClick()
            app.cart.PosCheckoutTest.idle()
            shadowOf(tablet).receiveResult(ask.intent, shadowOf(returns).resultCode, shadowOf(returns).resultIntent)
            idle()
            // Exactly one payment of type 1 must exist against an invoice of type 2, and it must
            // equal the Kringel's 2.35.
            db.query("SELECT p.ammount FROM paymentinfo p JOIN invoiceinfo i ON i.pk = p.paymenttoinvoice WHERE p.type = 1 AND i.type = 2").use { assertTrue(it.moveToFirst() && it.count == 1); assertEquals(2.35, it.getDouble(0), 0.001) }
            // The order detail shows the refund of 2.35.
            assertEquals("€2,35", detail.findViewById<TextView>(R.id.txtReturn).text.toString())
        }
    }

    /** The time tracker's side menu holds its own rows (services, projects, time logs; no checkout, products or purchases), and its Time Logs opens their list. */
    @Test
    fun timeTrackerSideMenuShowsItsOwnRowsAndOpensTheTimeLogs() {
        // The flavour is set before withCustomers builds the activity.
        StartApp.timeTrackerFlavour(RuntimeEnvironment.getApplication())
        withCustomers(Triple("P-1", "Acme Ltd", 120.0)) { tablet ->
            val menu = tablet.findViewById<ExpandableListView>(R.id.menuListView)
            val adapter = menu.expandableListAdapter
            // Maps each group's key to its children's keys, in menu order.
            val keys = (0 until adapter.groupCount).map { g -> (adapter.getGroup(g) as MenuItem).key to (0 until adapter.getChildrenCount(g)).map { (adapter.getChild(g, it) as MenuItem).key } }.toMap()
            // The Items group must hold exactly these four entries, in this order.
            assertEquals(listOf("CustomersKey", "ServicesTitleKey", "ProjectsKey", "TimeLogsKey"), keys["ItemsTitleKey"])
            // None of the checkout, sales or purchases groups may be present.
            assertTrue(keys.toString(), keys.keys.none { it in listOf("CheckoutTitleKey", "SalesKey", "PurchasesKey") })
            choose(menu, "ItemsTitleKey", "TimeLogsKey")
            idle()
            assertTrue(tablet.supportFragmentManager.findFragmentById(R.id.containerOne) is app.timelog.TimelogListFragment)
        }
    }

    /** The dashboard pane's top customer, touched, opens the Customers list in its place. */
    @Test
    fun dashboardTopCustomerOpensTheCustomers() = withCustomers(Triple("P-1", "Acme Ltd", 120.0)) { tablet ->
        val dashboard = tablet.supportFragmentManager.findFragmentById(R.id.containerOne)!!
        // customerRow finds Acme Ltd's row on the dashboard; !! fails the test if the row is
        // missing.
        app.projectdetail.DrawerScreens.touch(com.evdedor.Home.DashboardJobTest.customerRow(dashboard.requireView(), "Acme Ltd")!!)
        assertTrue(tablet.supportFragmentManager.findFragmentById(R.id.containerOne) is ContactListFragment)
    }

    /** The dashboard pane's +, touched: its Services opens a new service's editor, its Project the projects in the pane. */
    @Test
    fun dashboardPlusOpensANewServiceAndTheProjects() = withCustomers { tablet ->
        for (entry in listOf("Services", "Project")) {
            // Each pass touches the + button first, then the entry named by that pass.
            app.projectdetail.DrawerScreens.phone(tablet)
            app.projectdetail.DrawerScreens.touch(tablet.window.decorView, tablet.supportFragmentManager.findFragmentById(R.id.containerOne)!!.requireView().findViewById(R.id.mainFloatingButton))
            val sheet = (tablet.supportFragmentManager.findFragmentByTag("FloatingButtonDialog") as androidx.fragment.app.DialogFragment).requireDialog().window!!.decorView
            // The entry is found as a mainLayout whose only text is the entry's name.
            app.projectdetail.DrawerScreens.touch(sheet, app.projectdetail.DrawerScreens.views(sheet).first { it.id == R.id.mainLayout && texts(it) == listOf(entry) })
        }
        // The Services pass started the service editor.
        val editor = shadowOf(tablet).nextStartedActivity
        assertEquals(listOf(com.evdedor.ProjectTask.TaskDetailActivity::class.java.name, "servicesList"), listOf(editor.component!!.className, editor.getStringExtra("comingFrom")))
        // The Project pass left the project list in the main pane.
        assertTrue(tablet.supportFragmentManager.findFragmentById(R.id.containerOne) is app.projectdetail.ProjectListFragment)
    }

    /** The side menu's Contact Support: each topic of its sheet, touched, starts the support mail with its subject. */
    @Test
    fun contactSupportTopicsStartTheSupportMail() = withCustomers { tablet ->
        app.projectdetail.DrawerScreens.supportTopics(tablet) { tablet.showAction(2) }
    }

    /** Opens the header's group and clicks its entry, as a tap on the menu does. */
    private fun choose(menu: ExpandableListView, header: String, entry: String) {
        // Finds the group by its MenuItem key; first() throws if the key is absent.
        val adapter = menu.expandableListAdapter
        val group = (0 until adapter.groupCount).first { (adapter.getGroup(it) as MenuItem).key == header }
        // The group is expanded first, because its children only have flat positions once it is
        // open.
        menu.expandGroup(group)
        val child = (0 until adapter.getChildrenCount(group)).first { (adapter.getChild(group, it) as MenuItem).key == entry }
        // Clicks the child at its flat position, with no view passed.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0)
    }

    /** The texts of the list's rows, the list laid out as the screen lays it out. */
    private fun rows(list: RecyclerView): List<String> {
        // Measures at exactly 1080 wide and at most 4000 high, lays out from 0,0, and then
        // flattens the texts of the laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /**
     * Walks the views depth-first. A TextView, which includes buttons and edit fields, contributes
     * its text. A ViewGroup contributes its children's texts in order, and any other view
     * contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
