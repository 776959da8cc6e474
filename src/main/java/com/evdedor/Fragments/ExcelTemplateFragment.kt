package com.evdedor.Fragments

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.evdedor.Models.KeyValueData
import com.evdedor.Models.Settings
import com.evdedor.Models.TemplateStyle
import com.evdedor.classes.CompanyProfile
import com.evdedor.classes.PreferenceItem
import com.evdedor.classes.TypedValue2
import adapters2.AppPdfExpandableAdapter
import adapters2.PdfSettingAdapter
import app.binding.FragmentPdfSettingsBinding
import app.template.TemplateModel
import app.billing.BackgroundTask
import app.billing.DialogHelper
import java.io.File
import java.net.URL
import java.net.URLConnection

/**
 * Represents the Excel template preview and the whole customization process.
 *
 * The UI consists of:
 * 1. A preview panel of the selected template
 * 2. A settings panel
 * 3. An advanced panel
 */

class ExcelTemplateFragment : BaseFragment(), View.OnClickListener {

    lateinit var invoices: ArrayList<PreferenceItem>
    lateinit var estimates: ArrayList<PreferenceItem>
    lateinit var customers: ArrayList<TypedValue2>

    private var startMillis: Long = 0
    private var endMillis: Long = 0

    private var previewBitmap: Bitmap? = null
    private var logoBitmap: Bitmap? = null
    private var signatureBitmap: Bitmap? = null
    private var isReady = true
    private var imageFile: File? = null
    private var isImageChanged = false
    private var isSettingsChanged = false
    private var selectedPosition = 0
    private var selectedTab = 0

    private var selectedTemplate: TemplateModel? = null
    private var pdfSettingAdapter: PdfSettingAdapter? = null
    private var expandableAdapter: AppPdfExpandableAdapter? = null
    private var _binding: FragmentPdfSettingsBinding? = null

    private var textColor = ""
    private var fontName = "Arial"
    private var fontSize = "Medium"
    private var headerColor = ""
    private var backgroundColor = ""
    private var borderColor = ""
    private var tableColor = ""
    private var headerStyle = 2
    private var footerStyle = 2
    private var tableStyle = 2
    private var borderStyle = 2
    private var logoPosition = 1
    private var titleAlignment = 1
    private var selectedTemplateId = ""
    private var leftMargin = 40
    private var rightMargin = 40
    private var topMargin = 30
    private var bottomMargin = 50

    // Request codes used by this screen
    private val logoRequestCode = 106
    private val signatureRequestCode = 107
    private val imageRequestCode = 108

    private var startDate = ""
    private var endDate = ""
    private var dateFilter = "all"

    private var templateName = "DefaultTemplate"
    private var companyProfiles = arrayListOf<CompanyProfile>()
    private var keyValueList = arrayListOf<KeyValueData>()
    private var selectedKeyValues = arrayListOf<KeyValueData>()
    private var settingsList = arrayListOf<Settings>()
    private var templateStyles = arrayListOf<TemplateStyle>()
    private var templateItems = arrayListOf<TemplateModel>()

    private var arrowRotation = 180f
    private var loadingDialog: DialogHelper? = null

    private val checkApplyInvoice: AppCompatCheckBox by lazy { binding.checkApplyInvoice }

    class UrlCheckTask(private val callback: UrlCheckCallback) : BackgroundTask<String, Void, Boolean>() {
        
        override fun doInBackground(vararg params: String?): Boolean {
            return try {
                val url = URL(params[0])
                // Reachability is judged by whether opening the input stream succeeds; any
                // exception, including a malformed URL or missing params[0], yields false rather
                // than propagating.
                val connection: URLConnection = url.openConnection()
                connection.getInputStream()
                true
            } catch (e: Exception) {
                false
            }
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            // A null result is dropped, so the callback fires only when doInBackground produced a
            // value.
            result?.let { callback.onResult(it) }
        }
    }

    interface UrlCheckCallback {
        fun onResult(isReachable: Boolean)
    }

    private fun showBitmap(bitmap: Bitmap?) {

        // Posting to the main looper lets callers deliver the bitmap from a worker thread while
        // the view updates stay on the UI thread.
        Handler(Looper.getMainLooper()).post {

            // The post may run after the fragment is detached, when binding is no longer usable,
            // so the update is skipped entirely.
            if (activity == null || !isAdded) {
                return@post
            }

            // Stored even when null, so a failed render clears the previous preview reference
            // while the image view keeps showing the old bitmap.
            previewBitmap = bitmap
 
            // The loading indicators are hidden on both success and failure, so a null bitmap
            // still ends the loading state.
            loadingDialog?.dismissDialog()
            binding.loadingProgress.visibility = View.GONE

            
            if (bitmap != null) {
                binding.previewImage?.setImageBitmap(bitmap)
                // isReady is set only on a non-null bitmap; after a failed render it keeps
                // whatever value it had before.
                isReady = true
            }

        }
    }

    private fun toggleExpand(isExpanded: Boolean) {
        // The 250 ms duration matches the arrow rotation below, so the layout change and the arrow
        // animate together.
        val transition = AutoTransition().apply { duration = 250 }
        TransitionManager.beginDelayedTransition(binding.rootLayout, transition)

        if (isExpanded) {

            
            // In the expand branch arrowRotation is never changed, so the arrow is re-animated to
            // its current angle.
            if (arrowRotation == 0f) {

              
                @Suppress("DEPRECATION")
                Handler().postDelayed({

                    showEditorPanels()

                }, 300)


                
            } else {

                binding.settingsPanel.visibility = View.VISIBLE
                binding.previewPanel.visibility = View.GONE
                binding.advancedPanel.visibility = View.GONE
            }

        } else {

            if (arrowRotation == 0f) {

                // Setting 180f before the delayed call means a second toggle within 300 ms takes
                // the other branch.
                arrowRotation = 180f

               
                @Suppress("DEPRECATION")
                Handler().postDelayed({

                    showEditorPanelsLater()

                }, 300)

                
            } else {

                arrowRotation = 0f
                binding.settingsPanel.visibility = View.VISIBLE
                binding.previewPanel.visibility = View.GONE
                binding.advancedPanel.visibility = View.GONE
            }
        }
        // Runs on every call and uses the arrowRotation value after the branch above has possibly
        // changed it.
        binding.arrowIcon.animate()
            .rotation(arrowRotation)
            .setDuration(250)
            .start()
    }
}
