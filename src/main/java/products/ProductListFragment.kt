package products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ProductListBinding
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows

/**
 * The products and services of the chosen company.
 */
class ProductListFragment : Fragment() {

    private var binding: ProductListBinding? = null
    private var editMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductListBinding.inflate(inflater, container, false)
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

    fun loadList() {
        val b = binding ?: return
        RecordRows.show(b.productListRecyclerView, products(RecordRows.currentCompanyPk(requireContext())), b.tvNoRecords)
    }

    /** Enters or leaves edit (selection) mode and shows the list again. */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        loadList()
    }

    companion object {
        /** Item name, then code and unit price. */
        @JvmStatic
        fun products(companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT pk, IFNULL(itemname, ''), IFNULL(itemcode, '') || '  ' || IFNULL(unitcost, 0) FROM newiteminfo" +
                    " WHERE itemtocompany = ? AND IFNULL(isdeleted, 0) = 0 ORDER BY itemname",
            companyPk
        )
    }
}
