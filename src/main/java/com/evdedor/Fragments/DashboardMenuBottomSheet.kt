/*
 * Shows a bottom sheet that lists menu entries as titled sections in a grid and reports the tapped
 * entry back to a target fragment. onCreateView inflates the binding, adjusts the dialog window
 * and reads the isFromContact and selectedContactType arguments. onViewCreated styles and expands
 * the sheet, then setupListeners wires the close button and calls setupRecyclerView.
 * setupRecyclerView builds DashboardMenuData sections from SlidingMenuModel entries, filtered by
 * the host package name, AppConstants.settings access levels and AllFunction.isModuleEnabled, with
 * labels read from the MI_Pref shared preferences. A selection puts the title into an Intent extra
 * and passes it to the target fragment's onActivityResult.
 */
package com.evdedor.Fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DashBoardFloatingLayoutTopBinding
import constants.AppConstants
import app.db.AccessLevel
import adapters2.MenuItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Models.DashboardMenuData
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

/**
 * Before showing, the caller must set arguments carrying isFromContact and selectedContactType and
 * a target fragment. Without arguments, requireArguments throws in onCreateView. Without a target,
 * the first menu selection fails at targetFragment!!.
 */
class DashboardMenuBottomSheet constructor(private val mainLayout: RelativeLayout) :
    BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * every method that uses it runs from onViewCreated onward.
     */
    private lateinit var binding: DashBoardFloatingLayoutTopBinding
    /**
     * When true, contact mode applies: the customer and vendor entries and the Items and Others
     * sections are left out, and estimate moves into the first sales section.
     */
    private var isFromContact = false
    /**
     * Only read when isFromContact is true. 0 or 3 keep both sales sections; 1 or 3 keep both
     * purchase sections. Any other value, for example 2, drops all four, leaving an empty list.
     */
    private var selectedContactType = 0
    /**
     * Called once, at the end of onViewCreated, after the binding exists and the sheet behavior is
     * set. So the close button and the grid are wired once per created view.
     */
    private fun setupListeners() {

        if (!(requireActivity().packageName != "com.evdedor.miandroid" || AllFunction.isTablet(
                requireActivity()
            ))
        ) {
            requireActivity().resources.configuration.orientation
        }

        // Closing only dismisses the dialog. No result reaches the target fragment on this path,
        // unlike a menu selection.
        binding.ivCloseDashboardFloatingLayout.setOnClickListener { v ->
            dismiss()
        }

        setupRecyclerView()
    }

    /**
     * Builds the whole section list on each call and hands it to a new adapter. Sections are
     * appended in a fixed order: sales, untitled second sales, purchases, untitled second
     * purchases, items, others. The adapter receives that order unchanged.
     */
    private fun setupRecyclerView() {

        // Computed once and reused. The other package checks below read packageName again each
        // time.
        val isMiAndroid = requireActivity().packageName == "com.evdedor.miandroid"

        val menuList = ArrayList<DashboardMenuData>()

        // pDefaultValue holds the label of the entry being built and pIsHide its drawable resource
        // id. Both are overwritten for every entry, so neither carries meaning between blocks.
        var pDefaultValue: String
        var pIsHide: Int

        // Each label below is read from this preferences file with an English default. A missing
        // key shows the default; for example, no stored CustomersKey gives the label Customers.
        val preferences = requireActivity().getSharedPreferences(
            "MI_Pref",
            Context.MODE_PRIVATE
        )

        // Title of the first sales section. Because getString gets a non-null default here, the
        // later salesStr!! only fails if a null was stored under the key.
        val salesStr = preferences.getString("SalesKey", "Sales")

        //1st section sales
        val arrayListModelSales = ArrayList<SlidingMenuModel>()

        //customer
        if (!isFromContact) {
            pDefaultValue = preferences.getString(
                "CustomersKey",
                "Customers"
            )!!
            pIsHide = R.drawable.ic_contact_menu
            arrayListModelSales.add(
                SlidingMenuModel(
                    pDefaultValue,
                    pIsHide,
                    resources.getString(R.string.customer)
                )
            )
        }

        // Uses Kotlin's nullable String equals, so a null context counts as not matching and the
        // block would still run. requireActivity above already throws if the fragment is detached.
        if (!context?.packageName.equals("com.evdedor.timetracker")) {

            //sales
            if (isMiAndroid && AppConstants.settings.invoice != AccessLevel.noneValue() && AppConstants.settings.invoice != AccessLevel.hiddenValue()) {
                // Each gated entry uses the same two-step test: the access level must be neither
                // noneValue nor hiddenValue, then AllFunction.isModuleEnabled must return true for
                // the given id. The empty branch means a disabled module adds nothing.
                if (!AllFunction.isModuleEnabled(1)) {

                } else {
                    pDefaultValue = preferences.getString(
                        "InvoiceStrKey",
                        "Invoice"
                    )!!
                    pIsHide = R.drawable.ic_invoice_menu
                    arrayListModelSales.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.invoices)
                        )
                    )
                }
            }

            //sales receipt
            if (isMiAndroid || requireActivity().packageName == "com.evdedor.posandroid") {
                // Sales receipt appears both for isMiAndroid and for the posandroid package, with
                // the same access and module test for each.
                if (AppConstants.settings.sales != AccessLevel.noneValue() && AppConstants.settings.sales != AccessLevel.hiddenValue()) {
                    if (!AllFunction.isModuleEnabled(14)) {

                    } else {
                        pDefaultValue = preferences.getString(
                            "SalesReceiptKey",
                            "Sales Receipt"
                        )!!
                        pIsHide = R.drawable.ic_sales_receipt
                        arrayListModelSales.add(
                            SlidingMenuModel(
                                pDefaultValue,
                                pIsHide,
                                resources.getString(R.string.sales_receipts)
                            )
                        )
                    }
                }
            }

            //creditNote
            if (requireActivity().packageName == "com.evdedor.posandroid") {
                // In the posandroid package, credit note goes into the first sales section. For
                // isMiAndroid it is placed in the second sales section further down. The two
                // package conditions exclude each other, so the entry never appears twice.
                if (AppConstants.settings.creditNote != AccessLevel.noneValue() && AppConstants.settings.creditNote != AccessLevel.hiddenValue()) {
                    if (!AllFunction.isModuleEnabled(4)) {

                    } else {
                        pDefaultValue = preferences.getString(
                            "CreditNoteLabelKey",
                            "Credit Note"
                        )!!
                        pIsHide = R.drawable.ic_creditnote_menu
                        arrayListModelSales.add(
                            SlidingMenuModel(
                                pDefaultValue,
                                pIsHide,
                                resources.getString(R.string.nav_creditnote)
                            )
                        )
                    }
                }
            }

            //proforma
            if (isMiAndroid) {
                if (AppConstants.settings.proforma != AccessLevel.noneValue() && AppConstants.settings.proforma != AccessLevel.hiddenValue()) {
                    if (!AllFunction.isModuleEnabled(13)) {

                    } else {
                        pDefaultValue = preferences.getString(
                            "ProformaInvoicesKey",
                            "Proforma Invoices"
                        )!!
                        pIsHide = R.drawable.ic_proforma_invoice_black
                        arrayListModelSales.add(
                            SlidingMenuModel(
                                pDefaultValue,
                                pIsHide,
                                resources.getString(R.string.proforma_invoice)
                            )
                        )
                    }
                }
            }

            //estimate
            if (isFromContact) {
                // Estimate lands in the first section only in contact mode. The block further down
                // adds it to the second section only outside contact mode, so exactly one of the
                // two can fire.
                if (isMiAndroid) {
                    if (AppConstants.settings.estimate != AccessLevel.noneValue() && AppConstants.settings.estimate != AccessLevel.hiddenValue()) {
                        if (!AllFunction.isModuleEnabled(2)) {

                        } else {
                            //estimate
                            pDefaultValue = preferences.getString(
                                "HeaderEstimateKey",
                                "Estimate"
                            )!!
                            pIsHide = R.drawable.ic_estimate_menu
                            arrayListModelSales.add(
                                SlidingMenuModel(
                                    pDefaultValue,
                                    pIsHide,
                                    resources.getString(R.string.estimates)
                                )
                            )
                        }
                    }
                }
            }
        }

        // In contact mode this section is shown only for contact type 0 or 3. Otherwise it is
        // always added, even with an empty entry list, for example in the timetracker package with
        // customer as its only entry.
        if (isFromContact) {
            if (selectedContactType == 0 || selectedContactType == 3)
                menuList.add(DashboardMenuData(salesStr!!, arrayListModelSales))
        } else
            menuList.add(DashboardMenuData(salesStr!!, arrayListModelSales))

        //2nd section sales
        val arrayListModelSales2 = ArrayList<SlidingMenuModel>()

        //estimate
        if (!isFromContact) {
            if (isMiAndroid) {
                if (AppConstants.settings.estimate != AccessLevel.noneValue() && AppConstants.settings.estimate != AccessLevel.hiddenValue()) {
                    if (!AllFunction.isModuleEnabled(2)) {

                    } else {
                        //estimate
                        pDefaultValue = preferences.getString(
                            "HeaderEstimateKey",
                            "Estimate"
                        )!!
                        pIsHide = R.drawable.ic_estimate_menu
                        arrayListModelSales2.add(
                            SlidingMenuModel(
                                pDefaultValue,
                                pIsHide,
                                resources.getString(R.string.estimates)
                            )
                        )
                    }
                }
            }
        }

        //delivery challan
        if (isMiAndroid) {
            if (AppConstants.settings.deliverychallan != AccessLevel.noneValue() && AppConstants.settings.deliverychallan != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(16)) {

                } else {
                    pDefaultValue = preferences.getString(
                        "DCTitleKey",
                        "Delivery Challan"
                    )!!
                    pIsHide = R.drawable.ic_delivery_challan_menu
                    arrayListModelSales2.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.delivery_challans)
                        )
                    )
                }
            }
        }

        //credit notes
        if (!(requireActivity().packageName == "com.evdedor.posandroid") && isMiAndroid) {
            if (AppConstants.settings.creditNote != AccessLevel.noneValue() && AppConstants.settings.creditNote != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(4)) {

                } else {
                    pDefaultValue = preferences.getString(
                        "CreditNoteLabelKey",
                        "Credit Note"
                    )!!
                    pIsHide = R.drawable.ic_creditnote_menu
                    arrayListModelSales2.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.nav_creditnote)
                        )
                    )
                }
            }
        }

        //payment recieved
        if (!context?.packageName.equals("com.evdedor.timetracker")) {
            // Payment received has no module test, only the invoice access level and the package
            // check. So it shows whenever invoices are visible outside the timetracker package, in
            // contact mode too.
            if (AppConstants.settings.invoice != AccessLevel.hiddenValue() && AppConstants.settings.invoice != AccessLevel.noneValue()) {
                pDefaultValue = preferences.getString(
                    "PaymentReceivedTitleKey",
                    "Payment Received"
                )!!
                pIsHide = R.drawable.ic_menu_payment_received_blue
                arrayListModelSales2.add(
                    SlidingMenuModel(
                        pDefaultValue,
                        pIsHide,
                        resources.getString(R.string.payment)
                    )
                )
            }
        }

        //invoice
        if (!isFromContact && requireActivity().packageName == "com.evdedor.posandroid") {
            // Invoice goes here only for the posandroid package outside contact mode. For
            // isMiAndroid it was already added to the first sales section, so the two invoice
            // blocks never both fire.
            if (AppConstants.settings.invoice != AccessLevel.noneValue() && AppConstants.settings.invoice != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(1)) {

                } else {
                    //invoice
                    pDefaultValue = preferences.getString(
                        "InvoiceStrKey",
                        "Invoice"
                    )!!
                    pIsHide =
                        if (requireActivity().packageName == "com.evdedor.posandroid") R.drawable.ic_order_menu else R.drawable.ic_invoice_menu
                    arrayListModelSales2.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.invoices)
                        )
                    )
                }
            }
        }

        // Same contact-type rule as the first sales section: type 0 or 3 in contact mode, always
        // otherwise.
        if (isFromContact) {
            if (selectedContactType == 0 || selectedContactType == 3)
                menuList.add(DashboardMenuData("", arrayListModelSales2))
        } else
            menuList.add(DashboardMenuData("", arrayListModelSales2))

        //puchases
        val arrayListModelPurchase = ArrayList<SlidingMenuModel>()

        // Title of the first purchases section. Vendor below is skipped in contact mode, mirroring
        // customer in the sales section.
        val purchases = preferences.getString("PurchasesKey", "Purchases")!!

        if (!isFromContact) {
            //vendor
            pDefaultValue = preferences.getString("VendorKey", "Vendor")!!
            pIsHide = R.drawable.ic_contact_menu
            arrayListModelPurchase.add(
                SlidingMenuModel(
                    pDefaultValue,
                    pIsHide,
                    resources.getString(R.string.vendor)
                )
            )
        }

        //purchase order
        if (AppConstants.settings.po != AccessLevel.noneValue() && AppConstants.settings.po != AccessLevel.hiddenValue()) {
            // Purchase order has no package check. It is added in every package that passes the
            // access level and module test.
            if(!AllFunction.isModuleEnabled(3)){

            } else{
                pDefaultValue = preferences.getString("PurchaseOderTitleKey", "Purchase Order") !!
                pIsHide = R.drawable.ic_purchaseorder_menu
                arrayListModelPurchase.add(SlidingMenuModel(pDefaultValue, pIsHide, resources.getString(R.string.po)))
            }
        }

        // Outside the posandroid package, expense, bill, debit note and payment made are built
        // here into the first purchases section. The posandroid package handles these in a
        // separate block further down.
        if (!context?.packageName.equals("com.evdedor.posandroid")) {

            //expense
            if (AppConstants.settings.expense != AccessLevel.noneValue() && AppConstants.settings.expense != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(11)) {

                } else {
                    //expense
                    pDefaultValue = preferences.getString(
                        "ExpenseLabelKey",
                        "Expense"
                    )!!
                    pIsHide = R.drawable.ic_expense_menu
                    arrayListModelPurchase.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.expense)
                        )
                    )
                }
            }

            //bill
            if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(17)) {

                } else {
                    //bill
                    pDefaultValue =
                        preferences.getString("BillTitleKey", "Bill")!!
                    pIsHide = R.drawable.ic_bill_menu
                    arrayListModelPurchase.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.bill)
                        )
                    )
                }
            }

            //debit notes
            if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(18)) {

                } else {
                    //debitnote
                    pDefaultValue = preferences.getString(
                        "DebitNoteTitleKey",
                        "Debit Note"
                    )!!
                    pIsHide = R.drawable.ic_debitnote_menu
                    arrayListModelPurchase.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.debitnote_one)
                        )
                    )
                }
            }

            //payment made
            if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(19)) {

                } else {
                    //payment made
                    pDefaultValue = preferences.getString(
                        "PaymentMadeTitleKey",
                        "Payment Made"
                    )!!
                    pIsHide = R.drawable.ic_payment_made_menu
                    arrayListModelPurchase.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.payment_made)
                        )
                    )
                }
            }
        }



        // The purchases section is skipped entirely in the timetracker package. In contact mode it
        // needs contact type 1 or 3.
        if (!context?.packageName.equals("com.evdedor.timetracker")) {
            if (isFromContact) {
                if (selectedContactType == 1 || selectedContactType == 3)
                    menuList.add(DashboardMenuData(purchases, arrayListModelPurchase))
            } else
                menuList.add(DashboardMenuData(purchases, arrayListModelPurchase))
        }

        //2nd Purchases section
        val arrayListModelPurchase2 = ArrayList<SlidingMenuModel>()

        // In this block, the bill, debit note and payment made checks sit inside the expense
        // branch. So they are evaluated only when expense is visible and its module is enabled.
        if (context?.packageName.equals("com.evdedor.posandroid")) {
            //expense
            if (AppConstants.settings.expense != AccessLevel.noneValue() && AppConstants.settings.expense != AccessLevel.hiddenValue()) {
                if (!AllFunction.isModuleEnabled(11)) {

                } else {
                    //expense
                    pDefaultValue = preferences.getString(
                        "ExpenseLabelKey",
                        "Expense"
                    )!!
                    pIsHide = R.drawable.ic_expense_menu
                    arrayListModelPurchase2.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.expense)
                        )
                    )

                    //bill
                    if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                        if (!AllFunction.isModuleEnabled(17)) {

                        } else {
                            //bill
                            pDefaultValue = preferences.getString(
                                "BillTitleKey",
                                "Bill"
                            )!!
                            pIsHide = R.drawable.ic_bill_menu
                            arrayListModelPurchase.add(
                                SlidingMenuModel(
                                    pDefaultValue,
                                    pIsHide,
                                    resources.getString(R.string.bill)
                                )
                            )
                        }
                    }

                    //debit notes
                    if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                        if (!AllFunction.isModuleEnabled(18)) {

                        } else {
                            //debitnote
                            pDefaultValue = preferences.getString(
                                "DebitNoteTitleKey",
                                "Debit Note"
                            )!!
                            pIsHide = R.drawable.ic_debitnote_menu
                            arrayListModelPurchase2.add(
                                SlidingMenuModel(
                                    pDefaultValue,
                                    pIsHide,
                                    resources.getString(R.string.debitnote_one)
                                )
                            )
                        }
                    }

                    //payment made
                    if (AppConstants.settings.bill != AccessLevel.noneValue() && AppConstants.settings.bill != AccessLevel.hiddenValue()) {
                        if (!AllFunction.isModuleEnabled(19)) {

                        } else {
                            //payment made
                            pDefaultValue = preferences.getString(
                                "PaymentMadeTitleKey",
                                "Payment Made"
                            )!!
                            pIsHide = R.drawable.ic_payment_made_menu
                            arrayListModelPurchase.add(
                                SlidingMenuModel(
                                    pDefaultValue,
                                    pIsHide,
                                    resources.getString(R.string.payment_made)
                                )
                            )
                        }
                    }
                }
            }
        }

        // The untitled second purchases section is added only when the package is neither
        // timetracker nor the one that sets isMiAndroid. In contact mode it follows the same
        // 1-or-3 rule as the purchases section.
        if (!context?.packageName.equals("com.evdedor.timetracker") && !isMiAndroid) {
            if (isFromContact) {
                if (selectedContactType == 1 || selectedContactType == 3)
                    menuList.add(DashboardMenuData("", arrayListModelPurchase2))
            } else
                menuList.add(DashboardMenuData("", arrayListModelPurchase2))
        }

        //items
        val items = preferences.getString("ItemsKey", "Items")!!
        val arrayListModelItems = ArrayList<SlidingMenuModel>()

        // Product needs only a visible access level. Services below is added for every isMiAndroid
        // build, with no access or module test.
        if ((AppConstants.settings.product != AccessLevel.hiddenValue()) && (AppConstants.settings.product != AccessLevel.noneValue())) {
            pDefaultValue =
                preferences.getString("ProductKey", "Product")!!
            pIsHide = R.drawable.ic_product_menu
            arrayListModelItems.add(
                SlidingMenuModel(
                    pDefaultValue,
                    pIsHide,
                    resources.getString(R.string.menu_prdoducts)
                )
            )
        }

        //service
        if (isMiAndroid) {
            pDefaultValue = preferences.getString("ServicesTitleKey", "Services")!!
            pIsHide = R.drawable.ic_tasks_menu
            arrayListModelItems.add(SlidingMenuModel(pDefaultValue, pIsHide, resources.getString(R.string.nav_services)))
        }

        // Items is hidden in the timetracker package and in contact mode, whatever
        // selectedContactType holds.
        if (!context?.packageName.equals("com.evdedor.timetracker")) {
            if (!isFromContact)
                menuList.add(DashboardMenuData(items, arrayListModelItems))
        }

        //others
        val otherLabel = preferences.getString("OthersKey", "Others")!!
        val arrayListModelOther = ArrayList<SlidingMenuModel>()
        if (!context?.packageName.equals("com.evdedor.timetracker")) {

            // Project needs isMiAndroid, a visible project_task level and the module test. The
            // surrounding check keeps it out of the timetracker package.
            if (isMiAndroid && AppConstants.settings.project_task != AccessLevel.hiddenValue() && AppConstants.settings.project_task != AccessLevel.noneValue()) {
                if (!AllFunction.isModuleEnabled(27)) {

                } else {
                    // project
                    pDefaultValue = preferences.getString("ProjectKey", "Project")!!
                    pIsHide = R.drawable.ic_project_menu
                    arrayListModelOther.add(
                        SlidingMenuModel(
                            pDefaultValue,
                            pIsHide,
                            resources.getString(R.string.projects)
                        )
                    )
                }
            }
        }


        // TimeLog
        if ((isMiAndroid && AppConstants.settings.timeLog != AccessLevel.noneValue() && AppConstants.settings.timeLog != AccessLevel.hiddenValue() && AllFunction.isModuleEnabled(6)) || context?.packageName.equals("com.evdedor.timetracker")) {
            // Reached in either of two cases. One is isMiAndroid with a visible timeLog level and
            // its module enabled. The other is the timetracker package, where it is added with no
            // access or module test at all.
            pDefaultValue = preferences.getString("TimeLogtitleKey", "Time Log")!!
            pIsHide = R.drawable.ic_timelog_menu
            arrayListModelOther.add(SlidingMenuModel(pDefaultValue, pIsHide, resources.getString(R.string.nav_timelog)))
        }

        // The posandroid package never shows Others. Elsewhere, Others is added unless in contact
        // mode, so a timetracker build gets an Others section holding only time log.
        if (context?.packageName.equals("com.evdedor.posandroid")) {

        } else {
            if (!isFromContact) {
                menuList.add(DashboardMenuData(otherLabel, arrayListModelOther))
            }
        }

        // The adapter reports the tapped entry's title through this listener. The sheet then
        // forwards it instead of navigating on its own.
        val menuItemAdapter = MenuItemAdapter(requireContext(), menuList, object : MenuItemAdapter.OnMenuItemSelectedListener {
            override fun onMenuSelected(title: String) {
                // The title travels as the category extra. The receiving fragment decides what to
                // open from that value.
                val intent = Intent()
                intent.putExtra("category", title)
                // Dismissal is requested before the result is delivered, so the sheet is already
                // closing when the target reacts.
                dismiss()
                // Calls the target fragment directly, not through the fragment manager, using the
                // request code the caller set with the target. If no target was set, the !! throws
                // NullPointerException at this point.
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            }
        })

        // Example: with isMiAndroid on a phone in portrait, the count stays 2. The same phone in
        // landscape, or any tablet, gets 5. Every other package always gets 2.
        var layoutManagerColumnCount = 2

        if (isMiAndroid) {
            if (AllFunction.isTablet(requireActivity())){
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManagerColumnCount = 5
                } else {
                    layoutManagerColumnCount = 5
                }
            } else {
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    layoutManagerColumnCount = 5
                }
            }
        }

        // Created after the column count is final, then attached together with the adapter, so the
        // grid is set once per call.
        val layoutManager = GridLayoutManager(requireContext(), layoutManagerColumnCount)

        binding.rvDashboardMenu.layoutManager = layoutManager
        binding.rvDashboardMenu.adapter = menuItemAdapter
    }

    // Anchors the dialog window at the bottom, full width and without decor padding
    fun AppCompatDialogFragment.configureDialogWindow() {
        // Returns without changes if the dialog or its window does not exist yet. Calling this
        // before the dialog is created is harmless but has no effect.
        val currentDialog: Dialog = dialog ?: return
        val currentDW: Window = currentDialog.window ?: return
        currentDW.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val decorView: View = currentDW.decorView
        val lts = DisplayMetrics()
        currentDW.windowManager.defaultDisplay.getMetrics(lts)
        val wlp: WindowManager.LayoutParams = dialog!!.window!!.attributes
        // Color 0 is fully transparent, so only the sheet background set in onViewCreated shows
        // around the content.
        decorView.setBackgroundColor(0)
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        decorView.setPadding(0, 0, 0, 0)
        decorView.invalidate()
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with the fragment's own layoutInflater and not attached to container. The
        // dialog fragment places binding.root into its dialog itself.
        binding = DashBoardFloatingLayoutTopBinding.inflate(layoutInflater, container, false)
        configureDialogWindow()

        // Missing keys default to false and 0, which gives the full, non-contact menu.
        isFromContact = requireArguments().getBoolean("isFromContact")
        selectedContactType = requireArguments().getInt("selectedContactType")

        return binding.root
    }

    /**
     * Styles and opens the sheet, then builds the menu. setupListeners must come after this point
     * because it needs both the binding from onCreateView and the shown dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog!!
        // design_bottom_sheet is the Material container view inside a BottomSheetDialog. The cast
        // and the dialog!! fail if the dialog is of another kind or not yet created.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.background = ContextCompat.getDrawable(requireActivity(), R.drawable.summary_dialog_floating)
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        // The sheet opens fully expanded. The 200-pixel peek height only takes effect if the sheet
        // is dragged down to its collapsed state.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = 200
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe that hides the sheet also dismisses the fragment. The collapsed state is
                // deliberately left without action here.
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {}
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismiss()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of exactly 0 is the collapsed position. Dragging down to the peek
                // height therefore dismisses the sheet 50 ms later, on the looper of the thread
                // that created the Handler.
                if (slideOffset == 0.0f) {
                    Handler().postDelayed({ dismiss() }, 50)
                }
            }
        })
        setupListeners()
    }


}
