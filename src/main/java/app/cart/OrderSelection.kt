package app.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.InvoiceListAdapter
import app.binding.OrderListLayoutBinding
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.InvoiceListLoader
import com.evdedor.orderdialogs.ItemSelectActivity
import constants.AppConstants

/**
 * The orders of the point-of-sale app (the drawer's Orders entry; OrderFragment knows it as the order list):
 * the sales, newest first, searched by number or customer. A tap makes the order the picked one
 * (SearchState) and shows it in OrderFragment: beside the list on a tablet, else in ItemSelectActivity.
 */
class OrderSelection : Fragment(), InvoiceListAdapter.InvoiceListener {

    /** An order detail shown beside the list, told when another order is picked. */
    interface OrderListListener {
        fun onOrderListChanged()
    }

    companion object {
        private var orderListListener: OrderListListener? = null

        @JvmStatic
        fun setOrderListListener(listener: OrderListListener?) {
            orderListListener = listener
        }
    }

    private var binding: OrderListLayoutBinding? = null
    private var adapter: InvoiceListAdapter? = null
    private var searchQuery = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OrderListLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        val activity = requireActivity()
        val preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        binding.tvOrders.text = preferences.getString("OrdersTitleKey", "Orders")
        binding.tvNoRecord.text = preferences.getString("NoRecordFoundKey", "No records found")
        binding.progressBar.visibility = View.GONE
        binding.tvLoading.visibility = View.GONE
        // The company's number format: decimal places, country, language.
        val format = AllFunction.toDecimalPlacesRoundID().split(",")
        adapter = InvoiceListAdapter(activity, 1, ArrayList(), format[0], format[2], format[1], "", false, true, ArrayList(), this)
        binding.orderRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.orderRecyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)
            override fun onQueryTextChange(newText: String?): Boolean {
                searchQuery = newText ?: ""
                loadOrders()
                return true
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Reads the orders again (the search applied) and shows them, or the no-record view when there are none. */
    fun loadOrders() {
        val binding = binding ?: return
        // The loader's last two numbers are the invoice type (2, the sales the POS saves) and the row limit (0: all).
        val orders = InvoiceListLoader().getSortedInvoices(requireActivity(), "", "", "active", "yes", "entrydate",
            AppConstants.ORDERBY_DESC, searchQuery, "", "", "", 2, 0)
        adapter!!.setInvoices(orders)
        binding.linearNoRecord.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        binding.tvNoRecord.visibility = binding.linearNoRecord.visibility
        binding.orderRecyclerView.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onItemClick(position: Int) {
        val order = adapter!!.getInvoices().getOrNull(position) ?: return
        SearchState.selectedOrderID = order.name
        val detail = orderListListener
        // A detail screen that has been closed since it listened is not told.
        if (detail is Fragment && detail.isAdded) {
            detail.onOrderListChanged()
        } else if (activity is TabletActivity) {
            // On a tablet the order opens beside the list, where OrderFragment's tablet views expect it.
            (activity as TabletActivity).showSecondaryFragment(OrderFragment())
        } else {
            startActivityForResult(Intent(requireActivity(), ItemSelectActivity::class.java).putExtra("selectedOrderID", order.name), 1)
        }
    }

    override fun onCheckChanged(pk: String, position: Int) {}

    override fun onSelectionChanged(hasSelection: Boolean, selectedItems: ArrayList<BillingDetails>) {}

    override fun onItemAction(action: Int, item: BillingDetails, view: View) {}
}
