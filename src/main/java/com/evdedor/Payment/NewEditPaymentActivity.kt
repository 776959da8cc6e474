package com.evdedor.Payment

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import adapters2.PaymentInvoiceAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentEditBinding
import app.db.LocalRepository
import app.payment.PaymentPdfGenerator
import com.evdedor.Invoice.RecordRows
import com.evdedor.Models.PaymentInvoiceModel
import com.evdedor.Models.PaymentMethodModel
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * A new payment for a contact ("peoplePk"): received, or made when "category" is 19. The
 * contact's open invoices (bills for payments made) are listed with PaymentInvoiceAdapter: an
 * amount typed on a row, or its Full Payment, is paid on that invoice, whose balance drops; an Amount
 * typed with no row amounts is spread over them, oldest first. It is
 * saved with the next payment number and today's date, linked to the contact, and RESULT_OK goes
 * back.
 */
class NewEditPaymentActivity : StatusBarActivity() {

    private lateinit var binding: PaymentEditBinding
    private var peoplePk = ""
    private var category = 0
    private val invoices = ArrayList<PaymentInvoiceModel>()
    private val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentEditBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        peoplePk = intent.getStringExtra("peoplePk") ?: ""
        category = intent.getIntExtra("category", 0)

        binding.tvHeaderPayment.text = getString(if (category == 19) R.string.payment_made else R.string.payment)
        title = binding.tvHeaderPayment.text
        binding.tvDate.text = DateFormat.getDateInstance().format(now)
        binding.autoCustomerName.setText(
            RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE pk = ?", peoplePk).firstOrNull()?.title ?: ""
        )
        binding.edtPaymentNo.setText(LocalRepository(this).nextPaymentNumber())
        // the company's own payment methods, of the type AddPaymentMethodFragment saves them with
        binding.autoPaymentType.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1,
            LocalRepository(this).getPaymentMethodNames(PaymentMethodModel().payment_type.toString())))
        for (row in RecordRows.query(
            "SELECT pk, IFNULL(number, ''), IFNULL(ammuntdue, 0) FROM invoiceinfo WHERE invoicetopeople = ? AND type = ?" +
                    " AND IFNULL(isdeleted, 0) = 0 AND state = 'active' AND IFNULL(ammuntdue, 0) > 0 ORDER BY entrydate", peoplePk, if (category == 19) 3 else 0
        )) {
            val due = row.detail.toDouble()
            invoices.add(PaymentInvoiceModel(row.pk, "", row.title, 0.0, due, due, 0.0, 0.0, 0.0, due, "", "", ""))
        }
        binding.recyclerViewPayment.layoutManager = LinearLayoutManager(this)
        // The company's number format: decimal places, country, language; a row's amount is read back with it.
        val format = AllFunction.toDecimalPlacesRoundID().split(",")
        binding.recyclerViewPayment.adapter = PaymentInvoiceAdapter(this, invoices, false, format[0], format[2], format[1],
            object : PaymentInvoiceAdapter.OnInvoiceActionListener {
                override fun onItemClicked(position: Int) = setAmount(position, invoices[position].remainAmountWithoutDeposit)
                override fun onAmountChanged(value: String, position: Int) = setAmount(position, AllFunction.parseNumber(java.util.Locale(format[2], format[1]), value))
            })
    }

    /** An invoice row's amount (at most its balance); the payment's amount is their sum. */
    private fun setAmount(position: Int, amount: Double) {
        val invoice = invoices[position]
        invoice.amount = minOf(amount, invoice.remainAmountWithoutDeposit)
        invoice.remainAmount = invoice.remainAmountWithoutDeposit - invoice.amount
        binding.recyclerViewPayment.post { binding.recyclerViewPayment.adapter?.notifyItemChanged(position) }
        binding.edtAmountValue.setText(AllFunction.formatAmount(invoices.sumOf { it.amount }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, SAVE, Menu.NONE, preferences.getString("SaveKey", "Save"))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, SEND, Menu.NONE, preferences.getString("SaveAndSendKey", "Save & Send"))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SAVE -> savePayment(false)
            SEND -> savePayment(true)
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Received payments are stored as type 0 and payments made as type 2 (see PaymentFragment).
     * With send, the receipt's PDF is made and e-mailed (PaymentPdfGenerator, mode 1).
     */
    private fun savePayment(send: Boolean) {
        // Read with the company's separators, as the rows and setAmount write it.
        val amount = AllFunction.toDecimalPlacesRoundID().split(",").let { AllFunction.parseNumber(java.util.Locale(it[2], it[1]), binding.edtAmountValue.text.toString()) }
        if (amount <= 0) {
            binding.edtAmountValue.error = preferences.getString("EnterAmountKey", "Enter amount")
            return
        }
        val repository = LocalRepository(this)
        // An amount typed with no row amounts is paid on the open invoices, oldest first; what is left is not linked to one.
        if (invoices.none { it.amount > 0 }) {
            for (i in invoices.indices) setAmount(i, (amount - invoices.sumOf { it.amount }).let { if (it > invoices[i].remainAmountWithoutDeposit - 0.000001) invoices[i].remainAmountWithoutDeposit else it })
        }
        val paid = invoices.filter { it.amount > 0 }
        val left = amount - paid.sumOf { it.amount }
        val pks = ArrayList<String>()
        for (invoice in if (paid.isEmpty() || left > 0.001) paid + PaymentInvoiceModel("", "", "", if (paid.isEmpty()) amount else left, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, "", "", "") else paid) {
            val pk = "PAY-" + UUID.randomUUID()
            repository.savePaymentWithType(
                pk, 1, 1, invoice.invoicePk, invoice.amount, "" + now,
                binding.autoPaymentType.text.toString().trim(), binding.edtNotesPayment.text.toString().trim(),
                RecordRows.currentCompanyPk(this), 0, now, false, "", UUID.randomUUID().toString(),
                binding.edtPaymentNo.text.toString().trim(), now, 0L, if (category == 19) 2 else 0, ""
            )
            repository.setPaymentPeople(pk, peoplePk)
            pks.add(pk)
            if (invoice.invoicePk.isNotEmpty()) {
                val paidBefore = RecordRows.query("SELECT pk, '', IFNULL(ammountpaid, 0) FROM invoiceinfo WHERE pk = ?", invoice.invoicePk)[0].detail.toDouble()
                repository.updateAmounts(invoice.invoicePk, invoice.remainAmount, paidBefore + invoice.amount, getString(if (invoice.remainAmount == 0.0) R.string.paid else R.string.partial))
            }
        }
        if (send) PaymentPdfGenerator(this, arrayListOf(pks.joinToString(",")), 1)
        setResult(RESULT_OK)
        AllFunction.onActivityBack(this@NewEditPaymentActivity)
        finish()
    }

    companion object {
        private const val SAVE = 1
        private const val SEND = 2
    }
}
