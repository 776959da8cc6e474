/*
 * Loads estimate rows through LocalRepository and maps each one to a CompanyInfo. The query is
 * chosen by filter and then by flag. The chosen branch also sets an EstimateQuery mode, which
 * decides what fills the firstName, lastName and organization slots during mapping. Results are
 * kept in the estimates field, which is reset on each call. A null activity gives an empty list,
 * and an exception is logged before whatever estimates holds at that point is returned.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.additional.TableEstimateInfoPeople
import com.evdedor.miandroid.R

class EstimateLoader {
    /**
     * Reset to empty on each call. It is filled only after the whole mapping succeeds, because the
     * mapped list is assigned in one step.
     */
    private var estimates = ArrayList<CompanyInfo>()

    fun getEstimateDetails(
        activity: Activity?,
        pk: String?,
        flag: String,
        companyAppId: Int,
        state: String,
        filter: String
    ): ArrayList<CompanyInfo> {
        if (activity == null) {
            return ArrayList()
        }

        try {
            estimates = ArrayList()

            val repository = LocalRepository(activity)
            repository.ensureInitialized()

            val estimateList: List<TableEstimateInfoPeople>
            // Every when branch assigns mode, so it is definitely assigned before the mapping
            // lambda reads it.
            val mode: EstimateQuery

            when {
                filter == "yes" -> {
                    mode = EstimateQuery.ByStatus
                    estimateList = repository.getEstimatesByStatus(companyAppId, state)
                }
                filter == "PEOPLE" -> {
                    mode = EstimateQuery.ByContact
                    estimateList = repository.getEstimatePeopleByKey(pk)
                }
                flag == "ALL" -> {
                    mode = EstimateQuery.ByStatus
                    // Only the trash state is passed on; any other state is replaced by "".
                    estimateList = if (state == activity.resources.getString(R.string.trash)) {
                        repository.getEstimatesByStatus(companyAppId, state)
                    } else {
                        repository.getEstimatesByStatus(companyAppId, "")
                    }
                }
                else -> {
                    mode = EstimateQuery.ByPk
                    estimateList = repository.getEstimatePeople(pk)
                }
            }

            // Map entities to CompanyInfo
            estimates = ArrayList(estimateList.map { people ->

                val total = people.total?.toString() ?: ""
                // A missing amount becomes "0.0", while a missing total (above) becomes "", so the
                // two fields differ on null.
                val amount = people.amount?.toString() ?: "0.0"
                var shipment = people.shippingCost?.toString()
                // shippingCost may produce null or the text "null" in any letter case; both become
                // "0.0".
                if (shipment == null || shipment.equals("null", true) || shipment.equals(null, true)) {
                    shipment = "0.0"
                }

                val firstName: String
                val lastName: String
                val organization: String

                when (mode) {
                    EstimateQuery.ByStatus -> {
                        firstName = people.firstName ?: ""
                        lastName = people.lastName ?: ""
                        organization = people.organization ?: ""
                    }
                    // In ByPk and ByContact modes, the name slots carry the row's pk and number.
                    // Organization carries state in ByPk mode and estimateStatus in ByContact
                    // mode; for example, a ByPk row passes its pk as firstName.
                    EstimateQuery.ByPk -> {
                        firstName = people.pk
                        lastName = people.number ?: ""
                        organization = people.state ?: ""
                    }
                    EstimateQuery.ByContact -> {
                        firstName = people.pk
                        lastName = people.number ?: ""
                        organization = people.estimateStatus ?: ""
                    }
                }

                CompanyInfo(activity, people.pk,
                    people.ent?.toString(),
                    people.opt?.toString(),
                    people.estimateId?.toString(),
                    people.type?.toString(),
                    people.estimateToPeople,
                    people.entryDate?.toString(),
                    amount,
                    people.amountPaid?.toString(),
                    people.discountDec?.toString(),
                    people.subtotal?.toString(),
                    total,
                    people.discount,
                    people.discountValue,
                    people.estimateStatus,
                    people.folder,
                    people.notes,
                    people.number,
                    people.poNo,
                    people.state,
                    people.taxValue,
                    people.terms,
                    firstName,
                    lastName,
                    organization,
                    people.selectedCurrency,
                    people.estimateToUsedTax,
                    shipment,
                    people.shippingMethod,
                    people.estimateHeader,
                    people.extra2,
                    people.totalTaxAmount,
                    people.totalDiscountAmount,
                    people.totalInlineDiscountAmount,
                    people.version
                )
            })

            // This sits inside the try, so it is skipped when an exception is thrown before it.
            repository.clearCache()

        } catch (ex: Exception) {
            Log.e("Error", "Add_Detail $ex")
        }

        return estimates
    }
}
