/*
 * Checks that CompanyDetailLoader returns only companies whose isDeleted is 0, both when asked for
 * all and when asked for one id, reading rows inserted through the app's Room company DAO.
 */
package com.evdedor.classes

import android.app.Activity
import com.evdedor.db.model.TableCompaniesInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The company list the start path reads (StatusBarActivity, SplashActivity), from companies saved through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailLoaderTest {
    @Test
    fun loadsTheLiveCompaniesSavedThroughTheDao() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dao = FabricCrashlytics.getInstance()!!.roomDatabase.companyDao()
        dao.insertCompany(TableCompaniesInfo(pk = "COMP-1", names = "Ada Ltd", isDeleted = 0))
        // A deleted row (isDeleted 1) that both queries must leave out.
        dao.insertCompany(TableCompaniesInfo(pk = "COMP-2", names = "Gone Ltd", isDeleted = 1))
        val loader = CompanyDetailLoader()
        // With "ALL", an empty id still returns the one live company, and COMP-2 is dropped.
        assertEquals(listOf("COMP-1"), loader.getCompanyDetails(activity, "", "ALL").map { it.companyId })
        assertEquals(listOf("COMP-1"), loader.getCompanyDetails(activity, "COMP-1", "ONE").map { it.companyId })
        // An unknown id with "ONE" gives an empty list rather than an error.
        assertTrue(loader.getCompanyDetails(activity, "NONE", "ONE").isEmpty())
    }
}
