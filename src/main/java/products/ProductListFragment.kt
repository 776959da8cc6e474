/*
 * Builds the product list screen from InvoiceListFragmentBinding and fills it in loadList.
 * loadList rereads the products, keeps the chosen categories, applies the current search text
 * again and updates the empty view and the count. It runs on every resume, on pull to refresh and
 * after any activity or dialog result, so changes made in ProductDetailActivity show on return.
 * Row taps go through onProductClick, which in edit mode toggles ids in
 * AppConstants.selectedProductIds instead of opening the detail screen. The companion's query
 * reads items straight from the database for callers without this fragment.
 */
package products

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.ProductListAdapter
import app.binding.InvoiceListFragmentBinding
import app.filter2.CategoryFilterDialog
import com.evdedor.Invoice.RecordRow
import com.evdedor.Invoice.RecordRows
import com.evdedor.Product.ProductDetailActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DataParcel
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import constants.AppConstants

/**
 * The products and services of the chosen company, in ProductListAdapter's rows (name and code,
 * price, stock, category, notes). The search box narrows them through the adapter's filter, the
 * filter icon opens CategoryFilterDialog, the add button and a row open ProductDetailActivity.
 * Arguments (ProductListActivity): "TYPE" (the document type whose price is shown), "comingFrom".
 */
class ProductListFragment : Fragment() {

    /**
     * Null outside the view's lifetime; loadList returns early while it is null.
     */
    private var binding: InvoiceListFragmentBinding? = null
    private var adapter: ProductListAdapter? = null
    private var editMode = false
    /**
     * Categories picked in CategoryFilterDialog; an empty list means no category filter.
     */
    private var selectedCategories = ArrayList<DataParcel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = InvoiceListFragmentBinding.inflate(inflater, container, false)
        binding = b
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // Number settings: decimal places, country, language (AllFunction.formatAmount's order).
        val number = AllFunction.toDecimalPlacesRoundID().split(",").let { if (it.size >= 3) it else listOf("2", "US", "en") }
        adapter = ProductListAdapter(ArrayList(), requireActivity(), AllFunction.getCurrencyFromCompany() ?: "", "",
            arguments?.getString("TYPE", "") ?: "", number[1], number[2], number[0]) { product, _, _ -> onProductClick(product) }
        b.recyclerviewInvoiceList.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerviewInvoiceList.adapter = adapter
        b.invoiceRefreshLayout.setOnRefreshListener {
            loadList()
            // The list is read again before this line, so the spinner stops right after.
            b.invoiceRefreshLayout.isRefreshing = false
        }
        b.floatingAddInvoice.setOnClickListener {
            // Add and open both use REQUEST_PRODUCT; onActivityResult reloads for any request
            // code.
            startActivityForResult(Intent(requireActivity(), ProductDetailActivity::class.java).putExtra("productID", ""), REQUEST_PRODUCT)
        }
        b.toolBarLayout.imgFilter.setOnClickListener { openCategoryFilter() }
        b.toolBarLayout.imgSearch.queryHint = prefs.getString("Searchkey", "Search")
        b.toolBarLayout.imgSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Narrows the rows through the adapter's Filter on each change of text; returning
                // true marks the change as handled.
                adapter?.filter?.filter(newText)
                return true
            }
        })
        return b.root
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reads the company's products again, keeps those of the chosen categories and shows them. */
    fun loadList() {
        val b = binding ?: return
        // Category titles are compared with each product's typeCode, and with none chosen every
        // product passes; picking titles A and B keeps only products whose typeCode is A or B.
        val categoryPks = selectedCategories.map { it.title }
        val products = ProductDetailLoader().loadProducts(requireActivity(), "ALL", "")
            .filter { categoryPks.isEmpty() || it.typeCode in categoryPks }
        adapter!!.updateProducts(ArrayList(products))
        val query = b.toolBarLayout.imgSearch.query?.toString() ?: ""
        // A search still in the box is applied again to the new rows.
        if (query.isNotEmpty()) adapter!!.filter.filter(query)
        // The empty view and the count use the category-filtered list, not the search result.
        b.linearNoRecord.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        b.footerLayout.tvTotalInvoices.text = "${products.size} ${prefs.getString("ProductsKey", "Products")}"
    }

    /** Enters or leaves edit (selection) mode: rows get check boxes and a tap selects them. */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        // Leaving edit mode drops the selection kept in AppConstants.
        if (!enabled) AppConstants.selectedProductIds.clear()
        adapter?.setCheckMode(enabled)
    }

    private fun onProductClick(product: ProductDetail) {
        if (editMode) {
            // remove returns false when the id was not selected, so one call deselects a selected
            // id or else selects it.
            if (!AppConstants.selectedProductIds.remove(product.productId)) AppConstants.selectedProductIds.add(product.productId)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.selectedProductID = product.productId
            startActivityForResult(Intent(requireActivity(), ProductDetailActivity::class.java).putExtra("productID", product.productId), REQUEST_PRODUCT)
        }
    }

    private fun openCategoryFilter() {
        val dialog = CategoryFilterDialog()
        val args = Bundle()
        args.putString("comingFrom", "product")
        // The current picks go in under the same key the result comes back with.
        args.putParcelableArrayList("selectedCategoryList", selectedCategories)
        dialog.arguments = args
        dialog.setTargetFragment(this, REQUEST_CATEGORY)
        dialog.show(parentFragmentManager, "CategoryFilterDialog")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the list clears the filter rather than keeping the old picks.
            selectedCategories = data.getParcelableArrayListExtra("selectedCategoryList") ?: ArrayList()
        }
        // Reloads after every result, including cancelled ones and REQUEST_PRODUCT.
        loadList()
    }

    /**
     * The query gives three columns per item: pk, the name, and the code and unit cost joined by
     * two spaces, with nulls read as empty text or 0. Deleted items are left out and rows are
     * sorted by name.
     */
    companion object {
        private const val REQUEST_PRODUCT = 102
        private const val REQUEST_CATEGORY = 103

        /** Item name, then code and unit price (pos.CheckoutFragment's plain list reads these rows). */
        @JvmStatic
        fun products(companyPk: String): List<RecordRow> = RecordRows.query(
            "SELECT pk, IFNULL(itemname, ''), IFNULL(itemcode, '') || '  ' || IFNULL(unitcost, 0) FROM newiteminfo" +
                    " WHERE itemtocompany = ? AND IFNULL(isdeleted, 0) = 0 ORDER BY itemname",
            companyPk
        )
    }
}
