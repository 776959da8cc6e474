/*
 * Drives the Services and Projects screens through DrawerScreens, which seeds company COM-1 and
 * customer P-1, starts the activity and reads columns back from the database. Robolectric only
 * records the activities a screen starts, so each editor is built by hand from the recorded
 * intent. DrawerScreens.idle runs between steps so the main looper and the background worker
 * finish. The first test also starts AppServer to capture the event log, and tearDown stops it
 * after every test.
 */
package app.projectdetail

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.projectdetail.DrawerScreens.idle
import app.projectdetail.DrawerScreens.rows
import app.projectdetail.DrawerScreens.string
import app.projectdetail.DrawerScreens.texts
import appserver.AppServer
import com.evdedor.ProjectTask.TaskDetailActivity
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Services from the drawer: the add button opens the task editor (EditTaskFragment), which
 * refuses a task without a name and saves one with a rate; the editor changes its rate; the list
 * shows it beside another task (its rate in the company's decimals), and the search narrows the list to it. The new task's event
 * reaches the server's event log.
 */
@RunWith(RobolectricTestRunner::class)
class TaskListFragmentTest {

    /**
     * Runs after each test, so a server started in one test does not outlive it.
     */
    @After
    fun tearDown() = AppServer.stop()

    @Test
    fun aServiceIsRefusedWithoutANameSavedEditedListedAndFound() {
        val (main, screen) = DrawerScreens.open("ServicesTitleKey")
        val view = screen.requireView()
        view.findViewById<android.view.View>(R.id.floatingAddTask).performClick()
        // The add button starts the editor for a result, with an empty "PK" extra for a new task.
        // An edit later passes the saved pk instead.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals("", started.intent.getStringExtra("PK"))

        var editor = Robolectric.buildActivity(TaskDetailActivity::class.java, started.intent).setup().get()
        idle()
        // Saving with the name empty must raise the "Name is required" alert and leave taskinfo
        // empty.
        editor.findViewById<android.view.View>(R.id.imgDoneEdit).performClick()
        idle()
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains("Name is required"))
        assertEquals("0", string("SELECT COUNT(*) FROM taskinfo"))

        // The server starts only before the valid save, so the Task event it records comes from
        // that save.
        val server = AppServer.start()
        editor.findViewById<EditText>(R.id.val_taskname).setText("Design")
        editor.findViewById<EditText>(R.id.val_taskrate).setText("50")
        editor.findViewById<android.view.View>(R.id.imgDoneEdit).performClick()
        idle()
        val pk = string("SELECT pk FROM taskinfo WHERE taskname='Design'")
        // The rate is compared as a number within 0.001, so "50" and "50.0" both pass.
        assertEquals(50.0, string("SELECT rate FROM taskinfo WHERE pk=?", pk).toDouble(), 0.001)
        // Each of up to 100 rounds sleeps 20 ms and runs a full idle until a Task event is logged.
        // The next line fails if none came.
        for (i in 0 until 100) if (server.events.none { it.optString("event_category") == "Task" }) { Thread.sleep(20); idle() }
        assertEquals("Create", server.events.first { it.optString("event_category") == "Task" }.getString("event"))

        // The saved pk with comingFrom "servicesList" opens the existing task. The first Done
        // press switches the editor into editing, and the second, after the new rate, saves it.
        editor = Robolectric.buildActivity(TaskDetailActivity::class.java, Intent().putExtra("PK", pk).putExtra("comingFrom", "servicesList")).setup().get()
        idle()
        editor.findViewById<android.view.View>(R.id.imgDoneEdit).performClick()
        editor.findViewById<EditText>(R.id.val_taskrate).setText("60")
        editor.findViewById<android.view.View>(R.id.imgDoneEdit).performClick()
        idle()
        assertEquals(60.0, string("SELECT rate FROM taskinfo WHERE pk=?", pk).toDouble(), 0.001)

        // TASK-2 is written straight to the database so the list has a second row for the search
        // to leave out.
        DrawerScreens.db.execSQL("INSERT OR REPLACE INTO taskinfo (pk, taskname, rate, tasktocompany, isdeleted) VALUES ('TASK-2', 'Support', '30', 'COM-1', 0)")
        // Returning RESULT_OK for the editor's intent makes the screen react as it does when the
        // editor closes, and the list read next shows both tasks.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        val list = rows(view.findViewById(R.id.recyclerviewTaskList))
        // " X 60,00" is the rate in the company's two decimals with a comma, as the de_DE settings
        // in DrawerScreens.SETTINGS give.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("Design", "Support")) && texts(view).any { it.endsWith(" X 60,00") })

        // Submitting "Des" should keep Design and drop Support.
        view.findViewById<SearchView>(R.id.imgSearch).setQuery("Des", true)
        idle()
        rows(list)
        assertTrue(texts(view).contains("Design"))
        assertFalse(texts(view).contains("Support"))
    }

    /** A project's task touched in the Services list, then Edit, a new rate and Save: the task keeps its project. */
    @Test
    fun aProjectsTaskEditedFromServicesKeepsItsProject() {
        val (main, screen) = DrawerScreens.open("ServicesTitleKey")
        // The project and its task are inserted after the screen opened, so loadTasks() is called
        // to pick them up.
        DrawerScreens.db.execSQL("INSERT INTO projectinfo (pk, projectname, projectocompany, projecttopeople, isdeleted) VALUES ('PROJ-1', 'Shop fit-out', 'COM-1', 'P-1', 0)")
        DrawerScreens.db.execSQL("INSERT INTO taskinfo (pk, taskname, rate, tasktocompany, tasktoproject, isdeleted) VALUES ('TASK-1', 'Design', '50', 'COM-1', 'PROJ-1', 0)")
        (screen as TaskListFragment).loadTasks()
        DrawerScreens.phone(main)
        val list = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerviewTaskList)
        DrawerScreens.frames(list)
        // The row is chosen by its text, "Design", not by its position in the list.
        DrawerScreens.touch((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Design") })
        val editor = Robolectric.buildActivity(TaskDetailActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        idle()
        // As in the first test, the first Done touch enters editing and the second saves.
        DrawerScreens.touch(editor.findViewById(R.id.imgDoneEdit))
        editor.findViewById<EditText>(R.id.val_taskrate).setText("60")
        DrawerScreens.touch(editor.findViewById(R.id.imgDoneEdit))
        assertEquals(60.0, string("SELECT rate FROM taskinfo WHERE pk='TASK-1'").toDouble(), 0.001)
        // tasktoproject still reading PROJ-1 shows that a save from the Services list keeps the
        // task's project.
        assertEquals("PROJ-1", string("SELECT tasktoproject FROM taskinfo WHERE pk='TASK-1'"))
    }

    /**
     * NATIVE graphics mode gives real measuring and drawing, so the rectangles compared below are
     * real sizes.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aProjectsLastTaskScrollsClearOfTheAddButtonAtThePhoneSize() {
        DrawerScreens.open("ProjectsKey")
        DrawerScreens.db.execSQL("INSERT INTO projectinfo (pk, projectname, projectocompany, projecttopeople, isdeleted) VALUES ('PR-1', 'Shop fit-out', 'COM-1', 'P-1', 0)")
        // Five tasks at rate 63 for project PR-1, so the list is long enough to scroll.
        for (i in 1..5) DrawerScreens.db.execSQL("INSERT INTO taskinfo (pk, taskname, rate, tasktocompany, tasktoproject, isdeleted) VALUES (?, ?, '63', 'COM-1', 'PR-1', 0)", arrayOf<Any>("T-$i", "Task $i"))
        // The project screen is built directly from the extras it reads: projectPk selects the
        // tasks and projectName is the expected title.
        val project = Robolectric.buildActivity(com.evdedor.ProjectTask.TaskListingActivityNew::class.java, Intent().putExtra("projectPk", "PR-1").putExtra("projectName", "Shop fit-out")).setup().get()
        idle()
        assertEquals("Shop fit-out", project.title.toString())
        val list = project.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerviewTaskList)
        // phone() runs twice. The first call gives the list a size so scrollToPosition(4) (index
        // 4, the fifth task) can scroll. The second lays out the rows after that scroll.
        DrawerScreens.phone(project)
        list.scrollToPosition(4)
        DrawerScreens.phone(project)
        // The last attached child must show "Task 5", lie inside the list's bounds and not overlap
        // the add button.
        val last = DrawerScreens.place(list.getChildAt(list.childCount - 1))
        assertTrue(last.toString(), texts(list.getChildAt(list.childCount - 1)).contains("Task 5") && DrawerScreens.place(list).contains(last)
            && !android.graphics.Rect.intersects(last, DrawerScreens.place(project.findViewById(R.id.floatingAddTask))))
    }
}
