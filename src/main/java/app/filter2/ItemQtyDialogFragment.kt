/*
 * Shows a dialog that lists item lines passed in through fragment arguments, lets the user choose
 * a quantity for each item through ItemQuantityAdapter, and sends the chosen quantities back to
 * the target fragment. onViewCreated loads the preferences first, then setupLabels reads the
 * arguments and labels, and only then does setupRecyclerView build the adapter from the fields
 * just filled. The adapter's listener callbacks replace selectedQty, remainingQty and lastQty, and
 * submitReturnQty later compares the first two. On tablets the window is resized from the display
 * metrics.
 */
package app.filter2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ReturnItemsBottomSheetBinding
import adapters2.ItemQuantityAdapter
import com.evdedor.Models.TaskProductData
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import kotlin.math.roundToInt

class ItemQtyDialogFragment : DialogFragment(),
     View.OnClickListener {


    lateinit var allFunction: AllFunction
    lateinit var preferences: SharedPreferences

    /**
     * Quantities chosen by the user, keyed by String. It is replaced whole by onRemainingChanged
     * and becomes the "returnQty" extra on submit.
     */
    var selectedQty: HashMap<String, Double> = HashMap()

    /**
     * Upper limits for the chosen quantities, replaced whole by onDcQuantitiesChanged.
     * submitReturnQty checks selectedQty against it.
     */
    var remainingQty = HashMap<String, Double>()

    /**
     * Holds the latest single quantity from onQuantityChanged. The position that comes with it is
     * not stored.
     */
    var lastQty = 0.0

    private var decimalFormat = ""

    private var itemFilter = ""

    private var langCountry = ""

    private var mainPk = ""

    private var currencySymbol = ""

    private var currencyCode = ""

    private var comingFrom = ""

    /**
     * Defaults to 16 when no argument is given. The value 3 switches the labels to save and cancel
     * wording.
     */
    private var category = 16

    private var itemLineDetailList = ArrayList<TaskProductData>()

    private var isEnabled = true

    private var dateFilter = "Today"

    private var binding: ReturnItemsBottomSheetBinding? = null
    /**
     * Asserts non-null, so it is valid only after onCreateView has assigned binding.
     */
    private fun getBinding() = binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {


        binding = ReturnItemsBottomSheetBinding.inflate(inflater, container, false)


        // Starts the window at full width and height. The tablet branch in onViewCreated may later
        // shrink it.
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )




        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        allFunction = AllFunction(requireActivity())
        // Must be assigned before setupLabels, which reads every label and the theme color from
        // these preferences.
        preferences = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        setupLabels()
        // Runs after setupLabels because the adapter is built from category, mainPk, the item list
        // and the other fields that setupLabels fills.
        setupRecyclerView()

        if (AllFunction.isTablet(activity)) {
            // Applies only when the first value from getScreenSize is at least 1700. Smaller
            // tablets take the else branch, and non-tablets keep the full-screen layout.
            if (AllFunction.getScreenSize(requireActivity())[0] >= 1700) {
                val mView = RelativeLayout(activity)
                mView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val metrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                val params = mView.layoutParams
                // Two cuts with integer division. For example, widthPixels 2000 gives 2000 −
                // 606.06 = 1393.94, which rounds to 1394, and then 1394 − 278 = 1116. heightPixels
                // 1200 gives 1200 − 133 = 1067, and then 1067 − 533 = 534.
                params.width = (metrics.widthPixels - metrics.widthPixels / 3.3).roundToInt()
                params.width = params.width - params.width / 5

                params.height = metrics.heightPixels - metrics.heightPixels / 9
                params.height = params.height - params.height / 2

                mView.layoutParams = ViewGroup.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Only this call resizes the fragment's own dialog window. It uses the width and
                // height computed above.
                dialog?.window!!.setLayout(params.width, params.height)
                val dialog = Dialog(activity!!)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window!!.attributes)
                layoutParams.gravity = Gravity.CENTER
                dialog.window!!.attributes = layoutParams
            } else {
                val mView = RelativeLayout(
                    activity
                )
                mView.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                val metrics = DisplayMetrics()
                activity!!.windowManager.defaultDisplay.getMetrics(metrics)
                val device_width = metrics.widthPixels
                val device_height = metrics.heightPixels
                val params = mView.layoutParams
                // Integer arithmetic. For example, 1080 × 1920 pixels gives a width of 1080 − 216
                // = 864 and a height of 1920 − 960 = 960.
                params.width = device_width - device_width / 5
                params.height = device_height - device_height / 2
                mView.layoutParams =
                    ViewGroup.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog?.window!!.setLayout(params.width, params.height)
                val dialog = Dialog(activity!!)
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window!!.attributes)
                layoutParams.gravity = Gravity.CENTER
                dialog.window!!.attributes = layoutParams
            }
        }

    }



    private fun setupLabels() {

        arguments?.let {

            // Each key falls back to its default when absent. The fields keep their initial values
            // if there are no arguments at all.
            category = it.getInt("category", 16)

            comingFrom = it.getString("comingFrom", "")

            langCountry = it.getString("langCountry", "")

            mainPk = it.getString("mainPK", "")

            decimalFormat = it.getString("getDecimal", "")

            currencySymbol = it.getString("currencySymbol", "")

            // The caller must supply this list under this key. The unchecked cast expects an
            // ArrayList of TaskProductData.
            itemLineDetailList =
                it.getSerializable("itemLineDetailList") as ArrayList<TaskProductData>

        }



        getBinding().tvCancel.text =
            preferences.getString("CancelKey", "Cancel")


        // Category 3 uses save and cancel wording. Every other category uses return wording. Each
        // label falls back to its English default when the preference key is missing.
        if (category == 3) {
            getBinding().btnReturn.text =
                preferences.getString("SaveKey", "Save")
            getBinding().tvReturnItems.text =
                preferences.getString("CancelItemsTitleKey", "Cancel Items")
            getBinding().tvItemsInvoiced.text =
                preferences.getString("ItemsBilledTItleKey", "Items Billed")
        } else {
            getBinding().btnReturn.text =
                preferences.getString("ReturnKey", "Return")
            getBinding().tvReturnItems.text =
                preferences.getString("ReturnItemsTitleKey", "Return Items")
            getBinding().tvItemsInvoiced.text =
                preferences.getString("ItemsInvoicedTitleKey", "Items Invoiced")
        }

        getBinding().tvItemName.text =
            preferences.getString("ItemNameKey", "Item Name")

        getBinding().tvItemOrdered.text =
            preferences.getString("ItemOrderedTitleKey", "Item Order")


        // A stored color equal to the default theme color is drawn as black. Any other stored
        // string is parsed as a color, and a missing key falls back to "#007aff" in the second
        // lookup.
        val themeColor = if (preferences.getString(
                "themeSelectedColor",
                ""
            ) == AllFunction.defaultThemeColor
        ) {
            Color.BLACK
        } else {
            Color.parseColor(
                preferences.getString(
                    "themeSelectedColor",
                    "#007aff"
                )
            )
        }
        if (AllFunction.isDarkMode(activity)) {
            getBinding().btnReturn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_border_white_corner,
                null
            )
        } else {
            getBinding().btnReturn.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_border,
                null
            )
        }
        // SRC_ATOP tints the chosen border drawable with the theme color where the drawable has
        // opaque pixels.
        getBinding().btnReturn.background.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP)
        getBinding().tvCancel.setOnClickListener(this)
        getBinding().btnReturn.setOnClickListener(this)


    }


    private fun setupRecyclerView() {

        // Builds a new adapter from the current field values. The listener below writes the
        // adapter's reports back into this fragment's fields.
        val returnItemsRvAdapter = ItemQuantityAdapter(
            requireContext(),
            category,
            langCountry,
            itemFilter,
            decimalFormat,
            currencySymbol,
            mainPk,
            itemLineDetailList,
            object : ItemQuantityAdapter.QuantityListener {
                override fun onRemainingChanged(qty: HashMap<String, Double>) {
                    // Keeps the map reference passed in by the adapter.
                    selectedQty=qty
                }

                override fun onQuantityChanged(quantity: Double, position: Int) {
                    lastQty = quantity
                }

                override fun onDcQuantitiesChanged(oldQty: HashMap<String, Double>) {
                    remainingQty = oldQty
                }

            })

        getBinding().returnItemsRecyclerView.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL,
            false
        )
        getBinding().returnItemsRecyclerView.adapter = returnItemsRvAdapter
        getBinding().returnItemsRecyclerView.itemAnimator = DefaultItemAnimator()
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the adapter from the stored fields. selectedQty and remainingQty keep their
        // last maps until the new adapter reports again.
        setupRecyclerView()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the two bound views. Any other view does
        // nothing.
        when (v) {
            getBinding().tvCancel -> {
                dismiss()
            }
            getBinding().btnReturn -> {
                submitReturnQty()
            }
        }
    }

    private fun submitReturnQty() {

        val intent = Intent()

        var isExceed = false
        // Values are paired by iteration position in each map, not looked up by key. remainingQty
        // needs at least as many entries as selectedQty, otherwise elementAt throws. An empty
        // selectedQty skips the loop and submits an empty map.
        for (i in 0 until selectedQty.entries.size) {
            if(selectedQty.values.elementAt(i) > remainingQty.values.elementAt(i)){
                isExceed = true
            }
        }
        // If any single value is over its limit, an alert is shown and this dialog stays open. The
        // alert's OK action runs cancelDialog.
        if(isExceed) {
            allFunction.showAlertDialog(
                requireActivity(),
                preferences.getString(
                    "AlertKey",
                    "Alert"
                ),
                preferences.getString(
                    "ProductQtyExceedMsg",
                    "Product quantity must not exceed remaining quantity."
                ),
                preferences.getString(
                    "OkeyKey",
                    "OK"
                ),
                "no", false, false, "no", { dialog, i ->
                    cancelDialog(
                        dialog,
                        i
                    )
                }, null, null, false
            )
        } else {


            // HashMap is Serializable, so the map is stored as a serializable extra.
            intent.putExtra("returnQty", selectedQty)
            // Requires the caller to have set a target fragment. Otherwise the non-null assertion
            // throws before dismiss runs.
            targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }
    }


    private fun cancelDialog(dialog: DialogInterface, which: Int) {
        // Closes only the alert. The which argument is ignored.
        dialog.cancel()
    }

}
