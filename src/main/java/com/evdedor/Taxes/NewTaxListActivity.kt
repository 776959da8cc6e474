/*
 * Lists the taxes of the company named in the "companyPk" extra and inserts new taxes and tax
 * groups from dialog forms. companyTaxes is the one read, used by loadTaxes for the list and by
 * onNewTaxGroup for the group's choices. saveTax inserts a row and calls loadTaxes, so the list is
 * rebuilt after each save. sortOrder is the only state kept between loads: it starts ascending and
 * changes only in handleActivityResult. The close icon, the up button and back each set RESULT_OK
 * before the screen finishes.
 */
package com.evdedor.Taxes

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import adapters2.TaxDetailAdapter
import adapters2.TaxSelectAdapter
import app.binding.ActivityNewTaxListBinding
import app.binding.NewGroupTaxBinding
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.ParcelableTaxDetail
import com.evdedor.classes.TaxDetailStore
import com.evdedor.classes.TaxRecord
import com.evdedor.db.model.TableTaxInfo
import com.evdedor.miandroid.R
import constants.AppConstants
import org.json.JSONObject
import java.util.UUID

/**
 * The company's taxes (extra "companyPk"), read through TaxDetailStore as the company screen reads
 * them. The filter and sort sheets hand their order back through handleActivityResult (1338, 1339).
 * Closing returns RESULT_OK with an intent, so the caller reloads its taxes. The add button's menu
 * (PopupMenuHelper.showTaxMenu) adds a tax (a percentage or an amount) or a tax group (up to three
 * of the company's taxes, chosen with TaxSelectAdapter, kept in extra2 as {"tax1": pk, …, "order2": 1 for a member on "Net + Tax Amount"}).
 */
class NewTaxListActivity : StatusBarActivity(), TaxDetailAdapter.Callback, InvoiceActionListener {

    private lateinit var binding: ActivityNewTaxListBinding
    /**
     * Passed to each new TaxDetailAdapter, so a changed order takes effect on the next load.
     */
    private var sortOrder = AppConstants.ORDER_ASC

    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewTaxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("TaxesKey", "Taxes")
        binding.taxRecyclerView.layoutManager = LinearLayoutManager(this)
        // The reload runs before the spinner is cleared, so the spinner goes off as soon as the
        // new adapter is set.
        binding.taxRefreshLayout.setOnRefreshListener { loadTaxes(); binding.taxRefreshLayout.isRefreshing = false }
        binding.ivClose.setOnClickListener { close() }
        binding.floatingAddTax.setOnClickListener { PopupMenuHelper.showTaxMenu(this, it, this) }
        loadTaxes()
    }

    /**
     * Without the extra the company pk is "". The taxes are read again on each call, so both the
     * list and the group form see rows saved just before.
     */
    private fun companyTaxes() = TaxDetailStore().loadTaxes(this, "COMPANY", intent.getStringExtra("companyPk") ?: "", "")

    private fun loadTaxes() {
        val taxes = companyTaxes()
        // The empty-list placeholder shows only when the company has no taxes; tvNoRecords follows
        // its visibility.
        binding.linearNoRecord.visibility = if (taxes.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = binding.linearNoRecord.visibility
        // Destructuring needs at least three comma-separated parts, in the order places, country,
        // language; "2,US,en" gives places "2", country "US" and language "en". The adapter takes
        // language before country.
        val (places, country, language) = AllFunction.toDecimalPlacesRoundID().split(",")
        binding.taxRecyclerView.adapter = TaxDetailAdapter(this, taxes, "", places, language, country, false, sortOrder, true, this)
    }

    /** The filter (1338) and sort (1339) sheets' choice: the order of the list. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both codes need RESULT_OK and the extra; an extra whose value is null falls back to
        // ascending.
        if ((requestCode == 1338 || requestCode == 1339) && resultCode == RESULT_OK && data?.hasExtra("sortFilterOrder") == true) {
            sortOrder = data.getStringExtra("sortFilterOrder") ?: AppConstants.ORDER_ASC
            loadTaxes()
        }
    }

    override fun onItemClick(position: Int, taxPrimaryKey: String) {}

    override fun onItemsChanged(list: ArrayList<ParcelableTaxDetail>) {}

    override fun onDeleteClick(position: Int) {}

    override fun onNewTax() {
        val form = layoutInflater.inflate(R.layout.tax_discount_form, null)
        val name = form.findViewById<EditText>(R.id.edtFormName)
        val rate = form.findViewById<EditText>(R.id.edtFormValue)
        name.hint = preferences.getString("TaxNameKey", "Tax Name")
        rate.hint = preferences.getString("RateKey", "Rate")
        showForm(preferences.getString("NewTaxKey", "New Tax"), form) {
            // Commas become dots, so "7,5" is read as 7.5; text that does not parse gives the
            // "Rate: Required" alert.
            val value = rate.text.toString().replace(",", ".").toDoubleOrNull()
            if (name.text.isBlank()) refuse(preferences.getString("nameRequiredKey", "Name is required."))
            else if (value == null) refuse(preferences.getString("RateKey", "Rate") + ": " + preferences.getString("RequiredKey", "Required"))
            else {
                // The checkbox is read at save time: ticked saves type "P", unticked saves "A",
                // and a single tax gets an empty group text.
                saveTax(name.text.toString().trim(), if (form.findViewById<CheckBox>(R.id.checkFormPercent).isChecked) "P" else "A", value, "")
            }
        }
    }

    override fun onNewTaxGroup() {
        val form = NewGroupTaxBinding.inflate(layoutInflater)
        val members = ArrayList<TaxRecord>()
        form.textInputLayoutGroupName.hint = preferences.getString("NameKey", "Name")
        // The form is shared with another use, so its header and its product and task checkboxes
        // are hidden here.
        form.layoutDefaultTaxHeader.visibility = View.GONE
        form.checkBoxProduct.visibility = View.GONE
        form.checkBoxTask.visibility = View.GONE
        form.taxRecyclerView.layoutManager = LinearLayoutManager(this)
        // Groups (type "G") are left out of the choices, so a group cannot contain a group.
        // members goes to the adapter and is read back at save time. The locale is fixed to "en"
        // and "US" here.
        form.taxRecyclerView.adapter = TaxSelectAdapter(ArrayList(companyTaxes().filter { it.getType() != "G" }), members,
            AppConstants.currencySymbol, AllFunction.toDecimalPlacesRoundID().split(",")[0], "en", "US", preferences) { _, _ -> }
        showForm(preferences.getString("NewTaxGroupTitleKey", "New Tax Group"), form.root) {
            // Keys are numbered from 1 in the order of members: A with order 0 and B with order 1
            // give {"tax1":"A","tax2":"B","order2":1}. The JSON is built before the checks, and it
            // is saved only when both checks pass.
            val group = JSONObject()
            members.forEachIndexed { i, tax ->
                group.put("tax" + (i + 1), tax.getPrimaryKey())
                // A member on "Net + Tax Amount" (order 1) is taxed on the amount with the tax before it.
                if (tax.getOrder() == 1) group.put("order" + (i + 1), 1)
            }
            // The name is checked before the members, so a form missing both shows only the name
            // alert.
            if (form.edtGroupName.text.toString().isBlank()) refuse(preferences.getString("nameRequiredKey", "Name is required."))
            else if (members.isEmpty()) refuse(preferences.getString("SelectTaxKey", "Select Tax"))
            else saveTax(form.edtGroupName.text.toString().trim(), "G", 0.0, group.toString())
        }
    }

    private fun showForm(title: String?, form: View, onSave: () -> Unit) {
        // onSave runs from the positive button; Cancel only closes the dialog.
        AlertDialog.Builder(this).setTitle(title).setView(form)
            .setPositiveButton(preferences.getString("SaveKey", "Save")) { _, _ -> onSave() }
            .setNegativeButton(preferences.getString("CancelKey", "Cancel"), null).show()
    }

    /** The form was not saved: an alert says what is missing. */
    private fun refuse(message: String?) {
        AllFunction(this).showAlertDialog(this, preferences.getString("AlertKey", "Alert"), message, preferences.getString("OkeyKey", "OK"),
            "no", false, false, "no", null, null, null, true)
    }

    /** A tax of the company: its type ("P", "A" or "G") in percentage, its rate in percentagedec. */
    private fun saveTax(name: String, type: String, rate: Double, group: String) {
        val now = System.currentTimeMillis()
        // Each save makes a new "TAX-" pk from a random UUID, so this only inserts. A group is
        // saved with rate 0.0 and its members in extra2.
        FabricCrashlytics.getInstance()!!.roomDatabase.taxDao().insertTax(TableTaxInfo("TAX-" + UUID.randomUUID(), 1, 1, rate, name, type,
            intent.getStringExtra("companyPk") ?: "", extra2 = group, modificationdate = now.toString(), createdDate = now, isdeleted = 0))
        loadTaxes()
    }

    private fun close() {
        // The result is RESULT_OK with an empty intent even when nothing was added.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // close() runs, and the item is still passed to super.
        if (item.itemId == android.R.id.home) close()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
    }
}
