package com.evdedor.Settings

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import app.categories.SettingsFragmentTest.Companion.idle
import com.evdedor.StartApp
import com.evdedor.miandroid.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A new user's company set-up at the phone size: the name first, the form scrolling down to the currency, and Next on screen. */
@RunWith(RobolectricTestRunner::class)
class CompanyStartUpActivityTest {

    @Test
    fun formStartsWithTheNameScrollsAndShowsNext() {
        StartApp.offline(RuntimeEnvironment.getApplication())
        val setup = Robolectric.buildActivity(CompanyStartUpActivity::class.java, Intent().putExtra("isComingFromSplash", true)).setup().get()
        idle()
        val metrics = setup.resources.displayMetrics
        setup.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        setup.window.decorView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        fun top(id: Int) = IntArray(2).also { setup.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.inputLayoutCompanyName) < top(R.id.inputLayoutEmailId) && top(R.id.inputLayoutEmailId) < top(R.id.inputLayoutCity))
        val form = setup.findViewById<NestedScrollView>(R.id.nestedScrollView)
        assertTrue(form.getChildAt(0).height > form.height && top(R.id.tvCurrencyHeader) > top(R.id.inputLayoutCity))
        val next = setup.findViewById<View>(R.id.floatingRight)
        assertTrue(next.isShown && top(R.id.floatingRight) + next.height <= metrics.heightPixels)
    }
}
