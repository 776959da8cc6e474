/*
 * Shows dashboard entries in a RecyclerView where each adapter item is a list of DashBoardModel
 * entries. getItemViewType depends only on whether the device is a tablet, so all rows in one
 * adapter use the same holder type. On phones MultiItemHolder fills up to four slots from a row's
 * list. On tablets SingleItemHolder shows only the first entry. A tap on an entry sends that
 * entry's category to IndexCallback, and the list and callback are supplied only through the
 * secondary constructor.
 */
package adapters2

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Models.DashBoardModel
import com.evdedor.classes.AllFunction
import app.binding.DashboardAdapterPhoneBinding
import app.binding.DashboardTabletRowBinding

class DashBoardGraphAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every click listener dereferences this with !!, so a tap needs the adapter to have been
     * built with the full constructor.
     */
    var itemClickListener: IndexCallback? = null
        private set
    private lateinit var allFunction: AllFunction
    var activity: Activity? = null
        private set
    var dataList: List<List<DashBoardModel>>? = null
        private set

    /**
     * Leaves dataList null, so getItemCount reports zero rows and no holder is ever bound.
     */
    constructor()

    /**
     * The only path that fills dataList and the listener; the outer list gives the row count and
     * each inner list gives that row's entries.
     */
    constructor(activity: Activity, dataList: List<List<DashBoardModel>>, itemClick: IndexCallback) : this() {
        this.allFunction = AllFunction(activity)
        this.activity = activity
        this.dataList = dataList
        this.itemClickListener = itemClick
    }

    /**
     * Called once per tap, with the tapped model's category.
     */
    interface IndexCallback {
        fun onIndexSelected(position: Int)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows rather than throwing.
        return dataList?.size ?: 0
    }

    // 1: single-item tablet row, 0: multi-item phone row
    override fun getItemViewType(position: Int): Int {
        // The result never varies with position, so onCreateViewHolder never mixes phone and
        // tablet holders in one list.
        return if (AllFunction.isTablet(activity)) 1 else 0
    }

    /**
     * Each holder reads its own absoluteAdapterPosition inside bind, so the position argument is
     * not passed on.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultiItemHolder -> holder.bind()
            is SingleItemHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 gets the phone layout, and any other value gets the tablet layout.
        return if (viewType == 0) {
            MultiItemHolder(
                DashboardAdapterPhoneBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            SingleItemHolder(
                DashboardTabletRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class MultiItemHolder(private val binding: DashboardAdapterPhoneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // If dataList is null, bind returns early and the views keep whatever a previous
            // binding left in them.
            val listItem = dataList?.get(absoluteAdapterPosition) ?: return
            if (listItem.isNotEmpty()) {
                binding.layoutFirst.visibility = View.VISIBLE
                binding.tvFirstHeader.text = listItem[0].header
                binding.tvFirstHeader.setTextColor(listItem[0].color)
                binding.tvFirstValue.text = listItem[0].value

            } else {
                binding.layoutFirst.visibility = View.GONE
            }

            // With exactly one entry, the second slot and first divider are GONE. With zero
            // entries they become INVISIBLE and the slot is disabled, so it still takes up space.
            if (listItem.size > 1) {
                binding.layoutSecond.visibility = View.VISIBLE
                binding.tvSecondHeader.text = listItem[1].header
                binding.tvSecondHeader.setTextColor(listItem[1].color)
                binding.tvSecondValue.text = listItem[1].value
                binding.tvFirstDivider.visibility = View.VISIBLE
                binding.layoutSecond.isEnabled = true
            } else {
                if (listItem.isNotEmpty()) {
                    binding.tvFirstDivider.visibility = View.GONE
                    binding.layoutSecond.visibility = View.GONE
                } else {
                    binding.layoutSecond.visibility = View.INVISIBLE
                    binding.tvFirstDivider.visibility = View.INVISIBLE
                    binding.layoutSecond.isEnabled = false
                }
            }

            // The third slot is shown only for lists of three or more.
            if (listItem.size > 2) {
                binding.layoutThird.visibility = View.VISIBLE
                binding.tvThirdHeader.text = listItem[2].header
                binding.tvThirdHeader.setTextColor(listItem[2].color)
                binding.tvThirdValue.text = listItem[2].value
            } else {
                binding.layoutThird.visibility = View.GONE
            }

            // With exactly three entries, the fourth slot and second divider are INVISIBLE, so the
            // third keeps its half-width position. With two or fewer they are GONE.
            if (listItem.size > 3) {
                binding.layoutFourth.visibility = View.VISIBLE
                binding.tvFourHeader.text = listItem[3].header
                binding.tvFourHeader.setTextColor(listItem[3].color)
                binding.tvFourValue.text = listItem[3].value
                binding.tvSecondDivider.visibility = View.VISIBLE
                binding.layoutFourth.isEnabled = true
            } else {
                if (listItem.size > 2) {
                    binding.layoutFourth.visibility = View.INVISIBLE
                    binding.layoutFourth.isEnabled = false
                    binding.tvSecondDivider.visibility = View.INVISIBLE
                } else {
                    binding.layoutFourth.visibility = View.GONE
                    binding.layoutFourth.isEnabled = false
                    binding.tvSecondDivider.visibility = View.GONE
                }
            }

            // Value colors are forced to white only in dark mode on Android Q or later; otherwise
            // they are left as the layout or an earlier bind set them.
            if (AllFunction.isDarkMode(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.tvFirstValue.setTextColor(Color.WHITE)
                binding.tvSecondValue.setTextColor(Color.WHITE)
                binding.tvThirdValue.setTextColor(Color.WHITE)
                binding.tvFourValue.setTextColor(Color.WHITE)
            }

            // Each listener captures this bind's listItem and is replaced on the next bind of the
            // holder.
            binding.layoutFirst.setOnClickListener {
                // The callback receives the model's category, not an adapter position, despite the
                // parameter name position.
                itemClickListener!!.onIndexSelected(listItem[0].category)
            }

            binding.layoutSecond.setOnClickListener {
                itemClickListener!!.onIndexSelected(listItem[1].category)
            }

            binding.layoutThird.setOnClickListener {
                itemClickListener!!.onIndexSelected(listItem[2].category)
            }

            binding.layoutFourth.setOnClickListener {
                itemClickListener!!.onIndexSelected(listItem[3].category)
            }
        }
    }

    inner class SingleItemHolder(private val binding: DashboardTabletRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Only the first entry of the row's list is displayed.
            val singleItem = dataList?.get(absoluteAdapterPosition) ?: return
            binding.tvTabletHeader.text = singleItem[0].header
            binding.tvTabletHeader.setTextColor(singleItem[0].color)
            binding.tvTabletValue.text = singleItem[0].value

            if (AllFunction.isDarkMode(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.tvTabletValue.setTextColor(Color.WHITE)
            }

            // Hide the divider after the last item of each row (5 per row in landscape, 4 in portrait)
            if (activity!!.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape example with 7 rows: position 4 is the fifth in its row and goes GONE,
                // position 5 is VISIBLE, and position 6 is the last item and goes GONE through the
                // else branch.
                if (absoluteAdapterPosition > 0 && (absoluteAdapterPosition + 1) % 5 == 0) {
                    binding.tvTabletDivider.visibility = View.GONE
                } else if (absoluteAdapterPosition < (dataList?.size ?: 0) - 1) {
                    binding.tvTabletDivider.visibility = View.VISIBLE
                } else {
                    binding.tvTabletDivider.visibility = View.GONE
                }
            } else {
                // Portrait example with 6 rows: position 3 goes GONE, positions 4 and 0 to 2 are
                // VISIBLE, and position 5 is last and goes GONE.
                if (absoluteAdapterPosition > 0 && (absoluteAdapterPosition + 1) % 4 == 0) {
                    binding.tvTabletDivider.visibility = View.GONE
                } else if (absoluteAdapterPosition < (dataList?.size ?: 0) - 1) {
                    binding.tvTabletDivider.visibility = View.VISIBLE
                } else {
                    binding.tvTabletDivider.visibility = View.GONE
                }
            }

            // The whole tablet cell is the tap target.
            itemView.setOnClickListener {
                itemClickListener!!.onIndexSelected(singleItem[0].category)
            }
        }
    }
}
