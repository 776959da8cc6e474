/*
 * Shows one card per plan group, and each card displays the group's product at selectedPos. A
 * spinner pick goes through select, which writes the new selectedPos into the ProductListData it
 * was given, rebinds the card and reports the product's planGroup to the listener. Binding reads
 * everything from selectedPos, so the spinners, price, current-plan tag and buy button follow it.
 * setProductList swaps in a new list of groups and redraws every card.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlanListRowTtBinding
import com.evdedor.Models.ProductListData
import com.evdedor.Models.ProductListModel
import constants.AppConstants

/**
 * The time tracker's plan cards (R.layout.plan_list_row_tt), one per plan group: the spinners pick
 * the user and business count among the group's products, the card shows the picked product's
 * price and the group's description lines, and its button buys it.
 */
class PlanAdapter(
    val activity: Activity,
    private var list: ArrayList<ProductListData>,
    val planProducts: ArrayList<ProductListModel>,
    val selectedProductId: String,
    val currentProductId: String,
    val listener: PlanSelectListener
) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    /**
     * Button and tag labels come from the MI_Pref preferences, and the English text is used when a
     * key is missing.
     */
    private val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    class PlanViewHolder(val binding: PlanListRowTtBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * onPlanGroupChanged gets the planGroup of the product a spinner just picked. onPlanSelected
     * gets the card's position, its picked product and the button's current label.
     */
    interface PlanSelectListener {
        fun onPlanGroupChanged(data: String)
        fun onPlanSelected(position: Int, productListModel: ProductListModel, btnText: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanViewHolder(PlanListRowTtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val data = list[position]
        val model = data.list[data.selectedPos]
        val binding = holder.binding
        binding.tvHeader.text = model.title
        // A price held in AppConstants.productPriceMap for the product id wins over the model's
        // own price.
        binding.tvPrice.text = AppConstants.productPriceMap[model.productId] ?: model.price
        binding.tvDuration.text = model.durartion
        binding.tvHeaderOffer.visibility = if (model.productId == currentProductId) View.VISIBLE else View.GONE
        binding.tvHeaderOffer.text = prefs.getString("CurrentPlanKey", "Current Plan")
        // With no current product the button offers a subscription, otherwise an upgrade.
        binding.btnTryForFree.text = if (currentProductId.isEmpty()) prefs.getString("SubscribeKey", "Subscribe")
            else prefs.getString("UpgradeKey", "Upgrade")
        binding.rvDescription.layoutManager = LinearLayoutManager(activity)
        binding.rvDescription.adapter = PlanDescriptionAdapter(activity, data.description, position)

        // The user counts of the group, and the business counts offered with the picked user count.
        val users = data.list.map { it.limit.users }.distinct()
        // Example: take products (1 user, 1 business), (1 user, 3 businesses) and (5 users, 1
        // business), with the second picked. Users are [1, 5] and companies are [1, 3], so the
        // selections are 0 and 1.
        val companies = data.list.filter { it.limit.users == model.limit.users }.map { it.limit.company }.distinct()
        // Picking a user count selects the first product with that count, so the business count
        // falls back to that product's. In the example above, 5 users gives index 2.
        bindSpinner(binding.spinUser, users, users.indexOf(model.limit.users)) { picked ->
            select(holder, data.list.indexOfFirst { it.limit.users == picked })
        }
        bindSpinner(binding.spinBusiness, companies, companies.indexOf(model.limit.company)) { company ->
            select(holder, data.list.indexOfFirst { it.limit.users == model.limit.users && it.limit.company == company })
        }
        binding.btnTryForFree.setOnClickListener {
            // Position and product are read at click time, so the callback sees the card's
            // selection after any spinner change.
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) listener.onPlanSelected(pos, list[pos].list[list[pos].selectedPos], binding.btnTryForFree.text.toString())
        }
    }

    private fun bindSpinner(spinner: android.widget.Spinner, values: List<String>, selected: Int, onPick: (String) -> Unit) {
        // Removing the old listener first keeps a recycled spinner's previous callback, with its
        // old card's values, from seeing the new adapter and selection.
        spinner.onItemSelectedListener = null
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, values)
        if (selected >= 0) spinner.setSelection(selected, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                // The spinner also reports the index it already shows. Skipping that index leaves
                // select for real changes.
                if (index != selected) onPick(values[index])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun select(holder: PlanViewHolder, index: Int) {
        val pos = holder.bindingAdapterPosition
        // Nothing happens for an unbound holder, a value that matches no product (index -1), or
        // the product already picked.
        if (pos < 0 || index < 0 || list[pos].selectedPos == index) return
        list[pos].selectedPos = index
        notifyItemChanged(pos)
        listener.onPlanGroupChanged(list[pos].list[index].planGroup)
    }

    /** The user count of each card's picked product, as "N Users". */
    fun getUserTexts(): ArrayList<String> =
        list.mapTo(ArrayList()) { "${it.list[it.selectedPos].limit.users} ${prefs.getString("UsersKey", "Users")}" }

    /** The business count of each card's picked product, as "N Businesses". */
    fun getCompanyTexts(): ArrayList<String> =
        list.mapTo(ArrayList()) { "${it.list[it.selectedPos].limit.company} ${prefs.getString("BusinessesKey", "Businesses")}" }

    fun setProductList(list: ArrayList<ProductListData>) {
        this.list = list
        notifyDataSetChanged()
    }
}
