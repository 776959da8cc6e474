/*
 * Renders header/value entries in a RecyclerView, either as one header row per entry or, in the
 * default style, as up to three positions where a type 1 row lays entries out side by side.
 * getItemCount and getItemViewType pick the holder for each position: type 0 binds
 * HeaderViewHolder to list[position], and type 1 binds DetailRowViewHolder, which rebuilds its
 * columns from the whole list on every bind. Both holders turn each run of digits in a value into
 * an underlined link that reports the model and the digits through
 * AddressSelectionListener.onItemAction. Both also switch text and link colors to black when the
 * stored theme equals AllFunction.themeBlack.
 */
package adapters2

import android.app.Activity
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailAddressAdapterBinding
import app.binding.DetailAddressFooterBinding
import com.evdedor.Models.DetailHeaderModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class DetailAddressAdapter(

    val activity: Activity,
    val list: ArrayList<DetailHeaderModel>,
    private var isDefaultStyle: Boolean,
    val preferences: SharedPreferences,
    val isEstimate: Boolean,
    val recyclerViewItemClick: AddressSelectionListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * In the default style, an estimate with up to three entries shows them all, any list over
     * three entries is capped at three positions, and a non-estimate with up to three entries gets
     * one position; outside the default style each entry is a position. Example: a default-style
     * estimate with 5 entries gives 3 positions.
     */
    override fun getItemCount(): Int = if (isDefaultStyle) {
        if (list.size <= 3) {
            if (isEstimate) list.size else 1

        } else 3

    } else list.size

    /**
     * Type 1 appears only in the default style: at position 2 for estimates, and at every position
     * otherwise. Example: a default-style estimate maps positions 0, 1, 2 to types 0, 0, 1.
     */
    override fun getItemViewType(position: Int): Int {

        return if (isDefaultStyle && (position == 2 || !isEstimate)) 1 else 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is HeaderViewHolder -> holder.bind()
            else -> (holder as DetailRowViewHolder).bind()
        }
    }

    /**
     * viewType 0 inflates the header layout; any other value inflates the footer layout, whose
     * content view receives the generated columns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> HeaderViewHolder(
                DetailAddressAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> DetailRowViewHolder(
                DetailAddressFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * onNumberClick receives the full value of a billing or shipping row. onItemAction receives
     * the model plus either a tapped digit run or an empty string when an invoice or bill row is
     * tapped.
     */
    interface AddressSelectionListener {
        fun onNumberClick(number: String)

        fun onItemAction(model: DetailHeaderModel, number: String)
    }


    inner class HeaderViewHolder(private val binding: DetailAddressAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // Header positions index list directly, so absoluteAdapterPosition must be a valid
            // index into it.
            val model = list[absoluteAdapterPosition]

            binding.tvHeader.text = model.header
            binding.tvValue.text = model.value

            val value = model.value
            val string = SpannableString(model.value)
            // The link color is white unless the stored theme is the black one.
            var defaultColor = ContextCompat.getColor(activity, R.color.white)
            if (preferences.getString("themeSelectedColor", "") == AllFunction.themeBlack) {
                defaultColor = ContextCompat.getColor(activity, R.color.black)
            }

            // Underlines each run of digits and makes it clickable
            fun underlineNumbers(text: String, linkColor: Int, onNumberClick: (String) -> Unit) {
                // Match offsets come from text, but the spans go into the enclosing string, so
                // text must hold the same characters for the ranges to line up.
                val numberRegex = "\\d+".toRegex()
                val matches = numberRegex.findAll(text)

                matches.forEach { match ->

                    val start = match.range.first
                    // range.last is inclusive while setSpan's end is exclusive. Example: in "Suite
                    // 12, 3rd Ave" the match "12" covers 6..7 and becomes [6, 8), and "3" at
                    // 10..10 becomes [10, 11).
                    val end = match.range.last + 1
                    val matchValue = match.value

                    string.setSpan(UnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                    string.setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // matchValue is captured per match, so each span reports its own
                                // digits.
                                onNumberClick.invoke(matchValue)
                            }

                            // super applies the default link color and underline; the color is
                            // then overwritten so links follow the theme-based linkColor.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = linkColor
                                ds.isUnderlineText = true
                            }
                        },
                        start,
                        end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            underlineNumbers(value, defaultColor) { number ->
                recyclerViewItemClick.onItemAction(model, number)
            }

            binding.tvValue.text = string

            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            binding.tvValue.movementMethod = LinkMovementMethod.getInstance()

            // A transparent highlight stops a tapped link from being painted with a press
            // background.
            binding.tvValue.highlightColor = ContextCompat.getColor(activity, android.R.color.transparent)

            // Headers are compared with labels read from preferences, falling back to the given
            // defaults when none is stored. A header that matches none of the four labels makes
            // the row tap do nothing.
            fun onItemClick(model: DetailHeaderModel, view: View) {
                if (model.header == preferences.getString(
                        "BillingAddKey",
                        "Billing Address"
                    ) || model.header == preferences.getString(
                        "ShippingAddressKey",
                        "Shipping Address"
                    )
                ) {
                    recyclerViewItemClick.onNumberClick(model.value)
                }

                if (model.header == preferences.getString(
                        "InvoiceKey",
                        "Invoice #"
                    ) || model.header == preferences.getString("BillNoTitlekey", "Bill #")
                ) {
                    recyclerViewItemClick.onItemAction(model, "")
                }
            }

            itemView.setOnClickListener { view -> onItemClick(model, view) }

            // The black theme also forces header and value text to black; otherwise the layout's
            // own text colors stay.
            if (preferences.getString("themeSelectedColor", "").equals(
                    AllFunction.themeBlack
                )
            ) {
                binding.tvHeader.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                binding.tvValue.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
            }
        }
    }


    /**
     * Builds one vertical header/value column per shown entry inside binding.content.
     */
    inner class DetailRowViewHolder(private val binding: DetailAddressFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind() {

            binding.content.removeAllViews()
            // Example: an estimate with 5 entries yields columns for list[2], list[3] and list[4];
            // a non-estimate gets a column for every entry.
            for (i in 0..list.size - 1) {

                // For estimates the first two entries are shown by their own view holders
                if (!(i <= 1) || !isEstimate) {
                    val model = list[i]

                    val linearLayout = LinearLayout(activity)
                    val tvHeader = TextView(activity)
                    val tvValue = TextView(activity)

                    tvHeader.text = model.header
                    tvHeader.textSize = 12f
                    tvHeader.setTextColor(ContextCompat.getColor(activity, R.color.white_m_tranparent))

                    tvValue.text = model.value
                    tvValue.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    tvValue.textSize = 14f

                    val layoutParamsHeader = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )

                    // Columns before the last get width 0 with weight 1, so a weighted parent
                    // shares the space left after the last, wrap-content column equally among
                    // them.
                    val layoutParams: LinearLayout.LayoutParams
                    if(list.size-1 == i){
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }else {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.weight = 1f
                    }

                    if (preferences.getString("themeSelectedColor", "").equals(AllFunction.themeBlack)) {
                        tvHeader.setTextColor(ContextCompat.getColor(activity, R.color.black))
                        tvValue.setTextColor(ContextCompat.getColor(activity, R.color.black))
                    }

                    linearLayout.layoutParams = layoutParams
                    linearLayout.orientation = LinearLayout.VERTICAL
                    tvHeader.layoutParams = layoutParamsHeader
                    tvValue.layoutParams = layoutParamsHeader

                    val value = model.value
                    val string = SpannableString(model.value)

                    var defaultColor = ContextCompat.getColor(activity, R.color.white)
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.themeBlack) {
                        defaultColor = ContextCompat.getColor(activity, R.color.black)
                    }

                    // Underlines each run of digits and makes it clickable
                    fun underlineNumbers(text: String, linkColor: Int, onNumberClick: (String) -> Unit) {
                        // Applies the same digit linking as in HeaderViewHolder to this column's
                        // own spannable.
                        val numberRegex = "\\d+".toRegex()
                        val matches = numberRegex.findAll(text)

                        matches.forEach { match ->

                            val start = match.range.first
                            val end = match.range.last + 1
                            val matchValue = match.value

                            string.setSpan(UnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                            string.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        onNumberClick.invoke(matchValue)
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.color = linkColor
                                        ds.isUnderlineText = true
                                    }
                                },
                                start,
                                end,
                                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    }

                    // Each column's links report that column's model.
                    underlineNumbers(value, defaultColor) { number ->
                        recyclerViewItemClick.onItemAction(model, number)
                    }

                    tvValue.text = string

                    tvValue.movementMethod = LinkMovementMethod.getInstance()

                    tvValue.highlightColor = ContextCompat.getColor(activity, android.R.color.transparent)

                    linearLayout.addView(tvHeader)
                    linearLayout.addView(tvValue)
                    // Each bind clears binding.content first, then adds the new columns.
                    binding.content.addView(linearLayout)
                }
            }
        }
    }
}
