/*
 * Lists payment methods as selectable icon rows with a name search. paymentMethods is the full
 * list and displayedPaymentMethods the subset the RecyclerView shows; both hold the same model
 * objects, so an isSelected flag set through one is seen in the other. Binding tints the selected
 * row with a faded theme color, a tap or selectPaymentMethod moves the selection, and filtering or
 * updatePaymentMethods replaces the shown list and reports it through PaymentMethodCallBack.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.PaymentTypeIconBinding

import com.bumptech.glide.Glide
import com.evdedor.Models.PaymentMethodImagesModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.util.ArrayList
import java.util.Locale

import com.bumptech.glide.request.RequestOptions

class PaymentMethodIconAdapter(
    private val context: Context,
    paymentMethodImagesModelList: ArrayList<PaymentMethodImagesModel>,
    callBack: PaymentMethodCallBack
) : RecyclerView.Adapter<PaymentMethodIconAdapter.PaymentMethodViewHolder>() {

    var paymentMethods: ArrayList<PaymentMethodImagesModel> = paymentMethodImagesModelList
        private set
    /**
     * A shallow copy: filtering can replace this list without touching paymentMethods, but its
     * elements are the same objects.
     */
    var displayedPaymentMethods: ArrayList<PaymentMethodImagesModel> = ArrayList(paymentMethodImagesModelList)
    val callBack: PaymentMethodCallBack = callBack
    private val preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    inner class PaymentMethodViewHolder(private val binding: PaymentTypeIconBinding) : RecyclerView.ViewHolder(binding.root) {
        val allFunction: AllFunction = AllFunction(itemView.context as Activity)
        val nameView: TextView = itemView.findViewById(R.id.tvIconName)
        val logoView: ImageView = itemView.findViewById(R.id.paymentMethodLogo)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlMainLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = PaymentTypeIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return displayedPaymentMethods.size
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.nameView.text = displayedPaymentMethods[position].name
        holder.nameView.alpha = 0.5f
        Glide.with(context).load(displayedPaymentMethods[position].image_path).apply(RequestOptions().placeholder(R.mipmap.mastercard)).into(holder.logoView)
        // The white theme code maps to blackSelected in dark mode and to getThemeColor in light
        // mode, which needs context to be an Activity; any other stored value is parsed as a
        // color, with #007aff when the key is missing.
        val color = if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteColorCode && AllFunction.isDarkMode(context)){
           ContextCompat.getColor(context, R.color.blackSelected)
        }else if (preferences.getString("themeSelectedColor", "") == AllFunction.whiteColorCode){
            holder.allFunction.getThemeColor(context as Activity)
        } else {
            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        }
        if (displayedPaymentMethods[position].isSelected) {
            // Selected rows pass the theme color and 40 to getColorWithAlpha; all others get plain
            // white.
            holder.rootLayout.setBackgroundColor(AllFunction.getColorWithAlpha(40, color))
        } else {
            holder.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        // position is captured at bind time. When the clicked item is also in paymentMethods, as
        // after the constructor, a filter or updatePaymentMethods, the clear loop sets it false
        // and the flip leaves it selected. Nothing is rebound here, so the highlight changes on
        // screen only after a later notify.
        holder.rootLayout.setOnClickListener {
            // Deselect all items
            for (item in paymentMethods) {
                item.isSelected = false
            }
            // Select the clicked item
            displayedPaymentMethods[position].isSelected = !displayedPaymentMethods[position].isSelected
            callBack.onPaymentMethodSelected(displayedPaymentMethods[position].payment_id, position)
        }
    }

    fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread, as android.widget.Filter does, and always filters the full
             * paymentMethods list. Matching is a case-insensitive substring test under
             * Locale.ROOT, so "card" matches "MasterCard", and an empty constraint keeps every
             * item.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults = FilterResults()
                val filteredList = paymentMethods.filter { paymentMethod ->
                    paymentMethod.name.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))
                }
                filterResults.values = filteredList
                return filterResults
            }

            /**
             * Runs on the main thread; the result list becomes the shown list and is passed to
             * onPaymentMethodsChanged.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.values != null) {
                    displayedPaymentMethods = results.values as ArrayList<PaymentMethodImagesModel>
                    notifyDataSetChanged()

                    // Notify that payment methods have changed
                    callBack.onPaymentMethodsChanged(displayedPaymentMethods)
                }
            }
        }
    }

    /**
     * Both lists become separate copies of the argument, so any earlier filter is dropped.
     */
    fun updatePaymentMethods(paymentMethodImagesModelList: ArrayList<PaymentMethodImagesModel>) {
        paymentMethods = ArrayList(paymentMethodImagesModelList)
        displayedPaymentMethods = ArrayList(paymentMethodImagesModelList)
        notifyDataSetChanged()

        // Notify that payment methods have changed
        callBack.onPaymentMethodsChanged(displayedPaymentMethods)
    }

    /**
     * The id comes from the first flagged entry of the argument, or is 0 when none is flagged, so
     * then only a displayed item with payment_id 0 is selected. Flags are cleared only on
     * displayed items, so items hidden by a filter keep theirs.
     */
    fun selectPaymentMethod(paymentMethodImagesModelList: ArrayList<PaymentMethodImagesModel>) {
        val selectedId = if (paymentMethodImagesModelList.filter { it.isSelected }.isNotEmpty())
            paymentMethodImagesModelList.filter { it.isSelected }[0].payment_id else 0

        // Deselect all items
        for (item in displayedPaymentMethods) {
            item.isSelected = false
        }

        if (displayedPaymentMethods.isNotEmpty()) {
            if (displayedPaymentMethods.filter { it.payment_id == selectedId }.isNotEmpty()) {
                displayedPaymentMethods.filter { it.payment_id == selectedId }[0].isSelected = true
            }
        }

        notifyDataSetChanged()
    }

    /**
     * onPaymentMethodsChanged receives the shown list after each filter result and each
     * updatePaymentMethods call.
     */
    interface PaymentMethodCallBack {
        fun onPaymentMethodSelected(paymentId: Int, position: Int)
        fun onPaymentMethodsChanged(paymentMethods: ArrayList<PaymentMethodImagesModel>)
    }
}
