/*
 * Covers taxes and discounts across their screens. Taxes are either inserted through the DAO or
 * added with NewTaxListActivity's add menu and dialog. They are then read back from taxinfo, from
 * a product's sale taxes, from invoice lines, and from the discount loader. The helpers share one
 * path: open clicks a settings hub row and returns the started intent. addTax picks a menu entry,
 * fills the latest dialog through fillForm, ticks group members, optionally switches one member to
 * Net + Tax Amount, and confirms. The invoice tests reuse NewEditFragmentTest's setup, database
 * and editor helpers with German currency settings, so amounts read like €10,00.
 */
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
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.categories.SettingsFragment
import app.categories.SettingsFragmentTest.Companion.idle
import app.categories.SettingsFragmentTest.Companion.startMain
import com.evdedor.Product.ProductDetailActivity
import com.evdedor.classes.DiscountLoader
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import app.projectdetail.DrawerScreens

/**
 * The tax list as the company screen opens it, on taxes saved through the app's own DAO; and from
 * the drawer's Settings: two taxes and a group of both are added on the Taxes screen and chosen as
 * a new product's sale taxes in ProductDetailActivity, saved with it; a discount is added on the
 * Discount screen and is what the point of sale's discount list (DiscountLoader) offers.
 */
@RunWith(RobolectricTestRunner::class)
class NewTaxListActivityTest {
    @Test
    fun listsTheCompanysTaxesInTheOrderTheSortSheetChoosesAndReturnsOk() {
        // The taxes go straight into Room; TAX-3 belongs to COMP-2 and must not appear for COMP-1.
        FabricCrashlytics.getInstance()!!.roomDatabase.taxDao().insertTaxes(listOf(
            TableTaxInfo(pk = "TAX-1", name = "GST", percentage = "5", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 0, extra1 = "P"),
            TableTaxInfo(pk = "TAX-2", name = "VAT", percentage = "20", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 0, extra1 = "P"),
            TableTaxInfo(pk = "TAX-3", name = "Other", percentage = "9", taxtocompany = "COMP-2", ent = 1, opt = 1, isdeleted = 0, extra1 = "P")))
        val activity = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COMP-1")).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.taxRecyclerView)
        assertEquals(listOf("GST", "VAT"), (list.adapter as TaxDetailAdapter).items.map { it.name })

        // The sort sheet's return is given directly, with request code 1339 and the descending
        // order, and the same adapter now lists VAT first.
        activity.handleActivityResult(1339, Activity.RESULT_OK, Intent().putExtra("sortFilterOrder", AppConstants.sortOrderDescending))
        assertEquals(listOf("VAT", "GST"), (list.adapter as TaxDetailAdapter).items.map { it.name })

        // The result code is read from the shadow, since no activity waits for it here.
        activity.findViewById<android.view.View>(R.id.ivClose).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** A company's live taxes asked for by their type, 0, as the deleted ones are by 1. */
    @Test
    fun theCompanysLiveTaxesAreListedByTheirType() {
        FabricCrashlytics.getInstance()!!.roomDatabase.taxDao().insertTaxes(listOf(
            TableTaxInfo(pk = "TAX-1", name = "GST", percentage = "5", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 0, extra1 = "P"),
            TableTaxInfo(pk = "TAX-2", name = "Old", percentage = "7", taxtocompany = "COMP-1", ent = 1, opt = 1, isdeleted = 1, extra1 = "P")))
        // A bare Activity serves only as the Context for TaxDetailStore.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(listOf("GST"), com.evdedor.classes.TaxDetailStore().loadTaxes(activity, "COMPANY", "COMP-1", "0").map { it.name })
        assertEquals(listOf("Old"), com.evdedor.classes.TaxDetailStore().loadTaxes(activity, "COMPANY", "COMP-1", "1").map { it.name })
    }

    private fun open(main: android.app.Activity, name: String): Intent {
        val settings = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.recyclerViewAppSettingModules)
        // Every hub row is scrolled to and idled so it has a holder, and each row whose header
        // equals name is clicked; the loop does not stop at a match. The shadow then gives the
        // next started intent it still holds, or null.
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            idle()
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            if (row.findViewById<TextView>(R.id.tvHeader).text == name) row.performClick()
        }
        return shadowOf(main).nextStartedActivity
    }

    private fun fillForm(name: String, value: String?, percent: Boolean = true): AlertDialog {
        // The form is whichever dialog was shown last, so the caller must have opened it just
        // before.
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        // Tax and discount forms have edtFormName. The group form lacks it, so the null result
        // falls through to edtGroupName.
        form.findViewById<EditText>(R.id.edtFormName)?.setText(name) ?: form.findViewById<EditText>(R.id.edtGroupName)!!.setText(name)
        if (value != null) form.findViewById<EditText>(R.id.edtFormValue)!!.setText(value)
        // ?. leaves forms without a percent box untouched.
        form.findViewById<CheckBox>(R.id.checkFormPercent)?.isChecked = percent
        return form
    }

    /**
     * Adds one tax or group through the floating button's popup. item is the menu entry, and
     * members are adapter positions ticked in the group form's list. netPlusTax is the member row
     * switched to Net + Tax Amount before the positive button is pressed.
     */
    private fun addTax(taxes: NewTaxListActivity, item: Int, name: String, value: String?, percent: Boolean = true, members: List<Int> = listOf(), netPlusTax: Int? = null) {
        taxes.findViewById<View>(R.id.floatingAddTax).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the found item, as a tap on that entry
        // would call it.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        idle()
        val form = fillForm(name, value, percent)
        for (position in members) {
            val list = form.findViewById<RecyclerView>(R.id.taxRecyclerView)!!
            // measure(0, 0) is UNSPECIFIED both ways; with the layout that follows, the rows are
            // created, so the holder at position exists.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val box = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckBox>(R.id.checkBoxTax)
            // The box is marked pressed before the click, as a finger would leave it.
            box.isPressed = true
            box.performClick()
        }
        if (members.isNotEmpty()) {
            // At the phone size the group's name comes first and each member's lines are drawn whole.
            val metrics = taxes.resources.displayMetrics
            // The whole dialog is laid out at the device's pixel size, so the bounds below compare
            // as on the phone.
            form.window!!.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
                layout(0, 0, metrics.widthPixels, metrics.heightPixels)
            }
            val list = form.findViewById<RecyclerView>(R.id.taxRecyclerView)!!
            assertTrue(form.findViewById<View>(R.id.textInputLayoutGroupName)!!.bottom <= list.top)
            assertEquals(members.size, list.childCount)
            // Each ticked member must have its own row, and the last must end within the list's
            // height, so no member is cut off.
            assertTrue(list.getChildAt(members.size - 1).bottom <= list.height)
        }
        if (netPlusTax != null) {
            // The member's type, touched, offers Net Amount and Net + Tax Amount; the second is touched.
            idle()
            val list = form.findViewById<RecyclerView>(R.id.taxRecyclerView)!!
            val row = list.findViewHolderForAdapterPosition(netPlusTax)!!.itemView
            DrawerScreens.touch(row.findViewById(R.id.layoutTypeSelection))
            // The popup content may be the ListView itself, hold it as android.R.id.list, or have
            // it as first child, tried in that order; child 1 is the second entry, Net + Tax
            // Amount.
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById(android.R.id.list) ?: (it as android.view.ViewGroup).getChildAt(0) as ListView }
            DrawerScreens.touch(menu.getChildAt(1))
            assertEquals("Net + Tax Amount", row.findViewById<TextView>(R.id.tvTypeValue).text.toString())
        }
        // The positive button saves; idle lets the save finish before the next addTax or a
        // database read.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** A group whose second member's type is touched to "Net + Tax Amount" is saved with that member on it ("order2"). */
    @Test
    fun aGroupIsSavedWithAMemberOnNetPlusTax() {
        val taxes = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COMP-1")).setup().get()
        addTax(taxes, R.id.menu_new_tax, "VAT", "10")
        addTax(taxes, R.id.menu_new_tax, "Levy", "5")
        addTax(taxes, R.id.menu_new_group_tax, "VAT and Levy", null, members = listOf(0, 1), netPlusTax = 1)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.query("SELECT extra2 FROM taxinfo WHERE names = 'VAT and Levy'").use { c ->
            assertTrue(c.moveToFirst())
            // extra2 holds JSON with an order per member: order2 is 1 for the second member, on
            // Net + Tax, and order1 is 0 for the first, left on net.
            assertEquals(1, org.json.JSONObject(c.getString(0)).optInt("order2"))
            assertEquals(0, org.json.JSONObject(c.getString(0)).optInt("order1"))
        }
    }

    /** A group of VAT 10% and Levy 5% on "Net + Tax Amount", touched in an invoice line's tax pick: 10,00 + 5,50 on 100,00. */
    @Test
    fun aCompoundGroupIsTaxedOnAnInvoiceLine() {
        com.evdedor.Invoice.NewEditFragmentTest.start()
        com.evdedor.Invoice.NewEditFragmentTest.db().execSQL("UPDATE companiesinfo SET currencylocal = ?", arrayOf(app.cart.PosCheckoutTest.GERMAN_SETTINGS))
        val taxes = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COM-1")).setup().get()
        // Only Levy is added here; VAT, at 10% under TAX-1, comes from the prepared data, and the
        // two fill positions 0 and 1 of the group form.
        addTax(taxes, R.id.menu_new_tax, "Levy", "5")
        addTax(taxes, R.id.menu_new_group_tax, "VAT and Levy", null, members = listOf(0, 1), netPlusTax = 1)
        // The group's key begins with VAT's (TAX-1), as a made key may: each tax is still stored under its own.
        com.evdedor.Invoice.NewEditFragmentTest.db().execSQL("UPDATE taxinfo SET pk = 'TAX-1G' WHERE names = 'VAT and Levy'")
        val activity = com.evdedor.Invoice.NewEditFragmentTest.openFromContact(R.string.invoices)
        val editor = com.evdedor.Invoice.NewEditFragmentTest.editor(activity)
        DrawerScreens.touch(editor.requireView().findViewById(R.id.layoutAddProduct))
        idle()
        val row = editor.requireView().findViewById<RecyclerView>(R.id.productRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<EditText>(R.id.autoName).setText("Bread")
        row.findViewById<EditText>(R.id.edtRate).setText("100")
        idle()
        DrawerScreens.touch(row.findViewById(R.id.layoutTax))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val picks = popup.contentView.findViewById<ListView>(R.id.taxList)
        // The group's entry is the text view that begins with its name.
        DrawerScreens.touch(DrawerScreens.views(picks).first { it is TextView && it.text.startsWith("VAT and Levy") })
        popup.dismiss()
        idle()
        // The editor's tax rows and total: the second member on net + the first's tax.
        val shows = { root: View -> val rows = root.findViewById<RecyclerView>(R.id.recyclerViewTax)
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvTaxName).text.toString() + " " + rows.getChildAt(it).findViewById<TextView>(R.id.tvTaxValue).text } + root.findViewById<TextView>(R.id.tvTotalValue).text }
        // VAT is 10% of 100,00, which is 10,00. Levy is 5% of net plus VAT's tax, 5% of 110,00,
        // which is 5,50. The total is 100,00 + 10,00 + 5,50 = 115,50.
        assertEquals("[VAT €10,00, Levy €5,50, €115,50]", shows(editor.requireView()).toString())
        // Menu item 1 saves the invoice; invoiceinfo must then hold total 115.5 and tax 15.5.
        shadowOf(activity).clickMenuItem(1)
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        val pk = db.query("SELECT pk, total, totaltaxamount FROM invoiceinfo").use { c -> assertTrue(c.moveToFirst()); assertEquals("115.5 15.5", c.getDouble(1).toString() + " " + c.getDouble(2)); c.getString(0) }
        // The saved invoice is reopened by its PK with isDetail, and the same rows must come back
        // from storage.
        val again = Robolectric.buildActivity(com.evdedor.Invoice.InvoiceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), com.evdedor.Invoice.InvoiceActivity::class.java)
            .putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true)).setup().get()
        idle()
        assertEquals("[VAT €10,00, Levy €5,50, €115,50]", shows(com.evdedor.Invoice.NewEditFragmentTest.editor(again).requireView()).toString())
        // The reopened line shows the group's chip, not its members' beside it.
        val chips = com.evdedor.Invoice.NewEditFragmentTest.drawnRow(com.evdedor.Invoice.NewEditFragmentTest.editor(again), 0).findViewById<android.view.ViewGroup>(R.id.chipGroupTax)
        assertEquals(listOf("VAT and Levy"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        // InvoiceCalculator on the stored invoice reaches the same grand total, within 0.001.
        assertEquals(115.5, com.evdedor.Invoice.InvoiceCalculator(again, 1, pk, "de", "DE", "2").calculateTotals().grandTotal, 0.001)
    }

    /** A tax touched on the untaxed line of a saved invoice (reopened as its list row opens it), then changed to a group by touching its chip: stored under their keys, reopened with their chips. */
    @Test
    fun aTaxPickedOnASavedInvoiceIsStoredUnderItsKey() {
        com.evdedor.Invoice.NewEditFragmentTest.start()
        val db = com.evdedor.Invoice.NewEditFragmentTest.db()
        db.execSQL("UPDATE companiesinfo SET currencylocal = ?", arrayOf(app.cart.PosCheckoutTest.GERMAN_SETTINGS))
        // Every existing tax is marked deleted, so MwSt and Abgabe take positions 0 and 1 of the
        // group form.
        db.execSQL("UPDATE taxinfo SET isdeleted = 1")
        val taxes = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COM-1")).setup().get()
        addTax(taxes, R.id.menu_new_tax, "MwSt", "19")
        addTax(taxes, R.id.menu_new_tax, "Abgabe", "5")
        addTax(taxes, R.id.menu_new_group_tax, "MwSt und Abgabe", null, members = listOf(0, 1), netPlusTax = 1)
        // key returns a live tax's pk by name; with no match, reading the cursor fails.
        val key = { name: String -> db.query("SELECT pk FROM taxinfo WHERE names = ? AND isdeleted = 0", arrayOf(name)).use { c -> c.moveToFirst(); c.getString(0) } }
        val line = { a: com.evdedor.Invoice.InvoiceActivity -> com.evdedor.Invoice.NewEditFragmentTest.editor(a).requireView().findViewById<RecyclerView>(R.id.productRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView }
        // A new invoice, its line 2 x 43,50 with no tax, saved.
        val activity = com.evdedor.Invoice.NewEditFragmentTest.openFromContact(R.string.invoices)
        DrawerScreens.touch(com.evdedor.Invoice.NewEditFragmentTest.editor(activity).requireView().findViewById(R.id.layoutAddProduct))
        line(activity).findViewById<EditText>(R.id.autoName).setText("Brillenetui")
        line(activity).findViewById<EditText>(R.id.edtQuantity).setText("2")
        idle()
        // The German rate 43,50 is typed after the quantity, each step idled, so the line is 2 ×
        // 43,50 = 87,00.
        line(activity).findViewById<EditText>(R.id.edtRate).setText("43,50")
        idle()
        shadowOf(activity).clickMenuItem(1)
        // rowid DESC puts the invoice saved last first.
        val pk = db.query("SELECT pk FROM invoiceinfo ORDER BY rowid DESC").use { c -> c.moveToFirst(); c.getString(0) }
        // IFNULL turns a missing itemlinetotax into an empty string, so "" means the line has no
        // tax.
        val stored = { db.query("SELECT IFNULL(itemlinetotax, '') FROM itemlineinfo WHERE itemlinetoinvoice = ? AND isdeleted = 0", arrayOf(pk)).use { c -> c.moveToFirst(); c.getString(0) } }
        assertEquals("", stored())
        val reopen = { Robolectric.buildActivity(com.evdedor.Invoice.InvoiceActivity::class.java, Intent(RuntimeEnvironment.getApplication(), com.evdedor.Invoice.InvoiceActivity::class.java)
            .putExtra("PK", pk).putExtra("category", 1).putExtra("isDetail", true)).setup().get().also { idle() } }
        // Two rounds on the same invoice. First, MwSt alone: 19% of 87,00 is 16,53, total 103,53.
        // Then MwSt is untouched and the group touched: Abgabe is 5% of 103,53, which is 5,18,
        // total 108,71.
        for ((picks, expected) in listOf(listOf("MwSt 19") to "[MwSt, €16,53, €103,53]", listOf("MwSt 19", "MwSt und Abgabe") to "[MwSt und Abgabe, €16,53, €5,18, €108,71]")) {
            // Reopened: the line's tax row touched (its chip once it shows one), the taxes touched in its popup (MwSt off again, the group on), saved.
            val again = reopen()
            // Before any tax the line has no chip, so getChildAt(0) is null and the tax row is
            // touched instead.
            DrawerScreens.touch(line(again).findViewById<android.view.ViewGroup>(R.id.chipGroupTax).getChildAt(0) ?: line(again).findViewById(R.id.layoutTax))
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            for (pick in picks) DrawerScreens.touch(DrawerScreens.views(popup.contentView.findViewById<ListView>(R.id.taxList)).first { it is TextView && it.text.startsWith(pick) })
            popup.dismiss()
            idle()
            shadowOf(again).clickMenuItem(1)
            // A group is stored as its own key followed by its members' keys, comma-joined in that
            // order.
            val keys = if (picks.size == 1) key("MwSt") else listOf("MwSt und Abgabe", "MwSt", "Abgabe").joinToString(",") { key(it) }
            assertEquals(keys, stored())
            // Reopened again: its chip, tax rows and total; saved unchanged, it keeps its keys.
            val saved = reopen()
            val editor = com.evdedor.Invoice.NewEditFragmentTest.editor(saved)
            val chips = com.evdedor.Invoice.NewEditFragmentTest.drawnRow(editor, 0).findViewById<android.view.ViewGroup>(R.id.chipGroupTax)
            val rows = editor.requireView().findViewById<RecyclerView>(R.id.recyclerViewTax)
            assertEquals(expected, ((0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() } + (0 until rows.childCount).map {
                rows.getChildAt(it).findViewById<TextView>(R.id.tvTaxValue).text.toString() } + editor.requireView().findViewById<TextView>(R.id.tvTotalValue).text).toString())
            shadowOf(saved).clickMenuItem(1)
            assertEquals(keys, stored())
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun taxesAndAGroupAreAddedAndChosenOnAProductAndADiscountIsAdded() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).commit()
        val main = startMain()
        main.navigateToKey("SettingsKey", "", "")
        idle()
        // open clicks the hub's Taxes row and returns its intent; the screen is built from that
        // intent as the hub started it.
        val taxes = Robolectric.buildActivity(NewTaxListActivity::class.java, open(main, "Taxes")).setup().get()
        idle()
        addTax(taxes, R.id.menu_new_tax, "VAT", "10")
        // Levy is a fixed amount of 1.5, so its percent box is left unticked.
        addTax(taxes, R.id.menu_new_tax, "Levy", "1.5", percent = false)
        addTax(taxes, R.id.menu_new_group_tax, "VAT and Levy", null, members = listOf(0, 1))
        val rows = taxes.findViewById<RecyclerView>(R.id.taxRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals(listOf("Levy (1.50)", "VAT (10%)", "VAT and Levy (10% + 1.50)"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.taxName).text.toString() })
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        val pks = HashMap<String, String>()
        // pks maps each live tax name to its pk, kind letter and decimal rate, e.g. VAT to its pk
        // followed by P 10.0. P stands with the percent and A with the amount, as the next asserts
        // expect.
        db.query("SELECT names, pk, percentage, percentagedec FROM taxinfo WHERE isdeleted = 0").use { c ->
            while (c.moveToNext()) pks[c.getString(0)] = c.getString(1) + " " + c.getString(2) + " " + c.getDouble(3)
        }
        assertEquals(pks.toString(), "P 10.0", pks["VAT"]!!.substringAfter(" "))
        assertEquals(pks.toString(), "A 1.5", pks["Levy"]!!.substringAfter(" "))
        val vat = pks["VAT"]!!.substringBefore(" ")
        val levy = pks["Levy"]!!.substringBefore(" ")
        val group = pks["VAT and Levy"]!!.substringBefore(" ")
        db.query("SELECT extra2 FROM taxinfo WHERE pk = ?", arrayOf(group)).use { c ->
            c.moveToFirst()
            // The group's extra2 names its members by key in tick order: VAT as tax1, Levy as
            // tax2.
            assertEquals("{\"tax1\":\"$vat\",\"tax2\":\"$levy\"}", c.getString(0))
        }

        // The new product's sale taxes: VAT and the group, from the product screen's tax list.
        val product = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productID", "")).setup().get()
        idle()
        product.findViewById<TextView>(R.id.edtName).text = "Pie"
        product.findViewById<TextView>(R.id.edtSalePrice).text = "4"
        product.findViewById<View>(R.id.autoSalePriceTax).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.findViewById<ListView>(R.id.taxList)
        // Each row comes from the popup adapter's getView and is clicked directly; VAT and VAT and
        // Levy start with VAT, and Levy does not.
        for (i in 0 until list.adapter.count) {
            val row = list.adapter.getView(i, null, list)
            val label = row.findViewById<TextView>(R.id.txtTaxName).text.toString()
            if (label.startsWith("VAT")) row.performClick()
        }
        popup.dismiss()
        assertEquals("VAT, VAT and Levy", product.findViewById<TextView>(R.id.autoSalePriceTax).text.toString())
        // imgDoneEdit saves the product; itemtotax holds the chosen keys joined by ", " and is
        // compared as a set.
        product.findViewById<View>(R.id.imgDoneEdit).performClick()
        idle()
        db.query("SELECT itemtotax FROM newiteminfo WHERE itemname = 'Pie'").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(setOf(vat, group), c.getString(0).split(", ").toSet())
        }

        // A discount, added on its settings screen, is what the point of sale offers.
        val discounts = Robolectric.buildActivity(DiscountListActivity::class.java, open(main, "Discount")).setup().get()
        idle()
        // Menu item 1 opens the discount form, filled with the same fillForm as taxes.
        shadowOf(discounts).clickMenuItem(1)
        fillForm("Staff", "15").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, discounts.findViewById<RecyclerView>(R.id.discountRecyclerView).adapter!!.itemCount)
        // The row's edit control shows beside the name and opens the form on it.
        val discountRows = discounts.findViewById<RecyclerView>(R.id.discountRecyclerView)
        // AT_MOST 2000 lets the list wrap its rows, so the edit image's size shows whether it is
        // really laid out.
        discountRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        discountRows.layout(0, 0, 1080, 2000)
        val edit = discountRows.getChildAt(0).findViewById<View>(R.id.imgEdit)
        assertTrue(edit.isShown && edit.width > 0 && edit.height > 0)
        edit.performClick()
        assertEquals("Staff", (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.edtFormName)!!.text.toString())
        // Saving the form again with 12 updates the one discount, as the single row shows after.
        fillForm("Staff", "12").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Its row reads the percentage as typed, without money's trailing zeros.
        discountRows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        discountRows.layout(0, 0, 1080, 2000)
        assertEquals("12%", discountRows.getChildAt(0).findViewById<TextView>(R.id.tvDiscountValue).text.toString())
        // The loader gives the name as value and the rate as subtitle in double form, so 12 reads
        // 12.0 there while the row shows 12%.
        val offered = DiscountLoader().loadTaxes(discounts, "")
        assertEquals(listOf("Staff" to "12.0"), offered.map { it.value to it.subtitle })
        assertEquals("1", offered[0].note)
    }

    @Test
    fun aTaxWithNoRateAndADiscountWithNoNameSayWhatIsMissing() {
        val taxes = Robolectric.buildActivity(NewTaxListActivity::class.java, Intent().putExtra("companyPk", "COMP-1")).setup().get()
        // An empty rate is refused before saving, and the message is read from the latest
        // AlertDialog.
        addTax(taxes, R.id.menu_new_tax, "VAT", "")
        assertEquals("Rate: Required", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        val discounts = Robolectric.buildActivity(DiscountListActivity::class.java).setup().get()
        shadowOf(discounts).clickMenuItem(1)
        // A name of one space is refused like an empty one, and no discount is added.
        fillForm(" ", "15").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Name is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(0, discounts.findViewById<RecyclerView>(R.id.discountRecyclerView).adapter!!.itemCount)
    }
}
