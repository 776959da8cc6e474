/*
 * Builds the payment-type rows once the view exists. It decides the starting selection, then loads
 * grouped payments through PaymentQuery with a mode picked from the arguments. Next it merges
 * their payment types into the stored payment modes and ticks rows by defaultName.
 * FilterMenuAdapter then shows allItems: its callback sets "All" from the row ticks, and a user
 * press on "All" goes back to the adapter through applyAllChecked. Every change of "All" also
 * restyles its row from the stored theme colour.
 */
package app.filter2

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.FilterMenuAdapter
import app.binding.ProjectFilterListBinding
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PaymentQuery
import com.evdedor.classes.PaymentRecord
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

/**
 * InfoDialog's payment page: the payment types (the app's payment modes and those the payment records
 * use) as checkable rows, with an "All" checkbox that is checked only when every row is checked.
 */
class PaymentFilterFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView. Reading binding while this is null throws.
     */
    private var _binding: ProjectFilterListBinding ?= null

    /**
     * Starting selection, matched to rows by defaultName.
     */
    private var selectedItems = ArrayList<FilterMenuModel>()

    /**
     * Rows given to the adapter. The same list object is cleared and refilled on each build rather
     * than replaced.
     */
    private var allItems = ArrayList<FilterMenuModel>()

    lateinit var filterMenuAdapter: FilterMenuAdapter
    private fun setupFilterList() {
        // From API 33 on, the typed getParcelableArrayList overload is used; older versions read
        // the same key through the untyped getParcelableArrayList overload.
        var selectedItemsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("selectedList", FilterMenuModel::class.java)
        } else {
            arguments?.getParcelableArrayList<FilterMenuModel>("selectedList")
        }

        // Both lists empty means a first build. The argument list is used, or an empty one if the
        // bundle or key is missing.
        if (selectedItems.size==0 && allItems.size==0){
            if (selectedItemsList==null){selectedItemsList = ArrayList()}
        }else{
            // Keep the current checked state when the list is rebuilt
            selectedItems.clear()
            // On a rebuild, those model objects leave allItems when it is cleared below. The ticks
            // still carry over because the later matching compares defaultName, not object
            // identity.
            selectedItemsList = ArrayList()
            allItems.forEach {
                if (it.isChecked) selectedItemsList.add(it)
            }
        }
        selectedItems = selectedItemsList

        binding.projectsCheckBox.text = preferences.getString("AllKey", "All")

        val paymentQuery = PaymentQuery()
        // Unlike the read above, these lookups use arguments!!, so building without an arguments
        // bundle throws here. The last argument is chosen as follows. reportFlag 2 gives 19, and
        // any other reportFlag gives 111. Without reportFlag, contactType 1 gives 19, and any
        // other contactType gives 7. With neither key, it is 111.
        val allPaymentList: ArrayList<PaymentRecord> = if (arguments!!.containsKey("reportFlag")) {
            paymentQuery.loadGroupedPayments(
                requireActivity(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                if (arguments!!.getInt("reportFlag")==2) 19 else 111
            )
        } else if (arguments!!.containsKey("contactType")) {
            paymentQuery.loadGroupedPayments(
                requireActivity(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                if (arguments!!.getInt("contactType") == 1) 19 else 7
            )
        } else {
            paymentQuery.loadGroupedPayments(requireActivity(), "", "", "", "", "", "", "", "", 111)
        }

        val paymentModes = allFunction.getPaymentModes(false)

        // Add every name used by the payments that is not in the stored list yet
        for (index in allPaymentList.indices) {
            val projectName = allPaymentList[index].paymentType
            // The contains check adds each new name once, even when many payments share it. The
            // stored modes stay first, in their own order.
            if (!paymentModes.contains(projectName))
                paymentModes.add(projectName)
        }


        allItems.clear()
        paymentModes.forEach {
            // Each row starts unchecked, and the loops below set the ticks.
            val tempModel = FilterMenuModel(
                AllFunction.getItemType(it), 0, it, false
            )
            // allItems is cleared before this, so a second build does not duplicate the rows.
            allItems.add(tempModel)
        }
        // Ends true when some row has no match in the selection, which leaves "All" unchecked.
        var isAnyUnchecked = false

        // An empty selection is the report's "all payment types": every row and "All" start checked.
        if (selectedItems.size == 0 ) {
            for (index in allItems.indices) {
                allItems[index].isChecked = true

            }

        } else {
            for (index in allItems.indices) {
                // Example: a selection whose only defaultName matches the first of two rows checks
                // that row and leaves the second unchecked, so "All" starts unchecked.
                val selectedList = selectedItems.filter { it.defaultName == allItems[index].defaultName }
                if (selectedList.isNotEmpty()) {
                    allItems[index].isChecked = true
                } else {
                    isAnyUnchecked = true
                }
            }
        }
        // Attached before the state is set, so a change runs onCheckedChanged and styles the row.
        // isPressed is false then, so filterMenuAdapter, still uninitialised on the first build,
        // is not reached.
        binding.projectsCheckBox.setOnCheckedChangeListener(this)
        binding.projectsCheckBox.isChecked = !isAnyUnchecked



        filterMenuAdapter = FilterMenuAdapter(
            requireActivity(),
            allItems,
            object : FilterMenuAdapter.OnFilterChangeListener {
                override fun onSelectionChanged(items: ArrayList<FilterMenuModel>, adapterPosition: Int) {
                    val tempList = ArrayList<FilterMenuModel>()
                    items.forEach {
                        if (it.isChecked) {
                            tempList.add(it)
                        }
                    }

                    // Compares against allItems, the list the adapter holds: 3 of 3 checked sets
                    // "All", and 2 of 3 clears it. This programmatic set reaches onCheckedChanged
                    // without isPressed, so it only restyles.
                    binding.projectsCheckBox.isChecked = tempList.size == allItems.size

                }

            }

        )


        binding.projectRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.projectRecyclerView.itemAnimator = DefaultItemAnimator()


        binding.projectRecyclerView.adapter = filterMenuAdapter
    }

    /**
     * Sets every row to the state of "All" through the adapter. It is reached only from a user
     * press.
     */
    private fun applyAllChecked(isChecked: Boolean) {
        filterMenuAdapter.checkAll(isChecked)
    }

    val binding: ProjectFilterListBinding get() = _binding!!


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed && buttonView.id == R.id.projectsCheckBox) {
            // Activity.runOnUiThread runs the block at once when called on the UI thread and posts
            // it otherwise.
            requireActivity().runOnUiThread {
                applyAllChecked(isChecked)
            }
        }
        if (binding.projectsCheckBox.isChecked) {
            // The default theme gets the blue colour resource. Any other stored value is parsed as
            // a colour string, falling back to "#007aff" when the key is missing. Color.parseColor
            // throws on text it cannot parse.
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
            // other cases.
            val bgTintColor: Int = when {
                preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor && AllFunction.isDarkMode(
                    requireActivity()
                ) -> ContextCompat.getColor(requireActivity(), R.color.blackSelected)

                preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor -> allFunction.getThemeColor(
                    requireActivity()
                )


                else -> Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            }

            // The base colour goes through AllFunction.adjustAlpha with 40 before it is applied.
            binding.layoutProjectBg.setBackgroundColor(
                AllFunction.adjustAlpha(40, bgTintColor)
            )

        } else {
            // Unchecked resets the row to a black tint, the plain circle and a white background.
            val colorStateList = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            CompoundButtonCompat.setButtonTintList(binding.projectsCheckBox, colorStateList)
            binding.projectsCheckBox.setButtonDrawable(R.drawable.ic_circle)
            binding.layoutProjectBg.setBackgroundColor(Color.WHITE)
        }
    }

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
        // Runs for every new view. After the lists are filled once, this is what makes the rebuild
        // branch in setupFilterList reachable.
        setupFilterList()
    }

}
