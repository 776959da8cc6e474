/*
 * Shows a category picker in a sized dialog whose category list can be searched, with an "All"
 * checkbox and per-item selection, and sends the picked categories back to the target fragment.
 * onCreateDialog builds the window first, onCreateView inflates the binding, and onViewCreated
 * then runs initViews. initViews reads the arguments, styles the views from preferences, wires the
 * search box to the adapter's filter, loads the categories, marks those already selected and
 * attaches the adapter. After that, onCheckedChanged keeps the "All" checkbox and the adapter in
 * step, and onClick resets, closes, or packs the selection into an Intent for the target's
 * onActivityResult.
 */
package app.filter2

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ContactFilterDialogBinding
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CategoryRepository
import com.evdedor.classes.DataParcel
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources
import java.util.Objects

class CategoryFilterDialog : BaseFragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Built in onCreateDialog and returned as this fragment's dialog; kept only so its window can
     * be configured there.
     */
    private lateinit var myDialog: Dialog
    /**
     * Null until onCreateView inflates it; requireBinding throws if read before then.
     */
    private var binding: ContactFilterDialogBinding? = null
    private val requireBinding get() = binding!!

    private var comingFrom = ""
    private lateinit var categoryFilterAdapter: CategoryAdapter
    /**
     * Replaced wholesale in loadCategories; the adapter, the search filter and the "All" count all
     * read this same list object.
     */
    private var categoryList = ArrayList<DataParcel>()
    /**
     * Holds the selection passed in through the arguments until Apply replaces it with the result
     * being sent back.
     */
    private var selectedCategories = ArrayList<DataParcel>()

    /**
     * Gives each category a label by finding, anywhere in the full list, the first entry whose
     * note equals that category's code and copying its extra. For example, a category with code
     * "5" and a later entry with note "5" and extra "Work" gets the label "Work". Codes that are
     * null, empty or "0", and codes with no matching note, get an empty label. Each category
     * rescans the whole list, so the cost grows with the square of its size.
     */
    private fun loadCategories() {
        val categoryRe = CategoryRepository()

        categoryList = ArrayList()
        categoryList = categoryRe.loadCategories(requireActivity(), "ALL", "0")

        for (i in 0 until categoryList.size) {
            if (categoryList[i].code != null && categoryList[i].code != "" && categoryList[i].code!="0") {

                val templist = ArrayList<DataParcel>()

                for (e in categoryList) {
                    if (e.note == categoryList[i].code) {
                        templist.add(e)
                    }
                }
                if (templist.isNotEmpty()) {
                    categoryList[i].label = templist[0].extra ?: ""

                }

            } else {

                categoryList[i].label = ""
            }


        }


    }

    /**
     * Must run after the binding exists, which onViewCreated guarantees; arguments!! throws when
     * the fragment was created without a bundle.
     */
    private fun initViews() {
        val bundle = arguments!!
        comingFrom = bundle.getString("comingFrom", "")

        // On the first call selectedCategories is still empty, so the selection comes from the
        // bundle, and the !! throws if "selectedCategoryList" was not supplied. On a later call
        // the field is cleared and replaced by categoryList.
        val selectedCategoryList: ArrayList<DataParcel> = if (selectedCategories.size == 0 && selectedCategories.size == 0) {
            bundle.getParcelableArrayList<DataParcel>("selectedCategoryList")!!
        } else {
            selectedCategories.clear()
            categoryList
        }

        selectedCategories = selectedCategoryList


        if (bundle.containsKey("title")) {
            requireBinding.txtTitle.text = bundle.getString("title")
        } else {
            requireBinding.txtTitle.text =
                preferences.getString("FiltersKey", "Filters")
        }

        requireBinding.resetBtn.text =
            preferences.getString("ResetKey", "Reset")
        requireBinding.applyBtn.text =
            preferences.getString("ApplyTitleKey", "Apply")
        requireBinding.contactsCheckBox.text =
            preferences.getString("AllCategoriesKey", "All Categories")

        // The white theme gets dark icons and title text; every other theme gets white ones.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeCode) {
            requireBinding.closeBtn.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )
            requireBinding.txtTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )
        } else {
            requireBinding.closeBtn.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
            requireBinding.txtTitle.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
        }

        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // valid color.
        val themeColor: Int = if (preferences.getString(
                "themeSelectedColor", ""
            ) == AllFunction.whiteThemeCode
        ) {
            Color.BLACK
        } else {
            Color.parseColor(
                preferences.getString(
                    "themeSelectedColor", "#007aff"
                )
            )
        }


        val newTheme = AllFunction.isNewTheme(activity)


        if (newTheme) {
            requireBinding.resetBtn.background = ResourcesCompat.getDrawable(
                resources, R.drawable.btn_border_white_corner, null
            )
        } else {
            requireBinding.resetBtn.background = ResourcesCompat.getDrawable(
                resources, R.drawable.btn_border, null
            )
        }

        // SRC_ATOP paints the theme color over the button's existing background shape.
        requireBinding.applyBtn.background.setColorFilter(
            themeColor, PorterDuff.Mode.SRC_ATOP
        )

        requireBinding.resetBtn.setTextColor(themeColor)

        // All four views share this fragment as their listener; onCheckedChanged and onClick tell
        // them apart by id.
        requireBinding.contactsCheckBox.setOnCheckedChangeListener(this)
        requireBinding.resetBtn.setOnClickListener(this)
        requireBinding.applyBtn.setOnClickListener(this)
        requireBinding.closeBtn.setOnClickListener(this)

        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchView = requireBinding.imgSearch

        // These are the SearchView's own child views, looked up by their appcompat ids so they can
        // be recolored for the theme.
        val searchTextView = searchView.findViewById<SearchView.SearchAutoComplete>(
            androidx.appcompat.R.id.search_src_text
        )
        val closeButton = searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_close_btn
        )

        val searchButton = searchView.findViewById<ImageView>(
            androidx.appcompat.R.id.search_button
        )

        if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeCode) {
            searchTextView.setHintTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )
            searchTextView.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )
            closeButton.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )

            searchButton.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.black
                )
            )


        } else {
            searchTextView.setHintTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white_fab
                )
            )
            searchTextView.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )
            closeButton.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )

            searchButton.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(), R.color.white
                )
            )

        }

        // Hides the magnifier icon when the search view itself is tapped.
        searchView.setOnClickListener { v: View? ->
            hideSearchIcon(
                searchButton, v
            )
        }

        // The title gives way to the search field while searching, and onSearchClosed brings it
        // back.
        searchView.setOnCloseListener {
            onSearchClosed()
        }

        searchView.setOnSearchClickListener { v: View? ->
            onSearchOpened(v)
        }
        searchView.queryHint = preferences.getString(
            "Searchkey", "Search"
        )
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(
                requireActivity().componentName
            )
        )
        // Shows a search action key and keeps the keyboard from opening a full-screen editor.
        searchView.imeOptions = EditorInfo.IME_ACTION_SEARCH or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Starting iconified is what the close button checks before it clears focus and hides the
        // keyboard.
        searchView.setIconifiedByDefault(true)

        // Each keystroke refilters the adapter. The catch also covers a keystroke that arrives
        // before the lateinit adapter is assigned further down, which would otherwise crash.
        val queryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                try {
                    val filter = categoryFilterAdapter.getFilter()
                    filter.filter(newText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }

            // Submitting does nothing extra, because filtering already happens on every change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }
        }
        searchView.setOnQueryTextListener(queryTextListener)


        // Loaded after the bundle selection is read, so the matching below compares fresh category
        // objects against the passed-in ones.
        loadCategories()

        var isAllSelected = false

        // An empty incoming selection means no filter is active, so every category starts checked
        // and "All" ends up checked.
        if (selectedCategories.size == 0) {
            for (i in categoryList.indices) {
                categoryList[i].selected = true
            }

            isAllSelected = false

        } else {
            // Marks each loaded category whose note matches a selected passed entry. isAllSelected
            // is set true when any loaded category stays unselected, and is then inverted for the
            // "All" checkbox.
            for (category in categoryList) {
                if (selectedCategories.any { it.selected && it.note == category.note }) {
                    category.selected = true
                } else {
                    isAllSelected = true
                }
            }
        }

        // isAllSelected is true when some category is left unchecked, so "All" is checked only
        // when nothing was left out.
        requireBinding.contactsCheckBox.isChecked = !isAllSelected

        categoryFilterAdapter = CategoryAdapter(
            requireContext(), categoryList, object :
                CategoryAdapter.SelectionListener {
                // Counts the checked items the adapter reports and checks "All" only when that
                // count equals the full categoryList size. For example, 2 checked out of 3 clears
                // the box. Setting isChecked from here fires onCheckedChanged, but that call only
                // restyles the box.
                override fun onItemChecked(items: ArrayList<DataParcel>, position: Int) {
                    var selectedItems = ArrayList<DataParcel>()
                    for (i in items.indices) {
                        if (items[i].selected) {
                            selectedItems.add(items[i])
                        }
                    }
                    if (selectedItems.size == getCategoryList().size) {
                        requireBinding.contactsCheckBox.isChecked = true
                    } else requireBinding.contactsCheckBox.isChecked = false

                }
            }, requireBinding.txtNoRecords
        )

        // An empty list shows the no-records text straight away; the adapter also receives that
        // view.
        if (categoryList.isEmpty()) {
            requireBinding.txtNoRecords.visibility = View.VISIBLE
        } else {
            requireBinding.txtNoRecords.visibility = View.GONE
        }

        requireBinding.contactRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity())
        requireBinding.contactRecyclerView.itemAnimator = DefaultItemAnimator()
        requireBinding.contactRecyclerView.adapter = categoryFilterAdapter

    }

    /**
     * The view argument is not used; only the icon is hidden.
     */
    private fun hideSearchIcon(iconSearch: ImageView, view: View?) {
        iconSearch.visibility = View.GONE
    }

    /**
     * Returning false lets the SearchView run its default close behaviour, which clears the query
     * and iconifies it.
     */
    private fun onSearchClosed(): Boolean {
        requireBinding.txtTitle.visibility = View.VISIBLE
        return false
    }

    private fun onSearchOpened(view: View?) {
        requireBinding.txtTitle.visibility = View.GONE
    }

    /**
     * Used as the positive-button callback of the alert raised on Apply when nothing is selected.
     */
    private fun cancelDialog(di: DialogInterface?, i: Int) {
        di?.cancel()
    }

    /**
     * Read by the adapter's selection callback to compare against the full list, not the filtered
     * one.
     */
    fun getCategoryList(): ArrayList<DataParcel> = categoryList

    override fun onCheckedChanged(button: CompoundButton?, b: Boolean) {
        // isPressed is true only during a user's tap, so changes made from code (initViews, the
        // selection callback, Reset) restyle the box without pushing a check-all or uncheck-all
        // into the adapter.
        if (button!!.isPressed) {
            if (button.id == R.id.contactsCheckBox) {
                categoryFilterAdapter.setAllChecked(b)
            }
        }

        // Styling runs on every change, whether the user or the code changed the box.
        if (requireBinding.contactsCheckBox.isChecked) {

            val checkboxColor =
                if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeCode)
                    // Under the white theme the checked box uses the blue resource; otherwise it
                    // uses the stored theme color, which defaults to "#007aff".
                    AppCompatResources.getColorStateList(requireActivity(), R.color.blue)!!
                else ColorStateList.valueOf(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor", "#007aff"
                        )
                    )
                )
            CompoundButtonCompat.setButtonTintList(requireBinding.contactsCheckBox, checkboxColor)

            requireBinding.contactsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)

            val themeColor: Int

            themeColor = if (preferences.getString(
                    "themeSelectedColor", ""
                ) == AllFunction.whiteThemeCode
            ) {
                if (AllFunction.isNewTheme(requireActivity())) {
                    ContextCompat.getColor(requireActivity(), R.color.blackSelected)
                } else {
                    allFunction.getThemeColor(requireActivity())
                }
            } else {
                Color.parseColor(
                    preferences.getString(
                        "themeSelectedColor", "#007aff"
                    )
                )
            }

            // Tints the "All" row with a faded version of the theme color while it is checked.
            requireBinding.layoutContactsBg.setBackgroundColor(
                AllFunction.adjustAlpha(
                    22, themeColor
                )
            )

        } else {

            // When unchecked, the box goes back to a black outline on a white row.
            val checkboxColor = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            CompoundButtonCompat.setButtonTintList(requireBinding.contactsCheckBox, checkboxColor)

            requireBinding.contactsCheckBox.setButtonDrawable(R.drawable.ic_circle)

            requireBinding.layoutContactsBg.setBackgroundColor(
                Color.WHITE
            )
        }
    }

    override fun onClick(view: View?) {

        when (view!!.id) {
            R.id.closeBtn -> {
                // Only in the iconified-by-default setup set in initViews is focus cleared and the
                // keyboard hidden before closing.
                if (requireBinding.imgSearch.isIconfiedByDefault()) {
                    requireBinding.imgSearch.clearFocus()
                    AllFunction.hideKeyboard(requireActivity())
                }

                dismiss()
            }
            // Reset checks everything in the adapter directly, because setting isChecked from code
            // is not a press and would not reach it through onCheckedChanged.
            R.id.resetBtn -> {
                requireBinding.contactsCheckBox.isChecked = true
                categoryFilterAdapter.setAllChecked(true)
            }
            R.id.applyBtn -> {
                val intent = Intent()
                // A fresh list, so the result never includes the selection that was passed in.
                selectedCategories = ArrayList()
                // When "All" is checked, an empty list is sent, the same empty form that initViews
                // reads as "everything selected".
                if (!requireBinding.contactsCheckBox.isChecked) {
                    selectedCategories.addAll(categoryFilterAdapter.categories.filter { category -> category.selected })
                    // With nothing checked, an alert appears and the dialog stays open, so no
                    // result is sent.
                    if (selectedCategories.size == 0) {
                        allFunction.showAlertDialog(
                            requireActivity(),
                            preferences.getString("AlertKey", "Alert"),
                            preferences.getString("NoContactSelectedKey", "No any item selected for filtering."),
                            preferences.getString("OkeyKey", "OK"),
                            "no",
                            false,
                            false,
                            "no",
                            { di, i: Int ->
                                cancelDialog(
                                    di,
                                    i
                                )
                            },
                            null, null, false
                        )
                    } else {
                        intent.putExtra("selectedCategoryList", selectedCategories)
                        // If no target fragment is set, nothing receives the result, but the
                        // dialog still closes.
                        targetFragment?.onActivityResult(
                            targetRequestCode, Activity.RESULT_OK, intent
                        )
                        dismiss()
                    }
                } else {
                    intent.putExtra("selectedCategoryList", selectedCategories)
                    targetFragment?.onActivityResult(
                        targetRequestCode, Activity.RESULT_OK, intent
                    )
                    dismiss()
                }
            }
        }
    }

    /**
     * Dismisses and shows the dialog again under the same tag so it is rebuilt at the new screen
     * size, then empties and iconifies the search field.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
        show(requireFragmentManager(), tag)
        requireBinding.imgSearch.setQuery("", false)
        requireBinding.imgSearch.isIconified = true
    }

    /**
     * On tablets the window is four fifths of the screen width and five sixths of its height. For
     * example, 1600×2560 gives 1600−320 = 1280 wide and 2560−426 = 2134 high, using integer
     * division. Phones get full width and a height that wraps the content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = RelativeLayout(requireActivity())

        val displayMetrics = DisplayMetrics()

        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        val deviceWidth = displayMetrics.widthPixels
        val deviceHeight = displayMetrics.heightPixels
        dialogView.layoutParams = ViewGroup.LayoutParams(deviceWidth, deviceHeight)

        val layoutParams = dialogView.layoutParams

        if (AllFunction.isTablet(requireActivity())) {
            layoutParams.width = deviceWidth - deviceWidth / 5
            layoutParams.height = deviceHeight - deviceHeight / 6
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }

        dialogView.layoutParams = ViewGroup.LayoutParams(
            layoutParams.width, layoutParams.height
        )

        myDialog = Dialog(requireContext())
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(dialogView)
        // Back presses and touches outside the window do not close it, so only the close and apply
        // buttons dismiss it.
        isCancelable = false
        myDialog.setCanceledOnTouchOutside(false)
        // The transparent window background lets the layout's own background and corners show.
        Objects.requireNonNull(myDialog.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Applies the computed size to the window itself; the layout params above only size the
        // placeholder content view.
        Objects.requireNonNull(myDialog.window)!!.setLayout(layoutParams.width, layoutParams.height)
        Objects.requireNonNull(myDialog.window)!!.attributes.windowAnimations =
            R.style.DialogFragmentAnimation
        return myDialog
    }

    /**
     * Inflates the binding that every other method reaches through requireBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactFilterDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews needs the inflated binding, so it runs here rather than in onCreateDialog.
        initViews()
    }
}
