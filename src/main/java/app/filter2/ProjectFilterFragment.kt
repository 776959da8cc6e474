/*
 * Lists every project as a checkable row with an "All" checkbox, seeded from the
 * "selectedProjectList" argument on the first build. setupFilterList loads projects through
 * ProjectTaskDetailStore and turns each one into a FilterMenuModel. It ticks the rows whose
 * defaultName matches a selected project's pk and hands filterItems to FilterMenuAdapter. A row
 * change sets "All" to whether every row is checked, and a user press on "All" calls checkAll on
 * the adapter. An empty selection leaves every row and "All" unchecked. The binding exists from
 * onCreateView to onDestroyView.
 */
package app.filter2

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProjectFilterListBinding
import adapters2.FilterMenuAdapter
import androidx.appcompat.content.res.AppCompatResources
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectTaskDetailStore
import com.evdedor.classes.ProjectRecord
import com.evdedor.miandroid.R
import constants.AppConstants

class ProjectFilterFragment : QrScannerFragment(),
    CompoundButton.OnCheckedChangeListener {


    /**
     * Projects from the latest build. A rebuild first records the ticks in this list and then
     * replaces it.
     */
    private var projectList = ArrayList<ProjectRecord>()



    /**
     * Starting selection. Only entries with selected set become checkedFilters.
     */
    private var selectedProjects = ArrayList<ProjectRecord>()

    /**
     * Selected projects turned into models and matched against filterItems by defaultName.
     */
    private var checkedFilters: ArrayList<FilterMenuModel> = ArrayList()

    /**
     * Rows given to the adapter, one per loaded project.
     */
    private var filterItems: ArrayList<FilterMenuModel> = ArrayList()

    /**
     * Set in onCreateView and cleared in onDestroyView. getBinding throws outside that span.
     */
    private var binding: ProjectFilterListBinding? = null

    fun getBinding() = binding!!

    private lateinit var filterMenuAdapter: FilterMenuAdapter

    fun getFilterMenuAdapter() = filterMenuAdapter

    fun setFilterMenuAdapter(adapter: FilterMenuAdapter) {
        this.filterMenuAdapter = adapter
    }

    /**
     * Used only on a rebuild. It returns projectList itself, so the caller gets the old project
     * objects with their selected flags.
     */
    private fun collectSelectedProjects(): ArrayList<ProjectRecord> {
        val checkedFilter = ArrayList<FilterMenuModel>()
        filterItems.forEach {
            if (it.isChecked) checkedFilter.add(it)
        }
        // Matching is by pk: every project whose pk equals a checked item's defaultName is
        // marked selected; marks are only ever set here, never cleared.
        for (i in projectList.indices) {
            val isCheckedFilter = checkedFilter.filter {
                it.defaultName == projectList[i].pk
            }
            if (isCheckedFilter.isNotEmpty()) {
                projectList[i].selected = true
            }
        }
        return projectList
    }

    private fun setupFilterList() {
        // Both lists empty means a first build read from the arguments, and a missing bundle or
        // key throws. Otherwise the old projectList becomes the selection, since projectList is
        // reassigned below rather than edited.
        selectedProjects = if (selectedProjects.size == 0 && projectList.size == 0) {
            arguments!!.getParcelableArrayList<ProjectRecord>("selectedProjectList")!!
        } else {
            selectedProjects.clear()
            collectSelectedProjects()
        }



        // The label joins the two localised words from preferences with a space and falls back to
        // "All Projects".
        getBinding().projectsCheckBox.text =
            "${preferences.getString("AllKey", "All")} ${
                preferences.getString(
                    "ProjectsKey",
                    "Projects"
                )
            }"

        val projectStore = ProjectTaskDetailStore()
        projectList = ArrayList()
        // AppConstants.isLoadingAll is set to true for the loadProjects call and set back to false
        // after the call returns.
        AppConstants.isLoadingAll = true
       projectList= projectStore.loadProjects(requireActivity(),
           "ALL", "")

        AppConstants.isLoadingAll=false

        // filterItems is rebuilt only when projects loaded. Each row is built from the project
        // name and pk and starts unchecked.
        if(projectList.size>0) {
            filterItems = ArrayList()
            for (index in 0 until projectList.size) {
                filterItems.add(
                    FilterMenuModel(
                        projectList[index].projectName, 0, projectList[index].pk, false
                    )
                )
            }
        }

        // Only selected entries count. On a first build they come from the parcelled projects. On
        // a rebuild they are the old projects marked by collectSelectedProjects.
        checkedFilters = ArrayList()
        for (index in 0 until selectedProjects.size) {
            if (selectedProjects[index].selected) {
                checkedFilters.add(
                    FilterMenuModel(
                        selectedProjects[index].projectName,
                        0,
                        selectedProjects[index].pk,
                        selectedProjects[index].selected
                    )
                )
            }
        }

        // isCheckedAll ends true when nothing is selected or some row has no match, and "All" gets
        // its negation. Example: 3 projects with 2 matched leave "All" unchecked, while all 3
        // matched check it.
        var isCheckedAll = false
        if (checkedFilters.size == 0) {
            // With no selection every row is cleared, so nothing starts ticked.
            filterItems.forEach { it.isChecked = false }
            isCheckedAll = true
        } else {
            for (index in 0 until filterItems.size) {
                val isCheckedFilter =
                    checkedFilters.filter { it.defaultName == filterItems[index].defaultName }
                if (isCheckedFilter.isNotEmpty()) {
                    filterItems[index].isChecked = true
                } else {
                    isCheckedAll = true
                }
            }
        }

        // The listener goes on before the state is set, so a change styles the row. isPressed is
        // false then, so filterMenuAdapter, not yet set on the first build, is not reached.
        getBinding().projectsCheckBox.setOnCheckedChangeListener(this)
        binding?.projectsCheckBox!!.isChecked = !isCheckedAll




        setFilterMenuAdapter(
            FilterMenuAdapter(
                requireActivity(),
                filterItems,
                object : FilterMenuAdapter.OnFilterChangeListener {
                    override fun onSelectionChanged(
                        items: java.util.ArrayList<FilterMenuModel>,
                        position: Int,
                    ) {
                        val selectedFilterItems = ArrayList<FilterMenuModel>()
                        items.forEach {
                            if (it.isChecked) selectedFilterItems.add(it)
                        }

                        // Compares with the size of filterItems: 4 of 4 checked sets "All", and
                        // fewer clears it. This set arrives with isPressed false, so it only
                        // restyles.
                        getBinding().projectsCheckBox.isChecked =
                            selectedFilterItems.size == filterItems.size
                    }
                })
        )


        getBinding().projectRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        getBinding().projectRecyclerView.itemAnimator = DefaultItemAnimator()
        getBinding().projectRecyclerView.adapter = filterMenuAdapter
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a user tap on "All" reaches checkAll. Programmatic sets skip this block.
        if (buttonView.isPressed) {
            when (buttonView.id) {
                R.id.projectsCheckBox -> {
                    filterMenuAdapter.checkAll(isChecked)
                }
            }
        }

        // Styling follows the current state of the box, not the isChecked argument.
        if (binding!!.projectsCheckBox.isChecked) {
            CompoundButtonCompat.setButtonTintList(
                binding!!.projectsCheckBox,
                if (preferences.getString(
                        "themeSelectedColor",
                        ""
                    ) == AllFunction.defaultThemeColor
                ) {
                    // The default theme uses the blue colour resource. Other stored values are
                    // parsed with Color.parseColor, which throws on text it cannot parse.
                    AppCompatResources.getColorStateList(requireActivity(), R.color.blue)
                } else {
                    ColorStateList.valueOf(
                        Color.parseColor(
                            preferences.getString(
                                "themeSelectedColor",
                                "#007aff"
                            )
                        )
                    )
                }
            )
            binding!!.projectsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
            // Base colour: blackSelected for the default theme in dark mode, the helper's theme
            // colour for the default theme otherwise, and the stored colour in all other cases,
            // with "#007aff" when the key is missing.
            val themeColor: Int = if (preferences.getString(
                    "themeSelectedColor",
                    ""
                ) == AllFunction.defaultThemeColor && AllFunction.isDarkMode(
                    requireActivity()
                )
            ) {
                ContextCompat.getColor(requireActivity(), R.color.blackSelected)
            } else if (preferences.getString(
                    "themeSelectedColor",
                    ""
                ) == AllFunction.defaultThemeColor
            ) {
                allFunction.getThemeColor(requireActivity())
            } else {
                Color.parseColor(
                    preferences.getString(
                        "themeSelectedColor", "#007aff"
                    )
                )
            }

            // The base colour goes through AllFunction.getColorWithAlpha with 40 before it is
            // applied.
            binding!!.layoutProjectBg.setBackgroundColor(AllFunction.getColorWithAlpha(40, themeColor))
        } else {
            val color = AppCompatResources.getColorStateList(
                requireActivity(), R.color.black
            )
            // Unchecked resets the row to a black tint, the plain circle and a white background.
            CompoundButtonCompat.setButtonTintList(binding!!.projectsCheckBox, color)
            //here we set change color every time circle and background color if unchecked box
            binding!!.projectsCheckBox.setButtonDrawable(R.drawable.ic_circle)
            binding!!.layoutProjectBg.setBackgroundColor(Color.WHITE)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {

        binding = ProjectFilterListBinding.inflate(inflater, container, false)
        return getBinding().root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFilterList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding and the binding!! reads in onCheckedChanged throw until the next
        // onCreateView.
        binding = null
    }

}
