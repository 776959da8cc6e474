/*
 * Shows a non-cancelable filter dialog where the user picks either contacts or filter entries
 * (payment modes when comingFrom is "payment"), with a master checkbox that stands for "everything
 * selected". The mode, the previous selection and the labels come from the fragment arguments,
 * which setupViews reads after the view is inflated. Item lists are loaded through ActivityQuery
 * or PaymentQuery and handed to a ContactListAdapter or FilterMenuAdapter in the recycler view.
 * The master checkbox and the adapter callbacks keep each other in step, and the search view
 * forwards its text to the active adapter's filter. Apply passes the chosen items to the target
 * fragment's onActivityResult and then dismisses.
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
import adapters2.FilterMenuAdapter
import com.evdedor.Fragments.BaseFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ActivityQuery
import com.evdedor.classes.PaymentQuery
import com.evdedor.classes.PeopleDetail
import com.evdedor.miandroid.R
import androidx.appcompat.content.res.AppCompatResources

class FilterDialogFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private var _binding: ContactFilterDialogBinding? = null
	/**
	 * Throws a NullPointerException if read before onCreateView has assigned _binding.
	 */
	private val binding get() = _binding!!
	private lateinit var myDialog: Dialog
	/**
	 * Both adapters are lateinit and only one is ever assigned, chosen by isForContact, so every
	 * use is guarded by the same flag.
	 */
	private lateinit var contactFilterAdapter: ContactListAdapter
	private lateinit var filterMenuAdapter : FilterMenuAdapter
	/**
	 * Chooses between contact mode and filter-menu mode for every branch in setupViews,
	 * onCheckedChanged and onClick.
	 */
	private var isForContact = false
	/**
	 * Holds the previous selection from the arguments until Apply replaces it with a new list of
	 * the items checked in the adapter.
	 */
	private var selectedContacts = arrayListOf<PeopleDetail>()
	/**
	 * Filled by ActivityQuery.loadPeopleDetails in setupViews and shared with
	 * contactFilterAdapter, which toggles the selected flags on these same objects.
	 */
	private var contactList = arrayListOf<PeopleDetail>()
	private var selectedFilters = arrayListOf<FilterMenuModel>()
	/**
	 * Built only when comingFrom is "payment"; in other filter-menu cases it stays empty unless
	 * filled before setupViews runs.
	 */
	private var filterMenuList = arrayListOf<FilterMenuModel>()
	private var activityQuery = ActivityQuery()
	private var visibleName = ""
	private var comingFrom = ""

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = ContactFilterDialogBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layout = RelativeLayout(requireActivity())
		val displayMetrics = DisplayMetrics()
		requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
		val width = displayMetrics.widthPixels
		val height = displayMetrics.heightPixels
		layout.layoutParams = ViewGroup.LayoutParams(width, height)
		val window = layout.layoutParams
		if (AllFunction.isTablet(requireActivity())) {
			// On tablets the window is shrunk by a fifth of the width and a sixth of the height;
			// for example, 1000 x 1200 px becomes 800 x 1000 px.
			window.width = width - width /5
			window.height = height - height / 6
		} else {
			// Phones get a full-width window that is only as tall as its content.
			window.width = ViewGroup.LayoutParams.MATCH_PARENT
			window.height = ViewGroup.LayoutParams.WRAP_CONTENT
		}
		layout.layoutParams = ViewGroup.LayoutParams(window.width, window.height)
		myDialog = Dialog(context!!)
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		myDialog.setContentView(layout)
		// Together with the next line, this stops the back key and outside taps from closing the
		// dialog, so only closeBtn and a successful Apply dismiss it.
		isCancelable = false
		myDialog.setCanceledOnTouchOutside(false)
		// The window background is made transparent so that only the layout's own background is
		// drawn.
		myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		myDialog.window!!.setLayout(window.width, window.height)
		myDialog.window!!.attributes.windowAnimations = R.style.DialogFragmentAnimation
		return myDialog
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupViews()
	}

	private fun setupViews() {
		// Both string lookups fall back to the invoices label, so a missing argument is treated as
		// the invoices screen.
		visibleName = arguments!!.getString("visibleName", requireActivity().resources.getString(R.string.invoices))
		isForContact = arguments!!.getBoolean("isForContact", false)
		comingFrom = arguments!!.getString("comingFrom", requireActivity().resources.getString(R.string.invoices))
		if(isForContact) {

			// On first setup both lists are empty and the selection comes from the arguments; a
			// missing "selectedContactList" key throws because of the !!.
			if(selectedContacts.size == 0 && contactList.size == 0) {
				selectedContacts = arguments!!.getParcelableArrayList<PeopleDetail>("selectedContactList")!!
			} else {
				// When contactList is already filled, selectedContacts is cleared and then made to
				// refer to the same list object as contactList.
				selectedContacts.clear()
				selectedContacts = contactList
			}

			if (visibleName == requireActivity().resources.getString(R.string.vendor)) {
				binding.contactsCheckBox.text = preferences.getString("VendorsKey", "Vendors")
			} else {
				binding.contactsCheckBox.text = preferences.getString("PeoplesKey", "Contacts")
			}
		} else {

			// Same rule as the contact branch: the arguments are read only when both lists are
			// still empty, and a missing "selectedList" key throws.
			if(selectedFilters.size == 0 && filterMenuList.size == 0) {
				selectedFilters = arguments!!.getParcelableArrayList<FilterMenuModel>("selectedList")!!
			} else {
				selectedFilters.clear()
				selectedFilters = filterMenuList
			}
			if (comingFrom == "payment") {
				binding.contactsCheckBox.text = preferences.getString("AllKey", "All")
			}
		}

		if (arguments!!.containsKey("title")) {
			binding.txtTitle.text = arguments!!.getString("title")
		} else {
			binding.txtTitle.text = preferences.getString("FiltersKey", "Filters")
		}
		binding.resetBtn.text = preferences.getString("ResetKey", "Reset")
		binding.applyBtn.text = preferences.getString("ApplyTitleKey", "Apply")

		// An absent theme key yields "", so the non-white branch (white icons and title) is used.
		val theme = preferences.getString("themeSelectedColor", "")
		if (theme == AllFunction.whiteThemeColor) {

			binding.closeBtn.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
			binding.txtTitle.setTextColor(ContextCompat.getColor(requireActivity(),R.color.black))
		} else {
			binding.closeBtn.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
			binding.txtTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
		}
		val buttons = if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor) {
			Color.BLACK
		} else {
			// The button tint is parsed from the stored theme colour string and falls back to
			// "#007aff" when the key is absent.
			Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
		}
		if (AllFunction.isDarkMode(activity)) {
			binding.resetBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_border_white_corner, null)
		} else {
			binding.resetBtn.background = ResourcesCompat.getDrawable(resources, R.drawable.btn_border, null)
		}
		binding.applyBtn.background.setColorFilter(buttons, PorterDuff.Mode.SRC_ATOP)

		binding.resetBtn.setTextColor(buttons)

		if (isForContact) {
			// For the listed sales-side screen names the people query is run with "1"; every other
			// name uses "2".
			contactList = if (visibleName == requireActivity().resources.getString(R.string.invoices) || visibleName == requireActivity().resources.getString(R.string.estimates) || visibleName == requireActivity().resources.getString(R.string.delivery_challans) || visibleName == requireActivity().resources.getString(R.string.creditnotes) || visibleName == requireActivity().resources.getString(R.string.customer) || visibleName == requireActivity().resources.getString(R.string.proforma_invoices) || visibleName == requireActivity().resources.getString(R.string.project) || visibleName == requireActivity().resources.getString(R.string.sales_receipts)) {
				activityQuery.loadPeopleDetails(requireActivity(), "1", "ALL","no")
			} else {
				activityQuery.loadPeopleDetails(requireActivity(), "2", "ALL","no")
			}
		} else if (comingFrom == "payment") {
			val paymentQuery = PaymentQuery()
			val paymentList = paymentQuery.loadGroupedPayments(requireActivity(), "", "", "", "", "", "", "", "",111)
			// Starts from the payment modes returned by getPaymentModes(true); the loop then
			// appends any payment type found in the grouped payments that is not already listed.
			val permisionList = allFunction.getPaymentModes(true)
			filterMenuList = arrayListOf()

			for(payment in paymentList) {
				if(!permisionList.contains(payment.paymentType)) {
					permisionList.add(payment.paymentType)
				}
			}
			// Each mode gets one FilterMenuModel, unchecked at first; the raw value is also passed
			// through getItemType. A null entry throws here because of the !!.
			for (i in permisionList) {
				val permission = AllFunction.getItemType(i)
				val paymentMode = FilterMenuModel(permission, 0, i!!, false)
				filterMenuList.add(paymentMode)
			}
		}

		// Listeners are attached before contactsCheckBox.isChecked is set further down, so that
		// assignment also runs onCheckedChanged for styling.
		binding.contactsCheckBox.setOnCheckedChangeListener(this)
		binding.resetBtn.setOnClickListener(this)
		binding.applyBtn.setOnClickListener(this)
		binding.closeBtn.setOnClickListener(this)

		val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
		val searchView = binding.imgSearch
		// The SearchView's internal text field and icons are looked up by their appcompat ids so
		// they can be tinted to match the theme.
		val editTextSearch = searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
		val iconClose = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
		val iconSearch = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_button)

		if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor) {
			editTextSearch.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
			editTextSearch.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
			iconClose.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
			iconSearch.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
		} else {
			editTextSearch.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.white_fab))
			editTextSearch.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
			iconClose.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
			iconSearch.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
		}
		// Removes the SearchView's width cap so the expanded field can fill the header row.
		searchView.maxWidth = Int.MAX_VALUE
		searchView.setOnClickListener { hideSearchIcon(iconSearch, it) }
		// showTitleOnClose returns false, so the SearchView still collapses in its usual way after
		// the title is shown again.
		searchView.setOnCloseListener { showTitleOnClose(this) }
		searchView.setOnSearchClickListener { hideTitleOnSearch(this, it) }
		searchView.queryHint = preferences.getString("Searchkey", "Search")
		searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
		searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
		searchView.setIconifiedByDefault(true)
		val searchQueryListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {

			override fun onQueryTextChange(newText: String): Boolean {
				// The adapters are assigned further down in this method; any exception thrown
				// while filtering is printed and the query is still reported as handled.
				try {
					if (isForContact) {
						contactFilterAdapter.getFilter().filter(newText)
					} else {
						filterMenuAdapter.getFilter().filter(newText)
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}

				return true
			}

			// Returns true so that submitting performs no extra search action; filtering already
			// happens on each text change.
			override fun onQueryTextSubmit(query: String): Boolean {
				return true
			}
		}
		searchView.setOnQueryTextListener(searchQueryListener)

		// Becomes true when the restored selection does not cover every item; the master checkbox
		// is then left unchecked.
		var isAnyUnSelected = false
		if (isForContact) {
			// An empty previous selection means "everything", so every loaded contact is marked
			// selected.
			if (selectedContacts.size == 0) {
				contactList.forEachIndexed { index, _ ->
					contactList[index].selected = true
				}
			} else {
				// Selection is copied by position: entry i of the previous list marks entry i of
				// the freshly loaded list, and indices beyond contactList are skipped.
				for(i in selectedContacts.indices) {
					if (selectedContacts[i].selected) {
						if(contactList.size > i) {
							contactList[i].selected = true
						}
					} else {
						isAnyUnSelected = true
					}
				}
				// A previous selection shorter than the loaded list counts as a partial selection;
				// for example, 3 saved against 5 loaded.
				if (selectedContacts.size < contactList.size) {
					isAnyUnSelected = true
				}
			}
		} else if (comingFrom == "payment") {
			if (selectedFilters.size == 0) {
				filterMenuList.forEachIndexed { index, _ ->
					filterMenuList[index].isChecked = true
				}
			} else {
				// Names are compared without regard to case, and a matching entry is checked.
				filterMenuList.forEachIndexed { outerindex, _ ->
					for(i in selectedFilters.indices) {
						if (filterMenuList[outerindex].defaultName.equals(selectedFilters[i].defaultName, true)) {
							filterMenuList[outerindex].isChecked = true
						} else {
							isAnyUnSelected = true
						}
					}
				}
			}
		}

		// This runs without a user press, so onCheckedChanged only restyles the checkbox and
		// leaves the adapter items as they are.
		binding.contactsCheckBox.isChecked = !isAnyUnSelected

		if (isForContact) {
			contactFilterAdapter = ContactListAdapter(requireActivity(), contactList, object : ContactListAdapter.ContactSelectionListener {
				override fun onSelectionChanged(contacts: ArrayList<PeopleDetail>, position: Int) {
					val selectedContactList: ArrayList<PeopleDetail> = arrayListOf()
					contacts.forEach { if (it.selected) { selectedContactList.add(it) } }
					// The master checkbox is checked only when the number of selected contacts
					// equals the full contactList size.
					binding.contactsCheckBox.isChecked = selectedContactList.size == contactList.size
				}
			}, binding.txtNoRecords)
		} else {
			filterMenuAdapter = FilterMenuAdapter(requireActivity(), filterMenuList, object : FilterMenuAdapter.OnFilterChangeListener {
				override fun onSelectionChanged(items: ArrayList<FilterMenuModel>, position: Int) {
					val checkedItems: ArrayList<FilterMenuModel> = arrayListOf()
					items.forEach { if (it.isChecked) { checkedItems.add(it) } }
					// Same rule for filter entries: checked only when every entry of
					// filterMenuList is checked.
					binding.contactsCheckBox.isChecked = checkedItems.size == filterMenuList.size
				}
			})
		}

		val layoutManager = LinearLayoutManager(requireActivity())
		binding.contactRecyclerView.setLayoutManager(layoutManager)
		binding.contactRecyclerView.setItemAnimator(DefaultItemAnimator())
		if(isForContact) {
			binding.contactRecyclerView.setAdapter(contactFilterAdapter)
		} else {
			binding.contactRecyclerView.setAdapter(filterMenuAdapter)
		}
	}

	private fun hideSearchIcon(iconSearch: ImageView, view: View) {
		iconSearch.visibility = View.GONE
	}

	private fun showTitleOnClose(view: FilterDialogFragment): Boolean {
		view.binding.txtTitle.visibility = View.VISIBLE
		return false
	}

	private fun hideTitleOnSearch(view: FilterDialogFragment, it: View) {
		view.binding.txtTitle.visibility = View.GONE
	}

	/**
	 * The alert's button closes only the alert, so the filter dialog stays open for the user to
	 * pick items.
	 */
	private fun cancelContactAlert(di: DialogInterface, i: Int) {
		di.cancel()
	}

	private fun cancelFilterAlert(di: DialogInterface, i: Int) {
		di.cancel()
	}

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		// isPressed separates user taps from programmatic changes, such as those made by the
		// adapter callbacks and the reset button; only a tap pushes the select-all state into the
		// adapter, so unchecking one row does not reselect every row.
		if (buttonView!!.isPressed) {                                        /* when CheckBox is changed by user interaction */
			when (buttonView.id) {
				R.id.contactsCheckBox -> {
					if (isForContact) {
						contactFilterAdapter.setAllSelected(isChecked)
					} else {
						filterMenuAdapter.checkAll(isChecked)
					}
				}
			}
		}

		// Restyling runs on every change, whether made by code or by the user, so the checkbox
		// look always follows its checked state.
		if (binding.contactsCheckBox.isChecked) {
			val color: ColorStateList = if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor) {
				AppCompatResources.getColorStateList(requireActivity(), R.color.blue)!!
			} else {
				ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
			}
			CompoundButtonCompat.setButtonTintList(binding.contactsCheckBox, color)
			binding.contactsCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)
			// A white theme in dark mode uses blackSelected, a white theme in light mode uses
			// getThemeColor, and other themes use the stored colour; the chosen colour is then
			// passed with 40 to getColorWithAlpha for the row background.
			val colors = if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor && AllFunction.isDarkMode(requireActivity())) {
				ContextCompat.getColor(requireActivity(), R.color.blackSelected)
			} else if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteThemeColor) {
				allFunction.getThemeColor(requireActivity())
			} else {
				Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
			}
			binding.layoutContactsBg.setBackgroundColor(AllFunction.getColorWithAlpha(40, colors))
		} else {
			val color = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
			CompoundButtonCompat.setButtonTintList(binding.contactsCheckBox, color)
			binding.contactsCheckBox.setButtonDrawable(R.drawable.ic_circle)
			binding.layoutContactsBg.setBackgroundColor(Color.WHITE)
		}
	}

	override fun onClick(v: View?) {
		when (v!!.id) {
			R.id.closeBtn -> {
				// The search field is unfocused and the keyboard hidden before dismissing;
				// iconifiedByDefault was set to true in setupViews.
				if (binding.imgSearch.isIconfiedByDefault()) {
					binding.imgSearch.clearFocus()
					AllFunction.hideKeyboard(requireActivity())
				}
				dismiss()
			}
			R.id.resetBtn -> {
				// Setting the checkbox in code does not reach the adapter, because isPressed is
				// false, so the adapter is updated explicitly on the next line.
				binding.contactsCheckBox.isChecked = true
				if (isForContact) {
					contactFilterAdapter.setAllSelected(true)
				} else {
					filterMenuAdapter.checkAll(true)
				}
			}
			R.id.applyBtn -> {
				val intent = Intent()
				// Fresh lists are created so each Apply starts empty; in the all-selected branch
				// they are sent still empty.
				selectedContacts = arrayListOf()
				selectedFilters = arrayListOf()
				if (!binding.contactsCheckBox.isChecked) {
					if (isForContact) {
						selectedContacts.addAll(contactFilterAdapter.contacts.filter { it.selected })
						// Sending no selection is refused: an alert is shown and the dialog stays
						// open.
						if (selectedContacts.size == 0) {
							allFunction.showAlertDialog(requireActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("NoContactSelectedKey", "No any item selected for filtering."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, which -> cancelContactAlert(dialog, which) }, null, null, false)
						} else {
							intent.putExtra("selectedContactList", selectedContacts)
							// The result is delivered by calling the target fragment's
							// onActivityResult directly; without a target nothing is delivered,
							// but the dialog still closes.
							if (targetFragment != null) {
								targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
							}
							dismiss()
						}
					} else {
						selectedFilters.addAll(filterMenuAdapter.contactArrayList.filter { it.isChecked })
						if (selectedFilters.size == 0) {
							allFunction.showAlertDialog(requireActivity(), preferences.getString("AlertKey", "Alert"), preferences.getString("NoContactSelectedKey", "No any item selected for filtering."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", { dialog, which -> cancelFilterAlert(dialog, which) }, null, null, false)
						} else {
							intent.putExtra("selectedList", selectedFilters)
							if (targetFragment != null) {
								targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
							}
							dismiss()
						}
					}
				} else {
					// everything selected: an empty list is returned
					if (isForContact) {
						intent.putExtra("selectedContactList", selectedContacts)
					} else {
						intent.putExtra("selectedList", selectedFilters)
					}
					if (targetFragment != null) {
						targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
					}
					dismiss()
				}
			}
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// The dialog is dismissed and shown again under the same tag, and the search view is then
		// cleared and collapsed.
		dismiss()
		show(requireFragmentManager(), tag)
		val searchView = binding.imgSearch
		searchView.setQuery("", false)
		searchView.setIconified(true)
	}
}
