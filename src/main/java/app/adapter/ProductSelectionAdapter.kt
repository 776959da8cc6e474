package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductAdapterLayoutBinding
import com.evdedor.classes.AllFunction
import com.evdedor.classes.ProductDetail

/**
 * The products that SelectItemsDialog offers for the point-of-sale grid: each row shows the
 * product's name and price with a check box that is ticked when its id is selected; a tap hands
 * the id to [onToggle].
 */
class ProductSelectionAdapter(
    private val products: ArrayList<ProductDetail>,
    private val activity: Activity?,
    private var selectedIds: ArrayList<String>,
    private val onToggle: (String) -> Unit
) : RecyclerView.Adapter<ProductSelectionAdapter.Holder>() {

    class Holder(val binding: ProductAdapterLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProductAdapterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = products[position]
        holder.binding.checkBoxLayout.visibility = View.VISIBLE
        holder.binding.tvProductName.text = product.getName()
        holder.binding.tvProductAmount.text = AllFunction.formatAmount(product.salePrice ?: "0")
        holder.binding.checkBox.isChecked = selectedIds.contains(product.productId)
        holder.binding.checkBox.isClickable = false
        holder.itemView.setOnClickListener { onToggle(product.productId) }
    }

    fun setSelectedIds(ids: ArrayList<String>) {
        selectedIds = ids
        notifyDataSetChanged()
    }
}
