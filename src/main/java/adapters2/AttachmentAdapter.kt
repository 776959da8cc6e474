/*
 * Shows a list of SelectedFile items as rows with a name, a type, a close icon and a clickable
 * body. onCreateViewHolder inflates a row and wraps its views in AttachmentViewHolder, and
 * onBindViewHolder fills the two text fields and wires both click targets. Taps go out through
 * AttachmentClickListener: the close icon calls onAttachmentClick and the row body calls
 * onAttachmentMenuClick, each with the row's current index and that item's type, name, path and
 * uri. The adapter reads objAttachments directly, so a caller that changes that list must also
 * notify the adapter.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.classes.AllFunction
import com.evdedor.classes.SelectedFile
import com.evdedor.miandroid.R

class AttachmentAdapter(
    private val activity: Activity,
    val objAttachments: ArrayList<SelectedFile>,
    val onItemClickLister: AttachmentClickListener
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Both callbacks receive the same five values. Which one is called depends only on which view
     * was tapped.
     */
    interface AttachmentClickListener {
        fun onAttachmentClick(position: Int, fileType: String, fileName: String, filePath: String, uri: Uri)
        fun onAttachmentMenuClick(position: Int, fileType: String, fileName: String, filePath: String, uri: Uri)
    }

    /**
     * Looks up the row's views once, when the holder is created, so later binds reuse them without
     * searching the layout again.
     */
    class AttachmentViewHolder (v : View) : RecyclerView.ViewHolder(v) {

        private val typeTextView: TextView = v.findViewById(R.id.tv_file_type)
        private val nameTextView: TextView = v.findViewById(R.id.tv_file_name)
        private val closeImageView: ImageView = v.findViewById(R.id.ic_close)
        private val mainLayout: LinearLayout = v.findViewById(R.id.mainLayout)

        fun getNameView():TextView{
            return nameTextView
        }
        fun getTypeView():TextView{
            return typeTextView
        }
        fun getMainLayout():LinearLayout{
            return mainLayout
        }
        fun getCloseIcon():ImageView{
            return closeImageView
        }
    }


    private val utility = AllFunction(activity)
    private var prefs : SharedPreferences? = null

    override fun getItemCount(): Int {
        return objAttachments.size
    }

    /**
     * Recycled holders are bound again for new items, so both listeners are set on every bind and
     * replace the ones left from the previous item.
     */
    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {

        holder.getNameView().text = objAttachments[position].fileName
        holder.getTypeView().text = objAttachments[position].fileType

        // The index passed to the listener is read when the click happens. The file fields come
        // from that same index, so the two stay in step when the list changes.
        holder.getCloseIcon().setOnClickListener {
            val pos = holder.absoluteAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickLister.onAttachmentClick(pos,objAttachments[pos].fileType, objAttachments[pos].fileName, objAttachments[pos].filePath , objAttachments[pos].uri)
        }

        // This uses the same guard as the close icon. A holder whose row has just been removed
        // reports NO_POSITION, and the tap is dropped instead of indexing the list.
        holder.getMainLayout().setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val pos = holder.absoluteAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                onItemClickLister.onAttachmentMenuClick(pos,objAttachments[pos].fileType, objAttachments[pos].fileName, objAttachments[pos].filePath , objAttachments[pos].uri)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(activity).inflate(R.layout.custom_raw_attachment, parent, false)
        val attachmentViewHolder = AttachmentViewHolder(view)
        prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        return attachmentViewHolder
    }
}
