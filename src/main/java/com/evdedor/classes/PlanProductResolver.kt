/*
 * Picks one product id to offer as an upgrade. It takes the grouped plan lists from the inherited
 * getProductList call and flattens them into one ordered list. Along the way it tags each plan
 * with the status and platform of a matching plan bought outside Android. It then takes the first
 * active plan as the reference and keeps only the candidates that go beyond it on the measure
 * named by AppConstants.limitType. From those it returns the first yearly plan, or else the first
 * candidate. An empty string stands for every case with no suggestion, and also for any exception.
 */
package com.evdedor.classes

import android.app.Activity
import android.content.SharedPreferences
import com.evdedor.Models.ProductListModel
import constants.AppConstants

/**
 * Building an instance also replaces the SharedPreferences held in the companion object, so the
 * newest instance decides what every caller of preferences sees.
 */
class PlanProductResolver(private val activity: Activity) : AllFunction(activity) {

    /**
     * Returns the productId of the chosen upgrade plan, or an empty string when there is no active
     * plan, no candidate, or an exception. The outer try also catches a NumberFormatException from
     * a non-numeric limit or list_order, and a NullPointerException from a null productId.
     */
    fun getPreferredProductId(): String {
        try {
            val tempOutputList: java.util.ArrayList<ArrayList<ProductListModel>> = getProductList(activity)
            val inappProductList: ArrayList<ProductListModel> = ArrayList()

            // Groups are handled in the order getProductList returns them, and empty groups add
            // nothing. That order decides both the position values and which plan is found first
            // later on.
            for (i in tempOutputList.indices) {
                val tempInPlan: ArrayList<ProductListModel> = tempOutputList[i]
                if (tempInPlan.size > 0) {
                    // Active or expired plans bought on another platform
                    val temp =  ArrayList<ProductListModel>()
                    for (j in tempInPlan.indices) {
                        // Both status and platform are compared ignoring case, so "ACTIVE" on
                        // "iOS" qualifies while any "Android" entry never does.
                        if ((tempInPlan[j].status.equals("active", true) || tempInPlan[j].status.equals("expired", true)) && !tempInPlan[j].platform.equals("android", true)) {
                            temp.add(tempInPlan[j])
                        }
                    }
                    for (j in tempInPlan.indices) {
                        // Only the first plan collected in temp is used. Every plan in the same
                        // group whose durartion equals that plan's durartion gets its status and
                        // platform, including that plan itself.
                        if (temp.isNotEmpty() && tempInPlan[j].durartion == temp[0].durartion) {
                            tempInPlan[j].otherPlatformStatus = temp[0].status
                            tempInPlan[j].otherPlatformName = temp[0].platform
                        }
                        // The position is set before the add, so it equals the plan's index in the
                        // flattened list. For example, after a first group of 2 plans, a second
                        // group of 3 gets positions 2, 3 and 4.
                        tempInPlan[j].position = inappProductList.size
                        inappProductList.add(tempInPlan[j])
                    }
                }
            }

            val activePlanList: ArrayList<ProductListModel> = ArrayList()
            // The active scan covers plans from every platform, because the platform filter above
            // only fed the tagging step.
            for (i in inappProductList.indices) {
                if (inappProductList[i].status.equals("active", true)) {
                    activePlanList.add(inappProductList[i])
                }
            }

            // With no active plan at all, the method suggests nothing and returns an empty string.
            if (activePlanList.isNotEmpty()) {
                var upgradePlanList: ArrayList<ProductListModel> = ArrayList()


                // Each branch compares one limit field against activePlanList[0] only, which is
                // the first active plan in flattened order, even when several plans are active.
                // Each branch rebuilds the list from scratch.
                if(AppConstants.limitType== "company"){
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        // A limit of "N" is never parsed and leaves check false, so such a plan is
                        // always a candidate. Otherwise a plan qualifies only when its number is
                        // strictly larger. For example, against an active company limit of "3", a
                        // candidate with "5" is kept and one with "3" is dropped.
                        if (inappProductList[k].limit.company != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.company) <=
                                    Integer.parseInt(activePlanList[0].limit.company)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                } else if(AppConstants.limitType=="contact"){
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = true
                        if (inappProductList[k].limit.contact == "N") {
                            check = false
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                } else if(AppConstants.limitType=="user"){
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.users != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.users) <=
                                    Integer.parseInt(activePlanList[0].limit.users)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="invoice_limit"){
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.invoice_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.invoice_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.invoice_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="bill_limit"){
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.bill_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.bill_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.bill_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="debitnote_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.debitnote_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.debitnote_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.debitnote_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="sales_receipt_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.sales_receipt_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.sales_receipt_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.sales_receipt_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="proforma_invoice_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.proforma_invoice_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.proforma_invoice_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.proforma_invoice_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="estimate_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.estimate_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.estimate_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.estimate_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="deliverychallan") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.deliverychallan != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.deliverychallan) <=
                                    Integer.parseInt(activePlanList[0].limit.deliverychallan)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="po_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.po_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.po_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.po_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="creditnote_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.creditnote_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.creditnote_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.creditnote_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="expense_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.expense_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.expense_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.expense_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="project_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.project_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.project_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.project_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="task_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.task_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.task_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.task_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="timelog_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.timelog_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.timelog_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.timelog_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else if(AppConstants.limitType=="product_limit") {
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {
                        var check = false
                        if (inappProductList[k].limit.product_limit != "N") {
                            check = Integer.parseInt(inappProductList[k].limit.product_limit) <=
                                    Integer.parseInt(activePlanList[0].limit.product_limit)
                        }

                        if (!check) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }else{
                    upgradePlanList = ArrayList()
                    for (k in inappProductList.indices) {

                        if (Integer.parseInt(inappProductList[k].list_order) > Integer.parseInt(activePlanList[0].list_order)) {
                            upgradePlanList.add(inappProductList[k])
                        }
                    }
                }

                // If the filter left no plan, there is nothing to suggest and the method returns
                // an empty string.
                if (upgradePlanList.isNotEmpty()) {

                    // Prefer a yearly plan when one is available
                    var isPlanAvailable = false

                    // This first pass only checks whether any yearly plan exists, compared
                    // ignoring case. It stops at the first match.
                    for (q in upgradePlanList.indices) {
                        if (upgradePlanList[q].durartion.equals("yearly", true)) {
                            isPlanAvailable = true
                            break
                        }
                    }

                    // The yearly list cannot be empty here because the first pass found at least
                    // one yearly plan. Its first element is the earliest yearly candidate in
                    // flattened order.
                    return if (isPlanAvailable) {
                        val tempUpgradePlanList: java.util.ArrayList<ProductListModel> = java.util.ArrayList()

                        for (q in upgradePlanList.indices) {
                            if (upgradePlanList[q].durartion.equals("yearly", true)) {
                                tempUpgradePlanList.add(upgradePlanList[q])
                            }
                        }

                        // A null productId makes the !! throw. The catch below then turns that
                        // into an empty result.
                        tempUpgradePlanList[0].productId!!
                    } else {
                        // With no yearly candidate, the earliest candidate of any durartion is
                        // returned.
                        upgradePlanList[0].productId!!
                    }
                } else {
                    return ""
                }
            } else {
                return ""
            }
        } catch (e: Exception) {
            // The exception is only printed. Control then falls through to the empty-string
            // return.
            e.printStackTrace()
        }
        // This line is reached only after an exception, because every branch of the try returns.
        return ""
    }


    /**
     * Runs after the AllFunction constructor. It reads the preference file named "MI_Pref" with
     * mode 0, which is Context.MODE_PRIVATE.
     */
    init {
        preferences = activity.getSharedPreferences("MI_Pref", 0)
    }

    companion object {

        /**
         * Accessing this before any PlanProductResolver has been built throws
         * UninitializedPropertyAccessException. It holds a single shared instance for the whole
         * process.
         */
        lateinit var preferences: SharedPreferences
    }

}
