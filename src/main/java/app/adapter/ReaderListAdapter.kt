package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.Reader

/**
 * The card readers that discovery found, one row each: the reader's label (or serial number) over
 * its device type. Tapping a row hands its reader to onReaderClick. The list is the caller's, which
 * notifies the adapter of its changes.
 */
class ReaderListAdapter(
    private val readers: List<Reader>,
    private val onReaderClick: (Reader) -> Unit
) : RecyclerView.Adapter<ReaderListAdapter.ReaderViewHolder>() {

    class ReaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val type: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReaderViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun getItemCount() = readers.size

    override fun onBindViewHolder(holder: ReaderViewHolder, position: Int) {
        val reader = readers[position]
        holder.name.text = reader.label ?: reader.serialNumber
        holder.type.text = reader.deviceType.toString()
        holder.itemView.setOnClickListener { onReaderClick(reader) }
    }
}
