/*
 * Shows the line items of one document as editable rows in a RecyclerView and keeps each item's
 * quantity, rate, discount, taxes, notes and computed total in step with what the user types or
 * picks. The host builds the adapter over a live list of TaskProductData, and rows edit those
 * objects in place. Each change of adapter-wide state (currency, layout, discount, tax rate,
 * selection mode, product list) goes through a setter that rebinds the rows. Binding reads the
 * first AppSetting to show or hide sections, queries SyncDataService to decide whether a row is
 * locked by linked documents, and attaches input watchers. It then computes the line total in
 * refreshLineTotal, which reports back through LineItemListener.onLineUpdated, while taxes are
 * picked in a popup whose dismissal rebuilds the item's tax list and chips; the refreshPending
 * flag, the adapter-wide lastTapTime and PopupState.isShowing are the state shared across rows and
 * calls.
 */
package adapters2

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.evdedor.Models.AppSetting
import com.evdedor.Models.TaskProductData
import com.evdedor.Models.TaxModel
import com.evdedor.classes.AllFunction
import com.evdedor.classes.DetailItem
import com.evdedor.classes.ProductDetail
import com.evdedor.classes.ProductDetailLoader
import com.evdedor.classes.TaxRecord
import com.evdedor.db.model.TableItemLineInfo
import com.evdedor.miandroid.R

import app.binding.NotesTaskProductBinding
import app.binding.ProductLineCompactBinding

import app.billing.StateListener

import app.db.SyncDataService

import app.ui.PopupState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

/**
 * Holders read and write the objects in itemLineArrayList directly (quantity, tax, total, name,
 * parentPk), so the caller's list reflects edits without a copy step. appSettingArrayList must
 * hold at least one entry, because bind reads index 0 with no check. context is cast to Activity
 * in several places, so it must be an Activity. productDetailsList feeds the name suggestions, and
 * parcelableUsedTaxDetail overrides tax record fields when mainPk is set.
 */
class TaskProductAdapter(
    val context: Context,
    var itemLineArrayList: ArrayList<TaskProductData>,
    private var productDetailsList: ArrayList<ProductDetail>,
    private val appSettingArrayList: ArrayList<AppSetting>,
    private val parcelableUsedTaxDetail: ArrayList<DetailItem>,
    private val mainPk: String,
    private val moduleType: Int,
    val getDecimal: String,
    val langCode: String,
    val langCountry: String,
    currencySymbol: String,
    layoutType: Int,
    val isDCPk: String,
    mainDiscount: Double,
    mainDiscountAfterBefore: String,
    mainDiscountType: String,
    mainTaxRate: Double,
    var callBack: LineItemListener,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<TaskProductAdapter.ProductViewHolder>() {

    /**
     * Events sent to the host. onDelete and onSelect carry the row's position at tap time;
     * onEdit's second argument receives true when looking up the line's product by parentPk
     * returned no rows; onLineUpdated fires after each completed total recompute in
     * refreshLineTotal, so the host can refresh document totals.
     */
    interface LineItemListener {
        fun onDelete(position: Int)
        fun onEdit(position: Int, isFocus: Boolean, itemLines: TaskProductData)
        fun onSelect(position: Int)
        fun onLineUpdated()
    }

    /**
     * These values are read during bind and refreshLineTotal. They change only through the update
     * and set methods below, and each of those rebinds the rows so they pick up the new value.
     */
    var currencySymbol: String = currencySymbol
        private set
    var layoutType: Int = layoutType
        private set
    var mainDiscount: Double = mainDiscount
        private set
    var mainDiscountAfterBefore: String = mainDiscountAfterBefore
        private set
    var mainDiscountType: String = mainDiscountType
        private set
    var mainTaxRate: Double = mainTaxRate
        private set

    /**
     * Chooses between the expand and collapse branches of the delete-column animation in bind.
     */
    private var selectionMode = false
    /**
     * While true, bind formats the stored total instead of calling refreshLineTotal, and it also
     * skips the recompute after a DC quantity change and after a discount type toggle.
     */
    var refreshPending = false
    /**
     * Kept on the adapter rather than the holder, so the 1500 ms guard in showTaxSelectionPopup
     * spans all rows: a tap on another row's tax field within that window is ignored as well.
     */
    var lastTapTime = 0L

    val delayMillis: Long = 1000
    var updateJob: Job? = null

    /**
     * Rebuilt during bind for the row being bound. In the DC branch it holds itemLineToItem values
     * and is matched against parentPk; in the moduleType 16 or 3 branch it holds dcItemLine values
     * and is matched against pk. Being adapter-wide, it carries whatever the last bound row left
     * in it.
     */
    private var dcItemLines: ArrayList<String> = ArrayList()

    /**
     * linkedPks holds the pk values returned by getInvoiceCounts; dcAmounts holds one quantity per
     * linked pk, in the same order, from getDcItemQuantity.
     */
    private var linkedPks: ArrayList<String> = arrayListOf()
    private var dcAmounts: ArrayList<Double> = arrayListOf()

    /**
     * Holds the dcReturnValue of each CheckDCProduct row whose pk equals the bound line's pk, with
     * a null value stored as 0.0; the values are summed into the used quantity.
     */
    private var dcReturnValues: ArrayList<Double> = arrayListOf()
    /**
     * Reset to false each time the tax popup opens, toggled by the apply-to-all row and box, and
     * read when the popup is dismissed.
     */
    var applyTaxToAll: Boolean = false
    /**
     * The four bulk setters share one pattern: raise refreshPending, swap the value, rebind every
     * row, then post a task onto recyclerView's queue that lowers the flag. Rows bound in between
     * format their stored total rather than recomputing it, so the change does not fire
     * onLineUpdated once per row.
     */
    fun updateCurrencySymbol(currencySymbol: String) {
        refreshPending = true
        this.currencySymbol = currencySymbol
        notifyDataSetChanged()
        recyclerView.post { refreshPending = false }
    }
    /**
     * getItemViewType returns layoutType for every row, so changing it gives all rows a new view
     * type and onCreateViewHolder inflates the matching layout for them.
     */
    fun updateLayoutType(layoutType: Int) {
        refreshPending = true
        this.layoutType = layoutType
        notifyDataSetChanged()
        recyclerView.post { refreshPending = false }
    }

    /**
     * Swaps the list reference; the caller's old list is not touched after this. Holders index
     * into itemLineArrayList at bind time and inside their click handlers, so positions refer to
     * the new list from here on.
     */
    fun setItemLines(itemLineArrayList: ArrayList<TaskProductData>) {
        refreshPending = true
        this.itemLineArrayList = itemLineArrayList
        notifyDataSetChanged()
        recyclerView.post { refreshPending = false }
    }

    /**
     * Turning selection off while refreshPending is raised is what lets bind play the collapse
     * animation on rows that were already laid out; turning it on expands the delete column on
     * each bound row.
     */
    fun setSelectionMode(enabled: Boolean) {
        refreshPending = true
        this.selectionMode = enabled
        notifyDataSetChanged()
        recyclerView.post { refreshPending = false }
    }
    /**
     * Unlike the bulk setters, these three leave refreshPending false, so each rebound row runs
     * refreshLineTotal and its tax is recalculated through calculateItemTax with the new main
     * discount value, position or type.
     */
    fun updateMainDiscount(mainDiscount: Double) {
        this.mainDiscount = mainDiscount
        notifyDataSetChanged()
    }

    fun setMainDiscountPosition(mainDiscountAfterBefore: String) {
        this.mainDiscountAfterBefore = mainDiscountAfterBefore
        notifyDataSetChanged()
    }
    fun updateMainDiscountType(mainDiscountType: String) {
        this.mainDiscountType = mainDiscountType
        notifyDataSetChanged()
    }

    /**
     * Each bind builds a new ProductSuggestionAdapter from productDetailsList, so the rebind is
     * what makes the name dropdown use the new products.
     */
    fun setProductDetails(productDetailsList: ArrayList<ProductDetail>) {
        refreshPending = true
        this.productDetailsList = productDetailsList
        notifyDataSetChanged()
        recyclerView.post { refreshPending = false }
    }
    /**
     * Acts only on a changed rate, compared as exact Doubles, so setting 5.0 over 5.0 does
     * nothing. The keyboard is hidden before the rate is stored, and the rebind is posted to
     * recyclerView rather than run at once; refreshPending stays false, so each rebound row
     * recalculates its tax with the new rate.
     */
    fun updateMainTaxRate(mainTaxRate: Double) {
        if (this.mainTaxRate != mainTaxRate) {
            val activity = context as? Activity
            if (activity != null) {
                AllFunction.hideKeyboard(activity)
            }
            this.mainTaxRate = mainTaxRate
            recyclerView.post {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Exchanges the two entries and reports a move. A drag helper that calls it one slot at a
     * time, for example 2 to 3 and then 3 to 4, keeps the list order matching the rows on screen.
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        Collections.swap(itemLineArrayList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Filled from GetConvertFromDC(mainPk) in the moduleType 1 or 17 branch of bind; a row whose
     * pk is in it gets its name field and edit icon disabled. It is refilled only when mainPk is
     * set.
     */
    private var invoicePks: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int = itemLineArrayList.size

    /**
     * Every position reports the current layoutType, so all rows share one layout at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutType
    }

    /**
     * Layout 3 inflates the notes layout and any other value the compact one; ProductViewHolder
     * looks up the same view ids in whichever layout it receives.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding: ViewBinding = when (layoutType) {
            3 -> NotesTaskProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            else -> ProductLineCompactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        // Only the root view is kept; the holder finds its views by id rather than through the
        // binding object.
        return ProductViewHolder(binding.root)
    }
    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Marking the holder non-recyclable keeps RecyclerView from handing it to another position
        // through its recycled pool.
        holder.setIsRecyclable(false)
        holder.bind()

        // refreshPending is set by the bulk setters and cleared once the last row is bound or the
        // next layout pass has run. While it is set, rows show the stored total instead of
        // recomputing it, and the non-selection branch plays the collapse animation.
        if (refreshPending && itemLineArrayList.size - 1 == position) {
            // Example: with four lines, binding position 3 lowers the flag even if the posted
            // clear has not run yet, so any later bind of a row, such as one scrolled back into
            // view, recomputes its total.
            refreshPending = false
        }
    }

    /**
     * Binds one line item. It implements StateListener to switch its background between white and
     * the selected colour, and owns an AllFunction helper, the preference store and a
     * main-dispatcher coroutine scope used for image loading.
     */
    inner class ProductViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), StateListener{

        /**
         * Casting the view's context to Activity fails for any other context type. The helper
         * supplies the alert dialogs and calculateItemTax used further down.
         */
        var allFunction = AllFunction(itemView.context as Activity)
        /**
         * The "MI_Pref" store supplies translated labels, each read with an English fallback, and
         * the theme colour.
         */
        var sharedPreferences: SharedPreferences = itemView.context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /**
         * The two icons, the tax/discount container, the second HSN slot and the spacer between
         * tax and discount are declared without a type, so they keep Java's platform type, and
         * several uses of them go through ?. or explicit null checks.
         */
        private val editImage = itemView.findViewById<ImageView>(R.id.imgEdit)
        private val selectionImage = itemView.findViewById<ImageView>(R.id.imgSelection)
        private val deleteIcon: ImageView = itemView.findViewById(R.id.imgDelete)
        private val deleteLayout : LinearLayout = itemView.findViewById(R.id.layoutDelete)
        private val mainLayout: LinearLayout = itemView.findViewById(R.id.layoutMain)
        private val notesLayout : LinearLayout = itemView.findViewById(R.id.layoutNotes)
        private val quantityLayout : LinearLayout = itemView.findViewById(R.id.layoutQuantity)
        private val taskNameLayout : LinearLayout = itemView.findViewById(R.id.layoutTaskName)
        private val layoutTax : LinearLayout = itemView.findViewById(R.id.layoutTax)
        private val layoutDiscount : LinearLayout = itemView.findViewById(R.id.layoutDiscount)
        private val layoutTaxDiscount = itemView.findViewById<LinearLayout>(R.id.layoutTaxDiscount)
        private val llSacSecond = itemView.findViewById<LinearLayout>(R.id.llSacSecond)
        private val llSacFirst: LinearLayout = itemView.findViewById(R.id.llSacFirst)
        private val llBottomSacCode: LinearLayout = itemView.findViewById(R.id.llBottomScaCode)
        private val llSacBlank: LinearLayout = itemView.findViewById(R.id.llSacBlank)
        private val llBottomBlank : LinearLayout = itemView.findViewById(R.id.llBottomBlank)
        private val llDisAndSac: LinearLayout = itemView.findViewById(R.id.llDisAndSac)
        private val viewNotes: View = itemView.findViewById(R.id.viewNotes)
        private val viewBottomTax: View = itemView.findViewById(R.id.viewBottomTax)
        private val viewDiscount: View = itemView.findViewById(R.id.viewDiscount)
        private val viewBottomDiscount: View = itemView.findViewById(R.id.viewBottomDiscount)
        private val viewBottomTaskNameProductName: View = itemView.findViewById(R.id.viewBottomTaskNameProductName)
        private val viewSpaceBetweenTaxAndDis = itemView.findViewById<View>(R.id.viewSpaceBetweenTaxAndDis)
        private val viewHeightSacFirstSpace: View = itemView.findViewById(R.id.viewSpaceBetweenScaAndBlankLayout)
        private val viewBetweenDisAndSac : View = itemView.findViewById(R.id.viewBetweenDisAndSac)
        private val txtX: TextView = itemView.findViewById(R.id.tvX)
        private val tvSacCodeFirst: TextView = itemView.findViewById(R.id.tvSacCodeFirst)
        val tvNewName: TextView = itemView.findViewById(R.id.tvNewName)
        val tvItemCode: TextView = itemView.findViewById(R.id.tvItemCode)
        private val tvSacCodeSecond: TextView = itemView.findViewById(R.id.tvSacCodeSecond)
        private val txtSpaceBetweenDisAndSac: TextView = itemView.findViewById(R.id.txtSpaceBetweenDisAndSac)
        private val fmSacCode: FrameLayout = itemView.findViewById(R.id.fmSacCode)
        private val edtTotal: EditText = itemView.findViewById(R.id.edtTotal)
        val edtQuantity: EditText = itemView.findViewById(R.id.edtQuantity)
        val edtDiscount: EditText = itemView.findViewById(R.id.edtDiscount)
        val edtRate: EditText = itemView.findViewById(R.id.edtRate)
        val edtNotes: EditText = itemView.findViewById(R.id.edtNotes)
        private val tvDiscountChange: TextView = itemView.findViewById(R.id.tvDiscountChange)
        private val autoTax: AutoCompleteTextView = itemView.findViewById(R.id.autoTax)
        val autoName: AutoCompleteTextView = itemView.findViewById(R.id.autoName)
        val imgProduct: ImageView = itemView.findViewById(R.id.img_product)
        private val productImageLayout: LinearLayout = itemView.findViewById(R.id.product_img_view)
        private val chipGroupTax: ChipGroup = itemView.findViewById(R.id.chipGroupTax)
        private val scrollViewTax: HorizontalScrollView = itemView.findViewById(R.id.scrollViewTax)
        /**
         * Main-dispatcher scope; loadImage is launched in it, so the work it starts begins on the
         * UI thread.
         */
        private val scope = CoroutineScope(Dispatchers.Main)

        /**
         * Tints the edit and selection icons once per holder. A stored colour equal to the default
         * theme uses R.color.blue; otherwise the stored string is parsed, and the fallback
         * "#007aff" is parsed when nothing is stored. Color.parseColor throws
         * IllegalArgumentException for a malformed stored string.
         */
        init {
            if (AllFunction.preferences.getString("themeSelectedColor", "") ==
                AllFunction.defaultThemeColor
            ) {
                editImage?.setColorFilter(ContextCompat.getColor(context, R.color.blue))
                selectionImage?.setColorFilter(ContextCompat.getColor(context, R.color.blue))
            } else {
                editImage?.setColorFilter(
                    Color.parseColor(
                        AllFunction.preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )

                selectionImage?.setColorFilter(
                    Color.parseColor(
                        AllFunction.preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }
        }

        /**
         * Redraws the whole row from the item at absoluteAdapterPosition and reattaches its
         * listeners; onBindViewHolder calls it, and applySuggestion calls it again after changing
         * the item. Order matters: visibility is set first, then the total, then the quantity,
         * because the DC branch can rewrite the quantity and compute the total a second time. The
         * database reads for locking, the image setting and the edit lookup all run on the main
         * thread.
         */
        fun bind() {
            // Clears any highlight left on this view by onSelected.
            itemView.setBackgroundColor(Color.WHITE)

            // Reads the list through absoluteAdapterPosition rather than the position argument of
            // onBindViewHolder, so the index reflects the holder's place when bind runs, including
            // calls made from applySuggestion.
            val currentItem = itemLineArrayList[absoluteAdapterPosition]

            // Slide the delete column in while selecting, and out again afterwards
            if (selectionMode) {
                // Example: with mainLayout measured at 1000 px and deleteLayout at 120 px,
                // mainLayout's width is animated from 1000 down to 120 over 300 ms while the
                // delete column is made visible.
                val deleteLayoutWidth = deleteLayout.measuredWidth
                val mainLayoutFullWidth = mainLayout.measuredWidth
                val expandAnimator = ValueAnimator.ofInt(mainLayoutFullWidth, deleteLayoutWidth)
                deleteLayout.visibility = View.VISIBLE
                deleteLayout.visibility = View.VISIBLE
                expandAnimator.addUpdateListener { animator ->
                    deleteLayout.visibility = View.VISIBLE
                    val layoutParams = mainLayout.layoutParams
                    layoutParams.width = animator.animatedValue as Int
                    mainLayout.layoutParams = layoutParams
                }
                expandAnimator.duration = 300
                expandAnimator.start()
                // The position is read when the icon is tapped rather than when it was bound, so a
                // row moved by moveItem reports its current index.
                deleteIcon.setOnClickListener {
                    callBack.onDelete(absoluteAdapterPosition)
                }
            } else {
                // Leaving selection animates back only during a bulk refresh, and only a row that has
                // been laid out: a new row (holders are never recycled) is already at full width. Each
                // animation frame schedules hiding the delete column 800 ms later.
                if (refreshPending && mainLayout.measuredWidth > 0) {
                    // Example: deleteLayout 120 px and mainLayout 880 px widen mainLayout from 120
                    // to 1000 over 300 ms. Since each frame posts its own hide, the column
                    // disappears 800 ms after the first frame and the later hides repeat it.
                    val selectionModeFullWidth = deleteLayout.measuredWidth + mainLayout.measuredWidth
                    val animator = ValueAnimator.ofInt(deleteLayout.measuredWidth, selectionModeFullWidth)
                    animator.addUpdateListener { animation ->
                        val layoutParams = mainLayout.layoutParams
                        layoutParams.width = animation.animatedValue as Int
                        mainLayout.layoutParams = layoutParams
                        Handler(Looper.getMainLooper()).postDelayed({
                            deleteLayout.visibility = View.GONE
                        }, 800)
                    }
                    animator.duration = 300
                    animator.start()
                } else {
                    deleteLayout.visibility = View.GONE
                }
            }


            // Defaults for the notes block: visible, then hidden for layout 2. For layouts other
            // than 3 the inlineNotes check below runs afterwards and decides the final state, so
            // layout 2 still shows notes when inlineNotes is 1.
            viewNotes.visibility = View.VISIBLE
            if (layoutType ==  2) {
                viewNotes.visibility = View.GONE
                notesLayout.visibility = View.GONE
            }

            // The three inline flags are tested differently: the product name hides only on
            // exactly 0, while quantity and notes show only on exactly 1. A stored value of 2
            // would therefore show the name but hide quantity and notes. Layout 3 skips the block
            // and keeps what its layout defines.
            if (layoutType != 3) {
                if (appSettingArrayList[0].inlineProductName == 0) {
                    taskNameLayout.visibility = View.GONE
                    viewBottomTaskNameProductName.visibility = View.GONE
                } else {
                    taskNameLayout.visibility = View.VISIBLE
                    viewBottomTaskNameProductName.visibility = View.VISIBLE
                }
                if (appSettingArrayList[0].inlineQuantity == 1) {
                    quantityLayout.visibility = View.VISIBLE
                    txtX.visibility = View.VISIBLE
                } else {
                    quantityLayout.visibility = View.GONE
                    txtX.visibility = View.GONE
                }
                if (appSettingArrayList[0].inlineNotes == 1) {
                    notesLayout.visibility = View.VISIBLE
                    viewNotes.visibility = View.VISIBLE
                } else {
                    notesLayout.visibility = View.GONE
                    viewNotes.visibility = View.GONE
                }
            }

            when {
                appSettingArrayList[0].inlineTax == 1 -> {
                    layoutTax.visibility = View.VISIBLE
                    // The divider views are toggled only on phones; on tablets they keep the state
                    // they already have.
                    if (!AllFunction.isTablet(context)) {
                        viewBottomTax.visibility = View.VISIBLE
                        if (appSettingArrayList[0].inlineDiscount == 1) {
                            viewDiscount.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    layoutTax.visibility = View.GONE
                    if (!AllFunction.isTablet(context)) {
                        viewBottomTax.visibility = View.GONE
                        viewDiscount.visibility = View.GONE
                    }
                }
            }
            when {
                // Runs after the tax block, so viewDiscount ends visible only when inlineTax and
                // inlineDiscount are both 1, before the HSN placement may change it. Example: tax
                // 0 with discount 1 hides it in the tax block on phones, and this branch does not
                // show it again because inlineTax is not 1.
                appSettingArrayList[0].inlineDiscount == 1 -> {
                    layoutDiscount.visibility = View.VISIBLE
                    viewBottomDiscount.visibility = View.VISIBLE
                    if (appSettingArrayList[0].inlineTax == 1) {
                        viewDiscount.visibility = View.VISIBLE
                    }
                }
                else -> {
                    layoutDiscount.visibility = View.GONE
                    viewBottomDiscount.visibility = View.GONE
                    viewDiscount.visibility = View.GONE
                }
            }
            // On phones the whole tax/discount container is hidden when both inline flags are 0;
            // every other combination shows it.
            if (!AllFunction.isTablet(context)) {
                if (appSettingArrayList[0].inlineTax == 0 && appSettingArrayList[0].inlineDiscount == 0) {
                    layoutTaxDiscount?.visibility = View.GONE
                } else {
                    layoutTaxDiscount?.visibility = View.VISIBLE

                }
            }
            // Places the item's SAC/HSN code in one of two slots, llSacFirst or llSacSecond,
            // depending on the inline tax and discount flags and on phone versus tablet; the code
            // appears only when the item has a non-empty sac_hsn_code and hsn_code is 1. This pass
            // sets visibility only; the same decision tree runs again after the discount field is
            // filled and writes the code text, so a change to one tree must be mirrored in the
            // other.
            if (appSettingArrayList[0].inlineTax == 1) {
                if (!AllFunction.isTablet(context)) {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        // Phone with tax and discount both shown: the code goes to the second slot
                        // and every first-slot part is hidden.
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        } else {
                            if (llSacSecond != null && viewSpaceBetweenTaxAndDis != null) {
                                llSacSecond.visibility = View.GONE
                                viewSpaceBetweenTaxAndDis.visibility = View.GONE
                            }
                        }
                    } else {
                        // Phone with tax but no discount: the code uses the first slot together
                        // with its bottom row and blank spacer.
                        viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            llBottomSacCode.visibility = View.VISIBLE
                            llSacBlank.visibility = View.VISIBLE
                            viewDiscount.visibility = View.VISIBLE
                            viewHeightSacFirstSpace.visibility = View.VISIBLE
                            viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        } else {
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            viewDiscount.visibility = View.GONE
                            viewHeightSacFirstSpace.visibility = View.GONE
                            viewSpaceBetweenTaxAndDis.visibility = View.GONE
                        }
                    }
                } else {
                    // Tablet branches toggle fewer views; with neither a discount nor a code, the
                    // combined llDisAndSac row is hidden.
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                        } else {
                            if (llSacSecond != null) {
                                llSacSecond.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            llSacSecond.visibility = View.GONE
                            viewDiscount.visibility = View.VISIBLE
                        } else {
                            llDisAndSac.visibility = View.GONE
                            llSacFirst.visibility = View.GONE
                            viewDiscount.visibility = View.GONE
                        }
                    }
                }
            } else {
                // No inline tax: on phones a shown discount puts the code in the first slot with
                // its spacers, while a hidden discount puts it in the second slot.
                if (!AllFunction.isTablet(context)) {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        viewSpaceBetweenTaxAndDis?.visibility = View.GONE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            llBottomSacCode.visibility = View.VISIBLE
                            fmSacCode.visibility = View.VISIBLE
                            llSacBlank.visibility = View.VISIBLE
                            llBottomBlank.visibility = View.INVISIBLE
                            viewHeightSacFirstSpace.visibility = View.INVISIBLE
                            txtSpaceBetweenDisAndSac.visibility = View.GONE
                        } else {
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            fmSacCode.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            llBottomBlank.visibility = View.GONE
                            viewHeightSacFirstSpace.visibility = View.GONE
                            txtSpaceBetweenDisAndSac.visibility = View.GONE
                        }
                    } else {
                        viewSpaceBetweenTaxAndDis?.visibility = View.INVISIBLE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                        } else {
                            llSacSecond?.visibility = View.GONE
                        }
                    }
                } else {
                    // Tablet without tax: with a discount the first slot is shown alongside a
                    // separator view; without one the separator and second slot are hidden and
                    // only the first slot can appear.
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            viewBetweenDisAndSac.visibility = View.VISIBLE
                        } else {
                            llSacFirst.visibility = View.GONE
                            viewBetweenDisAndSac.visibility = View.GONE
                        }
                    } else {
                        viewBetweenDisAndSac.visibility = View.GONE
                        llSacSecond.visibility = View.GONE

                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                        } else {
                            llSacFirst.visibility = View.GONE
                        }
                    }
                }
            }

            // Rate
            val taskRate =
                    AllFunction.formatAmount(
                        currentItem.rate.toString(),
                        "",
                        false,
                        false,
                        "",
                        false,
                        "",
                        getDecimal,
                        langCode,
                        langCountry
                    )

            // taskRate, formatted just before this without a currency symbol, is used for the rate
            // field. The total is either recomputed, which also writes item.total and fires
            // onLineUpdated, or, during a bulk refresh, taken from the stored total and formatted
            // with the currency symbol and moduleType passed to formatAmount.
            if (!refreshPending) {
                refreshLineTotal(itemLineArrayList, langCode, langCountry, getDecimal, currencySymbol, callBack)
            } else {
                edtTotal.setText(
                    AllFunction.formatAmount(
                        currentItem.total.toString(),
                        "",
                        false,
                        true,
                        currencySymbol,
                        true,
                        moduleType.toString(),
                        getDecimal,
                        langCode,
                        langCountry
                    )
                )
            }

            // Hints come from the translated labels, with English defaults when the keys are
            // absent.
            edtQuantity.hint = sharedPreferences.getString("QuantityKey", "Quantity")
            edtDiscount.hint = sharedPreferences.getString("DiscountKey", "Discount")

            // Quantity
            autoName.isEnabled = true
            // The row starts editable; the DC and linked-document checks below may disable the
            // name field and edit icon.
            editImage.isEnabled = true

            // With a DC pk, the editable quantity is what remains after linked documents and
            // returns have taken their share. Three kinds of read go through fresh SyncDataService
            // instances, each initialized before use and its cache cleared afterwards: the linked
            // document pks, this DC's product lines, and one quantity per linked pk.
            if (isDCPk.isNotEmpty()) {
                // if is dc
                if (isDCPk != "") {
                    // Reset so pks gathered for the previously bound row do not carry over.
                    linkedPks = arrayListOf<String>()
                    val syncDataService = SyncDataService(context)
                    syncDataService.ensureInitialized()
                    val linkedItemCount = syncDataService.legacyHelper.getInvoiceCounts(isDCPk)
                    val dcProductLines = syncDataService.CheckDCProduct(isDCPk)
                    syncDataService.clearCache()
                    // Linked pks are collected only when the first returned entry has a pk; a
                    // later entry with a null pk is stored as an empty string. An empty result
                    // keeps the row editable.
                    if (linkedItemCount.isNotEmpty()) {
                        if (!linkedItemCount[0].pk.isNullOrEmpty()) {
                            linkedItemCount.forEach { count ->
                                linkedPks.add(count.pk ?: "")
                            }
                        }
                    } else {
                        autoName.isEnabled = true
                        editImage.isEnabled = true
                    }
                    dcItemLines = arrayListOf()
                    dcReturnValues = arrayListOf()
                    // Only product lines whose pk equals the bound line's pk contribute; their
                    // itemLineToItem links and dcReturnValue amounts are gathered in matching
                    // order.
                    if (dcProductLines.isNotEmpty() && !dcProductLines[0].itemLineToItem.isNullOrEmpty()) {
                        val tableItemLineInfo = arrayListOf<TableItemLineInfo>()
                        dcProductLines.forEach { item ->
                            if (item.pk == currentItem.pk) {
                                tableItemLineInfo.add(item)
                            }
                        }
                        tableItemLineInfo.forEach { data ->
                            dcItemLines.add(data.itemLineToItem ?: "")
                            dcReturnValues.add(data.dcReturnValue ?: 0.0)
                        }
                    }

                    dcAmounts = arrayListOf()
                    linkedPks.forEach { linkedPk ->
                        val syncDataService = SyncDataService(context)
                        syncDataService.ensureInitialized()
                        // A null quantity from the service counts as 0.0, so each linked pk adds
                        // exactly one entry to dcAmounts.
                        val dcItemTotal = syncDataService.getDcItemQuantity(linkedPk, currentItem.parentPk, currentItem.pk) ?: 0.0
                        dcAmounts.add(dcItemTotal)
                        syncDataService.clearCache()
                    }

                    // Starts at 0.0 and adds each return value gathered for this line.
                    var dcReturnTotal: Double? = 0.0
                    for (dcReturnValue in dcReturnValues) {
                        dcReturnTotal = dcReturnTotal?.plus(dcReturnValue)
                    }

                    var totalDcAmounts = 0.0
                    for (value in dcAmounts) {
                        totalDcAmounts += value
                    }
                    // The quantity is limited only when the line's product (parentPk) is among the
                    // DC links. Example: totalQuantity 10, linked quantities 4 and 3 and a return
                    // of 1 give 8 used, so the field shows 2, the item quantity becomes 2 and the
                    // total is computed again. With 10 or more used the field shows 0. In both
                    // cases the row is locked: name and edit disabled, delete icon hidden and its
                    // tag cleared.
                    if(dcItemLines.contains(currentItem.parentPk)) {
                        val totalDcAmount = totalDcAmounts + (dcReturnTotal ?: 0.0)
                        if (totalDcAmount >= currentItem.totalQuantity) {
                            edtQuantity.setText(
                                AllFunction.formatDecimal(
                                    0.0,
                                    getDecimal,
                                    langCode,
                                    langCountry
                                )
                            )
                            // A positive quantity is reset to 0; a zero or negative quantity is
                            // left as it is.
                            if (itemLineArrayList[absoluteAdapterPosition].quantity > 0.0) {
                                itemLineArrayList[absoluteAdapterPosition].quantity = 0.0
                            }
                        } else {
                            edtQuantity.setText(
                                AllFunction.formatQuantity(currentItem.totalQuantity - totalDcAmount)
                            )
                            itemLineArrayList[absoluteAdapterPosition].quantity =
                                currentItem.totalQuantity - totalDcAmount
                            // The first refreshLineTotal in this bind ran with the old quantity,
                            // so the total is computed again with the remaining quantity unless a
                            // bulk refresh is pending.
                            if (!refreshPending) {
                                refreshLineTotal(
                                    itemLineArrayList,
                                    langCode,
                                    langCountry,
                                    getDecimal,
                                    currencySymbol,
                                    callBack
                                )
                            }
                        }
                        autoName.isEnabled = false
                        editImage.isEnabled = false
                        deleteIcon.tag = null
                        deleteIcon.visibility = View.GONE
                    } else {
                        // A line whose product is not among the DC links stays editable, shows its
                        // own quantity and keeps a visible delete icon tagged "1".
                        autoName.isEnabled = true
                        editImage.isEnabled = true
                        deleteIcon.tag = "1"
                        deleteIcon.visibility = View.VISIBLE
                        edtQuantity.setText(AllFunction.formatQuantity(currentItem.quantity))
                    }
                }
            }
            // Without a DC pk the stored quantity is shown as it is.
            if(isDCPk.isEmpty()) {
                edtQuantity.setText(
                    AllFunction.formatQuantity(
                        currentItem.quantity
                    )
                )
            }
            // The watcher created here is attached after the quantity text is set, so the setText
            // calls earlier in this bind do not reach it.
            edtQuantity.addTextChangedListener(
                QuantityWatcher(
                    this@TaskProductAdapter,
                    currentItem,
                    this
                )
            )

            // Rate
            edtRate.hint = sharedPreferences.getString("UnitPriceKey", "Unit Price")
            // A zero rate leaves the field empty so its hint shows; any other rate displays the
            // locale-formatted taskRate.
            if (currentItem.rate == 0.0) {
                edtRate.setText("")
            } else {
                edtRate.setText(taskRate)
            }
            // Added after the rate text is set, so filling the field in this bind does not reach
            // this watcher.
            edtRate.addTextChangedListener(
                RateWatcher(
                    this@TaskProductAdapter,
                    currentItem,
                    this
                )
            )

            // Tax
            val listArrayValues = ArrayList<String>()

            // isSelected on taxArrayList is set from currentItem.tax by matching parentTaxPk to
            // primaryKey. With several taxes, each outer pass resets the flags of the others, so
            // only matches from the last entry stay set. A group's members, which InvoiceCalculator puts on the
            // line beside it (and the line is saved with), show through the group's chip.
            if (currentItem.tax.size > 0) {
                // Chip names come only from tax entries that match a record in taxArrayList; an
                // entry whose parentTaxPk matches no record adds no chip.
                if (currentItem.taxArrayList.size > 0) {
                    // Example of the filter: with a group tax (percentage "G") whose extra2
                    // contains 5 wrapped in double quotes, an entry whose parentTaxPk is 5 is left
                    // out, so the line shows one chip for the group rather than one per member.
                    for (taxModel in currentItem.tax.filter { m -> currentItem.tax.none { it.percentage == "G" && it.extra2.contains("\"" + m.parentTaxPk + "\"") } }) {
                        for (taxRecord in currentItem.taxArrayList) {
                            if (taxModel.parentTaxPk == taxRecord.getPrimaryKey()) {
                                listArrayValues.add(taxModel.taxName)
                                taxRecord.setSelected(true)
                            } else {
                                taxRecord.setSelected(false)
                            }
                        }
                    }
                }
            } else {
                // A line without taxes clears every selection flag, so the popup opens with
                // nothing ticked.
                for (taxRecord in currentItem.taxArrayList) {
                    if (taxRecord.getSelected()) {
                        taxRecord.setSelected(false)
                    }
                }
            }

            // With a main document pk, each tax record whose trimmed primary key equals a used-tax
            // code takes that entry's values: notes to extra1, code to the primary key, extraFour
            // to the name, extra3 to the percentage, extra2 to the type and extra1 to taxRule.
            // Example: record key "7 " and used code "7" match after trimming, and the record's
            // name becomes that entry's extraFour.
            if (mainPk != "") {
                if (currentItem.taxArrayList.size > 0 && parcelableUsedTaxDetail.size > 0) {
                    for (taxModel in currentItem.taxArrayList) {
                        for (usedTaxDetail in parcelableUsedTaxDetail) {
                            val taxModelPk = (taxModel.getPrimaryKey() ?: "").trim()
                            val usedTaxPk = usedTaxDetail.code?.trim() ?: ""
                            if (taxModelPk == usedTaxPk) {
                                taxModel.setExtra1(usedTaxDetail.notes ?: "")
                                taxModel.setPrimaryKey(usedTaxDetail.code ?: "")
                                taxModel.setName(usedTaxDetail.extraFour ?: "")
                                taxModel.setPercentage(usedTaxDetail.extra3.toString())
                                taxModel.setType(usedTaxDetail.extra2 ?: "")
                                taxModel.taxRule = usedTaxDetail.extra1 ?: ""
                            }
                        }
                    }
                }
            }

            // With no matched names the placeholder shows in the hint colour, and the chip group
            // is made INVISIBLE rather than GONE, so it keeps its space in the row.
            if (listArrayValues.size == 0) {
                chipGroupTax.removeAllViews()
                autoTax.visibility = View.VISIBLE
                autoTax.setTextColor(ContextCompat.getColor(context, R.color.hint_color))
                autoTax.setText(sharedPreferences.getString("SelectTaxKey", "Select Tax"))
                chipGroupTax.visibility = View.INVISIBLE
            } else {
                autoTax.visibility = View.INVISIBLE
                chipGroupTax.visibility = View.VISIBLE
                chipGroupTax.removeAllViews()
                for (taxName in listArrayValues) {
                    // The chip added to the group is the one returned by createChip, which takes
                    // its look from the style resource passed in; the text and colours set on the
                    // surrounding Chip in this apply block are not what the group displays.
                    Chip(context).apply {
                        text = taxName
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                        if (sharedPreferences.getString("themeSelectedColor", "")
                                .equals(AllFunction.defaultThemeColor)
                        ) {
                            chipBackgroundColor = ColorStateList.valueOf((ContextCompat.getColor(context, R.color.blue)))
                        } else {
                            chipBackgroundColor =
                                ColorStateList.valueOf(
                                    Color.parseColor(
                                        sharedPreferences.getString(
                                            "themeSelectedColor",
                                            "#007aff"
                                        )
                                    )
                                )
                        }
                        // The first two chips carry tax names and each further tax adds a "+1"
                        // mini chip. Example: four taxes A, B, C and D show as A, B, +1, +1.
                        val chip = if (chipGroupTax.childCount < 2) {
                            createChip(taxName, R.style.Widget_App_Chip)
                        } else {
                            createChip("+1", R.style.Widget_App_Chip_Mini)
                        }
                        chipGroupTax.addView(chip)
                    }
                }
            }

            // Tax Popup
            autoTax.isFocusable = false
            // Not focusable but clickable, so a tap opens the tax popup through the click listener
            // instead of raising the keyboard.
            autoTax.isClickable = true

            // Each touch first asks the parent not to intercept, then ACTION_DOWN allows
            // interception again; so on a down the parent can still claim the gesture, while later
            // move events stay with the scroll view. Returning false leaves normal scrolling to
            // the scroll view itself.
            scrollViewTax.setOnTouchListener { view, event ->
                if (view.id == R.id.scrollViewTax) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_DOWN -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                false
            }

            // The three tap targets (chip group, tax row and placeholder) resync the selection
            // flags from item.tax before opening the popup. Here every record matching any tax
            // entry is ticked, group members included, unlike the chip filter in bind.
            chipGroupTax.setOnClickListener {
                autoTax.requestFocus()
                val uncheckedTaxModel = ArrayList<TaxRecord>()
                for (taxModel in currentItem.taxArrayList) {
                    if (taxModel.getSelected()) {
                        uncheckedTaxModel.add(taxModel)
                    }
                }
                for (taxModel in uncheckedTaxModel) {
                    taxModel.setSelected(false)
                }
                for (taxModel in currentItem.tax) {
                    for (taxRecord in currentItem.taxArrayList) {
                        if (taxModel.parentTaxPk == taxRecord.getPrimaryKey()) {
                            taxRecord.setSelected(true)
                        }
                    }
                }
                showTaxSelectionPopup(layoutTax, currentItem)
            }

            // Same resync as the chip group: clear all flags, then tick each record whose primary
            // key equals some tax entry's parentTaxPk.
            layoutTax.setOnClickListener {
                autoTax.requestFocus()
                for (taxRecord in currentItem.taxArrayList) {
                    if (taxRecord.getSelected()) {
                        taxRecord.setSelected(false)
                    }
                }
                val uncheckedTaxModel = ArrayList<TaxRecord>()
                for (taxModel in currentItem.taxArrayList) {
                    if (taxModel.getSelected()) {
                        uncheckedTaxModel.add(taxModel)
                    }
                }
                for (taxModel in uncheckedTaxModel) {
                    taxModel.setSelected(false)
                }
                for (taxModel in currentItem.tax) {
                    for (taxRecord in currentItem.taxArrayList) {
                        if (taxModel.parentTaxPk == taxRecord.getPrimaryKey()) {
                            taxRecord.setSelected(true)
                        }
                    }
                }
                showTaxSelectionPopup(layoutTax, currentItem)
            }

            // Same resync once more for taps on the placeholder text.
            autoTax.setOnClickListener {
                autoTax.requestFocus()
                for (taxRecord in currentItem.taxArrayList) {
                    if (taxRecord.getSelected()) {
                        taxRecord.setSelected(false)
                    }
                }
                for (taxModel in currentItem.tax) {
                    for (taxRecord in currentItem.taxArrayList) {
                        if (taxModel.parentTaxPk == taxRecord.getPrimaryKey()) {
                            taxRecord.setSelected(true)
                        }
                    }
                }
                showTaxSelectionPopup(layoutTax, currentItem)
            }

            //discount
            if (currentItem.discount == 0.0) {
                // A zero discount shows an empty field so the hint appears.
                edtDiscount.setText("")
            } else {
                edtDiscount.setText(AllFunction.formatDiscount(currentItem.discount))
            }

            // Second pass of the HSN placement tree, with the same branches as the first but also
            // writing sac_hsn_code into whichever slot becomes visible.
            if (appSettingArrayList[0].inlineTax == 1) {
                if (!AllFunction.isTablet(context)) {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                            tvSacCodeSecond.text = currentItem.sac_hsn_code
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        } else {
                            if (llSacSecond != null && viewSpaceBetweenTaxAndDis != null) {
                                llSacSecond.visibility = View.GONE
                                viewSpaceBetweenTaxAndDis.visibility = View.GONE
                            }
                        }
                    } else {
                        viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            llBottomSacCode.visibility = View.VISIBLE
                            tvSacCodeFirst.text = currentItem.sac_hsn_code
                            llSacBlank.visibility = View.VISIBLE
                            viewDiscount.visibility = View.VISIBLE
                            viewHeightSacFirstSpace.visibility = View.VISIBLE
                            viewSpaceBetweenTaxAndDis.visibility = View.INVISIBLE
                        } else {
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            viewDiscount.visibility = View.GONE
                            viewHeightSacFirstSpace.visibility = View.GONE
                            viewSpaceBetweenTaxAndDis.visibility = View.GONE
                        }
                    }
                } else {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                            tvSacCodeSecond.text = currentItem.sac_hsn_code
                        } else {
                            if (llSacSecond != null) {
                                llSacSecond.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            tvSacCodeFirst.text = currentItem.sac_hsn_code
                            llSacSecond.visibility = View.GONE
                            viewDiscount.visibility = View.VISIBLE
                        } else {
                            llDisAndSac.visibility = View.GONE
                            llSacFirst.visibility = View.GONE
                            llSacSecond.visibility = View.GONE
                            viewDiscount.visibility = View.GONE
                        }
                    }
                }
            } else {
                if (!AllFunction.isTablet(context)) {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        viewSpaceBetweenTaxAndDis?.visibility = View.GONE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            llBottomSacCode.visibility = View.VISIBLE
                            tvSacCodeFirst.text = currentItem.sac_hsn_code
                            fmSacCode.visibility = View.VISIBLE
                            llSacBlank.visibility = View.VISIBLE
                            llBottomBlank.visibility = View.INVISIBLE
                            viewHeightSacFirstSpace.visibility = View.INVISIBLE
                            txtSpaceBetweenDisAndSac.visibility = View.INVISIBLE
                        } else {
                            llSacFirst.visibility = View.GONE
                            llBottomSacCode.visibility = View.GONE
                            tvSacCodeFirst.visibility = View.GONE
                            fmSacCode.visibility = View.GONE
                            llSacBlank.visibility = View.GONE
                            llBottomBlank.visibility = View.GONE
                            viewHeightSacFirstSpace.visibility = View.GONE
                            txtSpaceBetweenDisAndSac.visibility = View.GONE
                        }
                    } else {
                        viewSpaceBetweenTaxAndDis?.visibility = View.INVISIBLE
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacSecond.visibility = View.VISIBLE
                            tvSacCodeSecond.text = currentItem.sac_hsn_code
                        } else {
                            llSacSecond?.visibility = View.GONE
                        }
                    }
                } else {
                    if (appSettingArrayList[0].inlineDiscount == 1) {
                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            viewBetweenDisAndSac.visibility = View.VISIBLE
                            tvSacCodeFirst.text = currentItem.sac_hsn_code
                        } else {
                            llSacFirst.visibility = View.GONE
                            viewBetweenDisAndSac.visibility = View.GONE
                        }
                    } else {
                        viewBetweenDisAndSac.visibility = View.GONE
                        llSacSecond.visibility = View.GONE

                        if (currentItem.sac_hsn_code.isNotEmpty() && appSettingArrayList[0].hsn_code == 1) {
                            llSacFirst.visibility = View.VISIBLE
                            tvSacCodeFirst.text = currentItem.sac_hsn_code
                        } else {
                            llSacFirst.visibility = View.GONE
                        }
                    }
                }
            }
            // discount type
            if (currentItem.discountType == "P") {
                // Discount type "P" shows a percent sign; any other value, an empty string
                // included, shows the currency symbol.
                tvDiscountChange.text = "%"
            } else {
                tvDiscountChange.text = currencySymbol
            }

            // Each bind hands the watcher a fresh BooleanRef that starts at false.
            edtDiscount.addTextChangedListener(DiscountWatcher(this@TaskProductAdapter, this, kotlin.jvm.internal.Ref.BooleanRef(), currentItem))
            // Tapping the type label flips between percentage and amount. Switching to percent is
            // refused with an alert while the discount exceeds 100, so 150 stays an amount and 100
            // becomes 100%. The total is recomputed after the tap, refused or not, unless a bulk
            // refresh is pending.
            tvDiscountChange.setOnClickListener {
                if (tvDiscountChange.text.toString() == "%") {
                    currentItem.discountType = "A"
                    tvDiscountChange.text = currencySymbol
                } else {
                    if (currentItem.discount > 100) {
                        val noKey = sharedPreferences.getString("AlertKey", "Alert")!!
                        allFunction.showAlertDialog(
                            context,
                            noKey,
                            sharedPreferences.getString(
                                "DiscountLessthen100Key",
                                "Discount must be less than or equal to 100%."
                            ),
                            sharedPreferences.getString("OkeyKey", "OK"),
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
                        currentItem.discountType = "P"
                        tvDiscountChange.text = "%"
                    }
                }
                if (!refreshPending) {
                    refreshLineTotal(itemLineArrayList, langCode, langCountry, getDecimal, currencySymbol, callBack)
                }
            }

            // notes
            if (layoutType != 2) {
                // Notes exist in layouts other than 2; on tablets the field's padding is removed.
                if (AllFunction.isTablet(context)) {
                    edtNotes.setPadding(0, 0, 0, 0)
                }
                edtNotes.setHint(sharedPreferences.getString("NoNotesKeyMsg", "No Notes"))
                edtNotes.setText(currentItem.notes)
                edtNotes.setOnTouchListener { v, event ->
                    if (v.id == R.id.task_note_editText && edtNotes.hasFocus()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(
                                false
                            )
                        }
                    }
                    false
                }
                // On focus the cursor moves to the end of the existing note.
                edtNotes.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        edtNotes.setSelection(edtNotes.text.toString().length)
                    }
                }
                edtNotes.addTextChangedListener(NotesWatcher(currentItem))
                edtNotes.setOnTouchListener(NotesTouchListener())
            }

            // Everything from here up to the theme colours applies to layouts other than 3: action
            // icons, the name field with product suggestions, the line image and the locking rules
            // for linked documents.
            if (layoutType != 3) {
                // action image
                selectionImage.setOnClickListener {
                    callBack.onSelect(absoluteAdapterPosition)
                }

                // On tap the line's product is looked up by parentPk on the main thread, and an
                // empty result is passed to onEdit as true. The position check excludes
                // NO_POSITION (-1), which a holder no longer bound to the adapter reports.
                editImage.setOnClickListener {
                    val isProductMissing = ProductDetailLoader().loadFilteredProducts(
                        context as Activity, "ONE", "", currentItem.parentPk, 0, 0, 0, "", 0
                    ).size == 0
                    if (absoluteAdapterPosition > RecyclerView.NO_POSITION) {
                        callBack.onEdit(absoluteAdapterPosition, isProductMissing, itemLineArrayList[absoluteAdapterPosition])
                    }
                }
                // The "New" label starts INVISIBLE on each bind; only the name watcher shows it,
                // once typed text does not match the first suggestion.
                tvNewName.text = sharedPreferences.getString("NewKey", "New")
                tvNewName.visibility = View.INVISIBLE
                autoName.hint = sharedPreferences.getString("ProductNameKey", "Product Name")
                autoName.setText((currentItem.name), false)

                // Shows or hides the product image column from the "line_image" setting, read with
                // the fixed arguments 5 and 2 on every bind.
                val dbHelperLine = SyncDataService(context)
                dbHelperLine.ensureInitialized()
                val isLineSize = AllFunction.isSettingEnabled(
                    dbHelperLine.getIntSetting(
                        5,
                        2, "line_image"
                    )
                )
                dbHelperLine.clearCache()
                when {
                    isLineSize -> productImageLayout.visibility = View.VISIBLE
                    else -> productImageLayout.visibility = View.GONE
                }
                scope.launch {
                    loadImage(
                        this@TaskProductAdapter,
                        currentItem,
                        this@ProductViewHolder
                    )
                }

                // For moduleType 1 or 17 without a DC pk, a row whose pk appears among the
                // documents returned by GetConvertFromDC(mainPk) is locked against renaming and
                // editing. When mainPk is empty the lookup is skipped and invoicePks keeps its
                // previous contents.
                if (moduleType == 1 || moduleType == 17) {
                    if (isDCPk.isEmpty()) {
                        if (mainPk != "") {
                            val syncDataService = SyncDataService(context)
                            syncDataService.ensureInitialized()

                            val invoices = syncDataService.GetConvertFromDC(mainPk)
                            syncDataService.clearCache()

                            invoicePks = arrayListOf<String>()
                            if (invoices.isNotEmpty()) {
                                // Pks are gathered only when the first result has a non-empty pk.
                                if (invoices[0].pk.isNotEmpty()) {
                                    invoices.forEach { invoice ->
                                        invoicePks.add(invoice.pk)
                                    }
                                }
                            } else {
                                autoName.isEnabled = true
                                editImage.isEnabled = true
                            }
                        }

                        if (invoicePks.contains(currentItem.pk)) {
                                autoName.isEnabled = false
                                editImage.isEnabled = false
                                // isDCPk is empty inside this branch, so a locked row here keeps
                                // its delete icon visible with tag "1".
                                if (isDCPk.isNotEmpty()) {
                                    deleteIcon.tag = null
                                    deleteIcon.visibility = View.GONE
                                } else {
                                    deleteIcon.tag = "1"
                                    deleteIcon.visibility = View.VISIBLE
                                }
                        } else {
                            autoName.isEnabled = true
                            editImage.isEnabled = true
                            deleteIcon.tag = "1"
                            deleteIcon.visibility = View.VISIBLE
                        }
                    }
                }

                // For moduleType 16 or 3 with a main pk, each linked document from
                // getInvoiceCounts(mainPk) is queried with GetConvertFromDC and every dcItemLine
                // found is collected. A row is locked when its own pk, not its parentPk as in the
                // DC branch, is among them. Example: linked pks returning dcItemLine values x and
                // y lock the rows whose pk is x or y.
                if (moduleType == 16 || moduleType == 3) {
                    if (mainPk != "") {
                        linkedPks = arrayListOf()
                        val dbHelper = SyncDataService(context)
                        dbHelper.ensureInitialized()
                        val linkedItemCount = dbHelper.legacyHelper.getInvoiceCounts(mainPk)
                        dbHelper.clearCache()
                        if (linkedItemCount.isNotEmpty()) {
                            if (!linkedItemCount[0].pk.isNullOrEmpty()) {
                                linkedItemCount.forEach { count ->
                                    linkedPks.add(count.pk ?: "")
                                }
                            }
                        } else {
                            autoName.isEnabled = true
                            editImage.isEnabled = true
                        }

                        dcItemLines = arrayListOf()
                        linkedPks.forEach { linkedPk ->
                            val syncDataService = SyncDataService(context)
                            syncDataService.ensureInitialized()
                            val invoices =
                                syncDataService.GetConvertFromDC(linkedPk)
                            syncDataService.clearCache()
                            if (invoices.isNotEmpty()) {
                                if (!invoices[0].dcItemLine.isNullOrEmpty()) {
                                    invoices.forEach { invoice ->
                                        dcItemLines.add(invoice.dcItemLine ?: "")
                                    }
                                }
                            } else {
                                autoName.isEnabled = true
                                editImage.isEnabled = true
                            }
                        }
                    }

                    if (dcItemLines.contains(currentItem.pk)) {
                        autoName.isEnabled = false
                        editImage.isEnabled = false
                        deleteIcon.tag = null
                        deleteIcon.visibility = View.GONE
                    } else {
                        autoName.isEnabled = true
                        editImage.isEnabled = true
                        deleteIcon.tag = "1"
                        deleteIcon.visibility = View.VISIBLE
                    }
                }

                // A line tied to a product shows its item code when it has one; an unlinked line
                // shows neither label. Both branches keep "New" hidden.
                if (currentItem.parentPk != "") {
                    if (currentItem.itemCode != "") {
                        tvNewName.visibility = View.INVISIBLE
                        tvItemCode.visibility = View.VISIBLE
                        tvItemCode.text = currentItem.itemCode
                    } else {
                        tvNewName.visibility = View.INVISIBLE
                        tvItemCode.visibility = View.INVISIBLE
                    }
                } else {
                    tvNewName.text = sharedPreferences.getString("NewKey", "New")
                    tvNewName.visibility = View.INVISIBLE
                    tvItemCode.visibility = View.INVISIBLE
                }
                // A new suggestion adapter is built on each bind from productDetailsList, passing
                // the item-code and sales-price suggestion flags from the first AppSetting.
                val productSuggestionAdapter = ProductSuggestionAdapter(
                    context,
                    productDetailsList,
                    R.layout.task_product_selection_layout,
                    moduleType,
                    getDecimal,
                    langCode,
                    langCountry,
                    currencySymbol,
                    appSettingArrayList[0].itemCodeSuggestion,
                    appSettingArrayList[0].salesPriceSuggestion
                )

                autoName.setAdapter(productSuggestionAdapter)
                autoName.dropDownVerticalOffset = 15
                // Threshold 0 lets showDropDown open the list with no text typed.
                autoName.threshold = 0
                autoName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        // Text filled in by choosing a suggestion is skipped here;
                        // onSuggestionClick handles that case.
                        if (!autoName.isPerformingCompletion) {
                            // Clearing the field empties the name but keeps parentPk, resets the
                            // filter and, 200 ms later, opens the dropdown if the filtered list
                            // has any entries.
                            if (editable.toString().isEmpty()) {
                                currentItem.name = ""
                                tvNewName.visibility = View.INVISIBLE
                                tvItemCode.visibility = View.INVISIBLE
                                productSuggestionAdapter.filter.filter("")
                                productSuggestionAdapter.notifyDataSetChanged()

                                Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        val size = productSuggestionAdapter.filteredList.size
                                        if (size > 0) {
                                            autoName.showDropDown()
                                        }
                                    },
                                    200
                                )
                            } else {
                                // Typing unlinks the line from its product by clearing parentPk,
                                // so an edited name becomes a free-text line until a suggestion is
                                // picked again.
                                currentItem.name = editable.toString()
                                currentItem.parentPk = ""
                                tvItemCode.visibility = View.INVISIBLE
                                // "New" stays hidden only when the first filtered suggestion has
                                // an empty unit and its name equals the text ignoring case; in
                                // every other case it shows. Example: typing "bolt" with first
                                // suggestion "Bolt" and an empty unit hides the label.
                                if (productSuggestionAdapter.filteredList.size > 0 && productSuggestionAdapter.filteredList[0].unit == "" &&
                                    editable.toString().equals(productSuggestionAdapter.filteredList[0].getName(), true)
                                ) {
                                    tvNewName.visibility = View.GONE
                                } else {
                                    tvNewName.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                })
                // Handle focus change
                autoName.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus && context is Activity && !context.isFinishing) {
                            // Focus opens the dropdown after 500 ms, refiltered by the current
                            // text when there is any, provided the activity is neither finishing
                            // nor destroyed at that point.
                            Handler(Looper.getMainLooper()).postDelayed(
                                    {
                                        if (!context.isFinishing && !context.isDestroyed) {
                                            val hasText = autoName.text?.toString()?.isNotEmpty() ?: false
                                            if (hasText) {
                                                productSuggestionAdapter.filter.filter(autoName.text.toString())
                                            }
                                            autoName.showDropDown()
                                        }
                                    },
                                500
                            )
                        }
                    }

                // A tap does the same after 500 ms: it refilters by non-blank text and opens the
                // dropdown only if the field is still attached to a window.
                autoName.setOnClickListener {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (autoName.text.toString().trim() != "") {
                                productSuggestionAdapter.filter.filter(autoName.text.toString())
                                productSuggestionAdapter.notifyDataSetChanged()
                            }
                            if (autoName.isAttachedToWindow) {
                                autoName.showDropDown()
                            }
                        },
                        500
                    )
                }

                // pos indexes the suggestion adapter's filteredList, which onSuggestionClick
                // reads.
                autoName.setOnItemClickListener { _, _, pos, _ ->
                    onSuggestionClick(pos, productSuggestionAdapter)
                }
                // isFocus is a one-shot request: it is cleared once honoured, so only the first
                // bind after it is set focuses the name field, and only when inlineProductName is
                // exactly 1.
                if (currentItem.isFocus) {
                    if (appSettingArrayList[0].inlineProductName == 1) {
                        currentItem.isFocus = false
                        autoName.requestFocus()

                        // Simulate a touch on the name field
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val eventDown = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
                        val eventUp = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, 0f, 0f, 0)
                        autoName.dispatchTouchEvent(eventDown)
                        autoName.dispatchTouchEvent(eventUp)

                        // Open the keyboard after a short delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(autoName, 0)
                        }, 100)
                    }
                }
            }

            // Colours the discount-type label and, outside layout 3, the "New" label with the
            // theme, using the same default-theme test as the icons in init.
            if (sharedPreferences.getString("themeSelectedColor", "") ==
                AllFunction.defaultThemeColor
            ) {
                tvDiscountChange.setBackgroundColor(ContextCompat.getColor(context, R.color.blue))
                if (layoutType != 3) {
                    tvNewName.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            } else {
                tvDiscountChange.setBackgroundColor(
                    Color.parseColor(
                        sharedPreferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
                if (layoutType != 3) {
                    tvNewName.setTextColor(
                        Color.parseColor(
                            sharedPreferences.getString(
                                "themeSelectedColor",
                                "#007aff"
                            )
                        )
                    )
                }
            }
        }

        /**
         * Handles a picked suggestion by comparing what the row already holds with the product's
         * values. The product's price comes from unitName for moduleType 3, 17 or 18 and from
         * barcode otherwise, its quantity from description and its notes from tax. An empty field
         * never counts as changed. Example: a rate field of 12 against a product price of 10 opens
         * the dialog; rate 10 against 10 with empty quantity and notes applies the product at
         * once.
         */
        fun onSuggestionClick(pos: Int, productSuggestionAdapter: ProductSuggestionAdapter) {
            // Read once here; both dialog callbacks act on this captured object.
            val currentItem = itemLineArrayList[absoluteAdapterPosition]
            val priceValue = if (moduleType == 3 || moduleType == 17 || moduleType == 18) {
                productSuggestionAdapter.filteredList[pos].unitName
            } else {
                productSuggestionAdapter.filteredList[pos].barcode
            }
            val rateChanged = edtRate.text.toString().trim().isNotEmpty() &&
                    AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), edtRate.text.toString().trim()) !=
                    AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), priceValue)
            val qtyChanged = edtQuantity.text.toString().trim().isNotEmpty() &&
                    AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), edtQuantity.text.toString().trim()) !=
                    AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), productSuggestionAdapter.filteredList[pos].description)
            val notesChanged = edtNotes.text.toString().trim().isNotEmpty() &&
                    edtNotes.text.toString().trim() != productSuggestionAdapter.filteredList[pos].tax
            // The first dialog listener applies the product's rate, quantity and notes; the second
            // first stores the field values on the item and then applies only the name, product
            // link, code, unit, HSN code and taxes.
            if (rateChanged || qtyChanged || notesChanged) {
                allFunction.showAlertDialog(context, "",
                    sharedPreferences.getString(
                        "UpdateLinesDataMsgKey",
                        "Do you want to update the current rate, qty and notes?"
                    ),
                    sharedPreferences.getString("YesKey", "Yes"),
                    sharedPreferences.getString("NoKey", "No"),
                    false,
                    true,
                    "no", { _, _ ->
                        if (productSuggestionAdapter.filteredList.size > pos) {
                            applySuggestion(pos, productSuggestionAdapter, currentItem, false)
                        }
                    },
                    { _, _ ->
                        // update rate
                        currentItem.rate = AllFunction.parseLocalizedDouble(
                            Locale(langCode, langCountry),
                            edtRate.text.toString().trim()
                        )

                        // update notes
                        currentItem.notes = edtNotes.text.toString().trim()

                        // update quantity
                        currentItem.quantity = AllFunction.parseLocalizedDouble(
                            Locale(langCode, langCountry),
                            edtQuantity.text.toString().trim()
                        )
                        itemLineArrayList[absoluteAdapterPosition] = currentItem
                        if (productSuggestionAdapter.filteredList.size > pos) {
                            applySuggestion(pos, productSuggestionAdapter, currentItem, true)
                        }
                    },
                    null, false)
            } else {
                if (productSuggestionAdapter.filteredList.size > pos) {
                    applySuggestion(pos, productSuggestionAdapter, currentItem, false)
                }
            }
        }

        /**
         * Copies a suggestion onto the line: the name; then, unless isRateQty is true, quantity,
         * rate and notes; in every case the product link, item code and unit; the HSN code only
         * when the product has one; and taxes when the product is taxable. It finishes by focusing
         * the quantity field and rebinding the row.
         */
        fun applySuggestion(pos: Int, productSuggestionAdapter : ProductSuggestionAdapter, itemLineList : TaskProductData, isRateQty : Boolean) {
            tvNewName.visibility = View.INVISIBLE

            if (productSuggestionAdapter.filteredList.size > pos) {
                itemLineList.name = productSuggestionAdapter.filteredList[pos].getName()
            }

            if (!isRateQty) {
                itemLineList.quantity = (AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), productSuggestionAdapter.filteredList[pos].description))

                if (moduleType == 3 || moduleType == 17 || moduleType == 18) {
                    itemLineList.rate = (AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), productSuggestionAdapter.filteredList[pos].unitName))
                } else {
                    itemLineList.rate = (AllFunction.parseLocalizedDouble(Locale(langCode, langCountry), productSuggestionAdapter.filteredList[pos].barcode))
                }

                itemLineList.notes = productSuggestionAdapter.filteredList[pos].tax
            }
            // Setting parentPk links the line to the product; the name watcher clears it again if
            // the user edits the name afterwards. A null unit is stored as an empty string.
            itemLineList.parentPk = productSuggestionAdapter.filteredList[pos].productId
            itemLineList.itemCode = productSuggestionAdapter.filteredList[pos].itemCode
            itemLineList.unit = productSuggestionAdapter.filteredList[pos].unit ?: ""

            // An empty product HSN leaves the line's existing code in place.
            if (productSuggestionAdapter.filteredList[pos].hsn.isNotEmpty()) {
                itemLineList.sac_hsn_code = productSuggestionAdapter.filteredList[pos].hsn
            }

            val taxs = productSuggestionAdapter.filteredList[pos].taxIds ?: ""

            // Taxes are replaced only when taxable is exactly "1" and taxIds is non-empty;
            // otherwise the line keeps its current taxes.
            if (productSuggestionAdapter.filteredList[pos].taxable != null) {
                if (productSuggestionAdapter.filteredList[pos].taxable == "1") {
                    if (taxs.isNotEmpty()) {
                        // Empty entries inside the list are kept, trailing ones dropped. Example:
                        // "4,,7,," gives "4", "", "7", and ",," gives nothing.
                        val parts = Regex(",").split(taxs, 0) // 0 = no limit
                        val trimmedTaxs: List<String> =
                            if (parts.isNotEmpty()) {
                                val lastNonEmptyIndex = parts.indexOfLast { it.isNotEmpty() }
                                if (lastNonEmptyIndex >= 0) {
                                    parts.take(lastNonEmptyIndex + 1) // Drop all trailing empty strings
                                } else {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }

                        var selectedTaxArray = trimmedTaxs.toTypedArray()
                        var extra1taxArray = arrayOf<String>()
                        sharedPreferences.getString("coming", "")

                        // Tax ids in the product's extra1 JSON replace taxIds when present and
                        // non-empty: Tax2.buy_price.Tax for moduleType 3, 17 or 18,
                        // Tax2.sales_price.Tax otherwise. Example:
                        // {"Tax2":{"sales_price":{"Tax":["4","9"]}}} selects 4 and 9 for other
                        // modules. A non-empty extra1 that is not valid JSON makes JSONObject
                        // throw JSONException, which leaves this method.
                        if (productSuggestionAdapter.filteredList[pos].extra1 != "") {
                            val jsonObject = JSONObject(productSuggestionAdapter.filteredList[pos].extra1)
                            if (jsonObject.has("Tax2") && jsonObject.get("Tax2") is JSONObject) {
                                val tax2 = jsonObject.getJSONObject("Tax2")
                                if (moduleType == 3 || moduleType == 17 || moduleType == 18) {
                                    if (tax2.has("buy_price") && tax2.getJSONObject("buy_price").has("Tax")) {
                                        val buyTaxArray = tax2.getJSONObject("buy_price").getJSONArray("Tax")
                                        extra1taxArray = Array(buyTaxArray.length()) { buyTaxArray.getString(it) }
                                    }
                                } else {
                                    if (tax2.has("sales_price") && tax2.getJSONObject("sales_price").has("Tax")) {
                                        val salesTaxArray = tax2.getJSONObject("sales_price").getJSONArray("Tax")
                                        extra1taxArray = Array(salesTaxArray.length()) { salesTaxArray.getString(it) }
                                    }
                                }
                            }
                        }
                        if (extra1taxArray.isNotEmpty()) {
                            selectedTaxArray = extra1taxArray
                        }
                        // Every tax added below gets the same type: "1" unless extra1 carries
                        // Tax1.taxType, whose value is taken through toString.
                        var taxType = "1"
                        if (productSuggestionAdapter.filteredList[pos].extra1 != "") {
                            val jsonObject = JSONObject(productSuggestionAdapter.filteredList[pos].extra1)
                            if (jsonObject.has("Tax1") && jsonObject.get("Tax1") is JSONObject) {
                                val tax1 = jsonObject.getJSONObject("Tax1")
                                if (tax1.has("taxType")) {
                                    taxType = tax1.get("taxType").toString()
                                }
                            }
                        }
                        itemLineList.tax = ArrayList()
                        if (selectedTaxArray.isNotEmpty()) {
                            for (taxString in selectedTaxArray) {
                                for (taxRecord in itemLineList.taxArrayList) {
                                    if (taxString.trim() == taxRecord.getPrimaryKey()) {
                                        itemLineArrayList[absoluteAdapterPosition].tax.add(
                                            TaxModel(
                                                taxRecord.getPrimaryKey() ?: "",
                                                "",
                                                taxRecord.getName() ?: "",
                                                taxRecord.getPercentage().toDouble(),
                                                taxRecord.getType(),
                                                taxType,
                                                extra2 = taxRecord.getExtra2() ?: "",
                                                extra3 = taxRecord.getExtra3() ?: ""
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Moves the cursor to quantity; selectAll is posted 100 ms later so it runs after the
            // focus change.
            edtQuantity.requestFocus()
            edtQuantity.setSelectAllOnFocus(true)

            Handler(Looper.getMainLooper()).postDelayed({edtQuantity.selectAll() }, 100)

            // Rebinding redraws the row from the updated item, which recomputes its total unless a
            // bulk refresh is pending and repeats the database lookups and listener setup.
            bind()
        }


        /**
         * Builds and shows the tax picker for one line. Opening is refused while another popup is
         * showing (PopupState.isShowing, cleared in the dismiss listener) or within 1500 ms of the
         * last opening from any row: a tap at 10.0 s followed by one at 11.0 s is ignored, while
         * one at 11.6 s after dismissal opens.
         */
        @SuppressLint("SetTextI18n")
        private fun showTaxSelectionPopup(view: View, currentItem: TaskProductData) {
            if (SystemClock.elapsedRealtime() - lastTapTime < 1500 || PopupState.isShowing) return
            PopupState.isShowing = true
            lastTapTime = SystemClock.elapsedRealtime()
            // context is cast to Activity here, and its layoutInflater is then used for the popup
            // view.
            AllFunction.hideKeyboard(context as Activity)
            var popupWindow = PopupWindow()
            // The PopupWindow is replaced further down once its size is known; this Ref, handed to
            // PopupDismissListener, is updated with the replacement so the listener reaches the
            // window that is actually shown.
            val popupRef = Ref.ObjectRef<PopupWindow>().apply { element = popupWindow }

            val popupView = context.layoutInflater.inflate(R.layout.layout_tax_selection, null)

            val taxListView: ListView = popupView.findViewById(R.id.taxList)
            val txtTaxName: TextView = popupView.findViewById(R.id.txtTaxName)
            val chkTax: CheckBox = popupView.findViewById(R.id.chkTax)
            val chkInclusiveExclusive: CheckBox = popupView.findViewById(R.id.chkInclusiveExclusive)
            val tvInclusiveExclusive: TextView = popupView.findViewById(R.id.tvInclusiveExclusive)
            val linearTaxList: RelativeLayout = popupView.findViewById(R.id.linearTaxList)
            val relativeInclusiveExclusive: RelativeLayout = popupView.findViewById(R.id.relativeInclusiveExclusive)

            applyTaxToAll = false
            chkTax.isChecked = applyTaxToAll
            // The inclusive box starts ticked only when the line has a tax of type "2" and none of
            // type "1" or "". Example: types 2 and 2 tick it, 2 and 1 leave it clear, and no taxes
            // leave it clear. Its state at dismissal sets the type of every chosen tax.
            val exclusiveTax = currentItem.tax.find { it.taxType == "1" }
            val untypedTax = currentItem.tax.find { it.taxType == "" }
            val hasInclusiveTax = currentItem.tax.any { it.taxType == "2" }
            val isInclusiveChecked = when {
                exclusiveTax == null && untypedTax == null && hasInclusiveTax -> true
                else -> false
            }
            chkInclusiveExclusive.isChecked = isInclusiveChecked
            txtTaxName.text = sharedPreferences.getString("ApplyToAllTaxKey", "Apply this tax to all")
            tvInclusiveExclusive.text = sharedPreferences.getString("InclusiveTaxKey", "Inclusive")

            // The list adapter works on taxArrayList, whose selection flags the caller has just
            // synced from item.tax; its selectedTaxes are read at dismissal.
            val taxSelectionAdapter = TaxSelectionAdapter(
                0,
                currentItem.taxArrayList,
                context, PopupDismissListener(popupRef))
            taxListView.adapter = taxSelectionAdapter

            // measure(0, 0) is an UNSPECIFIED measure, giving each view its natural width for the
            // sizing below.
            txtTaxName.measure(0, 0)
            tvInclusiveExclusive.measure(0, 0)
            chkTax.measure(0, 0)
            chkInclusiveExclusive.measure(0, 0)


            if (sharedPreferences.getString("themeSelectedColor", "") ==
                AllFunction.defaultThemeColor
            ) {
                chkInclusiveExclusive.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.blue)
                )
                chkTax.buttonTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.blue
                    )
                )
            } else {
                chkInclusiveExclusive.buttonTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        sharedPreferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
                chkTax.buttonTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        sharedPreferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }

            // Popup width is the widest of the two option labels and every formatted tax value
            // (group summary, percentage, or amount with currency), plus the checkbox width and
            // 100 px. Example: labels of 300 and 260, a widest value of 340 and a checkbox of 60
            // give 500 px.
            var lengthOfList = 0
            lengthOfList = if (txtTaxName.measuredWidth > tvInclusiveExclusive.measuredWidth) txtTaxName.measuredWidth else tvInclusiveExclusive.measuredWidth

             for (t in currentItem.taxArrayList) {
                 val txtOptionSize = TextView(context)
                 if ( t.getType() == "G") {
                     txtOptionSize.text = AllFunction.formatGroupTax(
                         currentItem.taxArrayList,
                         currencySymbol,
                         getDecimal,
                         langCode,
                         langCountry,
                         t.getExtra2())
                 } else if (t.getType() == "P") {
                     txtOptionSize.text = AllFunction.formatDecimal(
                         t.getPercentage().toDouble(),
                         getDecimal,
                         langCode,
                         langCountry
                     ) + "%"
                 } else {
                     txtOptionSize.text = AllFunction.formatAmount(
                         t.getPercentage(), "", false, false,
                         currencySymbol, true, "",
                         getDecimal, langCode,
                         langCountry
                     )
                 }
                 txtOptionSize.measure(0, 0)
                 if (txtOptionSize.measuredWidth > lengthOfList) {
                     lengthOfList = txtOptionSize.measuredWidth
                 }
             }

             lengthOfList += chkTax.measuredWidth + 100

             // Up to five taxes let the list wrap its content; six or more fix it at six times the
             // measured height of the apply-to-all row, falling back to 430 px on tablets or 560
             // px on phones when that row measures 0. Example: a row of 90 px gives a 540 px list.
             val height: Int = if (currentItem.taxArrayList.size < 6) {
                 ViewGroup.LayoutParams.WRAP_CONTENT
             } else {
                 linearTaxList.measure(0, 0)
                 relativeInclusiveExclusive.measure(0, 0)
                 if (AllFunction.isTablet(context)) {
                     if (linearTaxList.measuredHeight <= 0) {
                         (430)
                     } else {
                         linearTaxList.measuredHeight * 6
                     }
                 } else {
                     if (linearTaxList.measuredHeight <= 0) {
                         (560)
                     } else {
                         linearTaxList.measuredHeight * 6
                     }
                }
            }

            val taxListViewLayoutParams = taxListView.layoutParams
            taxListViewLayoutParams.height = height
            taxListView.layoutParams = taxListViewLayoutParams
            taxListView.requestLayout()

            // Created focusable with the computed width; overlapAnchor lets it be drawn over its
            // anchor view.
            popupWindow = PopupWindow(popupView, lengthOfList,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupRef.element = popupWindow
            popupWindow.elevation = 15.0f
            PopupWindowCompat.setOverlapAnchor(popupWindow, true)

            // location
            val location = IntArray(2)
            // The content is measured at the exact popup width and at most the screen height, so
            // its height is known before it is shown.
            view.getLocationOnScreen(location)
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(lengthOfList, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
            )
            val popupSize: Size = Size(
                popupWindow.contentView.measuredWidth,
                popupWindow.contentView.measuredHeight
            )
            // A phone in landscape whose anchor lies further right than down on screen (x greater
            // than y) gets the popup centred. Otherwise the popup's bottom lines up with the tax
            // row's bottom: an anchor at y 900, a popup 600 px high and a tax row of 80 px give a
            // top of 380.
            if (AllFunction.isLandscape(context) && !AllFunction.isTablet(context) && location[0] > location[1]) {
                popupWindow.showAtLocation(
                    view,
                    Gravity.CENTER, 0, 0
                )
            } else {
                popupWindow.showAtLocation(
                    view, Gravity.TOP or Gravity.START,
                    location[0], location[1] - popupSize.height + layoutTax.measuredHeight
                )
            }

            // Tapping the apply-to-all row flips both the box and applyTaxToAll; tapping the box
            // itself copies its new state into the flag, so the two stay in agreement.
            linearTaxList.setOnClickListener {
                if (chkTax.isChecked) {
                    applyTaxToAll = false
                    chkTax.isChecked = false
                } else {
                    applyTaxToAll = true
                    chkTax.isChecked = true
                }
            }

            // The inclusive row toggles its box; the box's state is read only at dismissal.
            relativeInclusiveExclusive.setOnClickListener {
                chkInclusiveExclusive.isChecked = !chkInclusiveExclusive.isChecked
            }

            chkTax.setOnClickListener {
                if (chkTax.isChecked) {
                    applyTaxToAll = true
                    chkTax.isChecked = true
                } else {
                    applyTaxToAll = false
                    chkTax.isChecked = false
                }
            }

            // Dismissal commits the choice. The selected entries are copied and sorted by NAME (an
            // exception from sorting is printed and ignored), then item.tax and the selection
            // flags are rebuilt from them, with chips redrawn unless the taxes go to every line.
            popupWindow.setOnDismissListener {
                PopupState.isShowing = false
                val maxAddress = ArrayList(taxSelectionAdapter.selectedTaxes)
                 try {
                     maxAddress.sortWith(Comparator { first, second ->
                         first["NAME"].toString().compareTo(second["NAME"].toString())
                     })
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
                val applyTaxToAllList = ArrayList<TaxModel>()
                currentItem.tax = ArrayList<TaxModel>()

                for (taxRecord in currentItem.taxArrayList) {
                    taxRecord.setSelected(false)
                }
                if (maxAddress.isNotEmpty() && maxAddress.size > 0) {
                    chipGroupTax.removeAllViews()
                    autoTax.visibility = View.INVISIBLE
                    chipGroupTax.visibility = View.VISIBLE
                    for (value in maxAddress) {
                        // Selection flags are rebuilt from the PK value of each chosen entry.
                        currentItem.taxArrayList.find { it.getPrimaryKey() == value["PK"].toString() }?.setSelected(true)
                        val selectedTaw = value["NAME"].toString()
                        val selectedTax: TaxModel
                        if (mainPk == "") {
                            selectedTax = TaxModel(
                                value["PK"].toString(),
                                "",
                                value["NAME"].toString(),
                                value["PERCENTAGEDEC"]!!.toDouble(),
                                value["PERCENTAGE"].toString(),
                                if (chkInclusiveExclusive.isChecked) "2" else "1",
                                extra2 = value["EXTRA2"].toString(),
                                extra3 = value["EXTRA3"].toString()
                            )
                        } else { // dc tax
                            if (value["USEDTAXTOTAX"].toString() != "" && value["USEDTAXTOTAX"].toString() != "null") {
                                selectedTax = TaxModel(
                                    value["USEDTAXTOTAX"].toString(),
                                    value["PK"].toString(),
                                    value["NAME"].toString(),
                                    value["PERCENTAGEDEC"]!!.toDouble(),
                                    value["PERCENTAGE"].toString(),
                                    if (chkInclusiveExclusive.isChecked) "2" else "1",
                                    extra2 = value["EXTRA2"].toString(),
                                    extra3 = value["EXTRA3"].toString()
                                )
                            } else {
                                selectedTax = TaxModel(
                                    value["PK"].toString(),
                                    "",
                                    value["NAME"].toString(),
                                    value["PERCENTAGEDEC"]!!.toDouble(),
                                    value["PERCENTAGE"].toString(),
                                    if (chkInclusiveExclusive.isChecked) "2" else "1",
                                    extra2 = value["EXTRA2"].toString(),
                                    extra3 = value["EXTRA3"].toString()
                                )
                            }
                        }
                        // With apply-to-all the taxes go to a separate list and no chips are drawn
                        // here; the rebind from setSelectionMode redraws every row.
                        if (applyTaxToAll) {
                            applyTaxToAllList.add(selectedTax)
                        } else {
                            currentItem.tax.add(selectedTax)
                            // As in bind, the group shows the chip built by createChip: two named
                            // chips first, then a "+1" mini chip for each further tax.
                            val chip = Chip(context).apply {
                                textSize = 18f
                                text = selectedTaw
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white
                                    )
                                )
                                chipCornerRadius = 0f
                                if (sharedPreferences.getString("themeSelectedColor", "") ==
                                    AllFunction.defaultThemeColor
                                ) {
                                    chipBackgroundColor = ColorStateList.valueOf(
                                        ContextCompat.getColor(context, R.color.blue)
                                    )
                                } else {
                                    chipBackgroundColor = ColorStateList.valueOf(
                                        Color.parseColor(
                                            sharedPreferences.getString(
                                                "themeSelectedColor",
                                                "#007aff"
                                            )
                                        )
                                    )
                                }
                                val chip = if (chipGroupTax.childCount < 2) {
                                    createChip(selectedTaw, R.style.Widget_App_Chip)
                                } else {
                                    createChip("+1", R.style.Widget_App_Chip_Mini)
                                }
                                chipGroupTax.addView(chip)
                                Log.e("WIDHTAfter>>>>>", chipGroupTax.measuredWidth.toString())
                            }
                        }
                    }
                } else {
                    // With nothing chosen the line's tax list stays empty and the placeholder
                    // returns.
                    autoTax.visibility = View.VISIBLE
                    autoTax.setTextColor(ContextCompat.getColor(context, R.color.hint_color ))
                    autoTax.setText(sharedPreferences.getString("SelectTaxKey", "Select Tax"))
                    chipGroupTax.removeAllViews()
                    chipGroupTax.visibility = View.INVISIBLE
                }

                // Every line's tax is set to the same list instance, then selection mode is
                // switched off, which rebinds all rows with refreshPending raised.
                if (applyTaxToAll) {

                    for (index in itemLineArrayList.indices) {
                        itemLineArrayList[index].tax = applyTaxToAllList
                    }
                    setSelectionMode(false)
                }
                // This row's total is recomputed 100 ms after dismissal through refreshLineTotal,
                // which also fires onLineUpdated.
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshLineTotal(
                        itemLineArrayList,
                        langCode,
                        langCountry,
                        getDecimal,
                        currencySymbol,
                        callBack
                    )
                }, 100)
            }
        }



        /**
         * Creates a non-clickable chip whose look comes from the ChipDrawable style resource
         * passed as mask (Widget_App_Chip for names, Widget_App_Chip_Mini for "+1") plus the chip
         * text appearance.
         */
        private fun createChip(taxStr: String, mask: Int): Chip {
            // create the chip
            val thisChip = Chip(context)
            // A generated id gives each chip its own id within the group.
            thisChip.id = ViewCompat.generateViewId()

            // create the drawable
            val chipDrawable =
                ChipDrawable.createFromAttributes(
                    thisChip.context,
                    null,
                    0,
                    mask
                )

            // apply the drawable to chip
            thisChip.setChipDrawable(chipDrawable)
            thisChip.setTextAppearance(R.style.chipTextAppearance)
            // set the text
            thisChip.text = taxStr
            // Not clickable, so a touch on the chip falls to chipGroupTax's listener.
            thisChip.isClickable = false

            return thisChip
        }

        /**
         * Computes the line total from quantity, rate, line discount and tax, stores it with the
         * discount amount and tax on the item, shows it and notifies the host. Example: quantity 3
         * at rate 20 is 60; a 10% discount is 6, leaving 54; if calculateItemTax returns 5.40,
         * line_total_tax 1 with a first tax of type "1" gives 59.40, line_total_tax 0 with a first
         * tax of type "2" gives 48.60, and any other pairing leaves 54.
         */
        fun refreshLineTotal(
            itemLines: ArrayList<TaskProductData>,
            languageCode: String,
            languageCountry: String,
            decimal: String,
            currencySymbol: String,
            itemListener : LineItemListener
        ) {
            // The holder can be unbound (NO_POSITION) or the list shorter than the position after
            // setItemLines. In both cases nothing is computed and onLineUpdated is not fired.
            if (absoluteAdapterPosition > RecyclerView.NO_POSITION && itemLines.size > absoluteAdapterPosition) {
                val listModel = itemLines[absoluteAdapterPosition]
                val qty = listModel.quantity
                val price = listModel.rate
                // The stored discount is turned into a string and parsed with the row's locale
                // before use.
                var discountValue =
                    AllFunction.parseLocalizedDouble(
                        Locale(languageCode, languageCountry),
                        listModel.discount.toString()
                    )
                var totalPrice = qty * price
                // Percentage discounts are converted to an amount
                if (listModel.discountType == "P") {
                    discountValue = totalPrice * discountValue / 100
                }
                // The amount form is stored even for percentage discounts, for example 6.0 for 10%
                // of 60.
                listModel.inlineDiscountAmount = discountValue
                totalPrice -= discountValue

                // tax calculation
                val dbHelper = SyncDataService(context)
                dbHelper.ensureInitialized()

                // A missing line_total_tax setting counts as 0.
                val lineTotalTax = if (dbHelper.hasSetting(
                        moduleType,
                        2,
                        "line_total_tax", ""
                    )
                ) {
                    dbHelper.getIntSetting(
                        moduleType,
                        2, "line_total_tax"
                    )
                } else {
                    0
                }
                dbHelper.clearCache()

                // calculateItemTax also receives the main discount type, position, amount and tax
                // rate, so changing those adapter values changes every line's tax; a null result
                // throws through !!. The returned string is kept as totalTax and parsed to a
                // number for the total.
                val itemWiseTax = allFunction.calculateItemTax(listModel, mainDiscountType, mainDiscountAfterBefore, mainDiscount, mainTaxRate)!!
                listModel.totalTax = itemWiseTax
                val taxTotal = AllFunction.parseAmount(
                    itemWiseTax
                )

                // LineTotalTax Function
                if (lineTotalTax == 1) { // Exclusive Tax (tax will extra)
                    // Only the first tax entry's type decides whether the tax is added or
                    // subtracted, so with mixed types the first entry wins.
                    if (listModel.tax.size > 0 && listModel.tax[0].taxType == "1") {
                        totalPrice += taxTotal
                    }
                } else { // Inclusive Tax (tax will be included)
                    if (listModel.tax.size > 0 && listModel.tax[0].taxType == "2") {
                        totalPrice -= taxTotal
                    }
                }
                listModel.total = totalPrice
                edtTotal.setText(
                    AllFunction.formatAmount(
                        listModel.total.toString(), "", false, true, currencySymbol, true,
                        moduleType.toString(), decimal, languageCode, languageCountry
                    )
                )
                // Fired on every completed recompute, including the ones made while binding.
                itemListener.onLineUpdated()
            }
        }

        /**
         * StateListener callbacks: dismissal restores the white background and selection applies
         * the selected colour.
         */
        override fun onDismissed() {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )        }

        override fun onSelected() {
            itemView.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.selected_background
                )
            )        }
    }
}
