package com.evdedor.Activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import adapters2.ApiTemplateAdapter
import app.binding.ActivityTemplateListBinding
import app.template.TemplateModel

/**
 * The theme gallery of the template screen: shows the templates it hands over under
 * "apiTemplateList" and returns the one tapped under "selectedTemplate". The switch shows every
 * template by its high preview image.
 */
class TemplateListActivity : AppCompatActivity(), ApiTemplateAdapter.TemplateCallBack {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTemplateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Titled as the template screen's menu item that opens it.
        title = getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("SelectFromThemesKey", "Select from Themes")
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val templates = intent.getSerializableExtra("apiTemplateList") as? ArrayList<TemplateModel> ?: arrayListOf()
        val adapter = ApiTemplateAdapter(this, templates, false, intent.getStringExtra("selectedTemplate") ?: "", this)
        binding.recyclerTemplateList.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerTemplateList.adapter = adapter
        binding.tvContentShow.text = getSharedPreferences("MI_Pref", MODE_PRIVATE).getString("PreviewKey", "Preview")
        binding.switchContent.setOnCheckedChangeListener { _, checked -> adapter.multiSelect = checked }
    }

    override fun onTemplateSelected(position: Int, templateName: String) {
        setResult(RESULT_OK, Intent().putExtra("selectedTemplate", templateName))
        finish()
    }
}
