/*
 * Shows a fixed list of fifteen apps and opens the chosen app's link in another app. Four parallel
 * arrays hold each app's name, category, icon resource and link at the same index. buildAppList
 * combines them into string rows for MoonAppAdapter. A tap reads the url of that row and sends it
 * out as an ACTION_VIEW intent. The starting intent must carry extras, and a SELECT_APP value of
 * Others sets the title.
 */
package com.evdedor.MoonApp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import adapters2.MoonAppAdapter

import androidx.appcompat.app.ActionBar

import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class SuBMoonAppActivity : StatusBarActivity() {

    private var appName: String? = null
    private var actionBar: ActionBar? = null
    lateinit var app_listview: ListView
    private var extras: Bundle? = Bundle()
    private var adapter: MoonAppAdapter? = null
    /**
     * Index i of appNames, appIcons, appUrls and appCategories describes the same app, so any
     * entry must be added or removed at the same position in all four arrays.
     */
    private val appNames = arrayOf(
        "SSH term Pro", "iFTP Pro", "iFTP", "iNET Tools Pro", "SSH-Terminal",
        "Print Cheque", "Doc Reader", "Text Editor", "MySQL Client", "Number2Word",
        "Snake~", "myLogger", "myLogger Lite", "iNet Tools", "5X Zoom"
    )
    private val appIcons = intArrayOf(
        R.mipmap.ssh_pro, R.mipmap.iftp_pro, R.mipmap.iftp, R.mipmap.inet_pro, R.mipmap.ssh_terminal,
        R.mipmap.print_cheque, R.mipmap.doc_reader, R.mipmap.text_editor, R.mipmap.my_sql, R.mipmap.numberword,
        R.mipmap.snake_game, R.mipmap.my_logger, R.mipmap.my_logger_lite, R.mipmap.network_tools,
        R.mipmap.fivexzoom1
    )
    private val appUrls = arrayOf(
        "http://itunes.apple.com/us/app/ssh-term-pro/id389930222?mt=8",
        "http://itunes.apple.com/us/app/iftp-pro/id504164234?ls=1&mt=8",
        "http://itunes.apple.com/us/app/iftp-the-file-transfer-manager/id385094737?mt=8",
        "http://itunes.apple.com/us/app/inet-tools-pro/id504799475?mt=8",
        "http://itunes.apple.com/us/app/ssh-terminal/id349802156?mt=8    ",
        "http://itunes.apple.com/us/app/print-cheque/id494038769?mt=8  ",
        "http://itunes.apple.com/us/app/doc-reader/id377889745?mt=8 ",
        "http://itunes.apple.com/us/app/text-editor+/id376369300?mt=8  ",
        "http://itunes.apple.com/us/app/mysql-client/id490931147?mt=8",
        "http://itunes.apple.com/us/app/number2words/id385091011?mt=8",
        "http://itunes.apple.com/us/app/snake/id391344859?mt=8",
        "http://itunes.apple.com/us/app/mylogger/id324505232?mt=8",
        "http://itunes.apple.com/us/app/mylogger-lite/id340397921?mt=8",
        "http://itunes.apple.com/us/app/inet-tools/id381993113?mt=8",
        "http://itunes.apple.com/us/app/5x-zoom/id327342125?mt=8"
    )
    private val appCategories = arrayOf(
        "Utilities", "Utilities", "Utilities", "Utilities", "Utilities",
        "Utilities", "Utilities", "Utilities", "Utilities", "Utilities",
        "Games", "Productivity", "Productivity", "Utilities", "Photo & Video"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sub_moon_app_activity)
        extras = intent.extras
        // extras is asserted non-null, so this activity must be started with an intent that has
        // extras. A missing SELECT_APP key only leaves appName null.
        appName = extras!!.getString("SELECT_APP")
        init()
        AllFunction.applyActivitySettings(this)

    }

    private fun init() {
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        app_listview = findViewById(R.id.app_listView)

        // Only the value Others changes the title, giving "Others Apps". Any other value keeps the
        // default title.
        if (appName == "Others") {
            actionBar!!.setTitle("$appName Apps")
        }

        val list = buildAppList()
        adapter = MoonAppAdapter(this, 0, list)
        app_listview.adapter = adapter
        app_listview.setOnItemClickListener { parent, view, position, id ->
            onAppItemClick(list, this, parent, view, position, id)
        }
    }

    private fun buildAppList(): ArrayList<HashMap<String, String>> {
        val list = ArrayList<HashMap<String, String>>()
        // The bound 14 is fixed and not taken from the arrays. Every array therefore needs at
        // least fifteen entries, and entries past index 14 are never listed.
        for (i in 0..14) {
            val row = HashMap<String, String>()
            row["name"] = appNames[i]
            row["sub_appname"] = appCategories[i]
            // The icon is stored as the decimal string of its resource id, because every row value
            // is a String.
            row["image"] = appIcons[i].toString()
            row["url"] = appUrls[i]
            list.add(row)
        }
        return list
    }

    private fun onAppItemClick(
        list: ArrayList<HashMap<String, String>>,
        activity: SuBMoonAppActivity,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The clicked position indexes the same list that was given to the adapter, so a displayed
        // row and its click match.
        val url = list[position]["url"]
        activity.openUrl(url)
    }

    fun exitActivity() {
        try {
            finish()
        } catch (e: Exception) {
            Log.e("Error :", "pressHome()-->$e")
        }
    }

    /**
     * Back only finishes the activity and does not call the superclass method.
     */
    override fun onBackPressed() {
        exitActivity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity. The superclass result is still returned for every
        // item.
        if (item.itemId == android.R.id.home) {
            exitActivity()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openUrl(url: String?) {
        // Hands the link to whichever app handles VIEW for that URI. This activity stays on the
        // back stack.
        val openURL = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(openURL)
    }
}
