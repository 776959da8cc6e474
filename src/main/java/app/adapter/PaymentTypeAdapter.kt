package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model.ProductSummary

/**
 * The refund's payment-type list on the return screen: each row shows a payment type's name
 * beside its icon (the icon's drawable id travels in the item's quantity).
 */
class PaymentTypeAdapter(
    context: Context?,
    resource: Int,
    private val textViewId: Int,
    items: ArrayList<ProductSummary>
) : ArrayAdapter<ProductSummary>(context!!, resource, textViewId, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val item = getItem(position)!!
        view.findViewById<TextView>(textViewId).apply {
            text = item.name
            setCompoundDrawablesWithIntrinsicBounds(item.quantity ?: 0, 0, 0, 0)
        }
        return view
    }
}
