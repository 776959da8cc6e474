/*
 * Shows editable stock entries, one row per map of quantity, unit cost and name, with a delete
 * icon on each row. Tapping the icon opens a confirmation dialog whose texts come from the MI_Pref
 * preferences, with built-in English strings as fallbacks. Only a confirmed delete reaches
 * StockDeleteListener, carrying the row's current position. The adapter does not remove the entry
 * from stockData itself, so the listener owns both the removal and the matching notify call.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class StockAdapter(
    context: Activity,
    private val stockData: ArrayList<HashMap<String, String>>,
    private val listener: StockDeleteListener
) : RecyclerView.Adapter<StockAdapter.StockViewHolder>() {

    private var context = context
    private val preferences: SharedPreferences =
        context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private var allFunction = AllFunction(context)

    fun interface StockDeleteListener {
        fun onDelete(position: Int)
    }

    override fun getItemCount(): Int = stockData.size


    /**
     * The positive button cancels the dialog first and then reports the position, while the
     * negative button only cancels it.
     */
    fun confirmDelete(context: Context, position: Int) {
        allFunction.showConfirmDialog(
            context,
            preferences.getString("AlertKey", "Alert"),
            preferences.getString("DeleteStockMsg", "Are you sure you want to delete this stock entry?"),
            preferences.getString("YesKey", "Yes"),
            preferences.getString("NoKey", "No"),
            false, true, "no",
            { dialog: DialogInterface, _: Int ->
                dialog.cancel()
                listener.onDelete(position)
            },
            { dialog: DialogInterface, _: Int ->
                dialog.cancel()
            },
            null, true
        )
    }

    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        // A missing key clears that field's text.
        val item = stockData[position]

        // Set values
        holder.unitEditText.setText(item["QUANTITY"] ?: "")
        holder.buyPriceEditText.setText(item["UNITCOST"] ?: "")
        // setText returns Unit, so let yields a non-null value and run executes only when NAME is
        // absent. In that case the field is cleared and the localized optional hint is shown.
        item["NAME"]?.let { holder.vendorEditText.setText(it) }
            ?: run {
                holder.vendorEditText.setText("")
                holder.vendorEditText.hint = preferences.getString("OptionalKey", "Optional")
            }

        // Ask for confirmation before deleting the row
        holder.deleteImage.setOnClickListener {
            // Passes the row's current adapter position.
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is detached or still awaiting layout, so the tap is
            // ignored rather than acting on a wrong row.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            confirmDelete(context, currentPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.stock_adapter_layout, parent, false)
        return StockViewHolder(view)
    }

    /**
     * Looks up the four row views once per inflated layout so that later binds reuse them.
     */
    inner class StockViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vendorEditText: EditText = itemView.findViewById(R.id.editTextHeaderVendor)
        val unitEditText: EditText = itemView.findViewById(R.id.editTextHeaderUnit)
        val buyPriceEditText: EditText = itemView.findViewById(R.id.editTextHeaderBuyPrice)
        val deleteImage: ImageView = itemView.findViewById(R.id.imageViewDelete)
    }
}
