package pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.CheckoutListBinding
import com.evdedor.Invoice.RecordRows
import products.ProductListFragment

/**
 * The point-of-sale checkout: the chosen company's products to sell.
 */
class CheckoutFragment : Fragment() {

    private var binding: CheckoutListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckoutListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        b.productRecyclerViewGrid.visibility = View.GONE
        RecordRows.show(b.productRecyclerViewList, ProductListFragment.products(RecordRows.currentCompanyPk(requireContext())), null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
