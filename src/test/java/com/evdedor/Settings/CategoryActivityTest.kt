/*
 * One Robolectric test takes CategoryActivity through adding, renaming and deleting a category,
 * checking after each step the names of live COM-1 rows in categoryinfo. Adding goes through an
 * alert whose view is an EditText. Renaming and deleting go through CategoryEditFragment, found by
 * its "categoryFragment" tag, whose first three children are taken as the name field, the save
 * button and the delete button.
 */
package com.evdedor.Settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoryEditFragment
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowAlertDialog

/** Categories as the settings open them (CategoryActivity): one added, renamed, then deleted. */
@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest {
    @Test
    fun categoryAddedRenamedAndDeleted() {
        // company_id selects COM-1, the company that names() filters on.
        RuntimeEnvironment.getApplication().getSharedPreferences("MI_Pref", 0).edit().putString("company_id", "COM-1").commit()
        val db = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase
        val activity = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.addCategory).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is shown in a second alert, whose message is checked.
        assertEquals("Name is required.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        activity.findViewById<android.view.View>(R.id.addCategory).performClick()
        val add = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(add).view as EditText).setText("Bakery")
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads names until moveToNext returns false, which yields the null that ends
        // generateSequence, and use closes the cursor. Only rows with isdeleted 0 count, so a
        // delete that just flags the row also empties the list.
        fun names(): List<String> = db.query("SELECT name FROM categoryinfo WHERE categorytocompany = 'COM-1' AND isdeleted = 0").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("Bakery"), names())

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes UNSPECIFIED specs; with the layout that follows, the list creates
        // rows for getChildAt.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<android.view.View>(R.id.imgEdit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = (activity.supportFragmentManager.findFragmentByTag("categoryFragment") as CategoryEditFragment).requireView() as LinearLayout
        (edit.getChildAt(0) as EditText).setText("Bread")
        (edit.getChildAt(1) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bread"), names())

        // The list is looked up and laid out afresh after the rename, so its first row is the
        // renamed category.
        val again = activity.findViewById<RecyclerView>(R.id.recyclerView)
        again.measure(0, 0)
        again.layout(0, 0, 1080, 1920)
        again.getChildAt(0).findViewById<android.view.View>(R.id.imgEdit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit2 = (activity.supportFragmentManager.findFragmentByTag("categoryFragment") as CategoryEditFragment).requireView() as LinearLayout
        (edit2.getChildAt(2) as Button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), names())
    }
}
