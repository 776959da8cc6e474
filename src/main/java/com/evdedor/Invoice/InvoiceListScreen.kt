package com.evdedor.Invoice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.InvoiceListFragmentBinding

/**
 * The list of one kind of document, chosen by the "category" argument (the module ids of
 * isModuleEnabled: invoices 1, estimates 2, purchase orders 3, credit notes 4, expenses 11,
 * proforma 13, sales receipts 14, delivery challans 16, bills 17, debit notes 18), for the company
 * chosen in the app.
 */
class InvoiceListFragment : Fragment() {

    private var binding: InvoiceListFragmentBinding? = null
    var category = 1
        private set
    private var selectionMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        category = arguments?.getInt("category", 1) ?: 1
        binding = InvoiceListFragmentBinding.inflate(inflater, container, false)
        binding!!.invoiceRefreshLayout.setOnRefreshListener {
            loadList()
            binding?.invoiceRefreshLayout?.isRefreshing = false
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reads this category's documents again and shows them. */
    fun loadList() {
        val b = binding ?: return
        RecordRows.show(b.recyclerviewInvoiceList, documents(category, RecordRows.currentCompanyPk(requireContext())), b.linearNoRecord)
    }

    /** Leaves (or enters) selection mode; refresh reloads the list. */
    fun setSelectionMode(enabled: Boolean, refresh: Boolean) {
        selectionMode = enabled
        if (refresh) loadList()
    }

    fun isSelectionMode(): Boolean = selectionMode

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadList()
    }

    companion object {
        /** The active documents of a category for a company: number, then contact and total. */
        @JvmStatic
        fun documents(category: Int, companyPk: String): List<RecordRow> {
            if (category == 11) {
                return RecordRows.query(
                    "SELECT pk, IFNULL(expensenumber, ''), IFNULL(category, '') || '  ' || IFNULL(totalamount, 0) FROM expenseinfo" +
                            " WHERE IFNULL(isdeleted, 0) = 0 AND status = 'active' AND IFNULL(expensestatus, '') != 'Recurring' ORDER BY date DESC"
                )
            }
            // table, contact column, state column and type of each category
            val (table, people, state, type) = when (category) {
                2 -> listOf("estimateinfo", "estimatetopeople", "state", 0)
                3 -> listOf("estimateinfo", "estimatetopeople", "state", 1)
                13 -> listOf("estimateinfo", "estimatetopeople", "state", 2)
                16 -> listOf("estimateinfo", "estimatetopeople", "state", 3)
                4 -> listOf("creditnoteinfo", "credittopeople", "status", 0)
                18 -> listOf("creditnoteinfo", "credittopeople", "status", 1)
                14 -> listOf("invoiceinfo", "invoicetopeople", "state", 1)
                17 -> listOf("invoiceinfo", "invoicetopeople", "state", 3)
                else -> listOf("invoiceinfo", "invoicetopeople", "state", 0)
            }
            return RecordRows.query(
                "SELECT $table.pk, IFNULL($table.number, ''), ${RecordRows.PEOPLE_NAME} || '  ' || IFNULL($table.total, 0)" +
                        " FROM $table LEFT JOIN people ON $table.$people = people.pk" +
                        " WHERE people.peopletocompany = ? AND $table.type = ? AND IFNULL($table.isdeleted, 0) = 0 AND $table.$state = 'active'" +
                        " ORDER BY $table.entrydate DESC",
                companyPk, type
            )
        }
    }
}
