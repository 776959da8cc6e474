/*
 * Feeds an ExpandableListView with a navigation menu. The top-level groups come from headerList,
 * and each group's children are found in childList under the group's title_key. getGroupView and
 * getChildView inflate a row layout once and cache its views in a GroupViewHolder or
 * ChildViewHolder kept as the view tag. On every call they restyle the recycled row from the
 * model's flags, the "MI_Pref" shared preferences and the current dark-mode state. A few title_key
 * values get special rows: a version row, section headers with dividers and arrows, and a help row
 * whose buttons open a help list, a promotion sheet or a Crisp chat. replaceData and
 * setChatWithUsEnabled change what is shown and refresh the list through notifyDataSetChanged.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.evdedor.Fragments.PosPromoBottomSheet
import com.evdedor.Help.HelpListActivity
import com.evdedor.MainActivity
import com.evdedor.Models.NavigationModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import im.crisp.client.ChatActivity
import im.crisp.client.Crisp

import app.analytics.Analytics
import listeners.OnItemClickListener
import constants.AppConstants

/**
 * The activity is used for inflation, resource and color lookups, dark-mode checks and starting
 * screens. showChatWithUs decides whether the help row shows its chat button.
 */
class NavigationAdapter(private val activity: Activity, private var headerList: List<NavigationModel>, private var childList: HashMap<String, List<NavigationModel>>, private var showChatWithUs: Boolean, private val onItemClickListener: OnItemClickListener) : BaseExpandableListAdapter() {

    /**
     * Both inflaters come from the same system service and are set in init, so the ?. calls in the
     * bind methods always find them.
     */
    private var childInflater: LayoutInflater?
    private var groupInflater: LayoutInflater?
    private val selectedColor: Int
    /**
     * Read on every row bind for the theme color string, the localized button and alert labels,
     * the promotion flag and the stored user email.
     */
    private var preferences: SharedPreferences
    /**
     * Helper instance used for the theme color lookup and the offline alert dialog.
     */
    private var allFunction: AllFunction

    init {
        childInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        groupInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction = AllFunction(activity)

        // Chooses the base tint from the "themeSelectedColor" preference. It takes the gray
        // resource when the value equals the background theme name in dark mode, and the helper's
        // theme color when it equals that name in light mode. Otherwise it parses the stored
        // string as a color, with "#007aff" used when the key is absent. Color.parseColor throws
        // IllegalArgumentException if the stored string is not a color.
        val baseColor: Int = if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME
            && AllFunction.isDarkMode(activity)) {
            ContextCompat.getColor(activity, R.color.gray)
        } else if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME) {
            allFunction.getThemeColor(activity)
        } else {
            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        }

        // Dark mode takes precedence over the theme name, so the alpha below is always 250 here.
        // The light-mode branches ignore baseColor and use a fixed blue or the default theme
        // color. The result is used only to fill the Get Help, Chat and Try buttons.
        selectedColor = if (AllFunction.isDarkMode(activity)) {
            // selectedColor is a val set only here, so a theme or dark-mode change after
            // construction leaves the button fill unchanged until a new adapter is built.
            AllFunction.applyAlpha(if (AllFunction.isDarkMode(activity)) 250 else 40, baseColor)
        } else if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME) {
            ContextCompat.getColor(activity, R.color.blue)
        } else {
            AllFunction.getDefaultThemeColor(255)
        }
    }

    /**
     * The child is found through the group's title_key. The !! throws NullPointerException when
     * childList has no entry for that key, so this must only be called for groups whose
     * getChildrenCount is above zero.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        val headerValue = headerList[groupPosition].title_key
        return childList[headerValue]!![childPosition]
    }

    /**
     * Ids are plain positions, in line with hasStableIds returning false, so they change when
     * replaceData swaps the lists.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Binds one child row. It reuses convertView and its tagged holder when the list passes one;
     * otherwise it inflates nav_item_child and caches its five views. The divider, background,
     * icon and count are written on both branches because a recycled row still carries the
     * previous child's state.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView1: View?, parent: ViewGroup?): View? {

        val viewHolder: ChildViewHolder
        var convertView = convertView1
        val eachChild: NavigationModel = getChild(groupPosition, childPosition) as NavigationModel

        if(convertView == null) {
            convertView = childInflater?.inflate(R.layout.nav_item_child, parent, false)!!
            viewHolder = ChildViewHolder()

            viewHolder.setRootLayout(convertView.findViewById(R.id.rlMainLayoutChild))

            viewHolder.setNameView(convertView.findViewById(R.id.tvName))

            viewHolder.setIconView(convertView.findViewById(R.id.imgIcon))

            viewHolder.setCountView(convertView.findViewById(R.id.tvRecordCount))

            viewHolder.setDividerView(convertView.findViewById(R.id.hideShowView))

            // The tag is what lets the else branch skip findViewById on recycled rows, so
            // inflation and tagging must stay paired.
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ChildViewHolder
        }


        // Icon and text are set to black unless dark mode is on with a custom theme color. In that
        // one case the block is skipped and the row keeps the colors it already has.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME
            || !AllFunction.isDarkMode(activity)) {
            viewHolder.getIconView()?.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN)
            viewHolder.getNameView()?.setTextColor(ContextCompat.getColor(activity, R.color.black))
            viewHolder.getCountView()?.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }
        if(eachChild.isDividerShow) {
            viewHolder.getDividerView()?.visibility = View.VISIBLE
        } else {
            viewHolder.getDividerView()?.visibility = View.GONE
        }

        // Selected rows get the theme tint. For example, in light mode with "themeSelectedColor"
        // stored as "#ff0000", tempColor is opaque red and applyAlpha receives 40. In dark mode
        // with the background theme name, it is the blackSelected resource with 250. Unselected
        // rows are reset to white.
        if (eachChild.isSelected) {
            val tempColor: Int = if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME
                && AllFunction.isDarkMode(activity)) {
                ContextCompat.getColor(activity, R.color.blackSelected)
            } else if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME) {
                allFunction.getThemeColor(activity)
            } else {
                Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            }

            val tempAlpha = if(AllFunction.isDarkMode(activity)) 250 else 40
            viewHolder.getRootLayout()?.setBackgroundColor(AllFunction.applyAlpha(tempAlpha, tempColor))

        } else {
            viewHolder.getRootLayout()?.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }

        viewHolder.getNameView()?.text = eachChild.moduleName

        //get the id of image from "drawable" package
        val imageResource = activity.resources.getIdentifier(eachChild.image_name, "drawable", activity.packageName)
        // getIdentifier returns 0 when no drawable matches the model's image_name, and that 0 goes
        // straight to setImageResource.
        viewHolder.getIconView()?.setImageResource(imageResource)

        // The count badge shows only for a positive count; zero or a negative count hides it.
        if (eachChild.count > 0) {
            viewHolder.getCountView()?.visibility = View.VISIBLE
            viewHolder.getCountView()?.text = eachChild.count.toString()
        } else {
            viewHolder.getCountView()?.visibility = View.GONE
        }

        return convertView
    }

    /**
     * Looks up the group's key in childList and returns 0 when there is no entry, so such groups
     * never expand and getChild is never asked for their children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        val headerValue = headerList[groupPosition].title_key
        return headerValue.let { newValue ->
            childList[newValue]?.size
        } ?: 0
    }

    override fun getGroup(groupPosition: Int): Any = headerList[groupPosition]

    /**
     * Every entry of headerList is one group, in list order.
     */
    override fun getGroupCount(): Int =headerList.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Binds a top-level row in a fixed sequence: version row or normal content, default colors,
     * dividers, selection background, title and icon, badge, arrow, then the help section. Each
     * step writes visibility both ways where it can differ, since a recycled row may come back as
     * a different kind of group.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView1: View?, parent: ViewGroup?): View {

        val viewHolder: GroupViewHolder
        val eachGroup = getGroup(groupPosition) as NavigationModel
        var convertView = convertView1

        if(convertView == null) {
            convertView = groupInflater?.inflate(R.layout.nav_item_group, parent, false)!!
            viewHolder = GroupViewHolder()

            // Every view of nav_item_group is cached once, including the version, divider and help
            // views of plain rows, so the same holder serves whatever group the row is later
            // rebound to.
            viewHolder.apply {
                // Main
                setMainLayout(convertView.findViewById(R.id.rlMainLayoutGroup))
                setTitleView(convertView.findViewById(R.id.tvName))
                setIconView(convertView.findViewById(R.id.imgIcon))
                setArrowView(convertView.findViewById(R.id.imgArrow))
                setBadgeView(convertView.findViewById(R.id.tvRecordCount))

                // Content
                val content = convertView.findViewById<View>(R.id.rlMainLayout) as RelativeLayout
                setContentLayout(content)

                // Version group
                val version = convertView.findViewById<View>(R.id.llVersionLayout) as LinearLayout
                setVersionLayout(version)
                val versionNameLayout = convertView.findViewById<View>(R.id.rlVersionNameAndVersionCode) as RelativeLayout
                setVersionNameLayout(versionNameLayout)
                val divider = convertView.findViewById<View>(R.id.hideShowView) as View
                setTopDivider(divider)
                val dividerBottom = convertView.findViewById<View>(R.id.hideShowViewBottom) as View
                setBottomDivider(dividerBottom)
                setAppVersionView(convertView.findViewById(R.id.appVersion))
                setApiUrlView(convertView.findViewById(R.id.apiUrl))
                setApiVersionView(convertView.findViewById(R.id.apiVersion))
                setVersionCodeView(convertView.findViewById(R.id.tvVersionCodeAndVersionName))

                // Get Help
                setChatLayout(convertView.findViewById(R.id.llGetHelpChatWithUs))
                setTryPosLayout(convertView.findViewById(R.id.lltryMoonPos))
                setTryMoonPosButton(convertView.findViewById(R.id.btTryMoonPos))
                setGetHelpButton(convertView.findViewById(R.id.btGetHelp))
                setChatWithUsButton(convertView.findViewById(R.id.btChatWithUs))
            }

            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as GroupViewHolder
        }

        // ==============
        // group version
        // ==============
        if (eachGroup.title_key == "VersionKey") {
            // The version row shows the model's moduleName followed by a fixed version suffix. It
            // hides the normal content and, inside the version block, shows only the name-and-code
            // line.
            val getAppVersionName = eachGroup.moduleName + " 7.6.1 (1376)"

            viewHolder.getContentLayout()?.visibility = View.GONE
            viewHolder.getVersionLayout()?.visibility = View.VISIBLE
            viewHolder.getAppVersionView()?.visibility = View.GONE
            viewHolder.getApiUrlView()?.visibility = View.GONE
            viewHolder.getApiVersionView()?.visibility = View.GONE
            viewHolder.getVersionNameLayout()?.visibility = View.VISIBLE
            viewHolder.getVersionCodeView()?.text = getAppVersionName
        } else {
            // Every other group brings the normal content back and hides the version block, which
            // undoes a recycled version row.
            viewHolder.getContentLayout()?.visibility = View.VISIBLE
            viewHolder.getVersionLayout()?.visibility = View.GONE
        }

        // ==============
        // default Color
        // ==============
        if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME
            || !AllFunction.isDarkMode(activity)) {
            viewHolder.getIconView()?.setColorFilter(ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN)
            viewHolder.getTitleView()?.setTextColor(ContextCompat.getColor(activity, R.color.black))
            viewHolder.getBadgeView()?.setTextColor(ContextCompat.getColor(activity, R.color.black))
            // The version text follows the same black rule as the title and badge.
            viewHolder.getVersionCodeView()?.setTextColor(ContextCompat.getColor(activity, R.color.black))
        }

        // check get help
        val isGetHelp = eachGroup.title_key == "GetHelpKey"

        // ========================================================
        // SET DIVIDER
        //  - Sales / Purchases / Items / Communicate / GetHelp
        // ========================================================
        if (eachGroup.title_key == "SalesKey"
            || eachGroup.title_key == "PurchasesKey"
            || eachGroup.title_key == "ItemsTitleKey"
            || eachGroup.title_key == "CommunicateTitleKey"
            || isGetHelp) {

            // The top divider is made visible first so the Items rules below can turn it off
            // again. Section headers also get full opacity here, while every other group drops to
            // 0.7 alpha with both dividers hidden.
            viewHolder.getGroupTopDivider()?.visibility = View.VISIBLE
            viewHolder.getTitleView()?.alpha = 1F
            viewHolder.getBadgeView()?.alpha = 1F

            // When collapsed, a bottom divider closes a section whose following section is absent.
            // With SalesKey and ItemsTitleKey but no PurchasesKey, Sales gets a bottom divider,
            // and Items gets one while losing its top divider. With all three present, only Items
            // shows a bottom divider.
            if (!isExpanded) {
                // =============================================
                // CASE 1 : Sales without a Purchases group
                // CASE 2 : Purchases without an Items group
                // =============================================
                if (eachGroup.title_key == "SalesKey"
                    && headerList.filter { it.title_key == "PurchasesKey" }.isEmpty()) {
                    viewHolder.getBottomDivider()?.visibility = View.VISIBLE
                } else if (eachGroup.title_key == "PurchasesKey"
                    && headerList.filter { it.title_key == "ItemsTitleKey" }.isEmpty()) {
                    viewHolder.getBottomDivider()?.visibility = View.VISIBLE

                // ==========================
                // CASE 3 : Items Title
                // ==========================
                } else if (eachGroup.title_key == "ItemsTitleKey") {
                    viewHolder.getBottomDivider()?.visibility = View.VISIBLE

                    if (headerList.filter { it.title_key == "PurchasesKey" }.isEmpty()) {
                        viewHolder.getGroupTopDivider()?.visibility = View.GONE
                    }
                } else {
                    // Another case
                    viewHolder.getBottomDivider()?.visibility = View.GONE
                }

                // EXPANDED
            } else {
                // An expanded header never shows a bottom divider. Items still loses its top
                // divider when headerList holds no PurchasesKey group.
                viewHolder.getBottomDivider()?.visibility = View.GONE

                if (eachGroup.title_key == "ItemsTitleKey") {
                    if (headerList.filter { it.title_key == "PurchasesKey" }.isEmpty()) {
                        viewHolder.getGroupTopDivider()?.visibility = View.GONE
                    }
                }
            }
        } else {
            // NON-HEADER CASE
            viewHolder.getTitleView()?.alpha = 0.7F
            viewHolder.getBadgeView()?.alpha = 0.7F
            viewHolder.getGroupTopDivider()?.visibility = View.GONE
            viewHolder.getBottomDivider()?.visibility = View.GONE
        }

        // ==============================
        // SELECTED STATE
        // ==============================
        val tempColor: Int = if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME
            && AllFunction.isDarkMode(activity)) {
            ContextCompat.getColor(activity, R.color.blackSelected)

        } else if (preferences.getString("themeSelectedColor", "") == AllFunction.COLOR_BACKGROUND_NAME) {
            allFunction.getThemeColor(activity)
        } else {
            Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
        }

        // The same three-way color choice used for child rows is computed for every group. Only
        // selected groups use it, with alpha 250 in dark mode and 40 otherwise; the rest get
        // white.
        if(eachGroup.isSelected) {
            val tempAlpha = if(AllFunction.isDarkMode(activity)) 250 else 40
            viewHolder.getMainLayout()?.setBackgroundColor(AllFunction.applyAlpha(tempAlpha, tempColor))

        } else {
            viewHolder.getMainLayout()?.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }

        viewHolder.getTitleView()?.text = eachGroup.moduleName

        // The Communicate header shows no icon. Other groups make the icon visible again, since a
        // recycled Communicate row has it hidden, and resolve image_name as child rows do.
        if(eachGroup.title_key == "CommunicateTitleKey") {
            viewHolder.getIconView()?.visibility = View.GONE
        } else {
            viewHolder.getIconView()?.visibility = View.VISIBLE
            //get the id of image from "drawable" package
            val imageResource = activity.resources.getIdentifier(eachGroup.image_name, "drawable", activity.packageName)
            viewHolder.getIconView()?.setImageResource(imageResource)
        }

        if (eachGroup.count > 0) {
            viewHolder.getBadgeView()?.visibility = View.VISIBLE
            viewHolder.getBadgeView()?.text = eachGroup.count.toString()
        } else {
            viewHolder.getBadgeView()?.visibility = View.GONE
        }

        // Only the Sales, Purchases and Items headers show an arrow: up when expanded, down when
        // collapsed. Every other group hides it.
        if (eachGroup.title_key == "SalesKey") {
            viewHolder.getArrowView()?.visibility = View.VISIBLE
            if (isExpanded) {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else if (eachGroup.title_key == "PurchasesKey") {
            viewHolder.getArrowView()?.visibility = View.VISIBLE
            if (isExpanded) {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else if (eachGroup.title_key == "ItemsTitleKey") {
            viewHolder.getArrowView()?.visibility = View.VISIBLE
            if (isExpanded) {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_up_arrow)
            } else {
                viewHolder.getArrowView()?.setImageResource(R.drawable.ic_menu_down_arrow)
            }
        } else {
            viewHolder.getArrowView()?.visibility = View.GONE
        }

        // ==============
        // GET HELP LOGIC
        // ==============
        if (isGetHelp) {
            // TRY Pos
            if (preferences.getBoolean(AppConstants.SHOW_TRY_MOON_POS_KEY, true)
                && AppConstants.currentUser.ownerID == AppConstants.currentUser.userID
                && activity.packageName == "com.evdedor.miandroid") {

                // The try button shows only when three things hold: the stored show flag is true
                // (true when unset), the current user's ownerID equals its userID, and the app's
                // package name matches the fixed value. Otherwise its layout is hidden.
                viewHolder.getTryPosLayout()?.visibility = View.VISIBLE
                viewHolder.getTryMoonPosButton()?.text = preferences.getString("TryMoonPOSNowMsgKey",
                    "Try Moon POS Free Now")

                viewHolder.getTryMoonPosButton()?.setBackgroundColor(selectedColor)
                // The smart cast to MainActivity supplies the fragment manager for the promotion
                // sheet. From any other activity the tap does nothing.
                viewHolder.getTryMoonPosButton()?.setOnClickListener {
                    if (activity is MainActivity) {

                        PosPromoBottomSheet().show(activity.supportFragmentManager, "POSPromoBottomSheet")
                    }
                }
            } else {
                viewHolder.getTryPosLayout()?.visibility = View.GONE
            }
            // Chat with us
            viewHolder.getChatLayout()?.visibility = View.VISIBLE

            // The help row hides the normal content layout and shows the chat layout instead. The
            // else branch below reverses both for recycled rows.
            viewHolder.getContentLayout()?.visibility = View.GONE

            // Get Help button
            viewHolder.getGetHelpButton()?.text = preferences.getString(
                eachGroup.title_key,
                "Get Help"
            )
            // The label is read from preferences under the group's own title_key, falling back to
            // "Get Help". The fill is the shared selectedColor.
            viewHolder.getGetHelpButton()?.setBackgroundColor(selectedColor)
            viewHolder.getGetHelpButton()?.setOnClickListener {
                // The tap logs the help-list event before starting HelpListActivity.
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of
                // stacking a new one.
                AllFunction.logScreenNameInFireBase(activity, Analytics.AnalyticsEvents.HELP_LIST)

                val intent = Intent(activity, HelpListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
            }

            // Chat with us button
            viewHolder.getChatWithUsButton()?.apply {
                // The fill is applied before the visibility check, so it is set even when the
                // button ends up hidden.
                setBackgroundColor(selectedColor)

                // showChatWithUs is read only at bind time, so a change made through
                // setChatWithUsEnabled shows here only after the row is rebound.
                if (showChatWithUs) {
                    text = preferences.getString(
                        "ChatwithUsKey",
                        "Chat with Us"
                    )
                    visibility = View.VISIBLE

                    setOnClickListener {
                        // Without a network connection the chat never opens. An alert with the
                        // localized title, message and OK label from preferences is shown instead,
                        // and OK cancels it.
                        if (AllFunction.isNetworkAvailable(activity)) {
                            // The email goes to Crisp only when a non-empty one is stored. The
                            // version and app-name session strings are set on every open, before
                            // ChatActivity starts.
                            if (preferences.getString("current_user_email", "") != "") {
                                Crisp.setUserEmail(preferences.getString("current_user_email", "").toString())
                            }

                            Crisp.setSessionString("version", "7.6.1")
                            Crisp.setSessionString("app", AllFunction.getAppName(this.context))

                            val intent = Intent(activity, ChatActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            activity.startActivity(intent)
                        } else {
                            allFunction.showAlertDialog(
                                activity,
                                preferences.getString("AlertKey", "Alert"),
                                preferences.getString("NetworkErrorKeyMessage", "The Internet connection not available."),
                                preferences.getString("OkeyKey", "OK"),
                                "no",
                                false,
                                false,
                                "no",
                                { dialog, _ ->
                                    dialog.cancel()
                                },
                                null,
                                null,
                                false
                            )
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }
        } else {
            // NOT GET HELP
            viewHolder.getChatLayout()?.visibility = View.GONE
            // Non-help groups hide both help layouts, which undoes a recycled help row.
            viewHolder.getTryPosLayout()?.visibility = View.GONE
        }
        return convertView
    }

    /**
     * Ids are positions, so the list view cannot track rows across replaceData.
     */
    override fun hasStableIds(): Boolean = false

    /**
     * Updates the chat flag. With notify false, the new value appears only when rows are next
     * bound.
     */
    fun setChatWithUsEnabled(value: Boolean, notify: Boolean) {
        showChatWithUs = value
        if (notify) notifyDataSetChanged()
    }

    /**
     * Every child row can be clicked.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Copies the given list and map into new containers, so later changes to the caller's
     * collections do not reach the adapter. The child lists inside the map are still shared. Then
     * it refreshes every visible row.
     */
    fun replaceData(newHeaderList: List<NavigationModel>, newChildList: HashMap<String, List<NavigationModel>>) {
        headerList = ArrayList(newHeaderList)
        childList = HashMap(newChildList)
        notifyDataSetChanged()
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        super.onGroupCollapsed(groupPosition)
    }

    override fun onGroupExpanded(groupPosition: Int) {
        super.onGroupExpanded(groupPosition)
    }

    /**
     * Caches the five views of a child row so recycled rows skip the lookups. Each getter returns
     * null until its setter runs, which getChildView does right after inflating.
     */
    class ChildViewHolder {
        private var rootLayout: RelativeLayout? = null
        private var nameView: TextView? = null
        private var iconView: ImageView? = null
        private var countView: TextView? = null
        private var dividerView: View? = null

        //return and setup
        fun getDividerView(): View? = dividerView

        fun getIconView(): ImageView? = iconView

        fun getRootLayout(): RelativeLayout? = rootLayout

        fun getNameView(): TextView? = nameView

        fun getCountView(): TextView? = countView

        fun setDividerView(view: View?) { dividerView = view }

        fun setIconView(view: ImageView?) { iconView = view }

        fun setRootLayout(relativeLayout: RelativeLayout?) { rootLayout = relativeLayout }

        fun setNameView(textview: TextView?) { nameView = textview }

        fun setCountView(textView: TextView?) { countView = textView }
    }

    /**
     * Caches the views of a group row for every row kind, whether normal, version or help, because
     * any recycled group row may be rebound as another kind.
     */
    class GroupViewHolder {
        // Main
        private var mainLayout: LinearLayout? = null
        private var titleView: TextView? = null
        private var iconView: ImageView? = null
        private var arrowView: ImageView? = null
        private var badgeView: TextView? = null

        // Content / Versions
        private var contentLayout: RelativeLayout? = null
        private var versionLayout: LinearLayout? = null
        private var versionNameLayout: RelativeLayout? = null
        /**
         * Read through getGroupTopDivider and written through setTopDivider.
         */
        private var topDivider: View? = null
        private var bottomDivider: View? = null
        private var appVersionView: TextView? = null
        private var apiUrlView: TextView? = null
        private var apiVersionView: TextView? = null
        private var versionCodeView: TextView? = null

        // GetHelp
        private var chatLayout: LinearLayout? = null
        /**
         * The help-row views are cached for all group rows but shown only for the GetHelpKey
         * group.
         */
        private var tryPosLayout: LinearLayout? = null
        private var getHelpButton: MaterialButton? = null
        private var tryMoonPosButton: MaterialButton? = null
        private var chatWithUsButton: MaterialButton? = null

        fun getArrowView(): ImageView? = arrowView

        fun getIconView(): ImageView? = iconView

        fun getChatLayout(): LinearLayout? = chatLayout

        fun getVersionLayout(): LinearLayout? = versionLayout

        fun getTryPosLayout(): LinearLayout? = tryPosLayout

        fun getContentLayout(): RelativeLayout? = contentLayout

        fun getMainLayout(): LinearLayout? = mainLayout

        fun getVersionNameLayout(): RelativeLayout? = versionNameLayout

        fun getTitleView(): TextView? = titleView

        fun getBadgeView(): TextView? = badgeView

        fun getVersionCodeView(): TextView? = versionCodeView

        fun getApiUrlView(): TextView? = apiUrlView

        fun getApiVersionView(): TextView? = apiVersionView

        fun getAppVersionView(): TextView? = appVersionView

        fun getChatWithUsButton(): MaterialButton? = chatWithUsButton

        fun getGetHelpButton(): MaterialButton? = getHelpButton

        fun getTryMoonPosButton(): MaterialButton? = tryMoonPosButton

        fun getGroupTopDivider(): View? = topDivider

        fun getBottomDivider(): View? = bottomDivider

        fun setBottomDivider(view: View?) { bottomDivider = view }

        fun setArrowView(imageView: ImageView?) { arrowView = imageView }

        fun setIconView(imageView: ImageView?) { iconView = imageView }

        fun setChatLayout(linearLayout: LinearLayout?) { chatLayout = linearLayout }

        fun setVersionLayout(linearLayout: LinearLayout?) { versionLayout = linearLayout }

        fun setTryPosLayout(linearLayout: LinearLayout?) { tryPosLayout = linearLayout }

        fun setContentLayout(relativeLayout: RelativeLayout?) { contentLayout = relativeLayout }

        fun setMainLayout(layout: LinearLayout?) { mainLayout = layout }

        fun setVersionNameLayout(relativeLayout: RelativeLayout?) { versionNameLayout = relativeLayout }

        fun setTitleView(textView: TextView?) { titleView = textView }

        fun setBadgeView(textView: TextView?) { badgeView = textView }

        fun setVersionCodeView(textView: TextView?) { versionCodeView = textView }

        fun setApiUrlView(textView: TextView?) { apiUrlView = textView }

        fun setApiVersionView(textView: TextView?) { apiVersionView = textView }

        fun setAppVersionView(textView: TextView?) { appVersionView = textView }

        fun setChatWithUsButton(view: MaterialButton?) { chatWithUsButton = view }

        fun setGetHelpButton(button: MaterialButton?) { getHelpButton = button }

        fun setTryMoonPosButton(button: MaterialButton?) { tryMoonPosButton = button }

        fun setTopDivider(view: View?) { topDivider = view }
    }
}
