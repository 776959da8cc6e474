/*
 * Shows subscription plans as cards, one card for each inner list of products, with a tick tinted
 * for the selected product, a status line, a billing line and the platform the plan was bought on.
 * The outer list comes from the constructor or from setPlans, which splits it so each card holds
 * one product, and setSelectedProductKey moves the highlighted product. Each bind reads the theme
 * colour and localized labels from the "MI_Pref" shared preferences, so changes there show on the
 * next bind. Tapping the change-plan area reports the position and the first product's plan group
 * through OnPlanClickListener.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedor.Models.ProductListModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * selectedColor is a colour int applied directly as a tint, not a resource id.
 */
class SubscriptionPlanAdapter(
    private val activity: Activity,
    private var allProductList: ArrayList<ArrayList<ProductListModel>>,
    private var selectedProductKey: String,
    private var selectedColor: Int,
    private val listener: OnPlanClickListener
) : RecyclerView.Adapter<SubscriptionPlanAdapter.PlanViewHolder>() {

    init {
        Log.d(
            "GetProductListUpgrade",
            "fetchData5.2: ${allProductList.size}"
        )
    }

    /**
     * Preferences are read on every bind rather than cached, so a new theme colour or new labels
     * stored here take effect as soon as rows rebind.
     */
    private val preferences: SharedPreferences = activity.getSharedPreferences(
        "MI_Pref",
        Context.MODE_PRIVATE
    )

    // Converts "yyyy-MM-dd HH:mm:ss" to "dd MMM yyyy"; returns "" if the input cannot be parsed
    fun formatExpiryDate(inputDate: String): String {
        // Both formats use Locale.US, so month abbreviations in the output stay English whatever
        // the device language; new formatter objects are built on each call.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.US)
        val outputFormat: DateFormat = SimpleDateFormat(
            "dd MMM yyyy",
            Locale.US
        )
        var formattedDate:String = ""
        try {
            val date = inputFormat.parse(inputDate)
            formattedDate = outputFormat.format(date)
        }
        catch (e: ParseException)
        {
            e.printStackTrace()
        }
        return formattedDate
    }

    inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerView: TextView = itemView.findViewById(R.id.tvHeader)
        val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)
        val tryForFreeButton: TextView = itemView.findViewById(R.id.btnTryForFree)
        val changePlanLayout: LinearLayout = itemView.findViewById(R.id.layoutChangePlan)
        val nextBillView: TextView = itemView.findViewById(R.id.tvNextBill)
        val checkImage: ImageView = itemView.findViewById(R.id.imgCheck)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.mainLayout)
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val planStatusView: TextView = itemView.findViewById(R.id.tvPlanStatus)
        val platformView: TextView = itemView.findViewById(R.id.tvPlatform)
    }

    /**
     * position is the adapter position at bind time, and plan is the first product's planGroup
     * lowercased with the default locale.
     */
    interface OnPlanClickListener {
        fun onPlanSelected(position: Int, plan: String)
    }

    override fun getItemCount(): Int {
        return allProductList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.subscription_selection_view_layout, parent, false)
        return PlanViewHolder(view)
    }

    /**
     * Each inner list must be non-empty, because its first product supplies the title, description
     * and plan group.
     */
    override fun onBindViewHolder(myViewHolder: PlanViewHolder, position: Int) {
        var hasChecked = false
        val dataList = allProductList[position]

        // Once any product in the group matches selectedProductKey, ignoring case, the tick keeps
        // selectedColor, because hasChecked stops later non-matching items from overriding it. If
        // none matches, the tick ends with act_tint. Example: keys [x, sel] with selected "SEL"
        // first get act_tint and then selectedColor.
        for (item in dataList) {
            if (item.productId.equals(selectedProductKey, ignoreCase = true)) {
                myViewHolder.checkImage.setColorFilter(selectedColor)
                myViewHolder.checkImage.setImageResource(R.drawable.ic_check_circle)
                hasChecked = true
            } else {
                if (!hasChecked) {
                    myViewHolder.checkImage.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.act_tint
                        )
                    )
                    myViewHolder.checkImage.setImageResource(R.drawable.ic_check_circle)
                }
            }
        }

        // On API 29 and above in dark mode, force-dark is turned off for the card, and white text
        // on the dark background is set by hand instead.
        if (Build.VERSION.SDK_INT >= 29) {
            if (AllFunction.isDarkMode(activity)) {
                myViewHolder.cardView.isForceDarkAllowed = false
                myViewHolder.headerView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                myViewHolder.descriptionView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                myViewHolder.nextBillView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                myViewHolder.platformView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                myViewHolder.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.blackBackground
                    )
                )
            }
        }

        // The title is upper-cased with the default locale; both texts come only from the group's
        // first product.
        myViewHolder.descriptionView.text = dataList[0].desc
        myViewHolder.headerView.text = dataList[0].title.uppercase(Locale.getDefault())
        myViewHolder.changePlanLayout.setOnClickListener {
            listener.onPlanSelected(position, dataList[0].planGroup.lowercase(Locale.getDefault()))
        }

        // When the stored theme colour equals AllFunction.lightThemeColor, a fixed blue resource is used instead
        // of parsing the stored string.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            myViewHolder.changePlanLayout.background.setColorFilter(
                ContextCompat.getColor(
                    AllFunction.appContext,
                    R.color.blue
                ), PorterDuff.Mode.SRC_ATOP
            )
        } else {
            // The stored string must be in a form Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException. #007aff is used only when the key is absent.
            // SRC_ATOP tints the existing background shape.
            myViewHolder.changePlanLayout.background.setColorFilter(
                Color.parseColor(
                    preferences.getString(
                        "themeSelectedColor",
                        "#007aff"
                    )
                ), PorterDuff.Mode.SRC_ATOP
            )
        }

        // These are cleared first because views are recycled; otherwise a row with no active or
        // expired product would keep a previous row's status, bill and platform text.
        myViewHolder.planStatusView.text = ""
        myViewHolder.nextBillView.text = ""
        myViewHolder.platformView.text = ""

        // Only products whose status is active or expired, in any case, count here. The first of
        // them decides the status and platform shown, and a group with neither status leaves the
        // three lines empty.
        val filteredList = ArrayList<ProductListModel>()
        for (i in dataList.indices) {
            if (dataList[i].status.equals("active", ignoreCase = true) ||
                dataList[i].status.equals("expired", ignoreCase = true)
            ) {
                filteredList.add(dataList[i])
            }
        }

        if (filteredList.isNotEmpty()) {
            // Known platform codes map to display names: "osx" or "macos" becomes "MacOS", and
            // "android_timetracker" becomes "Android". Any other value is shown as stored.
            var platform: String? = ""
            if (filteredList[0].platform.equals("android", ignoreCase = true) ||
                filteredList[0].platform.equals("android_timetracker", ignoreCase = true)
            ) {
                platform = "Android"
            } else if (filteredList[0].platform.equals("web", ignoreCase = true)) {
                platform = "Web"
            } else if (filteredList[0].platform.equals("ios", ignoreCase = true)) {
                platform = "iOS"
            } else if (filteredList[0].platform.equals("windows", ignoreCase = true)) {
                platform = "Windows"
            } else if (filteredList[0].platform.equals("macos", ignoreCase = true) ||
                filteredList[0].platform.equals("osx", ignoreCase = true)) {
                platform = "MacOS"
            } else {
                platform = filteredList[0].platform
            }

            // The expiry date is read from dataList[0]. This is the same product as
            // filteredList[0] when each group holds one product, as setPlans builds them.
            if (filteredList[0].status.equals("Expired", ignoreCase = true)) {
                myViewHolder.planStatusView.text =
                    preferences.getString("ExpiredKey", "Expired")
                val expiryDate = formatExpiryDate(dataList[0].expire_date)
                myViewHolder.nextBillView.text = "Expired on $expiryDate"
                myViewHolder.tryForFreeButton.text =
                    preferences.getString("RenewPlanKey", "Renew Now")
                myViewHolder.platformView.text = platform
                myViewHolder.planStatusView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.planExpired
                    )
                )
            } else if (filteredList[0].status.equals("Active", ignoreCase = true)) {
                myViewHolder.planStatusView.text =
                    preferences.getString("ActiveSTRKey", "Active")
                // The billing line is written only when the plan_expired preference is non-empty.
                // The preference only gates the line and picks the zero-date form; the printed
                // date comes from the product's expire_date.
                if (!(preferences.getString("plan_expired", "")).isNullOrEmpty()) {
                    // A zero date means there is no known next billing date
                    if ((preferences.getString("plan_expired", "")).equals(
                        "0000-00-00 00:00:00"
                    )
                    ) {
                        myViewHolder.nextBillView.text =
                            "${preferences.getString("NextKey", "Next")} ${preferences.getString("BillingKey", "Billing")} ${preferences.getString("OnKey", "On")} "
                    } else {
                        val expiryDate = formatExpiryDate(dataList[0].expire_date)
                        myViewHolder.nextBillView.text =
                            "${preferences.getString("NextKey", "Next")} ${preferences.getString("BillingKey", "Billing")} ${
                                preferences.getString("OnKey", "On")
                            } $expiryDate"
                    }
                }

                // For this one application package, the next-billing line is hidden entirely.
                if (activity.packageName == "com.evdedor.timetracker") {
                    myViewHolder.nextBillView.visibility = View.GONE
                }

                myViewHolder.tryForFreeButton.text =
                    preferences.getString("ChangePlanTitleKey", "Change Plan")
                myViewHolder.planStatusView.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.planActive
                    )
                )
                myViewHolder.platformView.text = platform
            }
        }

        // Padding is applied only on tablets and is in raw pixels, since setPadding takes pixels.
        // Landscape gets the smaller side padding, 70 against 100.
        if (AllFunction.isTablet(activity)) {
            val configuration = activity.resources.configuration
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                myViewHolder.mainLayout.setPadding(70, 0, 70, 0)
            } else {
                myViewHolder.mainLayout.setPadding(100, 0, 100, 0)
            }
        }
    }

    // Puts every non-null product into a group of its own
    fun setPlans(newAllProductList: ArrayList<ArrayList<ProductListModel>>) {
        // Example: [[a, b], [c]] becomes [[a], [b], [c]], giving three cards. Null inner lists are
        // skipped as well as null products, so the card count equals the number of non-null
        // products.
        val list = ArrayList<ArrayList<ProductListModel>>()
        for (products in newAllProductList) {
            products?.forEach { product ->
                if (product != null) {
                    val single = ArrayList<ProductListModel>()
                    single.add(product)
                    list.add(single)
                }
            }
        }
        allProductList = list
        // Logs the number of incoming groups, not the number of cards after splitting.
        Log.d("GetProductListUpgrade", "fetchData5.6: ${newAllProductList.size}")
        // Every row rebinds because the whole list is replaced.
        notifyDataSetChanged()
    }

    fun setSelectedProductKey(key: String) {
        // Matching in onBindViewHolder ignores case, so a key differing only in case still selects
        // its product. All rows rebind so the tick moves.
        selectedProductKey = key
        notifyDataSetChanged()
    }
}
