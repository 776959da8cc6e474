/*
 * Builds the checkable contact list for one contact kind and keeps the "All" box and the rows in
 * step both ways. onViewCreated loads the people rows once, keeps those whose status fits the kind
 * and flags each selected one. It then hands that list to ContactListAdapter. A row change calls
 * back to re-check the box, and a tap on the box makes the adapter set every row. Every change of
 * the box also restyles it and its background from the stored theme color.
 */
package app.filter2

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProjectFilterListBinding
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.PeopleDetailStore
import com.evdedor.miandroid.R

/**
 * InfoDialog's contact page: the company's customers (contactType 0) or vendors (1) as checkable
 * rows under an "All" box. The contacts of "selectedContactList" start checked; an empty selection
 * means no filter, so every contact starts checked.
 */
class ContactPickerFragment : QrScannerFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView; getBinding() throws a NullPointerException if it is called before that.
     */
    private var binding: ProjectFilterListBinding? = null

    fun getBinding() = binding!!

    private lateinit var contactFilterAdapter: ContactListAdapter

    fun getContactFilterAdapter() = contactFilterAdapter

    /**
     * Held by the fragment, not the view, so the rows and their selected flags outlive a rebuilt
     * view; the size check in onViewCreated depends on that.
     */
    private var contacts = ArrayList<PeopleDetail>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProjectFilterListBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments throw; a missing contactType counts as 0, the customer kind.
        val contactType = arguments!!.getInt("contactType", 0)
        getBinding().projectsCheckBox.text = if (contactType == 1) preferences.getString("VendorsKey", "Vendors") else preferences.getString("CustomersKey", "Customers")

        // The selection is read on the first build only; a rebuilt view keeps the rows' flags.
        if (contacts.size == 0) {
            val selectedContacts = arguments!!.getParcelableArrayList<PeopleDetail>("selectedContactList")!!
            // The people rows carry their status in customField6: active (both kinds), Cactive or Vactive.
            val kind = if (contactType == 1) "Vactive" else "Cactive"
            // Example: for contactType 1 a row with "Vactive" or "active" is kept, and a row with
            // "Cactive" is dropped.
            contacts = ArrayList(PeopleDetailStore().loadPeopleDetails(requireActivity(), "both", "ALL", "no").filter { it.customField6 == "active" || it.customField6 == kind })
            // Matching is by pk, so the parcelled copies in the selection still find their
            // contacts; with selected pks 3 and 7 among five contacts, only those two rows start
            // checked.
            contacts.forEach { contact -> contact.selected = selectedContacts.isEmpty() || selectedContacts.any { it.pk == contact.pk } }
        }
        // The listener is attached before the box is set, so a change of state here fires
        // onCheckedChanged and styles the box; that call is not pressed, so it never touches the
        // adapter, which is not created yet.
        getBinding().projectsCheckBox.setOnCheckedChangeListener(this)
        // all is true on an empty list, so the box starts checked when no contact is left after
        // filtering.
        getBinding().projectsCheckBox.isChecked = contacts.all { it.selected }

        contactFilterAdapter = ContactListAdapter(requireActivity(), contacts, object : ContactListAdapter.ContactSelectionListener {
            override fun onSelectionChanged(selectedContacts: ArrayList<PeopleDetail>, position: Int) {
                // The box follows the rows: it is checked only when every contact is.
                getBinding().projectsCheckBox.isChecked = contacts.all { it.selected }
            }
        }, getBinding().txtNoRecords)
        getBinding().projectRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        getBinding().projectRecyclerView.itemAnimator = DefaultItemAnimator()
        getBinding().projectRecyclerView.adapter = contactFilterAdapter
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a tap on the box checks or clears every row; the rows' own updates only restyle it.
        if (buttonView.isPressed && buttonView.id == R.id.projectsCheckBox) contactFilterAdapter.setAllSelected(isChecked)

        if (getBinding().projectsCheckBox.isChecked) {
            val isDefaultTheme = preferences.getString("themeSelectedColor", "") == AllFunction.defaultThemeColor
            // Color.parseColor throws IllegalArgumentException on a stored string it cannot parse.
            val themeColor = if (isDefaultTheme) null else Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            CompoundButtonCompat.setButtonTintList(getBinding().projectsCheckBox,
                if (themeColor == null) AppCompatResources.getColorStateList(requireActivity(), R.color.blue) else ColorStateList.valueOf(themeColor))
            getBinding().projectsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
            // A default theme in dark mode takes blackSelected, a default theme otherwise takes
            // getThemeColor, and any other theme takes its own stored color; the result then goes
            // through getColorWithAlpha.
            val background = when {
                isDefaultTheme && AllFunction.isDarkMode(requireActivity()) -> ContextCompat.getColor(requireActivity(), R.color.blackSelected)
                isDefaultTheme -> allFunction.getThemeColor(requireActivity())
                else -> themeColor!!
            }
            getBinding().layoutProjectBg.setBackgroundColor(AllFunction.getColorWithAlpha(40, background))
        } else {
            CompoundButtonCompat.setButtonTintList(getBinding().projectsCheckBox, AppCompatResources.getColorStateList(requireActivity(), R.color.black))
            getBinding().projectsCheckBox.setButtonDrawable(R.drawable.ic_circle)
            getBinding().layoutProjectBg.setBackgroundColor(Color.WHITE)
        }
    }
}
