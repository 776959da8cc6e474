/*
 * Runs the point-of-sale product screen. It loads the saved selection of products into a list or a
 * grid, lets the user reorder and remove them, and builds the shared cart in
 * AppConstants.cartItems from product taps and quick-sale entries. setupViews runs once from
 * onViewCreated, creates both adapters and starts loading. Every later load (search, paging, a
 * save, a refresh broadcast) goes through ProductLoadTask, whose onPostExecute rebinds the views,
 * leaves edit mode and calls recalculateTotals. The product order is kept twice: as a list string
 * under PREF_SELECTED_LIST and as positions that saveSelectedItems writes to the database. The
 * loader keeps only products with a positive position.
 */
package app.cart

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductGridAdapter
import app.adapter.ProductListAdapter
import app.binding.CheckoutListBinding
import app.billing.BackgroundTask
import app.billing.BarcodeListener
import app.billing.EndlessRecyclerScrollListener
import constants.AppConstants
import app.db.DocumentKind
import app.db.LocalRepository
import app.db.SyncDataService
import app.helper.CartAnimation
import app.helper.DragCallback
import app.model.CartItem
import database.SettingsDatabase
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.QrScannerFragment
import com.evdedor.MainActivity
import com.evdedor.Models.TaxModel
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDetailLoader
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.DiscountLoader
import com.evdedor.classes.ImageInfoLoader
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaxRecord
import com.evdedor.classes.TaxLoader
import com.evdedor.miandroid.R
import com.evdedor.orderdialogs.Checkout
import com.evdedor.orderdialogs.DiscountActivity
import java.util.Locale
import java.util.Objects
import java.util.UUID
import org.json.JSONObject
import android.graphics.Rect

/**
 * Handles clicks for its own bottom-bar views and listens for barcodes. attachBarcodeReader(this)
 * in onCreateView routes scanned codes to onBarcodeScanned.
 */
class PosFragment : QrScannerFragment(), View.OnClickListener, BarcodeListener {

    companion object {
        /**
         * This field is static, so every instance shares it and it outlives the fragment. When it
         * is set, a product tap adds to the cart at once instead of animating first, and a
         * discount result is reported through onCartChanged. On tablets, addItemToCart also
         * reports each added item through onItemAdded instead of recalculating here.
         */
        @JvmField
        var cartListener: CartListener? = null

        /**
         * Receives the whole cart 500 ms after openCartActivity shows the cart, and again from
         * ListenerNotifier. Nothing happens while it is null.
         */
        @JvmField
        var resultNotifier: ResultNotifier? = null
    }

    interface CartListener {
        fun onCartChanged(items: ArrayList<CartItem>?)
        fun onItemAdded(product: ProductDetail, isCustom: Boolean)
    }

    interface ResultNotifier {
        fun notifyResult(items: ArrayList<CartItem>?)
    }

    /**
     * Set in onCreateView and not cleared in this class. Every binding!! below assumes the view
     * exists, so any method that touches it must run after onCreateView.
     */
    private var binding: CheckoutListBinding? = null

    private var gridAdapter: ProductGridAdapter? = null
    private var listAdapter: ProductListAdapter? = null
    /**
     * The list shown on screen. The adapters are given it, and onPostExecute replaces it with the
     * task's result. setupViews must assign it before the first ProductLoadTask is constructed,
     * because the task copies it in a field initializer.
     */
    private lateinit var productList: ArrayList<ProductDetail>
    /**
     * Guards product removal. The delete callbacks set it, and saveSelectedItems clears it on the
     * worker thread after the database is closed, so a second delete tap before then is ignored.
     */
    private var isBusy = false
    /**
     * Every tax record, loaded by loadCompanyData. parseTaxIds matches company tax ids against it,
     * and expandGroupTax is given it to expand group taxes.
     */
    private var defaultTaxList: ArrayList<TaxRecord>? = null

    /**
     * Refilled by loadCompanyData, and an empty list means no company is set up. The product tap
     * handlers and Quick Sale refuse to add anything then, which is why addItemToCart can read
     * companyDetails[0].
     */
    private lateinit var companyDetails: ArrayList<CompanyProfile>
    /**
     * Kept from onCreateOptionsMenu, and null while no options menu has been created. While it is
     * null, the phone path of openCartActivity opens nothing.
     */
    private var optionsMenu: Menu? = null
    /**
     * One entry per tax name, holding its summed amount and the base it was taken from.
     * recalculateTotals rebuilds it from every cart line.
     */
    private lateinit var taxModels: ArrayList<TaxModel>
    /**
     * When set, leaving edit mode sends one refresh broadcast and clears this flag.
     */
    private var isModified = false
    /**
     * Number of products matching the category filter. onPostExecute zeroes it and counts again,
     * and the scroll listeners page only while offset is below it.
     */
    var totalCount = 0
    /**
     * Size of the list handed over by the last load. Only the list's scroll listener logs it.
     */
    var itemCount = 0
    /**
     * Start of the page to load, in steps of 50. At 0, ProductLoadTask replaces the list; any
     * other value appends the next page.
     */
    var offset = 0
    /**
     * Search text passed to the loader. While it is not empty, neither scroll listener pages.
     */
    var searchString = ""
    /**
     * A scroll listener sets it when it requests the next page, and onPostExecute clears it, so
     * only one page is requested at a time.
     */
    private var isLoading = false
    /**
     * Reported to EndlessRecyclerScrollListener. A listener sets it when it finds no further page,
     * and resetAndRefresh clears it.
     */
    private var isLastPage = false
    @Volatile private var lastLoaded: ArrayList<ProductDetail>? = null // the list the last load built
    /**
     * Given only to the grid's scroll listener. The grid view itself gets a GridLayoutManager in
     * bindProductList.
     */
    lateinit var gridLayoutManager: LinearLayoutManager
    /**
     * Given only to the list's scroll listener. bindProductList gives the list view a new
     * LinearLayoutManager of its own.
     */
    lateinit var listLayoutManager: LinearLayoutManager
    private var isCheck = 0            // grid span count
    private var showGrid = true        // true: list layout, the toggle icon offers the grid

    private var defaultTaxValue = ""
    /**
     * Opened lazily in onPostExecute. The product count is read only once this is non-null.
     */
    private var prefs: android.content.SharedPreferences? = null

    /**
     * bindProductList recreates both helpers around the current adapters. They are attached to the
     * recycler views only while edit mode is on.
     */
    private var listTouchHelper: ItemTouchHelper? = null
    private var gridTouchHelper: ItemTouchHelper? = null

    // true while the menu button reads "Edit Menu"
    private var isEditMenu = false

    /**
     * ProductLoadTask sets it once any positioned product has been kept, and this class never
     * resets it. onPostExecute falls back to updateEditMenu(true) only while it is false.
     */
    var isLoaded = false

    // adapter size before the next page was requested, used to restore the scroll position
    private var previousItemCount = 0

    /**
     * Sum of the cart quantities, not an amount of money. The cart badge shows it.
     */
    private var subTotal = 0.0
    /**
     * Cart total after tax and discounts, shown in tvTotalValue.
     */
    private var grandTotal = 0.0

    /**
     * Preference holding the ordered product ids as a list string such as "[a, b, c]". Dragging,
     * deleting, loading and saveSelectedItems all read and rewrite it.
     */
    private val PREF_SELECTED_LIST = "pos_selected_list"
    /**
     * Stores showGrid. setupViews reads it with false as the default, so the first run shows the
     * grid.
     */
    private val PREF_SELECTED_LAYOUT = "pos_selected_layout"

    /**
     * Registered in onResume for "refresh_data". It leaves edit mode and reloads the products
     * without resetting offset, so after paging the reload appends to the last loaded list.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null && isAdded) {
                isEditMenu = false
                loadProducts(true)
            }
        }
    }

    /**
     * Registered for "UPDATE_DATA". It only clears isEditMenu, so the next updateEditMenu call
     * takes its leaving-edit-mode branch.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity != null && isAdded) {
                isEditMenu = false
            }
        }
    }

    /**
     * Handles only the views that setupViews wires to this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // The choice is persisted and the views are rebound at once. The icon set is the one
            // for the layout the next tap switches to.
            R.id.imgLayoutChange -> {
                // toggle layout
                if (showGrid) {

                    showGrid = false

                    binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_list))
                } else {

                    showGrid = true
                    binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_grid))
                }
                preferences.edit().putBoolean(PREF_SELECTED_LAYOUT, showGrid).apply()

                bindProductList()
            }
            // Camera permission is requested through PermissionChecker. Its result arrives in
            // onActivityResult under 9999, which then opens the scanner.
            R.id.imgScan -> {
                val intent = Intent(activity, PermissionChecker::class.java)
                intent.putExtra("requestPermission", arrayOf("android.permission.CAMERA"))
                startActivityForResult(intent, 9999)
            }

            // SelectItemsDialog reports back to onActivityResult under request code 1, as this
            // fragment is its target.
            R.id.layoutAddItem -> {
                val fragment = SelectItemsDialog()
                fragment.setTargetFragment(this, 1)
                fragment.show(requireActivity().supportFragmentManager, "ProductList")
            }
            // The branch is chosen from the button's current text, so the three labels must stay
            // distinct. "Add Item" opens the picker, "Done Editing" saves the order and leaves
            // edit mode, and "Edit Menu" enters edit mode.
            R.id.layoutMenuChange -> {
                // if button text is "Add Item", open product list
                if (binding!!.tvEditMenu.text == preferences.getString("AddItemTitleKey", "Add Item")) {
                    val fragment = SelectItemsDialog()
                    fragment.setTargetFragment(this, 1)
                    fragment.show(requireActivity().supportFragmentManager, "ProductList")
                }

                // if button text is "Done Editing", save order
                else if (binding!!.tvEditMenu.text == preferences.getString("DoneEditingKey", "Done Editing")) {
                    // Saves the positions on a worker thread with notify set, so the list reloads
                    // and a refresh broadcast follows. updateEditMenu runs at once, before that
                    // save finishes.
                    saveSelectedItemsAsync(false, "", true)
                    updateEditMenu(false)
                }

                // otherwise just update menu
                else {
                    updateEditMenu(false)
                }
            }

            // The current cart discount goes along so the picker can show it. The chosen discount
            // comes back under request code 23.
            R.id.linearDiscount -> {
                val intent = Intent(activity, DiscountActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("isCheckOut", true)
                intent.putExtra("discountPK", CheckoutState.discountPK)
                startActivityForResult(intent, 23)
            }

            // Company data is read again first, since a company may have been set up since the
            // last load. Without a company, the user is offered the company setup instead of the
            // dialog.
            R.id.quickSaleLayout -> {
                loadCompanyData()
                if (companyDetails.size > 0) {
                    showQuickSaleDialog()
                } else {
                    allFunction.showAlertDialog(
                        requireActivity(),
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("SetupCompanyKey", "Kindly first setup company info"),
                        preferences.getString("SetupKey", "Setup"),
                        "no",
                        false,
                        false,
                        "no", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, which: Int) {
                                val intent = Intent(requireActivity(), CompanyActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                intent.putExtra("PK", "")
                                intent.putExtra("isDetail", false)
                                // The company screen is started from a Handler 50 ms later rather
                                // than inside the dialog callback.
                                Handler().postDelayed({
                                    startActivity(intent)
                                }, 50)
                            }

                        }, null, null, false
                    )
                }
            }

            // Checks the plan limit before opening the cart; the limit key depends on the app's
            // package name. The upgrade alert appears only when the check fails and a trial has
            // already been taken. In every other case the cart opens.
            R.id.totalLayout -> {

                loadCompanyData()

                val status = AllFunction.checkLimit(requireActivity(), 0, 0,
                    if (activity?.packageName.equals("com.evdedor.posandroid")) "order_limit"
                    else "invoice_limit")

                if (!status && preferences.getBoolean("trial_taken", false))
                    showUpgradeAlert()
                else
                    openCartActivity()
            }
        }
    }

    /**
     * On a tablet, CartFragment replaces listContainer with this fragment as target under code 22.
     * On a phone, the search is collapsed and Checkout starts for result 22, which makes
     * onActivityResult rebuild the totals. Either way, resultNotifier gets the cart 500 ms later.
     */
    private fun openCartActivity() {
        if (AllFunction.isTablet(requireActivity())) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val fragment: Fragment = CartFragment()
            fragment.setTargetFragment(this, 22)
            transaction.replace(R.id.listContainer, fragment)
            transaction.commit()
            Handler(Looper.getMainLooper()).postDelayed({
                notifyResultListener()
            }, 500)
        } else if (isAdded) {
            if (optionsMenu != null) {
                val searchItem = optionsMenu?.findItem(R.id.action_search)
                val searchView = searchItem!!.actionView as SearchView
                // Clearing the query fires onQueryTextChange with empty text, which resets a
                // non-empty search before Checkout starts.
                searchView.setQuery("", true)
                searchView.isIconified = true
                searchView.onActionViewCollapsed()
                binding!!.searchView.clearFocus()
                startActivityForResult(Intent(activity, Checkout::class.java), 22)
                Handler(Looper.getMainLooper()).postDelayed({
                    notifyResultListener()
                }, 500)
            }
        }
    }

    /**
     * Reads the cart when it runs, so the delayed calls deliver the cart as it is 500 ms after the
     * cart opened.
     */
    private fun notifyResultListener() {
        resultNotifier?.notifyResult(AppConstants.cartItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only activities other than TabletActivity get the options menu with its search, barcode
        // and layout actions.
        setHasOptionsMenu(requireContext() !is TabletActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registers this fragment with the base class's barcode reader, so that scans arrive in
        // onBarcodeScanned.
        attachBarcodeReader(this)
        binding = CheckoutListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The menu is cleared before inflating, so repeated calls do not add the items twice. The
     * search action's view is set up here, and a saved search is restored into it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        val menuInflater: MenuInflater = requireActivity().menuInflater
        menuInflater.inflate(R.menu.import_export_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        menuItem.isVisible = true
        val action_refresh = menu.findItem(R.id.action_search).actionView as SearchView
        menu.findItem(R.id.actionBarcode).isVisible = true
        menu.findItem(R.id.actionSplit).isVisible = true

        optionsMenu = menu

        setupSearchView(action_refresh)

        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            val defaultColor = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_search), defaultColor)
        }

        val savedSearch = getSavedSearchString()

        // A saved search is shown without submitting it (setQuery with false), so refreshProducts
        // is called directly to load the filtered products.
        if (savedSearch.isNotEmpty()) {
            action_refresh.performClick()            // Opens searchview
            action_refresh.isIconified = false         // Makes sure it's not iconified
            searchString = savedSearch
            action_refresh.setQuery(savedSearch, false) // Sets text from prefs
            refreshProducts()
        }
    }

    /**
     * The key comes from AllFunction.getPrefKey with a fixed name, and saveSearchValue writes the
     * same key. A missing value reads as an empty string, which means no saved search.
     */
    private fun getSavedSearchString(): String {
        return preferences.getString(AllFunction.getPrefKey(requireActivity(), "Checkout_SearchValue"), "").toString()
    }

    /**
     * Serves both the options-menu search on phones and the in-layout search on tablets. Both get
     * the same listeners, so a submit from either one resets paging and reloads.
     */
    private fun setupSearchView(searchView: SearchView?) {
        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView!!.queryHint = preferences.getString("Searchkey", "Search")
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.setIconifiedByDefault(true)
        // Lets the expanded search field take the whole available width instead of SearchView's
        // default maximum.
        searchView.maxWidth = Integer.MAX_VALUE


        // The query text view is found by its AppCompat id so that its text and hint colours
        // follow the theme: black on the light theme colour, white otherwise.
        val id = searchView.findViewById<View>(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            id.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
            id.setTextColor(ContextCompat.getColor(requireActivity(), android.R.color.black))

            val iconViewSearch = (searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView)
            iconViewSearch.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_search))
            val imgSearchClose = (searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView)
            imgSearchClose.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        } else {
            id.setHintTextColor(ContextCompat.getColor(requireActivity(), R.color.white_fab))
            id.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))


            val imgSearchClose = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn) as ImageView
            imgSearchClose.setColorFilter(resources.getColor(R.color.white))

            val iconViewSearch = searchView.findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView
            iconViewSearch.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))
        }


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Paging starts over for a new query. The query is saved so the screen can restore
                // it next time.
                offset = 0
                searchString = query

                saveSearchValue(searchString)
                resetAndRefresh()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The box cleared (its X) is the empty search: every product again, and none saved.
                if (newText.isEmpty() && searchString.isNotEmpty()) onQueryTextSubmit(newText)
                return true
            }
        })



        // On tablets the title is hidden while the search is open, and onClose shows it again.
        searchView.setOnSearchClickListener {
            if (AllFunction.isTablet(requireActivity()))
                binding!!.tvTitle.visibility = View.GONE
        }

        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            // Returning false keeps SearchView's own close behaviour. The reload uses whatever
            // searchString holds at that moment.
            override fun onClose(): Boolean {
                if (AllFunction.isTablet(requireActivity()))
                    binding!!.tvTitle.visibility = View.VISIBLE

                refreshProducts()
                return false
            }
        })

    }

    /**
     * Written with apply(), so it is stored in the background. An empty value means no search is
     * restored next time, since getSavedSearchString treats empty as none.
     */
    private fun saveSearchValue(searchValue: String) {

        val key = AllFunction.getPrefKey(requireActivity(), "Checkout_SearchValue")
        val editor = preferences.edit()
        editor.putString(key, searchValue)
        editor.apply()
    }

    /**
     * actionSplit is the same toggle as imgLayoutChange, but it also swaps the menu icon. Both
     * paths persist showGrid and rebind.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.actionBarcode -> {
                val intent = Intent(activity, PermissionChecker::class.java)
                intent.putExtra("requestPermission", arrayOf("android.permission.CAMERA"))
                startActivityForResult(intent, 9999)
            }

            R.id.actionSplit -> {

                // toggle layout
                if (showGrid) {

                    showGrid = false

                    if (optionsMenu != null)
                        optionsMenu!!.findItem(R.id.actionSplit).setIcon(R.drawable.ic_list)
                    binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_list))
                } else {

                    showGrid = true

                    if (optionsMenu != null)
                        optionsMenu!!.findItem(R.id.actionSplit).setIcon(R.drawable.ic_grid)
                    binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_grid))
                }
                preferences.edit().putBoolean(PREF_SELECTED_LAYOUT, showGrid).apply()

                bindProductList()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Switches the menu button between "Edit Menu", "Done Editing" and "Add Item",
     * and turns drag and quantity editing on or off.
     *
     * @param skipModifiedCheck when true, emptiness is judged from the adapter's filtered items
     * instead of the loaded product list.
     */
    private fun updateEditMenu(skipModifiedCheck: Boolean) {
        val isEmpty: Boolean
        // The checkout bar's visibility is refreshed first. Everything else applies only when the
        // document type is not the order type.
        updateCheckoutVisibility()

        if (AppConstants.appType.invoice != DocumentKind.orderType()) {

            // Check if item list is empty
            isEmpty = when {
                // showGrid true means the list is on screen, so the list adapter's filtered
                // products are checked; otherwise the grid adapter's items are.
                skipModifiedCheck -> if (showGrid) listAdapter!!.filteredProducts == null || listAdapter!!.filteredProducts.size <= 0 else gridAdapter!!.filteredItems == null || gridAdapter!!.filteredItems.size <= 0
                else -> productList.size <= 0
            }

            if (!isEmpty) {

                // enter edit mode → enable drag & show qty
                if (isEditMenu) {

                    // isEditMenu true means the button read "Edit Menu", so this tap enters
                    // editing. The flag flips, the button reads "Done Editing", quantities are
                    // shown, and both drag helpers attach.
                    isEditMenu = false
                    binding!!.tvEditMenu.text = preferences.getString("DoneEditingKey", "Done Editing")
                    binding!!.tvEditMenu.setTextColor(ContextCompat.getColor(requireActivity(), R.color.pos_bottom_icon))

                    // Add Item button
                    if (!showGrid)
                        // The Add Item button becomes visible only in the grid layout;
                        // bindProductList hides it entirely in the list.
                        binding!!.layoutAddItem.visibility = View.VISIBLE
                    binding!!.layoutAddItem.isEnabled = true

                    gridAdapter!!.setShowQuantity(true)
                    listAdapter!!.setEditMode(true)

                    // Attaching relies on the helpers created by bindProductList, so the list must
                    // have been bound at least once.
                    gridTouchHelper!!.attachToRecyclerView(binding!!.productRecyclerViewGrid)
                    listTouchHelper!!.attachToRecyclerView(binding!!.productRecyclerViewList)

                    DragCallback.isDragEnabled = true

                } else {

                    // Otherwise → exit edit mode (Done Editing)
                    val doneText = preferences.getString("DoneEditingKey", "Done Editing")

                    // The refresh broadcast is sent once per round of edits, then the flag is
                    // cleared.
                    if (isModified) {
                        isModified = false
                        AllFunction.sendRefreshBroadcast(requireActivity())
                    }

                    // Leaving edit mode: the button reads "Edit Menu" again, Add Item is hidden
                    // and disabled, and detaching the helpers with null stops dragging.
                    isEditMenu = true
                    binding!!.tvEditMenu.text = preferences.getString("EditMenuKey", "Edit Menu")

                    binding!!.layoutAddItem.isEnabled = false
                    binding!!.tvEditMenu.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                    binding!!.layoutAddItem.visibility = View.INVISIBLE

                    gridTouchHelper!!.attachToRecyclerView(null)
                    listTouchHelper!!.attachToRecyclerView(null)

                    gridAdapter!!.setShowQuantity(false)
                    listAdapter!!.setEditMode(false)

                    DragCallback.isDragEnabled = false
                }

            } else {

                // If no items → reset menu
                isEditMenu = false
                gridAdapter?.setShowQuantity(false)
                listAdapter?.setEditMode(false)
                listTouchHelper?.attachToRecyclerView(null)
                gridTouchHelper?.attachToRecyclerView(null)
                binding!!.tvEditMenu.text = preferences.getString("AddItemTitleKey", "Add Item")
                binding!!.tvEditMenu.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding!!.layoutAddItem.visibility = View.INVISIBLE
                binding!!.layoutAddItem.isEnabled = false
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // RESULT_OK from the picker saves the positions on a worker thread and, with notify
            // set, reloads the list.
            1 -> { // from product list (SelectItemsDialog)
                if (resultCode == Activity.RESULT_OK) {
                    saveSelectedItemsAsync(true, "", true)
                }
            }
            // A scanned barcode is put into the in-layout search field and submitted.
            2 -> { // barcode scan result
                if (resultCode == Activity.RESULT_OK) {
                    binding!!.searchView.setQuery(data!!.getStringExtra("BARCODE"), true)
                    binding!!.searchView.isIconified = false
                }
            }
            // The Checkout activity or the cart fragment is returning, so the totals are rebuilt
            // from the cart.
            22 -> {
                recalculateTotals()
            }
            // The chosen discount replaces CheckoutState.discountPK, which becomes null if the
            // extra is missing. The totals are rebuilt before the cart listener is told.
            23 -> { // result from discount activity
                if (data != null) {
                    CheckoutState.discountPK = data.getStringExtra("discountPK")
                    recalculateTotals()
                    if (cartListener != null) cartListener!!.onCartChanged(AppConstants.cartItems)
                }
            }
            else -> {
                // 9999 is the camera-permission result requested by imgScan or actionBarcode. On
                // success the base class's scanner opens with code 3, and any exception there is
                // only printed.
                if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
                    try {
                        openQrScanner(3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Enables the checkout controls when the cart has items and shows the item count badge.
     */
    private fun updateCartBadge() {
        // The cart bar stays visible in both branches; only the discount button is disabled and
        // dimmed while the cart is empty.
        val cartItems = AppConstants.cartItems

        if (cartItems != null && cartItems.size > 0) {
            binding!!.layoutCart.visibility = View.VISIBLE

            // Enable and reset alpha
            binding!!.linearDiscount.apply {
                isEnabled = true
                alpha = 1.0f
            }
        } else {
            // Reset all states when empty
            binding!!.linearDiscount.apply {
                isEnabled = false
                alpha = 0.4f
            }
            // An empty cart drops the cart discount and the cart currency, so the next product
            // added sets the currency again.
            CheckoutState.discountPK = ""
            AppConstants.cartCurrency = ""
            binding!!.layoutCart.visibility = View.VISIBLE
        }

        // The badge shows subTotal, the sum of the quantities. Quantities 2 and 1.5 show "3.5", a
        // total of 3.0 shows "3", and anything over 99, such as 99.5, shows "99+".
        if (subTotal > 99.0) {
            binding!!.tvCartCount.text = "99+"
        } else {
            binding!!.tvCartCount.text = formatAmount(subTotal)
        }
    }

    /**
     * Reset pagination and reload the product list from the first page.
     */
    private fun resetAndRefresh() {
        // isLastPage is cleared so that the scroll listeners may page again after the new first
        // page arrives.
        if (activity == null || !isAdded) return

        isLastPage = false
        offset = 0
        refreshProducts()
    }

    private fun refreshProducts() {
        if (activity == null || !isAdded) return
        // Starts the load with shouldUpdate true, from whatever offset holds.
        ProductLoadTask().execute(true)
    }

    private fun loadProducts(shouldReset: Boolean) {
        if (activity == null || !isAdded) return
        // shouldUpdate starts as shouldReset, and doInBackground sets it to true as soon as one
        // product is kept. The passed value therefore matters only when a load keeps nothing.
        ProductLoadTask().execute(shouldReset)
    }

    /**
     * Prepares the checkout list: bottom bar, helper buttons, grid/list adapters,
     * pagination scroll listeners and the initial state.
     */
    private fun setupViews() {
        // Edit mode is switched off, and the company data with its tax string is loaded before
        // anything reads companyDetails or productTaxString.
        isEditMenu = false
        loadCompanyData()

        // When current_user_id is "0" or missing, the totals and the shared cart start empty.
        if (preferences.getString("current_user_id", "0") == "0") {
            subTotal = 0.0
            grandTotal = 0.0
            AppConstants.cartItems = ArrayList()
        }

        // Assigned before loadProducts, because ProductLoadTask copies this list when it is
        // constructed.
        productList = ArrayList()

        // This first load starts before the adapters below exist. The end of setupViews starts
        // another one through resetAndRefresh.
        loadProducts(false)

        if (activity != null && isAdded) {

            // isCheck becomes the grid's column count: 3 on a phone, 5 on a tablet. On a tablet
            // the in-layout search row replaces the header.
            if (!AllFunction.isTablet(requireActivity())) {
                isCheck = 3
                binding!!.layoutHeader.visibility = View.VISIBLE
                binding!!.layoutSearch.visibility = View.GONE
                binding!!.layoutCheckout.setPadding(20, 0, 20, 0)
            } else {
                isCheck = 5
                binding!!.layoutSearch.visibility = View.VISIBLE

                setupSearchView(binding!!.searchView)

                binding!!.layoutCheckout.setPadding(20, 0, 20, 0)
            }
        }

        updateCheckoutVisibility()

        binding!!.tvTitle.text = preferences.getString("CheckoutTitleKey", "Checkout")
        binding!!.tvEditMenu.text = preferences.getString("EditMenuKey", "Edit Menu")
        binding!!.tvAddItem.text = preferences.getString("AddItemTitleKey", "Add Item")
        binding!!.tvSubTotal.text = preferences.getString("SubTotalKey", "Sub Total")
        binding!!.tvQuickSale.text = preferences.getString("QuickSaleTitleKey", "Quick Sale")
        binding!!.tvDiscount.text = preferences.getString("DiscountKey", "Discount")

        binding!!.imgScan.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white))

        binding!!.imgLayoutChange.setOnClickListener(this)
        binding!!.layoutMenuChange.setOnClickListener(this)
        binding!!.layoutAddItem.setOnClickListener(this)
        binding!!.imgScan.setOnClickListener(this)
        binding!!.linearDiscount.setOnClickListener(this)
        binding!!.quickSaleLayout.setOnClickListener(this)
        binding!!.totalLayout.setOnClickListener(this)

        // Read before the adapters are built; the default of false means the grid.
        showGrid = preferences.getBoolean(PREF_SELECTED_LAYOUT, false)



        // grid adapter
        gridAdapter = ProductGridAdapter(
            requireActivity(),
            productList,
            tertiaryTitle,
            secondaryTitle,
            primaryTitle,
            object : ProductGridAdapter.ProductGridListener {
                // The moved id is taken out and put back at the target index, so "[a, b, c]" with
                // c moved to 0 becomes "[c, a, b]". Only the preference changes here; the
                // positions reach the database when editing is saved.
                override fun onItemMoved(from: Int, to: Int, item: String) {
                    val selectedIds = AllFunction.stringToList(
                        preferences.getString(PREF_SELECTED_LIST, "")
                    )
                    selectedIds.remove(item)
                    selectedIds.add(to, item)

                    preferences.edit()
                        .putString(PREF_SELECTED_LIST, selectedIds.toString())
                        .apply()
                }

                // Taps do nothing for the order document type.
                override fun onProductImageClick(product: ProductDetail, imgProduct: ImageView) {
                    if (AppConstants.appType.invoice != DocumentKind.orderType()) {
                        // As for Quick Sale, a company must be set up first. An empty list is read
                        // again, as one may have been set up since; still without one, the quick
                        // sale's click shows the prompt to set it up.
                        if (companyDetails.size == 0) loadCompanyData()
                        if (companyDetails.size == 0) return onClick(binding!!.quickSaleLayout)
                        // The first product fixes cartCurrency from its location. Later products
                        // must match it, ignoring case, or they are refused with a toast.
                        if (AppConstants.cartCurrency.equals("", true) || AppConstants.cartCurrency.equals(product.location, true)) {
                            AppConstants.cartCurrency = product.location


                            // With a cartListener the product is added at once. Otherwise it flies
                            // to the cart icon first and is added when the animation ends.
                            if (cartListener != null) addItemToCart(product, false)
                            else
                                startCartAnimation(imgProduct, product, false)
                        } else {
                            Toast.makeText(
                                activity,
                                preferences.getString("ItemCurrencySameKey", "All Item currency should be same."),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                /**
                 * Removes the product from the saved selection and from the stored order.
                 * Clicks are ignored while a previous removal is still being saved.
                 */
                override fun onDeleteClick(idx: String) {
                    if (!isBusy) {
                        isBusy = true

                        val selectedIds = AllFunction.stringToList(
                            preferences.getString(PREF_SELECTED_LIST, "")
                        )

                        // The id is dropped from the saved list first, so saveSelectedItems
                        // renumbers the rest from 1 and writes the removed id with position 0.
                        selectedIds.remove(idx)

                        preferences.edit()
                            .putString(PREF_SELECTED_LIST, selectedIds.toString())
                            .apply()


                        // When the adapter has no items left, the cart currency is cleared as
                        // well.
                        if (gridAdapter!!.filteredItems == null || gridAdapter!!.filteredItems.size <= 0)
                            AppConstants.cartCurrency = ""

                        // notify stays false, so the list is not reloaded after this save.
                        saveSelectedItemsAsync(true, idx)
                    }
                }

                override fun onSelectionCleared() {
                }
            }
        )

        // list adapter
        listAdapter = ProductListAdapter(
            requireActivity(),
            productList,
            tertiaryTitle,
            secondaryTitle,
            primaryTitle,
            object : ProductListAdapter.ProductListListener {
                // Same reordering as the grid's onItemMoved: remove the id, then insert it at the
                // target index.
                override fun onItemMoved(from: Int, to: Int, item: String) {
                    val selectedIds = AllFunction.stringToList(
                        preferences.getString(PREF_SELECTED_LIST, "")
                    )
                    selectedIds.remove(item)
                    selectedIds.add(to, item)
                    preferences.edit().putString(PREF_SELECTED_LIST, selectedIds.toString()).apply()
                }

                /**
                 * Adds the clicked product to the cart when its currency matches the cart currency.
                 */
                override fun onProductClick(product: ProductDetail, imgProduct: ImageView) {
                    // Same company and currency checks as the grid's onProductImageClick.
                    if (AppConstants.appType.invoice != DocumentKind.orderType()) {
                        if (companyDetails.size == 0) loadCompanyData()
                        if (companyDetails.size == 0) return onClick(binding!!.quickSaleLayout)
                        if (AppConstants.cartCurrency.equals("", true) ||
                            AppConstants.cartCurrency.equals(product.location, true)
                        ) {
                            AppConstants.cartCurrency = product.location

                            if (cartListener != null) addItemToCart(product, false)
                            else startCartAnimation(imgProduct, product, false)
                        } else {
                            Toast.makeText(
                                activity,
                                preferences.getString("ItemCurrencySameKey", "All Item currency should be same."),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }

                /**
                 * Removes the product from the saved selection and from the stored order.
                 * Clicks are ignored while a previous removal is still being saved.
                 */
                override fun onItemDeleted(idx: String) {
                    if (!isBusy) {
                        isBusy = true

                        val selectedIds = AllFunction.stringToList(
                            preferences.getString(PREF_SELECTED_LIST, "")
                        )

                        selectedIds.remove(idx)

                        preferences.edit()
                            .putString(PREF_SELECTED_LIST, selectedIds.toString())
                            .apply()


                        if (listAdapter!!.filteredProducts == null || listAdapter!!.filteredProducts.size <= 0)
                            AppConstants.cartCurrency = ""

                        // As with the grid's delete, the save runs without a reload.
                        saveSelectedItemsAsync(true, idx)
                    }
                }

                override fun onDragCleared() {
                }

                /**
                 * Toggles edit mode and saves the order when editing ends;
                 * with no products it opens the product picker instead.
                 */
                override fun onEditMenuClick() {
                    // updateEditMenu flips the mode first. isEditMenu is true afterwards only when
                    // editing has just ended, and only then are the positions saved, without a
                    // reload.
                    if (productList.isNotEmpty()) {

                        updateEditMenu(false)

                        if (isEditMenu)
                            saveSelectedItemsAsync(false, "")
                    } else {
                        val fragment = SelectItemsDialog()
                        fragment.setTargetFragment(this@PosFragment, 1)
                        fragment.show(activity!!.supportFragmentManager, "ProductList")
                    }
                }

                override fun onAddItemClick() {
                    val fragment = SelectItemsDialog()
                    fragment.setTargetFragment(this@PosFragment, 1)
                    fragment.show(activity!!.supportFragmentManager, "ProductList")
                }


            }
        )

        // The icon names the layout the next tap switches to: ic_list while the grid shows,
        // ic_grid while the list shows.
        if (!showGrid)
            binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_list))
        else
            binding!!.imgLayoutChange.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_grid))


        gridLayoutManager = LinearLayoutManager(requireContext())

        // Paging happens in onScrollStateChanged, not in loadNextPage. When the view can scroll no
        // further down, nothing is loading, no search is active and there are more than 50
        // products, offset grows by 50 and a load starts. With totalCount 120, the offsets 50, 100
        // and 150 are requested in turn. Once offset is 150 the check fails and isLastPage is set.
        binding!!.productRecyclerViewGrid.addOnScrollListener(object : EndlessRecyclerScrollListener(gridLayoutManager) {
            override fun isLastPage(): Boolean = this@PosFragment.isLastPage
            override fun isLoading(): Boolean = this@PosFragment.isLoading

            override fun loadNextPage() {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !binding!!.productRecyclerViewGrid.canScrollVertically(1)) {
                    if (offset < totalCount && searchString == "" && totalCount > 50) {
                        isLoading = true
                        offset = offset + 50
                        previousItemCount = gridAdapter?.itemCount ?: 0
                        refreshProducts()
                    } else {
                        isLastPage = true
                    }
                }
            }
        })

        listLayoutManager = LinearLayoutManager(requireContext())

        // Same paging as the grid, except that it does not require more than 50 products.
        binding!!.productRecyclerViewList.addOnScrollListener(object : EndlessRecyclerScrollListener(listLayoutManager) {
            override fun isLastPage(): Boolean = this@PosFragment.isLastPage
            override fun isLoading(): Boolean = this@PosFragment.isLoading

            override fun loadNextPage() {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!isLoading && !binding!!.productRecyclerViewList.canScrollVertically(1)) {
                    if (offset < totalCount && searchString == "") {
                        isLoading = true
                        offset = offset + 50
                        previousItemCount = listAdapter?.itemCount ?: 0
                        Log.e("MY_LOG_COUNT", itemCount.toString())
                        refreshProducts()
                    } else {
                        isLastPage = true
                    }
                }
            }
        })

        // Starts a load from offset 0 now that the adapters and scroll listeners exist.
        resetAndRefresh()

        // On a tablet, weights share the height between the bottom bar and the grid as 1 to 9. On
        // a phone, the bar wraps its content and the grid takes the rest.
        if (AllFunction.isTablet(activity)) {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            val gridParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 9f)
            binding!!.bottomLayoutMain.layoutParams = params
            binding!!.productRecyclerViewGrid.layoutParams = gridParams
        } else {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            val gridParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            binding!!.bottomLayoutMain.layoutParams = params
            binding!!.productRecyclerViewGrid.layoutParams = gridParams
        }

        // Tablets restore the saved search into the in-layout field here; phones do it in
        // onCreateOptionsMenu.
        if (AllFunction.isTablet(activity)) {
            val savedSearch = getSavedSearchString()

            if (savedSearch.isNotEmpty()) {
                binding!!.searchView.performClick()
                binding!!.searchView.isIconified = false
                searchString = savedSearch
                binding!!.searchView.setQuery(searchString, false)

                refreshProducts()
            }
        }

    }

    /**
     * Shows either the list or the grid recycler view, binds the product list to it
     * and recreates the drag helpers.
     */
    private fun bindProductList() {

        // showGrid true shows the list, with the edit-menu and add buttons hidden.
        if (showGrid) {

            // list
            binding!!.productRecyclerViewList.visibility = View.VISIBLE
            binding!!.productRecyclerViewGrid.visibility = View.GONE
            binding!!.layoutMenuChange.visibility = View.GONE
            binding!!.layoutAddItem.visibility = View.GONE

            val listParams = binding!!.productRecyclerViewList.layoutParams as ViewGroup.MarginLayoutParams
            binding!!.productRecyclerViewList.layoutManager = LinearLayoutManager(activity)
            listParams.setMargins(0, 0, 0, 0)
            binding!!.bottomLayoutMain.setPadding(0, 0, 0, 0)

            listAdapter!!.updateProducts(productList)
        } else {

            // grid
            binding!!.productRecyclerViewList.visibility = View.GONE
            binding!!.productRecyclerViewGrid.visibility = View.VISIBLE
            binding!!.layoutMenuChange.visibility = View.VISIBLE
            binding!!.layoutAddItem.visibility = View.INVISIBLE

            // A new GridLayoutManager with isCheck columns is set on every bind.
            binding!!.productRecyclerViewGrid.layoutManager = GridLayoutManager(activity, isCheck)
            val gridParams = binding!!.productRecyclerViewGrid.layoutParams as ViewGroup.MarginLayoutParams
            // The margins depend on whether there are products: 20 px at the sides on a tablet, 15
            // px on a phone, and none while the list is empty.
            if (productList.size > 0) {
                if (AllFunction.isTablet(requireActivity()))
                    gridParams.setMargins(20, 0, 20, 0)
                else
                    gridParams.setMargins(15, 0, 15, 0)
                binding!!.bottomLayoutMain.setPadding(20, 10, 20, 20)
            } else {
                gridParams.setMargins(0, 0, 0, 0)
                binding!!.bottomLayoutMain.setPadding(20, 20, 20, 20)
            }
            binding!!.productRecyclerViewGrid.layoutParams = gridParams

            gridAdapter!!.setItems(productList)
        }


        // Both recycler views get their adapter on every bind, whether they are visible or not.
        binding!!.productRecyclerViewGrid.adapter = gridAdapter
        binding!!.productRecyclerViewList.adapter = listAdapter
        // A query left in the in-layout search field is applied again to both adapters' filters,
        // so the rebound lists stay filtered by it.
        if (!TextUtils.isEmpty(binding!!.searchView.query.toString())) {
            listAdapter!!.filter.filter(binding!!.searchView.query.toString())
            gridAdapter!!.filter.filter(binding!!.searchView.query.toString())
        }

        // drag helper for the grid
        gridTouchHelper = ItemTouchHelper(DragCallback(gridAdapter))

        // drag helper for the list
        listTouchHelper = ItemTouchHelper(DragCallback(listAdapter))

        if (!AllFunction.isTablet(requireActivity()) && !showGrid)
            binding!!.productRecyclerViewGrid.addItemDecoration(object : RecyclerView.ItemDecoration() {})

    }

    /**
     * Builds a dialog for a one-off cart line with a description, a price and a quantity. On
     * confirm, the line is added through addItemToCart with isCartLayoutShown true. Callers open
     * it only when companyDetails has an entry, which the currency default below reads.
     */
    private fun showQuickSaleDialog() {

        val inflater = layoutInflater
        val dF_quickSaleDialog = inflater.inflate(R.layout.quick_sale_layout, null)
        val quickSaleDialog = Dialog(requireActivity())
        val lLayout = RelativeLayout(requireActivity())
        lLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        quickSaleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        quickSaleDialog.setContentView(lLayout)

        // On a tablet the dialog takes half the screen in each direction. height - height / 2
        // rounds up, so 1601 px gives 801.
        if (AllFunction.isTablet(AllFunction.currentActivity)) {

            val displayMetrics = DisplayMetrics()
            AllFunction.currentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            val width = displayMetrics.widthPixels
            val layoutParams = lLayout.layoutParams
            layoutParams.height = height - (height / 2)
            layoutParams.width = width - (width / 2)
            quickSaleDialog.window!!.setLayout(
                layoutParams.width,
                layoutParams.height
            )

        } else {
            quickSaleDialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        quickSaleDialog.setContentView(dF_quickSaleDialog)

        quickSaleDialog.show()

        val tvDialogTitle = dF_quickSaleDialog.findViewById<TextView>(R.id.tvDialogTitle)
        val tvCurrency = dF_quickSaleDialog.findViewById<TextView>(R.id.tvCurrency)
        val tvPrefixQty = dF_quickSaleDialog.findViewById<TextView>(R.id.tvPrefixQty)
        val imgCheckBox = dF_quickSaleDialog.findViewById<ImageView>(R.id.imgDone)
        val edtDescription = dF_quickSaleDialog.findViewById<AppCompatEditText>(R.id.edtDescription)
        val edtPrice = dF_quickSaleDialog.findViewById<AppCompatEditText>(R.id.edtPrice)
        val edtQuantity = dF_quickSaleDialog.findViewById<AppCompatEditText>(R.id.edtQuantity)

        edtDescription.hint = preferences.getString("DescriptionKey", "Description")
        tvPrefixQty.text = preferences.getString("QtyKey", "Qty")
        edtPrice.hint = preferences.getString("PriceTitleKey", "Price")
        edtQuantity.hint = preferences.getString("QuantityKey", "Quantity")

        edtQuantity.setText("1")
        edtDescription.requestFocus()

        AllFunction.showKeyboard(context)
        // An empty cart takes the company's currency, so a quick sale into an empty cart also
        // fixes the currency for later products.
        if (AppConstants.cartCurrency.equals("", true)) {
            AppConstants.cartCurrency = companyDetails[0].localeName
        }
        tvCurrency.text = AllFunction.getCurrencyInfo(AppConstants.cartCurrency)[0]

        // lets the description field scroll inside the dialog
        edtDescription.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (edtDescription.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
                return false
            }
        })

        // TITLE DIALOG
        tvDialogTitle.text = preferences.getString("QuickSaleTitleKey", "Quick Sale")


        // CONFIRM
        imgCheckBox.setOnClickListener {

            AllFunction.hideKeyboard(requireActivity())

            // A blank field stays at 0. Numbers are parsed in the locale built from secondaryTitle
            // and tertiaryTitle.
            val quantity = Objects.requireNonNull(edtQuantity.text).toString()
            val price = Objects.requireNonNull(edtPrice.text).toString()
            var qty = 0.0
            var prc = 0.0
            if (!quantity.equals("", true))
                qty = AllFunction.parseLocalizedDouble(
                    Locale(secondaryTitle, tertiaryTitle),
                    quantity
                )

            if (!price.equals("", true))
                prc = AllFunction.parseLocalizedDouble(
                    Locale(secondaryTitle, tertiaryTitle),
                    price
                )


            val description = edtDescription.text.toString().trim { it <= ' ' }

            // A description is required, and only a positive quantity is added. A quantity of
            // exactly 0 marks the quantity field instead.
            if (!description.equals("", true)) {

                if (qty > 0) {
                    // Each quick sale gets a new id, which addItemToCart keeps as the cart line's
                    // id.
                    val id = "ITEM-" + UUID.randomUUID()

                    addItemToCart(
                        ProductDetail(
                            requireActivity(),
                            id,
                            "1",
                            "1",
                            qty.toString(),
                            prc.toString(),
                            "",
                            description,
                            "",
                            "",
                            "0.0",
                            "",
                            AppConstants.cartCurrency,
                            "",
                            "",
                            "",
                            "0",
                            "",
                            "",
                            ""
                        ), true
                    )


                    // Both this call and hideKeyboard close the keyboard before the dialog is
                    // cancelled; an exception here is only printed.
                    try {
                        val windowToken = edtDescription.windowToken
                        val inputMethodManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    AllFunction.hideKeyboard(requireActivity())

                    quickSaleDialog.cancel()
                } else if (qty == 0.0) {
                    edtQuantity.error = "Should not be 0"
                }
            } else {
                edtDescription.error = "Description is Required"
            }


        }
        // However the dialog closes, the keyboard opened by showKeyboard is hidden too.
        quickSaleDialog.setOnDismissListener {
            AllFunction.hideKeyboard(requireActivity())
        }
    }

    /**
     * Drops a zero fraction: 3.0 gives "3" and 2.5 gives "2.5". A value outside the Long range,
     * such as 1e20, fails the comparison because toLong clamps it, so it prints as "1.0E20".
     */
    fun formatAmount(amount: Double): String {
        return if (amount == amount.toLong().toDouble()) {
            amount.toLong().toString()
        } else {
            amount.toString()
        }
    }

    /**
     * Adds a product to the cart or raises the quantity of the matching cart item.
     * Quick sale items (isCartLayoutShown = true) are matched by their own id,
     * catalogue products by their product key.
     */
    private fun addItemToCart(item: ProductDetail, isCartLayoutShown: Boolean) {
        // qty here is the number of cart lines. The scan does not stop at a match, so with
        // duplicates the last matching line is the one raised.
        var i = -1
        var isNew = true
        val cartItems = AppConstants.cartItems!!
        val qty = cartItems.size
        for (j in 0 until qty) {
            val isCurrentItem =
                if (isCartLayoutShown) cartItems[j].getId() == item.productId
                else cartItems[j].getProductPk() == item.productId

            if (isCurrentItem) {
                i = j; isNew = false
            }
        }

        if (!isNew) {
            val cartItem = cartItems[i]
            // Quantities add up, for example 2 + 1 becomes 3, and are stored plain ("2.5"): the cart
            // parses them and CartAdapter formats them for the screen.
            cartItem.setQuantity(formatAmount(cartItem.getQuantity()!!.toDouble() + 1))
            cartItems[i] = cartItem
        } else {
            // A new catalogue line gets its own random id and keeps the product key in productPk.
            // A quick-sale line reuses the dialog's id and has an empty productPk.
            val productId =
                if (isCartLayoutShown) item.productId
                else "ITEM-" + UUID.randomUUID()

            val cartItem = CartItem().apply {
                setId(productId)
                setSupplierCode(item.supplierCode)
                setBarcode(item.barcode)
                // A quick sale's typed quantity stands in its description slot (as a product row's default quantity does).
                setQuantity(if (isCartLayoutShown) formatAmount(item.description.toDouble()) else "1")
                setCurrency(item.location)

                if (isCartLayoutShown) setProductPk("")
                else setProductPk(item.productId)

                setTax(item.taxIds ?: "")
                setType("") // TYPE
                setItemCode(item.itemCode)

                // The company's product tax names, when present, are used for every new line.
                // Otherwise an item without extra1 JSON uses extra2 as it is, and an item with it
                // gets the names of the taxes listed under Tax2.sales_price.Tax, whose taxType "2"
                // becomes the line's tax type. JSON that cannot be parsed leaves the value empty.
                if (productTaxString == "") {
                    val taxNames: ArrayList<String> = ArrayList()
                    if (item.extra1 == null || item.extra1 == "" || item.extra1 == "{}") {
                        setTaxValue(item.extra2)
                    } else {
                        setTaxValue("")
                        try {
                            val taxObj = JSONObject(item.extra1)
                            if (taxObj.has("Tax2")) {
                                val salesObj = taxObj.getJSONObject("Tax2").getJSONObject("sales_price")
                                val taxArray = salesObj.getJSONArray("Tax")
                                if (salesObj.get("taxType").toString() == "2") setTaxType("2")
                                else setTaxType("1")

                                val taxIdList = ArrayList<String>()
                                for (idx in 0 until taxArray.length()) {
                                    taxIdList.add(taxArray.getString(idx))
                                }

                                for (taxValue in taxIdList) {
                                    val taxDetails = TaxLoader().loadTaxes(requireActivity(), "", taxValue, "")
                                    if (taxDetails.size > 0) {
                                        taxNames.add((taxDetails[0].getName() ?: ""))
                                    }
                                }

                                // The list string without brackets joins the names with ", ", so
                                // names A and B give "A, B".
                                setTaxValue(taxNames.toString().replace("[", "").replace("]", ""))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                else setTaxValue(productTaxString)

                // company default product tax
                if (companyDetails[0].taxProduct.isNotEmpty()) {

                    try {
                        val taxNames: ArrayList<String> = ArrayList()
                        val taxObj = JSONObject(companyDetails[0].taxProduct)
                        if (taxObj.has("Tax")) {
                            val taxArray = taxObj.getJSONArray("Tax")
                            if (taxObj.get("taxType").toString() == "2") setTaxType("2")
                            else setTaxType("1")

                            val taxIdList = ArrayList<String>()
                            for (idx in 0 until taxArray.length()) {
                                taxIdList.add(taxArray.getString(idx))
                            }

                            for (taxValue in taxIdList) {
                                val taxDetails = TaxLoader().loadTaxes(requireActivity(), "", taxValue, "")
                                if (taxDetails.size > 0) {
                                    taxNames.add((taxDetails[0].getName() ?: ""))
                                }
                            }

                            val value = taxNames.toString().replace("[", "").replace("]", "")

                            setTaxValue(getTaxValue() + "," + value)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            // The line goes into the shared list directly, so the cart changes even after the
            // fragment has detached; only the refresh below is skipped then.
            AppConstants.cartItems!!.add(cartItem)
        }

        if (activity == null || !isAdded) return

        // Phones rebuild the totals here; tablets leave it to the cartListener, if one is set.
        if (!AllFunction.isTablet(activity)) recalculateTotals()
        else {
            if (cartListener != null) cartListener!!.onItemAdded(item, isCartLayoutShown)
        }
    }

    /**
     * The image flies for 500 ms to the cart icon, or to the cart bar while the icon is hidden.
     * The product joins the cart only when the animation ends.
     */
    private fun startCartAnimation(product: ImageView, productDetail: ProductDetail, isCartLayoutShown: Boolean) {
        val targetCart = if (binding!!.imgCart.visibility == View.VISIBLE) binding!!.imgCart else binding!!.layoutCart

        CartAnimation()
            .attachActivity(requireActivity())
            .setTargetView(product)
            .setMoveDuration(500)
            .setDestView(targetCart)
            .setAnimationListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    addItemToCart(productDetail, isCartLayoutShown)
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            .startAnimation()
    }

    private fun saveSelectedItemsAsync(
        isDelete: Boolean,
        data: String,
        notify: Boolean = false) {
        // The database writes run off the main thread. saveSelectedItems then hands loadProducts
        // to the main thread (its onPreExecute shows the progress bar).
        Thread { saveSelectedItems(isDelete, data, notify) }.start()
    }

    /**
     * Stores the position of every selected product in the database.
     * @param isDelete when true, the product [data] gets order 0.
     * @param notify when true, the product list is reloaded and a refresh broadcast is sent.
     */
    private fun saveSelectedItems(
        isDelete: Boolean,
        data: String,
        notify: Boolean,
    ) {
        // selection is stored as a list string such as "[1, 2, 3, 4]"
        val raw =
            preferences.getString(PREF_SELECTED_LIST, "")
        val selectedIds: ArrayList<String> = AllFunction.stringToList(raw)

        // The database is opened for this batch and closed before isBusy is released, so a new
        // delete can start only after these writes.
        val syncDataService = SettingsDatabase(activity).open()

        // save the order of every item (1-based)
        selectedIds.forEachIndexed { index, productId ->
            syncDataService.insertPosItem(
                productId,
                index + 1,
                false,
                0L,
                0L
            )
        }

        // The deleted product was already dropped from the saved list, so it is stored with order
        // 0 and the loader's posOrder > 0 check then skips it.
        if (isDelete) {
            syncDataService.insertPosItem(
                data,
                0,
                false,
                0L,
                0L
            )
        }

        syncDataService.close()
        isBusy = false

        if (notify) {
            // The reload is skipped when activity is null, that is, once the fragment has left its
            // activity.
            activity?.runOnUiThread { loadProducts(true) }
            // offset is reset before the load task starts on the main thread.
            offset = 0

            AllFunction.sendRefreshBroadcast(activity)
        }
    }


    /**
     * Loads one page of products off the main thread. It keeps each product that has a positive
     * position once, sorts them by position, attaches their images and hands the result to the
     * fragment. The activity window ignores touches while a load runs.
     */
    inner class ProductLoadTask : BackgroundTask<Boolean?, Void?, Boolean?>() {
        // The worker clears and refills a copy, not the list on screen (the adapter's, which a
        // diff on the main thread reads); onPostExecute hands it over. Loads run one after another,
        // and a page adds to the list the load before it built, handed over yet or not.
        private var productList = ArrayList(this@PosFragment.productList)
        // The window blocked in onPreExecute; onPostExecute frees it even once the fragment has left it.
        private var blockedWindow: Window? = null

        override fun onPreExecute() {
            super.onPreExecute()
            if (activity != null && isAdded) {
                // The spinner shows only for a load that starts from an empty list, so paging does
                // not cover rows already shown.
                if (productList.size == 0) {
                    binding!!.progressBar.visibility = View.VISIBLE
                }
                // FLAG_NOT_TOUCHABLE stops the whole activity window from receiving taps until
                // onPostExecute clears it.
                blockedWindow = activity!!.window
                blockedWindow!!.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        }

        override fun doInBackground(vararg updateAdapter: Boolean?): Boolean? {
            // updateAdapter[0] is the flag passed to execute. It comes back unchanged when no
            // product is kept.
            var shouldUpdate: Boolean? = updateAdapter[0]
            productList = ArrayList(lastLoaded ?: productList)
            if (activity != null && isAdded) {
                try {
                    val productLoader = ProductDetailLoader()
                    val syncHDB: LocalRepository = SyncDataService(activity)
                    syncHDB.ensureInitialized()

                    // saved product order; when empty it is built from the products with a position
                    val orderedIdsRaw = preferences.getString(PREF_SELECTED_LIST, "")
                    val orderedIds: ArrayList<String> = AllFunction.stringToList(orderedIdsRaw)

                    // With no saved order, one is built from the company's products that already
                    // have a position, in the loader's order, and saved.
                    if (orderedIds.isEmpty()) {
                        val defaultProducts =
                            productLoader.loadProducts(
                                requireActivity(),
                                "",
                                preferences.getString(AppConstants.companyKeyPref, "1").toString()
                            )

                        for (p in defaultProducts) {
                            if (p.posOrder > 0) orderedIds.add(p.productId)
                        }

                        if (orderedIds.isNotEmpty()) {
                            preferences.edit()
                                .putString(PREF_SELECTED_LIST, orderedIds.toString()).apply()

                        }
                    }

                    // first page replaces the list, later pages are appended
                    if (offset == 0) {
                        productList.clear()
                        productList = productLoader.loadFilteredProducts(
                            requireActivity(),
                            "ALL",
                            preferences.getString("ProductCategoryFilter", ""),
                            "",
                            0,
                            0,
                            0,
                            searchString,
                            offset
                        )
                    } else {
                        // A later page is appended only while a saved order exists; without one
                        // the list is emptied.
                        if (orderedIds.isNotEmpty()) {
                            productList.addAll(
                                productLoader.loadFilteredProducts(
                                    requireActivity(),
                                    "ALL",
                                    preferences.getString("ProductCategoryFilter", ""),
                                    "",
                                    0,
                                    0,
                                    0,
                                    searchString,
                                    offset
                                )
                            )
                        } else {
                            productList.clear()
                        }

                    }

                    // copy of the loaded products; the list is rebuilt without duplicates
                    val existingList: ArrayList<ProductDetail> = ArrayList(productList)

                    // Only products with a positive position are kept, each id once, and shouldUpdate becomes
                    // true as soon as one is kept.
                    productList = ArrayList()

                    try {
                        for (i in existingList.indices) {
                            // Example: a (position 2), b (0), a (2), c (1) keeps a, then c. b is
                            // dropped for its 0 position and the second a as a duplicate.
                            if (existingList[i].posOrder > 0) {
                                val product = existingList[i]
                                val matches = productList.filter { it.productId == product.productId }

                                if (matches.isEmpty()) {
                                    productList.add(product)
                                    shouldUpdate = true
                                    isLoaded = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val newOrder: MutableList<String> = ArrayList()
                    if (productList.size > 1)
                        // Sorting comes after deduplication, so in the example above c ends up
                        // before a. The sort is stable, so equal positions keep their load order.
                        productList.sortWith(compareBy { it.posOrder })

                    for (prod in productList) {
                        newOrder.add(prod.productId)
                    }

                    // The saved order is replaced only when the load found more ids than it holds:
                    // saved "[a, b]" with a, b and c loaded becomes "[a, b, c]" in position order.
                    // A load with fewer ids leaves the saved order as it is.
                    if ((newOrder.size > 0) && (newOrder.size > orderedIds.size)) {
                        preferences.edit()
                            .putString(PREF_SELECTED_LIST, newOrder.toString()).apply()
                    }

                    // load the image of each item
                    try {
                        if (productList.size > 0) {
                            for (prod in productList) {
                                val listImages = ImageInfoLoader().loadImagesForItem(
                                    activity,
                                    prod.productId
                                )
                                if (listImages.size > 0) {
                                    // Only the first image counts, and only when it has more than
                                    // 2 bytes; anything else leaves the product without an image.
                                    if (listImages[0].imageData != null && listImages[0].imageData.toString() != "") {
                                        val bytes = listImages[0].imageData
                                        if ((bytes?.size ?: 0) > 2) {
                                            prod.image = AllFunction.bytesToBitmap(listImages[0].imageData)
                                            continue
                                        }
                                    }
                                    prod.image = null
                                    continue
                                }
                                prod.image = null
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    syncHDB.clearCache()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Published even when the fragment has left or the load failed, so the next page
            // builds on it.
            lastLoaded = productList
            return shouldUpdate
        }

        override fun onPostExecute(shouldUpdate: Boolean?) {
            super.onPostExecute(shouldUpdate)
            // The handover happens before the isAdded check, so the fragment's list is current
            // even when the views are not updated.
            this@PosFragment.productList = productList
            blockedWindow?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (activity != null && isAdded) {
                totalCount = 0
                itemCount = 0

                binding!!.progressBar.visibility = View.GONE

                if (shouldUpdate == true) {

                    // emptyList reads the visible adapter's items before they are replaced, so it
                    // tells whether the screen was empty before this load.
                    val emptyList: Boolean = if (showGrid && listAdapter != null) {
                        val empty = listAdapter!!.filteredProducts == null || listAdapter!!.filteredProducts.size <= 0
                        listAdapter!!.updateProducts(productList)
                        empty
                    } else if (gridAdapter != null) {
                        val empty = gridAdapter!!.filteredItems == null || gridAdapter!!.filteredItems.size <= 0
                        gridAdapter!!.setItems(productList)
                        empty
                    } else false

                    // Applies only while no load has ever kept a product.
                    if (!isLoaded && emptyList) {
                        updateEditMenu(true)
                    }
                }
                itemCount = productList.size

                // bindProductList also recreates the drag helpers, which the updateEditMenu call
                // below then detaches.
                bindProductList()

                // Clearing isEditMenu forces updateEditMenu down its leaving branch, so every load
                // ends edit mode. The button reads "Edit Menu" with products and "Add Item"
                // without.
                isEditMenu = false

                updateEditMenu(false)

                recalculateTotals()

                allFunction.onDataLoaded(requireActivity())

                val syncHDB = LocalRepository(activity)
                syncHDB.ensureInitialized()

                if (prefs == null)
                    prefs = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

                if (prefs != null) {
                    val category = if (preferences.getString("ProductCategoryFilter", "") == null) ""
                    else preferences.getString("ProductCategoryFilter", "")!!
                    // totalCount counts the products under the saved category filter, with a
                    // missing filter read as empty, and bounds the scroll listeners' paging.
                    totalCount = syncHDB.legacyHelper.countNewItems(0, category, 0, 0, "")
                }

                syncHDB.clearCache()

                isLoading = false

                // After a page is appended, or while more pages remain, the visible view scrolls
                // to the last row it had before the page arrived. Both branches scroll the same
                // way.
                if (offset < totalCount && searchString == "" && totalCount > 50) {
                    if (showGrid)
                        binding!!.productRecyclerViewList.scrollToPosition(previousItemCount - 1)
                    else
                        binding!!.productRecyclerViewGrid.scrollToPosition(previousItemCount - 1)
                } else if (offset != 0) {
                    if (showGrid)
                        binding!!.productRecyclerViewList.scrollToPosition(previousItemCount - 1)
                    else
                        binding!!.productRecyclerViewGrid.scrollToPosition(previousItemCount - 1)
                }
            }
        }

    }

    /**
     * Recomputes item count, taxes, discounts and the grand total of the cart.
     */
    fun recalculateTotals() {
        // Everything starts from zero, and the cart is walked twice. The first pass sums the
        // quantities (subTotal) and the untaxed qty × price (extendedTotal); the second works out
        // taxes and discounts per line.
        grandTotal = 0.0
        subTotal = 0.0

        val discountLoader = DiscountLoader()

        val remoteTaxList: ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
        val taxLoader = TaxLoader()
        // The symbol follows the cart currency, or the company's currency when the cart has none.
        val currencySymbol = if (AppConstants.cartCurrency == "") {
            if (companyDetails.size > 0) {
                AllFunction.getCurrencyInfo(companyDetails[0].localeName)[0]
            } else {
                AllFunction.getCurrencyInfo(AppConstants.cartCurrency)[0]
            }
        } else {
            AllFunction.getCurrencyInfo(AppConstants.cartCurrency)[0]
        }

        taxModels = ArrayList()

        var extendedTotal = 0.0
        for (a in AppConstants.cartItems!!) {
            subTotal = subTotal + a.getQuantity()!!.toDouble()
            extendedTotal =
                extendedTotal + (a.getQuantity().toString().toDouble() * a.getPrice().toString().toDouble())
        }

        // totalDiscount sums the line discounts and the cart discount. totalTax collects only
        // exclusive taxes.
        var totalDiscount = 0.0
        var totalTax = 0.0
        for (a in AppConstants.cartItems!!) {

            val rem = ArrayList<TaxModel>()

            // A line without a tax value adds no tax. Otherwise each listed reference is loaded,
            // with parentTaxPk taking the record's name and taxName its primary key.
            if (!a.getTaxValue().toString().equals("", true)) {
                val taxRef = AllFunction.stringToList(a.getTaxValue().toString())
                val tmpTax = ArrayList<TaxModel>()

                for (i in taxRef.indices) {
                    val taxDetails = taxLoader.loadTaxes(requireActivity(), "", taxRef[i], "")
                    if (taxDetails.size > 0) {
                        val t = taxDetails[0]
                        val taxModel = TaxModel(
                            parentTaxPk = t.getName() ?: "",
                            taxPk = "",
                            taxName = t.getPrimaryKey() ?: "",
                            percentageDec = t.getPercentage().toDouble(),
                            percentage = t.getType(),
                            taxType = a.getTaxType(),
                            total = 0.0,
                            taxOnAmount = 0.0,
                            extra2 = t.getExtra2() ?: ""
                        )

                        tmpTax.add(taxModel)
                    }
                }

                // percentage holds the tax kind here. Any kind other than "G" is kept as it is. A
                // "G" tax with a non-empty extra2 is replaced by the members expandGroupTax
                // returns, and a "G" tax with an empty extra2 is dropped.
                for (tx in tmpTax) {
                    if (tx.percentage != "G") {   // ordinary tax
                        rem.add(tx)
                    } else {
                        if (tx.extra2 != "") {   // group tax
                            val expansion = allFunction.expandGroupTax(
                                tx.extra2,
                                defaultTaxList,
                                tx.taxType
                            )
                            rem.addAll(expansion)
                        }
                    }
                }

                // inclusive taxes (tax type 2)
                val checker = ArrayList<TaxModel>()
                for (tx in rem) {
                    if (tx.taxType == "2" && tx.taxType != "") {
                        checker.add(tx)
                    }
                }

                val finalChecker = ArrayList<TaxModel>()
                for (tx in rem) {
                    if (tx.taxType == "2" && tx.taxType != "") {
                        finalChecker.add(tx)
                    }
                }

                // Also true when rem is empty, in which case the loop below adds nothing.
                val areAllTaxesInclusive = finalChecker.size == rem.size

                if (areAllTaxesInclusive) {   // all inclusive
                    val transactionAmount = a.getQuantity().toString().toDouble() * a.getPrice().toString().toDouble()
                    // Inclusive taxes are already part of qty × price, so the contained tax is
                    // split off first. With compoundSum 10 and sumOfOtherValues 0, an amount of
                    // 110 contains 110 × 10 / 110 = 10 of tax, leaving a net of 100.
                    val totalTaxRate = allFunction.getInclusiveTaxRates(rem)
                    val compoundSum = totalTaxRate[0]
                    val sumOfOtherValues = totalTaxRate[1]

                    // tax contained in the inclusive amount
                    val pureTaxAmount =
                        transactionAmount * compoundSum / (compoundSum + 100) + sumOfOtherValues

                    var taxAmount = 0.0
                    for (tx in rem) {

                        // When extra2 is "1", the amount of the tax just before this one is added
                        // to its base.
                        val isDue = tx.extra2 == "1"

                        // Calculate net amount for tax
                        val netAmountForTax =
                            if (isDue) transactionAmount - pureTaxAmount + taxAmount
                            else transactionAmount - pureTaxAmount

                        // Only "P" is a percentage here; any other kind is a fixed amount. The
                        // result goes into taxModels but not into totalTax, since extendedTotal
                        // already contains inclusive tax.
                        taxAmount =
                            if (tx.percentage == "P") tx.percentageDec * netAmountForTax / 100
                            else tx.percentageDec

                        // Lines are summed per parentTaxPk (the tax name). An empty name is never
                        // merged and gets a row of its own.
                        val existingTax = taxModels.singleOrNull { it.parentTaxPk == tx.parentTaxPk }
                        if (existingTax != null && existingTax.parentTaxPk.isNotEmpty()) {
                            // Update amounts for existing tax
                            val index = taxModels.indexOfFirst { it.parentTaxPk == tx.parentTaxPk }
                            existingTax.total = existingTax.total + taxAmount
                            existingTax.taxOnAmount = existingTax.taxOnAmount + netAmountForTax
                            taxModels[index] = existingTax
                        } else {
                            // Add a new tax to the list
                            taxModels.add(
                                TaxModel(
                                    parentTaxPk = tx.parentTaxPk,
                                    taxPk = tx.taxPk,
                                    taxName = tx.taxName,
                                    percentageDec = tx.percentageDec,
                                    percentage = tx.percentage,
                                    taxType = tx.taxType,
                                    total = taxAmount,
                                    taxOnAmount = netAmountForTax,
                                    extra2 = tx.extra2
                                )
                            )
                        }
                    }
                } else {
                    // Reached when no tax is inclusive, and every tax goes into totalTax. Example:
                    // an amount of 100 with 10%, then 5% marked extra2 "1": the first tax is 10
                    // and the second 5% of 110 = 5.5, so totalTax grows by 15.5.
                    if (rem.size - finalChecker.size == rem.size) {   // all exclusive
                        val transactionAmount = a.getQuantity().toString().toDouble() * a.getPrice().toString().toDouble()
                        var taxAmount = 0.0

                        for (tx in rem) {
                            val isDue = tx.extra2 == "1"

                            // Calculate net amount for tax
                            val netAmountForTax =
                                if (isDue) taxAmount + transactionAmount
                                else transactionAmount

                            // Here an empty kind also counts as a percentage.
                            taxAmount =
                                if (tx.percentage == "P" || tx.percentage == "")
                                    // percentage tax
                                    tx.percentageDec * netAmountForTax / 100
                                else
                                    // fixed tax
                                    tx.percentageDec

                            val totalTaxAmount = netAmountForTax

                            // Add up the total tax amount
                            totalTax += taxAmount

                            // Add taxes to the taxModels list or update if it already exists
                            val existingTax = taxModels.singleOrNull { it.parentTaxPk == tx.parentTaxPk }
                            if (existingTax != null && existingTax.parentTaxPk.isNotEmpty()) {
                                // Update amounts for existing tax
                                val index = taxModels.indexOfFirst { it.parentTaxPk == tx.parentTaxPk }
                                existingTax.total = existingTax.total + taxAmount
                                existingTax.taxOnAmount = existingTax.taxOnAmount + totalTaxAmount
                                taxModels[index] = existingTax
                            } else {
                                // Create a new entry
                                taxModels.add(
                                    TaxModel(
                                        parentTaxPk = tx.parentTaxPk,
                                        taxPk = tx.taxPk,
                                        taxName = tx.taxName,
                                        percentageDec = tx.percentageDec,
                                        percentage = tx.percentage,
                                        taxType = tx.taxType,
                                        total = taxAmount,
                                        taxOnAmount = totalTaxAmount,
                                        extra2 = tx.extra2
                                    )
                                )
                            }
                        }
                    } else {    // mix
                        // Mixed case: take 118 with an inclusive 18% and an exclusive 5%. The
                        // contained tax is 118 × 18 / 118 = 18 and the net is 100. The inclusive
                        // 18 is recorded, and the exclusive 5 (5% of 100) goes into totalTax.
                        val transactionAmount = a.getQuantity().toString().toDouble() * a.getPrice().toString().toDouble()
                        val listTax_1 = ArrayList<TaxModel>()
                        for (l in rem) {
                            if (l.taxType == "2" && l.percentage == "P") {
                                listTax_1.add(l)
                            }
                        }

                        var sumFirst = 0.0
                        for (l in listTax_1) {
                            sumFirst += l.percentageDec
                        }

                        val listTax_2 = ArrayList<TaxModel>()
                        for (l in rem) {
                            if (l.taxType == "2" && l.percentage != "P") {
                                listTax_2.add(l)
                            }
                        }

                        var sumSecond = 0.0
                        for (l in listTax_2) {
                            sumSecond += l.percentageDec
                        }

                        // In the mixed case, the inclusive part is taken from the inclusive
                        // (type "2") taxes only: sumFirst sums their "P" rates and sumSecond their
                        // fixed amounts.
                        val pureTaxAmount =
                            (0.0 + (transactionAmount * sumFirst / (sumFirst + 100)) + sumSecond)

                        // Every inclusive tax here uses the same net, with no chaining through
                        // extra2.
                        for (tmpRes in rem) {
                            if (tmpRes.taxType == "2" && tmpRes.taxType != "") {
                                val netAmount = (transactionAmount - pureTaxAmount)

                                val taxAmount =
                                    if (tmpRes.percentage == "P") tmpRes.percentageDec * netAmount / 100
                                    else tmpRes.percentageDec

                                val totalTaxAmount = netAmount

                                val existingTax = taxModels.singleOrNull { it.parentTaxPk == tmpRes.parentTaxPk }
                                if (existingTax != null && existingTax.parentTaxPk.isNotEmpty()) {
                                    val index = taxModels.indexOfFirst { it.parentTaxPk == tmpRes.parentTaxPk }
                                    existingTax.total = existingTax.total + taxAmount
                                    existingTax.taxOnAmount = existingTax.taxOnAmount + totalTaxAmount
                                    taxModels[index] = existingTax
                                } else {
                                    taxModels.add(
                                        TaxModel(
                                            parentTaxPk = tmpRes.parentTaxPk,
                                            taxPk = tmpRes.taxPk,
                                            taxName = tmpRes.taxName,
                                            percentageDec = tmpRes.percentageDec,
                                            percentage = tmpRes.percentage,
                                            taxType = tmpRes.taxType,
                                            total = taxAmount,
                                            taxOnAmount = totalTaxAmount,
                                            extra2 = tmpRes.extra2
                                        )
                                    )
                                }
                            }
                        }

                        val newAmount = (transactionAmount - pureTaxAmount)

                        for (tmpRes in rem) {
                            // Exclusive taxes (type "1" or empty) are taken from the net, not from
                            // qty × price. Taxes of any other type are skipped in this case.
                            if ((tmpRes.taxType == "1" || tmpRes.taxType == "")) {
                                val taxAmount =
                                    if (tmpRes.percentage == "P" || tmpRes.percentage == "")
                                        tmpRes.percentageDec * newAmount / 100
                                    else tmpRes.percentageDec

                                val totalTaxAmount = newAmount

                                totalTax += taxAmount

                                val existingTax = taxModels.singleOrNull { it.parentTaxPk == tmpRes.parentTaxPk }
                                if (existingTax != null && existingTax.parentTaxPk.isNotEmpty()) {
                                    val index = taxModels.indexOfFirst { it.parentTaxPk == tmpRes.parentTaxPk }
                                    existingTax.total = existingTax.total + taxAmount
                                    existingTax.taxOnAmount = existingTax.taxOnAmount + totalTaxAmount
                                    taxModels[index] = existingTax
                                } else {
                                    taxModels.add(
                                        TaxModel(
                                            parentTaxPk = tmpRes.parentTaxPk,
                                            taxPk = tmpRes.taxPk,
                                            taxName = tmpRes.taxName,
                                            percentageDec = tmpRes.percentageDec,
                                            percentage = tmpRes.percentage,
                                            taxType = tmpRes.taxType,
                                            total = taxAmount,
                                            taxOnAmount = totalTaxAmount,
                                            extra2 = tmpRes.extra2
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // item discount
            if (!a.getDiscount().toString().equals("", true)) {
                // A line discount is looked up by its key and its first record is used. Note "1"
                // makes subtitle a percent of qty × price, so 2 × 50 at 10 gives 10; otherwise
                // subtitle is a fixed amount. A missing subtitle counts as 0.
                val typeValue =
                    discountLoader.loadTaxes(activity, a.getDiscount().toString())[0]
                val discount = if (typeValue.note.equals("1", true)) {
                    a.getQuantity().toString().toDouble() * a.getPrice().toString().toDouble() * (typeValue.subtitle?.toDouble() ?: 0.0) / 100
                } else {
                    typeValue.subtitle?.toDouble() ?: 0.0
                }
                totalDiscount += discount
            }
        }
        // cart discount
        val discountPK = CheckoutState.discountPK
        // The cart discount is taken from extendedTotal, before tax: 10% of 200 is 20.
        if (discountPK != null && !discountPK.equals("", true)) {
            val discount = discountLoader.loadTaxes(activity, discountPK)
            if (discount.size > 0) {
                val typeValue = discount[0]
                val discountPk = typeValue.name
                val discValue: Double = if (typeValue.note.equals("1", true)) {
                    (typeValue.subtitle?.toDouble() ?: 0.0) * extendedTotal / 100
                } else {
                    typeValue.subtitle?.toDouble() ?: 0.0
                }
                totalDiscount += discValue
                var alreadyAdded = false
                var existingEntryIndex = 0
                for (i in remoteTaxList.indices) {
                    if (remoteTaxList[i]["DISCOUNT_PK"].toString().equals(discountPk, true)) {
                        alreadyAdded = true
                        existingEntryIndex = i
                        break
                    }
                }
                val discountTypeText: String
                if (typeValue.note.equals("1", true)) {
                    discountTypeText = (typeValue.name + " " + AllFunction.formatNumber(
                        typeValue.subtitle?.toDouble() ?: 0.0, primaryTitle,
                        secondaryTitle,
                        tertiaryTitle
                    ) + "%")
                } else {
                    discountTypeText =
                        (typeValue.name + " " + currencySymbol + AllFunction.formatNumber(
                            typeValue.subtitle?.toDouble() ?: 0.0, primaryTitle,
                            secondaryTitle,
                            tertiaryTitle
                        ))
                }
                if (alreadyAdded) {
                    val existingEntry = remoteTaxList[existingEntryIndex]
                    existingEntry["DISCOUNT_AMOUNT"] =
                        (existingEntry["DISCOUNT_AMOUNT"].toString().toDouble() + discValue).toString()
                    remoteTaxList[existingEntryIndex] = existingEntry
                } else {
                    val newTaxEntry = HashMap<String, String>()
                    newTaxEntry["DISCOUNT_PK"] = typeValue.name
                    newTaxEntry["DISCOUNT_NAME"] = discountTypeText
                    newTaxEntry["DISCOUNT_AMOUNT"] = discValue.toString()
                    remoteTaxList.add(newTaxEntry)
                }
            }
        }
        // For example, 200 + 20 − 10 = 210. Inclusive taxes are not added here, since they are
        // already inside extendedTotal.
        grandTotal = extendedTotal + totalTax - totalDiscount
        binding!!.tvTotalValue.text =
            AllFunction.formatCurrencyAmount(
                grandTotal.toString(),
                "",
                false,
                false,
                currencySymbol,
                true,
                "",
                primaryTitle,
                secondaryTitle,
                tertiaryTitle
            )
        // The badge is refreshed last because it reads the subTotal computed above.
        updateCartBadge()
    }

    /**
     * A scanned code is submitted as a search. On phones the options menu must already exist,
     * because the search item is read from it.
     */
    override fun onBarcodeScanned(codeValue: String) {
        if (AllFunction.isTablet(requireActivity())) {
            binding!!.searchView.setQuery(codeValue, true)
            binding!!.searchView.isIconified = false
            binding!!.searchView.requestFocus()
        } else {
            val searchItem = optionsMenu?.findItem(R.id.action_search)
            val searchView = searchItem!!.actionView as SearchView
            searchView.setQuery(codeValue, true)
            searchView.isIconified = false
            searchView.requestFocus()
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * and the catch only prints it.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            requireActivity().unregisterReceiver(updateReceiver)
            requireActivity().unregisterReceiver(refreshReceiver)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).supportActionBar!!.hide()
        }

        // RECEIVER
        var filter = IntentFilter("UPDATE_DATA")
        // From Android 13 the receivers are registered as not exported, so other apps cannot send
        // these actions to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(updateReceiver, filter)
        }

        filter = IntentFilter("refresh_data")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(refreshReceiver, filter)
        }

        // The checkout bar is checked again each time the screen returns.
        updateCheckoutVisibility()
    }

    /** The screen the drawer opens next shows MainActivity's bar again (the checkout draws its own header). */
    override fun onPause() {
        super.onPause()
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).supportActionBar!!.show()
        }
    }

    /**
     * Hides the checkout bar for the order document type and shows it otherwise.
     */
    fun updateCheckoutVisibility() {
        if (AppConstants.appType.invoice == DocumentKind.orderType()) {
            binding!!.quickSaleLayout.visibility = View.GONE

            binding!!.layoutCheckout.visibility = View.GONE
            binding!!.bottomLayoutMain.visibility = View.GONE
            binding!!.layoutHeader.visibility = View.GONE
        } else {
            binding!!.quickSaleLayout.visibility = View.VISIBLE

            binding!!.layoutCheckout.visibility = View.VISIBLE
            binding!!.bottomLayoutMain.visibility = View.VISIBLE

            // phone only
            if (!AllFunction.isTablet(requireActivity()) && isAdded) {
                binding!!.layoutHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * companyDetails is emptied first, so a failure below leaves "no company". An empty result
     * makes companyDetails[0] throw, and the catch only logs it, leaving the tax string and tax
     * list as they were.
     */
    fun loadCompanyData() {
        val companyDB = CompanyDetailLoader()
        val taxLoader = TaxLoader()
        companyDetails = ArrayList()
        try {
            companyDetails = companyDB.getCompanyDetails(
                activity, preferences.getString(
                    AppConstants.companyKeyPref,
                    "1"
                ), ""
            )
            productTaxString = companyDetails[0].productTax
            defaultTaxValue = companyDetails[0].productTax
            defaultTaxList = taxLoader.loadTaxes(requireActivity(), "ALL", "", "")
            parseTaxIds(productTaxString)
        } catch (e: Exception) {
            Log.e("Tab3", "getCompanyFromDB()$e")
        }
    }

    /**
     * Company product tax names joined by ", ". While it is not empty, addItemToCart gives it to
     * every new cart line instead of the item's own taxes.
     */
    private var productTaxString: String = ""

    // turns the company tax ids (Tax1..Tax3) into a comma separated tax string
    private fun parseTaxIds(s: String?) {
        try {
            val jArray = ArrayList<String>()
            val taxStringList = ArrayList<String>()
            if (s != null && !s.equals("", true)) {
                val jObj = JSONObject(s)

                if (jObj.has("Tax1")) jArray.add(jObj.getString("Tax1"))
                if (jObj.has("Tax2")) jArray.add(jObj.getString("Tax2"))
                if (jObj.has("Tax3")) jArray.add(jObj.getString("Tax3"))
            }

            // Names follow the order of defaultTaxList, not Tax1 to Tax3: ids for Tax1 and Tax3
            // that match records named A and B give "A, B" when A comes first in the list. An
            // empty s gives an empty string. A null defaultTaxList throws, and the catch leaves
            // productTaxString as it was.
            for (j in 0 until defaultTaxList!!.size) {
                if (jArray.contains(defaultTaxList!![j].getPrimaryKey())) {
                    taxStringList.add((defaultTaxList!![j].getName() ?: ""))
                }
            }

            productTaxString = taxStringList.toString().replace("[", "").replace("]", "")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)


        // All view setup waits until the view exists.
        setupViews()
    }

    /**
     * Calls fragment.startActivity(intent) when run.
     */
    class StartActivityRunnable(private val fragment: PosFragment, private val intent: Intent) :
        Runnable {
        override fun run() {
            fragment.startActivity(intent)
        }
    }

    /**
     * Same handling as the inline listener in showQuickSaleDialog. While the field has focus the
     * parent may not intercept touches, except ACTION_SCROLL, which is released to the parent and
     * consumed.
     */
    class ScrollableEditTouchListener(private val editText: AppCompatEditText) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (editText.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Orders products by their stock value using compareValues, in ascending order.
     */
    class ProductValueComparator<T> : Comparator<ProductDetail> {
        override fun compare(p1: ProductDetail, p2: ProductDetail): Int {
            return compareValues(p1.stock, p2.stock)
        }
    }

    /**
     * Leaves every item's offsets at zero.
     */
    class EmptyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
        }
    }

    class ListenerNotifier : Runnable {
        override fun run() {
            // Does nothing while resultNotifier is null.
            resultNotifier?.notifyResult(AppConstants.cartItems)
        }
    }
}
