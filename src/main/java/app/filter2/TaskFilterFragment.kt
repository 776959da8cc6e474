/*
 * Builds a checklist of tasks that have a currency, with an "all" checkbox above it, and checks
 * the rows matching tasks handed in as selected. onViewCreated loads the tasks, drops those with
 * an empty currency, turns the rest and the selected tasks into FilterMenuModel rows, checks rows
 * by defaultName, and passes them to FilterMenuAdapter. A tap on the header box calls checkAll,
 * while each row change counts checked rows to set the box. onCheckedChanged restyles the box and
 * background from the stored theme color.
 */
package app.filter2

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import adapters2.FilterMenuAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProjectFilterListBinding
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProjectDetail
import com.evdedor.classes.TaskDetailStore
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

class TaskFilterFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    private var _binding: ProjectFilterListBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    val binding get() = _binding!!

    lateinit var filterMenuAdapter: FilterMenuAdapter
    /**
     * One row per kept task; this list object is the adapter's data.
     */
    private var filterItems = ArrayList<FilterMenuModel>()
    private var selectedFilterItems = ArrayList<FilterMenuModel>()
    /**
     * Only tasks with a non-empty currency; collectSelectedTasks marks and returns this list.
     */
    private var allTasks = ArrayList<ProjectDetail>()
    private var selectedTasks = ArrayList<ProjectDetail>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProjectFilterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First run takes the selection from the "selectedTaskList" argument; when allTasks is
        // already filled, the selection is rebuilt from the checked rows instead.
        selectedTasks = if (allTasks.isEmpty() && selectedTasks.isEmpty()) {
            arguments!!.getParcelableArrayList("selectedTaskList")!!
        } else {
            selectedTasks.clear()
            collectSelectedTasks()
        }

        binding.projectsCheckBox.text =
            "${preferences.getString("AllKey", "All")!!} ${preferences.getString("TasksKey", "Tasks")}"

        allTasks = ArrayList()
        val loadedTasks = TaskDetailStore().loadTasks(
            activity, "ALL", ""
        )

        // Tasks with an empty currency are dropped here, so they never get a row.
        allTasks = loadedTasks.filter {
            it.currency.isNotEmpty()
        } as ArrayList<ProjectDetail>

        // With no kept tasks, filterItems is left as it was.
        if (allTasks.size > 0) {
            filterItems = ArrayList()
            for (i in allTasks.indices) {
                val tempActivity = FilterMenuModel(allTasks[i].currency, 0, allTasks[i].name, false)
                filterItems.add(tempActivity)
            }
        }

        selectedFilterItems = ArrayList()
        for (i in selectedTasks.indices) {
            // Only tasks whose selected flag is true count toward the initial selection.
            if (selectedTasks[i].selected) {
                val tempActivity = FilterMenuModel(
                    selectedTasks[i].currency,
                    0,
                    selectedTasks[i].name,
                    selectedTasks[i].selected
                )
                selectedFilterItems.add(tempActivity)
            }
        }

        // all turns true if any row is left unchecked. Example: rows X, Y with only X selected
        // gives all = true and an unchecked header; with both selected all stays false and the
        // header is checked. An empty selection clears every row.
        var all = false
        if (selectedFilterItems.size == 0) {
            all = true
            for (items in filterItems) {
                items.isChecked = false
            }
        } else {
            for (i in filterItems.indices) {
                val activityFilter = selectedFilterItems.filter {
                    it.defaultName == filterItems[i].defaultName
                }
                if (activityFilter.isNotEmpty()) {
                    filterItems[i].isChecked = true
                } else {
                    all = true
                }
            }
        }

        // Attached first so setting isChecked below runs onCheckedChanged for the first style,
        // which happens only when the state changes.
        binding.projectsCheckBox.setOnCheckedChangeListener(this)
        binding.projectsCheckBox.isChecked = !all

        filterMenuAdapter = FilterMenuAdapter(requireActivity(), filterItems, object : FilterMenuAdapter.OnFilterChangeListener {
            override fun onSelectionChanged(items: ArrayList<FilterMenuModel>, position: Int) {

                val filteredItems = items.filter {
                    it.isChecked
                }
                // Header is checked only when every row is checked, e.g. 4 of 4; 3 of 4 clears it.
                // Set in code, so checkAll is not triggered.
                if (filteredItems.size == filterItems.size) {
                    binding.projectsCheckBox.isChecked = true
                } else {
                    binding.projectsCheckBox.isChecked = false
                }
            }
        })
        binding.projectRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.projectRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.projectRecyclerView.adapter = filterMenuAdapter
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only a press by the user reaches checkAll; sets made in code skip it and just restyle.
        if (buttonView!!.isPressed && buttonView.id == R.id.projectsCheckBox)
            filterMenuAdapter.checkAll(isChecked)

        if (binding.projectsCheckBox.isChecked) {

            // DEFAULT_THEME_COLOR maps to the blue resource; any other stored value is parsed,
            // with "#007aff" when the key is absent.
            val colorState =
                if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
                    AppCompatResources.getColorStateList(requireActivity(), R.color.blue)!!
                } else {
                    ColorStateList.valueOf(
                        Color.parseColor(
                            preferences.getString(
                                "themeSelectedColor", "#007aff"
                            )
                        )
                    )
                }
            CompoundButtonCompat.setButtonTintList(binding.projectsCheckBox, colorState)

            binding.projectsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
            // Dark mode with the default theme uses blackSelected, the default theme otherwise
            // uses the theme color from allFunction, and any other stored color is parsed.
            val color =
                if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR && AllFunction.isDarkMode(requireActivity())) {
                    ContextCompat.getColor(requireActivity(), R.color.blackSelected)
                } else if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
                    allFunction.getThemeColor(requireActivity())
                } else {
                    Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                }
            binding.layoutProjectBg.setBackgroundColor(AllFunction.adjustAlpha(40, color))
        } else {
            // uncheck box
            val colorState = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            CompoundButtonCompat.setButtonTintList(binding.projectsCheckBox, colorState)
            binding.projectsCheckBox.setButtonDrawable(R.drawable.ic_circle)
            binding.layoutProjectBg.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Sets selected on each task whose name equals a checked row's defaultName; nothing is ever
     * reset to false.
     */
    private fun collectSelectedTasks(): ArrayList<ProjectDetail> {
        val selectedItems = ArrayList<FilterMenuModel>()
        for (i in filterItems.indices) {
            if (filterItems[i].isChecked) {
                selectedItems.add(filterItems[i])
            }
        }

        for (i in allTasks.indices) {
            val activityFilter = selectedItems.filter {
                it.defaultName == allTasks[i].name
            }
            if (activityFilter.isNotEmpty()) {
                allTasks[i].selected = true
            }
        }
        // The returned list is allTasks itself, not a copy.
        return allTasks
    }
}
