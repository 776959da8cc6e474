package com.evdedor.Fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.billing.BackgroundTask
import databinding.FragmentBinding
import app.template.TemplateModel
import adapters2.PdfSettingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.evdedor.Models.Settings
import com.evdedor.classes.AllFunction
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {

    private var binding : FragmentBinding ?= null
    private lateinit var settingsList: ArrayList<Settings>
    private var fontName = "Arial"
    private var fontSizeName = "Medium"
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
    private var logoBitmap: Bitmap? = null
    private var selectedTemplate: TemplateModel? = null
    private lateinit var templateItems: ArrayList<TemplateModel>
    private var settingsAdapter: PdfSettingAdapter? = null
    private var templateName = "DefaultTemplate"
    private var thumbnailBitmap: Bitmap? = null
    private var previewBitmap : Bitmap? = null
    private var imageUrl : String ?= null
    private var filterType : String ?= null
    private var searchText = ""
    private var isDownloading = false
    private var topMargin = 0
    private var bottomMargin = 0
    private var leftMargin = 0
    private var rightMargin = 0
    private var arrowRotation = 0f

    class UrlCheckTask(private val callback: UrlCheckCallback) : BackgroundTask<String, Void, Boolean>() {
        override fun doInBackground(vararg urls: String): Boolean {
            return try {
                // Reading `inputStream` opens the connection, so any HTTP or network error throws
                // and is reported as false.
                val connection = FirebasePerfUrlConnection.instrument(URL(urls[0]).openConnection()) as URLConnection
                connection.inputStream
                true
            } catch (_: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A null result is dropped, so the callback only ever receives true or false.
            result?.let { callback.onResult(it) }
        }
    }

    /**
     * Maps a stored font key to its localized label from preferences. Unknown fonts show as Arial.
     */
    private fun getLocalizedFontName(originalFont: String): String {
        return when (originalFont) {
            "Arabic" -> preferences.getString("ArabicTitleKey", "Arabic")!!
            "Arial" -> preferences.getString("ArialFontKey", "Arial")!!
            "Arial - All languages" -> preferences.getString("ArialAllLanguageKey", "Arial - All languages")!!
            "Helvetica" -> preferences.getString("HelveticaFontKey", "Helvetica")!!
            "Japanese" -> preferences.getString("JapaneseTitleKey", "Japanese")!!
            "Khmer" -> preferences.getString("KhmerTitleKey", "Khmer")!!
            "Montserrat" -> preferences.getString("MontserratFontKey", "Montserrat")!!
            "OpenSans" -> preferences.getString("OpenSansFontKey", "OpenSans")!!
            "Poppins" -> preferences.getString("PoppinsFontKey", "Poppins")!!
            "Roboto" -> preferences.getString("RobotoFontKey", "Roboto")!!
            "Verdana" -> preferences.getString("VerdanaFontKey", "Verdana")!!
            else -> preferences.getString("ArialFontKey", "Arial")!!
         }
    }

    /**
     * Any size other than Extra Large, Large or Small shows as Medium.
     */
    private fun getLocalizedSizeName(originalSize: String): String {
        return when (originalSize) {
            "Extra Large" -> preferences.getString("ExtraLargeKey", "Extra Large")!!
            "Large" -> preferences.getString("LargeKey", "Large")!!
            "Small" -> preferences.getString("SmallKey", "Small")!!
            else -> preferences.getString("MediumLableKey", "Medium")!!
        }
    }

    private fun resetTemplateDefaults(skipDownload: Boolean = true) {
        // The flag is raised before any control changes and lowered only on the `skipDownload`
        // path; on the other path it stays true while template 0 loads.
        isDownloading = true
        templateName = "DefaultTemplate"
        previewBitmap = null
        settingsList = arrayListOf()
        // Runs while `templateName` is already "DefaultTemplate", so this always takes the
        // disabling branch and never re-enters `loadTemplateAt(-1)`.
        updateCustomControls()
        fontName = "Arial"
        fontSizeName = "Medium"
        textColor = "0,0,0,1"
        fillColor = "211,211,211,1"
        lineColor = "0,0,0,1"
        fillTextColor = "0,0,0,1"
        topMargin = 30
        bottomMargin = 50
        leftMargin = 40
        rightMargin = 40

        requireBinding().tvFontName.text = getLocalizedFontName(fontName)
        requireBinding().tvFontSize.text = getLocalizedSizeName(fontSizeName)
        // Colour updates are posted so they run after the views are laid out and their background
        // drawables exist.
        requireBinding().tvTextColor.post {
            applyColorToView(AllFunction.getColorFromString(textColor, ","), requireBinding().tvTextColor)
        }
        requireBinding().tvLineColor.post {
            applyColorToView(AllFunction.getColorFromString(lineColor, ","), requireBinding().tvLineColor)
        }
        requireBinding().tvFillColor.post {
            applyColorToView(AllFunction.getColorFromString(fillColor, ","), requireBinding().tvFillColor)
        }
        requireBinding().tvFillTextColor.post {
            applyColorToView(AllFunction.getColorFromString(fillTextColor, ","), requireBinding().tvFillTextColor)
        }
        borderStyle = 2
        bottomMargin2 = 2
        headerSize = 2
        footerSize = 2
        alignment = 1
        columnCount = 1
        requireBinding().alignmentLayout.visibility = View.VISIBLE
        requireBinding().columnLayout.visibility = View.VISIBLE
        // Segment controls are zero-based while the stored settings start at 1, so a stored value
        // of 2 selects segment 1.
        requireBinding().segmentBorderStyle.o(borderStyle - 1, false)
        requireBinding().segmentBottomMargin.o(bottomMargin2 - 1, false)
        requireBinding().segmentHeaderSize.o(headerSize - 1, false)
        requireBinding().segmentFooterSize.o(footerSize - 1, false)
        // Alignment and column count map onto two segments: a value of 1 picks segment 0, and any
        // other value picks segment 1.
        if (alignment == 1) requireBinding().segmentAlignment.o(0, false) else requireBinding().segmentAlignment.o(1, false)
        if (columnCount == 1) requireBinding().segmentColumnCount.o(0, false) else requireBinding().segmentColumnCount.o(1, false)
        updateMarginText()

        if (skipDownload) {
            isDownloading = false
            // An empty search resets the filter to "all" before settings are saved, so the saved
            // state isn't filtered by a stale filter.
            if (searchText == "") filterType = "all"
            SaveSettingsTask().execute()
        } else {
            loadTemplateAt(0)
        }
    }

    /**
     * An index of -1 means the custom template and 0 means the default. Any other index reads
     * `templateItems` directly and throws if it is out of range.
     */
    private fun loadTemplateAt(index: Int, updateMargins: Boolean = false) {
        var stream: InputStream? = null
        when (index) {
            -1 -> {
                // The custom template has no remote image, so the empty URL makes the later branch
                // use `thumbnailBitmap` or a local file.
                imageUrl = ""
                templateName = "custom"
                applyColorToView(AllFunction.getColorFromString(getTextColorValue(), ","), requireBinding().tvTextColor)
                applyColorToView(AllFunction.getColorFromString(getLineColorValue(), ","), requireBinding().tvLineColor)
                applyColorToView(AllFunction.getColorFromString(getFillColorValue(), ","), requireBinding().tvFillColor)
                applyColorToView(AllFunction.getColorFromString(getFillTextColorValue(), ","), requireBinding().tvFillTextColor)
            }

            0 -> {
                templateName = "DefaultTemplate"
                thumbnailBitmap = null
                imageUrl = ""
            }

            else -> {
                val item = templateItems[index]
                selectedTemplate = item
                item?.let { t ->

                    textColor = t.getTextColor()
                    lineColor = t.getLineColor()
                    fillColor = t.getFillColor()

                    // Margins are copied from the template only when asked, so margins the user
                    // has edited survive a plain template switch. A missing A4 margin becomes 0 on
                    // every side.
                    if (updateMargins) {
                        val margin = t.a4Margin
                        topMargin = margin?.top ?: 0
                        bottomMargin = margin?.bottom ?: 0
                        leftMargin = margin?.left ?: 0
                        rightMargin = margin?.right ?: 0
                    }

                    // When a template has no fill-text colour, it falls back to the text colour,
                    // so filled cells still get readable text.
                    fillTextColor = if (!t.getFillTextColor().isNullOrEmpty()) t.getFillTextColor() else t.getTextColor()
                    applyColorToView(AllFunction.getColorFromString(getTextColorValue(), ","), requireBinding().tvTextColor)
                    applyColorToView(AllFunction.getColorFromString(getLineColorValue(), ","), requireBinding().tvLineColor)
                    applyColorToView(AllFunction.getColorFromString(getFillColorValue(), ","), requireBinding().tvFillColor)
                    applyColorToView(AllFunction.getColorFromString(getFillTextColorValue(), ","), requireBinding().tvFillTextColor)

                    imageUrl = if (!t.getImageUrl().isNullOrEmpty()) t.getImageUrl() else ""
                    templateName = t.getTemplateName()

                    // The image is fetched again only when the template has both a URL and an
                    // update marker, and only while online. Offline, the cached file under the
                    // template folder is used.
                    if (imageUrl?.isNotEmpty() == true && t.getIsUpdated() != null) {
                        if (AllFunction.isNetworkAvailable(requireContext())) {
                            ImageDownloadTask().execute(t.getIsUpdated())
                        }
                    }
                    updateMarginText()
                }
            }
        }

        settingsAdapter?.apply {
            // Only the custom template (matched ignoring case) and "CompanyTemplate" (matched
            // exactly) let the settings be edited.
            setEditable(templateName.equals("custom", true) || templateName == "CompanyTemplate")
        }

        requireBinding().tvTemplateName?.text = if (templateName == "DefaultTemplate") {
            preferences.getString("DefaultTitleKey", "Default")!!
        } else if (templateName.equals("custom", true)) {
            preferences.getString("FilterDateRange", "Custom")!!
        } else {
            // Theme titles are built from the template name. For example, "Template5.png" becomes
            // "Theme #5".
            preferences.getString("TemplateTitleKey", "Theme")!! + " #" + templateName
                .replace("Template", "")
                .replace(".png", "")
        }
        // The old logo is cleared before loading so a failed load can't show the previous
        // template's image.
        logoBitmap = null
        requireBinding().previewProgress.visibility = View.VISIBLE

        if (AllFunction.isNetworkAvailable(activity)) {
            when {
                templateName.equals("DefaultTemplate", true) -> {
                    stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                    logoBitmap = BitmapFactory.decodeStream(stream)
                    stream?.close()
                    loadPreview()
                }

                // Reached only when the network is available; the `!!` throws if no custom
                // thumbnail has been set, since nothing here assigns `thumbnailBitmap` a non-null
                // value.
                templateName.equals("custom", true) -> {
                    logoBitmap = thumbnailBitmap!!
                    loadPreview()
                }

                imageUrl == "" -> {
                    stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                    logoBitmap = BitmapFactory.decodeStream(stream)
                    stream?.close()
                    loadPreview()
                }

                else -> {
                    // Glide's blocking `get()` must not run on the main thread, so it runs on a
                    // worker thread and `loadPreview` is posted back to the main looper.
                    if (activity != null && isAdded) {
                        Thread {
                            try {
                                // Skipping both caches forces the latest image to be fetched.
                                // `Int.MIN_VALUE` for width and height is Glide's `SIZE_ORIGINAL`,
                                // so the image loads at full size.
                                logoBitmap = Glide.with(requireActivity()).asBitmap()
                                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                    .load(imageUrl)
                                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                                    .get()
                            } catch (_: Exception) {
                                // Fall back to the blank template when the image cannot be loaded
                                val fallbackStream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                                logoBitmap = BitmapFactory.decodeStream(fallbackStream)
                                fallbackStream?.close()
                            }
                            // Runs after both success and fallback, so the preview is refreshed
                            // even when the download fails.
                            Handler(Looper.getMainLooper()).post { loadPreview() }
                        }.start()
                    }
                }
            }

        } else {
            // Offline, the template is looked up by its name inside the template folder. If no
            // such file exists, the bundled blank image is used.
            val selectedFile = File(AllFunction.getTemplateFolderPath(requireActivity()) + templateName)
            if (selectedFile.exists()) {
                logoBitmap = BitmapFactory.decodeFile(selectedFile.absolutePath)
            } else {
                stream = activity?.assets?.open("templates_blank/datatemplate_blank.png")
                logoBitmap = BitmapFactory.decodeStream(stream)
                stream?.close()
            }
            loadPreview()
        }
    }

    private fun applyColorToView(color: Int, view: TextView) {
        val drawable = view.background as GradientDrawable
        // The stroke is 1px and opaque black (-16777216 is 0xFF000000). The cast assumes the
        // view's background is a `GradientDrawable` and throws otherwise.
        drawable.setStroke(1, -16777216)
        drawable.setColor(color)
        view.background = drawable
    }

    private fun updateCustomControls() {
        // Margin and header/footer segments are enabled only for custom or company templates that
        // already have a thumbnail.
        if((templateName.equals("custom", true) || templateName.equals("CompanyTemplate", true)) && (thumbnailBitmap != null)){
            requireBinding().segmentBottomMargin.isEnabled = true
            requireBinding().segmentHeaderSize.isEnabled = true
            requireBinding().segmentFooterSize.isEnabled = true
            loadTemplateAt(-1)
        }else{
            requireBinding().segmentBottomMargin.isEnabled = false
            requireBinding().segmentHeaderSize.isEnabled = false
            requireBinding().segmentFooterSize.isEnabled = false
        }
    }
}
