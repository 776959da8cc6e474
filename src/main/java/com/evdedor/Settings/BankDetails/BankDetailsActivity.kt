/*
 * Edits a block of bank details text in a RichEditor and hands it back to the calling screen. The
 * starting text, bold, italic and underline flags, font size and color all come from intent
 * extras. The bold, italic and underline buttons wrap the whole editor HTML in one tag, or strip
 * every such tag, and tint their icons. A color chosen in ColorPicker comes back through
 * onActivityResult and re-wraps the content in a single font tag. The done menu item returns plain
 * text and the current formatting through setResult. onCreate must inflate the binding and call
 * setContentView before init, since init looks up views by id.
 */
package com.evdedor.Settings.BankDetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evdedor.Activity.ColorPicker
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import androidx.appcompat.content.res.AppCompatResources

import constants.CompanyConstants

import data.AppData

import app.binding.BankDetailsBinding

import jp.wasabeef.richeditor.RichEditor

/**
 * The class calls several deprecated platform APIs, such as startActivityForResult,
 * onActivityResult, Display.getMetrics and Resources.getDrawable.
 */
@Suppress("DEPRECATION")
class BankDetailsActivity : StatusBarActivity(), View.OnClickListener {
    /**
     * Inflated in onCreate before init runs, so init can read the binding safely.
     */
    lateinit var bankDetailsBinding: BankDetailsBinding
    /**
     * Assigned in init from supportActionBar, which the not-null assertion requires the theme to
     * provide.
     */
    lateinit var bankActionBar: androidx.appcompat.app.ActionBar
    /**
     * Null until onCreateOptionsMenu stores the inflated menu.
     */
    private var optionsMenu: Menu? = null

    private var fontSizeSpinner: Spinner? = null
    private var textColorButton: ImageButton? = null
    /**
     * Kept as a string so it can be matched against the spinner entries with getPosition. It is
     * converted with toInt wherever it is applied to the editor or returned.
     */
    var fontSize = "18"
    private var fontSizePosition = 0
    /**
     * Color int from the stored DB color or the picker result. toHexColor drops its alpha when it
     * is written into HTML.
     */
    private var fontColor = 0

    // Rich Text Editor
      private lateinit var editor: RichEditor
     /**
      * Start false, so the first toggle call turns each style on. They are returned as-is in the
      * done result.
      */
     private var boldEnabled = false
     private var italicEnabled = false
     private var underlineEnabled = false
    private var firstLoad : Boolean = true
    /**
     * Masks off the alpha byte and prints six uppercase hex digits. For example, 0xFF3366CC gives
     * "#3366CC" and 0 gives "#000000".
     */
    private fun toHexColor(color: Int): String {
        return String.format("#%06X", (0xFFFFFF and color))
    }

    // Request code for the ColorPicker Activity
    private val COLOR_PICKER_REQUEST_CODE = 1000
    /**
     * Comma-separated color string, taken from the picker result or converted from the DB color.
     * Empty means no color has been chosen yet.
     */
    private var selectedColor = ""

    // Open the ColorPicker Activity
    private fun openColorPicker(defaultColor: String, title: String) {
        // The current color is written to preferences under last_selected_color rather than sent
        // as an extra. Only the title travels in the intent, and the chosen color returns through
        // onActivityResult under COLOR_PICKER_REQUEST_CODE.
        val intent = Intent(this, ColorPicker::class.java)
        // This local SharedPreferences.Editor shadows the RichEditor field of the same name inside
        // this method.
        val editor = preferences.edit()
        editor.putString("last_selected_color", defaultColor)
        editor.apply()
        intent.putExtra("actionBar", title)
        startActivityForResult(intent, COLOR_PICKER_REQUEST_CODE)
    }

    /**
     * Puts the caret after the last character. The first script selects the whole document and the
     * second collapses that selection to its end. Both run in order on the same WebView.
     */
    private fun moveCursorToEnd() {
        editor.evaluateJavascript("document.execCommand('selectAll',false,null);") { result -> onSelectAllDone(result) }
        editor.evaluateJavascript("var range = window.getSelection().getRangeAt(0); range.collapse(false);") { result -> onCursorMoved(result) }
    }


    /**
     * Callbacks required by evaluateJavascript. The script results are not used.
     */
    private fun onSelectAllDone(value: String?) {
    }

    private fun onCursorMoved(value: String?) {
    }

    /**
     * The order matters here. Preferences are read before the title and hint, and the editor must
     * be found and filled before the formatting flags are checked. The toggle methods look at
     * editor.html, so they need the content in place first.
     */
    private fun init() {

        // Assigns the preferences field that the activity inherits. Every later lookup in this
        // class reads from it.
        preferences = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

        /// ActionBar
        bankActionBar = supportActionBar!!
        bankActionBar.setTitle(preferences.getString("BanksDetailsLable", "Bank Details"))
        bankActionBar.setDisplayHomeAsUpEnabled(true)
        ////////// Default value set
        bankDetailsBinding.etBankDetails.setText(intent.getStringExtra("bank_details"))
        bankDetailsBinding.etBankDetails.hint = preferences.getString("BanksDetailsLable", "Bank Details")

        // Get the widgets reference from XML layout
        fontSizeSpinner = findViewById(R.id.spn_font_size)
        textColorButton = findViewById(R.id.action_txt_color)

        // Find a reference to the editor
        editor = findViewById(R.id.editor)

        // An extra of 1 means the style is on. Missing extras read as 0 (off), and a missing font
        // size reads as 18.
        val isBold = intent.getIntExtra("bold", 0)
        val isItalic = intent.getIntExtra("italic", 0)
        val isUnderline = intent.getIntExtra("underline", 0)
        val fontsize = intent.getIntExtra("fontsize", 18)
        val color = intent.getStringExtra("color")

        val bank_details = intent.getStringExtra("bank_details")
        // A CRLF pair, a lone \r and a lone \n each become one <br>. Runs after
        // setText so the rich editor gets HTML rather than raw newlines.
        val convertedText = bank_details?.replace("\r\n", "<br>")?.replace("\r", "<br>")?.replace("\n", "<br>")
        editor.setHtml(convertedText)

        // With content present, toggleBold flips boldEnabled from false to true and wraps the
        // HTML. With empty content, the flag stays false even when requested, and only the icon is
        // reset to black. Italic and underline below follow the same pattern.
        if(isBold == 1)
        {
            if(editor.html.isNotEmpty())
            {
                toggleBold()
            }
            else
            {
                val img_bold =  findViewById<ImageView>(R.id.action_bold)

                val drawable = img_bold.drawable

                tintFormatIcon(drawable, false)
            }
        }
        else
        {
            val img_bold =  findViewById<ImageView>(R.id.action_bold)

            val drawable = img_bold.drawable

            tintFormatIcon(drawable, false)
        }

        if(isItalic == 1)
        {
            if(editor.html.isNotEmpty())
            {
                toggleItalic()
            }
            else
            {
                val img_italic =  findViewById<ImageView>(R.id.action_italic)

                val drawable = img_italic.drawable

                tintFormatIcon(drawable, false)
            }
        }
        else
        {
            val img_italic =  findViewById<ImageView>(R.id.action_italic)

            val drawable = img_italic.drawable

            tintFormatIcon(drawable, false)
        }

        if((isUnderline == 1))
        {
            if(editor.html.isNotEmpty())
            {
                toggleUnderline()
            }
            else
            {
                val img_underline =  findViewById<ImageView>(R.id.action_underline)

                val drawable = img_underline.drawable

                tintFormatIcon(drawable, false)
            }


        }
        else
        {
            val img_underline =  findViewById<ImageView>(R.id.action_underline)

            val drawable = img_underline.drawable

            tintFormatIcon(drawable, false)
        }

        // The DB color is converted twice, into the comma string used by the picker and into an
        // int. The whole content is then wrapped in a font tag. For example, an int of 0xFFFF0000
        // produces the tag color=#FF0000.
        if (!color.isNullOrEmpty()) {

            selectedColor = AllFunction.convertDBColorToRGBSeparator(color, ",")
            fontColor = AllFunction.convertDBColorToInt(color)
            editor.setHtml("<font color="+ toHexColor(AllFunction.convertDBColorToInt(color)) +"> " + editor.html + " </font>")


        }

        // A font size extra of 0 keeps the default "18".
        if (fontsize != 0) {
            fontSize = fontsize.toString()
        }

         // The base editor color is always black. Any saved color lives only in the font tag added
         // above.
         editor.setEditorHeight(200)
         editor.setEditorFontSize(fontSize.toInt())
         editor.setEditorFontColor(Color.BLACK)

         // Click listeners are attached only after the initial toggles have run, so loading the
         // extras does not go through a click.
         setupFormatButtons()


        ///// =======================
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fontSizeSpinner?.isForceDarkAllowed = false
            if (AllFunction.isDarkMode(this)) {
                fontSizeSpinner?.background?.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // The entries come from the same array in both modes. Only the item layout changes, so
        // dark mode gets white text.
        val stringArrayAdapter: ArrayAdapter<CharSequence> =
            if (!AllFunction.isDarkMode(this)) ArrayAdapter.createFromResource(
                this, R.array.font_size_bank_template, android.R.layout.simple_spinner_item
            ) else ArrayAdapter.createFromResource(this, R.array.font_size_bank_template, R.layout.spinner_item_white)

        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        fontSizeSpinner?.adapter = stringArrayAdapter
        // fontSize starts as "18" or as the extra's value, so it is never empty here. The fixed
        // position 5 is only a fallback.
        if (!fontSize.equals("", ignoreCase = true)) {
            fontSizePosition = stringArrayAdapter.getPosition(fontSize)
            fontSizeSpinner?.setSelection(fontSizePosition)
        } else {
            fontSizeSpinner?.setSelection(5)
        }

        // apply spinner action
        fontSizeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Returns early when the callback has no view. Otherwise the chosen entry becomes
            // fontSize and is applied to the whole editor.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if(view == null) return
                fontSize = parent.getItemAtPosition(position).toString()
                editor.setEditorFontSize(fontSize.toInt())
                editor.isSelected
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // On tablets, the dropdown is shifted 100 pixels upward.
        if (AllFunction.isTablet(this)) fontSizeSpinner?.dropDownVerticalOffset = -100
        /////////////////// text color
        textColorButton?.setOnClickListener(this)

        // This is the same view as textColorButton, so this listener replaces the activity
        // listener set just above. Clicks open the color picker.
        val textColorBtn = findViewById<View>(R.id.action_txt_color)
        textColorBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the current color, or the fixed default from getSelectedColor, and a
                // title from preferences that has a fallback value.
                openColorPicker(getSelectedColor(), preferences.getString("FontColorKey", "Text Color")!!)
            }
        })
        ///// =========================

        editor.setPadding(10, 10, 10, 10)

        // In landscape, the toolbar and editor share height by weight: 0.08 and 0.92 on tablets,
        // 0.1 and 0.9 on phones. Portrait keeps the weights from the layout. Both views must sit
        // in a LinearLayout for these casts to succeed.
        if (AllFunction.isTablet(this) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val layout = bankDetailsBinding.hrScrollView.layoutParams as LinearLayout.LayoutParams
            layout.weight = 0.08F
            bankDetailsBinding.hrScrollView.layoutParams = layout

            val editorLayout = editor.layoutParams as LinearLayout.LayoutParams
            editorLayout.weight = 0.92F
            editor.layoutParams = editorLayout
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val layout = bankDetailsBinding.hrScrollView.layoutParams as LinearLayout.LayoutParams
                layout.weight = 0.1F
                bankDetailsBinding.hrScrollView.layoutParams = layout

                val editorLayout = editor.layoutParams as LinearLayout.LayoutParams
                editorLayout.weight = 0.9F
                editor.layoutParams = editorLayout
            }
        }

    }

    /**
     * Wires each format icon to its toggle method.
     */
    private fun setupFormatButtons() {
        findViewById<android.widget.ImageView>(R.id.action_bold).setOnClickListener {
            toggleBold()
        }
        findViewById<android.widget.ImageView>(R.id.action_italic).setOnClickListener {
            toggleItalic()
        }
        findViewById<android.widget.ImageView>(R.id.action_underline).setOnClickListener {
            toggleUnderline()
        }
    }


    /**
     * Flips the flag and sends the editor's own bold command. Turning bold on wraps all content in
     * one b tag. Turning it off removes every literal b tag in the document, so "<b>x</b>y"
     * becomes "xy". The icon is then retinted, and the caret moves to the end when there is
     * content.
     */
    private fun toggleBold() {
        boldEnabled = !boldEnabled
        editor.setBold()
        if(boldEnabled)
        {
            if(editor.html.isNotEmpty())
            {
                editor.setHtml("<b>" + editor.html + "</b>")
            }
            val img_bold =  findViewById<ImageView>(R.id.action_bold)

            val drawable = img_bold.drawable

            tintFormatIcon(drawable, true)

        }
        else
        {
            val old = editor.html
            editor.setHtml(old.replace("<b>", "").replace("</b>", ""))
            val img_bold =  findViewById<ImageView>(R.id.action_bold)

            val drawable = img_bold.drawable

            tintFormatIcon(drawable, false)

        }


        // 🔥 Cursor last position
        if (editor.html.isNotEmpty()) {
            moveCursorToEnd()
        }
    }
    /**
     * Selected icons are tinted blue in dark mode, or with the themeSelectedColor preference
     * (default #007aff) in light mode. Unselected icons are always tinted black. SRC_ATOP keeps
     * the icon's shape and replaces its color.
     */
    private fun tintFormatIcon(drawable: Drawable, isSelected: Boolean) {

        if (isSelected) {

            if (AllFunction.isDarkMode(this)) {
                // 🌙 Dark mode
                drawable.setColorFilter(
                    ContextCompat.getColor(this, R.color.blue),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                // ☀ Light mode
                drawable.setColorFilter(
                    Color.parseColor(preferences?.getString("themeSelectedColor","#007aff")),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

        } else {

            // ⚪ DEFAULT (No condition)
            drawable.setColorFilter(
                ContextCompat.getColor(this, R.color.black),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    /**
     * Same flow as toggleBold, using i tags and the italic icon.
     */
    private fun toggleItalic() {
        italicEnabled = !italicEnabled
        editor.setItalic()


        if(italicEnabled) {
            if(editor.html.isNotEmpty()) {
                editor.setHtml("<i>" + editor.html + "</i>")
            }
            val img_italic = findViewById<ImageView>(R.id.action_italic)

            val drawable = img_italic.drawable

            tintFormatIcon(drawable, true)
        }
        else
        {
            val old = editor.html
            editor.setHtml(old.replace("<i>", "").replace("</i>", ""))
            val img_italic =  findViewById<ImageView>(R.id.action_italic)

            val drawable = img_italic.drawable

            tintFormatIcon(drawable, false)
        }

        // 🔥 Cursor last
        if (editor.html.isNotEmpty()) {
            moveCursorToEnd()
        }
    }

    /**
     * Same flow as toggleBold, using u tags and the underline icon.
     */
    private fun toggleUnderline() {
        underlineEnabled = !underlineEnabled
        editor.setUnderline()

        if(underlineEnabled)
        {
            if(editor.html.isNotEmpty())
            {
                editor.setHtml("<u>" + editor.html + "</u>")
            }
            val img_underline =  findViewById<ImageView>(R.id.action_underline)

            val drawable = img_underline.drawable

            tintFormatIcon(drawable, true)
        }
        else
        {
            val old = editor.html
            editor.setHtml(old.replace("<u>", "").replace("</u>", ""))
            val img_underline =  findViewById<ImageView>(R.id.action_underline)

            val drawable = img_underline.drawable

            tintFormatIcon(drawable, false)
        }
        // 🔥 Cursor last
        if (editor.html.isNotEmpty()) {
            moveCursorToEnd()
        }
    }

    /**
     * Runs on both the done and back paths before the activity finishes.
     */
    fun saveDetails() {
        AllFunction.prepareForClose(this)
    }

    /**
     * Returns the chosen comma-separated color, or the fixed default string when nothing has been
     * picked.
     */
    fun getSelectedColor(): String {
        return if (selectedColor != "") {
            selectedColor
        } else {
            "0,0,0,1"
        }
    }

    /**
     * On tablets, the window is dimmed behind and sized like a dialog. In landscape it takes three
     * quarters of the height and half the width; in portrait, three quarters of each. For example,
     * a 2000x1200 landscape screen gives a 1000x900 window. The window is also raised by half the
     * top bar height.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AllFunction.applyScreenSettings(this)
        if (AllFunction.isTablet(this)) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val height = metrics.heightPixels
            val width = metrics.widthPixels
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            val orientation = this.resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.height = height - height / 4
                params.width = width - width / 2
            } else {
                params.height = height - height / 4
                params.width = width - width / 4
            }
            params.y = -AllFunction.getTopBarHeight(this) / 2
            window.attributes = params
            window.setLayout(params.width, params.height)
        }
        bankDetailsBinding = BankDetailsBinding.inflate(layoutInflater)
        setContentView(bankDetailsBinding.root)
        init()
    }

    /**
     * The done item is hidden for the restricted company id. With the light theme color, the done
     * icon and back arrow are switched to black.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        optionsMenu = menu
        optionsMenu!!.findItem(R.id.action_done).isVisible =
            AppData.currentSession.company != CompanyConstants.restrictedCompanyId()
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            val imgColor = AppCompatResources.getColorStateList(this, R.color.black)
            MenuItemCompat.setIconTintList(
                optionsMenu!!.findItem(R.id.action_done),
                imgColor
            )
            supportActionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.ic_arrow_back))
        }

        return true
    }

    /**
     * Tells any open color picker to close through a local broadcast. Layout handling is deferred
     * 300 ms on the main looper.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val intent = Intent("CLOSE_COLOR_PICKER")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        Handler(Looper.getMainLooper()).postDelayed({
            AllFunction.handleConfigurationChange(this)

        }, 300)
    }

    /**
     * Both branches fall through to the super call.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_done -> {

                saveDetails()

                // The text is flattened to plain text. The formatting flags go back as Booleans,
                // the font size as an Int and the color in DB format.
                val result = Intent()
                result.putExtra("getbankDetail", htmlToPlainText(editor.html))
                result.putExtra("bold", boldEnabled)
                result.putExtra("italic", italicEnabled)
                result.putExtra("underline", underlineEnabled)
                result.putExtra("fontsize", fontSize.toInt())
                result.putExtra("color", AllFunction.convertRGBSeparatorToDBColor(selectedColor,","))


                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Block tags become newlines before any other tags are removed. For example, "a<br>b<p>c</p>"
     * gives "a\nb\nc". &nbsp;, &lt;, &gt; and &amp; are turned back into plain characters.
     */
    fun htmlToPlainText(html: String): String {
        // Entities are decoded after the tags are removed. &amp; is decoded last, so "&amp;lt;"
        // ends as "&lt;" rather than "<".
        var text = html

        // Convert common HTML entities
        text = text.replace("&nbsp;", " ")

        // Convert structural tags to newlines
        text = text.replace("(?i)<br[^>]*>".toRegex(), "\n")
        text = text.replace("(?i)<p[^>]*>".toRegex(), "\n")
        text = text.replace("(?i)<div[^>]*>".toRegex(), "\n")
        text = text.replace("(?i)<li[^>]*>".toRegex(), "\n")

        text = text.replace("(?i)</p>".toRegex(), "\n")
        text = text.replace("(?i)</div>".toRegex(), "\n")
        text = text.replace("(?i)</li>".toRegex(), "\n")

        // Remove remaining HTML tags
        text = text.replace("<[^>]+>".toRegex(), "")
        text = text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")

        // Trim leading/trailing spaces, newlines and control characters
        text = text.trim { it <= ' ' }

        return text
    }
    /**
     * Removes every font start and end tag but keeps the text between them.
     */
    fun stripFontTags(input: String): String {
        return input.replace("<font\\s*[^>]*>|</font>".toRegex(), "")
    }

    /**
     * Acts only on the first font tag whose color value is in double quotes and whose content has
     * no line break. The trimmed inner text is moved to the end of the tag. For example, <font
     * color="#FF0000"> hi </font> becomes <font color="#FF0000">  hi</font>. A tag with only blank
     * content is removed.
     */
    fun convertFontColorTags(html: String): String {

        val fontRegex = "<font\\s*color\\s*=\\s*\"#?[a-fA-F0-9]+\"[^>]*>(.*?)<\\/font>".toRegex()

        var updatedHtml = html
        var result = fontRegex.find(updatedHtml)

        result?.let {
            val textOnly = it.groupValues[1].trim()
            val fullMatch = it.value

            updatedHtml = if (textOnly.isNotEmpty()) {
                updatedHtml.replace(fullMatch, fullMatch.replace(textOnly, "")
                    .substringBefore("</font>") + textOnly + "</font>")
            } else {
                updatedHtml.replace(fullMatch, "")
            }
        }

        return updatedHtml
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

            // A new color re-wraps the content. After convertFontColorTags, every font tag is
            // stripped and one outer tag with the new hex color is added. Repeated picks therefore
            // never nest font tags.
            if (requestCode == COLOR_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            // The picker must return a "color" extra when it reports RESULT_OK. The not-null
            // assertion fails otherwise.
            val selectColorHex = data?.getStringExtra("color")!!
            selectedColor = selectColorHex
            fontColor = AllFunction.convertRGBSeparatorToInt(selectedColor, ",")
            val currentHtml = editor.html
            val hexColor = toHexColor(fontColor)
            val txtFormat = "<font color=" + hexColor + ">" + currentHtml + "</font>"
            // Collapse the font color tags so the content ends up wrapped in a single one
            val convertedText = convertFontColorTags(txtFormat)
            editor.setHtml("<font color=" + hexColor + ">" + stripFontTags(convertedText) + "</font>")

            // Also sets the editor's base text color, so newly typed text matches the wrapped
            // content.
            editor.setTextColor(fontColor)
            editor.setEditorFontColor(fontColor)
            moveCursorToEnd()
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no edited
     * text.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveDetails()
        finish()
    }
    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }

}
