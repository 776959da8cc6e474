package app.projectdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedor.Activity.TabletActivity
import com.evdedor.MainActivity
import com.evdedor.StartApp
import com.evdedor.classes.FabricCrashlytics
import com.evdedor.miandroid.R
import constants.AppConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Behind the gates: a company with a customer in the database, the owner's plan set by the test,
 * MainActivity started as the splash starts it and the drawer's screen of a key opened.
 */
object DrawerScreens {
    val db get() = FabricCrashlytics.getInstance()!!.roomDatabase.openHelper.writableDatabase

    /** What the company set-up writes in currencylocal for a company in Germany with two decimals (finacialyear holds the year index + 1). */
    const val SETTINGS = """{"payment_terms":"0","currency_locale":"de_DE","lang_locale2":"de_DE","DecimalPoints":"2"}"""

    fun open(key: String): Pair<MainActivity, Fragment> {
        val main = start(MainActivity::class.java)
        main.navigateToKey(key, "", "")
        idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.container_body)!!
    }

    /** The same on a tablet: TabletActivity, its side menu's screen of the key in the main pane. */
    fun tablet(key: String): Pair<TabletActivity, Fragment> {
        val tablet = start(TabletActivity::class.java)
        tablet.openModule(key)
        idle()
        return tablet to tablet.supportFragmentManager.findFragmentById(R.id.containerOne)!!
    }

    private fun <A : android.app.Activity> start(activity: Class<A>): A {
        val app = RuntimeEnvironment.getApplication()
        StartApp.offline(app)
        db.execSQL("INSERT OR REPLACE INTO companiesinfo (pk, names, currencylocal, finacialyear, isdeleted) VALUES ('COM-1', 'North Bakery', ?, 1, 0)", arrayOf<Any>(SETTINGS))
        db.execSQL("INSERT OR REPLACE INTO people (pk, firstname, lastname, organixation, peopletocompany, status, isdeleted) VALUES ('P-1', 'Ada', 'Lovelace', 'Acme Ltd', 'COM-1', 'Cactive', 0)")
        app.getSharedPreferences("MI_Pref", 0).edit().putString(AppConstants.companyPrefKey, "COM-1").commit()
        val intent = Intent(app, activity).putExtra("isComingFrom", "Splash").addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val started = Robolectric.buildActivity(activity, intent).setup().get()
        idle()
        AppConstants.userPlan = AppConstants.currentUser.copy(ownerPlan = 1)
        AppConstants.userAccess = AppConstants.userPlan
        return started
    }

    fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); awaitWorker() }

    /**
     * Waits for the app's background worker (app.billing.BackgroundTask's one queue) before a read of what it fills:
     * a task queued behind the ones queued so far, the main looper idled until its result is delivered, and theirs with it.
     */
    @JvmStatic
    fun awaitWorker() {
        var done = false
        object : app.billing.BackgroundTask<Void, Void, Void>() {
            override fun doInBackground(vararg params: Void?): Void? = null
            override fun onPostExecute(result: Void?) { done = true }
        }.execute()
        val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
        while (!done && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!done) java.util.concurrent.locks.LockSupport.parkNanos(200_000)
        }
        org.junit.Assert.assertTrue("the background worker is still busy", done)
    }

    /** The list laid out on a phone-sized area, so that its rows are there to read and tap. */
    fun rows(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The activity laid out at the phone size the device has, as a user sees it. */
    fun phone(activity: android.app.Activity) {
        val metrics = activity.resources.displayMetrics
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /** Frames drawn, as the screen draws them: a page or a row still sliding comes to rest. */
    fun frames(root: View, count: Int = 30) = repeat(count) {
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Where [view] lies on the screen. */
    fun place(view: View): android.graphics.Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** A user's touch (down, then up) at the middle of [view], which must be shown whole in the window whose root is [root]. */
    fun touch(root: View, view: View) {
        val at = place(view)
        check(view.isShown && !at.isEmpty && at.left >= 0 && at.top >= 0 && at.right <= root.width && at.bottom <= root.height) { "$view at $at in ${root.width}x${root.height}" }
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at.exactCenterX(), at.exactCenterY(), 0))
        idle()
    }

    /** [view] and every view in it, as they are laid out. */
    fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** A touch as a user gives it: [view] laid out in its window (an activity's at the device's size), brought into sight, then down and up at its centre. */
    fun touch(view: View) {
        var context = view.context
        while (context is android.content.ContextWrapper && context !is android.app.Activity) context = context.baseContext
        (context as? android.app.Activity)?.takeIf { it.window.decorView == view.rootView }?.let { phone(it) }
        frames(view.rootView)
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        touch(view.rootView, view)
    }

    /** Each Contact Support topic, the sheet opened by [open], touched: the support mail it starts and its subject. */
    fun supportTopics(activity: androidx.fragment.app.FragmentActivity, open: () -> Unit) {
        for ((id, subject) in listOf(R.id.layoutSubIssue to "Subscription issue", R.id.layoutReportProblem to "Report a problem",
                R.id.layoutFeature to "Feature request", R.id.layoutFeedback to "Feedback", R.id.layoutCancelSub to "Cancel subscription")) {
            open()
            idle()
            val sheet = activity.supportFragmentManager.findFragmentByTag("contactSupport") as androidx.fragment.app.DialogFragment
            touch(sheet.requireView().findViewById(id))
            val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            org.junit.Assert.assertEquals(Intent.ACTION_SENDTO, mail.action)
            org.junit.Assert.assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(": $subject"))
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun string(sql: String, vararg args: Any): String =
        db.query(sql, args).use { if (it.moveToFirst()) it.getString(0) ?: "" else "" }

    /** Waits (up to 20 s) for work the screen hands to other threads. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
