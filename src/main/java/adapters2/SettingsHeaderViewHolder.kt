/*
 * Binds a group header of an expandable settings list and animates it when its group opens or
 * closes. The base GroupViewHolder calls onExpand and onCollapse, which rotate the arrow and show
 * or hide the bottom view. bindHeader reads the header text from shared preferences, using the
 * header's title as the key.
 */
package adapters2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.evdedor.Models.AppSettingHeader
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import expandable.GroupViewHolder

class SettingsHeaderViewHolder(
    private var activity: Activity,
    itemView: View
) :
    GroupViewHolder(itemView) {

    private val tvHeader: TextView = itemView.findViewById(R.id.tvHeader)

    private val imgArrow: ImageView = itemView.findViewById(R.id.imgArrow)

    private val pref: SharedPreferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

    private var view: View = itemView.findViewById(R.id.viewBottom)

    private fun expand() {

        // Turns the arrow about its centre from 180 to 360 degrees over 250 ms; fillAfter keeps
        // the final angle once the animation ends.
        val anim = RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 250
        anim.fillAfter = true
        imgArrow.animation = anim
        view.visibility = View.VISIBLE
    }

    private fun collapse() {

        // The reverse turn, from 360 back to 180 degrees, while GONE removes the bottom view from
        // layout.
        val anim = RotateAnimation(360.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 250
        anim.fillAfter = true
        imgArrow.animation = anim
        view.visibility = View.GONE
    }

    override fun onExpand() {
        expand()
    }

    override fun onCollapse() {
        collapse()
    }

    fun bindHeader(appSettingHeader: AppSettingHeader) {
        // Force dark is turned off for the header on API 29 and later, and in dark mode the text
        // is set to white; on older versions the text colour is not changed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tvHeader.isForceDarkAllowed = false

            if(AllFunction.isDarkMode(activity)) {
                tvHeader.setTextColor(Color.WHITE)
            }
        }
        // The title serves as a preference key; when nothing is stored under it, the header's
        // defaultValue is shown.
        tvHeader.text = pref.getString(appSettingHeader.title,appSettingHeader.defaultValue)
    }
}
