package com.evdedor.Payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The payments of the chosen company: received ("category" 0) or made (19).
 */
class PaymentFragment : Fragment() {

    private var list: RecyclerView? = null
    private var category = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        category = arguments?.getInt("category", 0) ?: 0
        list = RecordRows.newList(requireContext())
        return list!!
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    fun loadList() {
        val view = list ?: return
        RecordRows.show(view, payments(category, RecordRows.currentCompanyPk(requireContext())), null)
    }

    /** Leaves bulk selection and shows the list again. */
    fun exitSelectionMode() {
        isBulkMode = false
        loadList()
    }

    companion object {
        /** True while rows are being selected for a bulk action; the list adapter reads it. */
        @JvmStatic
        var isBulkMode = false

        /** Payment number, then contact and amount; received payments are type 0, made ones type 2. */
        @JvmStatic
        fun payments(category: Int, companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT paymentinfo.pk, IFNULL(paymentinfo.paymentnumber, ''), ${RecordRows.PEOPLE_NAME} || '  ' || IFNULL(paymentinfo.ammount, 0)" +
                    " FROM paymentinfo LEFT JOIN people ON paymentinfo.people_id = people.pk" +
                    " WHERE people.peopletocompany = ? AND paymentinfo.type = ? AND IFNULL(paymentinfo.isdeleted, 0) = 0" +
                    " ORDER BY paymentinfo.entrydate DESC",
            companyPk, if (category == 19) "2" else "0"
        )
    }
}
