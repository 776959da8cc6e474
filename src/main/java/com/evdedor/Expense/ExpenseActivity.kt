package com.evdedor.Expense

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding.ExpenseFormBinding
import app.db.LocalRepository
import com.evdedor.Invoice.RecordRows
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * A new expense for a contact ("peoplePK"): saved with the next expense number and today's date,
 * linked to the contact, and RESULT_OK goes back.
 */
class ExpenseActivity : StatusBarActivity() {

    private lateinit var binding: ExpenseFormBinding
    private var peoplePk = ""
    private val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpenseFormBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        peoplePk = intent.getStringExtra("peoplePK") ?: ""

        binding.tvDateValue.setText(DateFormat.getDateInstance().format(now))
        binding.autoVendorName.setText(
            RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE pk = ?", peoplePk).firstOrNull()?.title ?: ""
        )
        binding.edtNum.setText(LocalRepository(this).generateExpenseNumber())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SAVE, Menu.NONE, preferences.getString("SaveKey", "Save"))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SAVE -> saveExpense()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun saveExpense() {
        val amount = binding.edtAmount.text.toString().trim().toDoubleOrNull()
        if (amount == null || amount <= 0) {
            binding.edtAmount.error = preferences.getString("EnterAmountKey", "Enter amount")
            return
        }
        LocalRepository(this).saveExpense(
            "EXP-" + UUID.randomUUID(), 1, 1, 0, RecordRows.currentCompanyPk(this), peoplePk,
            binding.edtNum.text.toString().trim(), "" + now, binding.autoCategory.text.toString().trim(),
            binding.edtDescription.text.toString().trim(), binding.autoPaymentType.text.toString().trim(),
            "", "", "", "", "", 0, now, false, "", UUID.randomUUID().toString(), now, 0L, amount,
            binding.autoCurrencyValue.text.toString().trim(), "", 1.0
        )
        setResult(RESULT_OK)
        AllFunction.onActivityBack(this@ExpenseActivity)
        finish()
    }

    companion object {
        private const val SAVE = 1
    }
}
