package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Invoice.InvoiceListFragment
import com.evdedor.Invoice.RecordRows

/**
 * The orders screen of the point-of-sale app: the chosen company's sales (invoices).
 */
class OrderSelection : Fragment() {

    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = RecordRows.newList(requireContext())
        return list!!
    }

    override fun onResume() {
        super.onResume()
        val view = list ?: return
        RecordRows.show(view, InvoiceListFragment.documents(1, RecordRows.currentCompanyPk(requireContext())), null)
    }
}
