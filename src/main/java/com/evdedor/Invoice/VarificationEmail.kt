package com.evdedor.Invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the sender address for e-mails (EmailSettingsActivity's edit icon): the address starts as
 * the "default" extra, and a valid one goes back as "Emails" with RESULT_OK.
 */
class VarificationEmail : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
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
        layout.addView(emailText)
        layout.addView(doneButton)
        setContentView(layout)
    }
}
