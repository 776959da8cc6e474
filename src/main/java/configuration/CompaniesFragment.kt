/*
 * Builds a button above a list in code and reloads the list on every onResume, so changes made in
 * CompanyActivity show on return. loadList refills companyList from CompanyDetailLoader and hands
 * it, with SyncDataService's selected ids, to a new CompanyListAdapter, which calls back through
 * this fragment's listener methods. A row tap switches the current company and has MainActivity
 * reload its companies.
 */
package configuration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters2.CompanyListAdapter
import app.db.SyncDataService
import com.evdedor.MainActivity
import com.evdedor.Models.CompanyListModel
import com.evdedor.Settings.CompanyActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader

/**
 * The companies kept in the app (the drawer's Companies): a tap makes the company current, as the
 * company switcher does; its info button opens it for editing, and "Add Company" the set-up of a
 * new one, within the plan's company limit.
 */
class CompaniesFragment : Fragment(), CompanyListAdapter.CompanyListAdapterListener {

    private var list: RecyclerView? = null
    private var adapter: CompanyListAdapter? = null
    /**
     * loadList refills this list in place, and onPositionClicked reads it by position.
     */
    private val companyList = ArrayList<CompanyListModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        val add = Button(requireContext())
        // The label is the saved AddCompanyKey text, or "Add Company" when none is stored.
        add.text = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("AddCompanyKey", "Add Company")
        add.setOnClickListener { addCompany() }
        list = RecyclerView(requireContext())
        list!!.layoutManager = LinearLayoutManager(requireContext())
        layout.addView(add)
        layout.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return layout
    }

    override fun onResume() {
        super.onResume()
        loadList()
    }

    fun loadList() {
        // Nothing loads until onCreateView has set the list.
        val view = list ?: return
        companyList.clear()
        // The sort is by companyAddress and ignores case, so "beta" and "Alpha" come out as Alpha,
        // beta.
        for (company in CompanyDetailLoader().getCompanyDetails(requireActivity(), "", "ALL").sortedBy { it.companyAddress.lowercase() }) {
            companyList.add(CompanyListModel(company.companyId, company.companyAddress, company.companyTagline, 0, 0, false))
        }
        val repository = SyncDataService(requireActivity())
        repository.ensureInitialized()
        // Each load builds a new adapter over the refilled list and the ids selected at that
        // moment.
        adapter = CompanyListAdapter(requireActivity(), companyList, repository.getSelectedIds(), this, true)
        view.adapter = adapter
    }

    /** Leaves selection mode and shows the list again. */
    fun exitSelectionMode() {
        adapter?.selectionMode = false
        loadList()
    }

    private fun addCompany() {
        // Over the plan's company limit, MainActivity's upgrade alert shows, labelled from
        // RestorePurchaseKey, and nothing opens.
        if (!AllFunction.isWithinPlanLimit(requireActivity(), 0, 0, "company")) {
            (activity as? MainActivity)?.showUpgradeAlert(requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString("RestorePurchaseKey", "Restore Purchases"))
            return
        }
        // An empty PK with isDetail false asks CompanyActivity for a new company; onCompanyPicked
        // sends a real pk with isDetail true.
        startActivity(Intent(requireActivity(), CompanyActivity::class.java).putExtra("PK", "").putExtra("isDetail", false))
    }

    override fun onPositionClicked(position: Int) {
        // A stale position past the list's end is ignored.
        val company = companyList.getOrNull(position) ?: return
        AllFunction(requireActivity()).setCurrentCompany(requireActivity(), company.companyName, company.pk)
        (activity as? MainActivity)?.loadCompanies(true)
        // After the tap: the info button reads its row's position once more, to open that company.
        list?.post { adapter?.notifyDataSetChanged() }
    }

    override fun onCompanyPicked(pk: String, companyName: String) {
        startActivity(Intent(requireActivity(), CompanyActivity::class.java).putExtra("PK", pk).putExtra("isDetail", true))
    }

    /**
     * Selection changes need no handling here.
     */
    override fun onSelectionChanged(companies: ArrayList<CompanyListModel>) {}

}
