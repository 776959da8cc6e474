/*
 * Lists the dashboard's top customers, showing each one's name and total. Only the first five are
 * shown, however long the list. The three-argument constructor supplies the data and the click
 * listener. A tap on a row reports the current position and the customer's pk to that listener.
 * With the no-argument constructor, customers stays null.
 */
package adapters2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DashboardTopCustomerAdapterBinding
import com.evdedor.Models.DashBoardTopCustomerModel
import com.evdedor.classes.AllFunction
import java.util.ArrayList

class TopCustomerAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    var customers: ArrayList<DashBoardTopCustomerModel>? = null
        private set
    private var activity: Activity? = null
    var itemClickListener: OnItemClickListener? = null
        private set
    private var helper: AllFunction? = null

    constructor()

    // Constructor
    constructor(
        activity: Activity, dataList: ArrayList<DashBoardTopCustomerModel>,
        onItemClick: OnItemClickListener
    ) : this() {
        helper = AllFunction(activity)
        this.activity = activity
        customers = dataList
        itemClickListener = onItemClick
    }

    // Provide a reference to the views for each data item
    inner class TopCustomerViewHolder(
        private val binding:
        DashboardTopCustomerAdapterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // Bind data to the views
        fun bind() {
            // A null customers list, which is what the no-argument constructor leaves, makes bind
            // a no-op.
            val customer = customers?.get(absoluteAdapterPosition)

            if (customer != null) {
                with(binding) {
                    tvCustomerHeader.text = customer.name
                    tvCustomerValue.text = customer.total
                    linearCustomer.setOnClickListener { view ->
                        if (itemClickListener != null) {
                            // The position is read when the tap happens, so it reflects where the
                            // row sits now rather than where it was bound.
                            itemClickListener?.onItemClick(absoluteAdapterPosition, customer.pk)
                        }
                    }
                }
            }
        }
    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // Because view types differ by position, RecyclerView cannot hand a holder from one
        // position to another, so each row inflates its own layout.
        return position
    }

    // Inflate the layout when needed and create a new ViewHolder object
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DashboardTopCustomerAdapterBinding.inflate(inflater, parent, false)
        return TopCustomerViewHolder(binding)
    }

    // Set data properties to each ViewHolder item
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns TopCustomerViewHolder, so this check passes for
        // every holder this adapter creates.
        if (holder is TopCustomerViewHolder) {
            holder.bind()
        }
    }

    // Return the size of the dataset, capped at five entries
    override fun getItemCount(): Int {
        // Requires customers to be set by the three-argument constructor. Eight customers yield 5
        // rows, and three customers yield 3.
        return if (customers!!.size <= 5) {
            customers!!.size
        } else {
            5
        }
    }

    /**
     * Implemented by the screen hosting the list and called with the tapped row's position and the
     * customer's pk.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, pk: String)
    }
}
