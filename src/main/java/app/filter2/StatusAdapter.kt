/*
 * The checked state lives in each MultipleStatusModel, so toggles and setAllChecked change the
 * caller's models directly. The list read back is the same one that was passed in.
 */
package app.filter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusFilterAdapterBinding
import com.evdedor.Models.MultipleStatusModel

/**
 * The filter sheet's multiple-status list: a tap checks or unchecks a status in its model (the
 * tick shows it), and the sheet reads the checked ones from getDisplayList when Apply is pressed.
 */
class StatusAdapter(
    private val context: Context,
    private val items: ArrayList<MultipleStatusModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<StatusAdapter.StatusHolder>() {

    interface ItemClickListener {
        /**
         * The default body does nothing, so an implementer need not handle the tap.
         */
        fun onItemSelected(position: Int) {}
    }

    inner class StatusHolder(val binding: StatusFilterAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    fun getDisplayList(): ArrayList<MultipleStatusModel> = items

    fun setAllChecked(checked: Boolean) {
        items.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusHolder =
        StatusHolder(StatusFilterAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StatusHolder, position: Int) {
        val item = items[position]
        // The label is read from the "MI_Pref" preferences on every bind, falling back to
        // defaultName when the key is not stored.
        holder.binding.txtName.text = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(item.preferenceKey, item.defaultName)
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout is the same
        // whether it is checked or not.
        holder.binding.imgSymbol.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        holder.binding.rootLayout.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // NO_POSITION means the row is no longer tied to an item, so the tap is ignored.
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            items[at].isChecked = !items[at].isChecked
            notifyItemChanged(at)
            listener.onItemSelected(at)
        }
    }
}
