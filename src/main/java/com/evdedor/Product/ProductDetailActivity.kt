/*
 * Shows one product's detail by placing a ProductDetailFragment into the screen's container and
 * handing it selected intent extras as arguments. onCreate sets a default result, inflates the
 * layout and calls init, which builds the argument bundle and commits the fragment under the tag
 * "productDetailFragment". onActivityResult finds the fragment again by that tag when request code
 * 109 comes back and asks it to refresh its tax options. On a tablet that turns to landscape, the
 * screen finishes 100 ms later unless the fragment reports a new product.
 */
package com.evdedor.Product

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class ProductDetailActivity : StatusBarActivity() {

    /**
     * Created together with the activity, so init sets its arguments before it is attached, and
     * onConfigurationChanged reads isNewProduct from this same instance.
     */
    private val detailFragment: ProductDetailFragment = ProductDetailFragment()

    private fun finishActivity(activity: ProductDetailActivity) {
        activity.finish()
    }

    fun init() {
        // The !! makes init throw if the theme gives this activity no action bar.
        supportActionBar!!.hide();

        val productID = intent.getStringExtra("productID")

        val bundle = Bundle()
        bundle.putString("productID", productID)
        if (intent.hasExtra("TASK_PRODUCT_DATA"))
            bundle.putSerializable("TASK_PRODUCT_DATA", intent.getSerializableExtra("TASK_PRODUCT_DATA"))
        // Both extras must be present or neither is copied; an intent with IS_FROM_NEW_EDIT but no
        // PRODUCT_POSITION gives the fragment neither key.
        if (intent.hasExtra("IS_FROM_NEW_EDIT") && intent.hasExtra("PRODUCT_POSITION")) {
            bundle.putBoolean("IS_FROM_NEW_EDIT", intent.getBooleanExtra("IS_FROM_NEW_EDIT", false))
            bundle.putString("PRODUCT_POSITION", intent.getStringExtra("PRODUCT_POSITION"))
        }

        // Only the presence of itemline matters: the fragment always receives the literal
        // "invoice", whatever value the intent carried.
        if (intent.hasExtra("itemline"))
            bundle.putString("itemline", "invoice")

        detailFragment.arguments = bundle
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.containerProduct, detailFragment, "productDetailFragment")

        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the change may be missing when that state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 109) {
            // The type check guards the cast below; if no fragment has that tag, the returning
            // result is ignored.
            if(supportFragmentManager.findFragmentByTag("productDetailFragment") is ProductDetailFragment) {
                val productFragment: ProductDetailFragment = supportFragmentManager.findFragmentByTag("productDetailFragment") as ProductDetailFragment
                productFragment.refreshTaxOptions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RESULT_OK is set before anything can finish this screen, so the caller always receives
        // it, whatever happened on screen; a save replaces it with its own result data.
        setResult(RESULT_OK)
        setContentView(R.layout.activity_product_detail)
        init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On a tablet turned to landscape this screen closes itself
        if (AllFunction.isTab(this)) {
            val currentOrientation = resources.configuration.orientation
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!detailFragment.isNewProduct) {
                    // The finish is posted to the main looper 100 ms later instead of running
                    // inside the configuration callback.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        finishActivity(this)
                    }, 100)
                }
            }
        }
    }
}
