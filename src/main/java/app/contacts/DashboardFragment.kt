package app.contacts

import adapters2.DashBoardGraphAdapter
import adapters2.InvoiceListAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContactOverviewBinding
import com.evdedor.Fragments.BaseFragment
import com.evdedor.Invoice.InvoiceActivity
import com.evdedor.Models.DashBoardModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillingDetails
import com.evdedor.classes.InvoiceListLoader
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import constants.AppConstants

/**
 * The Overview tab of ContactDetailFragment: the contact ("peoplePk" of the tab bundle) as tiles
 * (invoiced, received, due), a bar chart of its invoices or a pie of received and due, and its
 * invoices, newest first. A tile shows the invoices it counts; a row opens its invoice in the
 * editor, and the overview is read again on the way back.
 */
class DashboardFragment : BaseFragment() {

    private var binding: ContactOverviewBinding? = null
    /** 1 bar chart, 2 pie chart (tile taps then show nothing). */
    var viewMode = 1
    private var peoplePk = ""
    private var invoices = ArrayList<BillingDetails>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactOverviewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        peoplePk = arguments?.getString("peoplePk", "") ?: ""
        binding!!.imgChangeChart.setOnClickListener {
            viewMode = if (viewMode == 1) 2 else 1
            showOverview()
        }
    }

    override fun onResume() {
        super.onResume()
        showOverview()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showOverview() {
        val b = binding ?: return
        val all = InvoiceListLoader().getSortedInvoices(requireActivity(), "", "", "active", "yes", "entrydate", AppConstants.ORDERBY_DESC, "", peoplePk, "", "", 0, 0)
        invoices = all.filterTo(ArrayList()) { it.numberPrefix != "Draft" } // the tiles count as its list row does, drafts left out; the list shows them
        val total = invoices.sumOf { AllFunction.toDouble(it.headerText) }
        val paid = invoices.sumOf { AllFunction.toDouble(it.terms) }
        val tiles = listOf(
            DashBoardModel(preferences.getString("InvoicesKey", "Invoices")!!, SpannableStringBuilder(AllFunction.formatAmount(total)), Color.parseColor("#007AFF"), 1),
            DashBoardModel(preferences.getString("ReceivedKey", "Received")!!, SpannableStringBuilder(AllFunction.formatAmount(paid)), Color.parseColor("#34C759"), 2),
            DashBoardModel(preferences.getString("OutstandingKey", "Outstanding")!!, SpannableStringBuilder(AllFunction.formatAmount(total - paid)), Color.parseColor("#FF9500"), 3))
        // A tablet row shows one tile, so its three tiles stand side by side in a grid, as on the home dashboard.
        val tablet = AllFunction.isTablet(activity)
        b.contactOverViewRecyclerView.layoutManager = if (tablet) GridLayoutManager(requireActivity(), tiles.size) else LinearLayoutManager(requireActivity())
        b.contactOverViewRecyclerView.adapter = DashBoardGraphAdapter(requireActivity(), if (tablet) tiles.map { listOf(it) } else listOf(tiles), if (viewMode == 1) GraphSelectionListenerA(this) else GraphSelectionListenerB(this))
        b.barChart.visibility = if (viewMode == 1) View.VISIBLE else View.GONE
        b.pieChart.visibility = if (viewMode == 2) View.VISIBLE else View.GONE
        if (viewMode == 1) {
            b.barChart.data = BarData(BarDataSet(ArrayList(invoices.reversed().mapIndexed { i, it -> BarEntry(i.toFloat(), AllFunction.toDouble(it.headerText).toFloat()) }), tiles[0].header))
            b.barChart.invalidate()
        } else {
            b.pieChart.data = PieData(PieDataSet(arrayListOf(PieEntry(paid.toFloat(), tiles[1].header), PieEntry((total - paid).toFloat(), tiles[2].header)), ""))
            b.pieChart.invalidate()
        }
        b.tvNoRecords.visibility = if (all.isEmpty()) View.VISIBLE else View.GONE
        b.tvNoRecords.text = preferences.getString("NoRecordFoundKey", "No records found")
        showInvoices(all)
    }

    private fun showInvoices(shown: List<BillingDetails>) {
        val b = binding ?: return
        val format = AllFunction.toDecimalPlacesRoundID().split(",")
        b.recyclerRecent.layoutManager = LinearLayoutManager(requireActivity())
        b.recyclerRecent.adapter = InvoiceListAdapter(requireActivity(), 1, ArrayList(shown), format[0],
            format[2], format[1], "", false, false, ArrayList(), object : InvoiceListAdapter.InvoiceListener {
                override fun onItemClick(position: Int) {
                    val intent = Intent(requireActivity(), InvoiceActivity::class.java)
                    intent.putExtra("PK", shown[position].name)
                    intent.putExtra("category", 1)
                    intent.putExtra("isDetail", true)
                    startActivity(intent)
                }

                override fun onCheckChanged(pk: String, position: Int) {}
                override fun onSelectionChanged(hasSelection: Boolean, selectedItems: ArrayList<BillingDetails>) {}
                override fun onItemAction(action: Int, item: BillingDetails, view: View) {}
            })
    }

    companion object {
        /** A tile's documents: 1 every invoice, 2 those with a payment, 3 those with a balance due. */
        fun showGraphEntry(fragment: DashboardFragment, position: Int) {
            fragment.showInvoices(fragment.invoices.filter {
                val paid = AllFunction.toDouble(it.terms)
                position == 1 || (position == 2 && paid > 0) || (position == 3 && AllFunction.toDouble(it.headerText) > paid)
            })
        }
    }
}
