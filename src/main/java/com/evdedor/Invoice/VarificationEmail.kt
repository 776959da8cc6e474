/*
 * Builds its whole layout in code, a sender list above an address field and a Done button, then
 * posts request 1002 and waits for onResult. The senders list starts with the account's own
 * address from the "MI_Pref" preferences and is shared by the adapter, onResult and onEmailAction;
 * each change to it is followed by notifyDataSetChanged. Both ways out, a tapped row and a valid
 * typed address, end the activity the same way, so the caller reads only the "Emails" extra.
 */
package com.evdedor.Invoice

import adapters2.VerificationListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback
import com.evdedor.classes.UserSession
import constants.AppConstants
import org.json.JSONObject

/**
 * Picks the sender address for e-mails (EmailSettingsActivity's edit icon): the account's address and
 * its verified senders (mail/verify_sender) are listed (VerificationListAdapter); a tapped one, or a
 * valid address typed below, goes back as "Emails" with RESULT_OK; a sender's delete icon takes it off
 * the list (the program has no server call that removes a sender).
 */
class VarificationEmail : AppCompatActivity(), PageCallback, VerificationListAdapter.EmailActionListener {

    /**
     * Backs the adapter made in onCreate and is only changed in place, each time followed by a
     * notify.
     */
    private val senders = ArrayList<UserSession>()
    private var senderList: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        val userId = preferences.getString(AppConstants.USER_ID_KEY, "") ?: ""
        val currentEmail = preferences.getString("current_user_email", "") ?: ""
        // Added before the request goes out, so the account's address is listed while the answer
        // is pending.
        senders.add(UserSession(userId, currentEmail))
        senderList = RecyclerView(this)
        senderList!!.layoutManager = LinearLayoutManager(this)
        senderList!!.adapter = VerificationListAdapter(this, senders, userId, this, intent.getStringExtra("default") ?: "", currentEmail)
        val emailText = EditText(this)
        emailText.setText(intent.getStringExtra("default") ?: "")
        emailText.hint = preferences.getString("EmailKey", "Email")
        val doneButton = Button(this)
        doneButton.text = preferences.getString("DoneKey", "Done")
        doneButton.setOnClickListener {
            val email = emailText.text.toString().trim()
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                setResult(Activity.RESULT_OK, Intent().putExtra("Emails", email))
                finish()
            } else {
                emailText.error = preferences.getString("ValidEmailKey", "Please enter a valid email")
            }
        }
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(senderList)
        layout.addView(emailText)
        layout.addView(doneButton)
        setContentView(layout)
        // Sent with empty parameters; the screen sends no other request, and onResult does not
        // check responseCode.
        ApiRequest(this).sendRequest(HashMap(), 1002, ApiConstants.requestUrl, false, "POST")
    }

    /** The verified senders of the 1002 answer, read as EmailSettingsActivity reads them. */
    override fun onResult(response: String?, responseCode: Int) {
        // A null or unparsable response, or one without a "data" array, returns here and leaves
        // the list and the adapter untouched.
        val data = try { JSONObject(response ?: "").optJSONArray("data") } catch (e: Exception) { null } ?: return
        for (i in 0 until data.length()) {
            val sender = data.getJSONObject(i)
            // A missing is_verified reads as 0 and is skipped, as is an address already listed;
            // for example, entries with is_verified 1, 0 and 1, where the third repeats the first
            // one's address, add one row.
            if (sender.optInt("is_verified") != 0 && senders.none { it.defaultEmail == sender.getString("email") }) {
                senders.add(UserSession(sender.getString("user_id"), sender.getString("email")))
            }
        }
        senderList?.adapter?.notifyDataSetChanged()
    }

    override fun onEmailAction(email: UserSession?, isDelete: Boolean) {
        if (email == null) return
        if (!isDelete) {
            setResult(Activity.RESULT_OK, Intent().putExtra("Emails", email.defaultEmail))
            finish()
            return
        }
        // Removes the entry equal to the one the adapter passed; nothing is sent to the server, so
        // the change lasts only as long as this activity.
        senders.remove(email)
        senderList?.adapter?.notifyDataSetChanged()
    }
}
