package com.evdedor.Taxes

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import adapters2.TaxDetailAdapter
import app.binding.ActivityNewTaxListBinding
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableTaxDetail
import com.evdedor.classes.TaxDetailStore
import constants.AppConstants

/**
 * The company's taxes (extra "companyPk"), read through TaxDetailStore as the company screen reads
 * them. The filter and sort sheets hand their order back through handleActivityResult (1338, 1339).
 * Closing returns RESULT_OK with an intent, so the caller reloads its taxes.
 */
class NewTaxListActivity : StatusBarActivity(), TaxDetailAdapter.Callback {

    private lateinit var binding: ActivityNewTaxListBinding
    private var sortOrder = AppConstants.ORDER_ASC

    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityNewTaxListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("TaxesKey", "Taxes")
        binding.taxRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.taxRefreshLayout.setOnRefreshListener { loadTaxes(); binding.taxRefreshLayout.isRefreshing = false }
        binding.ivClose.setOnClickListener { close() }
        loadTaxes()
    }

    private fun loadTaxes() {
        val taxes = TaxDetailStore().loadTaxes(this, "COMPANY", intent.getStringExtra("companyPk") ?: "", "")
        binding.linearNoRecord.visibility = if (taxes.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoRecords.visibility = binding.linearNoRecord.visibility
        binding.taxRecyclerView.adapter = TaxDetailAdapter(this, taxes, "", ".", "en", "US", false, sortOrder, true, this)
    }

    /** The filter (1338) and sort (1339) sheets' choice: the order of the list. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == 1338 || requestCode == 1339) && resultCode == RESULT_OK && data?.hasExtra("sortFilterOrder") == true) {
            sortOrder = data.getStringExtra("sortFilterOrder") ?: AppConstants.ORDER_ASC
            loadTaxes()
        }
    }

    override fun onItemClick(position: Int, taxPrimaryKey: String) {}

    override fun onItemsChanged(list: ArrayList<ParcelableTaxDetail>) {}

    override fun onDeleteClick(position: Int) {}

    private fun close() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) close()
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
    }
}
