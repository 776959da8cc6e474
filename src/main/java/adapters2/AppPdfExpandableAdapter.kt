/*
 * Shows settings groups as expandable headers, each with preference rows as children, and adds a
 * footer row holding an "apply to all" button. The base adapter gets the groups list and
 * headerIndex; this class only creates and binds the three kinds of holder. Group holders bind an
 * AppSettingHeader, child holders bind one PreferenceItem, and the footer holder styles its button
 * from saved preferences. Every child holder is built with the same visibleName, childSectionId,
 * childIndex and listener. Footer taps reach the listener's onApplyToAll only after passing a
 * 3-second debounce kept in lastClickTime.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Models.AppSettingHeader
import com.evdedor.Utility.Expandable.models.ExpandableGroup
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PreferenceItem
import com.evdedor.miandroid.R

import expandable.ExpandableAdapter

import java.util.ArrayList

/**
 * groups is the same list handed to the base adapter, so the footer's size check sees later
 * changes to it. visibleName is a var but is read only when a child holder is created, so holders
 * made earlier keep the value they got.
 */
class AppPdfExpandableAdapter(
    private val activity: Activity,
    private val groups:ArrayList<AppSettingHeader>,
    private var visibleName:String,
    private val childSectionId:Int,
    private val childIndex:Int,
    private val headerIndex:Int,
    private val listener: SettingsListener
) : ExpandableAdapter<SettingsHeaderViewHolder, PdfSettingViewHolder, AppPdfExpandableAdapter.MyHeaderViewHolder>(groups,headerIndex) {

    /**
     * Within this class only onApplyToAll is called, from the footer; the listener is also passed
     * to each PdfSettingViewHolder.
     */
    interface SettingsListener {
        fun applySettings(
            name: String?,
            key: String?,
            childPosition: Int,
            childIndex: Int,
            childSectionId: Int,
            value: String?,
            headerIndex: Int
        )

        fun onCheckChanged(isChecked: Boolean)
        fun onItemSelected(value: String, key: String)

        fun onApplyToAll()
    }


    /**
     * Holds the elapsedRealtime of the last accepted apply tap. Starting at 0 lets the first tap
     * through once the device has been up more than 3 seconds.
     */
    private var lastClickTime: Long = 0L

    /** The base adapter reads the groups and their open state live, so there is nothing to rebuild here. */
    private fun prepareGroups() {}

    override fun onBindFooterViewHolder(
        holder: MyHeaderViewHolder,
        footerIndex: Int
    ) {
        // With no groups the apply row is GONE, so it takes no space; one or more groups make it
        // visible.
        if(groups.size>0){
            holder.applyLayout.visibility = LinearLayout.VISIBLE
        }
        else{
            holder.applyLayout.visibility = LinearLayout.GONE
        }
        // Set on every bind, replacing any listener left on a recycled holder.
        holder.applyButton.setOnClickListener {
            onApplyClick(it)
        }
    }

    private fun onApplyClick(view: View) {

        // Debounce taps: ignore if called within 3 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000L) return
        // Only accepted taps move the timestamp, so ignored taps do not extend the window:
        // accepted at 10000 ms, a tap at 12000 is ignored and a tap at 13000 passes, since 3000 is
        // not less than 3000.
        lastClickTime = SystemClock.elapsedRealtime()
        listener.onApplyToAll()
    }


    /**
     * Used as the footer holder; its button is styled once, when the holder is created, from the
     * "MI_Pref" preferences.
     */
    inner class MyHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val  rootView = view
        private  val preferences =
            rootView.context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        val applyLayout: LinearLayout = view.findViewById(R.id.linearApplyToAll)
        val applyButton: Button = view.findViewById(R.id.btnApplyToAll)


        init {
            val shapeDrawable = GradientDrawable()
            shapeDrawable.shape = GradientDrawable.RECTANGLE
            shapeDrawable.cornerRadius = 10f
            // A stored theme colour equal to the default theme colour gives a black button; any
            // other value is parsed as a colour, with "#007aff" used when the key is missing.
            if (preferences.getString(
                    "themeSelectedColor",
                    ""
                ).equals(AllFunction.defaultThemeColor)
            ) {
                shapeDrawable.setColor(
                    Color.BLACK
                )
            } else {
                shapeDrawable.setColor(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }
            // The label comes from preferences so it can be localised, with an English fallback.
            applyButton.text = preferences.getString("ApplyToAllCompaniesKey", "Apply current settings to all companies")
            applyButton.background = shapeDrawable

        }
    }

    override fun onBindChildViewHolder(
        holder: PdfSettingViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        childPosition: Int
    ) {
        // The group must be an AppSettingHeader and its item at childPosition a PreferenceItem;
        // any other type throws ClassCastException.
        holder.bindSetting((group as AppSettingHeader).items[childPosition] as PreferenceItem)
    }

    override fun onBindGroupViewHolder(
        holder: SettingsHeaderViewHolder,
        flatPosition: Int,
        expandableGroup: ExpandableGroup<*>
    ) {
        holder.bindHeader(expandableGroup as AppSettingHeader)
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PdfSettingViewHolder {
        // All child holders share the adapter-level values and listener passed in at construction.
        return PdfSettingViewHolder(
            activity,
            LayoutInflater.from(parent.context).inflate(R.layout.pdf_settings_child_layout, parent, false),
            visibleName,
            childSectionId,
            childIndex,
            listener
        )
    }

    override fun onCreateFooterViewHolder(
        parent: ViewGroup,
        footerIndex: Int
    ): MyHeaderViewHolder {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        val applyView = LayoutInflater.from(parent.context).inflate(R.layout.apply_to_all, parent, false)
        return MyHeaderViewHolder(applyView)
    }

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsHeaderViewHolder {
        val headerView = LayoutInflater.from(parent.context).inflate(R.layout.row_setting_header, parent, false)
        prepareGroups()
        return SettingsHeaderViewHolder(
            activity,
            headerView
        )
    }
}
