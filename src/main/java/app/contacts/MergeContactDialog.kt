/*
 * Shows the contacts passed in as a list, lets the user pick one of them as the merge target, and
 * on confirm hands that target and the remaining contacts to a LocalRepository on the IO
 * dispatcher. The adapter's one-entry multipleSelectionPk and the field selectedIndex are kept in
 * step by the listener's onItemSelected, so mergeContact reads the choice from selectedIndex
 * alone. Labels and some colours come from the "MI_Pref" SharedPreferences, with the text literals
 * as defaults. A true result from the repository is announced with a toast and posted to the
 * parent fragment manager under "mergeResult" before the dialog closes; a false result leaves the
 * dialog open.
 */
package app.contacts

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.evdedor.classes.AccountModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.BillLine
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.CustomerItem
import com.evdedor.classes.OrderDetails
import com.evdedor.miandroid.R
import adapters2.PeopleListAdapter
import app.db.LocalRepository
import app.db.SyncDataService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A type of 0 selects the customer wording; any other value selects the vendor wording, both in
 * the title and in the success message.
 */
class MergeContactDialog():DialogFragment() {

    // The contacts and type live in the arguments, so the dialog rebuilt after a rotation has them.
    constructor(selectedPeople:ArrayList<CustomerItem>, type:Int) : this() {
        arguments = Bundle().apply { putParcelableArrayList("selectedPeople", selectedPeople); putInt("type", type) }
    }

    /**
     * Read from the arguments once, on first access, and then kept; the !! throws if the list is
     * absent. Every position lookup in this class indexes into this list, so an empty list makes
     * selectedPeople[selectedIndex] throw when the view is built.
     */
    val selectedPeople: ArrayList<CustomerItem> by lazy { requireArguments().getParcelableArrayList<CustomerItem>("selectedPeople")!! }
    /**
     * Not cached: the value is read from the arguments on every access.
     */
    val type: Int get() = requireArguments().getInt("type")

    private lateinit var preferences: SharedPreferences
    private lateinit var contactAdapter: PeopleListAdapter
    /**
     * Position of the merge target in selectedPeople; it starts at the first contact and only
     * onItemSelected changes it.
     */
    private var selectedIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.merge_company_dialog,container,false)
    }

    /**
     * Runs each time the dialog starts, so the width is worked out again after a rotation.
     * Example: a phone 1080 px wide gets 972 px, and a 2000 px tablet gets 1000 px in landscape or
     * 1600 px in portrait.
     */
    override fun onStart() {
        super.onStart()
        val width = AllFunction.getScreenSize(requireActivity())[0]

        val ratio = if(AllFunction.isTablet(requireActivity())){
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.5 else 0.8
        }else{
            0.9
        }
        dialog?.window?.setLayout(
            (width * ratio).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        preferences = requireActivity().getSharedPreferences("MI_Pref",Context.MODE_PRIVATE)
        val btnCancel = view.findViewById<TextView>(R.id.cancelButton)
        val btnMerge = view.findViewById<Button>(R.id.mergeButton)
        val listContacts = view.findViewById<RecyclerView>(R.id.companyList)
        val toolbarDialog = view.findViewById<MaterialToolbar>(R.id.dialog_toolbar)
        val tv_description = view.findViewById<TextView>(R.id.description)

        // The colours change only when the stored theme colour equals AllFunction.lightThemeColor;
        // otherwise the layout's own colours stay.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            toolbarDialog.setTitleTextColor(resources.getColor(R.color.black))
            btnMerge.setBackgroundColor(resources.getColor(R.color.black))
        }

        // Both conditions must hold: the system-default preference is set and the device is in
        // dark mode. The same test further down adds grey dividers to the list.
        if (preferences.getBoolean("systemDefaultSelected", false) && AllFunction.isDarkMode(
                requireActivity()
            )
        ) {
            toolbarDialog.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        btnCancel.setOnClickListener { onCancelClicked(it) }
        btnMerge.setOnClickListener { onMergeClicked(it) }

        // Empty lists fill the adapter's other data slots and empty strings fill its formatting
        // parameters, so only selectedPeople and type carry data here. multipleSelectionPk is
        // seeded with the pk of the contact at selectedIndex.
        contactAdapter = PeopleListAdapter(
            requireActivity(),
            selectedPeople,
            ArrayList<AccountModel>(),
            ArrayList<OrderDetails>(),
            ArrayList<CompanyInfo>(),
            ArrayList<BillLine>(),
            type,
            getDecimal = "",
            langCode = "",
            langCountry = "",
            selectedPk = "",
            lockDrag = true,
            multipleSelectionPk = arrayListOf("${selectedPeople[selectedIndex].pk}"),
            listener = object : PeopleListAdapter.OnItemActionListener {
                override fun onItemAction(action: Int, parcelablePeopleDetail: CustomerItem) {

                }

                override fun onItemClick(position: Int) {


                }

                // Replaces the one-entry selection list, then refreshes the old row and the new
                // row. The old index must be notified before selectedIndex is overwritten, or that
                // row would not redraw against the new list. Example: moving from 0 to 3 refreshes
                // row 0 and then row 3.
                override fun onItemSelected(pk: String, position: Int) {
                    contactAdapter.multipleSelectionPk = arrayListOf("${selectedPeople[position].pk}")
                    contactAdapter.notifyItemChanged(selectedIndex)
                    selectedIndex = position
                    contactAdapter.notifyItemChanged(selectedIndex)
                }

                override fun onSelectAllChanged(
                    allSelected: Boolean,
                    listContact: ArrayList<CustomerItem>
                ) {
                }
            })
        // Both flags are set after construction and before the adapter is attached to the
        // RecyclerView below.
        contactAdapter.amountHidden = true
        contactAdapter.selectionMode = true

        if (preferences.getBoolean("systemDefaultSelected", false) && AllFunction.isDarkMode(
                requireActivity()
            )
        ) {
            val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
            val shapeDrawable = ShapeDrawable()
            // The divider's thickness comes from the drawable's intrinsic height, here 1 px.
            shapeDrawable.intrinsicHeight = 1
            shapeDrawable.paint.color = ContextCompat.getColor(requireContext(), R.color.gray)
            dividerItemDecoration.setDrawable(shapeDrawable)
            listContacts.addItemDecoration(dividerItemDecoration)
        }



        listContacts.setLayoutManager(LinearLayoutManager(requireContext()))
        listContacts.setItemAnimator(DefaultItemAnimator())
        listContacts.setAdapter(contactAdapter)

        btnCancel.text = preferences.getString("CancelKey", "Cancel")
        btnMerge.text = preferences.getString("MergeKey", "Merge")
        if (type == 0){
            toolbarDialog.title = preferences.getString("MergeCustomersTitleKey","Merge Customers")
            tv_description.text = preferences.getString("MergeCustomerKey","Select the customer with which you wish to merge the rest of the customers")
        }else{
            toolbarDialog.title = preferences.getString("MergeVendorsTitleKey","Merge Vendors")
            tv_description.text = preferences.getString("MergeVendorKey","Select the vendor with which you wish to merge the rest of the vendors")
        }


        // Limit the list height to five rows
        if (selectedPeople.size > 5) {
            // One row is inflated without being attached and measured with no constraint; five
            // times its height becomes the fixed list height. Example: a 120 px row gives 600 px.
            // With five or fewer contacts the list keeps the height from its layout.
            val childView =
                layoutInflater.inflate(R.layout.contact_list_row, listContacts, false)

            childView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )

            val itemViewHeight = childView.measuredHeight

            val layoutParams: ViewGroup.LayoutParams = listContacts.layoutParams
            layoutParams.height = itemViewHeight * 5
            listContacts.layoutParams = layoutParams
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }



    private fun onMergeClicked(view: View) {
        mergeContact()
    }

    private fun mergeContact(){
        // The target is the contact at selectedIndex. newPeople holds every other contact,
        // compared by pk, so any other entry sharing the target's pk is dropped as well.
        val selectedPerson = selectedPeople[selectedIndex]
        val newPeople = selectedPeople.filter { it.pk != selectedPerson.pk }
        // Contacts of a different type than the selected one cannot be merged into it
        for (item in newPeople){
            // Because && binds tighter than ||, only two pairings are rejected: a target whose
            // customField6 is "Cactive" or "Vactive" against another contact whose value is
            // "active". On the first match a toast is shown and the method returns, so nothing
            // reaches the repository.
            if (selectedPerson.customField6 == "Cactive" && item.customField6 == "active" || selectedPerson.customField6 == "Vactive" && item.customField6 == "active"){
                Toast.makeText(
                    requireContext(),
                    preferences.getString(
                        "SelectSameVendorCustomerKey",
                        "Please select all contacts with same type Customer, Vendor or Both to perform this action."
                    ),
                    Toast.LENGTH_SHORT
                )
                    .show()
                return
            }
        }

        // The repository is created, initialised, queried and has its cache cleared inside one
        // withContext block, so all of that runs on the IO dispatcher. The toast and dismiss steps
        // after it resume on lifecycleScope's main dispatcher.
        lifecycleScope.launch{
            val result = withContext(Dispatchers.IO) {
                val repository: LocalRepository = SyncDataService(requireActivity())
                repository.ensureInitialized()
                val response = repository.isUniqueSettingItem(selectedPerson, newPeople)
                repository.clearCache()
                return@withContext response
            }
            if (result){
                val successMessage = if (type == 0){
                    preferences.getString("ContactsuccessMsgKey", "Requested contacts are merged successfully in the selected one.")
                }else{
                    preferences.getString("VendorsuccessMsgKey", "Requested vendors are merged successfully in the selected one.")
                }
                val bundle = bundleOf("mergeResult" to true)
                Toast.makeText(requireActivity(),successMessage,Toast.LENGTH_SHORT).show()
                // The result is posted before dismiss, so the parent receives it under the
                // "mergeResult" key even though this dialog then closes.
                parentFragmentManager.setFragmentResult("mergeResult", bundle)
                dismiss()
            }else{
                // On failure the dialog stays open with the same selection, so the user can try
                // again or cancel.
                Toast.makeText(requireActivity(),"Merge Failed",Toast.LENGTH_SHORT).show()
            }
        }

    }
}
