/*
 * Lets the user show or hide invoice columns and summary rows, pick a print template and open the
 * PDF settings screen, then hands every choice back to the caller. Initial values arrive as intent
 * extras in init and are mirrored into nine Hide/Show spinners, where position 0 means hidden and
 * 1 means shown. onItemSelected writes spinner positions back into the fields. onActivityResult
 * merges results from the template screen, the PDF settings screen and a permission check.
 * saveAndFinish packs the fields into a result intent. The fields are the only shared state, and
 * init must read the extras before applySpinnerSelections uses them.
 */
package com.evdedor.Invoice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat

import app.binding.InnerSettingBinding
import app.db.SyncDataService
import app.template.TemplateModel

import com.evdedor.Activity.TemplateActivity
import com.evdedor.Settings.PDFSettingActivity
import com.evdedor.StatusBarActivity
import com.evdedor.Utility.PermissionChecker
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import com.evdedor.miandroid.R.id as ViewIds

import androidx.appcompat.content.res.AppCompatResources

/**
 * The activity is its own spinner and click listener, so onItemSelected and onClick tell views
 * apart by their id.
 */
class InnerSettingActivity : StatusBarActivity(), AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Assigned in onCreate before init runs; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: InnerSettingBinding

    /**
     * A value of 1 shows the outstanding row and lets the PDF settings result reload the
     * outstanding flag; the value is also forwarded to both child screens.
     */
    private var settingCategory = 0
    /**
     * Column flags are 0 for hidden and non-zero for shown. Task and product pairs (quantity,
     * rate/unit price, totals) share one spinner, so they are always set together.
     */
    private var taskQty = 1
    private var rate = 1
    private var taskTotal = 1
    private var productQty = 1
    private var unitPrice = 1
    private var productTotal = 1
    private var serialNumber = 1
    private var sku = 1
    private var discount = 1
    private var tax = 1
    private var totalHoursQty = 1
    private var totalOutstanding = 1
    private var uniqueId = ""

    private var pk = ""
    private var paperSize = ""
    private var fullPdfPage = ""
    private var scallingType = ""
    private var horizontalAlignment = ""
    private var verticalAlignment = ""
    private var fontName = ""
    /**
     * Margins are only read from the launching intent and forwarded to the template screen; the
     * result intent does not include them.
     */
    private var marginLeft = 40
    private var marginRight = 40
    private var marginTop = 30
    private var marginBottom = 50
    /**
     * Replaced only when the template screen returns a TemplateModel; otherwise this empty default
     * goes back in the result.
     */
    private var templateList: TemplateModel = TemplateModel()

    private var fontSize = ""
    private var templateName = ""
    /**
     * Colour values are kept as opaque text and passed through unchanged between the caller and
     * the template screen.
     */
    private var fontColor = "0.000000 0.000000 0.000000 1"
    private var fillTextColor = "0.000000 0.000000 0.000000 1"
    private var lineColor = "0.000000 0.000000 0.000000 1"
    private var fillColor = "0.827451 0.827451 0.827451 1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Show as a dimmed window two thirds the size of the screen
        if ((packageName == "com.evdedor.posandroid") || AllFunction.isTablet(this)) {
            // Only runs when the package name matches the checked value or the device is a tablet;
            // phones keep the normal full-screen window.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND
            )
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val height = dm.heightPixels
            val width = dm.widthPixels
            val params = window.attributes
            params.alpha = 1.0f
            params.dimAmount = 0.5f
            // Integer division trims a third of each side, for example height 1800 becomes 1800 -
            // 600 = 1200 and height 1000 becomes 1000 - 333 = 667.
            params.height = height - (height / 3)
            params.width = width - (width / 3)
            window.attributes = params
            window.setLayout(params.width, params.height)
        }

        // Inflated after the window attributes are set and before init, which reads binding
        // throughout.
        binding = InnerSettingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        init()
    }

    fun init() {
        val actionBar = supportActionBar!!
        // Every label is looked up in preferences by key, with the literal text as a fallback when
        // the key is absent.
        actionBar.title = preferences.getString("PDFSettingsKey", "PDF & Print Settings")
        actionBar.setDisplayHomeAsUpEnabled(true)

        // Missing column extras default to 1, so those columns start shown; totalOutstanding
        // defaults to 0, so that row starts hidden.
        settingCategory = intent.getIntExtra("settingCategory", 1)
        taskQty = intent.getIntExtra("taskQty", 1)
        rate = intent.getIntExtra("rate", 1)
        taskTotal = intent.getIntExtra("taskTotal", 1)
        productQty = intent.getIntExtra("productQty", 1)
        unitPrice = intent.getIntExtra("unitPrice", 1)
        productTotal = intent.getIntExtra("productTotal", 1)
        serialNumber = intent.getIntExtra("serialNumber", 1)
        totalHoursQty = intent.getIntExtra("totalHoursQty", 1)
        sku = intent.getIntExtra("sku", 1)
        discount = intent.getIntExtra("discount", 1)
        tax = intent.getIntExtra("tax", 1)
        totalOutstanding = intent.getIntExtra("totalOutstanding", 0)
        // When an extra is absent, these fields keep their empty-string initial values instead of
        // becoming null.
        if (intent.getStringExtra("papersize") != null)
            paperSize = intent.getStringExtra("papersize")!!
        if (intent.getStringExtra("uniqueId") != null)
            uniqueId = intent.getStringExtra("uniqueId")!!
        if (intent.getStringExtra("fullpdf") != null)
            fullPdfPage = intent.getStringExtra("fullpdf")!!
        scallingType = intent.getStringExtra("scalling") ?: ""
        horizontalAlignment = intent.getStringExtra("horizontaAlign") ?: ""
        verticalAlignment = intent.getStringExtra("verticalAlign") ?: ""
        fontName = intent.getStringExtra("FontName") ?: ""
        fontSize = intent.getStringExtra("FontSize") ?: ""
        fontColor =
            intent.getStringExtra("fontColor") ?: "0.000000 0.000000 0.000000 1"
        fillTextColor =
            intent.getStringExtra("fillTextColor") ?: "0.000000 0.000000 0.000000 1"
        lineColor =
            intent.getStringExtra("lineColor") ?: "0.000000 0.000000 0.000000 1"
        fillColor =
            intent.getStringExtra("fillColor") ?: "0.827451 0.827451 0.827451 1"
        pk = intent.getStringExtra("PK") ?: ""
        templateName = intent.getStringExtra("templateName") ?: ""
        marginLeft = intent.getIntExtra("left", 40)
        marginRight = intent.getIntExtra("right", 40)
        marginTop = intent.getIntExtra("top", 30)
        marginBottom = intent.getIntExtra("bottom", 50)

        binding.tvTemplate.text = preferences.getString("TemplateTitleKey", "Template")
        binding.tvTemplateValue.text = templateName.replace(".png", "")
        binding.tvHeaderColumn.text = preferences.getString("ShowColumnsKey", "Columns")
        binding.tvHeaderSummary.text = preferences.getString("SummaryTitleKey", "Summary")
        binding.tvQty.text = preferences.getString("QuantityKey", "Quantity")
        binding.tvPrice.text = preferences.getString("PriceTitleKey", "Price")
        binding.tvLineTotal.text = preferences.getString("LineTotalTitleKey", "Line Total")
        binding.tvSKU.text = preferences.getString("ItemcodeKey", "SKU")
        binding.tvTax.text = preferences.getString("TaxKey", "Tax")
        binding.tvDiscount.text = preferences.getString("DiscountKey", "Discount")
        binding.tvSerialNumber.text = preferences.getString("SetShowSRKey", "Serial Number")
        binding.tvTotalHoursQty.text =
            preferences.getString("TotalQuantityKey", "Total Quantity")
        binding.tvTotalOutstanding.text =
            preferences.getString("OutStandingKey", "Total Outstanding")
        binding.tvMoreSettings.text = preferences.getString("MoreSettingsTitleKey", "More Settings")

        // The outstanding row and its divider exist only for category 1.
        if (settingCategory == 1) {
            binding.layoutOutstanding.visibility = View.VISIBLE
            binding.viewOutstanding.visibility = View.VISIBLE
        } else {
            binding.layoutOutstanding.visibility = View.GONE
            binding.viewOutstanding.visibility = View.GONE
        }

        // setForceDarkAllowed needs API 29, and the white background tint is applied only inside
        // this check, so older devices keep the default spinner look even in dark mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.spinnerQty.setForceDarkAllowed(false)
            binding.spinnerSKU.setForceDarkAllowed(false)
            binding.spinnerPrice.setForceDarkAllowed(false)
            binding.spinnerTax.setForceDarkAllowed(false)
            binding.spinnerDiscount.setForceDarkAllowed(false)
            binding.spinnerLineTotal.setForceDarkAllowed(false)
            binding.spinnerSerialNumber.setForceDarkAllowed(false)
            binding.spinnerTotalHoursQty.setForceDarkAllowed(false)
            binding.spinnerTotalOutstanding.setForceDarkAllowed(false)

            if (AllFunction.isDarkMode(this)) {
                binding.spinnerQty.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerTax.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerSKU.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerPrice.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerDiscount.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerLineTotal.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerSerialNumber.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerTotalHoursQty.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.spinnerTotalOutstanding.background.setColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

        }

        // The insertion order fixes the positions: 0 is Hide and 1 is Show. Positions are stored
        // directly as flags, so reordering this list would invert every column setting.
        val list = ArrayList<String>()
        list.add(preferences.getString("HideKey", "Hide")!!)
        list.add(preferences.getString("ShowKey", "Show")!!)

        // All nine spinners share one adapter. getView whitens only the closed spinner's text in
        // dark mode; the dropdown rows use the stock layout set below.
        val adapter =
            object : ArrayAdapter<String?>(this, R.layout.spinner_text_layout, list as List<String>) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val v = super.getView(position, convertView, parent)
                    if (AllFunction.isDarkMode(this@InnerSettingActivity))
                        (v as TextView).setTextColor(Color.WHITE)
                    return v
                }
            }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerQty.adapter = adapter
        binding.spinnerPrice.adapter = adapter
        binding.spinnerSKU.adapter = adapter
        binding.spinnerTax.adapter = adapter
        binding.spinnerDiscount.adapter = adapter
        binding.spinnerLineTotal.adapter = adapter
        binding.spinnerSerialNumber.adapter = adapter
        binding.spinnerTotalHoursQty.adapter = adapter
        binding.spinnerTotalOutstanding.adapter = adapter

        // Listeners are attached before applySpinnerSelections. Any selection the spinners then
        // report goes through onItemSelected, which writes the same position into both fields of a
        // pair, even if they differed on entry.
        binding.spinnerQty.onItemSelectedListener = this
        binding.spinnerPrice.onItemSelectedListener = this
        binding.spinnerSKU.onItemSelectedListener = this
        binding.spinnerTax.onItemSelectedListener = this
        binding.spinnerDiscount.onItemSelectedListener = this
        binding.spinnerLineTotal.onItemSelectedListener = this
        binding.spinnerSerialNumber.onItemSelectedListener = this
        binding.spinnerTotalHoursQty.onItemSelectedListener = this
        binding.spinnerTotalOutstanding.onItemSelectedListener = this

        binding.layoutMoreSettings.setOnClickListener(this)
        binding.layoutTemplate.setOnClickListener(this)

        // This runs after the adapters are attached, because setSelection positions refer to the
        // Hide/Show list.
        applySpinnerSelections()

        // The light theme gets black text and icon. Any other theme tints the icon with the stored
        // colour, falling back to the literal default only when the key is missing.
        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
            binding.tvMoreSettings.setTextColor(resources.getColor(R.color.black))
            binding.imgMoreSettings.setColorFilter(resources.getColor(R.color.black))
        } else {
            binding.imgMoreSettings.setColorFilter(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
        }

    }

    /**
     * Recomputed on every call from the fields alone, so it can be rerun after the fields change,
     * as the PDF settings result does.
     */
    private fun applySpinnerSelections() {
        // A pair counts as shown if either member is non-zero. For example, taskQty 0 and
        // productQty 1 select position 1 (Show).
        if (taskQty == 0 && productQty == 0) {
            binding.spinnerQty.setSelection(0)
        } else {
            binding.spinnerQty.setSelection(1)
        }

        if (rate == 0 && unitPrice == 0)
            binding.spinnerPrice.setSelection(0)
        else
            binding.spinnerPrice.setSelection(1)

        if (taskTotal == 0 && productTotal == 0)
            binding.spinnerLineTotal.setSelection(0)
        else
            binding.spinnerLineTotal.setSelection(1)

        // These fields go straight in as positions, unlike the pairs above, which are collapsed to
        // 0 or 1.
        binding.spinnerSerialNumber.setSelection(serialNumber)
        binding.spinnerSKU.setSelection(sku)
        binding.spinnerDiscount.setSelection(discount)
        // Tax is collapsed: any positive value selects Show, and zero or negative selects Hide.
        if (tax > 0)
            binding.spinnerTax.setSelection(1)
        else
            binding.spinnerTax.setSelection(0)
        binding.spinnerTotalHoursQty.setSelection(totalHoursQty)
        binding.spinnerTotalOutstanding.setSelection(totalOutstanding)
    }

    /**
     * Request 51. The result is not read from the returned intent; onActivityResult reloads the
     * values from SyncDataService instead.
     */
    private fun openPdfSettings() {
        val intent = Intent(this, PDFSettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("callFrom", 1)
        intent.putExtra("settingFor", settingCategory)
        startActivityForResult(intent, 51)
    }

    /**
     * Request 50. Forwards the whole current layout state and the category so the template screen
     * can start from it; the chosen values come back in its result intent.
     */
    private fun openTemplateSettings() {
        val intent = Intent(this, TemplateActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("paperSize", paperSize)
        intent.putExtra("fullPDFPage", fullPdfPage)
        intent.putExtra("scallingType", scallingType)
        intent.putExtra("horizontalAlignment", horizontalAlignment)
        intent.putExtra("verticalAlignment", verticalAlignment)
        intent.putExtra("fontName", fontName)
        intent.putExtra("fontSize", fontSize)
        intent.putExtra("fontColor", fontColor)
        intent.putExtra("fillTextColor", fillTextColor)
        intent.putExtra("lineColor", lineColor)
        intent.putExtra("fillColor", fillColor)
        intent.putExtra("uniqueId", uniqueId)
        intent.putExtra("left", marginLeft)
        intent.putExtra("right", marginRight)
        intent.putExtra("top", marginTop)
        intent.putExtra("bottom", marginBottom)
        intent.putExtra("comingFrom", settingCategory)
        intent.putExtra("templateName", templateName)
        startActivityForResult(intent, 50)
    }

    override fun onClick(button: View) {
        when (button.id) {
            ViewIds.layoutMoreSettings -> {
                openPdfSettings()
            }
            // Templates open only after PermissionChecker returns RESULT_OK for request 9999 with
            // the two storage permissions. onActivityResult then calls openTemplateSettings.
            ViewIds.layoutTemplate -> {
                val requestCodes = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val i = Intent(this, PermissionChecker::class.java)
                i.putExtra("requestPermission", requestCodes)
                startActivityForResult(i, 9999)
            }
        }
    }

    // 50: template screen, 51: PDF settings screen, 9999: permission check before opening templates
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch requires RESULT_OK, so a cancelled child screen leaves every field and
        // spinner as it was.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                50 -> {
                    // Each string extra is dereferenced with !!, so an OK result from the template
                    // screen must carry all twelve of them, or this throws.
                    if (data != null) {
                        paperSize = data.getStringExtra("paperSize")!!
                        scallingType = data.getStringExtra("scallingType")!!
                        horizontalAlignment = data.getStringExtra("horizontalAlignment")!!
                        verticalAlignment = data.getStringExtra("verticalAlignment")!!
                        fullPdfPage = data.getStringExtra("fullPDFPage")!!
                        fontName = data.getStringExtra("fontName")!!
                        fontSize = data.getStringExtra("fontSize")!!
                        fontColor = data.getStringExtra("fontColor")!!
                        fillTextColor = data.getStringExtra("fillTextColor")!!
                        lineColor = data.getStringExtra("lineColor")!!
                        fillColor = data.getStringExtra("fillColor")!!
                        templateName = data.getStringExtra("templateName")!!
                        templateList = (data.getSerializableExtra("templateList") as? TemplateModel) ?: templateList
                        binding.tvTemplateValue.text = templateName.replace(".png", "")
                    }
                }
                51 -> {
                    // The cache is initialised before any read and cleared after the last one. The
                    // values are looked up per category under fixed keys.
                    val cache = SyncDataService(this)
                    cache.ensureInitialized()
                    serialNumber = cache.getIntSetting(settingCategory, 1, "serial_no")
                    sku = cache.getIntSetting(settingCategory, 1, "item_codes")
                    // Tax falls back to 1 (shown) when no stored Tax_Column value exists, rather
                    // than using whatever getIntSetting returns.
                    tax =
                        if (cache.hasValue(settingCategory, 1, "Tax_Column"))
                            cache.getIntSetting(settingCategory, 1, "Tax_Column")
                        else 1
                    // Only category 1 reloads the outstanding flag, which matches the row being
                    // visible only for that category.
                    if (settingCategory == 1)
                        totalOutstanding =
                            cache.getIntSetting(settingCategory, 1, "Include_Outstanding")
                    cache.clearCache()
                    // Pushes the reloaded values into the spinners so the screen matches the
                    // stored settings.
                    applySpinnerSelections()
                }
                9999 -> {
                    openTemplateSettings()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)

        // The shared menu's done item is forced visible on this screen.
        val item = menu.findItem(ViewIds.action_done)
        item.setVisible(true)

        // With the light theme, the done icon is tinted black and the back arrow is swapped for a
        // dark drawable so both stay visible.
        if (preferences.getString("themeSelectedColor", "")
                .equals(AllFunction.lightThemeColor)
        ) {
            val colors: ColorStateList = AppCompatResources.getColorStateList(
                this,
                R.color.black
            )
            MenuItemCompat.setIconTintList(menu.findItem(ViewIds.action_done), colors)
            val actionBar = supportActionBar
            actionBar!!.setHomeAsUpIndicator(resources.getDrawable(R.drawable.ic_arrow_back))
        }

        return true
    }

    /**
     * Home finishes without setting a result, so the caller receives RESULT_CANCELED and discards
     * the edits. Done returns them first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        } else if (id == ViewIds.action_done) {
            saveAndFinish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every integer is sent as its decimal string, for example tax 1 becomes "1", so the caller
     * must parse these rather than read int extras. Margins, uniqueId and pk are not included.
     */
    fun saveAndFinish() {
        val intent = Intent()
        intent.putExtra("taskQty", taskQty.toString())
        intent.putExtra("rate", rate.toString())
        intent.putExtra("taskTotal", taskTotal.toString())
        intent.putExtra("productQty", productQty.toString())
        intent.putExtra("unitPrice", unitPrice.toString())
        intent.putExtra("productTotal", productTotal.toString())
        intent.putExtra("serialNumber", serialNumber.toString())
        intent.putExtra("totalHoursQty", totalHoursQty.toString())
        intent.putExtra("totalOutstanding", totalOutstanding.toString())
        intent.putExtra("sku", sku.toString())
        intent.putExtra("discount", discount.toString())
        intent.putExtra("tax", tax.toString())
        intent.putExtra("paperSize", paperSize)
        intent.putExtra("fullPDFPage", fullPdfPage)
        intent.putExtra("scallingType", scallingType)
        intent.putExtra("horizontalAlignment", horizontalAlignment)
        intent.putExtra("verticalAlignment", verticalAlignment)
        intent.putExtra("fontName", fontName)
        intent.putExtra("fontSize", fontSize)
        intent.putExtra("fontColor", fontColor)
        intent.putExtra("fillTextColor", fillTextColor)
        intent.putExtra("lineColor", lineColor)
        intent.putExtra("fillColor", fillColor)
        intent.putExtra("templateName", templateName)
        // templateList travels through the intent as a serializable extra, the same way it arrives
        // from the template screen.
        intent.putExtra("templateList", templateList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * The position is stored as the flag (0 Hide, 1 Show). Each paired spinner updates both its
     * task and product fields at once.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (parent.id) {
            ViewIds.spinnerPrice -> {
                rate = position
                unitPrice = position
            }
            ViewIds.spinnerQty -> {
                taskQty = position
                productQty = position
            }
            ViewIds.spinnerLineTotal -> {
                taskTotal = position
                productTotal = position
            }
            ViewIds.spinnerSerialNumber -> serialNumber = position
            ViewIds.spinnerSKU -> sku = position
            ViewIds.spinnerDiscount -> discount = position
            ViewIds.spinnerTax -> tax = position
            ViewIds.spinnerTotalHoursQty -> totalHoursQty = position
            ViewIds.spinnerTotalOutstanding -> totalOutstanding = position
        }
    }
}
