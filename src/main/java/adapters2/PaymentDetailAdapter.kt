/*
 * Lists payment rows, each with an invoice name and amount, through one view binding per row. bind
 * reads the entry at the holder's absoluteAdapterPosition rather than a passed position, and
 * decides whether the row's divider view is shown.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Models.PaymentDetailModel

import java.util.ArrayList

import app.binding.PaymentViewAdapterBinding

class PaymentDetailAdapter(
    private val context: Context,
    val invoiceList: ArrayList<PaymentDetailModel>,
    val hideLastDivider: Boolean
) : RecyclerView.Adapter<PaymentDetailAdapter.PaymentViewHolder>() {

    override fun getItemCount(): Int {
        return invoiceList.size
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val bind = PaymentViewAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(bind)
    }

    inner class PaymentViewHolder(private val binding: PaymentViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                tvInvoiceNumber.text = invoiceList[absoluteAdapterPosition].name
                tvInvoiceAmount.text = invoiceList[absoluteAdapterPosition].amount

                // Visibility is set in both branches because holders are recycled, and a holder
                // hidden as the last row would otherwise stay hidden elsewhere. With three
                // entries, only position 2 hides it, and only when hideLastDivider is true.
                if (hideLastDivider && absoluteAdapterPosition == invoiceList.size - 1) {
                    view.isVisible = false
                } else {
                    view.isVisible = true
                }
            }
        }
    }
}
