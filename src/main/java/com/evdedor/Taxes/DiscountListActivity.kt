/*
 * Lists the company's discounts and edits them in a dialog form that checks for a name and a
 * number, then inserts or updates one discountinfo row and rebuilds the list. onCreate sets up the
 * RecyclerView once, and loadDiscounts builds a fresh adapter on each call. showForm is reached
 * with null from the menu's Add item, or with the tapped record from the adapter's second
 * callback; that null decides between insert and update. Titles, hints and messages are read from
 * `preferences` with English defaults.
 */
package com.evdedor.Taxes

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiscountAdapter
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.ParcelableRecord
import com.evdedor.db.model.TableDiscountInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.UUID

/**
 * The company's discounts, as the point of sale picks them (DiscountLoader), listed with
 * DiscountAdapter in its edit mode: Add and a row's edit icon open the discount form (a name, a
 * value, a percentage or an amount), saved in discountinfo through DiscountInfoDaoImpl.
 */
class DiscountListActivity : StatusBarActivity() {

    private lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discount_selection_fragment_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = preferences.getString("DiscountKey", "Discount")
        list = findViewById(R.id.discountRecyclerView)
        list.layoutManager = LinearLayoutManager(this)
        loadDiscounts()
    }

    private fun loadDiscounts() {
        // The settings string is split on commas and indexed up to settings[2], so it must hold at
        // least three parts or the indexing throws.
        val settings = AllFunction.getNumberFormatSettings().split(",")
        // A new adapter is built on each call, so after a save the list shows what the database
        // now holds; the first callback does nothing.
        val adapter = DiscountAdapter(this, DiscountLoader().loadTaxes(this, ""), false, false, settings[0], settings[1], settings[2],
            {}, { discount, _ -> showForm(discount) })
        adapter.setEditMode(true)
        list.adapter = adapter
    }

    /** A discount record holds its pk as name, its name as value, the amount as subtitle and the type ("1" a percentage) as note. */
    private fun showForm(discount: ParcelableRecord?) {
        val form = layoutInflater.inflate(R.layout.tax_discount_form, null)
        val name = form.findViewById<EditText>(R.id.edtFormName)
        val amount = form.findViewById<EditText>(R.id.edtFormValue)
        val percent = form.findViewById<CheckBox>(R.id.checkFormPercent)
        name.hint = preferences.getString("NameKey", "Name")
        amount.hint = preferences.getString("DiscountKey", "Discount")
        // With no record the fields stay empty, which makes this a new discount.
        if (discount != null) {
            name.setText(discount.value)
            amount.setText(discount.subtitle)
            // Ticked only when the note is exactly "1"; any other note opens the form as an
            // amount.
            percent.isChecked = discount.note == "1"
        }
        AlertDialog.Builder(this).setTitle(preferences.getString("DiscountKey", "Discount")).setView(form)
            .setPositiveButton(preferences.getString("SaveKey", "Save")) { _, _ ->
                val value = amount.text.toString().replace(",", ".").toDoubleOrNull()
                // Commas become dots before parsing, so "12,5" gives 12.5, but "1,234.5" becomes
                // "1.234.5", which gives null and the amount alert; the blank name is checked
                // first.
                if (name.text.isBlank()) refuse(preferences.getString("nameRequiredKey", "Name is required."))
                else if (value == null) refuse(preferences.getString("AmountRequired", "Amount is required."))
                else {
                    // The !! throws if getInstance returns null.
                    val dao = FabricCrashlytics.getInstance()!!.roomDatabase.discountDao()
                    val now = System.currentTimeMillis()
                    // An edited discount keeps its pk, so the update reaches the same row; a new
                    // one gets "DIS-" and a random UUID. The number is saved as text, so a typed
                    // 10 becomes "10.0". The type is 1 for a percentage and 0 for an amount.
                    val row = TableDiscountInfo(discount?.name ?: ("DIS-" + UUID.randomUUID()), name.text.toString().trim(), value.toString(),
                        if (percent.isChecked) 1 else 0, modificationDate = now.toString(), createdDate = now, isDeleted = 0,
                        discountToCompany = preferences.getString(AppConstants.companyIdKey, "1"))
                    // Insert or update is chosen only by whether the form was opened on a record.
                    if (discount == null) dao.insertDiscount(row) else dao.updateDiscount(row)
                    loadDiscounts()
                }
            }
            .setNegativeButton(preferences.getString("CancelKey", "Cancel"), null).show()
    }

    /** The form was not saved: an alert says what is missing. */
    private fun refuse(message: String?) {
        AllFunction(this).showAlertDialog(this, preferences.getString("AlertKey", "Alert"), message, preferences.getString("OkeyKey", "OK"),
            "no", false, false, "no", null, null, null, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item's id is ADD, which onOptionsItemSelected matches to open an empty form.
        menu.add(Menu.NONE, ADD, Menu.NONE, preferences.getString("AddKey", "Add")).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The handled ids return true; every other id goes to super.
        when (item.itemId) {
            ADD -> showForm(null)
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    companion object {
        private const val ADD = 1
    }
}
