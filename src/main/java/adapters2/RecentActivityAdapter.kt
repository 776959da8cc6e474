/*
 * Shows a list of recent activity entries, building each row from the RecentActivityDetail at the
 * holder's adapter position. bind tints the operation icon with the stored theme color, builds the
 * sentence with AllFunction.getActivityText and formats the timestamp with the given language and
 * country. It also hides the info icon and the connecting line where they do not apply. Row and
 * info taps go back through RecentActivityListener, and updateList swaps in a copy of a new list
 * and redraws everything.
 */
package adapters2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentActivityRowBinding
import com.evdedor.Models.RecentActivityDetail
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants
import java.util.ArrayList

class RecentActivityAdapter(
    val activity: Activity?,
    recentActivityList: ArrayList<RecentActivityDetail>,
    val langCode: String,
    val langCountry: String,
    private var callBack: RecentActivityListener
) : RecyclerView.Adapter<RecentActivityAdapter.RecentActivityViewHolder>() {

    /**
     * Nullable list of entries; getItemCount reports 0 while it is null, and updateList is the
     * only way to replace it from outside.
     */
    var recentActivities: ArrayList<RecentActivityDetail>? = recentActivityList
        private set

    interface RecentActivityListener {
        fun onShowInfo(view: View, info: String?)
        fun onItemClicked(index: Int, recentActivityDetail: RecentActivityDetail)
    }


    override fun getItemCount(): Int {
        return recentActivities?.size ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<RecentActivityDetail>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // updateList is called again.
        recentActivities = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecentActivityViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentActivityViewHolder {
        val binding = RecentActivityRowBinding.inflate(
            LayoutInflater.from(parent.context) ,
            parent,
            false)
        return RecentActivityViewHolder(binding)
    }

    inner class RecentActivityViewHolder(private val binding: RecentActivityRowBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Both are built from activity; editor is null when activity is null.
         */
        private val editor : SharedPreferences? = activity?.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        private val allFunction: AllFunction = AllFunction(activity)

        @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
        fun bind() {
            val recentActivity = recentActivities!![absoluteAdapterPosition]

            val icon: Drawable? = AllFunction.getOperationIcon(activity, recentActivity.operation.toInt())

            // The dark-theme value tints the icon black; any other stored value is parsed as a
            // color, with #007aff when the key is absent.
            if (editor?.getString("themeSelectedColor", "") == AllFunction.darkTheme) {
                icon?.setColorFilter(androidx.core.content.ContextCompat.getColor(
                    activity!!, R.color.black), PorterDuff.Mode.SRC_ATOP)
            } else {
                icon?.setColorFilter(Color.parseColor(
                    editor?.getString("themeSelectedColor", "#007aff")), PorterDuff.Mode.SRC_ATOP)
            }
            binding.imgIcon.setImageDrawable(icon)

            // A period is appended to whatever sentence getActivityText returns.
            val mainText = AllFunction.getActivityText(
                activity,
                recentActivity.module.toInt(),
                recentActivity.operation.toInt(),
                recentActivity.name,
                recentActivity.extra1,
                recentActivity.extra2,
                recentActivity.info,
                AppConstants.currentUser.ownerEmail
            ) + "."

            binding.tvMainText.text = mainText

            // Posted so it runs after layout, when lineCount reflects the wrapped text; the
            // connector line is 40dp tall beside multi-line text and 34dp beside a single line.
            binding.tvMainText.post {
                val params = binding.viewLine.getLayoutParams()
                if (binding.tvMainText.lineCount > 1) {
                    params.height = AllFunction.dpToPx(40)
                } else {
                    params.height = AllFunction.dpToPx(34)
                }
                binding.viewLine.setLayoutParams(params)
            }

            var time = AllFunction.formatDate(recentActivity.createdDate.toLong(),
                2,
                0,
                3,
                true,
                langCode,
                langCountry
            )

            // Info that is blank after trimming hides the info icon.
            if (recentActivity.info?.trim().equals("")) {
                binding.ivInfo.visibility = View.GONE
            } else {
                binding.ivInfo.visibility = View.VISIBLE
            }
            // A non-empty extra3 is appended after a bullet, so a formatted time T and extra3 "X"
            // give "T • X".
            if (recentActivity.extra3 != "") {
                time = "$time \u2022 ${recentActivity.extra3}"
            }
            binding.tvTime.text = time
            // The last row has no line below it, so the connector only joins consecutive entries.
            if (absoluteAdapterPosition == (recentActivities?.size ?: 1) - 1) {
                binding.viewLine.visibility = View.GONE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }

            // The item captured at bind time is passed back together with the position read at
            // click time.
            binding.linearMain.setOnClickListener {
                callBack.onItemClicked(absoluteAdapterPosition, recentActivity)
            }

            binding.ivInfo.setOnClickListener {
                callBack.onShowInfo(binding.ivInfo, recentActivity.info)
            }
        }

    }

}
