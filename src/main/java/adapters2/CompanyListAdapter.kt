/*
 * Shows a list of companies in a RecyclerView, one row per CompanyListModel, coloured from the
 * "themeSelectedColor" preference and the dark-mode state. Rows are inflated in onCreateViewHolder
 * and filled by CompanyViewHolder.bind, which looks up its company through
 * absoluteAdapterPosition, so companyList must only change together with a matching notify call.
 * Taps go back through CompanyListAdapterListener: a row tap reports its position, the info icon
 * also reports the company's pk and name, and in selection mode a tap runs toggleSelection, which
 * marks every entry sharing the pk and passes the whole list to onSelectionChanged. Assigning
 * selectedPosition or selectedPk redraws every row.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.ImageviewTextviewLayoutBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evdedor.Models.CompanyListModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import constants.AppConstants

import java.util.ArrayList
import java.util.Locale

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Companies whose pk appears in invitedCompanyID get the "UserKey" label and all others get
 * "OwnerKey". With showActions false the info icon is hidden and the current-company background is
 * left unset.
 */
class CompanyListAdapter(val activity: Activity, private val companyList: ArrayList<CompanyListModel>, private val invitedCompanyID : ArrayList<String>,  val listener: CompanyListAdapterListener, val showActions:Boolean) : RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder>() {

    /**
     * Callbacks raised from the row click handlers. onSelectionChanged receives the adapter's own
     * companyList reference, so edits made by the listener change what the adapter shows.
     */
    interface CompanyListAdapterListener {
        fun onCompanyPicked(pk:String,companyName:String)
        fun onPositionClicked(position: Int)
        fun onSelectionChanged(companies:ArrayList<CompanyListModel>)
    }

    /**
     * Read on every bind for the theme colour, the current company pk and the role labels.
     */
    val preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    var allFunction=AllFunction(activity)

    /**
     * When true, rows show a checkbox and taps toggle selection. When false, bind clears isChecked
     * on each row it binds. Assigning it does not redraw rows by itself.
     */
    var selectionMode=false

    override fun getItemCount(): Int {
        return companyList.size
    }

  inner  class CompanyViewHolder(private val binding: ImageviewTextviewLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Runs once per holder, so the colours set here stay across rebinds unless bind overwrites
         * them. The black theme in light mode filters the initial badge black. Every other case
         * fills the badge and tints the info icon with the stored colour, which defaults to
         * #007aff.
         */
        init {

            var layoutNameInitial  = binding.layoutWithNameInitial.background
            // The cast assumes the layout's background is a GradientDrawable. Any other drawable
            // type throws ClassCastException.
            layoutNameInitial = layoutNameInitial as GradientDrawable
            if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME && !AllFunction.isDarkMode(
                    activity
                )
            ) {
                layoutNameInitial.setColorFilter(
                    ContextCompat.getColor(activity, R.color.black),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.black))
                binding.tvNameInitial.setTextColor(ContextCompat.getColor(activity, R.color.white))
                binding.imgInfo.setColorFilter(ContextCompat.getColor(activity, R.color.black))
            } else {
                // Color.parseColor throws IllegalArgumentException if the stored preference string
                // is not a parsable colour.
                layoutNameInitial.setColor(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
                binding.imgInfo.setColorFilter(
                    Color.parseColor(
                        preferences.getString(
                            "themeSelectedColor",
                            "#007aff"
                        )
                    )
                )
            }
            binding.layoutWithNameInitial.background = layoutNameInitial


            // Both the image frame and the info icon get a white background tint.
            var colorOfGreen = AppCompatResources.getColorStateList(activity,R.color.white)
            ViewCompat.setBackgroundTintList(binding.imgLayout, colorOfGreen)
            ViewCompat.setBackgroundTintList(binding.imgInfo, colorOfGreen)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun bind() {

            if(!showActions){
                binding.imgInfo.visibility=View.GONE
            }


            // In dark mode the initial badge is tinted blue. Otherwise the theme's colorPrimary is
            // used: as a colour-state-list resource when resolveAttribute yields a resource id, or
            // as the raw colour in typedValue.data when the id is 0.
            if(AllFunction.isDarkMode(activity)){
                val colorBlue = AppCompatResources.getColorStateList(activity,R.color.blue)
                ViewCompat.setBackgroundTintList(binding.layoutWithNameInitial, colorBlue)
                binding.tvNameInitial.setTextColor(Color.WHITE)

                binding.bottomDivider.setBackgroundColor(activity.resources.getColor(R.color.lightgrey))
            }else{
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)

                if (typedValue.resourceId != 0){
                    val colorRed = AppCompatResources.getColorStateList(activity,typedValue.resourceId)
                    ViewCompat.setBackgroundTintList(binding.layoutWithNameInitial, colorRed)
                }else{
                    val colorRed = ColorStateList.valueOf(typedValue.data)
                    ViewCompat.setBackgroundTintList(binding.layoutWithNameInitial, colorRed)
                }

            }


            // The position comes from the holder, not from onBindViewHolder's argument.
            val company = companyList[absoluteAdapterPosition]
            // An empty image string shows a one-letter badge in place of the picture. For example,
            // the name "acme" gives "A", and a blank name gives "M".
            if (company.image == "") {
                binding.img.visibility = View.GONE
                binding.imgLayout.visibility = View.GONE
                binding.layoutWithNameInitial.visibility = View.VISIBLE
                if (company.companyName.trim() != "") {
                    binding.tvNameInitial.text =


                        company.companyName.first().toString().uppercase(Locale.ROOT)
                } else {
                    binding.tvNameInitial.text = "M"
                }
            } else {
                binding.img.visibility = View.VISIBLE
                binding.imgLayout.visibility = View.VISIBLE
                binding.layoutWithNameInitial.visibility = View.GONE

                // Glide loads the image at 100×100 with memory and disk caching both turned off,
                // so every bind fetches it again.
                Glide.with(activity)
                    .load(AllFunction.getImageSource(companyList[absoluteAdapterPosition].image))
                    .apply(
                        RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(100, 100)
                    )
                    .into(binding.img)
            }
            binding.tv.text = companyList[absoluteAdapterPosition].companyName

            // A non-zero selectedPosition becomes the row width in pixels, with wrap-content
            // height. At 0, phones get a match-parent row and tv is widened to the first value
            // from getScreenSize, while tablets keep the inflated layout params.
            if (selectedPosition != 0) {
                val lp = AbsListView.LayoutParams(selectedPosition, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.root.layoutParams = lp

            } else {
                if (!AllFunction.isTablet(activity)) {
                    binding.tv.setWidth(AllFunction.getScreenSize(activity)[0])

                    val lp = AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT
                    )
                    binding.root.layoutParams = lp
                }
            }
            // When showActions is set, the row whose pk equals the stored CURRENT_COMPANY_PK is
            // highlighted. Dark mode uses a fixed dark colour. In light mode the black theme uses
            // getThemeColor, and any other theme uses the parsed stored colour; either is passed
            // through colorWithAlpha with 40.
            if (preferences.getString(AppConstants.CURRENT_COMPANY_PK, "") == companyList[absoluteAdapterPosition].pk) {
                if (showActions) {
                    if(AllFunction.isDarkMode(activity)){
                        binding.linearBackground.setBackgroundColor(ContextCompat.getColor(activity,R.color.blackBackground))
                    }else{
                        val colorCode = if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME && AllFunction.isDarkMode(activity)) {
                            ContextCompat.getColor(activity,R.color.blackSelected)
                        } else if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME ){
                            allFunction.getThemeColor(activity)}
                        else{
                            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
                        }
                        binding.linearBackground.setBackgroundColor(AllFunction.colorWithAlpha(40,colorCode))
                    }
                }
            } else {
                // Other rows are explicitly reset to black or white, because a recycled holder may
                // still carry a previous row's highlight.
                if (showActions) {
                    if(AllFunction.isDarkMode(activity)){
                        binding.linearBackground.setBackgroundColor(ContextCompat.getColor(activity,R.color.black))
                    }else{
                        binding.linearBackground.setBackgroundColor(ContextCompat.getColor(activity,R.color.white))
                    }
                }
            }

            // The pk lookup in invitedCompanyID is exact and case-sensitive.
            if (invitedCompanyID.contains(companyList[absoluteAdapterPosition].pk)) {
                binding.tvStatus.text = preferences.getString("UserKey", "User")
            } else {
                binding.tvStatus.text = preferences.getString("OwnerKey", "Owner")

            }

            // Reports the position first, then the company's pk and name.
            binding.imgInfo.setOnClickListener {
                listener.onPositionClicked(absoluteAdapterPosition)
                listener.onCompanyPicked(companyList[absoluteAdapterPosition].pk , companyList[absoluteAdapterPosition].companyName)
            }

            binding.root.setOnClickListener {
                listener.onPositionClicked(absoluteAdapterPosition)
            }



            // The change listener is cleared before isChecked is set below. This way, setting the
            // state on a recycled row cannot fire a stale callback.
            binding.comCheckBox.setOnCheckedChangeListener(null)
            if (selectionMode) {
                binding.comCheckBox.visibility = View.VISIBLE

                // This is the same colour choice as the current-company highlight. Here the
                // dark-mode check uses the item view's context.
                val colorCode =
                    if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME && AllFunction.isDarkMode(
                            itemView.context
                        )
                    ) {
                        ContextCompat.getColor(activity, R.color.blackSelected)
                    } else if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME) {
                        allFunction.getThemeColor(activity)
                    } else {
                        Color.parseColor(
                            preferences.getString(
                                "themeSelectedColor",
                                "#007aff"
                            )
                        )
                    }

                // A checked row gets the theme colour at alpha 40 behind it. An unchecked row is
                // reset to white.
                if (companyList[absoluteAdapterPosition].isChecked == true) {
                    itemView.setBackgroundColor(AllFunction.colorWithAlpha(40, colorCode))
                    binding.comCheckBox.isChecked = true
                } else {
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    binding.comCheckBox.isChecked = false
                }
            } else {
                // Outside selection mode the model's isChecked is cleared, so checked rows end up
                // unchecked once they are bound after selection mode is switched off.
                binding.comCheckBox.visibility = View.GONE
                companyList[absoluteAdapterPosition].isChecked = false
                itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                binding.comCheckBox.isChecked = false
            }

            // Syncs the checkbox with the model after the branches above have run.
            binding.comCheckBox.isChecked = companyList[absoluteAdapterPosition].isChecked

            // The selectedPk highlight applies only on landscape tablets when showActions is
            // false. Outside selection mode, the matching row gets a solid background with white
            // text and a white badge whose letter takes the theme colour. Every other row in that
            // layout, and the matching row in selection mode, goes back to a white badge letter, a
            // black name and pos_50_alpha status text.
            if (selectedPk != "") {
                if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (AllFunction.isTablet(activity) && !showActions) {
                        if (selectedPk == companyList[absoluteAdapterPosition].pk) {
                            if (!selectionMode) {
                                // Background choice: blackSelected for the black-selected theme,
                                // getThemeColor for the black theme, and otherwise
                                // themeColorWithAlpha(255).
                                if (AllFunction.isBlackSelectedTheme(activity)) {
                                    itemView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            activity,
                                            R.color.blackSelected
                                        )
                                    )
                                } else if (preferences.getString("themeSelectedColor", "") == AllFunction.BLACK_THEME) {
                                    itemView.setBackgroundColor(allFunction.getThemeColor((itemView.context as Activity)))
                                } else {
                                    itemView.setBackgroundColor(AllFunction.themeColorWithAlpha(255))
                                }

                                binding.tv.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.white
                                    )
                                )
                                binding.tvStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.white
                                    )
                                )

                                var colorOfGreen = AppCompatResources.getColorStateList(activity,R.color.white)
                                ViewCompat.setBackgroundTintList(binding.layoutWithNameInitial, colorOfGreen)

                                binding.tvNameInitial.setTextColor((allFunction.getThemeColor((itemView.context as Activity))))
                            } else {
                                binding.tvNameInitial.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.white
                                    )
                                )
                                binding.tv.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.black
                                    )
                                )
                                binding.tvStatus.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.pos_50_alpha
                                    )
                                )
                            }
                        } else {
                            binding.tvNameInitial.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.black))
                            binding.tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.pos_50_alpha))
                        }
                    }
                }
            }

            // itemView is binding.root, so this listener replaces the root listener assigned
            // above. In selection mode a tap toggles the row; otherwise it reports the position.
            itemView.setOnClickListener {
                if (selectionMode) {
                    toggleSelection(binding, absoluteAdapterPosition, itemView)
                } else {
                    listener.onPositionClicked(absoluteAdapterPosition)
                }
            }
            binding.comCheckBox.setOnClickListener { toggleSelection(binding, absoluteAdapterPosition, itemView) }

        }
    }

    /**
     * Row width in pixels used by bind, where 0 means default sizing. Every assignment calls
     * notifyDataSetChanged, even when the value is unchanged.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * When true, toggleSelection leaves an already checked row checked, so taps can only add to
     * the selection.
     */
    var allowDeselect = false

    /**
     * The pk of the row that bind highlights in landscape tablet layouts. An empty string disables
     * the highlight. Every assignment redraws all rows.
     */
    var selectedPk = ""
        set(selectedPk) {
            field=selectedPk
            notifyDataSetChanged()
        }

    // Checks or unchecks every entry that shares the tapped company's pk.
    fun toggleSelection(binding: ImageviewTextviewLayoutBinding, position: Int, itemView: View) {
        // The pk match is case-insensitive: checking a row with pk "ab" also checks a row with pk
        // "AB". Only the tapped position is redrawn, so other rows with the same pk show their new
        // state on their next bind.
        if (companyList[position].isChecked == false) {
            binding.comCheckBox.isChecked = true

            companyList[position].isChecked = true

            for (i in companyList.indices) {

                if (companyList[position].pk.equals(
                        companyList[i].pk,
                        ignoreCase = true
                    )
                ) {
                    companyList[i].isChecked = true
                }

            }

        } else if (!allowDeselect) {
            binding.comCheckBox.isChecked = false
            companyList[position].isChecked = false

            for (i in companyList.indices) {

                if (companyList[position].pk.equals(
                        companyList[i].pk,
                        ignoreCase = true
                    )
                ) {
                    companyList[i].isChecked = false
                }

            }
        }
        // The listener receives the full list, checked and unchecked entries alike.
        listener.onSelectionChanged(companyList)
        notifyItemChanged(position)

    }

    /**
     * The position argument is not used, because bind reads absoluteAdapterPosition itself.
     */
    override fun onBindViewHolder(viewHolder: CompanyViewHolder, position: Int) {
        viewHolder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ImageviewTextviewLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CompanyViewHolder(binding)
    }
}
