package com.evdedor.Activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.SyncDataService
import app.projectdetail.DrawerScreens
import com.evdedor.classes.AllFunction
import app.template.TemplateModel
import com.evdedor.Fragments.MarginDialog
import com.evdedor.Invoice.DocumentExtrasTest.tap
import com.evdedor.Settings.CompanyStartUpActivityTest
import com.evdedor.Utility.WordDrawable
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The PDF template screen opened as the document settings (InnerSettingActivity) open it, offline:
 * the choices made on it come back in the values and template that "done" hands back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(extras: Intent.() -> Unit = {}): TemplateActivity {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        // The preview is redrawn at most every three seconds of uptime.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val intent = Intent(context, TemplateActivity::class.java)
            .putExtra("paperSize", "1").putExtra("fullPDFPage", "1").putExtra("scallingType", "2")
            .putExtra("horizontalAlignment", "2").putExtra("verticalAlignment", "2")
            .putExtra("fontName", "Arial").putExtra("fontSize", "Medium").putExtra("fontColor", "0,0,0,1")
            .putExtra("fillTextColor", "0,0,0,1").putExtra("lineColor", "0,0,0,1").putExtra("fillColor", "211,211,211,1")
            .putExtra("uniqueId", "").putExtra("left", 40).putExtra("right", 40).putExtra("top", 30)
            .putExtra("bottom", 50).putExtra("comingFrom", 1).putExtra("templateName", "DefaultTemplate").apply(extras)
        val controller = Robolectric.buildActivity(TemplateActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        // the settings list is loaded on the app's background worker
        DrawerScreens.awaitWorker()
        return controller.get()
    }

    private fun done(activity: TemplateActivity): Intent {
        // Back and Done show their words
        listOf(R.id.imgBack, R.id.imgDone).forEach { assertTrue(activity.findViewById<ImageView>(it).drawable is WordDrawable) }
        activity.findViewById<View>(R.id.imgDone).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun marginChosenInItsDialogIsInTheSavedTemplate() {
        val activity = open()
        val preview = (activity.findViewById<ImageView>(R.id.previewImage).drawable as BitmapDrawable).bitmap
        assertEquals(595, preview.width)
        // the empty table-style pager keeps no blank band over the settings
        app.projectdetail.DrawerScreens.phone(activity)
        assertEquals(0, activity.findViewById<View>(R.id.tableStylePager).height)

        // Styles, its Margin row, the dialog's field typed and Done, each by a touch
        tap(activity.findViewById(R.id.stylesTab))
        tap(activity.findViewById(R.id.layoutMargin))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MarginDialog>().single()
        tap(dialog.requireView().findViewById(R.id.edtTop))
        dialog.requireView().findViewById<EditText>(R.id.edtTop).setText("12")
        tap(dialog.requireView().findViewById(R.id.actionDone))
        // the row shows the margins kept
        val top = activity.findViewById<TextView>(R.id.tvTopMargin)
        assertTrue(top.isShown && top.width > 0)
        assertEquals("12", top.text.toString())

        val template = done(activity).getSerializableExtra("templateList") as TemplateModel
        assertEquals(listOf(12, 50, 40, 40), template.a4Margin.let { listOf(it.top, it.bottom, it.left, it.right) })
        assertEquals(12, template.usLetterMargin.top)
    }

    @Test
    fun fontAndColourChoicesAreSavedUnderTheirOwnKeysAndResetRestoresTheDefaults() {
        val activity = open()
        val fragment = activity.fragment
        fragment.onActivityResult(1234, Activity.RESULT_OK, Intent().putExtra("font", true).putExtra("value", "Roboto"))
        fragment.onActivityResult(1234, Activity.RESULT_OK, Intent().putExtra("font", false).putExtra("value", "Large"))
        fragment.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("actionBar", "Text Color").putExtra("color", "255,0,0,1"))
        fragment.onActivityResult(123, Activity.RESULT_OK, Intent().putExtra("actionBar", "Fill Color").putExtra("color", "0,0,255,1"))
        var saved = done(activity)
        assertEquals(listOf("Roboto", "Large", "255,0,0,1", "0,0,255,1"),
            listOf("fontName", "fontSize", "fontColor", "fillColor").map { saved.getStringExtra(it) })

        activity.findViewById<View>(R.id.tvReset).performClick()
        idle()
        saved = done(activity)
        assertEquals(listOf("Arial", "Medium", "0,0,0,1", "211,211,211,1"),
            listOf("fontName", "fontSize", "fontColor", "fillColor").map { saved.getStringExtra(it) })
    }

    /** The PDF settings on the screen scroll to their end under a finger, each at its stored choice (the logo size as PDF Settings stores it); a logo size picked is saved for the company as the PDFs read it, and nothing else is. */
    @Test
    fun pdfSettingsShowTheirStoredChoicesAndAPickedLogoSizeIsSaved() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("MI_Pref", 0).edit().putString("current_user_id", "7").putString("company_id", "COM-1").commit()
        val db = SyncDataService(context).apply { ensureInitialized() }
        db.insertSetting("logo_size", 12, 0, 1, "", "", "7", 0, false, 0, 0)
        // as the company's screen opens it, for all its documents
        val activity = open { putExtra("category", 0).putExtra("comingFrom", "company").putExtra("companyPk", "COM-1") }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerSettings)
        val stored = { DrawerScreens.string("SELECT group_concat(settingkey || '/' || settingsfor || '/' || uservalue, ';') FROM settings").split(";").toSet() }
        val before = stored()
        val logo = CompanyStartUpActivityTest.pickLargeLogo(list, "Small")
        CompanyStartUpActivityTest.dragToEnd(activity, list)
        // the pick is kept when the row comes back, and it is the only setting changed
        assertEquals("Large", logo().selectedItem)
        done(activity)
        assertEquals(setOf("logo_size"), (stored() - before).map { it.substringBefore("/") }.toSet())
        // as the PDFs read it (ReportGenerator)
        assertEquals("large", AllFunction.getLogoSizeName(SyncDataService(context).apply { ensureInitialized() }.getIntSetting(0, 1, "logo_size"), 13))
        // another company keeps the one stored for all
        context.getSharedPreferences("MI_Pref", 0).edit().putString("company_id", "COM-2").commit()
        assertEquals("small", AllFunction.getLogoSizeName(SyncDataService(context).apply { ensureInitialized() }.getIntSetting(0, 1, "logo_size"), 13))
    }

    /** On a tablet the template screen sizes itself from the screen's width (landscape) and height (portrait) as its rules give them, within the screen. */
    @Test @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheScreenTakesItsWidthFromTheScreen() {
        assertEquals(1280 * 5 / 7, open().findViewById<View>(R.id.contentLayout).width)
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-port")
        assertEquals(800, open().findViewById<View>(R.id.contentLayout).width)
    }
}
