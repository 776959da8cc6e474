/*
 * Loads company rows through LocalRepository and turns them into CompanyProfile objects with
 * getCompanyItems. It loads every company when flag is "ALL", and otherwise only the company
 * matching pk. Any exception is logged, and the caller then gets an empty list.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.TableCompaniesInfo

class CompanyDetailLoader {

    fun getCompanyDetails(activity: Activity?, pk: String?, flag: String): ArrayList<CompanyProfile> {
        try {
            val repository = LocalRepository(activity)
            repository.ensureInitialized()

            if (flag == "ALL") {
                val companyList = repository.getCompanyList("")
                return repository.getCompanyItems(companyList, activity)
            }

            val company = repository.getCompanyByPk(pk)

            if (company != null) {
                val list = ArrayList<TableCompaniesInfo>()
                list.add(company)
                return repository.getCompanyItems(list, activity)
            }

            // This is reached only when pk matched no company, since both found paths return
            // earlier; the cache is cleared before the empty list is returned.
            repository.clearCache()

        } catch (ex: Exception) {
            Log.e("Error", "Get_CompanyDetail() $ex")
        }

        return ArrayList()
    }

}
