/*
 * Shows one editable row per returned CartItem and keeps the typed quantity in the item. A text
 * watcher, set once per holder, checks each edit against the item's original quantity. It stores
 * an accepted value with setQuantity and tracks a refused one in a set. hasRefusedQuantity lets
 * the screen hold the save while any line still in the list is refused. The adapter never removes
 * a line itself; it only reports removals and quantity changes to the listener.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowReturnItemLayoutBinding
import app.model.CartItem
import com.evdedor.classes.AllFunction

/**
 * The lines of a return (ReturnItemsFragment): each line's name, the quantity that can still be returned, the
 * quantity returned before and the quantity to return now, which can be lowered; the remove button drops the line.
 */
class ReturnItemsAdapter(
    private val items: ArrayList<CartItem>?,
    private val priceFormat: String,
    private val quantityFormat: String,
    private val amountFormat: String,
    private val activity: Activity?,
    private val listener: OnItemRemoveListener,
) : RecyclerView.Adapter<ReturnItemsAdapter.ReturnItemHolder>() {

    /**
     * onQuantityChange has an empty default, so implementers need only onItemRemove.
     */
    interface OnItemRemoveListener {
        fun onItemRemove(pk: String?, position: Int)

        /** The quantity to return of the line at the position changed, or was refused. */
        fun onQuantityChange(position: Int) {}
    }

    /**
     * The activity must not be null, or the constructor throws.
     */
    private val preferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    /** The lines whose typed quantity is refused: the return is not saved while one is. */
    private val refused = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<CartItem, Boolean>())

    /**
     * Lines are kept by identity, so two equal CartItems are refused separately. The contains
     * check limits the answer to lines still in items.
     */
    fun hasRefusedQuantity(): Boolean = refused.any { items!!.contains(it) }

    inner class ReturnItemHolder(val binding: RowReturnItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnItemHolder {
        val holder = ReturnItemHolder(RowReturnItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.imgRemove.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // The position is read at click time because rows shift after removals.
            if (position != RecyclerView.NO_POSITION) listener.onItemRemove(items!![position].getProductPk(), position)
        }
        holder.binding.edtReturnQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = items!![position]
                // At most the quantity that is left to return, and more than none.
                val quantity = AllFunction.stringToDouble(s.toString())
                // Example with an original quantity of 3: 2.5 is accepted, while 0 and 4 are
                // refused.
                val refuse = quantity <= 0.0 || quantity > AllFunction.stringToDouble(item.getOriginalQuantity())
                holder.binding.inputLayoutReturnQty.error = if (refuse) preferences.getString("ProductQtyExceedMsg", "Product quantity must not exceed remaining quantity.") else null
                // The listener is called only when the refusal flips or an accepted value differs
                // from the stored one. Rebinding writes the stored quantity back, so it adds no
                // call for an unchanged line. A refused value is never stored, so the item keeps
                // its last accepted quantity.
                if (refuse != refused.contains(item) || (!refuse && quantity != AllFunction.stringToDouble(item.getQuantity()))) {
                    if (refuse) refused.add(item) else refused.remove(item)
                    if (!refuse) item.setQuantity(quantity.toString())
                    listener.onQuantityChange(position)
                }
            }
        })
        return holder
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ReturnItemHolder, position: Int) {
        val item = items!![position]
        val quantityLabel = preferences.getString("QtyKey", "Qty")
        holder.binding.tvItemsName.text = item.getItemName()
        holder.binding.tvOrderedQty.text = AllFunction.formatNumber(AllFunction.stringToDouble(item.getOriginalQuantity()))
        holder.binding.tvOrderedType.text = quantityLabel
        holder.binding.tvInvoicedQty.text = AllFunction.formatNumber(item.getReturnQuantity())
        holder.binding.tvInvoicedType.text = quantityLabel
        holder.binding.inputLayoutReturnQty.hint = preferences.getString("QuantityKey", "Quantity")
        // The error is cleared before setText, and the watcher run that setText triggers sets it
        // again if the stored quantity is out of range.
        holder.binding.inputLayoutReturnQty.error = null
        holder.binding.edtReturnQty.setText(AllFunction.formatNumber(AllFunction.stringToDouble(item.getQuantity())))
    }
}
