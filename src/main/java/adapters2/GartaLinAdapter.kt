/*
 * Shows ParcelableGartaLinDetails rows in a RecyclerView, optionally followed by one apply-all
 * row, and filters them by text. The constructor copies the given list twice: filteredItems is the
 * source the filter searches, and items is what the adapter draws, counts and hands to click
 * callbacks. A filter run builds a list from filteredItems, and publishResults swaps it into
 * items. Tile clicks and the apply-all button both report to the OnTitleActionListener passed in,
 * and resetItems replaces both lists at once.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.classes.AllFunction
import com.evdedor.classes.ParcelableGartaLinDetails
import com.evdedor.miandroid.R

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class GartaLinAdapter(
    private val context: Context,
    private val viewMode: Int,
    list: ArrayList<ParcelableGartaLinDetails>,
    val listener: OnTitleActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The two view-type values must stay distinct, since onCreateViewHolder picks the layout by
     * comparing viewType against each in turn.
     */
    private val tileViewType = 1
    private var applyAllViewType = 0
    var prefs: SharedPreferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        private set

    /**
     * Rows currently displayed; publishResults and resetItems replace it as a whole rather than
     * editing it in place.
     */
    var items = ArrayList<ParcelableGartaLinDetails>()

    /**
     * Unfiltered source for getFilter; every search starts from this list, so an empty query
     * brings back every row.
     */
    var filteredItems = ArrayList<ParcelableGartaLinDetails>()
        private set

    init {

        // Each field gets its own copy, so sorting them does not reorder the caller's list or each
        // other.
        this.items = ArrayList(list)
        this.filteredItems = ArrayList(list)

        // Names are compared ignoring case, with leading and trailing characters up to space
        // removed from both names. TileNameComparator applies the same rule to
        // filteredItems.
        Collections.sort(this.items,
            object : Comparator<ParcelableGartaLinDetails> {
                override fun compare(
                    object1: ParcelableGartaLinDetails,
                    object2: ParcelableGartaLinDetails
                ): Int {
                    return object1.second.trim { it <= ' ' }.compareTo(object2.second.trim { it <= ' ' }, ignoreCase = true)
                }
            })

        Collections.sort(this.filteredItems, TileNameComparator())
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val filteredList: ArrayList<ParcelableGartaLinDetails>

                // A null constraint becomes the text "null" through toString and is searched for
                // as such. An empty one returns filteredItems itself, so items then shares that
                // instance with filteredItems.
                if (constraint.toString().equals("", ignoreCase = true)) {
                    filteredList = filteredItems
                } else {
                    filteredList = ArrayList()

                    for (item in filteredItems) {
                        // Matching is a case-insensitive substring test on the name or the
                        // subname, lowercased with the default locale; for example "ab" keeps a
                        // row named "Cab".
                        if (item.second.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault())) || item.third.lowercase(Locale.getDefault()).contains(constraint.toString().lowercase(Locale.getDefault()))) {
                            filteredList.add(item)
                        }
                    }
                }

                results.values = filteredList

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.values != null) {
                    // Replaces the displayed list and redraws every row; filteredItems is left
                    // unchanged.
                    items = results.values as ArrayList<ParcelableGartaLinDetails>
                    notifyDataSetChanged()
                }
            }

        }

    }

    override fun getItemCount(): Int {
        // With viewMode above 1, one extra position is added for the apply-all row, so three items
        // give a count of 4.
        return if (viewMode > 1) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // That extra row is always the last position: with a count of 4, position 3 is apply-all
        // and positions 0 to 2 are tiles.
        if (position == itemCount - 1 && viewMode > 1) {
            return applyAllViewType
        }
        return tileViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ApplyAllViewHolder) {
            (holder).applyContainer.visibility = View.VISIBLE
            (holder).applyButton.setOnClickListener(ApplyAllClickListener(holder, this))
        } else if (holder is TileViewHolder) {
            holder.nameText.text = items[position].second.trim { it <= ' ' }
            holder.subnameText.text = items[position].third.trim { it <= ' ' }
            holder.rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The position captured at bind time indexes into the list passed along, which
                    // is the items instance current at click time.
                    listener.onTileClick(items, position)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == applyAllViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.apply_to_all,
                parent,
                false
            )
            return ApplyAllViewHolder(view)
        }

        if (viewType == tileViewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tileslist_row,
                parent,
                false
            )
            return TileViewHolder(view)
        }

        // Reached only if a view type other than the two fields above is requested.
        throw RuntimeException("No match for $viewType.")
    }

    fun resetItems(list: ArrayList<ParcelableGartaLinDetails>) {

        // Unlike init, the new list is not sorted.
        items = ArrayList(list)
        filteredItems = ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * Inner so that it can read the adapter's prefs.
     */
    inner class ApplyAllViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        val applyContainer: LinearLayout = itemView.findViewById(R.id.linearApplyToAll)
        val applyButton: Button = itemView.findViewById(R.id.btnApplyToAll)

        init {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = 10f
            // When the stored theme equals AllFunction.lightThemeColor the button is black. Otherwise the stored
            // colour is parsed, or "#007aff" if none is stored.
            if (prefs.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
                shape.setColor(Color.BLACK)
            } else {
                shape.setColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
            }
            applyButton.background = shape
        }
    }

    inner class TileViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        val nameText: TextView = itemView.findViewById(R.id.tiles_name)
        val subnameText: TextView = itemView.findViewById(R.id.tiles_subname)

        /**
         * Returns the inflated row, the same view as itemView; tile clicks are set on it.
         */
        val rootView: View
            get() = view

    }

    /**
     * onTileClick receives the displayed list and a position in it; onApplyAll is called after the
     * apply-all button has been disabled.
     */
    interface OnTitleActionListener {
        fun onTileClick(tiles: ArrayList<ParcelableGartaLinDetails>, position: Int)

        fun onApplyAll()
    }
}
