/*
 * A filter dialog with two pages: one for picking contacts and one for a second item type chosen
 * by the "comingFrom" argument (projects, products, tasks, categories or payment types). Setup
 * runs from onViewCreated: it reads the caller's earlier selections from the arguments and themes
 * the buttons, segmented control and search view. It then hands the selections to the child
 * fragments and places the contact page and one other page in a non-swipeable pager. The search
 * box filters whichever page is visible. Apply collects the checked items into an Intent, checks
 * that enough is selected for the mode, and sends the Intent to the target fragment's
 * onActivityResult before dismissing.
 */
package app.filter2

import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentPagerAdapter

import app.billing.FragmentTabAdapter
import app.binding.ContactProjectFilterFragmentBinding

import com.evdedor.Fragments.BaseFragment
import com.evdedor.Models.FilterMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DataParcel
import com.evdedor.classes.PeopleDetail
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProjectDetail
import com.evdedor.classes.ProjectRecord
import com.evdedor.miandroid.R

/**
 * Acts as a dialog fragment: it overrides onCreateDialog and calls dismiss, show and isCancelable.
 * It also handles clicks for the reset, apply and close buttons through onClick.
 */
class InfoDialog : BaseFragment(), View.OnClickListener {

	/**
	 * Holds the view binding and is set in onCreateView. The non-null getter below throws if it is
	 * read before the view is inflated.
	 */
	private var _binding: ContactProjectFilterFragmentBinding? = null
	private val binding get() = _binding!!

	private lateinit var myDialog: Dialog
	/**
	 * Page to show first: 0 is the contact page and 1 is the mode page. It changes only when the
	 * "selectPosition" argument is present.
	 */
	private var selectedPosition: Int = 0
	/**
	 * Decides the mode: the second page, its label, the argument keys read and the Intent keys
	 * written. Recognised values are "Timelog", "Product", "Task", "Category" and the payment
	 * string; any other value is handled like payment.
	 */
	private var comingFrom: String = ""
	/**
	 * 0 labels the contact page "Customers"; any other value labels it "Vendors".
	 */
	private var contactType = 0
	/**
	 * Selections passed in by the caller. Only the contact list and the list for the current mode
	 * are read, and both are forwarded to the child pages.
	 */
	private var selectedContacts = arrayListOf<PeopleDetail>()
	private var selectedPaymentList = arrayListOf<FilterMenuModel>()
	private var paymentTypeList = arrayListOf<FilterMenuModel>()
	private var selectedProjects = arrayListOf<ProjectRecord>()
	private var selectedProducts = arrayListOf<ProductDetail>()
	private var selectedTasks = arrayListOf<ProjectDetail>()
	private var selectedCategories = arrayListOf<DataParcel>()

	/**
	 * All six child pages are created eagerly, but only the contact page and the page for the
	 * current mode are added to the pager.
	 */
	private var contactFragment: ContactPickerFragment = ContactPickerFragment()
	private var projectFragment: ProjectFilterFragment = ProjectFilterFragment()
	private var productFragment: ProductFilterFragment = ProductFilterFragment()
	private var categoryFragment: CategoryFilterFragment = CategoryFilterFragment()
	private var taskFragment: TaskFilterFragment = TaskFilterFragment()
	private var paymentFragment: PaymentFilterFragment = PaymentFilterFragment()

	private lateinit var mSectionsPageAdapter: FragmentTabAdapter
	/**
	 * Categories checked on the latest Apply in Category mode. It is read straight afterwards to
	 * decide whether the "nothing selected" alert is shown.
	 */
	private var lastCategoryList = arrayListOf<DataParcel>()

	/**
	 * Requires non-null arguments and an inflated binding, which is why it is called from
	 * onViewCreated.
	 */
	private fun initFromArguments() {
		arguments!!.let {
			comingFrom = it.getString("comingFrom", "Timelog")
			contactType = it.getInt("contactType", 0)

			// Loads from the arguments only while the list is still empty, and the "!!" makes the
			// key mandatory. A non-empty list is cleared and replaced by a new empty list rather
			// than reloaded. The same pattern repeats for each mode below.
			selectedContacts = if (selectedContacts.size == 0) it.getParcelableArrayList("selectedContactList")!! else { selectedContacts.clear(); arrayListOf() }
			if (comingFrom == "Timelog") {
				selectedProjects = if (selectedProjects.size == 0)  it.getParcelableArrayList("selectedProjectList")!! else { selectedProjects.clear(); arrayListOf() }
			} else if (comingFrom == resources.getString(R.string.payment)){
				// In payment mode the arguments are read only when both selectedPaymentList and
				// paymentTypeList are empty.
				selectedPaymentList = if (selectedPaymentList.size == 0 && paymentTypeList.size == 0) it.getParcelableArrayList("selectedList")!! else { selectedPaymentList.clear(); arrayListOf() }
			}else if (comingFrom == "Product") {
				selectedProducts = if (selectedProducts.size == 0)  it.getParcelableArrayList("selectedProductList")!! else { selectedProducts.clear(); arrayListOf() }
			}else if(comingFrom == "Task"){
				selectedTasks = if (selectedTasks.size == 0)  it.getParcelableArrayList("selectedTaskList")!! else { selectedTasks.clear(); arrayListOf() }
			}else if(comingFrom == "Category"){
				selectedCategories = if (selectedCategories.size == 0)  it.getParcelableArrayList("selectedCategoryList")!! else { selectedCategories.clear(); arrayListOf() }
			}



			// Button and page labels come from preferences, with the English text as the fallback
			// when a key is missing.
			binding.resetBtn.text = preferences.getString("ResetKey", "Reset")
			binding.applyBtn.text = preferences.getString("ApplyTitleKey", "Apply")

			if(contactType == 0){
				binding.segmentedButtonCustomer.text = preferences.getString("CustomersKey", "Customers")
			}else{
				binding.segmentedButtonCustomer.text = preferences.getString("VendorsKey", "Vendors")
			}


			if (comingFrom == "Timelog") {
				binding.segmentedButtonProject.text = preferences.getString("ProjectsKey", "Projects")
			}else if(comingFrom == "Product"){
				binding.segmentedButtonProject.text = preferences.getString("ProductsKey", "Products")
			}else if(comingFrom == "Task"){
				binding.segmentedButtonProject.text = preferences.getString("TasksKey", "Tasks")
			}else if(comingFrom == "Category"){
				binding.segmentedButtonProject.text = preferences.getString("CategoriesKey", "Categories")
			}else if(comingFrom == "Payment"){
				// Only in "Payment" mode does contactType 1 replace the plural "Vendors" label set
				// above with the singular "Vendor" key.
				if(contactType == 1){
					binding.segmentedButtonCustomer.text = preferences.getString("VendorKey", "Vendor")
				}
				binding.segmentedButtonProject.text = preferences.getString("PaymentTypeKey", "Payment Type")
			}else{
				binding.segmentedButtonProject.text = preferences.getString("PaymentTypeKey", "Payment Type")
			}

			// set Theme Color
			if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
				binding.closeBtn.setColorFilter(
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					)
				)
				binding.segmentedFilterGroup.setBorder(
					3,
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					),
					0,
					0
				)
				binding.segmentedFilterGroup.setSelectedBackground(allFunction.getThemeColor(requireActivity()))

				binding.segmentedButtonCustomer.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
				binding.segmentedButtonCustomer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
				binding.segmentedButtonProject.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
				binding.segmentedButtonProject.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

			} else {
				binding.closeBtn.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
				binding.segmentedFilterGroup.setBorder(
					3,
					ContextCompat.getColor(
						requireActivity(),
						R.color.white
					),
					0,
					0
				)
				binding.segmentedFilterGroup.setSelectedBackground(
					ContextCompat.getColor(
						requireActivity(),
						R.color.white
					)
				)

				binding.segmentedButtonCustomer.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
				binding.segmentedButtonCustomer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
				binding.segmentedButtonProject.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
				binding.segmentedButtonProject.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
			}

			// Runs after the theme block, so on API 29 and above its colours win in dark mode. The
			// group is first excluded from the system's automatic force-dark so these explicit
			// grey and black_75 colours stay as set.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

				binding.segmentedFilterGroup.setForceDarkAllowed(false)

				if (AllFunction.isDarkMode(requireActivity())) {
					binding.segmentedFilterGroup.setBorder(
						3,
						ContextCompat.getColor(
							requireActivity(),
							R.color.gray
						),
						0,
						0
					)
					binding.segmentedFilterGroup.setSelectedBackground(
						ContextCompat.getColor(requireActivity(), R.color.gray)
					)

					binding.segmentedFilterGroup.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))

					binding.segmentedButtonCustomer.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
					binding.segmentedButtonCustomer.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
					binding.segmentedButtonProject.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
					binding.segmentedButtonProject.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
				}
			}

			// Accent for the apply and reset buttons. The light theme uses black; otherwise the
			// stored theme colour string is parsed, with "#007aff" used only when the key is
			// absent.
			val selectedColor: Int = if(preferences.getString("themeSelectedColor","") == AllFunction.lightThemeColor){
				Color.BLACK
			} else {
				Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
			}

			if(AllFunction.isDarkMode(activity)){
				binding.resetBtn.background = ResourcesCompat.getDrawable(resources,R.drawable.btn_border_white_corner,
					null)
			} else {
				binding.resetBtn.background = ResourcesCompat.getDrawable(resources,R.drawable.btn_border,
					null)
			}

			// SRC_ATOP recolours the existing button background while keeping its shape and
			// transparent areas.
			binding.applyBtn.background.setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP)

			binding.resetBtn.setTextColor(selectedColor)

			// set Clickable
			binding.resetBtn.setOnClickListener(this)
			binding.applyBtn.setOnClickListener(this)
			binding.closeBtn.setOnClickListener(this)

			// Search Operation
			val searchManager =
				requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
			val simpleSearchView = binding.imgSearch
			val searchAutoComplete: SearchView.SearchAutoComplete =
				simpleSearchView.findViewById(R.id.search_src_text)
			val searchClose = simpleSearchView.findViewById<ImageView>(R.id.search_close_btn)
			val searchIcon = simpleSearchView.findViewById<ImageView>(R.id.search_button)

			if (preferences.getString("themeSelectedColor","") == AllFunction.lightThemeColor) {
				searchAutoComplete.setHintTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					)
				)
				searchAutoComplete.setTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					)
				)
				searchClose.setColorFilter(
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					)
				)
				searchIcon.setColorFilter(
					ContextCompat.getColor(
						requireActivity(),
						R.color.black
					)
				)
			} else {
				searchAutoComplete.setHintTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.white_fab
					)
				)
				searchAutoComplete.setTextColor(
					ContextCompat.getColor(
						requireActivity(),
						R.color.white
					)
				)
				searchClose.setColorFilter(
					ContextCompat.getColor(
						requireActivity(),
						R.color.white
					)
				)
				searchIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
			}

			// Removes the default width cap so the expanded search field can take all the width it
			// is given.
			simpleSearchView.maxWidth = Integer.MAX_VALUE

			simpleSearchView.setOnClickListener {
				searchIcon.visibility = View.GONE
			}

			// In single-page mode (the "selectPosition" argument is present) the title comes back;
			// otherwise the segmented control does. Returning false lets SearchView still clear
			// and collapse itself as usual.
			simpleSearchView.setOnCloseListener {
				if(it.containsKey("selectPosition")){
					binding.txtTitle.visibility = View.VISIBLE
				}else{
					binding.segmentedFilterGroup.visibility = View.VISIBLE
				}
				false
			}

			// Mirrors the close listener: the title or the segmented control is hidden while the
			// search field is open.
			simpleSearchView.setOnSearchClickListener{ _ ->
				if(it.containsKey("selectPosition")){
					binding.txtTitle.visibility = View.GONE
				}else{
					binding.segmentedFilterGroup.visibility = View.GONE
				}
			}

			simpleSearchView.queryHint = preferences.getString("Searchkey", "Search")
			// assumes parent activity is the searchable activity
			simpleSearchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
			// No-extract keeps the keyboard from taking over the whole screen in landscape, and
			// the action key is shown as Search.
			simpleSearchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEARCH
			// show the widget as an icon by default
			simpleSearchView.setIconifiedByDefault(true)


			// Filtering happens as the user types. Submitting returns true, which marks the query
			// as handled so SearchView does not run its own submit action.
			simpleSearchView.setOnQueryTextListener(object :
				SearchView.OnQueryTextListener {
				override fun onQueryTextChange(newText: String): Boolean {
					try {
						// Position 0 filters the contacts. Otherwise the adapter of the mode page
						// is chosen by comingFrom, and unmatched modes fall to the payment page.
						// Any exception is printed and the keystroke leaves the list unfiltered.
						if (binding.segmentedFilterGroup.getPosition() == 0) {
							getContactFragment().getContactFilterAdapter().getFilter().filter(newText)
						} else {
							if(getComingFrom() == "Timelog") {
								getProjectFragment().getFilterMenuAdapter().getFilter().filter(newText)
							}else if(getComingFrom() == "Product"){
								getProductFragment().filterMenuAdapter.getFilter().filter(newText)
							}else if(getComingFrom() == "Task"){
								getTaskFragment().filterMenuAdapter.getFilter().filter(newText)
							}else if(getComingFrom() == "Category"){
								getCategoryFragment().categoryFilterAdapter.getFilter().filter(newText)
							}else {
								getPaymentFragment().filterMenuAdapter.getFilter().filter(newText)
							}
						}
					}catch (e: Exception){
						e.printStackTrace()
					}

					return true
				}

				override fun onQueryTextSubmit(query: String): Boolean {
					return true
				}
			})

			// One Bundle is given to both the contact page and the mode page. It carries the
			// contact list, contactType and the list for the current mode under that mode's key.
			val args = Bundle()
			args.putParcelableArrayList("selectedContactList", selectedContacts)
			args.putInt("contactType", contactType)
			if (comingFrom == "Timelog") {
				args.putParcelableArrayList("selectedProjectList", selectedProjects)
			} else if(comingFrom == "Product"){
				args.putParcelableArrayList("selectedProductList", selectedProducts)
			}else if(comingFrom == "Task"){
				args.putParcelableArrayList("selectedTaskList", selectedTasks)
			}else if(comingFrom == "Category"){
				args.putParcelableArrayList("selectedCategoryList", selectedCategories)
			}else{
				args.putParcelableArrayList("selectedList", selectedPaymentList)
			}

			contactFragment.arguments = args

			if (comingFrom == "Timelog") {
				projectFragment.arguments = args
			}else if(comingFrom == "Product"){
				productFragment.arguments = args
			}else if(comingFrom == "Task"){
				taskFragment.arguments = args
			}else if(comingFrom == "Category"){
				categoryFragment.arguments = args
			}else{
				// In payment mode the caller's "reportFlag" is copied through when present.
				if(it.containsKey("reportFlag"))
					args.putInt("reportFlag",it.getInt("reportFlag"))
				paymentFragment.arguments = args
			}

			// Page 0 is always contacts and page 1 is the mode page, matching segmented positions
			// 0 and 1. Only the visible page is moved to the resumed state.
			mSectionsPageAdapter = FragmentTabAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
			mSectionsPageAdapter.addFragment(contactFragment, "Contact")
			if (comingFrom == "Timelog") {
				mSectionsPageAdapter.addFragment(projectFragment, "Project")
			}else if(comingFrom == "Product"){
				mSectionsPageAdapter.addFragment(productFragment, "Product")
			}else if(comingFrom == "Task"){
				mSectionsPageAdapter.addFragment(taskFragment, "Task")
			}else if(comingFrom == "Category"){
				mSectionsPageAdapter.addFragment(categoryFragment, "Category")
			}else{
				mSectionsPageAdapter.addFragment(paymentFragment, "Payment")
			}
			// A limit of 2 keeps both pages alive, so the search, reset and apply code can reach
			// the hidden page's adapter. Swiping is turned off so only the segmented control
			// changes pages, and the pager's own state is not saved.
			binding.viewpager.offscreenPageLimit = 2
			binding.viewpager.setPagingEnabled(false)
			binding.viewpager.setSaveEnabled(false)
			binding.viewpager.adapter = mSectionsPageAdapter
			// Keeps the pager on the same index as the segmented control.
			binding.segmentedFilterGroup.setOnPositionChangedListener { position ->

					selectPage(this@InfoDialog, position)

			}


			// Single-page mode: the page is fixed by "selectPosition", the segmented control is
			// hidden and a title shows instead. The title is that page's label unless a "title"
			// argument overrides it.
			if(it.containsKey("selectPosition")){
				selectedPosition = it.getInt("selectPosition")
				binding.txtTitle.visibility = View.VISIBLE
				binding.txtTitle.text = if (selectedPosition == 0) binding.segmentedButtonCustomer.text.toString() else binding.segmentedButtonProject.text.toString()
				if (it.containsKey("title")){
					binding.txtTitle.text = it.getString("title")
				}
				binding.segmentedFilterGroup.visibility = View.GONE
			}

			// Puts the segmented control on selectedPosition, which is 0 unless "selectPosition"
			// was passed.
			binding.segmentedFilterGroup.setPosition(selectedPosition, false)

		}

	}

	/**
	 * Jumps to the page without the smooth-scroll animation.
	 */
	private fun selectPage(fragment: InfoDialog, position: Int) {

		fragment.binding.viewpager.setCurrentItem(position, false)

	}

	/**
	 * Alert button callbacks: each one closes the alert and ignores its second argument.
	 */
	private fun cancelNoPaymentAlert(di: DialogInterface, state: Int) {

		di.cancel()

	}

	private fun cancelNoContactAlert(di: DialogInterface, state: Int) {

		di.cancel()

	}

	private fun cancelCategoryAlert(di: DialogInterface, state: Int) {

		di.cancel()

	}

	private fun cancelSelectionAlert(di: DialogInterface, state: Int) {

		di.cancel()

	}

	/**
	 * Accessors used by the search listener to reach the mode and the child page adapters.
	 */
	fun getComingFrom(): String{
		return comingFrom
	}

	fun getPaymentFragment(): PaymentFilterFragment {
		return paymentFragment
	}

	fun getCategoryFragment(): CategoryFilterFragment {
		return categoryFragment
	}

	fun getProductFragment(): ProductFilterFragment {
		return productFragment
	}

	fun getTaskFragment(): TaskFilterFragment {
		return taskFragment
	}

	fun getContactFragment(): ContactPickerFragment {
		return contactFragment
	}

	fun getProjectFragment(): ProjectFilterFragment {
		return projectFragment
	}

	/**
	 * Dispatches on the clicked view id; only the apply, close and reset buttons are registered
	 * with this listener.
	 */
	override fun onClick(v: View?) {
		when (v!!.id) {

			R.id.applyBtn -> {

				val intent = Intent()

				// Fresh lists are used so the Intent never carries stale picks from an earlier
				// Apply.
				selectedContacts = arrayListOf()
				selectedPaymentList = arrayListOf()


				selectedContacts.addAll(
					contactFragment.getContactFilterAdapter().contacts
						.filter { contact: PeopleDetail -> contact.isSelected })
				intent.putExtra("selectedContactList", selectedContacts)
				// Compares counts only. For example, 4 of 4 contacts checked gives true, while 3
				// of 4 gives false.
				intent.putExtra("isAllContactSelected", selectedContacts.size == contactFragment.getContactFilterAdapter().contacts.size)

				if (comingFrom == "Timelog") {
					// In Timelog mode the checked project items are sent under the key
					// "selectedProductList".
					selectedPaymentList.addAll(projectFragment.getFilterMenuAdapter().filteredItems.filter { contact: FilterMenuModel -> contact.isChecked })
					intent.putExtra("selectedProductList", selectedPaymentList)
				}else if(comingFrom == "Product"){
					selectedPaymentList.addAll(productFragment.filterMenuAdapter.filteredItems.filter { contact: FilterMenuModel -> contact.isChecked })
					intent.putExtra("selectedProductList", selectedPaymentList)
				}else if(comingFrom == "Task"){
					selectedPaymentList.addAll(taskFragment.filterMenuAdapter.filteredItems.filter { contact: FilterMenuModel -> contact.isChecked })
					intent.putExtra("selectedTaskList", selectedPaymentList)
				}else if(comingFrom == "Category"){
					val selectedCategoryList = arrayListOf<DataParcel>()
					selectedCategoryList.addAll(categoryFragment.categoryFilterAdapter.categories.filter { contact: DataParcel -> contact.selected })
					intent.putExtra("selectedCategoryList", selectedCategoryList)
					lastCategoryList = selectedCategoryList
				}else {
					selectedPaymentList.addAll(paymentFragment.filterMenuAdapter.filteredItems.filter { contact: FilterMenuModel -> contact.isChecked })
					intent.putExtra("selectedList", selectedPaymentList)
					// The count is compared against filteredItems rather than against a separate
					// full list.
					intent.putExtra("isAllPaymentTypeSelected", selectedPaymentList.size == paymentFragment.filterMenuAdapter.filteredItems.size)
				}

				// Validation depends on the mode. Payment requires at least one contact and one
				// payment type, and shows a specific alert when no payment type is checked.
				// Category requires contacts and categories. Product and Task require both lists.
				// Timelog and any unmatched mode are delivered without checks.
				if(comingFrom == resources.getString(R.string.payment) && (selectedContacts.size == 0 || selectedPaymentList.size == 0)){

					if (selectedPaymentList.size == 0 && comingFrom != "Category"){

						allFunction.showAlertDialog(activity,preferences.getString("AlertKey", "Alert"), preferences.getString("NoPaymentSelectedMsg", "No any Payment selected."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", {di, where -> this@InfoDialog.cancelNoPaymentAlert(di,where)}, null, null, false)

					} else {
						allFunction.showAlertDialog(requireActivity(),preferences.getString("AlertKey", "Alert"), preferences.getString("NoContactSelectedKey", "No any item selected for filtering."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", {di, where -> this@InfoDialog.cancelNoContactAlert(di,where)}, null, null, false)

					}
				}else if(comingFrom == "Category" && (selectedContacts.size == 0 || lastCategoryList.size == 0)){

					allFunction.showAlertDialog(requireActivity(),preferences.getString("AlertKey", "Alert"), preferences.getString("NoContactSelectedKey", "No any item selected for filtering."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", {di, where -> this@InfoDialog.cancelCategoryAlert(di,where)}, null, null, false)

				}else if(comingFrom == "Product" || comingFrom == "Task"){

					if(selectedPaymentList.size == 0 || selectedContacts.size == 0){
						allFunction.showAlertDialog(requireActivity(),preferences.getString("AlertKey", "Alert"), preferences.getString("NoContactSelectedKey", "No any item selected for filtering."), preferences.getString("OkeyKey", "OK"), "no", false, false, "no", {di, where -> this@InfoDialog.cancelSelectionAlert(di,where)}, null, null, false)
					}else{
						if (targetFragment != null) {
							// The result goes straight to the target fragment's onActivityResult
							// with RESULT_OK and the target request code. Without a target, the
							// dialog just closes.
							targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
						}
						dismiss()
					}
				}else{
					if (targetFragment != null) {
						targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
					}

					dismiss()
				}

			}

			R.id.closeBtn -> {

				// The search view is set to iconified by default during setup. Focus is cleared
				// and the keyboard hidden here so it does not stay open after the dialog closes.
				if (binding.imgSearch.isIconfiedByDefault()) {
					binding.imgSearch.clearFocus()
					AllFunction.hideKeyboard(requireActivity())
				}
				dismiss()
			}

			// Timelog unchecks everything on both pages, and Product checks everything on both
			// pages. Task, Category and payment modes check everything only on the page currently
			// shown.
			R.id.resetBtn -> {
				if(comingFrom == "Timelog") {
					contactFragment.getBinding().projectsCheckBox.isChecked = false
					contactFragment.getContactFilterAdapter().setAllSelected(false)
					projectFragment.getBinding().projectsCheckBox.isChecked = false
					projectFragment.getFilterMenuAdapter().checkAll(false)
				}else if(comingFrom == "Product"){
					contactFragment.getBinding().projectsCheckBox.isChecked = true
					contactFragment.getContactFilterAdapter().setAllSelected(true)
					productFragment.binding.projectsCheckBox.isChecked = true
					productFragment.filterMenuAdapter.checkAll(true)
				}else if(comingFrom == "Task"){
					if(binding.segmentedFilterGroup.getPosition() == 0){
						contactFragment.getBinding().projectsCheckBox.isChecked = true
						contactFragment.getContactFilterAdapter().setAllSelected(true)
					}else{
						taskFragment.binding.projectsCheckBox.isChecked = true
						taskFragment.filterMenuAdapter.checkAll(true)
					}
				}else if(comingFrom == "Category"){
					if(binding.segmentedFilterGroup.getPosition() == 0){
						contactFragment.getBinding().projectsCheckBox.isChecked = true
						contactFragment.getContactFilterAdapter().setAllSelected(true)
					}else{
						categoryFragment.binding.projectsCheckBox.isChecked = true
						categoryFragment.categoryFilterAdapter.setAllChecked(true)
					}
				}else{
					if(binding.segmentedFilterGroup.getPosition() == 0){
						contactFragment.getBinding().projectsCheckBox.isChecked = true
						contactFragment.getContactFilterAdapter().setAllSelected(true)
					}else{
						paymentFragment.binding.projectsCheckBox.isChecked = true
						paymentFragment.filterMenuAdapter.checkAll(true)
					}
				}
			}
		}
	}

	/**
	 * Dismisses the dialog and shows it again under the same tag so onCreateDialog recomputes its
	 * size for the new orientation. The search query is then emptied and the view collapsed.
	 */
	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		dismiss()
		show(requireFragmentManager(), tag)

		//To clear out the search view after changing rotation
		val simpleSearchView = binding.imgSearch
		binding.imgSearch.setQuery("", false)
		binding.imgSearch.setIconified(true)
	}

	/**
	 * Builds a title-less dialog whose size depends on the device. The RelativeLayout only sets
	 * the starting content and window size; the view from onCreateView is shown as the dialog's
	 * content.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

		val layout = RelativeLayout(requireActivity())
		val metrics = DisplayMetrics()
		val width: Int
		val height: Int
		requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
		width = metrics.widthPixels
		height = metrics.heightPixels
		layout.layoutParams = ViewGroup.LayoutParams(width, height)
		val params = layout.layoutParams

		// tablets get a dialog smaller than the screen
		if (AllFunction.isTablet(requireActivity())) {
			// Tablets get 4/5 of the screen width and 5/6 of the height. For example, a 1200×1920
			// px display gives 1200 − 240 = 960 by 1920 − 320 = 1600.
			params.width = width - width / 5
			params.height = height - height / 6

		} else {
			// Phones span the full width, and the height follows the content.
			params.width = ViewGroup.LayoutParams.MATCH_PARENT
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT
		}

		layout.layoutParams = ViewGroup.LayoutParams(params.width, params.height)
		myDialog = Dialog(context!!)
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		myDialog.setContentView(layout)
		// Back presses and outside touches cannot close the dialog; only the close and apply
		// buttons dismiss it.
		isCancelable = false
		myDialog.setCanceledOnTouchOutside(false)

		// A transparent window background leaves only the layout's own drawables visible around
		// the content.
		myDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
		myDialog.window!!.setLayout(params.width, params.height)
		myDialog.window!!.attributes.windowAnimations = R.style.DialogFragmentAnimation

		return myDialog
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflated without attaching to a container; the view is returned for the dialog to host.
		_binding = ContactProjectFilterFragmentBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Setup needs both the binding and the view, so it runs only after the view has been
		// created.
		initFromArguments()
	}
}
