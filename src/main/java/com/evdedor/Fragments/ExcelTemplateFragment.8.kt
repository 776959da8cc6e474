package com.evdedor.Fragments

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.evdedor.Models.KeyValueData
import com.evdedor.Utility.PreviewImage
import com.evdedor.classes.AllFunction
import com.evdedor.classes.StyleSetting
import com.evdedor.classes.TypedValue2
import com.evdedor.miandroid.R
import constants.AppConstants
import app.binding.FragmentPdfSettingsBinding
import app.template.TemplateModel
import java.io.File

class ExcelTemplateFragment: BaseFragment(),
    View.OnClickListener{

    private var previewBitmap: Bitmap? = null
    private lateinit var binding: FragmentPdfSettingsBinding

    private var comingFrom = ""
    private var filterType = "invoice"
    private var searchText = ""
    private var fontName = "Arial"
    private var fontSizeName = "Medium"
    private var textColor = ""
    private var fillColor = ""
    private var lineColor = ""
    private var fillTextColor = ""
    private var columnCount = 1
    private var extraFlag = false
    private var alignment = 1
    private var templateName = "DefaultTemplate"
    private var imageUrl: String? = null
    private var category: Int = 0
    lateinit var invoices: ArrayList<StyleSetting>
    lateinit var styleSettingModelArraylist: ArrayList<StyleSetting>
    lateinit var customers: ArrayList<TypedValue2>
    private var companyData: ArrayList<KeyValueData>? = null
    private var companyPk: String = ""
    private var selectedTemplate: TemplateModel? = null
    private var detailSettings: ArrayList<KeyValueData>? = null

    private var borderStyle = 2
    private var bottomMargin2 = 2
    private var headerSize = 2
    private var footerSize = 2

    private var lastResetTime: Long = 0

    private var leftMargin = 0
    private var rightMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.imgReset ,R.id.tvReset , R.id.linearReset->{
                // Reset taps within 3000 ms of the last accepted one are dropped; the timestamp is
                // stored only after the isAdded check passes, so a reset ignored while detached
                // does not start a new window.
                if (SystemClock.elapsedRealtime() - lastResetTime < 3000) {
                    return
                }
                // resetSettings runs only while the fragment is attached to an activity.
                if (!isAdded || activity == null) return
                lastResetTime = SystemClock.elapsedRealtime()
                resetSettings()
            }
            R.id.imgPreview,R.id.linearPreview,R.id.tvPreview -> {
                // Preview needs a rendered bitmap first; without one the tap does nothing.
                if (previewBitmap == null) return

                AppConstants.staticPdfFile = File(
                    AllFunction.getAppDirectoryPath(requireContext()) + File.separator + "MI" +
                            File.separator + "PDF" + File.separator + "static.pdf"
                )
                // The static file path is set and the shared URI cleared before the existence
                // check, so PreviewImage never reads a URI left by an earlier preview.
                AppConstants.staticPdfUri = null

                // The preview screen opens only if static.pdf already exists under the app
                // directory's MI/PDF folder; otherwise the tap is silent.
                if (AppConstants.staticPdfFile.exists()) {
                    val previewIntent = Intent(requireActivity(), PreviewImage::class.java)
                    previewIntent.putExtra("title", getPreferences().getString("PreviewKey", "Preview"))
                    startActivity(previewIntent)
                }
            }

            R.id.layoutTextColor -> {
                openColorPicker(getLineColor() , getPreferences().getString("FontColorKey", "Text Color")!!)
            }
            R.id.layoutLineColor -> {
                openColorPicker(getBackgroundColor() , getPreferences().getString("LineColorKey", "Border Color")!!)
            }
            R.id.layoutFillColor -> {
                openColorPicker(getBorderColor() , getPreferences().getString("FillColorKey", "Fill Color")!!)
            }
            R.id.layoutFillTextColor -> {
                openColorPicker(getTextColor() , getPreferences().getString("FillTextColorKey", "Fill Text Color")!!)
            }
            R.id.layoutFontName -> {
                showFloatingButtonDialog(true)
            }
            R.id.layoutFontSize -> {
                showFloatingButtonDialog(false)
            }
            R.id.layoutStyleHeader -> {
                showStyleHeader()
            }
            R.id.layoutMargin -> {
                showMarginDialog()
            }

            R.id.imgBrush,R.id.linearTheme, R.id.tvTheme -> {
                showBackgroundMenu()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout rules below change only while the camera is active; adjustLayoutSize still
        // runs on every configuration change.
        if (isCameraActive()) {
            val layoutFab = binding.layoutFab
            // A null layoutFab or linearBottom makes this cast throw, since null cannot be cast to
            // a non-null type.
            val layoutFabParams = layoutFab?.layoutParams as RelativeLayout.LayoutParams

            val linearBottom = binding.linearBottom
            val bottomParams = linearBottom?.layoutParams as RelativeLayout.LayoutParams

            val rightFabParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val leftFabParams: ViewGroup.MarginLayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            // In landscape the FAB block is pinned to the parent's bottom and its BELOW rule is
            // cleared with 0; in portrait it goes below linearCustom with a 100 px top margin and
            // the bottom bar's ABOVE rule is cleared.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutFabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                bottomParams.addRule(RelativeLayout.ABOVE, R.id.linearBottom)
                layoutFabParams.addRule(RelativeLayout.BELOW, 0)
                layoutFabParams.setMargins(0, 0, 0, 0)

                // Side FAB spacing is 20 px in landscape and 10 px in portrait.
                rightFabParams.setMargins(20, 0, 0, 0)
                leftFabParams.setMargins(20, 0, 0, 0)
            } else {
                bottomParams.addRule(RelativeLayout.ABOVE, 0)
                layoutFabParams.addRule(RelativeLayout.BELOW, R.id.linearCustom)
                layoutFabParams.setMargins(0, 100, 0, 0)

                rightFabParams.setMargins(10, 0, 0, 0)
                leftFabParams.setMargins(10, 0, 0, 0)
            }

            // The changed params are assigned back so the views are laid out again with the new
            // rules.
            binding.layoutFab?.layoutParams = layoutFabParams
            binding.rightFab?.layoutParams = rightFabParams
            binding.leftFab?.layoutParams = leftFabParams
        }

        adjustLayoutSize()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pan mode keeps the window from resizing when the soft keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setHasOptionsMenu(false)

        // Cache clearing runs on a separate thread so onCreate does not block on it.
        Thread{ clearImageCache(this)}.start()

        arguments?.let {
            comingFrom = it.getString("comingFrom","company")!!
            category = it.getInt("category", 0)

            // The startup flow only brings company data; every styling field below keeps its
            // declared default in that case.
            if (comingFrom == "companyStartUp") {
                companyData = it.getSerializable("companyData") as ArrayList<KeyValueData>
            } else {
                // Outside the startup flow these six keys are required: a missing one throws on
                // the non-null assertion.
                fontName = it.getString("fontName")!!
                fontSizeName = it.getString("fontSize")!!
                textColor = it.getString("fontColor")!!
                fillColor = it.getString("fillColor")!!
                lineColor = it.getString("lineColor")!!
                fillTextColor = it.getString("fillTextColor")!!
                searchText = it.getString("uniqueId", "")
                companyPk = it.getString("companyPk", "")
                extraFlag = it.getBoolean("extra2", false)

                // Default margins are 40 left, 40 right, 30 top and 50 bottom when the keys are
                // absent.
                leftMargin = it.getInt("left", 40)
                rightMargin = it.getInt("right", 40)
                topMargin = it.getInt("top", 30)
                bottomMargin = it.getInt("bottom", 50)


                detailSettings = it.getSerializable("detailSettingList") as ArrayList<KeyValueData>

                // Colors arrive in database form and are turned into RGB text with a space
                // separator; empty strings are left empty so their defaults still apply.
                if (textColor.isNotEmpty()) {
                    textColor = AllFunction.convertDBColorToRGBSeparator(textColor, " ")
                }

                if (lineColor.isNotEmpty()) {
                    lineColor = AllFunction.convertDBColorToRGBSeparator(lineColor, " ")
                }

                if (fillColor.isNotEmpty()) {
                    fillColor = AllFunction.convertDBColorToRGBSeparator(fillColor, " ")
                }

                if (fillTextColor.isNotEmpty()) {
                    fillTextColor = AllFunction.convertDBColorToRGBSeparator(fillTextColor, " ")
                }

                // Each of these four reads a string argument and parses it: a missing key fails on
                // the non-null assertion, an empty string falls back to the default shown, and
                // non-numeric text throws NumberFormatException.
                borderStyle = Integer.parseInt(it.getString("paperSize")!!.run { ifEmpty { "0" } })
                bottomMargin2 = Integer.parseInt(it.getString("scallingType")!!.run { ifEmpty { "2" } })
                headerSize = Integer.parseInt(it.getString("horizontalAlignment")!!.run { ifEmpty { "2" } })
                footerSize = Integer.parseInt(it.getString("verticalAlignment")!!.run { ifEmpty { "2" } })
                // An empty value or "2" both become alignment 1, so alignment is never 2 after
                // loading; any other string is parsed as is and throws if it is not a number.
                alignment = Integer.parseInt(it.getString("fullPDFPage")!!.run { if(isEmpty() || this == "2") "1" else this})
                columnCount = Integer.parseInt(it.getString("outer_border")!!.run { ifEmpty { "1" } })

                templateName = it.getString("templateName", "DefaultTemplate")!!
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is set only here, so the click and configuration handlers that
        // use it rely on the view already being created.
        binding = FragmentPdfSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    fun getRightMargin(): Int {
        return rightMargin
    }

    /**
     * Returns the value loaded from the "scallingType" argument, 2 when that argument is empty.
     */
    fun getScalingType(): Int {
        return bottomMargin2
    }

    fun setScalingType(value: Int) {
        bottomMargin2 = value
    }

    fun getDocumentTypeIds(): IntArray {
        // Maps the filter type to the ids it covers; "all" and any unknown type return the full
        // list of seventeen ids.
        return when(filterType) {
            "invoice" -> {
                intArrayOf(1)
            }
            "sales" -> {
                intArrayOf(14)
            }
            "estimate" -> {
                intArrayOf(2)
            }
            "all" -> {
                // The same list, in the same order, as the else branch.
                intArrayOf(1 , 14 , 13 , 2 , 16 , 3 , 17, 19, 18, 4, 7, 8, 9, 12, 5, 6, 11)
            }
            "product" -> {
                intArrayOf(5)
            }

            "po" -> {
                intArrayOf(3)
            }
            "timelogs" -> {
                intArrayOf(6)
            }

            "packing" -> {
                intArrayOf(9)
            }

            "delivery" -> {
                intArrayOf(12)
            }

            "bill" -> {
                intArrayOf(17)
            }

            "payment_made" -> {
                intArrayOf(19)
            }
            "debit" -> {
                intArrayOf(18)
            }

            "credit" -> {
                intArrayOf(4)
            }
            "payment" -> {
                intArrayOf(7)
            }
            "statement" -> {
                intArrayOf(8)
            }
            "expense" -> {
                intArrayOf(11)
            }
            "proforma" -> {
                intArrayOf(13)
            }
            "delivery_challan" -> {
                intArrayOf(16)
            }

            else -> {
                intArrayOf(1, 14, 13, 2 , 16 , 3 , 17, 19, 18, 4, 7, 8, 9, 12, 5, 6, 11)
            }
        }
    }

    // "all" and unknown types map to 0
    fun getDocumentTypeId2(): Int {
        // Single id form of getDocumentTypeIds; a type with one id returns the same value here.
        return when(filterType) {
            "invoice" -> {
                1
            }
            "sales" -> {
                14
            }
            "estimate" -> {
                2
            }
            "all" -> 0
            "product" -> {
                5
            }

            "po" -> {
                3
            }
            "timelogs" -> {
                6
            }

            "packing" -> {
                9
            }

            "statement" -> {
                8
            }

            "proforma" -> {
                13
            }

            "payment_made" -> {
                19
            }

            "debit" -> {
                18
            }

            "credit" -> {
                4
            }

            "payment" -> {
                7
            }

            "delivery_challan" -> {
                16
            }

            "delivery" -> {
                12
            }

            "bill" -> {
                17
            }

            "expense" -> {
                11
            }

            else -> {
                0
            }
        }
    }

    /**
     * Null until a template is selected; nothing here sets it.
     */
    fun getTemplateHolder(): TemplateModel? {
        return selectedTemplate
    }

    fun getTemplateName(): String {
        return templateName
    }

    /**
     * Returns imageUrl, which nothing here assigns, so it stays null unless set elsewhere.
     */
    fun getReportTitle(): String? {
        return imageUrl
    }

}
