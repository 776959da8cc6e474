package app.projectdetail

import android.app.AlertDialog
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.projectdetail.DrawerScreens.idle
import app.projectdetail.DrawerScreens.rows
import app.projectdetail.DrawerScreens.string
import app.projectdetail.DrawerScreens.texts
import com.evdedor.ProjectTask.TaskListingActivityNew
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Projects from the drawer: one is made for the customer through the project form, listed with
 * its customer, opened (its hourly rate in the company's currency), picked in selection mode and archived (ProjectStatusUpdater), after which the
 * Active filter leaves it out and the Archive filter lists it.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectListFragmentTest {

    @Test
    fun aProjectIsMadeForACustomerListedAndArchived() {
        val (main, screen) = DrawerScreens.open("ProjectsKey")
        val projects = screen as ProjectListFragment
        val view = projects.requireView()
        view.findViewById<android.view.View>(R.id.floatingAddProject).performClick()
        idle()
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        form.findViewById<EditText>(R.id.etProjectName).setText("Shop fit-out")
        form.findViewById<AutoCompleteTextView>(R.id.acCustomer).onItemClickListener.onItemClick(null, null, 0, 0L)
        form.findViewById<EditText>(R.id.etHourlyRate).setText("40")
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals("P-1", string("SELECT projecttopeople FROM projectinfo WHERE projectname='Shop fit-out'"))
        val list = rows(view.findViewById(R.id.recyclerviewProjectList))
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Shop fit-out", "Acme Ltd")))
        // At the phone size the row is drawn inside the list, clear of the add button.
        DrawerScreens.phone(main)
        val first = DrawerScreens.place(list.getChildAt(0))
        assertTrue(first.toString(), first.height() > 0 && DrawerScreens.place(list).contains(first)
            && !android.graphics.Rect.intersects(first, DrawerScreens.place(view.findViewById(R.id.floatingAddProject))))
        // A tap opens the project: its hourly rate in the company's currency and decimals.
        rows(list).getChildAt(0).findViewById<android.view.View>(R.id.mainLayout).performClick()
        val detail = org.robolectric.Robolectric.buildActivity(TaskListingActivityNew::class.java, org.robolectric.Shadows.shadowOf(main).nextStartedActivity).setup().get()
        idle()
        assertTrue(texts(detail.window.decorView).toString(), texts(detail.window.decorView).contains("€40,00"))

        pick(view.findViewById(R.id.layoutFilter), "Select")
        val row = rows(list).getChildAt(0)
        row.findViewById<android.view.View>(R.id.mainLayout).performClick()
        pick(view.findViewById(R.id.imgUpDown), "Archive")
        idle()
        assertEquals("1", string("SELECT isdeleted FROM projectinfo WHERE projectname='Shop fit-out'"))
        rows(list)
        assertFalse(texts(view).contains("Shop fit-out"))

        pick(view.findViewById(R.id.layoutFilter), "Archive")
        idle()
        rows(list)
        assertTrue(texts(view).contains("Shop fit-out"))
    }

    /** On a tablet a project opens in the pane beside the list, whose + task and + time log add them to it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletAProjectsPaneAddsATaskAndATimeLog() {
        val (tablet, screen) = DrawerScreens.tablet("ProjectsKey")
        DrawerScreens.db.execSQL("INSERT OR REPLACE INTO projectinfo (pk, projectname, projectocompany, projecttopeople, extra1, isdeleted) VALUES ('PROJ-1', 'Shop fit-out', 'COM-1', 'P-1', '40', 0)")
        (screen as ProjectListFragment).loadList()
        DrawerScreens.phone(tablet)
        DrawerScreens.touch(screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerviewProjectList).getChildAt(0))
        val pane = tablet.supportFragmentManager.findFragmentById(R.id.containerTwo)!!
        assertTrue("$pane", pane is ProjectDetailFragment)
        // No back in the pane: on the phone's own screen it closes, here it would close the whole tablet screen.
        assertFalse(pane.requireView().findViewById<android.view.View>(R.id.imgBack).isShown)
        DrawerScreens.touch(pane.requireView().findViewById(R.id.floatingAddTask))
        var started = org.robolectric.Shadows.shadowOf(tablet).nextStartedActivityForResult
        val task = org.robolectric.Robolectric.buildActivity(com.evdedor.ProjectTask.TaskDetailActivity::class.java, started.intent).setup().get()
        idle()
        task.findViewById<EditText>(R.id.val_taskname).setText("Design")
        DrawerScreens.touch(task.findViewById(R.id.imgDoneEdit))
        assertEquals("Design", string("SELECT taskname FROM taskinfo WHERE tasktoproject='PROJ-1'"))

        DrawerScreens.touch(pane.requireView().findViewById(R.id.segmentedButtonTimeLog))
        DrawerScreens.touch(pane.requireView().findViewById(R.id.floatingAddTimelog))
        started = org.robolectric.Shadows.shadowOf(tablet).nextStartedActivityForResult
        assertEquals("PROJ-1", started.intent.getStringExtra("projectPk"))
        val log = org.robolectric.Robolectric.buildActivity(com.evdedor.TimeLog.TimelogActivity::class.java, started.intent).setup().get()
        idle()
        log.findViewById<EditText>(R.id.edtManual).setText("2")
        org.robolectric.Shadows.shadowOf(log).clickMenuItem(android.view.Menu.FIRST)
        assertEquals("7200", string("SELECT second FROM timeloginfo WHERE timelogtoproject='PROJ-1'"))
    }

    private fun pick(anchor: android.view.View, title: String) {
        anchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }
}
