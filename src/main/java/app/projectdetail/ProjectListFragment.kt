/*
 * Lists a company's projects and edits them. loadList queries the projects of the stored company
 * in the state that projectStatus names, joins each to its customer and its summed logged seconds,
 * and hands the rows to the adapter. onResume, pull-to-refresh, the filter menu and a saved form
 * all call loadList. selectedPks and selectionMode are exposed through public accessors. The
 * footer menu passes a copy of the selection to ProjectStatusUpdater and leaves selection mode
 * when it reports back.
 */
package app.projectdetail

import adapters2.CustomerListAdapter
import adapters2.ProjectAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProjectTaskListingBinding
import app.db.LocalRepository
import com.evdedor.Activity.TabletActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.classes.ProjectRecord
import com.evdedor.classes.mapProjectPeople
import com.evdedor.db.model.additional.ProjectPeople
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * The projects of the chosen company in the state the filter picks (Active or Archive), through
 * ProjectAdapter and ProjectListCallback; the add button and a row's info open the project form
 * (name, customer, hourly rate), selection mode changes the chosen projects' state through
 * ProjectStatusUpdater, and a row opens the project (TaskListingActivityNew).
 */
class ProjectListFragment : Fragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Null once the view is destroyed; loadList and updateProjectCountOf then return without
     * acting, while getFooterCheckbox would throw.
     */
    private var binding: ProjectTaskListingBinding? = null
    private lateinit var preferences: SharedPreferences
    /**
     * Replaced by a new list on each load rather than filled in place; setProjects hands the
     * adapter the new one.
     */
    private var projectTaskList = ArrayList<ProjectRecord>()
    /**
     * The same list object goes to the adapter when it is built and again on each load.
     * toggleSelectionMode clears it in place, while setSelectedPks swaps the reference, which
     * reaches the adapter only at the next load.
     */
    private var selectedPks = ArrayList<String>()
    private lateinit var projectTaskAdapter: ProjectAdapter
    private var selectionMode = false
    private var company: CompanyProfile? = null
    /**
     * Read only when the adapter is built in onCreateView, so a later change does not reach the
     * adapter.
     */
    var selectedProjectPk = ""
    /**
     * Holds the menu label itself (the active or the archive string), not a code. loadList treats
     * the archive label as archived and any other text as active. It is reset to the active label
     * each time the view is created.
     */
    var projectStatus = ""
    var customerList = ArrayList<PeopleDetail>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        projectStatus = getString(R.string.active)
        val b = ProjectTaskListingBinding.inflate(inflater, container, false)
        binding = b
        company = CompanyDetailLoader().getCompanyDetails(requireActivity(), preferences.getString(AppConstants.companyPrefKey, "1"), "ONE").firstOrNull()
        projectTaskAdapter = ProjectAdapter(requireActivity(), projectTaskList, selectedPks, selectedProjectPk, ProjectListCallback(this))
        b.projectListRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        b.projectListRecyclerView.adapter = projectTaskAdapter
        // loadList returns with the list already filled, so the spinner can be stopped right after
        // it.
        b.refreshLayout.setOnRefreshListener {
            loadList()
            b.refreshLayout.isRefreshing = false
        }
        b.addProjectButton.setOnClickListener { showAddProjectDialog(true, "", ProjectRecord()) }
        b.filterLayout.setOnClickListener { showFilterMenu(it) }
        b.footerLayout.imgUpDown.setOnClickListener { showStatusMenu(it) }
        b.footerLayout.footerCheckbox.setOnCheckedChangeListener(this)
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

    /** The company's projects in the chosen state, each with its customer. */
    fun loadList() {
        val b = binding ?: return
        val repo = LocalRepository(requireActivity())
        repo.ensureInitialized()
        val status = if (projectStatus == getString(R.string.menu_archive)) AppConstants.ArchiveProject else AppConstants.ActiveProject
        // The LEFT JOIN keeps projects with no matching customer, whose name fields are then null.
        // The subquery sums the seconds of the project's non-deleted time logs and gives null when
        // the project has none. The arguments bind the stored company key (default "1") and the
        // state, and names sort ignoring case.
        val rows = repo.dao.query(
            ProjectPeople::class.java,
            "SELECT projectinfo.*, people.firstname AS firstName, people.lastname AS lastName, people.organixation AS organization, people.pk AS peoplePk," +
                    " (SELECT SUM(timeloginfo.second) FROM timeloginfo WHERE timeloginfo.timelogtoproject=projectinfo.pk AND timeloginfo.isdeleted=0) AS second" +
                    " FROM projectinfo LEFT JOIN people ON people.pk=projectinfo.projecttopeople WHERE projectinfo.projectocompany=? AND projectinfo.isdeleted=?" +
                    " ORDER BY projectinfo.projectname COLLATE NOCASE",
            preferences.getString(AppConstants.companyPrefKey, "1") ?: "1", status
        )
        projectTaskList = repo.dao.mapProjectPeople(rows)
        projectTaskAdapter.setProjects(projectTaskList)
        // The current selection list is passed again along with the new rows.
        projectTaskAdapter.setSelectedPks(selectedPks)
        b.noRecordLayout.visibility = if (projectTaskList.isEmpty()) View.VISIBLE else View.GONE
        b.projectListRecyclerView.visibility = if (projectTaskList.isEmpty()) View.GONE else View.VISIBLE
        b.mainNameText.text = projectStatus
        updateProjectCountOf()
    }

    fun getSelectedPks(): ArrayList<String> = selectedPks
    fun setSelectedPks(list: ArrayList<String>) { selectedPks = list }
    fun getProjectTaskList(): ArrayList<ProjectRecord> = projectTaskList
    fun getProjectTaskAdapter(): ProjectAdapter = projectTaskAdapter
    fun getFooterCheckbox(): CheckBox = binding!!.footerLayout.footerCheckbox
    fun isSelectionMode(): Boolean = selectionMode

    /** The footer's count: the chosen projects in selection mode, else all listed. */
    fun updateProjectCountOf() {
        val b = binding ?: return
        b.footerLayout.tvTotalInvoices.text =
            if (selectionMode) "${selectedPks.size} / ${projectTaskList.size}" else "${projectTaskList.size} ${preferences.getString("ProjectsKey", "Projects")}"
        b.footerLayout.footerCheckbox.visibility = if (selectionMode) View.VISIBLE else View.GONE
    }

    /** Enters or leaves selection mode; refresh reloads the list. */
    fun toggleSelectionMode(enabled: Boolean, refresh: Boolean) {
        selectionMode = enabled
        // The selection is emptied both on entering and on leaving, so no choice carries over from
        // one selection session to the next.
        selectedPks.clear()
        projectTaskAdapter.setMultiSelect(enabled)
        // Without refresh, the footer count and checkbox are not redrawn until the next load.
        if (refresh) loadList()
    }

    fun setEditMode(enabled: Boolean, refresh: Boolean) = toggleSelectionMode(enabled, refresh)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The footer is redrawn after the adapter has handled select-all.
        projectTaskAdapter.notifySelectAll(isChecked)
        updateProjectCountOf()
    }

    /** Active / Archive pick the listed state; Select enters selection mode. */
    private fun showFilterMenu(anchor: View) {
        val popup = PopupMenu(requireActivity(), anchor)
        popup.menu.add(getString(R.string.active))
        popup.menu.add(getString(R.string.menu_archive))
        popup.menu.add(preferences.getString("SelectKey", "Select"))
        popup.setOnMenuItemClickListener { item ->
            if (item.title == preferences.getString("SelectKey", "Select")) {
                toggleSelectionMode(true, true)
            } else {
                projectStatus = item.title.toString()
                toggleSelectionMode(false, true)
            }
            true
        }
        popup.show()
    }

    /** In selection mode: archive (or make active again) or delete the chosen projects. */
    private fun showStatusMenu(anchor: View) {
        // The menu does nothing until at least one project is chosen in selection mode.
        if (!selectionMode || selectedPks.isEmpty()) return
        val archived = projectStatus == getString(R.string.menu_archive)
        val popup = PopupMenu(requireActivity(), anchor)
        popup.menu.add(0, 1, 0, if (archived) getString(R.string.active) else getString(R.string.menu_archive))
        popup.menu.add(0, 2, 0, preferences.getString("DeleteKey", "Delete"))
        popup.setOnMenuItemClickListener { item ->
            val isFor = if (item.itemId == 2) "delete" else if (archived) "active" else "archive"
            // A copy of the selection is passed, so clearing selectedPks in the callback does not
            // change the list being processed. The callback ignores both of its values; it only
            // leaves selection mode and reloads.
            ProjectStatusUpdater().applyStatusChange(requireActivity(), isFor, projectStatus, ArrayList(selectedPks)) { _, _ ->
                toggleSelectionMode(false, true)
            }
            true
        }
        popup.show()
    }

    /** The project opened beside the list (a tablet in landscape). */
    fun openProjectFragmentOf(projectPk: String, projectName: String, peopleName: String, hourlyRate: String, peoplePk: String) {
        // On an activity that is not a TabletActivity, the cast gives null and nothing is shown.
        val fragment = ProjectDetailFragment()
        fragment.arguments = Bundle().apply {
            putString("projectPk", projectPk); putString("projectName", projectName); putString("peopleName", peopleName)
            putString("hourlyRate", hourlyRate); putString("peoplePk", peoplePk); putString("project_status", projectStatus)
        }
        (requireActivity() as? TabletActivity)?.showSecondaryFragment(fragment)
    }

    /**
     * With no company, or a missing field, the device's default locale supplies the language and
     * country used to parse and format rates.
     */
    fun languageCode(): String = company?.languageCode ?: Locale.getDefault().language
    fun countryCode(): String = company?.languageCountry ?: Locale.getDefault().country
    fun currencySymbol(): String = company?.decimalPoints ?: ""

    /**
     * The project form: a new project (isNew) or the one of the row, with its customer picked from
     * the company's customers and its hourly rate; a project without a name is refused.
     */
    fun showAddProjectDialog(isNew: Boolean, peopleName: String, project: ProjectRecord) {
        val view = layoutInflater.inflate(R.layout.add_project_dialog, null)
        val nameInput = view.findViewById<EditText>(R.id.etProjectName)
        val customerInput = view.findViewById<AutoCompleteTextView>(R.id.acCustomer)
        val customerError = view.findViewById<TextView>(R.id.tvCustomerError)
        val rateInput = view.findViewById<EditText>(R.id.etHourlyRate)
        customerList = PeopleDetailStore().loadPeopleDetails(requireActivity(), "1", "ALL", "")
        val customers = CustomerListAdapter(requireActivity(), R.layout.customer_selection_adapter_layout, customerList)
        customerInput.setAdapter(customers)
        customerInput.threshold = 1
        // These holders are shared by the watcher, the suggestion click and the save button.
        // picked marks a chosen suggestion. empty means no customer: it is true from the start for
        // a new project and false when editing, so the stored customer stays. peoplePk starts as
        // the project's customer key.
        val picked = Ref.BooleanRef()
        val empty = Ref.BooleanRef().apply { element = isNew }
        val hidden = Ref.BooleanRef()
        val peoplePk = Ref.ObjectRef<String>().apply { element = project.peoplePk }
        if (!isNew) {
            nameInput.setText(project.projectName)
            customerInput.setText(peopleName)
            rateInput.setText(project.hourlyRate)
        }
        customerInput.addTextChangedListener(SearchTextWatcher(customerError, empty, hidden, this, peoplePk, rateInput))
        customerInput.onItemClickListener =
            AutoCompleteItemClickListener(picked, customers, peoplePk, rateInput, this, empty, customerInput, hidden, customerError)
        // The positive button gets no listener here. Its own listener is set once the dialog is
        // shown, so a click runs the check below and the dialog closes only through the dismiss
        // call.
        val dialog = AlertDialog.Builder(requireActivity())
            .setTitle(preferences.getString("ProjectsKey", "Projects"))
            .setView(view)
            .setPositiveButton(preferences.getString("SaveKey", "Save"), null)
            .setNegativeButton(preferences.getString("CancelKey", "Cancel"), null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = nameInput.text.toString().trim()
                // An empty or blank name shows the error on the field and keeps the dialog open.
                if (name.isEmpty()) {
                    nameInput.error = preferences.getString("nameRequiredKey", "Name is required.")
                    return@setOnClickListener
                }
                val repo = LocalRepository(requireActivity())
                repo.ensureInitialized()
                // A new project gets "PROJ-" followed by a random UUID; an edited one keeps its
                // key.
                val pk = if (isNew) "PROJ-${UUID.randomUUID()}" else project.pk
                // The rate text is parsed with the company's language and country, and the
                // resulting number is stored in its string form.
                val rate = AllFunction.parseAmount(Locale(languageCode(), countryCode()), rateInput.text.toString()).toString()
                // The customer key is empty while no customer is chosen, else it is the picked
                // key, with null becoming empty. The rate is passed twice. A new project starts
                // with state 0 and an edited one keeps its stored state. The modification time is
                // the current time in milliseconds.
                repo.saveProject(
                    pk, 1, 1, preferences.getString(AppConstants.companyPrefKey, "1"), if (empty.element) "" else peoplePk.element ?: "",
                    name, "", "", rate, "", "", rate, if (isNew) 0 else AllFunction.parseIntValue(project.isDeleted),
                    Calendar.getInstance().timeInMillis, false, 0L, 0L
                )
                repo.clearCache()
                dialog.dismiss()
                loadList()
            }
        }
        dialog.show()
    }

    companion object {
        /** A customer picked from the suggestions: the project's contact, with the rate it carries. */
        @JvmStatic
        fun onCustomerItemSelectedStatic(
            flagRef: Ref.BooleanRef, stateHolder: CustomerListAdapter, selectionRef: Ref.ObjectRef<String>, searchInput: EditText,
            owner: ProjectListFragment, emptyFlagRef: Ref.BooleanRef, suggestionView: AutoCompleteTextView, hiddenFlagRef: Ref.BooleanRef,
            resultView: TextView, parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            val person = stateHolder.getItem(position) ?: return
            // The text is set first: the search watcher it fires must not undo the pick below.
            suggestionView.setText(person.displayName.takeUnless { it.isNullOrEmpty() } ?: person.name ?: "")
            suggestionView.dismissDropDown()
            // The pick sets picked, clears the no-customer and hidden flags and stores the
            // person's key, or an empty key if the person has none; the error line is hidden.
            flagRef.element = true
            emptyFlagRef.element = false
            hiddenFlagRef.element = false
            selectionRef.element = person.pk ?: ""
            resultView.visibility = View.GONE
            // When the person has a currencyCode, it is parsed as a number and written into the
            // rate field, formatted with the fragment's symbol, language and country.
            if (!person.currencyCode.isNullOrEmpty()) {
                searchInput.setText(AllFunction.formatCurrency(AllFunction.parseDouble(person.currencyCode), owner.currencySymbol(), owner.languageCode(), owner.countryCode()))
            }
        }
    }
}
