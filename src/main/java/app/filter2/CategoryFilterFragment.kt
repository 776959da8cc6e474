/*
 * Shows a checkable list of categories with an "All" checkbox above it, and restores which
 * categories are ticked from the "selectedCategoryList" argument. onViewCreated runs
 * setupCategoryList, which picks the starting selection, loads the categories through
 * CategoryRepository, marks the rows, sets "All" and then hands allCategories to a
 * CategoryAdapter. The adapter callback and onCheckedChanged keep "All" and the row ticks in step
 * in both directions. A row change sets "All" to whether every row is selected, and a user press
 * on "All" sets every row. Every change of "All" also restyles its row from the stored theme
 * colour.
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
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CategoryRepository
import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

class CategoryFilterFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView and read through binding, which throws while this is null.
     */
    private var _binding: ProjectFilterListBinding? = null
    /**
     * Holds the rows the adapter shows. loadCategories replaces it with a new list, so the adapter
     * must be built after that call.
     */
    private var allCategories = ArrayList<DataParcel>()
    /**
     * Starting selection: the argument list on the first build, otherwise the previous
     * allCategories list. Only entries whose selected flag is set count in the matching below.
     */
    private var selectedCategories = ArrayList<DataParcel>()

    /**
     * Assigned at the end of setupCategoryList. onCheckedChanged reads it only on a user press,
     * because it is still uninitialised when "All" is first set.
     */
    lateinit var categoryFilterAdapter: CategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProjectFilterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCategoryList()
    }

    private fun setupCategoryList() {

        // Both lists empty means a first build, so the selection comes from the fragment
        // arguments, and a missing bundle or key throws. On a rebuild the old allCategories list
        // itself becomes the selection and keeps the user's ticks. This works because
        // loadCategories below swaps in a new list instead of editing this one.
        selectedCategories = if (allCategories.size==0 && selectedCategories.size==0){
            arguments!!.getParcelableArrayList<DataParcel>("selectedCategoryList")!!
        }else{
            selectedCategories.clear()
            syncCheckedCategories()
        }
        // The label joins the two localised words from preferences with a space and falls back to
        // "All Category".
        binding.projectsCheckBox.text ="${preferences.getString("AllKey","All")} ${preferences.getString("CategoryKey", "Category")}"

        loadCategories()

        // Set when any category has no selected match. It decides the starting state of "All".
        var isAnyUnchecked = false
        // With no selection, every category starts selected and "All" starts checked. With a
        // selection but no loaded categories, "All" also starts checked.
        if (selectedCategories.size==0){
            for (index in allCategories.indices){
                allCategories[index].selected = true
            }
        }else{
            // Selection is applied by note, so a passed list of only the picked categories ticks those
            for (index in allCategories.indices){
                if (selectedCategories.any { it.selected && it.note == allCategories[index].note }){
                   allCategories[index].selected =true
                } else {
                    isAnyUnchecked = true
                }
            }
        }

        // The listener is attached before the state is set, so a change here runs onCheckedChanged
        // and styles the row. isPressed is false at that point, so the adapter, which is not built
        // yet, is never touched.
        binding.projectsCheckBox.setOnCheckedChangeListener(this);
        binding.projectsCheckBox.isChecked = !isAnyUnchecked


        categoryFilterAdapter = CategoryAdapter(
            requireContext(),
            allCategories,
            object : CategoryAdapter.SelectionListener {
                override fun onItemChecked(items: ArrayList<DataParcel>, position: Int) {

                    val tempList = ArrayList<DataParcel>()
                    items.forEach {
                        if (it.selected) {
                            tempList.add(it)
                        }
                    }

                    // Example: 5 categories with 4 selected leave "All" unchecked, and the fifth
                    // tick makes 5 == 5, which checks it. This programmatic change reaches
                    // onCheckedChanged with isPressed false, so only the styling runs and the rows
                    // stay as they are.
                    binding.projectsCheckBox.isChecked = tempList.size == getAllCategories().size
                }

            },
            binding.txtNoRecords
        )

        binding.projectRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.projectRecyclerView.itemAnimator = DefaultItemAnimator()

        binding.projectRecyclerView.adapter = categoryFilterAdapter
    }

    private fun loadCategories() {
        val mDb = CategoryRepository()
        allCategories = ArrayList()
        allCategories = mDb.loadCategories(requireActivity(), "ALL", "0")

        // Each category with a code takes its label from the category whose note matches that code
        for (i in allCategories.indices) {
            // A null, empty or "0" code means no lookup, and the label is cleared.
            if (allCategories[i].code != null && allCategories[i].code != "" && allCategories[i].code != "0") {

                // Example: a category with code "12" and another with note "12" and extra "Food"
                // gets the label "Food". The first match wins. If no note matches, the label keeps
                // whatever the repository set. The whole list is scanned for each category.
                val matchingCategories: List<DataParcel> =
                    allCategories.filter { it.note == allCategories[i].code }
                if (matchingCategories.isNotEmpty()) {
                    allCategories[i].label = matchingCategories[0].extra ?: ""
                }
            } else {
                allCategories[i].label = ""
            }

        }
    }

    /**
     * Marks a category selected when any already-selected category has the same title, so
     * categories that share a title end up selected together. It returns allCategories itself, not
     * a copy.
     */
    private fun syncCheckedCategories(): ArrayList<DataParcel> {
        val checkedCategories = ArrayList(allCategories.filter { it.selected })
        for (index in allCategories.indices){
            val selectedList = checkedCategories.filter { it.title == allCategories[index].title }
            if (selectedList.isNotEmpty()){
                allCategories[index].selected = true
            }
        }
        return allCategories
    }

    val binding: ProjectFilterListBinding get() = _binding!!

    /**
     * Returns the live list given to the adapter, so the row callback compares against the current
     * row count.
     */
    fun getAllCategories(): ArrayList<DataParcel> = allCategories

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a user press on "All" pushes its state to every row. Programmatic changes from
        // setup or from the row callback skip this branch and only restyle.
        if (buttonView.isPressed && buttonView.id == R.id.projectsCheckBox) {
            categoryFilterAdapter.setAllChecked(isChecked)
        }
        if (binding.projectsCheckBox.isChecked) {
            // The default theme uses the blue colour resource. Any other stored value is parsed as
            // a colour string, with "#007aff" when the key is missing. Color.parseColor throws on
            // text it cannot parse.
            val colorStateList: ColorStateList = when (preferences.getString(
                "themeSelectedColor",
                ""
            ) == AllFunction.defaultThemeColor) {
                true -> AppCompatResources.getColorStateList(requireActivity(), R.color.blue)

                else -> ColorStateList.valueOf(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }
            CompoundButtonCompat.setButtonTintList(binding.projectsCheckBox, colorStateList)
            binding.projectsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
            // Background base colour: blackSelected for the default theme in dark mode, the
            // helper's theme colour for the default theme otherwise, and the stored colour in all
            // other cases. It then goes through AllFunction.adjustAlpha with 40.
            val bgTintColor: Int = when {
                preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkMode(
                    requireActivity()
                ) -> ContextCompat.getColor(requireActivity(), R.color.blackSelected)

                preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor -> allFunction.getThemeColor(
                    requireActivity()
                )


                else -> Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            }

            binding.layoutProjectBg.setBackgroundColor(
                AllFunction.adjustAlpha(
                    40,
                    bgTintColor
                )
            )

        } else {
            // Unchecked resets the row to a black tint, the plain circle and a white background.
            val colorStateList = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            CompoundButtonCompat.setButtonTintList(binding.projectsCheckBox, colorStateList)
            binding.projectsCheckBox.setButtonDrawable(R.drawable.ic_circle)
            binding.layoutProjectBg.setBackgroundColor(Color.WHITE)
        }
    }
}
