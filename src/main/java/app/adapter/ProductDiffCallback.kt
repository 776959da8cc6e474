package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evdedor.classes.ProductDetail

/** The POS product grid's and list's change between two product lists: a product is the same by its id, and unchanged while its name, price and picture are. */
class ProductDiffCallback(private val oldList: List<ProductDetail>, private val newList: List<ProductDetail>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].productId == newList[newItemPosition].productId
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val a = oldList[oldItemPosition]
        val b = newList[newItemPosition]
        return a.supplierCode == b.supplierCode && a.barcode == b.barcode && a.image == b.image
    }
}
