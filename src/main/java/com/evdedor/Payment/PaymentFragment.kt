/*
 * Lists one company's payments, received or made according to the "category" argument, and shows
 * one payment's detail in a dialog when a row is tapped. loadList rebuilds the rows from
 * PaymentQuery's groups on every resume and pull-to-refresh, looks up each group's contact name
 * from its first payment, and installs a fresh PaymentListAdapter. The adapter calls back into
 * this fragment for taps, selection and footer totals, and it reads the shared isBulkMode flag.
 * Search text is passed straight to the adapter's filter.
 */
package com.evdedor.Payment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.PaymentDetailAdapter
import adapters2.PaymentListAdapter
import app.binding.InvoiceListFragmentBinding
import app.binding.PaymentDetailBinding
import app.db.LocalRepository
import com.evdedor.Invoice.RecordRows
import com.evdedor.Models.PaymentDetailModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelablePaymentDetails
import com.evdedor.classes.PaymentQuery

/**
 * The payments of the chosen company: received ("category" 0) or made (19, the bills' payments),
 * as PaymentQuery groups them (one row per payment number and currency), in PaymentListAdapter's
 * rows with their summary in the footer. A tap shows the payment's detail: the invoices it pays
 * (PaymentDetailAdapter) and its notes.
 */
class PaymentFragment : Fragment(), PaymentListAdapter.PaymentItemListener {

    /**
     * Cleared in onDestroyView, so code that runs later returns early instead of touching a view
     * that is gone.
     */
    private var binding: InvoiceListFragmentBinding? = null
    private var adapter: PaymentListAdapter? = null
    private var category = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments, the list shows payments received.
        category = arguments?.getInt("category", 0) ?: 0
        // Titled as the drawer names it (MainActivity gives it no title).
        (requireActivity() as AppCompatActivity).supportActionBar?.title = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).let { if (category == 19) it.getString("PaymentMadeTitleKey", "Payment Made") else it.getString("PaymentReceivedTitleKey", "Payment Received") }
        val b = InvoiceListFragmentBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerviewInvoiceList.layoutManager = LinearLayoutManager(requireContext())
        // The list reloads synchronously, so the spinner can stop right after.
        b.invoiceRefreshLayout.setOnRefreshListener {
            loadList()
            b.invoiceRefreshLayout.isRefreshing = false
        }
        b.footerLayout.footerCheckbox.setOnClickListener { adapter?.selectAll(b.footerLayout.footerCheckbox.isChecked) }
        b.toolBarLayout.imgSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to the SearchView; filtering already happens
            // as the text changes.
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })
        return b.root
    }

    /**
     * Reloading on every resume means a payment saved in another screen appears on return.
     */
    override fun onResume() {
        super.onResume()
        loadList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reads the payments of this kind again (received are stored as type 0, made as type 2) and shows them. */
    fun loadList() {
        val b = binding ?: return
        val repository = LocalRepository(requireActivity())
        val rows = ArrayList<ParcelablePaymentDetails>()
        // Every filter is left empty, and the final value picks the stored payment type.
        for (record in PaymentQuery().loadGroupedPayments(requireActivity(), "", "", "", "", "", "", "", "", if (category == 19) 2 else 0)) {
            // record.id holds the group's comma-separated payment pks, and the contact is taken
            // from the first one; a missing id or row leaves companyName null.
            val peoplePk = repository.getPaymentInfo(record.id?.split(",")?.first() ?: "").firstOrNull()?.peopleId ?: ""
            val people = RecordRows.query("SELECT pk, ${RecordRows.PEOPLE_NAME}, '' FROM people WHERE pk = ?", peoplePk).firstOrNull()
            rows.add(ParcelablePaymentDetails().apply {
                pk = record.id; paymentNumber = record.number; paymentDate = record.date; paymentType = record.paymentType
                amount = record.amount; currency = record.currency; transactionId = record.reference; notes = record.memo
                // 3 and 0 are the invoice types of bills and invoices, the same pair the
                // new-payment screen queries.
                documentType = if (category == 19) "3" else "0"; documentNumbers = record.description
                companyName = people?.title
            })
        }
        // A new adapter is created on each load, so earlier selection and filter state are
        // dropped.
        adapter = PaymentListAdapter(requireActivity(), rows, "", category, category, this)
        b.recyclerviewInvoiceList.adapter = adapter
        b.linearNoRecord.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        // The footer is filled through onSummaryUpdated.
        adapter!!.updateSummary()
    }

    /** Leaves bulk selection and shows the list again. */
    fun exitSelectionMode() {
        // The flag is cleared before reloading so that the adapter built by loadList sees it off.
        isBulkMode = false
        loadList()
    }

    /** The payment's detail: each invoice it pays with the amount paid to it, then its notes. */
    override fun onItemClick(records: ArrayList<ParcelablePaymentDetails>, position: Int) {
        val payment = records[position]
        val repository = LocalRepository(requireActivity())
        val invoices = ArrayList<PaymentDetailModel>()
        // A payment split over several invoices is stored as several records, so every pk in the
        // group is visited and missing records are skipped.
        for (id in (payment.pk ?: "").split(",")) {
            val row = repository.getPaymentInfo(id).firstOrNull() ?: continue
            // A record with no invoice number, such as an amount left unlinked, is not listed. For
            // example, pks "A,B", where A pays 30 on invoice 12 and B is 5 unlinked, give the
            // single row "#12 30".
            if (!row.invoicenumber.isNullOrEmpty()) {
                invoices.add(PaymentDetailModel("#" + row.invoicenumber, AllFunction.formatAmount(row.ammount ?: 0.0)))
            }
        }
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val detail = PaymentDetailBinding.inflate(layoutInflater, null, false)
        detail.tvInvoiceHeader.text = prefs.getString("InvoicesKey", "Invoices")
        detail.recyclerViewPaymentView.layoutManager = LinearLayoutManager(requireContext())
        detail.recyclerViewPaymentView.adapter = PaymentDetailAdapter(requireActivity(), invoices, true)
        // The invoice header is hidden when the payment pays no invoice.
        detail.layoutInvoiceHeader.visibility = if (invoices.isEmpty()) View.GONE else View.VISIBLE
        detail.tvNotesHeader.text = prefs.getString("NotesKey", "Notes")
        detail.tvNotes.text = payment.notes ?: ""
        // Marks the tapped payment in the adapter.
        adapter?.setSelectedPk(payment.pk ?: "")
        // OK has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireActivity()).setTitle("#" + payment.paymentNumber).setView(detail.root)
            .setPositiveButton(prefs.getString("OkeyKey", "OK"), null).show()
    }

    /**
     * No row actions are handled on this screen.
     */
    override fun onActionClick(id: String, action: Int) {}

    override fun onSelectAllChanged(selected: Boolean, visible: ArrayList<ParcelablePaymentDetails>, all: ArrayList<ParcelablePaymentDetails>) {
        // Only the rows left by the current filter change, and the full list is left as it is.
        visible.forEach { it.selected = selected }
    }

    override fun onSelectionChanged(records: ArrayList<ParcelablePaymentDetails>) {
        // Totals are recomputed whenever the selection changes.
        adapter?.updateSummary()
    }

    override fun onSummaryUpdated(visibility: Int, label: String, total: String, count: Int) {
        val b = binding ?: return
        // The adapter decides whether the footer is visible, and the count is not shown.
        b.footerLayout.root.visibility = visibility
        b.footerLayout.tvTotalInvoices.text = label
        b.footerLayout.tvTotalAmount.text = total
    }

    companion object {
        /** True while rows are being selected for a bulk action; the list adapter reads it. */
        @JvmStatic
        var isBulkMode = false
    }
}
