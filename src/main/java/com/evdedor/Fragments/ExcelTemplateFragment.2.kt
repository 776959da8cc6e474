package com.evdedor.Fragments

import app.db.DocumentKind
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.drawable.toDrawable
import app.billing.BackgroundTask
import app.billing.DialogHelper
import binding.FragmentBinding
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.evdedor.Activity.TemplateActivity
import com.evdedor.Models.Settings
import com.evdedor.Settings.CompanyStartUpActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import constants.AppConstants
import app.permission.TemplateLoader
import app.template.ApiTemplateMargin
import app.template.TemplateModel
import java.io.File
import java.net.URL
import java.net.URLConnection
import java.util.Calendar
import java.util.Locale

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {
    private var binding: FragmentBinding? = null
    private var loadingDialog: DialogHelper? = null
    private var imageFile: File? = null
    private var extraFlag = false
    private var category = 0
    private var searchText = ""
    private var fontName = "Arial"
    private var fontSizeName = "Medium"
    private var lineColor = ""
    private var fillTextColor = ""
    private var borderStyle = 2
    private var bottomMargin2 = 2
    private var headerSize = 2
    private var footerSize = 2
    private var alignment = 1
    private var columnCount = 1
    private var companyPk = ""
    private var templateName = "DefaultTemplate"
    private val REQUEST_CODE: Int = 0
    private val CAMERA_REQUEST: Int = 0
    private var imageUrl: String? = null
    private var comingFrom: String? = null
    private var filterType: String? = null

    private var leftMargin = 0
    private var rightMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    private var settingsList: ArrayList<Settings>? = null
    private var templateItems: ArrayList<TemplateModel>? = null
    private var stateFlag = false

    /**
     * Maps the numeric category to its document label, read from preferences with an English
     * fallback. Unknown categories, and any null read, give "".
     */
    fun getTransactionTypeName(): String {
        val type = category
        return when (type) {
            1 -> getPreferences().getString("InvoiceKey", "Invoice")
            2 -> getPreferences().getString("HeaderEstimateKey", "Estimate")
            3 -> getPreferences().getString("PurchaseOderTitleKey", "Purchase Order")
            4 -> getPreferences().getString("CreditNoteLabelKey", "Credit Note")
            8 -> getPreferences().getString("RecieptKey", "Reciept")
            9 -> {
                // Category 9 depends on comingFrom. "Detail" in any letter case gives the estimate
                // header, another non-empty value gives "New Estimate", and null or empty gives
                // the estimate title.
                if (comingFrom?.isNotEmpty() == true) {
                    if (comingFrom!!.equals("Detail", ignoreCase = true)) {
                        getPreferences().getString("HeaderEstimateKey", "Estimate")
                    } else getPreferences().getString("NewEstimateTitleKey", "New Estimate")
                } else getPreferences().getString("EstimateTitleKey", "Estimate")
            }

            10 -> getPreferences().getString("POTitleKey", "PO")
            11 -> getPreferences().getString("CNTitleKey", "CN")
            13 -> getPreferences().getString("ProformaInvoiceKey", "Proforma Invoice")
            14 -> getPreferences().getString("SalesReceiptKey", "Sales Receipt")
            15 -> getPreferences().getString("InvoiceKey", "Invoice")
            16 -> getPreferences().getString("DeliveryChallanLabelKey", "Delivery Challan")
            17 -> getPreferences().getString("BillTitleKey", "Bill")
            18 -> getPreferences().getString("DebitNoteTitleKey", "Debit Note")
            19 -> getPreferences().getString("PaymentMadeTitleKey", "Payment Made")
            else -> ""
        } ?: ""
    }

    fun getTextColor(): String {
        return fillTextColor
    }

    fun getLineColor(): String {
        return lineColor
    }

    /**
     * Colors are comma-separated RGB strings that AllFunction.getColorFromString splits on ",".
     * Here the value is white.
     */
    fun getBackgroundColor(): String {
        return "255,255,255"
    }

    fun getBorderColor(): String {
        return "100,100,100"
    }

    private fun setupViews() {
        // An unknown font name falls back to Arial, so the label below and later rendering always
        // get a usable font.
        if (!AllFunction.isFontAvailable(fontName.lowercase())) {
            fontName = "Arial"
        }

        // The preferences must be set before any getPreferences() call below. Every label and
        // permission text in this method reads from them.
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        setPreferences(prefs)

        loadingDialog = DialogHelper()

        getBinding().tvFontName.text = getLocalizedFontName(fontName)
        getBinding().tvFontSize.text = getLocalizedSizeName(fontSizeName)

        getBinding().tvStyleTitle.text = getPreferences().getString("StyleKey", "Style")
        getBinding().tvTextColorTitle.text = getPreferences().getString("FontColorKey", "Text Color")
        getBinding().tvLineColorTitle.text = getPreferences().getString("LineColorKey", "Border Color")
        getBinding().tvFillColorTitle.text = getPreferences().getString("FillColorKey", "Fill Color")
        getBinding().tvFillTextColorTitle.text = getPreferences().getString("FillTextColorKey", "Fill text Color")
        getBinding().tvPaperTitle.text = getPreferences().getString("PaperKey", "Paper")
        getBinding().tvHorizontalTitle.text = getPreferences().getString("HorizontalKey", "Horizontal")
        getBinding().tvVerticalTitle.text = getPreferences().getString("VerticalKey", "Vertical")
        getBinding().btnA4Paper.setText(getPreferences().getString("A4PaperKey", "A4 Paper"))
        getBinding().btnUsPaper.setText(getPreferences().getString("USPaperKey", "US Paper"))
        getBinding().btnScaleToFill.setText(getPreferences().getString("ScaleToFillKey", "Scale To Fill"))
        getBinding().btnAspectToFit.setText(getPreferences().getString("AspectToFitKey", "Aspect To Fit"))
        getBinding().btnAspectToFill.setText(getPreferences().getString("AspectToFillKey", "Aspect To Fill"))
        getBinding().btnAlignLeft.setText(getPreferences().getString("LeftKey", "Left"))
        getBinding().btnAlignCenter.setText(getPreferences().getString("CenterKey", "Center"))
        getBinding().btnAlignRight.setText(getPreferences().getString("RightKey", "Right"))
        getBinding().btnAlignTop.setText(getPreferences().getString("TopKey", "Top"))
        getBinding().btnAlignMiddle.setText(getPreferences().getString("CenterKey", "Center"))
        getBinding().btnAlignBottom.setText(getPreferences().getString("BottomKey", "Bottom"))
        getBinding().tvMarginTitle.text = getPreferences().getString("MarginTitleKey", "Margin")
        getBinding().tvFullPageTitle.text = getPreferences().getString("FulPagePDFKey", "Full Page")
        getBinding().tvOuterBorderTitle.text = getPreferences().getString("OuterBoarderTitleKey", "Outer Border")
        getBinding().tvReset?.text = getPreferences().getString("ResetKey", "Reset")
        getBinding().tvPreview?.text = getPreferences().getString("PreviewKey", "Preview")
        getBinding().btnYes?.setText(getPreferences().getString("YesKey", "Yes"))
        getBinding().btnNo?.setText(getPreferences().getString("NoKey", "No"))

        // Runs after preferences are set, because the margin labels are localized through them.
        updateMarginText()

        loadTemplateList()

        getBinding().templatesTab.setOnClickListener(this)
        getBinding().stylesTab.setOnClickListener(this)
        getBinding().templatesTabLabel.setOnClickListener(this)
        getBinding().stylesTabIcon.setOnClickListener(this)
        getBinding().templatesTabIcon.setOnClickListener(this)
        getBinding().stylesTabLabel.setOnClickListener(this)
        getBinding().templatesTabContainer.setOnClickListener(this)
        getBinding().stylesTabContainer.setOnClickListener(this)

        // The camera-active layout shows a different set of controls. Listeners are attached only
        // to the views used by the current mode.
        if (!isCameraActive()) {
            getBinding().ivFontIcon.setOnClickListener(this)
            getBinding().tvReset.setOnClickListener(this)
            getBinding().ivColorIcon.setOnClickListener(this)
            getBinding().ivReset.setOnClickListener(this)
            getBinding().ivPaperIcon.setOnClickListener(this)
            getBinding().tvPreview.setOnClickListener(this)
        } else {
            getBinding().btnShowOptions?.setOnClickListener(this)
            getBinding().btnOptions?.setOnClickListener(this)
            getBinding().btnNewTemplate?.setOnClickListener(this)
        }
        // Computed after the category is known. The activity title refresh below may read it.
        filterType = getTransactionTypeName()

        // Only CompanyStartUpActivity supplies a company id. In any other host, companyPk stays
        // "".
        when (val currentActivity = activity) {
            is TemplateActivity -> {
                currentActivity.updateTitle()
            }
            is CompanyStartUpActivity -> {
                currentActivity.refreshPdfTitle()
                companyPk = currentActivity.getCompanyId()
            }
        }

        // Shows a bundled blank preview until a template image replaces it. If there is no
        // context, the stream is null and the decoded bitmap is null.
        val inputStream = context?.assets?.open("templates_blank/datatemplate_blank.png")
        val bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()
        getBinding().ivTemplatePreview.setImageBitmap(bitmap)

        // Forced dark mode is turned off for the swatches so they show the exact chosen color.
        // isForceDarkAllowed exists only from Android Q onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().tvTextColor.isForceDarkAllowed = false
            getBinding().tvLineColor.isForceDarkAllowed = false
            getBinding().tvFillColor.isForceDarkAllowed = false
            getBinding().tvFillTextColor.isForceDarkAllowed = false
        }

        // Each swatch is tinted with the color string passed beside it, in the pairing shown.
        // Changing a getter changes the swatch it is paired with here.
        val textColor = AllFunction.getColorFromString(getLineColor(),",")
        applyColorToView(textColor,getBinding().tvTextColor)
        val headerTextColor = AllFunction.getColorFromString(getBackgroundColor(),",")
        applyColorToView(headerTextColor,getBinding().tvLineColor)
        val headerAndFooterColor = AllFunction.getColorFromString(getBorderColor(),",")
        applyColorToView(headerAndFooterColor,getBinding().tvFillColor)
        val itemTextColor = AllFunction.getColorFromString(getTextColor(),",")
        applyColorToView(itemTextColor,getBinding().tvFillTextColor)

        getBinding().ivFontIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        getBinding().ivColorIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black))
        getBinding().ivPaperIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.black), PorterDuff.Mode.SRC_ATOP)

        // The blue selected state is applied only when the stored theme equals the default theme
        // color.
        if (getPreferences().getString("themeSelectedColor", "") == AllFunction.defaultThemeColor) {
            getBinding().sgTitleSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgTitleSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgItemSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgItemSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgHeaderSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgHeaderSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgFooterSize.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgFooterSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgBoldStyle.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgBoldStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
            getBinding().sgItalicStyle.setBorder(3, ContextCompat.getColor(requireActivity(), R.color.liggray), 0, 0)
            getBinding().sgItalicStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.blue))
        }

        // This block runs after the theme block, so in dark mode its gray and black backgrounds
        // replace the blue set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getBinding().sgTitleSize.isForceDarkAllowed = false
            getBinding().sgItemSize.isForceDarkAllowed = false
            getBinding().sgHeaderSize.isForceDarkAllowed = false
            getBinding().sgFooterSize.isForceDarkAllowed = false
            getBinding().sgBoldStyle.isForceDarkAllowed = false
            getBinding().sgItalicStyle.isForceDarkAllowed = false
            getBinding().ivTemplatePreview.isForceDarkAllowed = false
            getBinding().svTemplates.isForceDarkAllowed = false
            if (AllFunction.isDarkModeEnabled(requireActivity())) {
                getBinding().sgTitleSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgTitleSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgItemSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgItemSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgHeaderSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgHeaderSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgFooterSize.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgFooterSize.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgBoldStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgBoldStyle.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().sgItalicStyle.setSelectedBackground(ContextCompat.getColor(requireActivity(), R.color.gray))
                getBinding().sgItalicStyle.setBackground(ContextCompat.getColor(requireActivity(), R.color.black_75))
                getBinding().btnA4Paper.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnA4Paper.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnUsPaper.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnUsPaper.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnYes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnYes.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnNo.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnNo.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnScaleToFill.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnScaleToFill.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFit.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFill.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAspectToFill.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignLeft.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignLeft.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignCenter.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignCenter.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignRight.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignRight.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignTop.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignTop.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignMiddle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignMiddle.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignBottom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
                getBinding().btnAlignBottom.setSelectedTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            }
        }

        // With no search text, the apply-to-module control is hidden, or made unclickable in
        // camera mode. Any search text shows it again.
        if (searchText == "") {
            if (isCameraActive()) {
                getBinding().layoutApply?.visibility = View.GONE
                getBinding().viewApplyDivider?.visibility = View.GONE
                getBinding().layoutApply?.visibility = View.GONE
                getBinding().cbApplyToModule.isClickable = false
            } else {
                getBinding().cbApplyToModule.visibility = View.GONE
            }
        } else {
            getBinding().cbApplyToModule.visibility = View.VISIBLE
            if (isCameraActive()) {
                getBinding().layoutApply?.visibility = View.VISIBLE
                getBinding().cbApplyToModule.isClickable = true
            }
        }

        // In camera mode the label goes to tvApplyToModule and the checkbox text is cleared.
        // Otherwise the checkbox carries the label itself.
        if (isCameraActive()) {
            getBinding().cbApplyToModule.text = ""
            when (category) {
                1 -> {
                    // When the user's permission for this module equals the self access level, the
                    // box is forced on and locked, so the template applies to this module only.
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!
                    )
                }

                2 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                    )
                }

                3 -> {
                    if (AppConstants.userPermissions.selfPO == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "PurchaseOderTitleKey",
                            "Purchase Order"
                        )!!
                    )
                }

                4 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("CreditNoteLabelKey", "Credit Note")!!
                    )
                }

                // Category 8 never offers the apply-to-module option.
                8 -> {
                    getBinding().cbApplyToModule.visibility = View.GONE
                }

                14 -> {
                    if (AppConstants.userPermissions.selfSales == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("SalesReceiptKey", "Sales Receipt")!!
                    )
                }

                13 -> {
                    if (AppConstants.userPermissions.selfProforma == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "ProformaInvoiceKey",
                            "Proforma Invoice"
                        )!!
                    )
                }
                16 -> {
                    if (AppConstants.userPermissions.selfDeliveryChallan == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("DCTitleKey", "Delivery Challan")!!
                    )
                }

                17 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("BillTitleKey", "Bill")!!
                    )
                }

                18 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "DebitNoteTitleKey",
                            "Debit Note"
                        )!!
                    )
                }

                19 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().tvApplyToModule?.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("PaymentMadeTitleKey", "Payment Made")!!
                    )
                }

            }
        } else {
            when (category) {
                1 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("InvoiceStrKey", "Invoice")!!
                    )
                }

                2 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                    )
                }

                3 -> {
                    if (AppConstants.userPermissions.selfPO == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "PurchaseOderTitleKey",
                            "Purchase Order"
                        )!!
                    )
                }

                4 -> {
                    if (AppConstants.userPermissions.selfInvoice == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("CreditNoteLabelKey", "Credit Note")!!
                    )
                }

                // Category 9 exists only in this branch. Its label is set only when comingFrom is
                // exactly "estimate", and the match is case-sensitive.
                9 -> {
                    if (AppConstants.userPermissions.selfEstimate == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    if (comingFrom == "estimate") {
                        getBinding().cbApplyToModule.text = getPreferences().getString(
                            "ApplyToThisModule",
                            "Apply to this %@ only"
                        )!!.replace(
                            "%@",
                            getPreferences().getString("HeaderEstimateKey", "Estimate")!!
                        )
                    }
                }

                8 -> {
                    getBinding().cbApplyToModule.visibility = View.GONE
                }

                14 -> {
                    if (AppConstants.userPermissions.selfSales == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("SalesReceiptKey", "Sales Receipt")!!
                    )
                }

                13 -> {
                    if (AppConstants.userPermissions.selfProforma == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "ProformaInvoiceKey",
                            "Proforma Invoice"
                        )!!
                    )
                }
                16 -> {
                    if (AppConstants.userPermissions.selfDeliveryChallan == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("DCsTitleKey", "Delivery Challans")!!
                    )
                }

                17 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("BillTitleKey", "Bill")!!
                    )
                }

                18 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString(
                            "DebitNoteTitleKey",
                            "Debit Note"
                        )!!
                    )
                }

                19 -> {
                    if (AppConstants.userPermissions.selfBill == DocumentKind.selfAccessLevel()) {
                        getBinding().cbApplyToModule.isChecked = true
                        getBinding().cbApplyToModule.isEnabled = false
                    }
                    getBinding().cbApplyToModule.text = getPreferences().getString(
                        "ApplyToThisModule",
                        "Apply to this %@ only"
                    )!!.replace(
                        "%@",
                        getPreferences().getString("PaymentMadeTitleKey", "Payment Made")!!
                    )
                }

            }
        }

        // The isAdded check keeps resources and layout params from being touched once the fragment
        // is detached. The casts assume both views sit in a RelativeLayout.
        if (isCameraActive() && isAdded) {
            val layoutParamsList =
                getBinding().layoutOptions?.layoutParams as RelativeLayout.LayoutParams
            val layoutParamsList2 =
                getBinding().layoutList?.layoutParams as RelativeLayout.LayoutParams
            // -2 is WRAP_CONTENT for both width and height.
            val layoutParamsLinear =
                LinearLayout.LayoutParams(
                    -2,
                    -2
                )
            val layoutParamsLinear2 =
                LinearLayout.LayoutParams(
                    -2,
                    -2
                )
            // In landscape the options pin to the bottom and the list sits above linearBottom. In
            // portrait the options sit below linearCustom with a 100px top margin. addRule with 0
            // clears the opposite rule, so rotating between layouts leaves no stale anchor.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                layoutParamsList.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParamsList2.addRule(
                    RelativeLayout.ABOVE,
                    R.id.linearBottom
                )

                layoutParamsList.addRule(RelativeLayout.BELOW, 0)
                layoutParamsList.setMargins(0, 0, 0, 0)

                layoutParamsLinear.setMargins(20, 0, 0, 0)
                layoutParamsLinear2.setMargins(20, 0, 0, 0)
            } else {
                layoutParamsList2.addRule(RelativeLayout.ABOVE, 0)
                layoutParamsList.addRule(
                    RelativeLayout.BELOW,
                    R.id.linearCustom
                )
                layoutParamsList.setMargins(0, 100, 0, 0)
                layoutParamsLinear.setMargins(20, 0, 0, 0)
                layoutParamsLinear2.setMargins(20, 0, 0, 0)
            }
            getBinding().layoutOptions?.layoutParams = layoutParamsList
            getBinding().btnOptions?.layoutParams = layoutParamsLinear
            getBinding().btnNewTemplate?.layoutParams = layoutParamsLinear2
        }

        adjustLayoutSize()

        // Online, templates come from TemplateLoader. Offline, they are rebuilt from the local
        // template folder. Both paths cache the list as JSON under "TEMPLATE_ARRAYLIST".
        if (AllFunction.isNetworkAvailable(requireActivity())) {

            TemplateLoader(
                requireActivity(),
                disableLoading = true,
                msg = "",
                callback = object : TemplateLoader.TemplatesCallback {
                    override fun onTemplatesLoaded(templateLists: ArrayList<TemplateModel>) {
                        // The callback may arrive after the fragment has left its activity.
                        // Preferences and views are touched only while it is still attached.
                        if (activity != null && isAdded) {
                            getPreferences().edit {
                                // Records when the template list was last refreshed, in epoch
                                // milliseconds.
                                putLong("last_update_date", Calendar.getInstance().timeInMillis)
                            }
                            setTemplateItems(ArrayList())
                            setTemplateItems(templateLists)
                            getPreferences().edit {
                                putString("TEMPLATE_ARRAYLIST", Gson().toJson(templateLists).toString())
                            }
                            applyTemplateStyles(templateLists)
                        }
                    }
                }
            )
        } else {
            val folderPath = AllFunction.getTemplateFolderPath(requireActivity())
            val folder = File(folderPath)
            val templateList = ArrayList<TemplateModel>()
            if (folder.exists()) {
                // Every name ends with "", so this filter accepts any file whose name does not
                // contain "preview", in any letter case.
                folder.listFiles { _, name ->
                    (name.lowercase(Locale.ROOT).endsWith(".png") ||
                            name.lowercase(Locale.ROOT).endsWith("")) &&
                            !name.lowercase(Locale.ROOT).contains("preview")
                }?.let { pngFiles ->
                    if (pngFiles.isNotEmpty()) {
                        // Offline templates take the fragment's current margins and colors,
                        // because the files carry only an image and a name.
                        pngFiles.forEach { templateList.add(TemplateModel().apply {
                            // both paper sizes share the same margin instance
                            a4Margin = ApiTemplateMargin(leftMargin,rightMargin,topMargin,bottomMargin)
                            usLetterMargin = a4Margin
                            borderColor = this@ExcelTemplateFragment.getBackgroundColor()
                            fillColor = this@ExcelTemplateFragment.getBorderColor()
                            fontColor = this@ExcelTemplateFragment.getLineColor()
                            highPreviewImage = it.absolutePath
                            templateName = it.name
                            // Built from local files, so these are marked as not updated.
                            isUpdated = "0"
                        }) }
                        // A list of 0 or 1 entries is already in order.
                        if (templateList.size > 1) {
                            templateList.sortWith(TemplateNumberComparator())
                        }
                    }
                }
            }

            // The list is replaced, not merged, so entries cached from an earlier load are
            // dropped.
            templateItems = ArrayList()
            templateItems = templateList
            getPreferences().edit {
                putString("TEMPLATE_ARRAYLIST", Gson().toJson(templateList).toString())
            }

            val accounts = templateList

            applyTemplateStyles(accounts)
        }

        // Stored sizes are 1-based and segment positions are 0-based. For example, borderStyle 2
        // selects segment 1. The false flag sets the position without treating it as a user
        // change.
        getBinding().sgTitleSize.setPosition(borderStyle - 1, false)
        // The listener is attached after the initial setPosition, so restoring a position does not
        // call setTitleSize.
        getBinding().sgTitleSize.setOnPositionChangedListener {
            setTitleSize(it)
        }

        getBinding().sgItemSize.setPosition(bottomMargin2 - 1, false)
        getBinding().sgItemSize.setOnPositionChangedListener {
            setItemSize(it)
        }

        getBinding().sgHeaderSize.setPosition(headerSize - 1, false)
        getBinding().sgHeaderSize.setOnPositionChangedListener {
            setHeaderSize(it)
        }

        getBinding().sgFooterSize.setPosition(footerSize - 1, false)
        getBinding().sgFooterSize.setOnPositionChangedListener {
            setFooterSize(it)
        }

        // The value 1 selects the first segment. Any other value selects the second.
        if (alignment == 1) {
            getBinding().sgBoldStyle.setPosition(0, false)
        } else {
            getBinding().sgBoldStyle.setPosition(1, false)
        }
        getBinding().sgBoldStyle.setOnPositionChangedListener {
            setBoldStyle(it)
        }

        if (columnCount == 1) {
            getBinding().sgItalicStyle.setPosition(0, false)
        } else {
            getBinding().sgItalicStyle.setPosition(1, false)
        }
        getBinding().sgItalicStyle.setOnPositionChangedListener {
            setItalicStyle(it)
        }


        // The list is cleared before the load task starts, so the task fills a fresh list.
        settingsList = ArrayList()
        LoadSettingsTask().execute(false)
        refreshPreview()

        // Opening on the templates tab runs the same code path as a user tap, so the tab colors
        // and scroll views start in a consistent state.
        getBinding().templatesTabContainer.performClick()
    }

    /**
     * Throws instead of returning null when called before the binding is set or after it is
     * cleared. Callers need no null checks.
     */
    private fun getBinding(): FragmentBinding {
        if (binding == null) {
            throw IllegalStateException("Binding is not initialized yet.")
        }
        return binding!!
    }

    fun setTemplateItems(items: ArrayList<TemplateModel>) {
        templateItems = items
    }

    /**
     * Tints only the color layer with id R.id.s inside a LayerDrawable background. Any other
     * background type throws ClassCastException, which is ignored, so the view keeps its look.
     */
    private fun applyColorToView(value: Int, view: TextView) {
        try {
            val backgroundShape = view.background as LayerDrawable
            val itemTextColorGradient =
                backgroundShape.findDrawableByLayerId(R.id.s) as GradientDrawable
            itemTextColorGradient.setColor(value)
        } catch (e: ClassCastException) {
            // background has no color layer to tint
        }
    }

    /**
     * Known size and layout names are localized through preferences. Any other value is shown
     * unchanged.
     */
    private fun getLocalizedSizeName(size: String): String {
        return when (size) {
            "Large" -> getPreferences().getString("LargeKey", "Large") ?: "Large"
            "Medium" -> getPreferences().getString("MediumKey", "Medium") ?: "Medium"
            "Small" -> getPreferences().getString("SmallKey", "Small") ?: "Small"
            "Normal" -> getPreferences().getString("AlignCenterKey", "Normal") ?: "Normal"
            "Centered" -> getPreferences().getString("ColumnsCenterKey", "Centered") ?: "Centered"
            "Columns" -> getPreferences().getString("Columns", "Columns") ?: "Columns"
            else -> size
        }
    }

    /**
     * Only "Nanum Gothic" has a localized name. All other fonts show their stored name.
     */
    private fun getLocalizedFontName(fontName: String): String {
        return when (fontName) {
            "Nanum Gothic" -> getPreferences().getString("NanumGothicKey", "Nanum Gothic") ?: "Nanum Gothic"
            else -> fontName
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Any of the four template tab views selects the templates tab. All tabs are first
            // reset to the unfilled look, and then one is highlighted.
            getBinding().templatesTab, getBinding().templatesTabLabel, getBinding().templatesTabIcon, getBinding().templatesTabContainer -> {
                getBinding().stylesTab.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTab.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().templatesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().templatesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabIcon.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabIcon.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabContainer.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabContainer.setBackgroundResource(R.drawable.bg_border_unfilled)

                getBinding().svTemplates.visibility = View.VISIBLE
                getBinding().svStyles.visibility = View.GONE
                getBinding().btnUsPaper.visibility = View.VISIBLE
                getBinding().btnA4Paper.visibility = View.GONE
                // fling(0) stops any scroll in progress, so that fullScroll lands at the top.
                getBinding().svTemplates.fling(0)
                getBinding().svTemplates.fullScroll(ScrollView.FOCUS_UP)

                getBinding().stylesTab.setTextColor(requireActivity().getColor(R.color.white))
                getBinding().stylesTab.setBackgroundResource(R.drawable.bg_border)
            }

            getBinding().stylesTab, getBinding().stylesTabLabel, getBinding().stylesTabIcon, getBinding().stylesTabContainer -> {
                getBinding().stylesTab.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTab.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().templatesTabLabel.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().templatesTabLabel.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabIcon.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabIcon.setBackgroundResource(R.drawable.bg_border_unfilled)
                getBinding().stylesTabContainer.setTextColor(requireActivity().getColor(R.color.greysub))
                getBinding().stylesTabContainer.setBackgroundResource(R.drawable.bg_border_unfilled)

                getBinding().svTemplates.visibility = View.GONE
                getBinding().svStyles.visibility = View.VISIBLE
                getBinding().btnUsPaper.visibility = View.GONE
                getBinding().btnA4Paper.visibility = View.VISIBLE
                getBinding().svStyles.fling(0)
                getBinding().svStyles.fullScroll(ScrollView.FOCUS_UP)

                getBinding().stylesTabLabel.setTextColor(requireActivity().getColor(R.color.white))
                getBinding().stylesTabLabel.setBackgroundResource(R.drawable.bg_border)
            }

            getBinding().btnNewTemplate -> {
                createNewTemplateDialog()
            }

            getBinding().ivColorIcon, getBinding().ivFontIcon, getBinding().ivPaperIcon -> {
                refreshPreview(false)
            }

            getBinding().tvReset, getBinding().ivReset -> {
                resetTemplate()
            }

            // When online, the preview is rebuilt from the image now shown. The drawable is null
            // unless the current image is a BitmapDrawable.
            getBinding().tvPreview -> {
                if(AllFunction.isNetworkAvailable(requireActivity())) {
                    val model = getBinding().recyclerView.scrollX
                    if (model != null) {
                        refreshPreview(
                            false,
                            template = model,
                            drawable = (getBinding().ivTemplatePreview?.drawable as? BitmapDrawable)?.bitmap
                                ?.toDrawable(resources)
                        )
                    }
                } else {
                    refreshPreview(false)
                }
            }
            getBinding().btnShowOptions -> {
                getBinding().layoutOptions?.visibility = View.VISIBLE
            }
            getBinding().btnOptions -> {
                getBinding().layoutOptions?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Margins are shown as tenths or hundredths of an inch by placing the stored number after
     * "0.". For example, leftMargin 5 shows "0.5 in" and 25 shows "0.25 in". All zero shows "0 in"
     * for each side.
     */
    private fun updateMarginText() {
        val leftLabel = getPreferences().getString("LeftKey", "Left") ?: "Left"
        val rightLabel = getPreferences().getString("RightKey", "Right") ?: "Right"
        val topLabel = getPreferences().getString("TopKey", "Top") ?: "Top"
        val bottomLabel = getPreferences().getString("BottomKey", "Bottom") ?: "Bottom"
        if (leftMargin == 0 && rightMargin == 0 && topMargin == 0 && bottomMargin == 0) {
            getBinding().tvMarginValue.text = "$leftLabel 0 in, $rightLabel 0 in, $topLabel 0 in, $bottomLabel 0 in"
        } else {
            val b = "$leftLabel 0.$leftMargin in, $rightLabel 0.$rightMargin in, $topLabel 0.$topMargin in, $bottomLabel 0.$bottomMargin in"
            Log.e("TAGDATA2", b)
            getBinding().tvMarginValue.text = b
        }
        // Margin text can change the panel height, so the layout is remeasured and redrawn.
        adjustLayoutSize()
        getBinding().root.invalidate()
        getBinding().root.requestLayout()
    }

    /**
     * Receives whether a URL could be opened.
     */
    interface UrlCheckCallback {
        fun onResult(isValid: Boolean)
    }

    /**
     * Reports true when an input stream can be opened on the first URL parameter. A null
     * parameter, a malformed URL or any exception while connecting gives false.
     */
    class UrlCheckTask(private val callback: UrlCheckCallback) :
        BackgroundTask<String, Void, Boolean>() {

        override fun doInBackground(vararg params: String?): Boolean {
            return try {
                val urlString = params[0] ?: return false
                val url = URL(urlString)
                // The connection is wrapped by Firebase Performance so its timing is recorded.
                val urlCon = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                urlCon.getInputStream()
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(b1: Boolean?) {
            super.onPostExecute(b1)
            // The callback runs only for a non-null result.
            b1?.let { callback.onResult(it) }
        }
    }
}
