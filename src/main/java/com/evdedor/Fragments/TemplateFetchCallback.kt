/*
 * Handles loaded templates for an ExcelTemplateFragment. It records the load time, swaps the first
 * loaded template into the fragment's list where the templateId matches, and saves the loaded list
 * as JSON under TEMPLATE_ARRAYLIST.
 */
package com.evdedor.Fragments

import android.content.Intent
import app.template.TemplateModel
import app.permission.TemplateLoader
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Calendar

internal class TemplateFetchCallback(
    private val fragment: ExcelTemplateFragment,
    private val intent: Intent?
) : TemplateLoader.TemplatesCallback {
    override fun onTemplatesLoaded(templateLists: ArrayList<TemplateModel>) {
        // Results that arrive after the fragment is detached are ignored.
        if (fragment.activity == null || !fragment.isAdded) return

        fragment.preferences.edit()
            .putLong("last_update_date", Calendar.getInstance().timeInMillis).apply()

        if (templateLists.isNotEmpty()) {
            val newTemplate = templateLists[0]
            val list = fragment.getTemplateList()
            for (i in list.indices) {
                if (list[i].templateId == newTemplate.templateId) {
                    list[i] = newTemplate
                    break
                }
            }
        }
        // This runs even for an empty result, which stores "[]".
        fragment.preferences.edit()
            .putString("TEMPLATE_ARRAYLIST", Gson().toJson(templateLists).toString())
            .apply()
        intent?.let {
            val list = fragment.getTemplateList()
            // Stays -1 when no name matches the "selectedTemplate" extra, and is passed on as is.
            var selectedPosition = -1
            for (i in list.indices) {
                if (list[i].templateName == it.getStringExtra("selectedTemplate")) {
                    selectedPosition = i
                    break
                }
            }
            ExcelTemplateFragment.applyFontSizeOption(fragment, selectedPosition, true)
        }
    }
}
