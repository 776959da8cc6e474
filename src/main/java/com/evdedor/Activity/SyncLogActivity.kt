/*
 * Shows the contents of log.txt from the app's files directory in a scrolling text view, read once
 * when the screen is created. One button deletes the file and clears the text; another scrolls the
 * surrounding scroll view to its end.
 */
package com.evdedor.Activity

import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class SyncLogActivity : StatusBarActivity() {
    lateinit var actionBar: ActionBar
    private lateinit var prefs: SharedPreferences
    lateinit var txtSyncLog: TextView
    lateinit var imgDeleteLog: ImageView
    lateinit var imgToBottom: ImageView
    lateinit var svSyncLog: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_log)

        init()
    }

    private fun init() {
        prefs = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The title comes from a stored text under SyncLogTitleKey and falls back to "Sync Log".
        actionBar.title = prefs.getString("SyncLogTitleKey", "Sync Log")
        if (prefs.getString("themeSelectedColor", "") == AllFunction.LIGHT_THEME_COLOR) {
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        txtSyncLog = findViewById(R.id.txtSyncLog)
        imgDeleteLog = findViewById(R.id.imgDeleteLog)

        txtSyncLog.movementMethod = ScrollingMovementMethod()
        txtSyncLog.text = readLog()

        imgToBottom = findViewById(R.id.imgToBottom)
        svSyncLog = findViewById(R.id.svSyncLog)

        // The text is cleared whether or not a file existed; a later readLog returns an empty
        // string until the file is written again.
        imgDeleteLog.setOnClickListener {
            val file = File(applicationContext.filesDir, "log.txt")
            if (file.exists()) {
                file.delete()
            }
            txtSyncLog.text = ""
        }

        imgToBottom.setOnClickListener {
            // The scroll runs 500 ms after the tap, posted to the scroll view.
            svSyncLog.postDelayed({
                svSyncLog.fullScroll(View.FOCUS_DOWN)
            }, 500)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Each line is appended with "\n", so a file ending without a newline gains one; a missing
     * file throws, is caught and yields an empty string, and a read error keeps the lines read so
     * far.
     */
    fun readLog(): String {
        val logContent = StringBuilder()
        try {
            val file = File(applicationContext.filesDir, "log.txt")
            val inputStream = FileInputStream(file)
            val reader = BufferedReader(InputStreamReader(inputStream))

            var line: String?
            while (reader.readLine().also { line = it } != null) {
                logContent.append(line).append("\n")
            }

            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return logContent.toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed, which finishes the activity.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
