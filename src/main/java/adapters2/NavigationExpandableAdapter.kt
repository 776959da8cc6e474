/*
 * Backs an expandable navigation menu, turning a list of NavigationModel headers and a map of
 * child lists keyed by each header's title_key into recycled row views. Each group and child row
 * is inflated once, cached in a view holder stored in the view tag, and fully restyled on every
 * bind. Row text comes from the "MI_Pref" SharedPreferences by title_key, falling back to the
 * model's moduleName. The isShowAllHeaders, selectedKey and chatEnabled setters, and updateData,
 * all call notifyDataSetChanged so the list rebinds. One special header, "GetHelpKey", renders a
 * footer of help, chat and POS promotion buttons, which launch activities or a bottom sheet and
 * then report the group position to onItemClickListener.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.analytics.Analytics

import com.google.android.material.button.MaterialButton
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.PosPromoBottomSheet
import com.evdedor.Help.HelpListActivity
import com.evdedor.Models.NavigationModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

import org.json.JSONObject

import listeners.OnItemClickListener

import constants.AppConstants

/**
 * The constructor keeps the passed header list and child map as given, without copying them, so
 * changes the caller makes to them later show up on the next bind. Group order follows headerList,
 * and each header's children are found under its title_key in childList.
 */
class NavigationExpandableAdapter(
    private val activity: Activity,
    header_list: ArrayList<NavigationModel>,
    child_list: HashMap<String, List<NavigationModel>>,
    isShowAllHeaders: Boolean,
    selectedKey: String,
    color: Int,
    chatEnabled: Boolean,
    private val onItemClickListener: OnItemClickListener
) : BaseExpandableListAdapter() {

    /**
     * Both collections are replaced with fresh copies by updateData; neither is ever changed in
     * place here.
     */
    private var headerList: ArrayList<NavigationModel> = header_list
    private var childList: HashMap<String, List<NavigationModel>> = child_list
    /**
     * Switches between the two row styles and decides whether the last header is counted; the
     * setter rebinds every visible row so the new mode applies at once.
     */
    var isShowAllHeaders: Boolean = isShowAllHeaders
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The title_key of the highlighted row, compared against both header and child keys, so one
     * key can highlight a row at either level.
     */
    var selectedKey: String = selectedKey
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Fill color for the selected row, used as the tint of the selection drawable in one mode and
     * as the flat background in the other.
     */
    private var color: Int = color
    /**
     * Controls the chat buttons in the help footer; any exception thrown by the rebind is caught
     * and ignored, so setting the property never throws.
     */
    var chatEnabled: Boolean = chatEnabled
        set(value) {
            field = value
            try {
                notifyDataSetChanged()
            } catch (_: Exception) {

            }
        }

    /**
     * Holds the drawable of the most recently bound selected row; it is overwritten on each
     * selected bind and is not read anywhere else.
     */
    private var shape: GradientDrawable = GradientDrawable()
    private var groupInflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var childInflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * These preferences hold the theme, language, user and plan values, and also the display text
     * for each key.
     */
    private var sharedPref: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
    /**
     * Background color for the footer buttons, fixed once in init; a theme change after
     * construction needs a new adapter.
     */
    private var themeHexColor: Int
    private var allFunction: AllFunction = AllFunction(activity)

    /**
     * For example, if the stored theme equals DEFAULT_THEME_KEY in dark mode, the base is
     * R.color.gray. If the theme is the default in light mode, it comes from getDefaultThemeColor.
     * Any other stored value is parsed as a color string, falling back to "#007aff" when none is
     * stored; Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    init {
        val themeHexColor =
            if (sharedPref.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_KEY && AllFunction.isDarkMode(activity)) {
                ContextCompat.getColor(activity, R.color.gray)
            } else if (sharedPref.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_KEY) {
                allFunction.getDefaultThemeColor(activity)
            } else {
                Color.parseColor(sharedPref.getString("themeSelectedColor", "#007aff"))
            }
        // In dark mode the base color goes through adjustAlpha with 250. In light mode the default
        // theme maps to R.color.blue and any other theme to getThemeColorWithAlpha(255).
        this.themeHexColor =
            if (AllFunction.isDarkMode(activity)) {
                AllFunction.adjustAlpha(if (AllFunction.isDarkMode(activity)) 250 else 40, themeHexColor)
            } else {
                if (sharedPref.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_KEY) ContextCompat.getColor(
                    activity,
                    R.color.blue
                ) else AllFunction.getThemeColorWithAlpha(255)
            }
    }

    /**
     * Looks up the child list by the group's title_key; the !! throws if no list exists, so this
     * relies on getChildrenCount reporting 0 for such groups so the list never asks for their
     * children.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = childList[headerList[groupPosition].title_key]!![childPosition]

    /**
     * Positions serve as ids, which matches hasStableIds returning false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * Binds one submenu row; every visual property is reset on each call because a recycled view
     * keeps whatever state a previous row left on it.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        val childObj = getChild(groupPosition, childPosition) as NavigationModel
        val holder: ChildViewHolder
        val view: View
        val iconResId: Int
        // A new view gets its sub-views looked up once and cached in the tag; a recycled view
        // reuses that holder.
        if (convertView == null) {
            view = childInflater.inflate(R.layout.sliding_panel_menu_adapter_layout, parent, false)
            holder = ChildViewHolder()

            holder.imageView = view.findViewById(R.id.imgSlidingMenuAdapter)
            holder.titleView = view.findViewById(R.id.tvSlidingMenuAdapter)
            holder.backgroundLayout = view.findViewById(R.id.backGroundLayout)
            holder.mainLayout = view.findViewById(R.id.mainLinear)
            holder.hideShowView = view.findViewById(R.id.hideShowView)
            holder.hideShowViewBottom = view.findViewById(R.id.hideShowViewBottom)

            view.tag = holder
        } else {
            holder = convertView.tag as ChildViewHolder
            view = convertView
        }

        // Child rows never show the top divider; the bottom divider follows the model's
        // isDividerShow flag.
        holder.hideShowView?.visibility = View.GONE
        if (childObj.isDividerShow) {
            holder.hideShowViewBottom?.visibility = View.VISIBLE
        } else {
            holder.hideShowViewBottom?.visibility = View.GONE
        }
        holder.titleView?.text = sharedPref.getString(childObj.title_key, childObj.moduleName)
        holder.imageView?.visibility = View.VISIBLE
        // getIdentifier returns 0 when no drawable has that name, and setImageResource(0) then
        // leaves the icon empty rather than failing.
        iconResId = activity.resources.getIdentifier(
            childObj.image_name,
            "drawable",
            activity.packageName
        )
        holder.imageView?.setImageResource(iconResId)

        // In the mode with isShowAllHeaders false, the selection is drawn on backgroundLayout and
        // mainLayout is cleared. The else branch does the opposite, so a recycled row never keeps
        // a highlight from the other mode.
        if (!isShowAllHeaders) {
            holder.mainLayout?.setBackgroundResource(0)

            if (childObj.title_key == selectedKey) {
                holder.backgroundLayout?.setBackgroundResource(R.drawable.sliding_panel_selection)
                // The cast requires R.drawable.sliding_panel_selection to inflate as a
                // GradientDrawable; any other drawable type throws ClassCastException here.
                shape = holder.backgroundLayout?.background as GradientDrawable
                shape.setColor(color)
                holder.backgroundLayout?.background = shape
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.backgroundLayout?.setBackgroundResource(0)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.sliding_menu_color))
            }
        } else {
            // In this mode the whole mainLayout takes the flat color, with white text and icon,
            // and the rounded background is cleared.
            holder.backgroundLayout?.setBackgroundResource(0)

            if (childObj.title_key == selectedKey) {
                holder.mainLayout?.setBackgroundColor(color)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.mainLayout?.setBackgroundResource(0)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.sliding_menu_color))
            }
        }

        return view
    }

    /**
     * Groups with no entry in childList report 0 children, which keeps getChild from being called
     * for them.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (childList[headerList[groupPosition].title_key] != null) {
            childList[headerList[groupPosition].title_key]!!.size
        } else {
            0
        }
    }

    override fun getGroup(groupPosition: Int): Any = headerList[groupPosition]

    /**
     * With isShowAllHeaders false the last header is not counted. For example, with 8 headers only
     * positions 0 to 6 are rendered, so the header at position 7 is left out of the list.
     */
    override fun getGroupCount(): Int {
        return if (isShowAllHeaders) {
            headerList.size
        } else {
            headerList.size - 1
        }
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Binds one header row: it sets the title and icon, then the dividers, the selection style,
     * the expand arrow and the trial title, and for "GetHelpKey" it shows the footer buttons
     * instead of the normal row.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {

        val headerObj = getGroup(groupPosition) as NavigationModel
        val holder: GroupViewHolder
        val view: View
        val iconResId: Int
        if (convertView == null) {
            view = groupInflater.inflate(R.layout.sliding_panel_menu_adapter_layout, null)
            holder = GroupViewHolder()

            holder.imageView = view.findViewById(R.id.imgSlidingMenuAdapter)
            holder.titleView = view.findViewById(R.id.tvSlidingMenuAdapter)
            holder.backgroundLayout = view.findViewById(R.id.backGroundLayout)
            holder.mainLayout = view.findViewById(R.id.mainLinear)
            holder.hideShowView = view.findViewById(R.id.hideShowView)
            holder.hideShowViewBottom = view.findViewById(R.id.hideShowViewBottom)
            holder.arrowView = view.findViewById(R.id.imgArrow)
            holder.mainFrameLayout = view.findViewById(R.id.flMainLayout)
            holder.getHelpChatLayout = view.findViewById(R.id.llGetHelpChatWithUs)
            holder.tryMoonPosLayout = view.findViewById(R.id.lltryMoonPos)
            holder.tryMoonPosButton = view.findViewById(R.id.btTryMoonPos)
            holder.getHelpButton = view.findViewById(R.id.btGetHelp)
            holder.getHelpIconButton = view.findViewById(R.id.btGetHelpIcon)
            holder.tryMoonPosIconButton = view.findViewById(R.id.btTryMoonPosIcon)
            holder.chatWithUsButton = view.findViewById(R.id.btChatWithUs)
            holder.chatWithUsIconButton = view.findViewById(R.id.btChatWithUsIcon)

            view.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
            view = convertView
        }

        // The version header has no icon and appends a hard-coded version string after the stored
        // label.
        if (headerObj.title_key == "VersionKey") {
            holder.titleView?.text = sharedPref.getString(headerObj.title_key, headerObj.moduleName)?.plus(" ") + "7.6.1 (1376)"
            holder.imageView?.visibility = View.GONE
        } else {
            holder.titleView?.text = sharedPref.getString(headerObj.title_key, headerObj.moduleName)
            // "CommunicateTitleKey" is shown as a plain section title with no icon; every other
            // header resolves its icon by drawable name.
            if (headerObj.title_key == "CommunicateTitleKey") {
                holder.imageView?.visibility = View.GONE
            } else {
                holder.imageView?.visibility = View.VISIBLE
                iconResId = activity.resources.getIdentifier(
                    headerObj.image_name,
                    "drawable",
                    activity.packageName
                )
                holder.imageView?.setImageResource(iconResId)
            }
        }

        if (sharedPref.getString("themeSelectedColor", "") == AllFunction.DEFAULT_THEME_KEY || !AllFunction.isDarkMode(activity)) {
            holder.imageView?.setColorFilter(
                ContextCompat.getColor(activity, R.color.black),
                PorterDuff.Mode.SRC_IN
            )
            holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }

        // Despite its name, isChild is true only for the "GetHelpKey" header, which renders the
        // help and chat footer.
        val isChild = headerObj.title_key == "GetHelpKey"

        // Only these five keys get a top divider and full opacity. The bottom divider depends on
        // which neighbouring headers exist and on whether the group is expanded.
        if (headerObj.title_key == "SalesKey" || headerObj.title_key == "PurchasesKey" || headerObj.title_key == "CommunicateTitleKey" || headerObj.title_key == "ItemsTitleKey" || isChild) {
            holder.hideShowView?.visibility = View.VISIBLE
            holder.titleView?.alpha = 1f

            // For example, a collapsed "SalesKey" shows its bottom divider only when no
            // "PurchasesKey" header exists. A collapsed "ItemsTitleKey" always shows it and drops
            // its top divider if "PurchasesKey" is absent.
            if (!isExpanded) {
                if (headerObj.title_key == "SalesKey" && headerList.filter { it.title_key == "PurchasesKey" }.isEmpty()) {
                    holder.hideShowViewBottom?.visibility = View.VISIBLE
                } else if (headerObj.title_key == "PurchasesKey" && headerList.filter { it.title_key == "ItemsTitleKey" }.isEmpty()) {
                    holder.hideShowViewBottom?.visibility = View.VISIBLE
                } else if (headerObj.title_key == "ItemsTitleKey") {
                    holder.hideShowViewBottom?.visibility = View.VISIBLE
                    val filteredList = headerList.filter { it.title_key == "PurchasesKey" }
                    if (filteredList.isEmpty()) {
                        holder.hideShowView?.visibility = View.GONE
                    }
                } else {
                    holder.hideShowViewBottom?.visibility = View.GONE
                }
            } else {
                // An expanded group hides its bottom divider, presumably leaving the separation to
                // its child rows' isDividerShow.
                holder.hideShowViewBottom?.visibility = View.GONE

                if (headerObj.title_key == "ItemsTitleKey") {
                    val filteredList = headerList.filter { it.title_key == "PurchasesKey" }
                    if (filteredList.isEmpty()) {
                        holder.hideShowView?.visibility = View.GONE
                    }
                }
            }

            // This runs after the branches above, so the help footer always ends with a bottom
            // divider whatever its expanded state.
            if (isChild) {
                holder.hideShowViewBottom?.visibility = View.VISIBLE
            }
        } else {
            // All other headers have no dividers and a dimmed title at 0.7 alpha.
            holder.hideShowView?.visibility = View.GONE
            holder.titleView?.alpha = 0.7f
            holder.hideShowViewBottom?.visibility = View.GONE
        }

        // This uses the same two selection styles as getChildView and overrides the text and icon
        // colors set earlier in this method.
        if (!isShowAllHeaders) {
            holder.mainLayout?.setBackgroundResource(0)

            if (headerObj.title_key == selectedKey) {
                holder.backgroundLayout?.setBackgroundResource(R.drawable.sliding_panel_selection)
                shape = holder.backgroundLayout?.background as GradientDrawable
                shape.setColor(color)
                holder.backgroundLayout?.background = shape

                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.backgroundLayout?.setBackgroundResource(0)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.sliding_menu_color))
            }
        } else {
            holder.backgroundLayout?.setBackgroundResource(0)

            if (headerObj.title_key == selectedKey) {
                holder.mainLayout?.setBackgroundColor(color)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.white))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            } else {
                holder.mainLayout?.setBackgroundResource(0)
                holder.titleView?.setTextColor(ContextCompat.getColor(activity, R.color.sliding_menu_color))
                holder.imageView?.setColorFilter(ContextCompat.getColor(activity, R.color.sliding_menu_color))
            }
        }

        // Only these three expandable headers can show an arrow, and only when isShowAllHeaders is
        // true; the arrow points up while expanded and down while collapsed.
        if (headerObj.title_key.equals("SalesKey")) {
            holder.arrowView?.visibility = if (isShowAllHeaders) View.VISIBLE else View.GONE
            holder.titleView?.visibility = View.VISIBLE

            if (isExpanded) {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else if (headerObj.title_key.equals("PurchasesKey")) {
            holder.arrowView?.visibility = if (isShowAllHeaders) View.VISIBLE else View.GONE
            holder.titleView?.visibility = View.VISIBLE

            if (isExpanded) {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else if (headerObj.title_key.equals("ItemsTitleKey")) {
            holder.arrowView?.visibility = if (isShowAllHeaders) View.VISIBLE else View.GONE
            holder.titleView?.visibility = View.VISIBLE

            if (isExpanded) {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                holder.arrowView?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else {
            holder.titleView?.visibility = View.VISIBLE
            holder.arrowView?.visibility = View.GONE
        }

        // A stored plan title replaces the trial label. Without one, the label is built from the
        // localized promotional text. For one specific package name, both paths end with the
        // "SendInvoiceTitleKey" text instead.
        if (headerObj.title_key == "Try&DaysFreeKey") {
            if (sharedPref.getString("plan_title", "") != "") {
                holder.titleView?.text = sharedPref.getString("plan_title", "")
                if (activity.packageName.equals("com.evdedor.timetracker")) {
                    holder.titleView!!.text = sharedPref.getString("SendInvoiceTitleKey", "Start Invoicing")
                }
            } else {
                // The fallback is a JSON object keyed by language code. The lookup uses
                // "selected_language" (default "en"); if the language is missing or the JSON does
                // not parse, the catch leaves the whole raw string in place.
                var promotionalText = sharedPref.getString(
                    "PromotionalText",
                    "{\"en\": \"Start your 7 days free trial\",\"fr\": \"Commencez votre essai gratuit 7 jours\",\"de\": \"Starten Sie Ihre 7 Tage kostenlose Testversion\", \"it\": \"Inizia la tua prova gratuita di 7 giorni\",\"es\": \"Comience su prueba gratuita de 7 días\"}"
                )
                try {
                    promotionalText = JSONObject(promotionalText.toString()).getString(
                        sharedPref.getString("selected_language", "en").toString()
                    )
                } catch (e: Exception) {
                }
                val tryDefaultFree = AllFunction.extractDigits(promotionalText)

                // Each single digit in the stored label is replaced by the whole extracted string.
                // For example, "Try for 7 Days Free" with "14" becomes "Try for 14 Days Free", but
                // a label containing "10" would become "1414". The !! throws if extractDigits
                // returns null.
                holder.titleView?.text = Regex("[0-9]").replace(
                    sharedPref.getString(
                        "Try&DaysFreeKey",
                        "Try for 7 Days Free"
                    )!!, tryDefaultFree!!
                )
                if (activity.packageName.equals("com.evdedor.timetracker")) {
                    holder.titleView!!.text = sharedPref.getString("SendInvoiceTitleKey", "Start Invoicing")
                }
            }
        }

        // The footer hides mainFrameLayout and shows the help and chat layout. The POS promotion
        // appears only when its preference flag is true (true by default), the current user's
        // ownerID equals their userID, and the app runs under one specific package name.
        if (isChild) {
            if (sharedPref.getBoolean(AppConstants.POS_PROMO_KEY, true) && (AppConstants.currentUser.ownerID == AppConstants.currentUser.userID
                        && activity.packageName.equals("com.evdedor.miandroid"))
            ) {
                holder.tryMoonPosLayout?.visibility = View.VISIBLE
                holder.tryMoonPosButton?.text = sharedPref.getString(
                    "TryMoonPOSNowMsgKey",
                    "Try Moon POS Free Now"
                )
                holder.tryMoonPosButton?.setBackgroundColor(themeHexColor)
                // The promo bottom sheet opens only when the host is a TabletActivity; on any
                // other activity the tap does nothing.
                holder.tryMoonPosButton?.setOnClickListener {
                    if (activity is TabletActivity) {
                        PosPromoBottomSheet().show(activity.supportFragmentManager, "POSPromoBottomSheet")
                    }
                }
            } else {
                holder.tryMoonPosLayout?.visibility = View.GONE
            }

            holder.getHelpChatLayout?.visibility = View.VISIBLE
            holder.mainFrameLayout?.visibility = View.GONE
            holder.getHelpButton?.text = sharedPref.getString(headerObj.title_key, "Get Help")
            holder.getHelpButton?.setBackgroundColor(themeHexColor)
            holder.getHelpIconButton?.setBackgroundColor(themeHexColor)
            holder.tryMoonPosIconButton?.setBackgroundColor(themeHexColor)

            // Full-text buttons are shown when isShowAllHeaders is true and icon-only buttons
            // otherwise; each pair is toggled so exactly one variant is visible.
            if (isShowAllHeaders) {
                holder.getHelpButton?.visibility = View.VISIBLE
                holder.getHelpIconButton?.visibility = View.GONE
                holder.tryMoonPosButton?.visibility = View.VISIBLE
                holder.tryMoonPosIconButton?.visibility = View.GONE
            } else {
                holder.getHelpButton?.visibility = View.GONE
                holder.getHelpIconButton?.visibility = View.VISIBLE
                holder.tryMoonPosButton?.visibility = View.GONE
                holder.tryMoonPosIconButton?.visibility = View.VISIBLE
            }

            holder.tryMoonPosIconButton?.setOnClickListener {
                if (activity is TabletActivity) {
                    PosPromoBottomSheet().show(activity.supportFragmentManager, "POSPromoBottomSheet")
                }
            }

            // Both help buttons log the analytics event and open HelpListActivity, reusing an
            // existing instance through FLAG_ACTIVITY_REORDER_TO_FRONT. They then pass the group
            // position to the listener. Listeners are set again on every bind, so they capture
            // this bind's position.
            holder.getHelpIconButton?.setOnClickListener {
                AllFunction.logEvent(activity, Analytics.AnalyticsEvents.getHelpEvent())
                val intent = Intent(activity, HelpListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
                onItemClickListener.onItemClick(groupPosition)
            }

            holder.getHelpButton?.setOnClickListener {
                AllFunction.logEvent(activity, Analytics.AnalyticsEvents.getHelpEvent())
                val intent = Intent(activity, HelpListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
                onItemClickListener.onItemClick(groupPosition)
            }

            holder.chatWithUsIconButton?.setBackgroundColor(themeHexColor)
            // The chat icon appears only in the mode with isShowAllHeaders false, and the text
            // chat button only in the other mode; with chatEnabled false both are hidden.
            if (chatEnabled && !isShowAllHeaders) {
                holder.chatWithUsIconButton?.visibility = View.VISIBLE
                holder.chatWithUsIconButton?.setOnClickListener {
                    chatWithUs(groupPosition)
                }
            } else {
                holder.chatWithUsIconButton?.visibility = View.GONE
            }

            holder.chatWithUsButton?.setBackgroundColor(themeHexColor)
            if (chatEnabled && isShowAllHeaders) {
                holder.chatWithUsButton?.text = sharedPref.getString("ChatwithUsKey", "Chat with Us")
                holder.chatWithUsButton?.visibility = View.VISIBLE
                holder.chatWithUsButton?.setOnClickListener {
                    chatWithUs(groupPosition)
                }
            } else {
                holder.chatWithUsButton?.visibility = View.GONE
            }
        } else {
            // Non-footer headers must hide the footer layouts explicitly, since a recycled view
            // may have last been bound as the help footer.
            holder.getHelpChatLayout?.visibility = View.GONE
            holder.mainFrameLayout?.visibility = View.VISIBLE
            holder.tryMoonPosLayout?.visibility = View.GONE
        }

        return view
    }

    /**
     * Ids are positions and change when updateData reorders headers.
     */
    override fun hasStableIds(): Boolean = false

    /**
     * Every child row can be selected, so the list view delivers child click events for all of
     * them.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * Takes shallow copies of both collections, so later changes to the arguments do not affect
     * the adapter until the next updateData call.
     */
    fun updateData(header_list: List<NavigationModel>, child_list: HashMap<String, List<NavigationModel>>) {
        this.headerList = ArrayList(header_list)
        this.childList = HashMap(child_list)
        notifyDataSetChanged()
    }

    /**
     * Chat
     */
    private fun chatWithUs(position: Int) {
        // Without a network it only shows an alert built from localized preference strings, and
        // the listener is not called. Otherwise it tags the chat session, opens ChatActivity and
        // reports the position.
        if (AllFunction.isNetworkAvailable(activity)) {
            // The user email is sent to Crisp only when one is stored.
            if (sharedPref.getString("current_user_email", "").toString() != "") {
                Crisp.setUserEmail(sharedPref.getString("current_user_email", "").toString())
            }
            // These session values attach the app version and app name to the chat conversation.
            Crisp.setSessionString("version", "7.6.1")
            Crisp.setSessionString("app", AllFunction.getAppName(activity))

            val intent = Intent(activity, ChatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivity(intent)
            onItemClickListener.onItemClick(position)
        } else {
            // The dialog's only action cancels it, so dismissing it leaves the menu unchanged.
            allFunction.showAlertDialog(
                activity,
                sharedPref.getString("AlertKey", "Alert"),
                sharedPref.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                sharedPref.getString("OkeyKey", "OK"),
                "no", false,
                false,
                "no",
                { dialog, _ -> dialog.cancel() }, null, null,
                false
            )
        }
    }

    /**
     * Caches the child row's sub-views; all fields are nullable, and every use goes through ?. so
     * a layout missing an id skips that step instead of crashing.
     */
    class ChildViewHolder {
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var backgroundLayout: LinearLayout? = null
        var mainLayout: RelativeLayout? = null
        var hideShowView: View? = null
        var hideShowViewBottom: View? = null
    }

    /**
     * Caches the header row's sub-views, including the footer buttons that only the "GetHelpKey"
     * header shows; both header and child rows inflate the same layout.
     */
    class GroupViewHolder {
        var imageView: ImageView? = null
        var titleView: TextView? = null
        var backgroundLayout: LinearLayout? = null
        var mainLayout: RelativeLayout? = null
        var hideShowView: View? = null
        var hideShowViewBottom: View? = null
        var arrowView: ImageView? = null
        var mainFrameLayout: FrameLayout? = null
        var getHelpChatLayout: LinearLayout? = null
        var tryMoonPosLayout: LinearLayout? = null
        var getHelpButton: MaterialButton? = null
        var getHelpIconButton: MaterialButton? = null
        var tryMoonPosButton: MaterialButton? = null
        var tryMoonPosIconButton: MaterialButton? = null
        var chatWithUsButton: MaterialButton? = null
        var chatWithUsIconButton: MaterialButton? = null
    }
}
