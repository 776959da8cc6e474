package com.evdedor.Settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters2.AppPdfExpandableAdapter
import app.binding.FragmentPDFAndAppSettingBinding
import app.db.SyncDataService
import app.prefs.PrefKeys
import constants.AppConstants
import com.evdedor.Models.AppSettingHeader
import com.evdedor.classes.AllFunction
import com.evdedor.classes.PreferenceItem
import org.json.JSONArray

/**
 * The PDF settings of one document kind (settingFor, as the settings table's settingsfor; any other
 * value shows every row): the rows of the PDF settings template with their saved values, each
 * choice saved to the settings table as it is made.
 */
open class PdfSettingsFragment : Fragment(), AppPdfExpandableAdapter.SettingsListener {

    /** The settings table's type, and the template, of this screen's rows: 1 PDF, 2 app. */
    open val settingsType = 1
    open val headerKey = "PDFSettingKey"
    open val headerName = "PDF Settings"

    private var settingFor = 99
    private lateinit var repository: SyncDataService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        settingFor = arguments?.getInt("settingFor", 99) ?: 99
        repository = SyncDataService(requireActivity())
        val visibleName = DOCUMENT_NAMES[settingFor] ?: "all"
        val rows = JSONArray(AllFunction.getSettingsTemplate(settingsType))
        val items = ArrayList<PreferenceItem>()
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            val available = row.getString("isAvailable")
            if (visibleName != "all" && !available.split(",").contains(visibleName)) continue
            val key = row.getString("DB_Key")
            val defaultValue = row.getInt("defaultValue")
            // level is the row's current choice, the value saved for the document kinds shown; order counts
            // the row's kinds when they all agree, so that a row whose kinds differ shows as Multiple.
            val values = kinds(available).map { repository.getSettingValue(it, settingsType, key)?.toIntOrNull() ?: defaultValue }
            items.add(PreferenceItem(key, available, row.getInt("isSwitch"), key, row.optString("preferenceKey", key), row.getString("Name"), defaultValue,
                row.optString("spinnerArray"), "", key, items.size, if (values.distinct().size == 1) available.split(",").size else 0, values[0])
                .apply { firstValue = row.optInt("firstValue") })
        }
        val binding = FragmentPDFAndAppSettingBinding.inflate(inflater, container, false)
        binding.recyclerViewPDFSetting.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewPDFSetting.adapter = AppPdfExpandableAdapter(requireActivity(),
            arrayListOf(AppSettingHeader(headerKey, headerName, items)), visibleName, 0, 1, 0, this)
        return binding.root
    }

    /** This document kind, or each kind that a row applies to (isAvailable) when all are shown. */
    private fun kinds(available: String?): List<Int> = if ((DOCUMENT_NAMES[settingFor] ?: "all") != "all") listOf(settingFor)
        else (available ?: "").split(",").map { kind -> DOCUMENT_NAMES.entries.firstOrNull { it.value == kind }?.key ?: 0 }

    /** A row's choice (childPosition, the value stored, as the row gives it) saved for the kinds that it shows. */
    override fun applySettings(name: String?, key: String?, childPosition: Int, childIndex: Int, childSectionId: Int, value: String?, headerIndex: Int) {
        val kinds = kinds(value)
        // New rows carry the user, as the settings are read back by user, and the current company (none yet: all companies, '').
        val userId = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(PrefKeys.USER_ID, "1")
        val company = requireActivity().getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(AppConstants.COMPANY_ID_KEY, "")
        for (settingsFor in kinds.distinct()) {
            if (repository.settingExists(name, settingsType, settingsFor, company, "")) {
                repository.updateSetting(name, childPosition, settingsFor, settingsType, company, "", 0, false, 0, 0)
            } else {
                repository.insertSetting(name, childPosition, settingsFor, settingsType, company, "", userId, 0, false, 0, 0)
            }
        }
    }

    override fun onCheckChanged(isChecked: Boolean) {}

    override fun onItemSelected(value: String, key: String) {}

    override fun onApplyToAll() {}

    companion object {
        /** The settings table's settingsfor of each document name that the templates' isAvailable lists. */
        val DOCUMENT_NAMES = mapOf(0 to "all", 1 to "invoice", 2 to "estimate", 3 to "po", 4 to "credit", 5 to "product", 6 to "timelogs",
            7 to "payment", 8 to "statement", 9 to "packing", 11 to "expense", 12 to "delivery", 13 to "proforma", 15 to "task")

        /** From a form's own settings (callFrom 2: the product, the task) the settings that the form reads, its app settings. */
        fun newInstance(callFrom: Int, settingFor: Int): PdfSettingsFragment {
            val fragment = if (callFrom == 2) AppSettingsFragment() else PdfSettingsFragment()
            fragment.arguments = Bundle().apply {
                putInt("callFrom", callFrom)
                putInt("settingFor", settingFor)
            }
            return fragment
        }
    }
}
