package com.evdedor.BackupRestore

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.categories.SettingsFragment
import app.categories.SettingsFragmentTest.Companion.idle
import app.categories.SettingsFragmentTest.Companion.startMain
import com.evdedor.classes.AllFunction
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Backup Files from the settings: a backup made and listed, restored over changed data, and deleted. */
@RunWith(RobolectricTestRunner::class)
class BackupListActivityTest {

    /** FileProvider keeps the folders it resolved in a static cache; an earlier test had other folders. */
    @Before
    fun forgetFileProviderFolders() {
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    @Test
    fun backupIsMadeRestoredOverChangedDataAndDeleted() {
        val main = startMain()
        main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("current_user_id", "7").apply()
        people("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES ('P-1', 'Acme Ltd', 'COM-1', 0)")
        main.navigateToKey("SettingsKey", "", "")
        idle()
        val settings = main.supportFragmentManager.findFragmentById(R.id.container_body) as SettingsFragment
        val rows = settings.requireView().findViewById<RecyclerView>(R.id.recyclerViewAppSettingModules)
        rows.scrollToPosition(7)
        idle()
        rows.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val backups = Robolectric.buildActivity(BackupListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = backups.findViewById<ListView>(R.id.listview_backuplist)

        backups.findViewById<android.view.View>(R.id.add_backup_actions).performClick()
        idle()
        name(backups, "Before")
        settle(20000) { list.adapter != null && (0 until list.adapter.count).any { (list.adapter.getItem(it) as HashMap<*, *>)["filename"] == "Before.mtbz" } }
        fun names() = (0 until list.adapter.count).map { (list.adapter.getItem(it) as HashMap<*, *>)["filename"] }
        assertEquals(listOf("Before.mtbz"), names())
        // A second backup of the same name, with a trailing space, is refused.
        backups.findViewById<android.view.View>(R.id.add_backup_actions).performClick()
        idle()
        name(backups, "Before ")
        assertEquals("File name is already exist.", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
        // Laid out at the phone size, the backup's row shows and the list ends clear of the add button.
        val metrics = backups.resources.displayMetrics
        backups.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        backups.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val add = backups.findViewById<View>(R.id.add_backup_actions)
        assertEquals(true, list.getChildAt(0).height > 0 && list.height - list.paddingBottom <= add.top)

        people("DELETE FROM people")
        list.performItemClick(list, 0, 0L)
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_restore, 0)
        settle(1000)
        button(DialogInterface.BUTTON_POSITIVE) // a backup first: it comes first in the list
        settle(500)
        name(backups, "Safety")
        settle(6000) { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertEquals(confirm, true, confirm.contains("Before.mtbz"))
        button(DialogInterface.BUTTON_POSITIVE) // restore
        settle(20000) { ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text.toString().contains("restored") }
        assertEquals(1, count())

        val before = names().indexOf("Before.mtbz")
        list.performItemClick(list, before, before.toLong())
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_delete, 0)
        idle()
        button(DialogInterface.BUTTON_POSITIVE)
        idle()
        val left = (0 until list.adapter.count).map { (list.adapter.getItem(it) as HashMap<*, *>)["filename"] }
        assertEquals(left.toString(), false, left.contains("Before.mtbz"))
    }

    /** Five auto backups (a day apart) and two kept: the list's opening deletes the three oldest. */
    @Test
    fun autoBackupsPastTheKeptCountAreDeletedOldestFirst() {
        val main = startMain()
        val folder = java.io.File(AllFunction.getBackupFolderPath(main)).apply { mkdirs() }
        for (day in 1..5) java.io.File(folder, "Auto Backup 0$day-03-26.mtbz").apply { writeText("x"); setLastModified(1_772_000_000_000L + day * 86_400_000L) }
        main.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("Autobackup", "Daily,2,${folder.path},0").commit()
        val backups = Robolectric.buildActivity(BackupListActivity::class.java).setup().get()
        shadowOf(backups).receiveResult(shadowOf(backups).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) // storage permission granted
        idle()
        assertEquals(listOf("Auto Backup 04-03-26.mtbz", "Auto Backup 05-03-26.mtbz"), folder.list()!!.sorted())
    }

    /** A backup that can't be written (a folder stands where its copy goes) is told as failed, not closed as made. */
    @Test
    fun aBackupThatCannotBeWrittenIsToldAsFailed() {
        val main = startMain()
        java.io.File(AllFunction.getTempBackupPath(main), "Full.mtbz").mkdirs()
        val backups = Robolectric.buildActivity(BackupListActivity::class.java).setup().get()
        shadowOf(backups).receiveResult(shadowOf(backups).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) // storage permission granted
        idle()
        backups.findViewById<View>(R.id.add_backup_actions).performClick()
        idle()
        name(backups, "Full")
        settle(4000) // the name dialog's timer has run out
        assertEquals("Please try again after some time.", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message.toString())
    }

    /** The backup name dialog: the name typed, Backup, and the storage permission granted. */
    private fun name(backups: BackupListActivity, name: String) {
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editTextDialogUserInput)!!.setText(name)
        button(DialogInterface.BUTTON_POSITIVE)
        idle()
        shadowOf(backups).receiveResult(shadowOf(backups).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        idle()
    }

    private fun button(which: Int) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        (if (dialog is androidx.appcompat.app.AlertDialog) dialog.getButton(which) else (dialog as android.app.AlertDialog).getButton(which)).performClick()
    }

    private fun people(sql: String) = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase.execSQL(sql)

    private fun count(): Int = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM people WHERE organixation = 'Acme Ltd'").use { it.moveToFirst(); it.getInt(0) }

    /** Lets the screen's background work and timers run for up to millis, or until done says so. */
    private fun settle(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(100)
            idle()
        }
    }
}
