/*
 * Checks the PDF settings screen reached two ways: from the settings hub through open, and from
 * the product form's settings icon. The companion's rows walks the screen's list position by
 * position, scrolling each into view. For each header it keeps a lambda that finds that row's
 * spinner again when called. pick sends a touch before setting the selection, and idles
 * afterwards. Picks are then read back from the settings table or SyncDataService, and the hub
 * screen is reopened to show them.
 */
package com.evdedor.Settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapters2.AppPdfExpandableAdapter
import adapters2.PdfSettingViewHolder
import app.categories.SettingsFragment
import app.db.SyncDataService
import com.evdedor.Product.ProductDetailActivity
import app.categories.SettingsFragmentTest.Companion.idle
import app.categories.SettingsFragmentTest.Companion.startMain
import com.evdedor.MainActivity
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.classes.PreferenceItem
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings hub's PDF Settings: every row shows its choices down to the end, and what is picked is saved as the PDFs read it and shown again. */
@RunWith(RobolectricTestRunner::class)
class PdfSettingsFragmentTest {

    /** The PDF Settings opened from the hub, scrolled down to its end: each row's name and the spinner it shows (laid out when asked for). */
    private fun open(main: MainActivity): Map<String, () -> Spinner> {
        // navigateToKey with SettingsKey puts SettingsFragment into container_body; idle lets that
        // transaction finish before the fragment is looked up.
        main.navigateToKey("SettingsKey", "", "")
        idle()
        // Each hub row is scrolled to and idled before its holder is read, because positions off
        // screen have none; the first row headed PDF Settings is clicked.
        val hub = (main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment).requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewAppSettingModules)
        (0 until hub.adapter!!.itemCount).map { hub.scrollToPosition(it); idle(); hub.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvHeader).text == "PDF Settings" }.performClick()
        // The click starts the screen through MainActivity, so its intent is taken from
        // MainActivity's shadow and built here.
        return rows(Robolectric.buildActivity(PDFSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get())
    }

    /** The product form's settings offer the settings that the form reads, and a pick is saved for products. */
    @Test
    fun productFormSettingsOfferWhatTheFormReads() {
        startMain()
        val form = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productID", "")).setup().get()
        idle()
        form.findViewById<View>(R.id.img_setting).performClick()
        val rows = rows(Robolectric.buildActivity(PDFSettingActivity::class.java, shadowOf(form).nextStartedActivity).setup().get())
        // The keys keep screen order because rows fills a LinkedHashMap; the product form's screen
        // has exactly these three rows.
        assertEquals(listOf("isDisplayStockInProduct", "line image", "show hsn"), rows.keys.toList())
        pick(rows["show hsn"]!!(), "Show")
        // Show is stored as "1" under show_hsn, read back through SyncDataService as the form
        // reads it.
        assertEquals("1", SyncDataService(form).getSettingValue(5, 2, "show_hsn"))
    }

    @Test
    fun everyRowOffersItsChoicesAndAPickIsSavedAsThePdfsReadIt() {
        val main = startMain()
        val rows = open(main)
        // The map is keyed by header text, so 37 counts distinct headers; two rows with the same
        // text would count once.
        assertEquals(37, rows.size)
        // Calling each lambda scrolls to and binds that row again; the row name is the failure
        // message.
        rows.forEach { (name, spinner) -> assertTrue(name, spinner().choices().size >= 2 && spinner().selectedItemPosition in spinner().choices().indices) }
        assertEquals(listOf("Left", "Center", "Right"), rows["Page No Alignment"]!!().choices())
        assertEquals("Right", rows["Page No Alignment"]!!().selectedItem)
        assertEquals(listOf("Short", "Medium", "Long"), rows["Date format"]!!().choices())
        assertEquals(listOf("Small", "Medium", "Large"), rows["logo size"]!!().choices())
        assertEquals("Medium", rows["logo size"]!!().selectedItem)
        assertEquals(listOf("First", "All"), rows["template background"]!!().choices())
        assertEquals(listOf("Hide", "Show"), rows["Tax Column"]!!().choices())

        pick(rows["Page No Alignment"]!!(), "Left")
        pick(rows["Date format"]!!(), "Long")
        pick(rows["logo size"]!!(), "Large")
        pick(rows["template background"]!!(), "All")
        pick(rows["Tax Column"]!!(), "Hide")
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        // saved returns the first live value for a key and settingsfor kind; with no matching row,
        // reading the cursor fails.
        fun saved(key: String, kind: Int) = db.query("SELECT uservalue FROM settings WHERE settingkey=? AND settingsfor=? AND type=1 AND isdeleted=0", arrayOf<Any>(key, kind))
            .use { it.moveToFirst(); it.getString(0) }
        // Left, Long, Large (the logo sizes are 12 to 14), All; a row of some documents is saved for each of them
        assertEquals(listOf("0", "2", "14", "1", "0", "0"), listOf(saved("Page_No_Alignment", 0), saved("Date_format", 0), saved("logo_size", 0),
            saved("template_background", 0), saved("Tax_Column", 1), saved("Tax_Column", 12)))

        // The hub is opened again and builds a new screen, so the selections below must come from
        // storage.
        val again = open(main)
        assertEquals(listOf("Left", "Long", "Large", "All", "Hide"), listOf("Page No Alignment", "Date format", "logo size", "template background", "Tax Column")
            .map { (again[it]!!().selectedView as TextView).text.toString() })
    }

    /** The company language row shows the stored language: Spanish stays Spanish. */
    @Test
    fun theLanguageRowShowsTheStoredLanguage() {
        val main = startMain()
        main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("selected_language", "es").commit()
        val holder = PdfSettingViewHolder(main, LayoutInflater.from(main).inflate(R.layout.pdf_settings_child_layout, null), "all", 0, 0,
            object : AppPdfExpandableAdapter.SettingsListener {
                override fun applySettings(name: String?, key: String?, childPosition: Int, childIndex: Int, childSectionId: Int, value: String?, headerIndex: Int) {}
                override fun onCheckChanged(isChecked: Boolean) {}
                override fun onItemSelected(value: String, key: String) {}
                override fun onApplyToAll() {}
            })
        // The item lists only English and Hindi, yet the spinner must end on Spanish, taken from
        // the stored es.
        holder.bindSetting(PreferenceItem("", "all", 0, "language", "", "Language", 0, "English,Hindi", null, "", 0, 0, 0))
        assertEquals("Spanish", holder.spinner!!.selectedItem)
    }

    companion object {
        /** Each row of a PDF settings screen, down to its end: its name and the spinner it shows (laid out when asked for). */
        fun rows(pdf: PDFSettingActivity): Map<String, () -> Spinner> {
            idle()
            val list = pdf.findViewById<RecyclerView>(R.id.recyclerViewPDFSetting)
            // row scrolls and idles before asking for the holder, since only attached positions
            // have one; each call gets whichever view is bound at that moment.
            fun row(position: Int) = list.run { scrollToPosition(position); idle(); findViewHolderForAdapterPosition(position)!!.itemView }
            val rows = LinkedHashMap<String, () -> Spinner>()
            for (position in 0 until list.adapter!!.itemCount) {
                // Positions whose view has no header TextView are skipped, so only setting rows
                // enter the map.
                val header = row(position).findViewById<TextView>(R.id.textViewHeaderPDFSetting) ?: continue
                // A lambda is kept, not the spinner, because later scrolling can rebind the view
                // found now to another position.
                rows[header.text.toString()] = { row(position).findViewById(R.id.spinnerPDFSetting) }
            }
            return rows
        }

        fun Spinner.choices() = (0 until adapter.count).map { adapter.getItem(it).toString() }

        /** Picks [choice] as a tap picks it. */
        fun pick(spinner: Spinner, choice: String) {
            // A touch down, then a cancel, reaches the spinner's touch handling without finishing
            // a click; then the choice's index is selected. A choice not offered gives index -1.
            spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
            spinner.setSelection(spinner.choices().indexOf(choice))
            idle()
        }
    }
}
