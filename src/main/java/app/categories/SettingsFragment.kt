/*
 * Builds the settings screen from the "MI_Pref" preferences: a list of setting groups titled from
 * stored labels, plus rows for CSV import and export, categories, printer and cloud sync. A tapped
 * group hands its type constant to onSettingSelected, which starts the matching activity, swaps in
 * GartaLinFragment, or shows the theme sheet. The sheet's choice comes back through
 * onActivityResult, which writes the colour preferences and recreates the activity. A preference
 * listener registered in onCreateView and removed in onDestroyView keeps the sync switch and its
 * label in step with "sync_status".
 */
package app.categories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.SettingsAdapter
import app.analytics.ApiConstants
import app.binding.FragmentAppSettingModulesBinding
import app.binding.SettingFragmentBinding
import com.evdedor.BackupRestore.BackupConfirmDialog
import com.evdedor.BackupRestore.BackupListActivity
import com.evdedor.ImportExport.ImportExportActivity
import com.evdedor.Models.AppSettingsModel
import com.evdedor.Print.PrinterSelectionActivity
import com.evdedor.Settings.CategoryActivity
import com.evdedor.Settings.CompanyActivity
import com.evdedor.Settings.PDFSettingActivity
import com.evdedor.Taxes.DiscountListActivity
import com.evdedor.Taxes.NewTaxListActivity
import com.evdedor.classes.AllFunction
import constants.AppConstants
import gartaLin.GartaLinFragment

/**
 * The settings screen of the drawer: the setting groups (SettingsAdapter's rows, each carrying the
 * type of the screen it opens) in the settings card. The theme colour is picked in
 * HomeThemeColorSheet, whose choice comes back to onActivityResult and is saved.
 */
class SettingsFragment : Fragment(), SettingsAdapter.OnSettingClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any code that can run after the view is
     * gone must go through ?. as the listener below does.
     */
    private var binding: SettingFragmentBinding? = null
    /** The sync row shows sync_status wherever it changes (the storage dialog, its upload's answer). */
    private val syncShown = SharedPreferences.OnSharedPreferenceChangeListener { prefs, _ ->
        binding?.switchSettingSync?.isChecked = prefs.getBoolean("sync_status", false)
        // The label text itself comes from the stored "OnLableKey" or "OffLableKey" translation,
        // with "On" and "Off" as defaults.
        binding?.tvStorageSyncTT?.text = if (prefs.getBoolean("sync_status", false)) prefs.getString("OnLableKey", "On") else prefs.getString("OffLableKey", "Off")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        // The same preferences file holds both the translated titles read here and the settings
        // written elsewhere in this fragment.
        val prefs = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // The order of this list is the order of the rows; each row's type is one of the companion
        // constants, which onSettingSelected switches on.
        val groups = arrayListOf(
            AppSettingsModel(prefs.getString("CompanyDetailsKey", "Company Details")!!, COMPANY),
            AppSettingsModel(prefs.getString("PDFSettingKey", "PDF Settings")!!, PDF),
            AppSettingsModel(prefs.getString("AppSettingKey", "App Settings")!!, APP),
            AppSettingsModel(prefs.getString("TaxesKey", "Taxes")!!, TAXES),
            AppSettingsModel(prefs.getString("DiscountKey", "Discount")!!, DISCOUNTS),
            AppSettingsModel(prefs.getString("PaymentMethodsKey", "Payment Methods")!!, PAYMENT_METHODS),
            AppSettingsModel(prefs.getString("EmailTemplatesKey", "Email Templates")!!, EMAIL_TEMPLATES),
            AppSettingsModel(prefs.getString("ChangeColorKey", "Change Theme")!!, THEME),
            AppSettingsModel(prefs.getString("BackupTitleKey", "Backup Files")!!, BACKUP),
            AppSettingsModel(prefs.getString("GartaLinKey", "Edit Titles")!!, TITLES))
        // Inflated with attachToParent true, so the rows' layout becomes a child of cardSettings
        // at once.
        val list = FragmentAppSettingModulesBinding.inflate(inflater, binding!!.cardSettings, true)
        list.recyclerViewAppSettingModules.layoutManager = LinearLayoutManager(requireContext())
        list.recyclerViewAppSettingModules.adapter = SettingsAdapter(requireContext(), groups, this)
        binding!!.tvImportCSV.text = prefs.getString("ImportCSVTitle", "Import CSV")
        binding!!.tvExportCSV.text = prefs.getString("ExportCSVTitle", "Export CSV")
        // The "importORExport" extra picks the mode: 0 for import here, 1 for export on the next
        // line.
        binding!!.linearImportCSV.setOnClickListener { startActivity(Intent(activity, ImportExportActivity::class.java).putExtra("importORExport", 0)) }
        binding!!.linearExportCSV.setOnClickListener { startActivity(Intent(activity, ImportExportActivity::class.java).putExtra("importORExport", 1)) }
        binding!!.tvCategory.text = prefs.getString("CategoriesKey", "Categories")
        binding!!.relativeCategory.setOnClickListener { startActivity(Intent(activity, CategoryActivity::class.java)) }
        val app = AllFunction.getServiceType(requireContext())
        // The printer row is only made visible when the service type is "2"; its click listener is
        // set either way.
        if (app == "2") binding!!.layoutPrinterSettings.visibility = View.VISIBLE
        binding!!.tvPrinterHeader.text = prefs.getString("PrinterTitleKey", "Printer")
        binding!!.layoutPrinterSettings.setOnClickListener { startActivity(Intent(activity, PrinterSelectionActivity::class.java)) }
        // Sync on or off: the backup advice, then the storage choice (whose Cancel turns sync off), as the other screens open them.
        (if (app == "3") binding!!.relativeSyncTT else binding!!.relativeSync).visibility = View.VISIBLE
        binding!!.tvSettingSync.text = prefs.getString("MoonSyncTitleKey", "Cloud Sync")
        // The second sync row copies the title of the first, so both show the same stored label.
        binding!!.tvSettingSyncTT.text = binding!!.tvSettingSync.text
        // One listener shared by both sync rows: it shows the backup advice dialog with this
        // fragment as target and request code 201.
        val sync = View.OnClickListener {
            val advice = BackupConfirmDialog()
            advice.arguments = Bundle().apply { putString("message", prefs.getString("BackupCloudSyncMsg", "We recommend to take backup of your current data before turn ON/OFF Cloud Sync.")); putString("comingFrom", "") }
            @Suppress("DEPRECATION")
            advice.setTargetFragment(this, 201)
            advice.show(parentFragmentManager, "Alert_Dialog_Fragment")
        }
        binding!!.relativeSync.setOnClickListener(sync)
        binding!!.relativeSyncTT.setOnClickListener(sync)
        // Registered once per created view and removed in onDestroyView, so each register has a
        // matching unregister.
        prefs.registerOnSharedPreferenceChangeListener(syncShown)
        // Called once by hand because the listener only fires on later changes; this fills the
        // switch and label from the current value.
        syncShown.onSharedPreferenceChanged(prefs, "sync_status")
        return binding!!.root
    }

    /**
     * Turns a row's type into a screen. For COMPANY through BACKUP the when builds an intent;
     * THEME and TITLES map to null and fall through to their own branches below; any type with no
     * branch does nothing.
     */
    override fun onSettingSelected(type: Int) {
        val activity = requireActivity()
        // The current company's key, or "" when none is stored; passed to the company, payment,
        // template and tax screens.
        val companyPk = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.currentCompanyKey, "")
        val intent = when (type) {
            COMPANY -> Intent(activity, CompanyActivity::class.java).putExtra("PK", companyPk).putExtra("isDetail", true)
            // PDF and APP open the same activity; only PDF adds settingFor 0 and selectedLayout 0.
            PDF -> Intent(activity, PDFSettingActivity::class.java).putExtra("settingFor", 0).putExtra("callFrom", 1).putExtra("selectedLayout", 0)
            APP -> Intent(activity, PDFSettingActivity::class.java).putExtra("callFrom", 1)
            TAXES -> Intent(activity, NewTaxListActivity::class.java).putExtra("companyPk", companyPk)
            DISCOUNTS -> Intent(activity, DiscountListActivity::class.java)
            // The company screen opens its accepted payments with the company's methods and saves what comes back.
            PAYMENT_METHODS -> Intent(activity, CompanyActivity::class.java).putExtra("PK", companyPk).putExtra("isDetail", true).putExtra("openPayments", true)
            // The company screen opens its Email Templates with the company's templates and saves what comes back.
            EMAIL_TEMPLATES -> Intent(activity, CompanyActivity::class.java).putExtra("PK", companyPk).putExtra("isDetail", true).putExtra("openEmailTemplates", true)
            BACKUP -> Intent(activity, BackupListActivity::class.java)
            else -> null
        }
        // COMPANY is tested before the null check; its intent is never null, which keeps the !!
        // below from throwing.
        if (type == COMPANY) {
            // Started from MainActivity with its request code 78, so that the main screen reloads the companies (a new name) on the way back.
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent!!, 78)
        } else if (intent != null) {
            // Started from the fragment, so no result comes back for these screens.
            startActivity(intent)
        } else if (type == TITLES) {
            // The fragment's id is the container it was added to, so GartaLinFragment takes this
            // screen's place; with the back stack entry, Back returns to settings.
            parentFragmentManager.beginTransaction().replace(id, GartaLinFragment()).addToBackStack(null).commit()
        } else if (type == THEME) {
            // The sheet gets this fragment as target with THEME as request code, so its choice
            // arrives in onActivityResult with requestCode 7.
            val sheet = HomeThemeColorSheet()
            @Suppress("DEPRECATION")
            sheet.setTargetFragment(this, THEME)
            sheet.show(parentFragmentManager, "theme")
        }
    }

    /** The theme sheet's choice: saved as the theme colour, and the screens drawn again in it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Only the theme sheet's code 7 with RESULT_OK and data is handled; any other code, such
        // as the 201 of the backup advice, returns here after the super call.
        if (requestCode != THEME || resultCode != Activity.RESULT_OK || data == null) return
        // The chosen index into ApiConstants.themeColors; with no extra it falls back to 0, the
        // first entry.
        val position = data.getIntExtra("position", 0)
        // apply() updates the in-memory preferences at once, so the activity recreated on the next
        // line already reads the new colour.
        requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit()
            .putString("themeSelectedColor", data.getStringExtra("colorString"))
            .putInt("themeColor", ApiConstants.themeColors[position])
            .putBoolean("systemDefaultSelected", data.getBooleanExtra("isSystemDefault", false))
            .apply()
        // Recreation rebuilds the activity and its fragments, which redraws every screen in the
        // new colour.
        requireActivity().recreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onCreateView, so a destroyed view is no longer updated.
        requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(syncShown)
        binding = null
    }

    /** Called when the drawer's Settings entry is chosen again: shows the screen from its top. */
    fun refreshSettings() {
        // A no-op when the view is gone, since binding is then null.
        binding?.root?.scrollTo(0, 0)
    }

    /** Called by the sync storage dialog once the storage choice has changed. */
    fun onStorageChanged(changed: Boolean) {
        // A false answer leaves the screen as it is.
        if (changed) refreshSettings()
    }

    /**
     * Row type codes 1 to 11; THEME doubles as the theme sheet's request code.
     */
    companion object {
        const val COMPANY = 1
        const val PDF = 2
        const val APP = 3
        const val TAXES = 4
        const val PAYMENT_METHODS = 5
        const val EMAIL_TEMPLATES = 6
        const val THEME = 7
        const val BACKUP = 8
        const val IMPORT_EXPORT = 9
        const val TITLES = 10
        const val DISCOUNTS = 11
    }
}
