package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the list rows that bind themselves. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
