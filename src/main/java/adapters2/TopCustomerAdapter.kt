/*
 * Shows up to five customer rows in a RecyclerView, each with a name and a total. A row click
 * passes the row position and the customer's pk to the caller's ItemClickListener. Each holder
 * reads its item through getDataList at bind time, using its own adapter position.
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

class TopCustomerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var allFunction: AllFunction? = null

    private var activity: Activity? = null
    private var dataList: ArrayList<DashBoardTopCustomerModel>? = null
    private var onItemClick: ItemClickListener? = null

    /**
     * Leaves every field null; the three-argument constructor calls this one first and then fills
     * them.
     */
    constructor() {}

    constructor(
        activity: Activity, dataList: ArrayList<DashBoardTopCustomerModel>,
        onItemClick: ItemClickListener
    ) : this() {
        allFunction = AllFunction(activity)
        this.activity = activity
        this.dataList = dataList
        this.onItemClick = onItemClick
    }

    override fun getItemViewType(position: Int): Int {
       // Using the position as the view type gives each row its own type, so holders are not
       // pooled across positions.
       return position

    }

    fun getOnItemClick(): ItemClickListener? {
        return onItemClick
    }

    fun getDataList(): ArrayList<DashBoardTopCustomerModel>? {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DashboardTopCustomerAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CustomerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CustomerViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is capped at five: 8 items give 5 and 3 items give 3.
        return if (dataList!!.size > 5)
            5
        else
            dataList!!.size
    }

    inner class CustomerViewHolder(private val binding: DashboardTopCustomerAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // The item is looked up by the holder's current position on each bind.
            val item = getDataList()?.get(absoluteAdapterPosition)

            if (item != null) {

                binding.tvCustomerHeader.text=item.name
                binding.tvCustomerValue.text=item.total

                binding.linearCustomer.setOnClickListener{
                    // The position is read when the click happens, while pk comes from the item
                    // captured at bind time.
                    getOnItemClick()?.onItemClick(absoluteAdapterPosition, item.pk)
                }

            }
        }
    }

    /**
     * Implemented by the caller to receive the clicked row's position and the customer's pk.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, pk: String)
    }

}
