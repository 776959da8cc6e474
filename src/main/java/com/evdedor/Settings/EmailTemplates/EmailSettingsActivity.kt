/*
 * Lets the user edit email template settings (font style, font size, the From address, BCC and CC)
 * and hands the choices back to the screen that opened it. onCreate sizes the window, then
 * loadPreferences fills the fields from the "MI_Pref" store, with intent extras taking precedence
 * for BCC and CC, and init binds the views and spinners to those fields. init also sends request
 * 1002; onResult turns its response into accountList, and populateEmailList merges those addresses
 * into emailList, which backs the From spinner. The edit icon opens the verification screen, whose
 * result (onEmailPicked) saves the picked sender and rebuilds the list. Done saves every field and
 * returns it as extras; Reset changes only the screen and the fields.
 */
package com.evdedor.Settings.EmailTemplates

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import com.google.android.material.textfield.TextInputLayout
import com.evdedor.Invoice.VarificationEmail
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.classes.UserSession
import com.evdedor.miandroid.R

import org.json.JSONObject

import app.analytics.ApiConstants
import app.analytics.ApiRequest
import app.analytics.PageCallback

import constants.AppConstants

import helpers.ActivityResultHelper

import androidx.appcompat.content.res.AppCompatResources

import app.db.AccessLevel
import app.db.SyncDataService

/**
 * Implements View.OnClickListener for the edit icon and PageCallback so that ApiRequest delivers
 * its responses to onResult; the private fields hold the user's current choices from
 * loadPreferences until the Done action saves them.
 */
class EmailSettingsActivity : StatusBarActivity(), View.OnClickListener, PageCallback {

    private lateinit var actionBar: ActionBar
    private var fontSpinner: Spinner? = null
    private var fontSizeSpinner: Spinner? = null
    private var bccLayout: TextInputLayout? = null
    private var ccLayout: TextInputLayout? = null
    private var defaultFromEmail: String? = null
    private lateinit var miPreferences: SharedPreferences
    private var editImage: ImageView? = null
    /**
     * Passed to ActivityResultHelper.launch when the verification screen is opened.
     */
    private val requestCode = 3
    /**
     * Created in init and reused by onEmailPicked, which dereferences it with !!, so init must
     * have run first; onCreate makes sure of that.
     */
    private var emailApiRequest: ApiRequest? = null
    private var userId: String? = null
    /**
     * Set in init from "current_user_email"; onResult always places it as the first accountList
     * entry.
     */
    private var userEmail: String? = null
    /**
     * Wraps emailList itself, so changes to emailList show in the spinner once
     * notifyDataSetChanged is called.
     */
    private var emailAdapter: ArrayAdapter<*>? = null
    private var fromSpinner: Spinner? = null
    lateinit var fromLabel: TextView
    lateinit var fontLabel: TextView
    lateinit var fontSizeLabel: TextView
    /**
     * These start empty and are overwritten by loadPreferences before init reads them to select
     * spinner items and fill the text fields.
     */
    private var fontSize: String? = ""
    private var fontStyle: String? = ""
    private var selectedFromEmail: String? = ""
    private var bccEmails: String? = ""
    private var ccEmails: String? = ""
    /**
     * Rebuilt by onResult: the current user comes first, followed by each verified address from
     * the response that is not already present.
     */
    private var accountList = ArrayList<UserSession>()
    /**
     * Backing list of the From spinner; callers outside the class may read it, but only this class
     * replaces it.
     */
    var emailList = ArrayList<String>()
        private set

    /**
     * Compares fontStyle against seven names, ignoring case; a null fontStyle matches none of
     * them, so the result is false.
     */
    private fun isSupportedFont(): Boolean {
        return fontStyle.equals(
            "Montserrat",
            true
        ) ||
                fontStyle.equals("OpenSans", true) ||
                fontStyle.equals("Poppins", true) ||
                fontStyle.equals("Roboto", true) ||
                fontStyle.equals("Verdana", true) ||
                fontStyle.equals("Helvetica", true) ||
                fontStyle.equals("Arial", true)
    }

    private fun containsEmail(input: CharSequence, email: String): Boolean {
        return input.toString().split(","
        ).any { it: String ->
            it.trim { it <= ' ' } == email
        }
    }

    /**
     * Reads the saved values with the defaults "12", "Arial" and empty strings. BCC and CC extras
     * in the intent replace the saved values. If no sender has been saved, the account email
     * becomes the sender and is written back at once.
     */
    @SuppressLint("CommitPrefEdits")
    fun loadPreferences() {
        fontSize = miPreferences.getString("font_size", "12")
        fontStyle = miPreferences.getString("font_style", "Arial")
        bccEmails =
            miPreferences.getString("emailBcc", "")
        ccEmails =
            miPreferences.getString("emailCc", "")
        selectedFromEmail = miPreferences.getString("getFromEmail", "")

        // Only a null extra is ignored; an empty-string extra still clears the saved BCC value,
        // and the same holds for CC below.
        if (intent != null && intent.getStringExtra("emailbcc") != null) {
            bccEmails =
                intent.getStringExtra("emailbcc")
        }

        if (intent != null && intent.getStringExtra("emailcc") != null) {
            ccEmails =
                intent.getStringExtra("emailcc")
        }

        isSupportedFont()

        // Default From email
        if (selectedFromEmail.isNullOrEmpty()) {
            selectedFromEmail = miPreferences.getString("current_user_email", "")
            // commit writes synchronously, so the next read of "getFromEmail" in populateEmailList
            // already sees this value.
            miPreferences.edit().putString("getFromEmail", selectedFromEmail).commit()
        }
    }

    fun setSelectedFromEmail(from: String?){
        selectedFromEmail = from
    }

    fun setFontSize(fontSize: String?){
        this.fontSize = fontSize
    }

    fun setFontStyle(fontStyle: String?){
        this.fontStyle = fontStyle
    }

    /**
     * The one-second delay gives the 1002 request time to fill accountList before its emails are
     * copied into the spinner; a later response is copied in by onResult when it arrives.
     */
    fun scheduleEmailListUpdate() {
        // A Handler made without arguments posts to the looper of the calling thread; every caller
        // here runs on the main thread, so populateEmailList touches the spinner from that thread.
        Handler().postDelayed({
            populateEmailList()
        }, 1000L)
    }

    /**
     * Merges account emails into emailList, keeps the saved sender offered, and selects the saved
     * sender in the spinner.
     */
    private fun populateEmailList() {
        Log.d("EmailList", "init: $accountList")
        // Emails are appended, never replaced, and an email already in emailList is skipped;
        // onEmailPicked clears the list before scheduling another pass.
        accountList.forEach { userSession ->
            userSession.defaultEmail.let { if (!emailList.contains(it)) emailList.add(it) }
        }
        // This opens the same "MI_Pref" file that miPreferences uses.
        val preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // Re-reading the saved value replaces an unsaved spinner choice. If the user picked b but
        // "getFromEmail" still holds a, a later pass selects a again.
        selectedFromEmail = preferences.getString("getFromEmail", "")
        // The sender picked on the verification screen stays offered when the server's list lacks it.
        if (!selectedFromEmail.isNullOrEmpty() && !emailList.contains(selectedFromEmail)) emailList.add(selectedFromEmail!!)
        emailAdapter?.notifyDataSetChanged()
        // The index is found whenever the saved sender is non-empty, because the step above adds
        // the sender when it is missing.
        fromSpinner?.setSelection(emailList.indexOf(selectedFromEmail))

        Log.d("EmailList", "init: $emailList")
    }

    /**
     * Handles only request 1002 with a non-empty body. Status 200 rebuilds accountList from
     * "data"; status 201 leaves only the current user; any other status leaves accountList as it
     * was. Parse errors are logged, and the list is refreshed in every case.
     */
    override fun onResult(response: String?, responseCode: Int) {
        if (responseCode == 1002 && response!!.isNotEmpty()) {
            try {
                val mainObj = response.let { JSONObject(it) }
                if (mainObj.has("status")) {
                    when (mainObj.getInt("status")) {
                        200 -> {
                            val dataArray = mainObj.getJSONArray("data")
                            accountList.clear()
                            // The current user goes first, so the account email stays offered even
                            // when the server list leaves it out.
                            accountList.add(UserSession(userId ?: "", userEmail ?: ""))

                            if (dataArray.length() != 0) {

                                for (i in 0 until dataArray.length()) {
                                    val getDataObject = dataArray.getJSONObject(i)

                                    val email = getDataObject.getString("email")
                                    val user_id = getDataObject.getString("user_id")
                                    val is_verified = getDataObject.getInt("is_verified")
                                    Log.i("MI-01", "Email:$email user_id:$user_id")

                                    // Example: with current user c and data [a verified, a
                                    // verified, b unverified], accountList becomes [c, a]. b is
                                    // skipped as unverified, and the second a is skipped as a
                                    // duplicate.
                                    if (is_verified != 0) {
                                        var flagExist = false
                                        for (accountIndex in accountList.indices) {
                                            if (accountList[accountIndex].defaultEmail == email) {
                                                flagExist = true
                                            }
                                        }
                                        if (!flagExist) {
                                            val account = UserSession(user_id, email)
                                            accountList.add(account)
                                        }
                                    }
                                }

                            }
                        }
                        201 -> {
                            accountList.clear()
                            accountList.add(UserSession(userId ?: "", userEmail ?: ""))
                        }
                    }
                }
            } catch (e: Exception) {
                Log.i("MI", e.message!!)
            }
            // runOnUiThread puts the spinner update on the main thread whichever thread delivers
            // onResult.
            runOnUiThread { populateEmailList() }
        }
    }

    /**
     * Binds the views, applies the theme colours, fills the labels and text fields, works out
     * defaultFromEmail, and sets up the three spinners. It also starts request 1002 and seeds the
     * From list. fontStyle, fontSize, bccEmails, ccEmails and miPreferences must already be set.
     */
    fun init() {
        bccLayout = findViewById(R.id.inputEmailBcc)
        ccLayout = findViewById(R.id.inputEmailCc)
        fromSpinner = findViewById<Spinner>(R.id.spnFromList)
        editImage = findViewById(R.id.img_edit)
        fontSpinner = findViewById(R.id.spn_font_name)
        fontSizeSpinner = findViewById(R.id.spn_font_size)
        fromLabel = findViewById(R.id.textView13)
        fontLabel = findViewById(R.id.txtFont)
        fontSizeLabel = findViewById(R.id.txtFontSize)

        // Tints the edit icon with the stored theme colour, or "#007aff" when none is stored.
        editImage?.setColorFilter(
            Color.parseColor(
                miPreferences.getString(
                    "themeSelectedColor",
                    "#007aff"
                )
            )
        )

        // In dark mode, all three spinners allow force dark and get a gray background tint.
        if (AllFunction.isDarkMode(this)) {
            fontSpinner!!.isForceDarkAllowed = true
            fontSizeSpinner!!.isForceDarkAllowed = true
            fromSpinner!!.isForceDarkAllowed = true
            fontSpinner!!.background
                .setColorFilter(
                    ContextCompat.getColor(
                        AllFunction.appContext, R.color.gray
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            fontSizeSpinner!!.background
                .setColorFilter(
                    ContextCompat.getColor(
                        AllFunction.appContext, R.color.gray
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
            fromSpinner!!.background
                .setColorFilter(
                    ContextCompat.getColor(
                        AllFunction.appContext, R.color.gray
                    ),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        // Runs after the first tint, so under the black theme the black tint replaces the stored
        // colour.
        if (miPreferences.getString(
                "themeSelectedColor",
                ""
            ) == AllFunction.blackThemeColor
        ) {
            editImage?.setColorFilter(resources.getColor(R.color.black))
        }
        editImage?.setOnClickListener(this)

        // Label texts come from preference keys, with English defaults when a key is missing.
        var getString = miPreferences.getString("EmailFromKey", "From")
        fromLabel.text = getString

        getString = miPreferences.getString("FontKey", "Font")
        fontLabel.text = getString

        getString = miPreferences.getString("FontSizeKey", "Font Size")
        fontSizeLabel.text = getString

        getString = miPreferences.getString("EmailKey", "Email")
        val getStringBcc = miPreferences.getString("EmailBccKey", "BCC")
        // With the defaults this reads "Email BCC", and below "Email CC".
        bccLayout?.hint = "$getString $getStringBcc"

        getString = miPreferences.getString("EmailKey", "Email")
        val getStringCc = miPreferences.getString("EmailCcKey", "CC")
        ccLayout?.hint = "$getString $getStringCc"
        bccLayout?.editText?.setText(bccEmails)
        ccLayout?.editText?.setText(ccEmails)

        // The field keeps the account email, while the local userEmail below holds the verified
        // sender; only the local value decides the fallback.
        this.userEmail = miPreferences.getString("current_user_email", "")
        val userEmail = miPreferences.getString(AppConstants.VERIFIED_FROM_EMAIL, "")
        // ensureInitialized runs before the queries, and clearCache runs after defaultFromEmail
        // has been computed.
        val syncRepository = SyncDataService(this)
        syncRepository.ensureInitialized()
        // The synced from_email address of the company is used only when a from_email entry exists
        // and a company id is present; otherwise a verified sender is preferred over the account email.
        defaultFromEmail = if (syncRepository.hasValue(0, 2, "from_email") && syncRepository.getFirstCompanyId().isNotEmpty()) {
            // Takes the first value returned for the first company id; the result is null when
            // there is none.
            syncRepository.database.settingsDao().findSettingValues(syncRepository.getFirstCompanyId()).firstOrNull()
        } else {
            if (userEmail!!.isEmpty()) miPreferences.getString("current_user_email", "") else miPreferences.getString(
                AppConstants.VERIFIED_FROM_EMAIL,
                ""
            )
        }
        syncRepository.clearCache()

        // Both font spinners list entries from string arrays. Their listeners map the position
        // back into the same array, so the stored value is the text of that array entry.
        ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.font_template)
        )
            .also { adapter ->
                fontSpinner?.adapter = adapter
            }

        ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.font_size_email_template)
        )
            .also { adapter ->
                fontSizeSpinner?.adapter = adapter
            }

        fontSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // For example, position 2 stores the third font_template entry as fontStyle.
                setFontStyle(resources.getStringArray(R.array.font_template)[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        // indexOf needs an exact, case-sensitive match between the saved fontStyle and an array
        // entry.
        fontSpinner?.setSelection(resources.getStringArray(R.array.font_template).indexOf(fontStyle))

        fontSizeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                setFontSize(resources.getStringArray(R.array.font_size_email_template)[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
        fontSizeSpinner?.setSelection(resources.getStringArray(R.array.font_size_email_template).indexOf(fontSize))

        // The response arrives through onResult, because this activity is the PageCallback passed
        // to ApiRequest.
        emailApiRequest = ApiRequest(this)
        emailApiRequest!!.sendRequest(
            HashMap(),
            1002,
            ApiConstants.requestUrl,
            true,
            "POST"
        )
        // Seeded before the adapter is attached, so the spinner has at least the account email
        // before the response or the delayed merge arrives.
        emailList.add(miPreferences.getString("current_user_email", "")!!)
        emailAdapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, emailList)
        fromSpinner?.adapter = emailAdapter

        scheduleEmailListUpdate()

        fromSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The choice is kept only in memory until Done saves it.
                setSelectedFromEmail(emailList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.spn_font_name -> {
                fontSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        Toast.makeText(
                            this@EmailSettingsActivity,
                            getString(R.string.template_style) + " " + position,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        TODO("Not yet implemented")
                    }
                }
            }
        }

        when (view?.id) {
            // Opens the verification screen with defaultFromEmail as the "default" extra; its
            // result is delivered to onEmailPicked.
            R.id.img_edit -> {
                val intent = Intent(this, VarificationEmail::class.java)
                intent.putExtra("default", defaultFromEmail)
                ActivityResultHelper(this)
                    .launch(
                        requestCode, intent
                    ) { resultCode, data ->
                        onEmailPicked(
                            resultCode,
                            data
                        )
                    }
            }
        }
    }

    /**
     * On RESULT_OK, the "Emails" extra is saved as both the sender and the verified sender and is
     * appended to the list. For any result code, a progress dialog is shown, both lists are reset
     * to the account email, and request 1002 is sent again. The next populateEmailList pass then
     * selects the newly saved sender.
     */
    private fun onEmailPicked(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val value = data!!.getStringExtra("Emails")
            val selectedFromEmail = fromSpinner!!.selectedItem.toString()
            // commit writes synchronously, so the later merge reads the picked address as the
            // saved sender.
            miPreferences.edit().putString("getFromEmail", value).commit()

            containsEmail(selectedFromEmail, value!!)

            miPreferences.edit().putString(AppConstants.VERIFIED_FROM_EMAIL, value).commit()
            emailList.add(value)
            emailAdapter?.notifyDataSetChanged()
        }

        val dialog = ProgressDialog(this)
        dialog.setMessage(miPreferences.getString("PleaseWaitMsg", "Please wait..."))
        dialog.show()
        AllFunction.styleProgressDialog(this, dialog)

        // Clearing these lists here lets the repeated request and the delayed merge rebuild the
        // From list from scratch.
        accountList.clear()
        emailList.clear()
        emailList.add(miPreferences.getString("current_user_email", "")!!)
        emailApiRequest!!.sendRequest(
            HashMap(),
            1002,
            ApiConstants.requestUrl,
            true,
            "POST"
        )

        // After 1.5 seconds the dialog closes and the list is filled one second later, 2.5 seconds
        // in total; the response also fills the list whenever it arrives.
        Handler().postDelayed({
            dialog.dismiss()
            scheduleEmailListUpdate()
            emailAdapter?.notifyDataSetChanged()
        }, 1500)
    }

    /**
     * The theme is applied before super.onCreate so that it affects the views created afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyTheme(this)
        super.onCreate(savedInstanceState)
        // Initialize preferences
        miPreferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // On tablets the window becomes a dimmed, reduced panel. Portrait 1600×2560 gives
        // 1200×1920 (three quarters of each side); landscape 2560×1600 gives 1280×1200 (half the
        // width, three quarters of the height), using integer division.
        if (AllFunction.isTablet(this)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)

            val height = metrics.heightPixels
            val width = metrics.widthPixels

            val layoutParams = window.attributes
            layoutParams.alpha = 1.0f // value between 0.0 and 1.0
            layoutParams.dimAmount = 0.5f // value between 0.0 and 1.0

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                layoutParams.height = height - (height / 4)
                layoutParams.width = width - (width / 2)
            } else {

                layoutParams.height = height - (height / 4)
                layoutParams.width = width - (width / 4)
            }

            // A negative y moves the window up by half of the vertical offset.
            layoutParams.y = -(AllFunction.getVerticalOffset(this) / 2);
            window.attributes = layoutParams
            window.setLayout(layoutParams.width, layoutParams.height)
        }

        // Must come before supportActionBar and before init, which look up views from this layout.
        setContentView(R.layout.activity_email_settings)
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        actionBar.setTitle(
            miPreferences.getString(
                "SettingsKey",
                "Settings"
            )
        )

        // Load preferences and initialize UI components
        loadPreferences()
        // loadPreferences must run first, because init selects the spinner items from fontStyle
        // and fontSize and reads miPreferences.
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu
        menuInflater.inflate(R.menu.main, menu)
        // Done and Reset are hidden when the company access level equals the member value, leaving
        // only back navigation.
        menu.findItem(R.id.action_done)
            .setVisible(AppConstants.localRepo.company != AccessLevel.getMemberValue())
        menu.findItem(R.id.action_reset)
            .setVisible(AppConstants.localRepo.company != AccessLevel.getMemberValue())

        // Change menu icon color based on theme preference
        val themeColor = miPreferences.getString("themeSelectedColor", "")
        val blackColor = AllFunction.blackThemeColor

        // Set appropriate tint color for menu icons
        if (themeColor == blackColor) {
            // Under the black theme, the back arrow is swapped and both action icons are tinted
            // black.
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            val doneColor = AppCompatResources.getColorStateList(this, R.color.black)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_done), doneColor)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_reset), doneColor)
        }
        return true
    }

    /**
     * Done reads the text fields, saves all five values, returns them to the caller and closes.
     * Reset changes only the fields and the screen, saving nothing. Home closes without saving or
     * setting a result.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_done -> {
                val resultIntent = Intent()

                // The stored fields are used only when a layout or its edit text is missing.
                bccEmails = bccLayout?.editText?.text?.toString() ?: bccEmails
                ccEmails = ccLayout?.editText?.text?.toString() ?: ccEmails
                // Save selected font and sender preferences
                miPreferences.edit().apply {
                    // Font style, size, sender, BCC and CC are saved here.
                    putString("font_style", fontStyle)
                    putString("font_size", fontSize)
                    putString("getFromEmail", selectedFromEmail)
                    putString("emailBcc", bccEmails)
                    putString("emailCc", ccEmails)
                    // apply writes asynchronously, unlike the commit calls elsewhere in this
                    // class; finish follows straight away.
                    apply()
                }

                // Pass selected values back to the calling activity
                resultIntent.putExtra("getFromEmail", selectedFromEmail)
                resultIntent.putExtra("fontstyle", fontStyle)
                resultIntent.putExtra("fontsize", fontSize)
                resultIntent.putExtra("emailbcc", bccEmails)
                resultIntent.putExtra("emailcc", ccEmails)
                setResult(RESULT_OK, resultIntent)
                AllFunction.hideKeyboard(this)
                finish()
            }
            R.id.action_reset -> {
                // Reset UI components to default values
                fontSize = "12"
                fontStyle = "Arial"

                bccEmails = ""
                ccEmails = ""
                bccLayout?.editText?.setText(bccEmails)
                ccLayout?.editText?.setText(ccEmails)
                // Resets the sender to the account email in memory only; "getFromEmail" keeps its
                // saved value until Done.
                selectedFromEmail = miPreferences.getString("current_user_email", "")

                fontSpinner?.setSelection(resources.getStringArray(R.array.font_template).indexOf(fontStyle))
                fontSizeSpinner?.setSelection(resources.getStringArray(R.array.font_size_email_template).indexOf(fontSize))

                // The account email is always in emailList, because init and onEmailPicked seed it
                // before any merge.
                fromSpinner?.setSelection(emailList.indexOf(selectedFromEmail))

                AllFunction.hideKeyboard(this)
            }
            android.R.id.home -> {
                // Navigate back
                AllFunction.hideKeyboard(this)
                finish()
            }
        }
        // Every item, handled or not, also falls through to the superclass handler, and its return
        // value is used.
        return super.onOptionsItemSelected(item)
    }

}
