/*
 * Starts the app offline, passes the plan gate through the purchase_found preference, seeds
 * companies, categories and products with SQL, and opens the Products drawer screen. The first
 * test covers the rows, search, the category filter, adding and editing products through
 * ProductDetailActivity, and stock bought in and deleted through StockActivity. The second test
 * checks that the category filter keeps its choice when reopened. Activities started for a result
 * are built by hand from the recorded intent, and results are handed to main by hand so the list
 * reloads. idle and shown follow each step, because under Robolectric the looper and layout
 * advance only when asked.
 */
package products

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.filter2.CategoryFilterDialog
import com.evdedor.MainActivity
import com.evdedor.Product.ProductDetailActivity
import app.projectdetail.DrawerScreens
import com.evdedor.Product.StockActivity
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
 * The drawer's Products screen behind the plan gate (a purchase found), on a company with two
 * categories and two products (and one of another company): rows with price, stock and category,
 * search and the category filter narrow them, a product typed into ProductDetailActivity is saved
 * and listed, one opened shows its category and keeps it through Edit and Save, one without a name is refused, and stock bought in through StockActivity raises its quantity and its entry deleted lowers it again.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFragmentTest {

    /**
     * Twenty steps of 100 ms each, two seconds of main-looper time in all.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Collects texts depth first into one shared list, and out starts as a new list on the outer
     * call.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): MutableList<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun shown(list: RecyclerView): List<String> {
        // A measure spec of 0 is UNSPECIFIED, so the list sizes to its content. Laying it out at
        // 1080 × 1920 then binds its rows as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    @Test
    fun productsListedSearchedFilteredAddedAndStocked() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        // A purchase_found of true lets the Products screen past the plan gate.
        app.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).putString("recurring_invoice", "N").commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', '{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}', 0)")
        db.execSQL("INSERT INTO categoryinfo (pk, mainid, parentid, categorytocompany, name, isdeleted) VALUES ('CAT-1', 1, 0, 'COM-1', 'Bakery', 0)")
        db.execSQL("INSERT INTO categoryinfo (pk, mainid, parentid, categorytocompany, name, isdeleted) VALUES ('CAT-2', 2, 0, 'COM-1', 'Drinks', 0)")
        // P-3 belongs to COM-2, so only the two COM-1 products should be listed.
        for (row in listOf(arrayOf<Any>("P-1", "Bread", "B1", 2.5, "CAT-1", "COM-1"), arrayOf<Any>("P-2", "Cola", "C1", 1.2, "CAT-2", "COM-1"), arrayOf<Any>("P-3", "Other", "O1", 9.0, "", "COM-2"))) {
            db.execSQL("INSERT INTO newiteminfo (pk, itemname, itemcode, unitcost, itemtocategory, itemtocompany, quantity, isdeleted) VALUES (?, ?, ?, ?, ?, ?, 1, 0)", row)
        }

        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup().get()
        idle()
        main.navigateToKey("ProductsKey", "", "")
        idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container_body) as ProductListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerviewInvoiceList)
        val rows = shown(list)
        // The list holds two items, because P-3 of the other company is left out.
        assertEquals(2, list.adapter!!.itemCount)
        // Rows show the name with the code in brackets, the price with the company's two
        // DecimalPoints (2.5 becomes 2.50), and the category name.
        assertTrue(rows.toString(), rows.containsAll(listOf("Bread (B1)", "2.50", "Bakery", "Cola (C1)", "1.20", "Drinks")))
        // Stock reads 0 even though each seeded product has 1 in its quantity column.
        assertTrue(rows.toString(), rows.contains("Stock: 0"))

        val search = fragment.requireView().findViewById<SearchView>(R.id.imgSearch)
        search.setQuery("cola", false)
        idle()
        // Only product names contain a bracket, so this filter drops the prices and categories.
        assertEquals(listOf("Cola (C1)"), shown(list).filter { it.contains("(") })
        // Clearing the query brings every row back before the filter is tried.
        search.setQuery("", false)
        idle()

        fragment.requireView().findViewById<View>(R.id.imgFilter).performClick()
        idle()
        val filter = main.supportFragmentManager.findFragmentByTag("CategoryFilterDialog") as CategoryFilterDialog
        val categories = filter.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView)
        shown(categories)
        (0 until categories.childCount).map { categories.getChildAt(it) }.first { texts(it).contains("Drinks") }.performClick()
        filter.requireView().findViewById<View>(R.id.applyBtn).performClick()
        idle()
        assertEquals(listOf("Bread (B1)"), shown(list).filter { it.contains("(") })

        // A new product from the add button: refused without a name, saved with one.
        fragment.requireView().findViewById<View>(R.id.floatingAddInvoice).performClick()
        // The add screen is started for a result, and its intent is used both to build it and to
        // return the result.
        val addIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ProductDetailActivity::class.java.name, addIntent.component!!.className)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, addIntent).setup().get()
        idle()
        detail.findViewById<View>(R.id.imgDoneEdit).performClick()
        idle()
        // The refusal shows as a dialog whose texts include the blank-name message.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Item Name cannot be blank."))
        ShadowDialog.getLatestDialog().dismiss()
        detail.findViewById<TextView>(R.id.edtName).text = "Buns"
        detail.findViewById<TextView>(R.id.edtSalePrice).text = "3.75"
        detail.findViewById<TextView>(R.id.edtItemCode).text = "4006381333931"
        // The category is typed by name and saved as its pk, CAT-1.
        detail.findViewById<TextView>(R.id.autoCategory).text = "Bakery"
        detail.findViewById<View>(R.id.imgDoneEdit).performClick()
        idle()
        val saved = db.query("SELECT pk, unitcost, itemcode, itemtocategory FROM newiteminfo WHERE itemname = 'Buns'")
        assertTrue(saved.moveToFirst())
        assertEquals(3.75, saved.getDouble(1), 0.0)
        assertEquals("4006381333931", saved.getString(2))
        assertEquals("CAT-1", saved.getString(3))

        assertTrue(detail.isFinishing)
        // Delivering RESULT_OK to main is what makes the list reload with the new product.
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, null)
        idle()
        val afterAdd = shown(list)
        assertTrue(afterAdd.toString(), afterAdd.contains("Buns (4006381333931)"))

        // Opened from the list, a product shows its category, and Edit then Save keeps it.
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Bread (B1)") }.performClick()
        val opened = Robolectric.buildActivity(ProductDetailActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        assertEquals("Bakery", opened.findViewById<TextView>(R.id.autoCategory).text.toString())
        // The first tap on the done button switches the screen to editing, and the second tap
        // saves.
        opened.findViewById<View>(R.id.imgDoneEdit).performClick()
        opened.findViewById<TextView>(R.id.edtSalePrice).text = "4"
        opened.findViewById<View>(R.id.imgDoneEdit).performClick()
        idle()
        // Joining the two columns in SQL checks both in one value: unitcost has become 4.0 and the
        // category is still CAT-1.
        assertEquals("4.0/CAT-1", db.query("SELECT unitcost || '/' || itemtocategory FROM newiteminfo WHERE pk = 'P-1'").use { it.moveToFirst(); it.getString(0) })

        // Stock bought in, and taken out again, through the saved product's screen.
        fun throughStock(step: (StockActivity) -> Unit) {
            (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Buns (4006381333931)") }.performClick()
            val openIntent = shadowOf(main).nextStartedActivityForResult.intent
            val product = Robolectric.buildActivity(ProductDetailActivity::class.java, openIntent).setup().get()
            idle()
            product.findViewById<View>(R.id.tvUpdateStock).performClick()
            val stockIntent = shadowOf(product).nextStartedActivityForResult.intent
            assertEquals(StockActivity::class.java.name, stockIntent.component!!.className)
            val stock = Robolectric.buildActivity(StockActivity::class.java, stockIntent).setup().get()
            idle()
            step(stock)
            shadowOf(stock).clickMenuItem(R.id.action_done)
            idle()
            product.finish()
            shadowOf(main).receiveResult(openIntent, Activity.RESULT_OK, null)
            idle()
        }
        // The product's buy price is offered in a euro company's decimals ("2,00") and bought in at 2.
        db.execSQL("UPDATE newiteminfo SET buypricecost = 2 WHERE itemname = 'Buns'")
        // Every company row's currencylocal is set to the value of DrawerScreens.SETTINGS, since
        // there is no WHERE clause. The stock screen formats the buy price by that setting.
        db.execSQL("UPDATE companiesinfo SET currencylocal = ?", arrayOf<Any>(DrawerScreens.SETTINGS))
        throughStock { stock ->
            assertEquals("2,00", stock.findViewById<TextView>(R.id.editTextHeaderBuyPrice).text.toString())
            stock.findViewById<TextView>(R.id.editTextHeaderUnit).text = "5"
            stock.findViewById<TextView>(R.id.editTextHeaderVendor).text = "Mill Co"
            // Adds an entry of 5 units at the offered buy price before Done is tapped.
            stock.findViewById<View>(R.id.imageViewAdd).performClick()
        }
        // The stock entry is saved as an item line whose unitcost is the buy price 2, not the sale
        // price 3.75.
        assertEquals(2.0, db.query("SELECT unitcost FROM itemlineinfo").use { it.moveToFirst(); it.getDouble(0) }, 0.0)
        val bunsRow = shown(list)
        // Stock rises from 0 by the 5 units bought in, and the sale price shown stays 3.75.
        assertTrue(bunsRow.toString(), bunsRow.containsAll(listOf("Buns (4006381333931)", "3.75", "Stock: 5")))

        throughStock { stock ->
            val entries = stock.findViewById<RecyclerView>(R.id.stockRecyclerView)
            shown(entries)
            // Deleting the first entry asks for confirmation, and the positive button confirms.
            entries.getChildAt(0).findViewById<View>(R.id.imageViewDelete).performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // With the entry deleted, stock is back to 0.
        assertTrue(shown(list).contains("Stock: 0"))
    }

    @Test
    fun aCategoryFilterReopenedKeepsItsPick() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        app.getSharedPreferences("MI_Pref", 0).edit().putBoolean("purchase_found", true).putString("recurring_invoice", "N").commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // Same seed as the first test, minus the other company's product.
        db.execSQL("INSERT INTO companiesinfo (pk, names, currencylocal, isdeleted) VALUES ('COM-1', 'North Bakery', '{\"payment_terms\":\"0\",\"currency_locale\":\"en_US\",\"lang_locale2\":\"en_US\",\"DecimalPoints\":\"2\"}', 0)")
        db.execSQL("INSERT INTO categoryinfo (pk, mainid, parentid, categorytocompany, name, isdeleted) VALUES ('CAT-1', 1, 0, 'COM-1', 'Bakery', 0)")
        db.execSQL("INSERT INTO categoryinfo (pk, mainid, parentid, categorytocompany, name, isdeleted) VALUES ('CAT-2', 2, 0, 'COM-1', 'Drinks', 0)")
        db.execSQL("INSERT INTO newiteminfo (pk, itemname, itemcode, unitcost, itemtocategory, itemtocompany, quantity, isdeleted) VALUES ('P-1', 'Bread', 'B1', 2.5, 'CAT-1', 'COM-1', 1, 0)")
        db.execSQL("INSERT INTO newiteminfo (pk, itemname, itemcode, unitcost, itemtocategory, itemtocompany, quantity, isdeleted) VALUES ('P-2', 'Cola', 'C1', 1.2, 'CAT-2', 'COM-1', 1, 0)")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)).setup().get()
        idle()
        main.navigateToKey("ProductsKey", "", "")
        idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container_body) as ProductListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerviewInvoiceList)
        // Bakery unticked, so Drinks alone is applied; the filter opened again and applied unchanged keeps Drinks.
        for (untick in listOf("Bakery", null)) {
            fragment.requireView().findViewById<View>(R.id.imgFilter).performClick()
            idle()
            val filter = main.supportFragmentManager.findFragmentByTag("CategoryFilterDialog") as CategoryFilterDialog
            val categories = filter.requireView().findViewById<RecyclerView>(R.id.contactRecyclerView)
            shown(categories)
            // On the second pass nothing is tapped, so the dialog's earlier choice is the only
            // thing that can keep Cola alone in the list.
            if (untick != null) (0 until categories.childCount).map { categories.getChildAt(it) }.first { texts(it).contains(untick) }.performClick()
            filter.requireView().findViewById<View>(R.id.applyBtn).performClick()
            idle()
            assertEquals(listOf("Cola (C1)"), shown(list).filter { it.contains("(") })
        }
    }
}
