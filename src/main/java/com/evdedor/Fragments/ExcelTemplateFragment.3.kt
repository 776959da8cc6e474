package com.evdedor.Fragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.Activity.ColorPicker
import com.evdedor.Activity.TemplateListActivity
import com.evdedor.Models.TemplateStyle
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.classes.CompanyDao
import com.evdedor.classes.CompanyInfo
import com.evdedor.classes.StyleSetting
import com.evdedor.classes.TypedValue2
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.FragmentPdfSettingsBinding
import app.billing.BackgroundTask
import template.TemplateItem
import template.TemplateMargins
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.util.Locale

// This file shows part of the ExcelTemplateFragment class: the template styling, colour,
// margin and template list handling. Members declared in other parts that this part uses:
// storageRequestCode, assigned in init
// fun loadTemplateAt(position: Int, fromScript: Boolean = false)
// fun applyColorToView(color: Int, view: TextView)
// fun updateCustomControls()
// fun updateMarginText()
// fun getBorderColor(): String
// fun getTextColor(): String
// fun getLineColor(): String
// fun getBackgroundColor(): String
// fun loadPreview()
// interface UrlCheckCallback { fun onResult(result: Boolean) }
class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {

    private var isDownloading = false
    private var thumbnailBitmap: Bitmap? = null
    private var searchText = ""
    private val storageRequestCode: Int

    // State
    private var filterType: String? = null
    private var fontName = "Arial"
    private var fontSizeName = "Medium"

    // Style attributes
    private var textColor = ""
    private var fillColor = ""
    private var lineColor = ""
    private var fillTextColor = ""
    private var borderStyle = 2
    private var bottomMargin2 = 2
    private var headerSize = 2
    private var footerSize = 2
    private var alignment = 1

    private var columnCount = 1
    private var templateName = "DefaultTemplate"


    // Margins
    private var leftMargin = 0
    private var rightMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    private var lastRefreshTime: Long = 0


    // Collections
    private var templateItems: ArrayList<TemplateItem> = arrayListOf()
    private lateinit var pdfSettings: ArrayList<CompanyInfo>
    private var binding: FragmentPdfSettingsBinding? = null
    private lateinit var templateStyles: ArrayList<TemplateStyle>

    private fun getBinding(): FragmentPdfSettingsBinding = binding!!

    /**
     * The current colour is saved under last_selected_color before the picker starts, so the
     * picker can start from it. The result arrives with request code 123.
     */
    private fun openColorPicker(lastColor: String, actionBar: String) {
        val gotoColorPicker = Intent(requireActivity(), ColorPicker::class.java)

        // apply() writes in the background, while the in-memory preference value is visible at
        // once.
        val editor = getPreferences().edit()
        editor.putString("last_selected_color", lastColor)
        editor.apply()

        gotoColorPicker.putExtra("actionBar", actionBar)
        startActivityForResult(gotoColorPicker, 123)
    }

    /**
     * The menu index counts from zero and the stored size from one, so which 0 gives 1.
     */
    private fun setItemSize(which: Int) {
        bottomMargin2 = which + 1
    }

    private fun setHeaderSize(which: Int) {
        headerSize = which + 1
    }

    private fun setFooterSize(which: Int) {
        footerSize = which + 1
    }

    /**
     * Choice 1 maps to 0 and any other choice maps to 1. The preview is not rebuilt while a
     * download is running.
     */
    private fun setBoldStyle(which: Int) {
        alignment = if (which == 1) 0 else 1
        if (!isDownloading) {
            loadPreview()
        }
    }

    /**
     * Stored as a one-based value. The preview refresh is skipped while isDownloading is true.
     */
    private fun setTitleSize(which: Int) {
        borderStyle = which + 1
        if (isDownloading) return
        loadPreview()
    }

    private fun setItalicStyle(which: Int) {
        // Same inverted mapping as setBoldStyle: choice 1 gives 0, and anything else gives 1.
        columnCount = if (which == 1) 0 else 1
    }


    private fun cancelDialogOne(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogTwo(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogThree(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogFour(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun cancelDialogFive(dialog: android.content.DialogInterface, id: Int) {
        dialog.cancel()
    }

    private fun clearImageCache() {
        Glide.get(requireActivity()).clearMemory()
    }

    private fun openImageChooser() {
        // The image chooser opens only when searchText is empty. The remove-photo option is shown
        // only when a thumbnail exists.
        if (searchText == "") {
            val bottomSheetDialog = ImageOptionsBottomSheet()
            val args = Bundle()
            args.putString("actionBarTitle", getPreferences().getString("ChooseImageKey", "Choose Image"))
            args.putBoolean("showRemovePhoto", thumbnailBitmap != null)
            args.putBoolean("showPreview", false)

            bottomSheetDialog.arguments = args
            // Results are delivered to this fragment with request code 456.
            bottomSheetDialog.setTargetFragment(this, 456)
            bottomSheetDialog.show(requireActivity().supportFragmentManager, "CustomTemplate")
        }
    }

    private fun showFloatingButtonDialog(isFont: Boolean) {
        val bottomSheetFragment = FontSizeSheetFragment()
        val bundle = Bundle().apply {
            putBoolean("font", isFont)
            putString("comingFrom", "template")
            // The sheet is given the current font name or size name, depending on which one is
            // being edited.
            putString("value", if (isFont) fontName else fontSizeName)
        }
        bottomSheetFragment.arguments = bundle
        // The chosen font or size comes back with request code 1234.
        bottomSheetFragment.setTargetFragment(this, 1234)
        bottomSheetFragment.show(requireActivity().supportFragmentManager, "FloatingButtonDialog")
    }

    private fun showMarginDialog() {
        val dialog = MarginDialog()
        val args = Bundle()
        args.putString("selectedTemplate", templateName)
        args.putInt("left_margin", leftMargin)
        args.putInt("right_margin", rightMargin)
        args.putInt("top_margin", topMargin)
        args.putInt("bottom_margin", bottomMargin)
        dialog.arguments = args
        // The margin dialog receives the current margins and template name, and returns with
        // request code 1001.
        dialog.setTargetFragment(this, 1001)
        dialog.show(requireActivity().supportFragmentManager, "MarginButtonDialog")
    }


    /**
     * Looks for entries with the same title as item but a different position. Only the first such
     * match is used: its title picks the filters whose dbKey contains it. The result is a copy of
     * the first matching filter, placed at that entry's position, with background and clickAdapter
     * set to 0. It returns an empty list when no other entry shares the title.
     */
    private fun filterMatchingItems(
        item: TypedValue2,
        filters: ArrayList<StyleSetting>,
        secondFilter: ArrayList<TypedValue2>
    ): ArrayList<StyleSetting> {

        val result = ArrayList<StyleSetting>()
        val matchingSecondItems = ArrayList<TypedValue2>()

        // Find items with same title but different position
        secondFilter.forEach { secondItem ->
            if (secondItem.title == item.title && secondItem.position != item.position) {
                matchingSecondItems.add(secondItem)
            }
        }

        // If we have matching second items, find their corresponding filters
        if (matchingSecondItems.isNotEmpty()) {
            val matchingFilters = ArrayList<StyleSetting>()

            // A null dbKey is treated as empty, so it matches only an empty title.
            filters.forEach { filter ->
                val dbKey = filter.dbKey ?: ""
                if (dbKey.contains(matchingSecondItems[0].title)) {
                    matchingFilters.add(filter)
                }
            }

            // Create result item
            result.add(
                StyleSetting(
                    gartaLin = matchingFilters[0].gartaLin,
                    available = matchingFilters[0].available,
                    switchable = matchingFilters[0].switchable,
                    dbKey = matchingFilters[0].dbKey,
                    preferenceKey = matchingFilters[0].preferenceKey,
                    name = matchingFilters[0].name,
                    defaultValue = matchingFilters[0].defaultValue,
                    spinnerArray = matchingFilters[0].spinnerArray,
                    header = matchingFilters[0].header,
                    pdfKey = matchingFilters[0].pdfKey,
                    background = 0,
                    clickAdapter = 0,
                    position = matchingSecondItems[0].position
                )
            )
        }

        return result
    }

    // Maps a localized section title back to its default name, or "" when none matches
    private fun getSectionName(title: String): String {
        // The first localized string that equals the title wins. If two keys share the same
        // translation, the earlier branch takes it.
        return when (title) {
            getPreferences().getString("SummaryTitleKey", "Summary") -> "Summary"
            getPreferences().getString("ItemLineKey", "Item Line") -> "Item Line"
            getPreferences().getString("NotesKey", "Notes") -> "Notes"
            getPreferences().getString("HeaderKey", "Header") -> "Header"
            getPreferences().getString("GeneralKey", "General") -> "General"
            getPreferences().getString("TermsAndConditionKey", "Terms & Conditions") -> "Terms & Conditions"
            getPreferences().getString("SignatureKey", "Signature") -> "Signature"
            getPreferences().getString("FooterKey", "Footer") -> "Footer"
            else -> ""
        }
    }

    // ==================== TEMPLATE MANAGEMENT ====================

    private fun loadTemplateList() {
        // The company id comes from preferences and defaults to "1" when none is stored.
        pdfSettings = CompanyDao().getCompanyDetails(
            activity,
            getPreferences().getString(AppConstants.COMPANY_ID_KEY, "1"),
            ""
        )
    }

    /**
     * Builds the template list for display. A fresh default entry is always inserted at index 0,
     * so index 0 means the default template from here on. The same margins object is used for both
     * the A4 and US Letter formats.
     */
    private fun applyTemplateStyles(templateItems: ArrayList<TemplateItem>) {
        // Both page formats share the same margins object
        val margins = TemplateMargins(leftMargin, rightMargin, topMargin, bottomMargin)
        val defaultTemplate = TemplateItem().apply {
            a4Margin = margins
            borderColor = "0,0,0,1"
            fillColor = "211,211,211,1"
            fontColor = "0,0,0,1"
            tag = "0,0,0,1"
            templateName = "DefaultTemplate"
            usLetterMargin = margins
        }

        // Everything below uses index 0 as the default template, so this insert must come before
        // any lookup by index.
        templateItems.add(0, defaultTemplate)

        if (templateItems.size > 0) {
            var selectedItem = 0
            // A blank name, or any name containing "default" in any case, counts as the default
            // template.
            val isDefault = templateName.lowercase(Locale.getDefault()).contains("default", true) ||
                    templateName.lowercase(Locale.getDefault()).contains("default template", true) ||
                    templateName.lowercase(Locale.getDefault()).contains("defaulttemplate", true) ||
                    templateName.trim() == ""

            // The default entry takes its colours from the current getters. They map across
            // fields: fontColor takes the line colour, borderColor the background colour,
            // fillColor the border colour, and tag the text colour.
            if (isDefault) {
                templateItems[0].fontColor = getLineColor()
                templateItems[0].borderColor = getBackgroundColor()
                templateItems[0].fillColor = getBorderColor()
                templateItems[0].tag = getTextColor()
            } else if (!templateName.contains("custom", true) && !templateName.contains("CompanyTemplate", true)) {
                // Template names are compared case-insensitively. A result of -1 means no match,
                // and the template then falls back to the default.
                selectedItem = templateItems.indexOfFirst {
                    it.templateName.lowercase(Locale.getDefault()) == templateName.lowercase(Locale.getDefault())
                }
                if (selectedItem < 0) {
                    selectedItem = setDefaultTemplate(templateItems)
                } else {
                    // An empty string means no colour has been chosen, so the template keeps its
                    // own value for that field.
                    if (textColor != "") templateItems[selectedItem].fontColor = textColor
                    if (lineColor != "") templateItems[selectedItem].borderColor = lineColor
                    if (fillColor != "") templateItems[selectedItem].fillColor = fillColor
                    if (fillTextColor != "") templateItems[selectedItem].tag = fillTextColor
                }
            }

            // Load appropriate template
            if (templateName.contains("custom", true) || templateName.contains("CompanyTemplate", true)) {
                if (getPreferences().getString("ALL_CUSTOM_TEMPLATE", "") != "") {
                    thumbnailBitmap = AllFunction.decodeTemplateThumbnail(
                        getPreferences().getString("ALL_CUSTOM_TEMPLATE", "")
                    )
                } else {
                    thumbnailBitmap = null
                    templateName = "DefaultTemplate"
                    loadTemplateAt(0)
                }
                // The four swatches use the same cross-mapping as the default entry above.
                // Changing one of them without the others would make the swatches disagree with
                // the preview.
                AllFunction.colorStringToInt(getLineColor(), ",").let { applyColorToView(it, getBinding().tvTextColor) }
                AllFunction.colorStringToInt(getBackgroundColor(), ",").let { applyColorToView(it, getBinding().tvLineColor) }
                AllFunction.colorStringToInt(getBorderColor(), ",").let { applyColorToView(it, getBinding().tvFillColor) }
                AllFunction.colorStringToInt(getTextColor(), ",").let { applyColorToView(it, getBinding().tvFillTextColor) }
            } else if (templateName == "DefaultTemplate") {
                loadTemplateAt(0)
            } else {
                loadTemplateAt(selectedItem,false)
            }
        }
        updateCustomControls()
    }

    /**
     * Returns the index of the entry named "DefaultTemplate". If there is none, it tries "default
     * template", and if that is also missing it uses 0. The chosen entry's colours are reset to
     * black, with a light grey fill of 211,211,211.
     */
    private fun setDefaultTemplate(templateItems: List<TemplateItem?>): Int {
        val defaultIndex = templateItems.indexOfFirst {
            it?.templateName == "DefaultTemplate"
        }.takeIf { it >= 0 } ?: templateItems.indexOfFirst {
            it?.templateName == "default template"
        }.takeIf { it >= 0 } ?: 0

        templateItems[defaultIndex]?.apply {
            tag = "0,0,0,1"
            fontColor = "0,0,0,1"
            borderColor = "0,0,0,1"
            fillColor = "211,211,211,1"
        }
        return defaultIndex
    }

    /**
     * Replaces templateStyles with a new one-element list on every call.
     */
    private fun buildTemplateStyles(): ArrayList<TemplateStyle> {
        templateStyles = ArrayList()
        // The "Arial - All languages" label, either localized or in English, maps to the internal
        // font key. Any other label passes fontName through unchanged.
        val dFont = if (getBinding().tvFontName.text.trim() == getPreferences().getString("ArialAllLanguageKey", "Arial - All languages") ||
            getBinding().tvFontName.text == "Arial - All languages") "arial_all_languages" else fontName
        templateStyles.add(
            TemplateStyle(
                dFont, fontSizeName, getLineColor(), getBorderColor(), getBackgroundColor(),
                getTextColor(), borderStyle.toString(), bottomMargin2.toString(),
                headerSize.toString(), footerSize.toString(), alignment.toString(),
                columnCount.toString(), templateName, topMargin, bottomMargin,
                leftMargin, rightMargin
            )
        )
        return templateStyles
    }

    // ==================== FILE OPERATIONS ====================

    private fun isPngFile(file: File, name: String?) = name!!.endsWith(".png")

    // ==================== UI OPERATIONS ====================

    private fun showEditorPanels() {
        getBinding().loadingView.visibility = View.GONE
        getBinding().editorLayout.visibility = View.VISIBLE
        getBinding().styleLayout.visibility = View.VISIBLE
    }

    private fun showEditorPanelsLater() {
        getBinding().loadingView.visibility = View.GONE
        getBinding().editorLayout.visibility = View.VISIBLE
        getBinding().styleLayout.visibility = View.VISIBLE
    }

    /**
     * Works on a copy so that templateItems keeps every entry. Only the first entry without a high
     * preview image is removed; any later ones stay in the list.
     */
    private fun openTemplateList() {
        val modifiedTemplateItems = ArrayList(templateItems)

        // Drop the first entry without a preview image
        val firstItemWithoutImageIndex = modifiedTemplateItems.indexOfFirst { it.highPreviewImage == null }
        if (firstItemWithoutImageIndex >= 0) {
            modifiedTemplateItems.removeAt(firstItemWithoutImageIndex)
        }

        val gotoTemplateList = Intent(requireActivity(), TemplateListActivity::class.java)

        gotoTemplateList.putExtra("selectedTemplate", templateName)
        gotoTemplateList.putExtra("apiTemplateList", modifiedTemplateItems)
        // The result comes back under storageRequestCode, so the result handler must check that
        // same code.
        startActivityForResult(gotoTemplateList, storageRequestCode)
    }

    private fun showBackgroundMenu() {
        // When searchText is set and the default template is active, the menu is skipped and the
        // theme list opens straight away.
        if (searchText != "" && templateName == "DefaultTemplate") {
            openTemplateList()
        } else {
            val popup = PopupMenu(activity, getBinding().ivPaintBrush)
            popup.menuInflater.inflate(R.menu.paint_brush_menu, popup.menu)
            popup.menu.apply {
                findItem(R.id.menu_upload_background).title =
                    getPreferences().getString("OwnBackgroundKey","Upload background")
                findItem(R.id.menu_select_themes).title =
                    getPreferences().getString("SelectFromThemesKey","Select from Themes")
                findItem(R.id.menu_remove_theme).title =
                    getPreferences().getString("RemoveThemeKey","Remove Theme")

                // Uploading a background is hidden while searchText is set. Removing a theme is
                // hidden for the default template, since there is nothing to remove.
                if (searchText != "") {
                    findItem(R.id.menu_upload_background).isVisible = false
                }
                if (templateName == "DefaultTemplate") {
                    findItem(R.id.menu_remove_theme).isVisible = false
                }

                // The third menu item is tinted with the theme colour by its position, so
                // reordering paint_brush_menu changes which item gets tinted.
                val s = SpannableString(getItem(2).title)
                s.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireActivity(),R.color.themecolor1)), 0, s.length, 0)
                getItem(2).title = s
            }
            popup.show()
            popup.setOnMenuItemClickListener(::onBackgroundMenuItemClick)
        }
    }

    private fun onBackgroundMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_upload_background -> openImageChooser()

            R.id.menu_select_themes -> openTemplateList()

            // Removing a theme restores the default colours and fixed margins of 30 top, 50 bottom
            // and 40 left and right. The swatches and margin text are refreshed before the default
            // template is reloaded, so the preview sees the reset values.
            R.id.menu_remove_theme -> {
                textColor = "0,0,0,1"
                fillColor = "211,211,211,1"
                lineColor = "0,0,0,1"
                fillTextColor = "0,0,0,1"
                topMargin = 30
                bottomMargin = 50
                leftMargin = 40
                rightMargin = 40
                applyColorToView(AllFunction.colorStringToInt(getLineColor(), ","), getBinding().tvTextColor)
                applyColorToView(AllFunction.colorStringToInt(getBackgroundColor(), ","), getBinding().tvLineColor)
                applyColorToView(AllFunction.colorStringToInt(getBorderColor(), ","), getBinding().tvFillColor)
                applyColorToView(AllFunction.colorStringToInt(getTextColor(), ","), getBinding().tvFillTextColor)
                updateMarginText()
                loadTemplateAt(0)
            }
        }
        // Every click counts as handled, including ids that match no branch.
        return true
    }


    // ==================== PERMISSION HANDLING ====================

    private fun requestPermissions(permissions: Array<String>) {
        // The permission checker's result comes back with request code 9999.
        val intent = Intent(activity, PermissionChecker::class.java)
        intent.putExtra("requestPermission", permissions)
        startActivityForResult(intent, 9999)
    }

    // ==================== NETWORK OPERATIONS ====================

    class UrlCheckTask(private val callback: UrlCheckCallback) :
        BackgroundTask<String, Void, Boolean>() {

        /**
         * Opening the input stream makes the connection happen. Any exception, including a
         * malformed URL or a network failure, reports false. Only the first parameter is checked.
         */
        override fun doInBackground(vararg params: String): Boolean {
            return try {
                val url = URL(params[0])
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                connection.getInputStream()
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // The callback is skipped when the result is null.
            result?.let { callback.onResult(it) }
        }
    }

}
