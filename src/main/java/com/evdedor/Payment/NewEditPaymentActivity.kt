package com.evdedor.Payment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding.PaymentEditBinding
import app.db.LocalRepository
import com.evdedor.Invoice.RecordRows
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * A new payment for a contact ("peoplePk"): received, or made when "category" is 19. It is saved
 * with the next payment number and today's date, linked to the contact, and RESULT_OK goes back.
 */
class NewEditPaymentActivity : StatusBarActivity() {

    private lateinit var binding: PaymentEditBinding
    private var peoplePk = ""
    private var category = 0
    private val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentEditBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        peoplePk = intent.getStringExtra("peoplePk") ?: ""
        category = intent.getIntExtra("category", 0)

        binding.tvHeaderPayment.text = getString(if (category == 19) R.string.payment_made else R.string.payment)
        binding.tvDate.text = DateFormat.getDateInstance().format(now)
        binding.autoCustomerName.setText(
            RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE pk = ?", peoplePk).firstOrNull()?.title ?: ""
        )
        binding.edtPaymentNo.setText(LocalRepository(this).nextPaymentNumber())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SAVE, Menu.NONE, preferences.getString("SaveKey", "Save"))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SAVE -> savePayment()
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Received payments are stored as type 0 and payments made as type 2 (see PaymentFragment). */
    private fun savePayment() {
        val amount = binding.edtAmountValue.text.toString().trim().toDoubleOrNull()
        if (amount == null || amount <= 0) {
            binding.edtAmountValue.error = preferences.getString("EnterAmountKey", "Enter amount")
            return
        }
        val pk = "PAY-" + UUID.randomUUID()
        val repository = LocalRepository(this)
        repository.savePaymentWithType(
            pk, 1, 1, "", amount, "" + now,
            binding.autoPaymentType.text.toString().trim(), binding.edtNotesPayment.text.toString().trim(),
            RecordRows.currentCompanyPk(this), 0, now, false, "", UUID.randomUUID().toString(),
            binding.edtPaymentNo.text.toString().trim(), now, 0L, if (category == 19) 2 else 0, ""
        )
        repository.setPaymentPeople(pk, peoplePk)
        setResult(RESULT_OK)
        AllFunction.onActivityBack(this@NewEditPaymentActivity)
        finish()
    }

    companion object {
        private const val SAVE = 1
    }
}
