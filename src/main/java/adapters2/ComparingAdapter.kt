/*
 * Lists one row per importable field of the first ExportList, so the user can match file columns
 * to database fields, and adds one footer row with instructions at the end. The mode passed to the
 * constructor picks the field list behind both getItemCount and onBindViewHolder: 0 and 1 use
 * contactFields, 2 productFields, 3 expenseFields and 4 timeLogFields. Each row shows the field
 * title and a label. The label is Required or Optional while no column is chosen, or the chosen
 * column's header once one is. Row taps and the time-log date tap go out through
 * ComparingListener, and setData swaps the list and redraws every row.
 */
package adapters2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import models.ExportList
import app.csvimport.ImportComparingFragment

/**
 * list is copied into itemList and headers into optionsArray. optionsArray is the list of header
 * names that each field's selectedColumn indexes into.
 */
class ComparingAdapter(private val context: Context, list: ArrayList<ExportList>, mode1: Int, headers: ArrayList<String>, private var onItemClickLister: ComparingListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only element 0 of this list is ever read, both for counting rows and for binding them.
     */
    private var itemList = ArrayList<ExportList>()
    /**
     * Supplies the text for the labels, the header and footer overrides, and the theme colour read
     * when rows are bound and when holders are created.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    private val optionsArray = ArrayList<String>()
    /**
     * Used only in mode 0. onBindViewHolder sets it from the first three contact fields before it
     * reads it.
     */
    private var isOptional = false

    /**
     * mode lives in the companion object, so every ComparingAdapter instance shares it. Building a
     * second adapter changes the mode that the first one uses for counting and binding.
     */
    companion object{
        private var mode = 0
    }

    init {
        itemList.addAll(list)
        optionsArray.addAll(headers)
        mode = mode1
    }

    /**
     * itemList must hold at least one element, or itemList[0] throws. A mode outside 0 to 4 leaves
     * fieldCount at 0, so only the footer is shown. For example, 5 contact fields give 6 rows,
     * with the footer at position 5.
     */
    override fun getItemCount(): Int {
        var fieldCount = 0
        when(mode){
            0 -> fieldCount = itemList[0].contactFields.size
            1 -> fieldCount = itemList[0].contactFields.size
            2 -> fieldCount = itemList[0].productFields.size
            3 -> fieldCount = itemList[0].expenseFields.size
            4 -> fieldCount = itemList[0].timeLogFields.size
        }
        // one extra row for the footer
        return  fieldCount +1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer (type 1). onCreateViewHolder uses this type to inflate
        // the footer layout instead of a field row.
        return if(position == itemCount-1) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is ComparingViewHolder){
            when(mode){
                0 ->  {
                    // Recomputed on every bind from the first three fields, so the result does not
                    // depend on which rows were bound earlier. For example, if field 1 has a
                    // column and field 0 is required but unmapped, row 0 still shows Optional.
                    isOptional = itemList[0].contactFields.take(3).any { !it.selectedColumn().equals("", true) }
                    // The preference stored under the field's key overrides its title, and the
                    // title is the fallback.
                    holder.header.text = prefs.getString(itemList[0].contactFields[position].key(), itemList[0].contactFields[position].title())

                    // An unmapped field gets a grey label. A mapped field gets the back colour and
                    // the header name in the else branch.
                    if (itemList[0].contactFields[position].selectedColumn().equals("", true)) {
                        holder.required.setTextColor(context.resources.getColor(R.color.liggray))
                        if (itemList[0].contactFields[position].required().equals("1", true)) {

                            // once one of the first three fields is mapped, the other two become optional
                            if(isOptional && (position == 0 || position == 1 || position == 2)){
                                holder.required.text = prefs.getString("OptionalKey", "Optional")
                            }else {
                                holder.required.text = prefs.getString("RequiredKey", "Required")
                            }
                        } else {
                            holder.required.text = prefs.getString("OptionalKey", "Optional")
                        }
                    } else {
                        if(position == 0 || position == 1 || position == 2){
                            isOptional = true
                        }
                        // selectedColumn is parsed as an index into optionsArray, and null becomes
                        // 0. For example, "2" shows optionsArray[2]. A non-numeric value or an
                        // index past the last header throws.
                        holder.required.text = optionsArray[itemList[0].contactFields[position].selectedColumn()?.toInt() ?: 0]
                        holder.required.setTextColor(context.resources.getColor(R.color.back))
                    }
                }

                // Same as mode 0 over contactFields, but the first three fields keep their
                // Required label.
                1 -> {
                    holder.header.text = prefs.getString(itemList[0].contactFields[position].key(), itemList[0].contactFields[position].title())


                    if (itemList[0].contactFields[position].selectedColumn().equals("", true)) {
                        holder.required.setTextColor(context.resources.getColor(R.color.liggray))
                        if (itemList[0].contactFields[position].required().equals("1", true)) {
                            holder.required.text = prefs.getString("RequiredKey", "Required")
                        } else {
                            holder.required.text = prefs.getString("OptionalKey", "Optional")
                        }
                    } else {
                        holder.required.text = optionsArray[itemList[0].contactFields[position].selectedColumn()?.toInt() ?: 0]
                        holder.required.setTextColor(context.resources.getColor(R.color.back))
                    }

                }
                // Product, expense and time-log fields expose key, title and selectedColumn as
                // properties, not as the functions the contact fields use.
                2 -> {
                    holder.header.text = prefs.getString(itemList[0].productFields[position].key, itemList[0].productFields[position].title)

                    if (itemList[0].productFields[position].selectedColumn.equals("", true)) {
                        holder.required.setTextColor(context.resources.getColor(R.color.liggray))
                        if (itemList[0].productFields[position].required().equals("1", true)) {
                            holder.required.text = prefs.getString("RequiredKey", "Required")
                        } else {
                            holder.required.text = prefs.getString("OptionalKey", "Optional")
                        }
                    } else {
                        holder.required.text = optionsArray[itemList[0].productFields[position].selectedColumn?.toInt() ?: 0]
                        holder.required.setTextColor(context.resources.getColor(R.color.back))
                    }
                }
                3 -> {
                    holder.header.text = prefs.getString(itemList[0].expenseFields[position].key, itemList[0].expenseFields[position].title)

                    if (itemList[0].expenseFields[position].selectedColumn.equals("", true)) {
                        holder.required.setTextColor(context.resources.getColor(R.color.liggray))
                        if (itemList[0].expenseFields[position].required().equals("1", true)) {
                            holder.required.text = prefs.getString("RequiredKey", "Required")
                        } else {
                            holder.required.text = prefs.getString("OptionalKey", "Optional")
                        }
                    } else {
                        holder.required.text = optionsArray[itemList[0].expenseFields[position].selectedColumn?.toInt() ?: 0]
                        holder.required.setTextColor(context.resources.getColor(R.color.back))
                    }

                }
                4 -> {
                    holder.header.text = prefs.getString(itemList[0].timeLogFields[position].key, itemList[0].timeLogFields[position].title)

                    // Both branches set visibility because holders are recycled. A row reused from
                    // position 0 or 3 would otherwise keep its date line.
                    if(position == 0 || position ==3){
                        holder.date.visibility = View.VISIBLE
                    }else{
                        holder.date.visibility = View.GONE
                    }

                    when(position){
                        0 -> {
                            // Row 0 shows the fragment's sample date in the theme colour, and that
                            // colour replaces the black set in the holder's init.
                            holder.date.text = ImportComparingFragment.getDummyDate()
                            holder.date.setTextColor(Color.parseColor(prefs.getString("themeSelectedColor", "#007aff")))
                        }
                        3 -> {
                            holder.date.text = "(e.g. 5:30 or 5.5)"
                            holder.date.setTextColor( context.resources.getColor(R.color.lightgrey))
                        }
                    }

                    if (itemList[0].timeLogFields[position].selectedColumn.equals("", true)) {
                        holder.required.setTextColor(context.resources.getColor(R.color.liggray))
                        if (itemList[0].timeLogFields[position].required().equals("1", true)) {
                            holder.required.text = prefs.getString("RequiredKey", "Required")
                        } else {
                            holder.required.text = prefs.getString("OptionalKey", "Optional")
                        }
                    } else {
                        holder.required.text = optionsArray[itemList[0].timeLogFields[position].selectedColumn?.toInt() ?: 0]
                        holder.required.setTextColor(context.resources.getColor(R.color.back))
                    }

                    // Every time-log row gets this listener, but only the row at position 0 calls
                    // onHeaderClick.
                    holder.date.setOnClickListener {
                        if(position == 0){
                            onItemClickLister.onHeaderClick()
                        }
                    }
                }
            }


        }else{
            // Any holder that is not a ComparingViewHolder came from the footer view type, so the
            // cast matches onCreateViewHolder.
            val footerHolder: FooterViewHolder = holder as FooterViewHolder
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0,0,0,0)
            // setPadding takes pixels, so the footer padding does not scale with screen density.
            footerHolder.bottomText.setPadding(20,20,20,20)
            footerHolder.bottomText.layoutParams=params
            footerHolder.bottomText.text = prefs.getString("ChooseCSVFileKey", "Here you need to choose CSV file columns respect to DB columns, To change/choose CSV column tap to right side of each cell.")
        }

        // The footer also gets a click listener, but the type check keeps it from calling
        // onItemClick. The position used is the one from this bind.
        holder.itemView.setOnClickListener {
            if(holder is ComparingViewHolder){
                onItemClickLister.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0){
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.import_comparing_adapter_layout, parent, false)
            ComparingViewHolder(view)
        }else{
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.text_view_layout, parent, false)
            FooterViewHolder(view)
        }

    }

    fun setData(exportLists: ArrayList<ExportList>) {
        // Stores the caller's list itself, unlike init, which copies it. Later changes the caller
        // makes to that list show on the next redraw. mode stays as it was.
        this.itemList = exportLists
        notifyDataSetChanged()
    }

    inner class ComparingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val mainLayout: LinearLayout = itemView.findViewById(R.id.mainLayout)
        val header: TextView = itemView.findViewById(R.id.tvHeader)
        val date: TextView = itemView.findViewById(R.id.tvDate)
        val required: TextView = itemView.findViewById(R.id.tvRequired)
        val arrow: ImageView = itemView.findViewById(R.id.imgArrow)


        /**
         * Under the light theme the date text and the arrow icon are tinted black when the holder
         * is created, not on every bind.
         */
        init {
            if (AllFunction.lightThemeColor == prefs.getString("themeSelectedColor", "")) {
                date.setTextColor(ContextCompat.getColor(context,R.color.black))
                arrow.setColorFilter(ContextCompat.getColor(context,R.color.black))
            }
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         val bottomText: TextView = itemView.findViewById(R.id.tvBottom)
    }

    /**
     * onItemClick gets the adapter position of a field row, and onHeaderClick fires only from the
     * date line of time-log row 0.
     */
    interface ComparingListener{
        fun onItemClick(position: Int)
        fun onHeaderClick()
    }
}
