package com.evdedor.Titles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.db.SyncDataService
import com.evdedor.miandroid.R
import constants.AppConstants

/**
 * Edits one document title (extras KEY, NAME: the title shown, USERNAME: the default it replaces)
 * for the selected company and language; the new title is what the screens and PDFs read under its
 * key. Hands back "updated" ("yes" when saved) and the new "name".
 */
class SubEditTitleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_edit_title)
        val prefs = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val key = intent.getStringExtra("KEY") ?: ""
        val defaultTitle = intent.getStringExtra("USERNAME") ?: ""
        val title = findViewById<EditText>(R.id.edtTitle)
        title.setText(intent.getStringExtra("NAME"))
        findViewById<TextView>(R.id.tvDefaultTitle).text = defaultTitle
        val save = findViewById<Button>(R.id.btnSave)
        save.text = prefs.getString("SaveKey", "Save")
        save.setOnClickListener {
            val name = title.text.toString().trim()
            if (name.isEmpty()) {
                title.error = prefs.getString("EnterTitleKey", "Please enter a title.")
                return@setOnClickListener
            }
            val company = prefs.getString(AppConstants.COMPANY_ID_KEY, "1")!!
            val language = prefs.getString("selected_language", "en")!!
            val service = SyncDataService(this)
            if (service.hasRecords(key, language, company)) {
                service.updateTitle(name, defaultTitle, key, company)
            } else {
                service.insertTitle(key, name, defaultTitle, prefs.getString("current_user_id", ""), language, "", "", false,
                    AppConstants.NEW_TITLE_STATUS, company, 0L, 0L)
            }
            prefs.edit().putString(key, name).apply()
            setResult(RESULT_OK, Intent().putExtra("updated", "yes").putExtra("name", name))
            finish()
        }
    }
}
