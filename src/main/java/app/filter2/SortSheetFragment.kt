/*
 * Shows a bottom sheet where the user picks a field to sort a list by and flips the sort
 * direction, then passes the choice back to the caller. onCreateView inflates the binding.
 * onViewCreated opens the MI_Pref preferences and reads the fragment arguments into ascending,
 * category, comingFrom and sortByFilter. When the dialog is shown, expandBottomSheet calls
 * populateSortOptions. That method builds the labels for the calling screen from SharedPreferences
 * and turns each label into a sort value through getSortFilterValue or getPaymentSortLabel. It
 * then shows a grid or a segmented group depending on how many options there are. A choice sends
 * preferenceName, defaultName and sortFilterOrder back to the target fragment and dismisses the
 * sheet; the order comes from whatever ascending holds at that moment.
 */
package app.filter2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SortByBottomsheetBinding
import constants.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * Also acts as its own click listener, so the direction toggle on layoutOne, registered in
 * readArguments, is handled by onClick below.
 */
class SortSheetFragment : BottomSheetDialogFragment(),View.OnClickListener {

    /**
     * Created in onViewCreated and used only to look up the theme color for the segmented groups'
     * selected background.
     */
    private lateinit var allFunction: AllFunction
    /**
     * Every label shown, and every label the mapping functions compare against, is read from this
     * store, falling back to the English default when a key is absent.
     */
    lateinit var preferences: SharedPreferences
    private lateinit var binding: SortByBottomsheetBinding
    private lateinit var sortByFilterAdapter: SortMenuAdapter
    /**
     * The initializer is always overwritten in readArguments, whose own default is false. onClick
     * flips it, and it is read only when a choice is sent back.
     */
    private var ascending: Boolean = true
    /**
     * In Invoice mode it picks the option set. It also changes what the Date label (category 11)
     * and the Status label (categories 2, 3, 13 and 16) map to.
     */
    private var category: Int = 1
    /**
     * The sort value currently in effect. It is compared with each option's defaultName to
     * preselect a button or grid item, and readArguments may rewrite it.
     */
    private var sortByFilter: String = "Date"
    /**
     * Chooses which option set populateSortOptions builds. The values compared are "Invoice",
     * "Product", "TaxList" and the localized contact, timelogs and payment strings.
     */
    private var comingFrom: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog fragment adds the returned root
        // itself.
        binding = SortByBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allFunction = AllFunction(requireActivity())
        // Must be opened before readArguments, which reads it to set the title.
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        (dialog as BottomSheetDialog).setOnShowListener { di ->
            expandBottomSheet(di)
        }

        // Runs before the dialog is shown, so populateSortOptions, triggered from the show
        // listener, already sees the argument values.
        readArguments()
        // Runs after readArguments has set the same view from "SortByKey", so the text read here
        // with "SortBykey" is the one that stays on screen.
        binding.txtSortBy.text = preferences.getString("SortBykey", "Sort By")
    }


    // For Sort By Filter - Start
    // ========================================================================

    private fun expandBottomSheet(di: DialogInterface){
        // Builds the option views on every show rather than once in onViewCreated, so they are
        // filled only after the dialog exists.
        populateSortOptions()
        // Reaches the Material design_bottom_sheet container inside the dialog to get its
        // BottomSheetBehavior.
        val internalBottomSheet =
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(internalBottomSheet)
        // Expanded state plus a peek height equal to the sheet's current height means the
        // collapsed position is the same as the expanded one. There is then no half-open resting
        // state.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.peekHeight = internalBottomSheet.height
        behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet by dragging also removes the fragment, rather than leaving an
                // invisible dialog.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                    else -> {
                        // We won't handle the other states for now
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                // An offset of exactly 0 means the sheet is at its collapsed (peek) position. The
                // dismiss is posted 50 ms later on the Handler of the current thread, the main
                // thread here.
                if(slideOffset == 0.0f) {
                    Handler().postDelayed(
                        {
                            dismiss()
                        }, 50
                    )
                }
            }
        })
    }

    /**
     * Turns a payment option label into its sort value by comparing it, in order, with each stored
     * label; the first equal branch wins. "Payment #" maps to the literal "number", the other
     * three map to localized string resources, and anything else falls back to the date string.
     * Example: with no AmountKey stored, the label "Amount" matches the default "Amount" and
     * returns the ammount resource text. It uses activity!!, so it throws if the fragment has no
     * activity.
     */
    private fun getPaymentSortLabel(preferenceKey: String): String {
        return when (preferenceKey) {
            preferences.getString("PaymentNumberKey", "Payment #") -> "number"
            preferences.getString("DateKey", "Date") -> activity!!.resources.getString(R.string.date)
            preferences.getString("AmountKey", "Amount") -> activity!!.resources.getString(R.string.ammount)
            preferences.getString("PaymentTypeKey", "Payment Type") -> activity!!.resources.getString(R.string.payments_type)
            else -> activity!!.resources.getString(R.string.date)
        }
    }

    /**
     * Maps any non-payment label to the sort value the caller uses, taking the first branch whose
     * stored label equals the input. Order matters: if two keys hold the same text, the earlier
     * one wins. Most number-style labels (Invoice #, Bill #, Estimate #, P.O. # and others) share
     * FILTER_INVOICE_ESTI_PO_NUMBER. An unmatched label returns FILTER_DATE.
     */
    private fun getSortFilterValue(preferenceKey: String): String {

        return when(preferenceKey) {
            preferences.getString("CustomerKey", "Customer") -> AppConstants.FILTER_CUSTOMER
            preferences.getString("VendorKey", "Vendor") -> AppConstants.FILTER_VENDOR
            // Example: label "Date" with category 11 gives filterExpenseDate, while category 1
            // gives FILTER_DATE.
            preferences.getString("DateKey", "Date") -> {
                when (category) {
                    11 -> AppConstants.filterExpenseDate
                    else -> AppConstants.FILTER_DATE
                }
            }
            preferences.getString("DueDateKey", "Due Date") -> AppConstants.FILTER_DUEDATE
            preferences.getString("InvoiceKey", "Invoice #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("BillNoTitlekey", "Bill #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("SalesReceiptKeyIDKey", "Sales Receipt #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            // Status sorts by filterStatus only for categories 3, 2, 13 and 16; any other
            // category, such as 1, 4, 17 or 18, gets amountText.
            preferences.getString("StatusKey", "Status") -> {
                when (category) {
                    3 -> AppConstants.filterStatus
                    2 -> AppConstants.filterStatus
                    13 -> AppConstants.filterStatus
                    16 -> AppConstants.filterStatus
                    else -> AppConstants.amountText
                }
            }

            preferences.getString("TotalKey", "Total") -> AppConstants.FILTER_TOTAL
            preferences.getString("EstimateKey", "Estimate #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("DCNoTitleKey", "Delivery Challan #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("POKey", "P.O. #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("DueKey", "Due") -> AppConstants.FILTER_DUE
            preferences.getString("PaidKey", "Paid") -> AppConstants.FILTER_PAID
            preferences.getString("CreditNoteKey", "Credit Note #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            preferences.getString("DebiteNoteNoTitleKey", "Debit Note #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            // In contact mode Name maps to AppConstants.shippingState, elsewhere, for example time
            // logs, to the rdo_name string. readArguments swaps shippingState out again when in
            // Invoice mode.
            preferences.getString("NameKey", "Name") -> if (comingFrom == requireActivity().resources.getString(R.string.contact))
                AppConstants.shippingState else requireActivity().resources.getString(R.string.rdo_name)
            preferences.getString("EnterFirstNameKey", "First Name") -> AppConstants.FILTER_FIRSTNAME
            preferences.getString("EnterLastNameKey", "Last Name") -> AppConstants.FILTER_LASTNAME
            preferences.getString("SalesKey", "Sales") -> AppConstants.FILTER_SALES
            preferences.getString("CategoryKey", "Category") -> AppConstants.FILTER_EXPN_CATEGORY
            preferences.getString("ExpenseKey", "Expense #") -> AppConstants.FILTER_EXPN_NUMBER
            // Reached only if no earlier branch matched the same text; in practice it serves the
            // expense option set.
            preferences.getString("AmountKey", "Amount") -> AppConstants.FILTER_EXPN_AMOUNT
            preferences.getString("ProformaInvoiceIDKey", "Proforma Invoice #") -> AppConstants.FILTER_INVOICE_ESTI_PO_NUMBER
            else -> AppConstants.FILTER_DATE
        }
    }

    
    /**
     * The !! on each read throws if no arguments bundle was set. A missing key yields the given
     * default ("Date", false, 1, "Invoice").
     */
    private fun readArguments(){
        sortByFilter = arguments?.getString("sortByFilter", "Date")!!
        ascending = arguments?.getBoolean("isAscending", false)!!
        category = arguments?.getInt("category", 1)!!
        comingFrom = arguments?.getString("comingFrom", "Invoice")!!

        // Overwritten afterwards by onViewCreated, which sets this view again from a different
        // key.
        binding.txtSortBy.text = preferences.getString("SortByKey", "Sort By")
        // Both branches use the same up arrow. Descending is shown by mirroring it vertically with
        // scaleY -1.
        if (ascending) {
            binding.upDownImage.setImageResource(R.drawable.ic_arrow_up_black)
            binding.upDownImage.scaleY = 1f
        } else {
            binding.upDownImage.setImageResource(R.drawable.ic_arrow_up_black)
            binding.upDownImage.scaleY = -1f
        }

        // In Invoice mode, a contact-style sort value (shippingState, first name, last name) has
        // no matching option, so it is replaced to give a valid preselection. Categories 3 and 18
        // use FILTER_VENDOR and all others FILTER_CUSTOMER. Example: category 18 with
        // FILTER_FIRSTNAME becomes FILTER_VENDOR.
        if (comingFrom == "Invoice" && (sortByFilter == AppConstants.shippingState || sortByFilter == AppConstants.FILTER_FIRSTNAME ||
            sortByFilter == AppConstants.FILTER_LASTNAME)) {
            if (category == 3 || category == 18)
                sortByFilter = AppConstants.FILTER_VENDOR
            else
                sortByFilter = AppConstants.FILTER_CUSTOMER
        }

        // The only place the direction toggle is wired; taps go to onClick.
        binding.layoutOne.setOnClickListener(this)
    }

    /**
     * Builds the option list for comingFrom. Each SlidingMenuModel gets the displayed label, 0,
     * and the sort value that is matched against sortByFilter and sent back as defaultName. It
     * then picks the view for the list's size: more than 3 uses the grid, 3 uses the three-segment
     * group, and 2 or 1 use the two-segment group. With no options, for example an unknown
     * category or comingFrom, no view is set up.
     */
    private fun populateSortOptions() {

        val mainList = ArrayList<SlidingMenuModel>()
        var mainListString  = ArrayList<String>()
        // Each category has its own label set; a category not listed yields an empty list and so
        // no options.
        if (comingFrom == "Invoice") {
            mainListString = when (category) {
                1 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("DueDateKey", "Due Date"),
                    preferences.getString("InvoiceKey", "Invoice #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                    preferences.getString("DueKey", "Due"),
                    preferences.getString("PaidKey", "Paid")
                )
                2 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("EstimateKey", "Estimate #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                3 -> arrayListOf(
                    preferences.getString("VendorKey", "Vendor"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("POKey", "P.O. #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                4 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("CreditNoteKey", "Credit Note #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                18 -> arrayListOf(
                    preferences.getString("VendorKey", "Vendor"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("DebiteNoteNoTitleKey", "Debit Note #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                14 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("SalesReceiptKeyIDKey", "Sales Receipt #"),
                    preferences.getString("TotalKey", "Total"),
                    preferences.getString("PaidKey", "Paid"),
                )
                13 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("ProformaInvoiceIDKey", "Proforma Invoice #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                16 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("DCNoTitleKey", "Delivery Challan #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                )
                17 -> arrayListOf(
                    preferences.getString("CustomerKey", "Customer"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("DueDateKey", "Due Date"),
                    preferences.getString("BillNoTitlekey", "Bill #"),
                    preferences.getString("StatusKey", "Status"),
                    preferences.getString("TotalKey", "Total"),
                    preferences.getString("DueKey", "Due"),
                    preferences.getString("PaidKey", "Paid"),
                )
                11 -> arrayListOf(
                    preferences.getString("CategoryKey", "Category"),
                    preferences.getString("DateKey", "Date"),
                    preferences.getString("ExpenseKey", "Expense #"),
                    preferences.getString("AmountKey", "Amount"),
                )
                else -> arrayListOf<String>()
            }

            // Every invoice-style label is translated through getSortFilterValue, so category also
            // affects the values for Date and Status.
            for (i in mainListString.indices) {

                mainList.add(
                    SlidingMenuModel(
                        mainListString[i],
                        0,
                        getSortFilterValue(mainListString[i])
                    )
                )
            }
        } else if (comingFrom == "Product") {
            // Product and TaxList options use the label itself as the sort value, with no mapping
            // step.
            mainListString = arrayListOf(
                preferences.getString("NameKey", "Name")!!,
                preferences.getString("ItemcodeKey", "SKU")!!,
                preferences.getString("CategoryKey", "Category")!!,
                preferences.getString("InStockKey", "Stock")!!
            )
            for (i in mainListString.indices) {
                mainList.add(SlidingMenuModel(mainListString[i], 0, mainListString[i]))
            }
        } else if (comingFrom == requireActivity().resources.getString(R.string.contact)) {
            // For this one package name Due and Sales are left out, giving 3 options and the
            // three-segment group. Otherwise there are 5 options and the grid.
            mainListString = if ((requireActivity().packageName == "com.evdedor.timetracker")) {
                arrayListOf(
                    preferences.getString("NameKey", "Name"),
                    preferences.getString("EnterFirstNameKey", "First Name"),
                    preferences.getString("EnterLastNameKey", "Last Name")
                )
            } else {
                arrayListOf(
                    preferences.getString("NameKey", "Name"),
                    preferences.getString("EnterFirstNameKey", "First Name"),
                    preferences.getString("EnterLastNameKey", "Last Name"),
                    preferences.getString("DueKey", "Due"),
                    preferences.getString("SalesKey", "Sales")
                )
            }
            for (i in mainListString.indices) {

                mainList.add(
                    SlidingMenuModel(
                        mainListString[i],
                        0,
                        getSortFilterValue(mainListString[i])
                    )
                )
            }
        } else if (comingFrom == requireActivity().resources.getString(R.string.timelogs)) {

            // Two options, so the two-segment group is used. Name maps to the rdo_name string here
            // because comingFrom is not the contact string.
            mainListString = arrayListOf(
                preferences.getString("NameKey", "Name")!!,
                preferences.getString("DateKey", "Date")!!
            )
            for (i in mainListString.indices) {

                mainList.add(
                    SlidingMenuModel(
                        mainListString[i],
                        0,
                        getSortFilterValue(mainListString[i])
                    )
                )
            }
        } else if (comingFrom == requireActivity().resources.getString(R.string.payment)) {

            // Payment labels go through getPaymentSortLabel instead of getSortFilterValue.
            mainListString = arrayListOf(
                preferences.getString("PaymentTypeKey", "Payment Type")!!,
                preferences.getString("DateKey", "Date")!!,
                preferences.getString("PaymentNumberKey", "Payment #")!!,
                preferences.getString("AmountKey", "Amount")!!
            )
            for (i in mainListString.indices) {
                mainList.add(SlidingMenuModel(mainListString[i], 0, getPaymentSortLabel(mainListString[i])))
            }
        } else if (comingFrom == "TaxList") {
            // A single option, which leads to the size-1 branch with its special handling for
            // NewTaxListActivity.
            mainListString = arrayListOf(
                preferences.getString("NameKey", "Name")!!
            )
            for (i in mainListString.indices) {
                mainList.add(SlidingMenuModel(mainListString[i], 0, mainListString[i]))
            }
        }

        if (mainList.size > 3) {
            binding.layoutTwo.visibility = View.VISIBLE
            binding.segmentedFilterGroupTwo.visibility = View.GONE
            binding.segmentedFilterGroupThree.visibility = View.GONE
            // The adapter receives sortByFilter to mark the current choice and calls back with the
            // tapped option's label and value.
            sortByFilterAdapter =
                SortMenuAdapter(requireContext(), mainList, sortByFilter, object : SortMenuAdapter.ItemClickListener {
                    override fun onItemClick(preferenceName: String, defaultName: String) {
                        // The order extra reflects ascending at tap time, so the user must set the
                        // direction before picking a field.
                        val fullIntent = Intent()
                        fullIntent.putExtra("preferenceName", preferenceName)
                        fullIntent.putExtra("defaultName", defaultName)
                        if (ascending) {
                            fullIntent.putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                        } else {
                            fullIntent.putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                        }
                        // Delivers the result by calling the target fragment directly;
                        // targetFragment!! throws if no target was set.
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, fullIntent)
                        dismiss()
                    }
                })

            // Column count. On a tablet, 8 or 4 options use 4 columns (two rows of 4, or one row),
            // 3 use 3, 2 use 2, and other counts such as 5 use 5. On a phone, 4 options use 8
            // columns and all others 6, and the span lookup below divides them.
            val span = if (AllFunction.isTablet(requireActivity())) {
                if (mainListString.size == 8 || mainListString.size == 4)
                    4
                else if (mainListString.size == 3)
                    3
                else if (mainListString.size == 2)
                    2
                else
                    5
            } else {
                if (mainListString.size == 4)
                    8
                else
                    6
            }

            val gridLayoutManager = GridLayoutManager(requireActivity(), span)
            // Only phones get a custom span lookup; on tablets each item takes one column.
            if (!AllFunction.isTablet(requireActivity())) {
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Worked spans on a phone. 5 options in 6 columns: positions 0 to 2 take 2
                        // each, a row of three, and positions 3 and 4 take 3 each, a row of two. 8
                        // options: 0 to 5 take 2 (two rows of three) and 6 and 7 take 3. 4 options
                        // in 8 columns take 4 each, two per row. Other counts take 1.
                        return when (mainListString.size) {
                            2 -> 3
                            3 -> 2
                            4 -> 4
                            5 -> if (position > 2) 3 else 2
                            8 -> if (position > 5) 3 else 2
                            else -> 1
                        }
                    }
                }
            }
            binding.sortRecyclerView.layoutManager = gridLayoutManager
            binding.sortRecyclerView.adapter = sortByFilterAdapter

        } else if (mainList.size == 2) {
            // Two options: the grid is hidden and the two-segment group shown. Both device
            // branches reach the same visibility.
            binding.segmentedFilterGroupThree.visibility = View.GONE
            if (AllFunction.isTablet(requireActivity())) {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.VISIBLE
            } else {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.VISIBLE
                binding.segmentedFilterGroupThree.visibility = View.GONE
            }

            // The buttons show the labels, while matching and the result use defaultName.
            binding.segmentedButtonTwoOne.text = mainList[0].preferenceKey
            binding.segmentedButtonTwoTwo.text = mainList[1].preferenceKey

            // Preselects the option whose value equals sortByFilter; indexOfFirst gives -1 when
            // none does.
            binding.segmentedFilterGroupTwo.setPosition(mainList.indexOfFirst{it.defaultName == sortByFilter}, false)

            // If the stored theme color equals AllFunction.defaultThemeColor, the blue resource is
            // used; otherwise allFunction's theme color is used. Both are passed through
            // adjustAlpha with 40.
            if (preferences.getString("themeSelectedColor", "")  == AllFunction.defaultThemeColor)
                binding.segmentedFilterGroupTwo.setSelectedBackground(
                    AllFunction.adjustAlpha(40, ContextCompat.getColor(requireActivity(), R.color.blue))
                )
            else
                binding.segmentedFilterGroupTwo.setSelectedBackground(
                    AllFunction.adjustAlpha(40, allFunction.getThemeColor(requireActivity()))
                )

            // From Android Q, force dark is turned off for the group so the system does not
            // recolor it. In dark mode these explicit gray, black_75 and white colors then replace
            // the background set just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.segmentedFilterGroupTwo.isForceDarkAllowed = false
                if (AllFunction.isDarkMode(requireActivity())) {
                    binding.segmentedFilterGroupTwo.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                    binding.segmentedFilterGroupTwo.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                    binding.segmentedButtonTwoOne.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoOne.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoTwo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoTwo.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
            }

            // Sends the same three extras as the grid callback, using the tapped position's label
            // and value, then closes the sheet.
            binding.segmentedFilterGroupTwo.setOnPositionChangedListener { position ->
                val intentTwoItem = Intent()
                intentTwoItem.putExtra("preferenceName", mainList[position].preferenceKey)
                intentTwoItem.putExtra("defaultName", mainList[position].defaultName)
                if (ascending) {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                } else {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                }

                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intentTwoItem)
                dismiss()
            }

        }else if (mainList.size == 3) {

            // Three options: only the three-segment group is shown, whatever the device type.
            if (AllFunction.isTablet(requireActivity())) {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.GONE
                binding.segmentedFilterGroupThree.visibility = View.VISIBLE
            } else {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.GONE
                binding.segmentedFilterGroupThree.visibility = View.VISIBLE
            }

            binding.segmentedButtonThreeOne.text = mainList[0].preferenceKey
            binding.segmentedButtonThreeTwo.text = mainList[1].preferenceKey
            binding.segmentedButtonThreeThree.text = mainList[2].preferenceKey

            // Same preselection rule as the two-option case, applied to three buttons.
            binding.segmentedFilterGroupThree.setPosition(mainList.indexOfFirst{it.defaultName == sortByFilter}, false)

            // Same theme-color choice as the two-option case.
            if (preferences.getString("themeSelectedColor", "")  == AllFunction.defaultThemeColor)
                binding.segmentedFilterGroupThree.setSelectedBackground( AllFunction.adjustAlpha(40, ContextCompat.getColor(requireActivity(), R.color.blue)))
            else
                binding.segmentedFilterGroupThree.setSelectedBackground( AllFunction.adjustAlpha(40, allFunction.getThemeColor(requireActivity())))

            // Same dark-mode override as above, extended to the third button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.segmentedFilterGroupThree.isForceDarkAllowed = false
                if (AllFunction.isDarkMode(requireActivity())) {
                    binding.segmentedFilterGroupThree.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                    binding.segmentedFilterGroupThree.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                    binding.segmentedButtonThreeOne.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonThreeOne.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonThreeTwo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonThreeTwo.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonThreeThree.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonThreeThree.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
            }

            // Same result path as the two-option listener, with a position from 0 to 2.
            binding.segmentedFilterGroupThree.setOnPositionChangedListener { position ->
                val intentTwoItem = Intent()
                intentTwoItem.putExtra("preferenceName", mainList[position].preferenceKey)
                intentTwoItem.putExtra("defaultName", mainList[position].defaultName)
                if (ascending) {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                } else {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                }

                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intentTwoItem)
                dismiss()
            }

        }  else if (mainList.size == 1) {
            // One option reuses the two-segment group with its second button emptied and hidden.
            binding.segmentedFilterGroupThree.visibility = View.GONE
            if (AllFunction.isTablet(requireActivity())) {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.VISIBLE
            } else {
                binding.layoutTwo.visibility = View.GONE
                binding.segmentedFilterGroupTwo.visibility = View.VISIBLE
                binding.segmentedFilterGroupThree.visibility = View.GONE
            }

            // Only index 0 exists, so only the first button gets a label.
            binding.segmentedButtonTwoOne.text = mainList[0].preferenceKey
            binding.segmentedButtonTwoTwo.text = ""
            binding.segmentedButtonTwoTwo.visibility = View.GONE

            // Returns 0 when the single option's value equals sortByFilter, otherwise -1.
            binding.segmentedFilterGroupTwo.setPosition(mainList.indexOfFirst { it.defaultName == sortByFilter }, false)


            // Same theme-color choice as the two-option case.
            if (preferences.getString("themeSelectedColor", "")  == AllFunction.defaultThemeColor)
                binding.segmentedFilterGroupTwo.setSelectedBackground(
                    AllFunction.adjustAlpha(40, ContextCompat.getColor(requireActivity(), R.color.blue))
                )
            else
                binding.segmentedFilterGroupTwo.setSelectedBackground(
                    AllFunction.adjustAlpha(40, allFunction.getThemeColor(requireActivity()))
                )

            // Same dark-mode override as the two-option case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.segmentedFilterGroupTwo.isForceDarkAllowed = false
                if (AllFunction.isDarkMode(requireActivity())) {
                    binding.segmentedFilterGroupTwo.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                    binding.segmentedFilterGroupTwo.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                    binding.segmentedButtonTwoOne.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoOne.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoTwo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    binding.segmentedButtonTwoTwo.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                }
            }

            // A position change here can only report index 0, the single option.
            binding.segmentedFilterGroupTwo.setOnPositionChangedListener { position ->
                val intentTwoItem = Intent()
                intentTwoItem.putExtra("preferenceName", mainList[position].preferenceKey)
                intentTwoItem.putExtra("defaultName", mainList[position].defaultName)
                if (ascending) {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderAscending)
                } else {
                    intentTwoItem.putExtra("sortFilterOrder", AppConstants.sortOrderDescending)
                }

                // The result is sent only while the fragment is still attached. A
                // NewTaxListActivity host gets it through handleActivityResult with request code
                // 1339; any other host goes through the target fragment. The sheet is dismissed in
                // every case.
                if (activity != null && isAdded) {
                    if (activity is NewTaxListActivity) {
                        val activityMail = requireActivity() as NewTaxListActivity
                        activityMail.handleActivityResult(1339, Activity.RESULT_OK, intentTwoItem)
                    } else {
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intentTwoItem)
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * Flips ascending and mirrors the arrow to match. Nothing is sent here: the new direction
     * reaches the caller only with the next option choice, and dismissing without choosing
     * discards it.
     */
    override fun onClick(view: View?) {
        when (view){
            binding.layoutOne -> {
                if (!ascending) {
                    ascending = true
                    // Sets the arrow as the background, while readArguments set it as the image;
                    // both use the same drawable and rely on scaleY for direction.
                    binding.upDownImage.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_arrow_up_black
                    )
                    binding.upDownImage.scaleY = 1f
                } else {
                    ascending = false
                    binding.upDownImage.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.ic_arrow_up_black
                    )
                    binding.upDownImage.scaleY = -1f
                }
            }
        }
    }

    // ========================================================================
    //For Sort By Filter - End
}
