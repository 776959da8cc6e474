/*
 * Lets the user choose which products belong to the POS list, in a full-screen dialog on phones
 * and a smaller one on tablets. setupViews loads every product, marks those already in the
 * "pos_selected_list" preference, and keeps selectedItems in step with single toggles and the
 * select-all box. Done passes each product that was deselected to SettingsDatabase.insertPosItem,
 * saves the new selection string and reports RESULT_OK to the target fragment; Cancel reports
 * RESULT_CANCELED. The target fragment and request code must be set before showing, since both
 * paths dereference targetFragment.
 */
package app.cart

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ProductSelectionAdapter
import database.SettingsDatabase
import app.binding.ProductListBinding
import app.db.SyncDataService
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.miandroid.R

class SelectItemsDialog : DialogFragment(), View.OnClickListener {
    private var _binding: ProductListBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: ProductSelectionAdapter
    lateinit var preferences: SharedPreferences
    /**
     * Product ids currently ticked; it starts from the stored list and is the value saved on Done.
     */
    private var selectedItems = ArrayList<String>()
    /**
     * Guards dismissWithResult so the delayed callback reports RESULT_OK at most once.
     */
    private var resultSent = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProductListBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupViews() {
        preferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        selectedItems = ArrayList()


        binding.tvAddItem.text = preferences.getString("AddItemTitleKey", "Add Item")
        binding.tvCancel.text = preferences.getString("CancelKey", "Cancel")
        binding.tvDone.text = preferences.getString("DoneKey", "Done")
        binding.imgBack.setImageResource(R.drawable.ic_arrow_back)

        binding.tvCancel.setOnClickListener(this)
        binding.tvDone.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.imgDone.setOnClickListener(this)

        binding.tvNoRecords.text = preferences.getString("NoRecordsKey", "No Records")

        // Tablets use the bottom bar's Cancel and Done, phones the back and done icons in the
        // header.
        if (AllFunction.isTablet(requireActivity())) {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.layoutBottomEnd.visibility = View.VISIBLE
            binding.bottomView.visibility = View.VISIBLE
            binding.imgBack.visibility = View.GONE
            binding.imgDone.visibility = View.GONE
        } else {
            binding.layoutBottom.visibility = View.VISIBLE
            binding.bottomView.visibility = View.GONE
            binding.layoutBottomEnd.visibility = View.GONE
            binding.imgBack.visibility = View.VISIBLE
            binding.imgDone.visibility = View.VISIBLE
        }

        binding.productListRecyclerView.layoutManager = LinearLayoutManager(activity)

        val productList = ProductDetailLoader().loadProducts(requireActivity(), "ALL", "date")
        // selectedItems gets its own copy of the stored ids; the adapter starts from the parsed
        // list, and each toggle pushes selectedItems back through setSelectedIds.
        val selectedIds = AllFunction.parseSelectedIds(preferences.getString("pos_selected_list", ""))
        selectedItems.addAll(selectedIds)

        adapter = ProductSelectionAdapter(productList, activity, selectedIds) { id ->
            onItemToggled(productList, id)
        }
        binding.productListRecyclerView.adapter = adapter

        if (productList.size > 0) {
            binding.tvNoRecords.visibility = View.INVISIBLE
            binding.checkBoxSelectAll.visibility = View.VISIBLE
            binding.productListRecyclerView.visibility = View.VISIBLE
        } else {
            binding.tvNoRecords.visibility = View.VISIBLE
            binding.checkBoxSelectAll.visibility = View.GONE
            binding.productListRecyclerView.visibility = View.INVISIBLE
        }
        // Select-all starts ticked only when the counts match, such as 5 of 5; an empty product
        // list with no stored ids also gives 0 == 0.
        binding.checkBoxSelectAll.isChecked = selectedItems.size == productList.size

        binding.checkBoxSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            onSelectAllChanged(productList, buttonView, isChecked)
        }
    }

    /**
     * A tap flips the id in selectedItems, then syncs the select-all box and the adapter.
     */
    private fun onItemToggled(productList: ArrayList<ProductDetail>, id: String) {
        if (!selectedItems.contains(id)) {
            selectedItems.add(id)
        } else {
            selectedItems.remove(id)
        }
        binding.checkBoxSelectAll.isChecked = selectedItems.size == productList.size
        adapter.setSelectedIds(selectedItems)
    }

    private fun onSelectAllChanged(productList: ArrayList<ProductDetail>, buttonView: CompoundButton, isChecked: Boolean) {
        // Only user presses act; the programmatic isChecked writes in setupViews and onItemToggled
        // also fire this listener and would otherwise clear or fill the whole selection.
        if (buttonView.isPressed) {
            selectedItems = ArrayList()
            if (isChecked) {
                for (product in productList) {
                    selectedItems.add(product.productId)
                }
            }
            adapter.setSelectedIds(selectedItems)
        }
    }

    private fun dismissWithResult() {
        if (resultSent) return
        resultSent = true
        // The result carries the activity's intent, not the selection; the selection sits in the
        // preference written on Done.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity!!.intent)
        dismiss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCancel, R.id.imgBack -> {
                // Cancel skips the resultSent guard and saves nothing.
                targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity!!.intent)
                dismiss()
            }
            R.id.tvDone, R.id.imgDone -> {
                // The selection is copied before saving. Previously stored ids minus the current
                // selection are the products just deselected, and each goes to insertPosItem. The
                // list's toString, such as "[p1, p2]", is written synchronously with commit before
                // the result is sent 50 ms later.
                val tempSelectedItems = ArrayList<String>()
                for (s in selectedItems) {
                    tempSelectedItems.add(s)
                }
                val selectedIds = AllFunction.parseSelectedIds(preferences.getString("pos_selected_list", ""))
                selectedIds.removeAll(selectedItems)
                val syncService = SettingsDatabase(activity).open()
                for (id in selectedIds) {
                    syncService.insertPosItem(id, 0, false, 0, 0)
                }
                syncService.close()
                preferences.edit().putString("pos_selected_list", tempSelectedItems.toString()).commit()
                Handler().postDelayed({ dismissWithResult() }, 50)
            }
        }
    }

    /**
     * Tablets get three quarters of the screen height and half its width, e.g. 1920 by 800 pixels
     * on a 2560 by 1600 screen; phones get the full screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = CardView(activity!!)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        val height = metrics.heightPixels
        val width = metrics.widthPixels
        val layoutParams = view.layoutParams
        if (AllFunction.isTablet(requireActivity())) {
            layoutParams.height = height - height / 4
            layoutParams.width = width - width / 2
        } else {
            layoutParams.height = height
            layoutParams.width = width
        }
        dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
