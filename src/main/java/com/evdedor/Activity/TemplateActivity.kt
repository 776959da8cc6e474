package com.evdedor.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.TemplateBinding
import app.db.SyncDataService
import app.prefs.PrefKeys
import app.template.TemplateModel
import com.evdedor.Fragments.ExcelTemplateFragment
import com.evdedor.miandroid.R

/**
 * Hosts the PDF template screen (ExcelTemplateFragment) for the company and document settings:
 * the caller's style values go in as the fragment's arguments, and "done" hands the edited values
 * back under the same keys, with the selected template under "templateList"; the PDF settings picked are saved.
 */
class TemplateActivity : AppCompatActivity() {
    private lateinit var binding: TemplateBinding
    lateinit var fragment: ExcelTemplateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fun extra(key: String) = intent.getStringExtra(key) ?: ""
        fragment = ExcelTemplateFragment.newInstance(
            extra("fontName"), extra("fontSize"), extra("fontColor"), extra("fillColor"), extra("lineColor"),
            extra("fillTextColor"), extra("paperSize"), extra("scallingType"), extra("horizontalAlignment"),
            extra("verticalAlignment"), extra("fullPDFPage"), extra("outer_border"),
            intent.getStringExtra("templateName") ?: "DefaultTemplate",
            // The document settings send their category as "comingFrom", the company screen as "category".
            intent.getIntExtra("category", intent.getIntExtra("comingFrom", 0)),
            intent.getStringExtra("comingFrom") ?: "setting", extra("uniqueId"), extra("companyPk"), false,
            intent.getIntExtra("left", 40), intent.getIntExtra("right", 40), intent.getIntExtra("top", 30),
            intent.getIntExtra("bottom", 50), arrayListOf(), 0, 0, 0, "All", 0L, 0L
        )
        supportFragmentManager.beginTransaction().replace(R.id.templateFrameLayout, fragment).commitNow()
        binding.imgBack.setOnClickListener { finish() }
        binding.imgDone.setOnClickListener { saveAndFinish() }
    }

    fun updateTitle() {
        binding.tvTemplateName.text = fragment.getTemplateName().replace(".png", "")
        binding.tvFilterName.text = fragment.getTransactionTypeName()
    }

    // The colour getters pair as the company set-up screen saves them (text colour is "line").
    private fun saveAndFinish() {
        // The PDF settings picked on the screen are saved as PDF Settings saves them, for the company the screen is opened for, for the PDFs to read.
        val db = SyncDataService(this)
        val userId = getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).getString(PrefKeys.USER_ID, "1")
        for (s in fragment.getSettingsList()) {
            if (db.settingExists(s.setting_key, s.type, s.settings_for, s.company_id, "")) db.updateSetting(s.setting_key, s.user_value, s.settings_for, s.type, s.company_id, "", 0, false, 0, 0)
            else db.insertSetting(s.setting_key, s.user_value, s.settings_for, s.type, s.company_id, "", userId, 0, false, 0, 0)
        }
        val data = Intent()
            .putExtra("paperSize", fragment.getBorderStyle().toString())
            .putExtra("scallingType", fragment.getScalingType().toString())
            .putExtra("horizontalAlignment", fragment.getPageOrientation().toString())
            .putExtra("verticalAlignment", fragment.getNumColumns().toString())
            .putExtra("fullPDFPage", fragment.getAlignment().toString())
            .putExtra("outer_border", fragment.getColumnStyle().toString())
            .putExtra("fontName", fragment.getFontFamily())
            .putExtra("fontSize", fragment.getFontWeight())
            .putExtra("fontColor", fragment.getLineColor())
            .putExtra("lineColor", fragment.getBackgroundColor())
            .putExtra("fillColor", fragment.getBorderColor())
            .putExtra("fillTextColor", fragment.getTextColor())
            .putExtra("templateName", fragment.getTemplateName())
            .putExtra("templateList", fragment.getTemplateHolder() ?: TemplateModel())
        setResult(RESULT_OK, data)
        finish()
    }
}
