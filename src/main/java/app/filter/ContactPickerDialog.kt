/*
 * Lets the user choose a subset of contacts in a fixed-size dialog that cannot be cancelled, and
 * hands the choice back to the target fragment. onCreateDialog builds the window, onCreateView
 * inflates the layout, and setupViews loads every contact from PeopleDetailStore, applies the
 * selection passed in the arguments, and wires up the adapter, the search filter and the "All"
 * checkbox. The contacts and selectedContacts fields outlive a re-created view, so the arguments
 * are read only while both lists are empty. A tap on "All" is pushed down to the adapter, and
 * ContactCheckListener pulls row changes back up to the checkbox.
 */
package app.filter

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CheckableItemAdapter
import app.binding.ContactsListDialogFragmentBinding
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.miandroid.R

class ContactPickerDialog : BaseFragment(), CompoundButton.OnCheckedChangeListener, View.OnClickListener{

    private lateinit var binding: ContactsListDialogFragmentBinding
    private fun getBinding() = binding

    private lateinit var dialog: Dialog
    private lateinit var contactAdapter: CheckableItemAdapter

    /**
     * Every contact shown by the adapter; the selected flag on each item is the live selection
     * state.
     */
    private var contacts = ArrayList<PeopleDetail>()
    private val contactRepository = PeopleDetailStore()
    /**
     * Holds the incoming selection from the arguments, is rebuilt from the selected flags on a
     * view re-creation, and is replaced with a fresh list on Done.
     */
    private var selectedContacts = ArrayList<PeopleDetail>()

    /**
     * Sizes the window to four fifths of the display width and five sixths of its height; for
     * example, a 1080x1920 display gives 1080-216 = 864 by 1920-320 = 1600 pixels.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentLayout = RelativeLayout(activity)
        val displayMetrices = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrices)
        val deviceWidth: Int = displayMetrices.widthPixels
        val deviceHeight: Int = displayMetrices.heightPixels
        contentLayout.layoutParams = ViewGroup.LayoutParams(deviceWidth, deviceHeight)
        contentLayout.layoutParams.apply {
            width = deviceWidth - deviceWidth / 5
            height = deviceHeight - deviceHeight / 6
        }
        contentLayout.setLayoutParams(
            ViewGroup.LayoutParams(
                contentLayout.layoutParams.width,
                contentLayout.layoutParams.height
            )
        )
        // The fragment must be attached here, or the non-null assertion throws.
        dialog = Dialog(context!!)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(contentLayout)
            // Back and outside taps are both disabled, so only the Cancel and Done buttons close
            // the dialog.
            this@ContactPickerDialog.isCancelable = false
            setCanceledOnTouchOutside(false)
            // A transparent window background leaves only the layout's own drawing visible.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(
                contentLayout.layoutParams.width,
                contentLayout.layoutParams.height
            )
            window!!.setLayout(
                contentLayout.layoutParams.width,
                contentLayout.layoutParams.height
            )
            window!!.attributes.windowAnimations = R.style.DialogFragmentAnimation
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here before onViewCreated runs setupViews, which reads it.
        binding = ContactsListDialogFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {

        binding.apply {
            textViewCustomer.text = preferences.getString("PeoplesKey", "Contacts")
            tvDone.text = preferences.getString("DoneKey", "Done")
            tvCancel.text = preferences.getString("CancelKey", "Cancel")
            checkAllCheckBox.text = preferences.getString("AllKey", "All")

            val argument = arguments
            // First setup: the arguments must carry "selectedContactList", or the assertion
            // throws. An empty incoming selection marks every contact as selected, so an empty
            // list means "all". On a later setup, the selection is rebuilt from the flags, which
            // keeps the user's ticks.
            if (selectedContacts.size == 0 && contacts.size == 0) {
                selectedContacts = argument!!.getParcelableArrayList("selectedContactList")!!
                contacts = contactRepository.loadPeopleDetails(requireActivity(), "both", "ALL", "no")

                if (selectedContacts.size == 0) {
                    contacts.forEachIndexed { index, peopleDetail -> contacts[index].selected = true }
                }
            } else {
                selectedContacts.apply {
                    clear()
                    addAll(contacts.filter { it.selected })
                }
            }
            checkAllCheckBox.setOnCheckedChangeListener(this@ContactPickerDialog)
            tvDone.setOnClickListener(this@ContactPickerDialog)
            tvCancel.setOnClickListener(this@ContactPickerDialog)

            // The light theme gets black buttons; any other theme uses the stored colour string,
            // with #007aff when none is stored.
            if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
                tvCancel.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
                tvDone.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            } else {
                tvCancel.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
                tvDone.setTextColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            }


            // Looks up the appcompat SearchView's inner text field and icons by their library ids
            // so they can be recoloured.
            val searchText = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
            searchText.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.hint_color))
            searchText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

            val close = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView
            close.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
            val searchIcon = searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView
            searchIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))

            // Removes the width cap so the expanded search field can fill the header.
            searchView.setMaxWidth(Int.MAX_VALUE)

            // Closing the search brings the title back, and returning false lets SearchView carry
            // out its normal close. Opening the search hides the title.
            searchView.setOnCloseListener {
                textViewCustomer.visibility = View.VISIBLE
                false
            }
            searchView.setOnSearchClickListener { textViewCustomer.visibility = View.GONE }

            val searchManager = activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.queryHint = preferences.getString("Searchkey", "Search")
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))
            searchView.setIconifiedByDefault(true)

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return true
                }

                // Each keystroke re-filters the adapter, and any exception is printed and
                // swallowed so typing never crashes the dialog.
                override fun onQueryTextChange(newText: String): Boolean {
                    try {
                        contactAdapter.getFilter().filter(newText)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            })

            // Set true when any contact is left unselected after the selection is applied; then
            // "All" starts unchecked.
            var someUnChecked = false
            // Sets the flag on every contact whose pk matches an incoming pick; flags are only set
            // here, never cleared. For example, with three contacts and two picks, one stays
            // unselected, so "All" starts unchecked. An empty selection leaves someUnChecked
            // false, so "All" starts checked.
            if (selectedContacts.size > 0) {
                selectedContacts.forEach { selectCon ->
                    contacts.forEachIndexed { index, peopleDetail ->
                        if (selectCon.pk == peopleDetail.pk)
                            contacts[index].selected = true
                    }
                }
                someUnChecked = contacts.any { !it.selected }
            }
            checkAllCheckBox.isChecked = !someUnChecked
            // The adapter is built only after the flags are final, so its first bind shows the
            // merged selection.
            contactAdapter = CheckableItemAdapter(requireActivity(), contacts, ContactCheckListener())
            customersRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
            customersRecyclerView.itemAnimator = DefaultItemAnimator()
            customersRecyclerView.adapter = contactAdapter
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed limits this to real taps; when ContactCheckListener or setupViews sets
        // isChecked in code, the rows are not all changed at once.
        if (buttonView.isPressed && buttonView.id == R.id.checkAllCheckBox)
            contactAdapter.setAllChecked(isChecked)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                dismiss()
            }
            R.id.tvDone -> {
                val intent = Intent()
                selectedContacts = ArrayList()
                // With "All" unchecked, the selected items in contactAdapter.filteredItems are
                // collected. If none are selected, an alert is shown and the dialog stays open.
                if (!getBinding().checkAllCheckBox.isChecked) {
                    selectedContacts.apply {
                        addAll(contactAdapter.filteredItems.filter { it.selected })
                        if (size == 0) {
                            allFunction.showAlertDialog(
                                activity,
                                preferences.getString("AlertKey", "Alert"),
                                preferences.getString("NoContactSelectedKey", "No any item selected for filtering."),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                { dialog, _ -> dialog.cancel() },
                                null,
                                null,
                                false
                            )
                        } else {
                            // The result goes straight to the target fragment's onActivityResult.
                            // Without a target, nothing is delivered, but the dialog still closes.
                            intent.putExtra("selectedContactList", selectedContacts)
                            if (targetFragment != null)
                                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                            dismiss()
                        }
                    }
                } else {
                    // With "All" checked, an empty list is sent, which matches the "empty means
                    // all" rule that setupViews applies when the dialog reopens.
                    intent.putExtra("selectedContactList", selectedContacts)
                    if (targetFragment != null)
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }

            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismisses the dialog and shows it again under the same tag, so the window is rebuilt at
        // the new display size. The search is then cleared and collapsed.
        dismiss()
        show(requireFragmentManager(), tag)
        binding.searchView.apply {
            setQuery("", false)
            isIconified = true
        }
    }

    /**
     * Keeps the "All" checkbox in step with single-row changes. Selecting a row checks "All" only
     * if every item in the given list is selected, and clearing any row unchecks it. For example,
     * 4 of 5 selected plus one more checks it. Because these changes come from code,
     * onCheckedChanged ignores them.
     */
    inner class ContactCheckListener  : CheckableItemAdapter.SelectionListener {
        override fun onSelectionChanged(people: ArrayList<PeopleDetail>, position: Int) {
            // Guards against a position outside the list, which would throw on the
            // lookup.
            if(people.size>position){
                val isSelected = people[position].selected
                if(isSelected){
                    // The scan stops at the first unselected item.
                    var someUnChecked = false
                    for (i in people.indices) {
                        if(!people[i].selected){
                            someUnChecked = true
                            break
                        }
                    }
                    getBinding().checkAllCheckBox.isChecked = !someUnChecked
                }else{
                    getBinding().checkAllCheckBox.isChecked = false
                }
            }
        }
    }
}
