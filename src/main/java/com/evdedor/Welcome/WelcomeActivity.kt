/*
 * Runs a three-slide onboarding screen made of a ViewPager of images, a title and subtitle under
 * it, three indicator dots and one button. onCreate inflates the binding and then calls init. init
 * picks the slide images and background drawables for the device type and orientation, builds the
 * text arrays from preferences, and attaches the adapter and the page-change listener. Each page
 * selection goes through pageChangeListener, which moves the selected dot, fades in the new text
 * and changes the button label on the last slide. The button and the back key both finish the
 * screen with RESULT_OK, but only the button can log the onboarding end events.
 */
package com.evdedor.Welcome

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import app.analytics.Analytics
import app.binding.WelcomeBinding

class WelcomeActivity : StatusBarActivity() {
    /**
     * Created in init after slideImages is set, because getCount reads slideImages with !! as soon
     * as the adapter is attached.
     */
    private var adapter: WelcomeSlideAdapter? = null
    /**
     * Assigned in onCreate before init runs, and every method here reads it, so none of them may
     * run earlier.
     */
    lateinit var activityWelcomeBinding: WelcomeBinding
    /**
     * Holds three drawable ids in slide order and stays null until init. Its size sets the page
     * count, and the page position indexes it directly.
     */
    private var slideImages: IntArray?= null
    /**
     * Indexed by page position in onPageSelected, so it needs at least as many entries as
     * slideImages. Both text arrays hold three entries, matching the three images.
     */
    var titles:Array<String>?= null
        private set
    var subtitles:Array<String>?= null
        private set

    private var fadeInAnimation: Animation? = null

    /**
     * updateDots() method is responsible for switching different dots
     */
    private fun updateDots(position: Int) {
        // Exactly one dot gets selected_dot, for example position 1 selects dot 2 and unselects
        // dots 1 and 3. A position outside 0..2 changes no dot, so adding a slide also needs
        // another branch and another dot view.
        when (position) {
            0 -> {
                activityWelcomeBinding.dotImg1.background =
                    ContextCompat.getDrawable(this, R.drawable.selected_dot)
                activityWelcomeBinding.dotImg2.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
                activityWelcomeBinding.dotImg3.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
            }

            1 -> {
                activityWelcomeBinding.dotImg1.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
                activityWelcomeBinding.dotImg2.background =
                    ContextCompat.getDrawable(this, R.drawable.selected_dot)
                activityWelcomeBinding.dotImg3.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
            }

            2 -> {
                activityWelcomeBinding.dotImg1.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
                activityWelcomeBinding.dotImg2.background =
                    ContextCompat.getDrawable(this, R.drawable.unselected_dot)
                activityWelcomeBinding.dotImg3.background =
                    ContextCompat.getDrawable(this, R.drawable.selected_dot)
            }
        }
    }

    /**
     * init() method initializes all the views.
     */
    private fun init() {
        // Tablets get landscape or portrait art and 50 px of vertical padding on the indicator,
        // while phones keep the layout's padding. Orientation is read only when init runs.
        if (AllFunction.isTablet(this)) {
            if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                slideImages = intArrayOf(
                    R.drawable.welcome_tab_land1,
                    R.drawable.welcome_tab_land2,
                    R.drawable.welcome_tab_land3,
                )
                activityWelcomeBinding.bgLayout.background = ContextCompat.getDrawable(this,
                    R.drawable.ic_ellipse_tab_land
                )
                activityWelcomeBinding.pagerIndicator.setPadding(0, 50,0,50)
                activityWelcomeBinding.bgFogImg.background = ContextCompat.getDrawable(this,
                    R.drawable.ic_fog_tab_land
                )
            }else{
                slideImages = intArrayOf(
                    R.drawable.welcome_tab1,
                    R.drawable.welcome_tab2,
                    R.drawable.welcome_tab3,
                )
                activityWelcomeBinding.bgLayout.background = ContextCompat.getDrawable(this,
                    R.drawable.ic_ellipse_tab
                )
                activityWelcomeBinding.pagerIndicator.setPadding(0, 50,0,50)
                activityWelcomeBinding.bgFogImg.background = ContextCompat.getDrawable(this,
                    R.drawable.ic_fog_tab
                )
                // Only the portrait tablet layout moves the text block down by 90 px.
                activityWelcomeBinding.linearTxt.setPadding(0, 90, 0, 0)
            }
        } else {
            slideImages = intArrayOf(
                R.drawable.welcome_phone1,
                R.drawable.welcome_phone2,
                R.drawable.welcome_phone3,
            )
            activityWelcomeBinding.bgLayout.background = ContextCompat.getDrawable(this,
                R.drawable.ic_ellipse
            )
            activityWelcomeBinding.bgFogImg.background = ContextCompat.getDrawable(this,
                R.drawable.ic_fog
            )
        }
        fadeInAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in);

        // Each text is read from preferences by key, with the inline string as the default when
        // the key is absent. The second and third variants reuse the first variant's keys, except
        // for the time-tracking third title, so one stored value replaces that text in every
        // variant.
        titles = if(packageName == "com.evdedor.miandroid") {
            arrayOf(
                preferences.getString("InvoicesOnTheGoKey", "Invoices On The Go")!!,
                preferences.getString("ViewInvoiceKey", "View Invoice")!!,
                preferences.getString("RichTemplateKey", "Rich PDF Templates")!!
            )
        }else if(packageName == "com.evdedor.timetracker") {
            arrayOf(
                preferences.getString("InvoicesOnTheGoKey", "User Dashboard")!!,
                preferences.getString("ViewInvoiceKey", "Manage Projects")!!,
                preferences.getString("CreateTimelogsKey", "Create Time logs")!!
            )
        } else {
            arrayOf(
                preferences.getString("InvoicesOnTheGoKey", "Quick Access Menu")!!,
                preferences.getString("ViewInvoiceKey", "Payment Integration")!!,
                preferences.getString("RichTemplateKey", "Manage Orders With Details")!!
            )
        }
        subtitles = if(packageName == "com.evdedor.miandroid") {
            arrayOf(
                preferences.getString("ProfessionalInvoiceKey", "Create Professional Invoices \n In Second.")!!,
                preferences.getString("MaintainYourInvoiceKey", "Stay Organised, maintain your \n generated invoices.")!!,
                preferences.getString("CustomizeDifferentInvoiceKey", "Create & Customize different \n PDF Invoices.")!!
            )
        } else if(packageName == "com.evdedor.timetracker") {
            arrayOf(
                preferences.getString("ProfessionalInvoiceKey", "Time Tracker Dashboard for \n Optimizing Various Tasks/Projects.")!!,
                preferences.getString("MaintainYourInvoiceKey", "Filter Time logs & Manage \n Various Projects in One Go")!!,
                preferences.getString("CustomizeDifferentInvoiceKey", "Three Different Timer Facilities \n for Creating Time Logs")!!
            )
        } else {
            arrayOf(
                preferences.getString("ProfessionalInvoiceKey", "Manage your products with a quick & \n easily accessible menu.")!!,
                preferences.getString("MaintainYourInvoiceKey", "Stay Organised, maintain your \n generated orders.")!!,
                preferences.getString("CustomizeDifferentInvoiceKey", "Create & Customize different \n PDF Orders.")!!
            )
        }
        // No page-selected event fires for the first page, so its text is set here by hand.
        // updateDots is not called either, so the dots show the layout's own state until the first
        // page change.
        activityWelcomeBinding.titleTxt.text = titles!![0]
        activityWelcomeBinding.descTxt.text = subtitles!![0]
        adapter = WelcomeSlideAdapter()
        activityWelcomeBinding.viewPagerImg.adapter = adapter
        // pageChangeListener is a property initialised when the activity is constructed, so it is
        // already set by the time init runs.
        activityWelcomeBinding.viewPagerImg.addOnPageChangeListener(pageChangeListener)

        activityWelcomeBinding.btnSkip.setOnClickListener { onGetStartedClicked(it) }
    }

    /**
     * onGetStartedClicked() handles the skip button. On the last slide it logs the onboarding events,
     * then it closes this screen.
     */
    private fun onGetStartedClicked(view: View) {
        // The button's label is compared with the current get-started string, which onPageSelected
        // sets only on the last slide. On earlier slides the button just skips, closing the screen
        // without logging.
        if (activityWelcomeBinding.btnSkip.text == preferences.getString(
                "GetStartedKey",
                "Get Started"
            )
        ) {
            AllFunction.logEvent(this, Analytics.onboardingEnd)
            AllFunction.logEvent(this, Analytics.onBoardLogin)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Inner class which handles and operates with viewpager's adapter
     */
    inner class WelcomeSlideAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null

        override fun getCount(): Int {
            // The page count follows slideImages, so three ids give pages 0 to 2.
            return slideImages!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Each page's key object is its own root view, because instantiateItem returns that
            // view.
            return view === obj
        }

        /**
         * instantiateItem() is responsible for instantiating layout
         */
        @Suppress("DEPRECATION")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater!!.inflate(R.layout.welcome_slide_image, container, false)
            // PagerAdapter expects the adapter to add the page to the container itself before
            // returning it.
            container.addView(view)
            val imgView = view.findViewById(R.id.screenImg) as ImageView
            // The image is first set directly from the resource. If that throws, Glide loads the
            // same id into the same view with no memory or disk cache and no animation.
            try {
                imgView.setImageResource(slideImages!![position])
                imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imgView.adjustViewBounds = true
            } catch (e: Exception) {
                Glide.with(this@WelcomeActivity)
                    .load(slideImages!![position])
                    .apply(
                        RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                    )
                    .into(imgView)
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, objectView: Any) {
            // Removes the same view that instantiateItem returned for this position.
            val view = objectView as View
            container.removeView(view)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back gives the caller the same result as the button but never logs the end events.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * pageChangeListener updates the dots and texts when the selected page changes.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) {}
        override fun onPageSelected(position: Int) {
            updateDots(position)
            activityWelcomeBinding.viewPagerImg.currentItem = position
            activityWelcomeBinding.linearTxt.startAnimation(fadeInAnimation)
            activityWelcomeBinding.titleTxt.text = titles!![position]
            activityWelcomeBinding.descTxt.text = subtitles!![position]

            // With three titles, position 2 equals 3 − 1, so the label becomes the get-started
            // text. Swiping back to position 1 restores the skip text.
            if (position == titles!!.size-1){
                activityWelcomeBinding.btnSkip.text = preferences.getString("GetStartedKey", "Get Started")
            }else{
                activityWelcomeBinding.btnSkip.text = preferences.getString("SkipKey", "Skip")
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * onCreate() sets the layout, hides the action bar and calls init().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AllFunction.applyActivitySettings(this)
        super.onCreate(savedInstanceState)
        // Logged each time onCreate runs, before any layout work.
        AllFunction.logEvent(this, Analytics.onboardingStart)

        activityWelcomeBinding = WelcomeBinding.inflate(layoutInflater)
        setContentView(activityWelcomeBinding.root)

        // The !! throws if the theme provides no action bar.
        supportActionBar!!.hide()

        // Assign all the Functionality.
        init()
    }
}
