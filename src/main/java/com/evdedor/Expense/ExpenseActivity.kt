package com.evdedor.Expense

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ArrayAdapter
import app.binding.ExpenseFormBinding
import app.binding.ExpenseViewBinding
import app.callback.InvoiceActionListener
import app.callback.PopupMenuHelper
import app.db.LocalRepository
import app.db.SyncDataService
import app.payment.DataViewModel
import app.payment.UiState
import androidx.lifecycle.ViewModelProvider
import com.evdedor.Payment.AttachmentFragment
import com.evdedor.Invoice.ExpenseActions
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.SubNewInvoiceActivity
import com.evdedor.Invoice.RecordRows
import com.evdedor.classes.CategoryRepository
import com.evdedor.classes.DataParcel
import com.evdedor.classes.ExpenseDetailLoader
import com.evdedor.classes.InvoiceRecord
import com.evdedor.miandroid.R
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.util.Calendar
import java.util.UUID

/**
 * A new expense for a vendor (a contact's "peoplePK", else picked with the vendor icon or typed by name),
 * in one of the company's categories: saved with the next expense number and today's date, linked to the
 * vendor and the category record, and RESULT_OK goes back. An existing expense ("PK", as the expense list
 * opens it) is shown (ExpenseView) with the expense menu, whose actions run through ExpenseActions.
 */
class ExpenseActivity : StatusBarActivity(), InvoiceActionListener {

    private lateinit var binding: ExpenseFormBinding
    private lateinit var view: ExpenseViewBinding
    private var peoplePk = ""
    /** The vendor's name as the form puts it in the field (the vendor list picks a company by its company name). */
    private var peopleName = ""
    /** The company's vendors and categories, which the vendor and category fields offer. */
    private var vendors = listOf<RecordRow>()
    private var categories = ArrayList<DataParcel>()
    private var expense: InvoiceRecord? = null
    /** The attachment AttachmentFragment handed back, saved with the expense. */
    private var attachment: UiState? = null
    private val now = Calendar.getInstance().timeInMillis

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pk = intent.getStringExtra("PK") ?: ""
        if (pk != "") expense = ExpenseDetailLoader().loadExpenses(this, pk, "ONE", "", "no", "", "").firstOrNull()
        if (expense != null) return showExpense(expense!!)
        binding = ExpenseFormBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        peoplePk = intent.getStringExtra("peoplePK") ?: ""

        binding.tvDateValue.setText(DateFormat.getDateInstance().format(now))
        vendors = RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE peopletocompany = ? AND status IN ('Vactive', 'active')"
            + " AND isdeleted = 0 ORDER BY 2", RecordRows.currentCompanyPk(this))
        binding.autoVendorName.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, vendors.map { it.title }))
        peopleName = RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE pk = ?", peoplePk).firstOrNull()?.title ?: ""
        binding.autoVendorName.setText(peopleName, false)
        binding.imgCustomerSelection.setOnClickListener {
            startActivityForResult(Intent(this, SubNewInvoiceActivity::class.java).putExtra("NAME", getString(R.string.customer))
                .putExtra("TYPE", getString(R.string.expenses)).putExtra("VAL", binding.autoVendorName.text.toString()), REQUEST_VENDOR)
        }
        categories = CategoryRepository().loadCategories(this, "ALL", "0")
        binding.autoCategory.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, categories.map { it.extra }))
        binding.autoCategory.setOnClickListener { binding.autoCategory.showDropDown() }
        binding.edtNum.setText(LocalRepository(this).generateExpenseNumber())
        binding.layoutAttachment.setOnClickListener { AttachmentFragment.showSheet(supportFragmentManager, attachment != null) }
        ViewModelProvider(this)[DataViewModel::class.java].liveData.observe(this) { state ->
            attachment = if (state.removePreview) null else state
            binding.tvAttachmentDetails.text = if (attachment == null) "" else state.selectedFile?.name ?: "Image"
        }
    }

    /** The vendor picked in the vendor list. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VENDOR && resultCode == RESULT_OK && data != null) {
            peoplePk = data.getStringExtra("peoplePK") ?: ""
            peopleName = data.getStringExtra("get_name_val") ?: ""
            binding.autoVendorName.setText(peopleName, false)
        }
    }

    private fun showExpense(record: InvoiceRecord) {
        view = ExpenseViewBinding.inflate(layoutInflater, null, false)
        setContentView(view.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Expense #" + record.secondLine
        view.tvNotes.text = record.firstLine
        view.tvTotalValue.text = AllFunction.formatAmount(record.country.toDoubleOrNull() ?: 0.0)
        // Its attachment opens through ExpenseActions (mode 5: written out and shown).
        if (LocalRepository(this).formatNumber(record.code, "imagetoexpense", 1) != "") {
            view.tvAttachmentDetails.text = preferences.getString("Attachment", "Attachment")
            view.layoutAttachment.setOnClickListener { ExpenseActions(this, 5, arrayListOf(record.code)) {} }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, if (expense == null) SAVE else MORE, Menu.NONE,
            if (expense == null) preferences.getString("SaveKey", "Save") else preferences.getString("MoreKey", "More"))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /** The expense's own actions, as the expense menu reports them. */
    private fun act(mode: Int) = ExpenseActions(this, mode, arrayListOf(expense!!.code)) {
        setResult(RESULT_OK)
        finish()
    }

    override fun onExpenseDuplicate() { act(3) }
    override fun onExpenseDelete() { act(if (expense!!.currency == "deleted") 1 else 0) }
    override fun onExpenseMoveToActive() { act(2) }
    override fun onExpenseCreateInvoice() { act(4) }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            SAVE -> saveExpense()
            MORE -> PopupMenuHelper.showExpenseMainMenu(this, view.headerLayout,
                if (expense!!.currency == "deleted") getString(R.string.menu_trash) else "", false, false, this)
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun saveExpense() {
        // Typed with the company's decimal comma or a point alike.
        val amount = AllFunction.toDouble(binding.edtAmount.text.toString().trim())
        if (amount <= 0) {
            binding.edtAmount.error = preferences.getString("EnterAmountKey", "Enter amount")
            return
        }
        // The vendor and the category as their names stand in the fields (a name typed or picked).
        val vendor = binding.autoVendorName.text.toString().trim()
        if (peopleName.trim() != vendor) {
            peoplePk = vendors.firstOrNull { it.title.equals(vendor, true) }?.pk ?: ""
        }
        val category = categories.firstOrNull { it.extra.equals(binding.autoCategory.text.toString().trim(), true) }?.title ?: ""
        // The whole row, as the expense loaders read it (ExpenseActions' copies are written the same way).
        val pk = "EXP-" + UUID.randomUUID()
        val repository = LocalRepository(this)
        repository.insertExpenseRecord(
            pk, 1, 1, 0, 0, "", "", peoplePk, "", "" + now, "", "0", amount, amount,
            category, binding.edtDescription.text.toString().trim(), binding.edtNum.text.toString().trim(),
            "", binding.autoPaymentType.text.toString().trim(), "", binding.autoCurrencyValue.text.toString().trim(), "active", "",
            UUID.randomUUID().toString(), preferences.getString("current_user_id", "0"), 0, now, false, now, 0L, 0.0, 0.0, 0.0, 1
        )
        attachment?.let { state ->
            // A PDF's bytes, or the picture as PNG; an image row linked to the expense.
            val bytes = state.selectedFile?.readBytes()
                ?: ByteArrayOutputStream().also { state.selectedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            val imagePk = "IMGINFO-" + UUID.randomUUID()
            SyncDataService(this).insertImageInfo(imagePk, 1, 1, "", "", "", "", "", "", peoplePk, "", "0", bytes,
                preferences.getString("current_user_id", "0"), 0, pk, "", false, now, now)
            repository.linkImageToExpense(pk, imagePk, 0)
        }
        setResult(RESULT_OK)
        AllFunction.onActivityBack(this@ExpenseActivity)
        finish()
    }

    companion object {
        private const val SAVE = 1
        private const val MORE = 2
        private const val REQUEST_VENDOR = 3
    }
}
