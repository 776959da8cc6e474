/*
 * Builds a checklist of every product with an "all" checkbox above it, and checks the rows that
 * match products handed in as selected. onViewCreated loads all products, turns them and the
 * enabled selected products into FilterMenuModel rows, checks the rows whose defaultName matches,
 * and passes the list to FilterMenuAdapter. The header box and the rows track each other: a tap on
 * the box calls checkAll, and each row change counts the checked rows to set the box.
 * onCheckedChanged also restyles the box and its background from the stored theme color.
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
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

class ProductFilterFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    private var _binding: ProjectFilterListBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView has set _binding throws.
     */
    val binding get() = _binding!!

    lateinit var filterMenuAdapter: FilterMenuAdapter
    /**
     * Every loaded product; collectSelectedProducts sets enabled on these and returns this same
     * list.
     */
    private var allProducts = ArrayList<ProductDetail>()
    private var selectedProducts = ArrayList<ProductDetail>()
    /**
     * Rows built only from enabled selected products; used just to decide which rows of
     * filterItems start checked.
     */
    private var selectedFilterItems = ArrayList<FilterMenuModel>()
    /**
     * One row per loaded product, in load order; this list object is the one given to the adapter.
     */
    private var filterItems = ArrayList<FilterMenuModel>()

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

        // On the first run both lists are empty and the selection comes from the
        // "selectedProductList" argument; once allProducts is filled, as when the view is created
        // again, the selection is rebuilt from the currently checked rows.
        selectedProducts = if (allProducts.isEmpty() && selectedProducts.isEmpty()) {
            arguments!!.getParcelableArrayList("selectedProductList")!!
        } else {
            selectedProducts.clear()
            collectSelectedProducts()
        }

        binding.projectsCheckBox.text =
            "${preferences.getString("AllKey", "All")!!} ${preferences.getString("ProductsKey", "Products")}"

        allProducts = ProductDetailLoader().loadProducts(requireActivity(), "All", "")

        // If nothing loads, filterItems keeps its previous contents, which are empty on the first
        // run.
        if (allProducts.size > 0) {
            filterItems = ArrayList()
            for (i in allProducts.indices) {
                val tempActivity = FilterMenuModel(
                    allProducts[i].supplierCode,
                    0,
                    allProducts[i].productId,
                    false
                )
                filterItems.add(tempActivity)
            }
        }

        selectedFilterItems = ArrayList()
        // Products whose enabled flag is false are left out of the selection.
        for (i in selectedProducts.indices) {
            if (selectedProducts[i].enabled) {
                val tempActivity = FilterMenuModel(
                    selectedProducts[i].supplierCode,
                    0,
                    selectedProducts[i].productId,
                    selectedProducts[i].enabled
                )
                selectedFilterItems.add(tempActivity)
            }
        }

        // all ends true whenever at least one row stays unchecked, so the header box is checked
        // only if every row matched. Example: rows A, B, C with only A selected leaves B and C
        // unchecked, all = true, box unchecked; with all three selected all stays false and the
        // box is checked.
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

        // The listener is attached before the state is set, so the initial style goes through
        // onCheckedChanged; it fires only if isChecked actually changes.
        binding.projectsCheckBox.setOnCheckedChangeListener(this)
        binding.projectsCheckBox.isChecked = !all

        filterMenuAdapter = FilterMenuAdapter(requireActivity(), filterItems, object : FilterMenuAdapter.OnFilterChangeListener {
            override fun onSelectionChanged(items: ArrayList<FilterMenuModel>, position: Int) {

                // Compares the checked count with filterItems.size: 3 of 3 checks the header, 2 of
                // 3 clears it. These sets happen in code, so onCheckedChanged restyles without
                // calling checkAll.
                val filteredItems = items.filter {
                    it.isChecked
                }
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
        // isPressed holds only while the user touches the box, so checkAll runs for real taps and
        // not for the sets made in code, which keeps one row change from checking or clearing
        // every row.
        if (buttonView!!.isPressed && buttonView.id == R.id.projectsCheckBox)
            filterMenuAdapter.checkAll(isChecked)

        if (binding.projectsCheckBox.isChecked) {

            // A stored color equal to DEFAULT_THEME_COLOR tints with the blue resource; any other
            // value is parsed as a color string, "#007aff" when the key is missing.
            val colorState = if (preferences.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_COLOR) {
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
            // Picks blackSelected for the default theme in dark mode, the theme color from
            // allFunction for the default theme otherwise, and the parsed stored color in every
            // other case.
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
     * Gathers the checked rows, then sets enabled on each product whose productId equals a checked
     * row's defaultName. Flags are only ever set to true; unmatched products keep their current
     * value.
     */
    private fun collectSelectedProducts(): ArrayList<ProductDetail> {
        val selectedItems = ArrayList<FilterMenuModel>()
        for (i in filterItems.indices) {
            if (filterItems[i].isChecked) {
                selectedItems.add(filterItems[i])
            }
        }

        for (i in allProducts.indices) {
            val activityFilter = selectedItems.filter {
                it.defaultName == allProducts[i].productId
            }
            if (activityFilter.isNotEmpty()) {
                allProducts[i].enabled = true
            }
        }
        // Returns allProducts itself, so the caller and this field share one list.
        return allProducts
    }
}
