/*
 * Shows a list of saved account e-mails, each with a delete icon, and reports taps to an
 * EmailActionListener. The listener gets the tapped UserSession and a flag that is true for the
 * delete icon and false for the address itself. The row whose e-mail equals currentEmail keeps its
 * delete icon hidden.
 */
package adapters2

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ApiRequest
import com.evdedor.classes.UserSession
import com.evdedor.miandroid.R

class VerificationListAdapter(
    activity: Activity?, private val objList: ArrayList<UserSession>,
    private val userid: String,
    private val listener: EmailActionListener,
    private val alreadySelectedEmail: String,
    private val currentEmail: String
) : RecyclerView.Adapter<VerificationListAdapter.EmailViewHolder?>() {

    private var helper: ApiRequest

    init {
        helper = ApiRequest(activity)
    }

    class EmailViewHolder(itemLayoutView: View) :
        RecyclerView.ViewHolder(itemLayoutView) {
        var emailName: TextView = itemLayoutView.findViewById<View>(R.id.email_name) as TextView
        var deleteIcon: ImageView = itemLayoutView.findViewById<View>(R.id.imgv_delete) as ImageView


    }

    /**
     * Returns the list the adapter binds from, not a copy, so changes made through it show up
     * after the adapter is notified.
     */
    fun getItems(): List<UserSession?> {
        return objList
    }

    interface EmailActionListener {
        fun onEmailAction(email: UserSession?,isDelete: Boolean)
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        holder.emailName.setText(objList[position].defaultEmail)

        // the current account's e-mail cannot be deleted
        if (objList[position].defaultEmail == currentEmail) {
            // INVISIBLE rather than GONE keeps the icon's space, so every row lines up the same
            // way. Setting it in both branches resets recycled rows.
            holder.deleteIcon.visibility = View.INVISIBLE
        } else {
            holder.deleteIcon.visibility = View.VISIBLE
        }
        // The click lambdas use the position from this bind. They act on whatever entry is at that
        // index in objList when the tap happens.
        holder.deleteIcon.setOnClickListener {
            Log.i(
                "MI-01",
                "Delete:" + objList[position].userid + " - " + objList[position].defaultEmail
            )
            listener.onEmailAction(objList[position], true)
        }

        // A tap on the address reports the same session with isDelete false, so the listener must
        // tell selection apart from deletion by the flag.
        holder.emailName.setOnClickListener {
            listener.onEmailAction(objList[position], false)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        // Passing the parent without attaching applies the row root's layout_ attributes.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.varification_list_row, parent, false)
        return EmailViewHolder(v)
    }

    /**
     * One row per session, with no header or footer rows.
     */
    override fun getItemCount(): Int {
        return objList.size
    }


}
