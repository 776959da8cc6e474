/*
 * Loads task lines for a document and turns each row into an ItemDetail made mostly of strings.
 * loadTaskLines picks one LocalRepository query from flag and the document type, maps the rows in
 * a single pass, and then clears the repository cache. The repository must be built and
 * initialized before the query runs. Any exception is logged and the method returns the taskLines
 * field, which is still empty unless only the final cache clear failed.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.TableTaskLineInfo
import com.evdedor.miandroid.R

class TaskLineDetailStore{

    /**
     * Reset at the start of every call, so results never accumulate across calls.
     */
    private var taskLines = ArrayList<ItemDetail>()
    private val tag = "Get_TasklineDetail"

    fun loadTaskLines(activity: Activity?, flag: String, data: String?, type: String): ArrayList<ItemDetail> {
        try {
            taskLines = ArrayList()
            // A null activity returns a fresh empty list before any repository is opened.
            if (activity == null) {
                return ArrayList()
            }
            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // "ALL" returns every line and "Multi" looks up the ids in data. Any other flag goes
            // through the type checks below, where "two" in any case selects the alternate query.
            val model:List<TableTaskLineInfo> = when (flag) {
                "ALL" -> localRepository.allTaskLines
                "Multi" -> {
                    // In the Multi branch type is a numeric code. For example "17" selects
                    // tasklinetoinvoice and "18" selects tasklinetocreditnote, while any other
                    // code, such as "2", falls to tasklinetoestimate.
                    val column = when {
                        type.equals("1", ignoreCase = true) || type.equals("17", ignoreCase = true) -> "tasklinetoinvoice"
                        type.equals("4", ignoreCase = true) || type.equals("18", ignoreCase = true) -> "tasklinetocreditnote"
                        else -> "tasklinetoestimate"
                    }
                    localRepository.getTasksByIds(data, column)
                }
                else -> {
                    when {
                        // Outside Multi, type is compared with localized resource strings by
                        // exact, case-sensitive equality. A type that matches none of them uses
                        // getTaskLinesByKey.
                        type == activity.resources.getString(R.string.invoices) || type == activity.resources.getString(R.string.bills) -> {
                            when {
                                flag.equals("two", ignoreCase = true) -> localRepository.getTaskLinesSorted(data)
                                else -> localRepository.getTaskLinesLike(data)
                            }
                        }
                        type == activity.resources.getString(R.string.estimates) || type == activity.resources.getString(R.string.delivery_challans) || 
                        type == activity.resources.getString(R.string.po) || type == activity.resources.getString(R.string.proforma_invoices) -> {
                            when {
                                flag.equals("two", ignoreCase = true) -> localRepository.getTaskLinesByProject(data)
                                else -> localRepository.getTaskLines(data)
                            }
                        }
                        type == activity.resources.getString(R.string.creditnotes) || type == activity.resources.getString(R.string.debitnotes) -> {
                            when {
                                flag.equals("two", ignoreCase = true) -> localRepository.getTaskLinesFiltered(data)
                                else -> localRepository.getTaskLinesByUser(data)
                            }
                        }
                        else -> localRepository.getTaskLinesByKey(data)
                    }
                }
            }

            // Null hours, rate and total become 0.0 before toString, so a null hours gives "0.0"
            // rather than "null". ent, opt, ispercentage, discountvalue and orderindex are
            // converted with toString, and the remaining columns pass through as they are.
            taskLines =
                    ArrayList(model.map {
                        ItemDetail(
                                it.pk, it.ent.toString(), it.opt.toString(), it.ispercentage.toString(),
                                it.tasklinetoestimate, it.tasklinetoinvoice, it.tasklinetotask,
                                it.discountvalue.toString(), (it.hours ?: 0.0).toString(),
                                (it.rate ?: 0.0).toString(), (it.total ?: 0.0).toString(),
                                it.invoiceid, it.timenotes, it.todoitemid,
                                it.tasklinetotax, it.extra2, it.extra4, it.orderindex.toString(),
                                it.extra3, it.taskname, it.totalTax,
                                it.inlineDiscountAmount
                        )
                    })

            localRepository.clearCache()
        } catch (e: Exception) {
            Log.e("Error", "Add_Detail $e")
        }

        return taskLines
    }

}
