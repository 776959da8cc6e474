/*
 * Hosts the category list fragment and provides the add and rename operations for categories. Both
 * operations open a LocalRepository, check the name against existing categories with
 * getLatestSequence and, when it passes, write the row and call AllFunction.notifyDataChanged.
 * Otherwise they show an alert. Both clear the repository cache at the end. Back navigation
 * returns from an edit fragment to the list, or else finishes with RESULT_OK. preferences and
 * allFunction are inherited from StatusBarActivity.
 */
package com.evdedor.Settings

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.categories.CategoryEditFragment
import app.categories.CategoryFragment
import app.db.LocalRepository
import com.evdedor.StatusBarActivity
import com.evdedor.classes.AllFunction
import constants.AppConstants
import com.evdedor.miandroid.R
import java.util.UUID

class CategoryActivity : StatusBarActivity() {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the window fill its parent in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(R.layout.category_activity)
        init()
    }

    private fun init() {
        // The `!!` throws if the theme provides no action bar.
        supportActionBar!!.hide()
        // A screen restored after recreation (the list or an edit) is kept.
        if (supportFragmentManager.findFragmentByTag("categoryFragment") == null) showCategoryList()
    }

    private fun showCategoryList() {
        val categoryFragment = CategoryFragment()
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace leaves one fragment in frameLayout. init and onBackPressed both look up this
        // tag, and onBackPressed tests whether the tagged fragment is a CategoryEditFragment.
        ft.replace(R.id.frameLayout, categoryFragment, "categoryFragment")
        ft.commit()
    }

    fun addCategory(name: String, colorType: Int) {
        val mProductDbHelper = LocalRepository(this)
        mProductDbHelper.ensureInitialized()
        // Gives the sequence for the new row, which is passed to saveCategory as its position.
        val categoryMaxSequence: Int = mProductDbHelper.nextCategoryMainId()

        // Used as a count of categories with this name, where 0 means none exist yet.
        val categoryDuplicateCount: Int = mProductDbHelper.getLatestSequence(name)
        // An empty name is refused as a missing name, a duplicate as existing.
        if (categoryDuplicateCount == 0 && name.length > 0) {
            // The primary key is "CAT-" followed by a random UUID, so keys do not depend on the
            // name or the sequence.
            val categoryPk = "CAT-" + UUID.randomUUID()
            // The company id falls back to "1" and the user id to "0" when those preferences are
            // missing.
            mProductDbHelper.saveCategory(categoryPk,1,1,categoryMaxSequence,colorType,preferences.getString(AppConstants.companyIdKey,"1"),name,"","",0,
                preferences.getString("current_user_id", "0"),false,0L,0L)
            AllFunction.notifyDataChanged(this@CategoryActivity)
        } else {
            // An empty name gives "Name is required." A name with a count of 1 or more, such as
            // "Food", gives "Category already exists."
            allFunction.showAlertDialog(
                this@CategoryActivity,
                preferences.getString("AlertKey", "Alert"),
                if (name.isEmpty()) preferences.getString("nameRequiredKey", "Name is required.") else preferences.getString("CategoryNameExistMsg", "Category already exists."),
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                },
                null,
                null,
                false
            )
        }
        // Runs on both the save path and the alert path.
        mProductDbHelper.clearCache()
    }

    /**
     * index is written as the category position, and pk selects the row to update.
     */
    fun renameCategory(oldName: String, newName: String, pk: String, colorType: Int, index: Int) {
        val mProductDbHelper = LocalRepository(this@CategoryActivity)
        mProductDbHelper.ensureInitialized()

        val categoryCount: Int = mProductDbHelper.getLatestSequence(newName)
        // getLatestSequence compares names trimmed, as the check below does, so " Food" is caught
        // beside "Food"; a name of spaces only is refused as a missing name.
        if (categoryCount == 0 && newName.trim().length > 0) {

            mProductDbHelper.updateCategory(pk,1,1,index,colorType,preferences.getString(AppConstants.companyIdKey,"1"),newName,"","",
                preferences.getString("current_user_id", "0"),false,0,0L,0L)
            AllFunction.notifyDataChanged(this@CategoryActivity)


        } else if (!(oldName == newName.trim())) {
            allFunction.showAlertDialog(
                this@CategoryActivity,
                preferences.getString("AlertKey", "Alert"),
                if (newName.trim().isEmpty()) preferences.getString("nameRequiredKey", "Name is required.") else preferences.getString("CategoryNameExistMsg", "Category already exists."),
                preferences.getString("OkeyKey", "OK"),
                "no",
                false,
                false,
                "no",
                { dialogInterface, _ ->
                    dialogInterface.cancel()
                },
                null,
                null,
                false
            )
        }
        mProductDbHelper.clearCache()
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag("categoryFragment")
        // From an edit fragment, back resets the title and returns to the list. From the list, it
        // hides the keyboard and closes with RESULT_OK.
        if (fragment is CategoryEditFragment) {
            supportActionBar!!.setTitle(preferences.getString("CategoriesKey", "Categories"))
            showCategoryList()
        } else {
            AllFunction.hideKeyboard(this)
            setResult(RESULT_OK)
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button follows the same back logic, and super is still called
                // afterward.
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
