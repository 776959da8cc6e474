/*
 * Fetches the current user's per-company module permissions from the permission endpoint and
 * either reconciles them with the permission rows stored locally or turns the same response into a
 * company list. The constructor that is called picks the mode, reads the current user id from the
 * "MI_Pref" preferences, and either starts a request or reports 200 with an empty result when no
 * user is set. fetchPermissions sorts server companies against stored rows: unseen companies are
 * written with mode 0, known ones with mode 1, and stored companies the server no longer returns
 * are recorded with mode 2 and deleted. syncModulePermissions writes one record per module and,
 * for known companies, compares old and new access to decide between a full resync (syncFlag "1"
 * plus saveRecord) and a buildTableQuery call on the affected tables. markChangedModules sets
 * global per-module "changed" flags in AppConstants that any other code can read.
 */
package app.permission

import android.content.Context
import android.content.SharedPreferences
import app.analytics.ApiConstants
import app.analytics.ApiRequest
import constants.AppConstants
import app.db.AccessLevel
import app.db.SyncDataService
import com.google.gson.Gson
import com.evdedor.Models.CompanyListModel
import com.evdedor.Models.DBPermission
import com.evdedor.Models.Permission
import com.evdedor.Models.UserPermission
import com.evdedor.classes.AllFunction
import org.json.JSONArray
import org.json.JSONObject

class PermissionSync {

    /**
     * Set by both non-empty constructors; it is the context the request and the SyncDataService
     * use.
     */
    lateinit var context: Context
    /**
     * Assigned only by the ResponseCallback constructor; reading it on an instance built another
     * way throws UninitializedPropertyAccessException.
     */
    lateinit var response: ResponseCallback
    /**
     * Assigned only by the CompanyListCallback constructor, so it is the only callback
     * fetchCompanyList may use.
     */
    lateinit var listResponse: CompanyListCallback

    /**
     * Holds the current user id, the userRoleCompanyList set and the member-company values written
     * by fetchCompanyList.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Leaves every lateinit field unset. Of the callable members, only markChangedModules touches
     * none of those fields, so it is the only one usable on such an instance.
     */
    constructor()

    /**
     * Starts work inside the constructor. When no user is stored, the callback fires before the
     * constructor returns; otherwise it fires when the request completes.
     */
    constructor(context: Context, showLoader: Boolean, listResponse: CompanyListCallback) {
        this.context = context
        this.listResponse = listResponse
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        // A missing key falls back to "", so a missing id, an empty id and "0" all count as "no
        // user".
        if (preferences.getString("current_user_id", "") != ""
            && preferences.getString("current_user_id", "") != "0") {
            fetchCompanyList(showLoader)
        } else {
            // No user is reported as success with an empty list, so code 200 alone does not tell
            // "no user" apart from "no companies".
            listResponse.onCompanyListResult(200, ArrayList())
        }
    }

    /**
     * Same user check as the list constructor, but it runs the permission reconciliation and
     * reports through ResponseCallback.
     */
    constructor(context: Context, showLoader: Boolean, response: ResponseCallback) {
        this.context = context
        this.response = response
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        if (preferences.getString("current_user_id", "") != ""
            && preferences.getString("current_user_id", "") != "0") {
            fetchPermissions(showLoader)
        } else {
            // In this path isSyncing is never touched, and the result is 200 with an empty string,
            // the same as a successful sync.
            response.onResponseResult(200,"")
        }
    }

    /**
     * Every path in this class reports either 200 or 400, and the response string is always empty.
     */
    interface ResponseCallback {
        fun onResponseResult(code: Int, response: String)
    }

    /**
     * Receives 200 with the built list on success, or 400 with an empty list on any parse or
     * status failure.
     */
    interface CompanyListCallback {
        fun onCompanyListResult(code: Int, response: ArrayList<CompanyListModel>)
    }

    /**
     * Sets the global syncing flag before the request. It is cleared when the result arrives; an
     * empty result reports 400.
     */
    private fun fetchPermissions(showLoader: Boolean) {

        // No body fields are added, so the request sends nothing beyond what ApiRequest adds
        // itself.
        val params = HashMap<String, String>()
        AppConstants.isSyncing = true

        // The lambda runs with the raw response string as result; the second argument is ignored.
        ApiRequest(context, params, 234, ApiConstants.permissionApi, showLoader, "POST") { result, _ ->

            if (result != "") {

                // cm has no initial value, so Kotlin requires every path to assign it before
                // passing it to syncModulePermissions, and each branch below does so.
                var cm:Int
                // The flag is cleared before parsing, so a parse or sync exception caught below
                // still leaves it false.
                AppConstants.isSyncing = false
                try {
                    // Malformed JSON throws inside the try and ends in the 400 callback at the
                    // catch.
                    val userPermission = Gson().fromJson(result, UserPermission::class.java) as UserPermission

                    // Only a status field of 200 inside the body starts reconciliation; any other
                    // value reports 400 and changes nothing locally.
                    when(userPermission.status) {
                        200 -> {

                            val syncService = SyncDataService(context)
                            // Must run before dbHelper is read on the next line.
                            syncService.ensureInitialized()

                            // The stored permission rows for every company. Each row carries
                            // companyID and moduleID, and this list is later trimmed to the
                            // companies the server dropped.
                            val dbPrefList = syncService.dbHelper.getCompanyByPk("")

                            // An empty server list skips to the else branch, which removes every
                            // stored company.
                            if (userPermission.permissionList.size > 0) {

                                // one of the two permission lists is empty
                                if ((dbPrefList.size == 0 && userPermission.permissionList.size > 0) || (dbPrefList.size > 0 && userPermission.permissionList.size == 0)) {
                                    // The server list is non-empty inside this block, so the outer
                                    // test reduces to "no stored rows" and cm is 0 here.
                                    cm = if (dbPrefList.size == 0 && userPermission.permissionList.size > 0) {
                                        0
                                    } else {
                                        2
                                    }
                                    // Collects every returned company id, owned or not, so the
                                    // saved set covers all companies the user can see.
                                    val userRoleCompanyId = mutableListOf<String>()
                                    for (item in userPermission.permissionList) {
                                        // Companies where the user is the owner get no module
                                        // records written; only their id is kept in the set.
                                        if (item.userID != item.ownerID) {

                                            // dbPrefList is empty on this path, and with cm 0
                                            // syncModulePermissions never reads the old rows, so
                                            // the empty list causes no lookups.
                                            syncModulePermissions(syncService, item, cm, dbPrefList)
                                        }
                                        userRoleCompanyId.add(item.companyID)
                                    }

                                    // toSet drops duplicate ids when a company appears more than
                                    // once in the response.
                                    val userRoleCompanyIdSet = userRoleCompanyId.toSet()
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background.
                                    preferences.edit().putStringSet("userRoleCompanyList", userRoleCompanyIdSet).apply()

                                } else if (dbPrefList.size > 0 && userPermission.permissionList.size > 0) {
                                    // both lists have entries: compare each company with the stored permissions
                                    val userRoleCompanyId = mutableListOf<String>()

                                    // Each non-owned server company is matched against the stored
                                    // rows of the same companyID. Owned companies are skipped
                                    // entirely and are not added to the set in this branch.
                                    for (item in userPermission.permissionList) {
                                        if(item.userID != item.ownerID) {
                                            // Narrows the stored rows to this one company, so the
                                            // old-permission lookups in syncModulePermissions find
                                            // that company's modules only.
                                            val itemList = dbPrefList.filter { it.companyID == item.companyID } as ArrayList<DBPermission>
                                            // A company with no stored rows is treated as new: cm
                                            // 0 and an empty old list.
                                            if (itemList.isEmpty()) {
                                                // new
                                                userRoleCompanyId.add(item.companyID)
                                                // The set is rewritten on each iteration with the
                                                // ids gathered so far, so after the loop it holds
                                                // every non-owned company processed.
                                                preferences.edit().putStringSet("userRoleCompanyList", userRoleCompanyId.toSet()).apply()
                                                cm = 0
                                                syncModulePermissions(syncService, item, cm, itemList)
                                            } else if (itemList.isNotEmpty()) {
                                                // old
                                                userRoleCompanyId.add(item.companyID)
                                                val userRoleCompanyIdSet = userRoleCompanyId.toSet()
                                                preferences.edit().putStringSet("userRoleCompanyList", userRoleCompanyIdSet).apply()
                                                // A company that is already stored uses cm 1, which
                                                // makes syncModulePermissions compare old and new
                                                // access per module.
                                                cm = 1
                                                syncModulePermissions(syncService, item, cm, itemList)
                                                // Removes this company's rows so that, after the
                                                // loop, only stored companies missing from the
                                                // response remain. Example: stored A, B; server B, C
                                                // → C gets cm 0, B gets cm 1, A is left for
                                                // deletion.
                                                dbPrefList.removeAll(itemList)
                                            }
                                        }
                                    }

                                    // delete company which is not available for user.

                                    if (dbPrefList.isNotEmpty()) {
                                        // Each leftover row is recorded with mode 2 using its own
                                        // stored values, then its company is deleted. A company
                                        // with several rows has deleteCompany called once per row.
                                        for (item in dbPrefList) {
                                            syncService.saveSyncRecord(item.moduleID, item.modulePermission, item.sharedPermission, item.companyID, item.userID, item.ownerID, item.extra1, item.extra2, item.extra3, 2, item.ownerEmail, item.ownerPlan, "", 0)

                                            syncService.deleteCompany(item.companyID, true)
                                        }
                                    }
                                }
                            } else {
                                if (dbPrefList.size > 0) {
                                    // With no companies from the server but some stored, one
                                    // all-zero record with mode 3 is written, and then every
                                    // stored company is deleted.
                                    syncService.saveSyncRecord(0, 0, 0, "", 0, 0, "", "", "", 3, "", 0, "", 0)

                                    for (item in dbPrefList) {
                                        syncService.deleteCompany(item.companyID, true)
                                    }
                                }
                            }

                            // Runs after every 200 branch, including when nothing changed, and
                            // comes before the success callback, so a failure here reports 400
                            // instead.
                            syncService.getSyncHistory()
                            syncService.clearCache()
                            response.onResponseResult(200, "")

                        }
                        else -> {
                            // A non-200 status in the body is reported as 400, whatever the HTTP
                            // outcome was.
                            response.onResponseResult(400, "")
                        }
                    }
                } catch (_: Exception) {
                    // Any exception thrown while parsing or reconciling ends here with code 400.
                    response.onResponseResult(400, "")
                }
            } else {
                AppConstants.isSyncing = false
                response.onResponseResult(400, "")
            }
        }
    }

    /**
     * Uses the same endpoint and request code as fetchPermissions but never touches isSyncing. It
     * reads the response twice: once as raw JSON for member counts, and once through Gson for the
     * list.
     */
    private fun fetchCompanyList(showLoader: Boolean) {

        val params = HashMap<String, String>()
        // An empty result matches no branch, so no callback is made for it.
        ApiRequest(context, params, 234, ApiConstants.permissionApi, showLoader, "POST") { result, _ ->

            if (result != "") {
                try {
                    // Requires a top-level "data" array. A missing key or a non-array value throws
                    // and is reported as 400.
                    val resultPermission = JSONObject(result).get("data") as JSONArray
                    val size = resultPermission.length()
                    for (i in 0 until size) {
                        // Reads the same stored value on every iteration; a missing key becomes
                        // "".
                        val companyPkId = preferences.getString("memberCompanyPk", "")!!
                        // Kotlin == calls equals, so a match needs the JSON company_id to be a
                        // String equal to the stored value.
                        if (companyPkId == (resultPermission.get(i) as JSONObject).get("company_id")) {
                            val companyId = (resultPermission.get(i) as JSONObject).get("company_id") as String
                            // The cast needs members to be parsed as an Int. Any other type throws
                            // and ends in the 400 callback.
                            val members = (resultPermission.get(i) as JSONObject).get("members") as Int
                            // Written only when a match is found, so earlier values stay in place
                            // when none of the companies match.
                            preferences.edit().putString("memberCompanyId", companyId).apply()
                            preferences.edit().putInt("memberOfCompany", members).apply()
                        }
                    }

                    // A second parse of the same string, done after the member values were already
                    // saved.
                    val userPermission = Gson().fromJson(result, UserPermission::class.java) as UserPermission
                    when(userPermission.status) {
                        200 -> {
                            val companyList = ArrayList<CompanyListModel>()

                            // Each permission entry becomes one list entry, owned companies
                            // included, with the third field left empty.
                            if (userPermission.permissionList.size > 0) {
                                for (item in userPermission.permissionList) {
                                    companyList.add(CompanyListModel(item.companyID, item.companyName, "", item.ownerID, item.userID))
                                }
                            }

                            // An empty permission list still reports 200, with an empty list.
                            listResponse.onCompanyListResult(200, companyList)
                        }
                        else -> {
                            listResponse.onCompanyListResult(400, ArrayList())
                        }
                    }

                } catch (_: Exception) {
                    listResponse.onCompanyListResult(400, ArrayList())
                }
            }
        }
    }

    /**
     * Writes a saveSyncRecord for every module of one company, in a fixed order. With cm 0, each
     * module is also queued for a full resync through syncFlag "1" and saveRecord. With cm 1 and
     * old rows present, the old modulePermission and sharedPermission are compared with the new
     * ones for each module. Any other cm value writes records only.
     */
    private fun syncModulePermissions(
        syncService: SyncDataService,
        item: Permission,
        cm: Int,
        oldScreenPer: ArrayList<DBPermission>
    ) {

        // Runs first, so the global changed flags are settled before any record is written. With
        // an empty old list, for example on a new company, every flag ends up false.
        markChangedModules(oldScreenPer, item)

        // Modules from here through settings have no separate own-records permission, so the same
        // value is passed as both the module and shared permission.
        syncService.saveSyncRecord(AccessLevel.dashboard(), item.dashboard, item.dashboard, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.reports(), item.reports, item.reports, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.imports(), item.imports, item.imports, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.exports(), item.exports, item.exports, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.company(), item.company, item.company, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.titles(), item.titles, item.titles, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        syncService.saveSyncRecord(AccessLevel.settings(), item.settings, item.settings, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        // timeLog
        syncService.saveSyncRecord(AccessLevel.timeLog(), item.timeLog, item.selTimeLog, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)
        // A new company queues the time log for a full resync; the same two steps repeat for each
        // module below.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.timeLog(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            // With cm 1 and an empty old list, the comparison is skipped. For each module below,
            // access going from none to some (else branch) or shared access going from viewOnly to
            // allAccess leads to a full resync. Module access dropping to none calls
            // buildTableQuery with 0, and shared access dropping from allAccess to viewOnly calls
            // it with 1.
            if (oldScreenPer.size > 0) {
                if (
                    !(oldScreenPer.find { it.moduleID == AccessLevel.timeLog() }!!.modulePermission == AccessLevel.noAccess() && item.timeLog != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.timeLog() }!!.sharedPermission == AccessLevel.viewOnly() && item.selTimeLog == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.timeLog(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.timeLog() }!!.modulePermission != AccessLevel.noAccess() && item.timeLog == AccessLevel.noAccess())) {
                            // Example: the stored time-log modulePermission is viewOnly and the
                            // server sends noAccess. The outer test holds, the shared test fails,
                            // so this call runs with flag 0.
                            syncService.buildTableQuery("timeloginfo", "timelogtocompany", item.companyID, 0)
                        } else {
                            if ((oldScreenPer.find { it.moduleID == AccessLevel.timeLog() }!!.sharedPermission == AccessLevel.allAccess() && item.selTimeLog == AccessLevel.viewOnly())) {
                                // Reached only when module access did not drop to none, for
                                // example old shared allAccess and new selTimeLog viewOnly.
                                syncService.buildTableQuery("timeloginfo", "timelogtocompany", item.companyID, 1)
                            }
                        }

                    }

                } else {
                    // Reached when the stored module permission was noAccess and the new one is
                    // anything else, meaning access was just granted.
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.timeLog(), 0, 0, "", "", "",1)
                }
            }


        }

        // expense
        syncService.saveSyncRecord(AccessLevel.expense(), item.expense, item.selfExpense, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.expenseLatestNumberData.latestNumber, AllFunction.dateToMillis(item.expenseLatestNumberData.latestNumberDate))

        // Expense follows the same pattern, and its record also carries the latest number and its
        // date converted to milliseconds.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.expense(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {

                if (!(oldScreenPer.find { it.moduleID == AccessLevel.expense() }!!.modulePermission == AccessLevel.noAccess() && item.expense != AccessLevel.noAccess())
                ) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.expense() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfExpense == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.expense(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.expense() }!!.modulePermission != AccessLevel.noAccess()
                                    && item.expense == AccessLevel.noAccess())) {
                            // The expense table is passed with an empty second argument.
                            syncService.buildTableQuery("expenseinfo", "", item.companyID, 0)
                        }
                        else if ((oldScreenPer.find { it.moduleID == AccessLevel.expense() }!!.sharedPermission == AccessLevel.allAccess()
                                    && item.selfExpense == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("expenseinfo", "", item.companyID, 1)
                        }

                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.expense(), 0, 0, "", "", "",1)
                }
            }

        }

        // proforma
        syncService.saveSyncRecord(AccessLevel.proforma(), item.proforma, item.selfProforma, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.proformaLatestNumberData.latestNumber, AllFunction.dateToMillis(item.proformaLatestNumberData.latestNumberDate))

        // Proforma, po, estimate and delivery challan all map to "estimateinfo" below and are told
        // apart only by the second argument.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.proforma(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {

                if (!(oldScreenPer.find { it.moduleID == AccessLevel.proforma() }!!.modulePermission == AccessLevel.noAccess() && item.proforma != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.proforma() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfProforma == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.proforma(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.proforma() }!!.modulePermission != AccessLevel.noAccess() && item.proforma == AccessLevel.noAccess())) {
                            // Proforma uses "2" as the second argument for estimateinfo.
                            syncService.buildTableQuery("estimateinfo", "2", item.companyID, 0)
                        } else if ((oldScreenPer.find { it.moduleID == AccessLevel.proforma() }!!.sharedPermission == AccessLevel.allAccess() && item.selfProforma == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("estimateinfo", "2", item.companyID, 1)
                        }
                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.proforma(), 0, 0, "", "", "",1)
                }
            }

        }

        // po
        syncService.saveSyncRecord(AccessLevel.po(), item.po, item.selfPO, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.poLatestNumberData.latestNumber, AllFunction.dateToMillis(item.poLatestNumberData.latestNumberDate))

        // Purchase orders follow the same resync and table rules as the modules above.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.po(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {

                if ((!(oldScreenPer.find { it.moduleID == AccessLevel.po() }!!.modulePermission == AccessLevel.noAccess() && item.po != AccessLevel.noAccess()))) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.po() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfPO == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.po(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.po() }!!.modulePermission != AccessLevel.noAccess() && item.po == AccessLevel.noAccess())) {
                            // Po uses "1" as the second argument for estimateinfo.
                            syncService.buildTableQuery("estimateinfo", "1", item.companyID, 0)
                        } else if ((oldScreenPer.find { it.moduleID == AccessLevel.po() }!!.sharedPermission == AccessLevel.allAccess() && item.selfPO == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("estimateinfo", "1", item.companyID, 1)
                        }
                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.po(), 0, 0, "", "", "",1)
                }
            }
        }

        // estimate
        syncService.saveSyncRecord(AccessLevel.estimate(), item.estimate, item.selfEstimate, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.estimateLatestNumberData.latestNumber, AllFunction.dateToMillis(item.estimateLatestNumberData.latestNumberDate))

        // Estimate applies the same resync rules as the modules above it.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.estimate(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if (!(oldScreenPer.find { it.moduleID == AccessLevel.estimate() }!!.modulePermission == AccessLevel.noAccess() && item.estimate != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.estimate() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfEstimate == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.estimate(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.estimate() }!!.modulePermission != AccessLevel.noAccess() && item.estimate == AccessLevel.noAccess())) {
                            // Estimate uses "0" as the second argument for estimateinfo.
                            syncService.buildTableQuery("estimateinfo", "0", item.companyID, 0)
                        } else {
                            if ( (oldScreenPer.find { it.moduleID == AccessLevel.estimate() }!!.sharedPermission == AccessLevel.allAccess() && item.selfEstimate == AccessLevel.viewOnly()) ) {
                                syncService.buildTableQuery("estimateinfo", "0", item.companyID, 1)
                            }
                        }
                    }

                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.estimate(), 0, 0, "", "", "",1)
                }
            }

        }

        // deliveryChallan
        syncService.saveSyncRecord(AccessLevel.deliveryChallan(), item.deliverychallan, item.selfDeliveryChallan, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.deliveryChallanLatestNumberData.latestNumber, AllFunction.dateToMillis(item.deliveryChallanLatestNumberData.latestNumberDate))

        // Delivery challan applies the same resync rules as the modules above it.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.deliveryChallan(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {

                if (!(oldScreenPer.find { it.moduleID == AccessLevel.deliveryChallan() }!!.modulePermission == AccessLevel.noAccess() && item.deliverychallan != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.deliveryChallan() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfDeliveryChallan == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.deliveryChallan(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.deliveryChallan() }!!.modulePermission != AccessLevel.noAccess() && item.deliverychallan == AccessLevel.noAccess())) {
                            // Delivery challan uses "3" as the second argument for estimateinfo.
                            syncService.buildTableQuery("estimateinfo", "3", item.companyID, 0)
                        } else if ((oldScreenPer.find { it.moduleID == AccessLevel.deliveryChallan() }!!.sharedPermission == AccessLevel.allAccess() && item.selfDeliveryChallan == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("estimateinfo", "3", item.companyID, 1)
                        }

                    }

                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.deliveryChallan(), 0, 0, "", "", "",1)
                }
            }
        }

        // sales
        syncService.saveSyncRecord(AccessLevel.sales(), item.sales, item.selfSales, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.salesLatestNumberData.latestNumber, AllFunction.dateToMillis(item.salesLatestNumberData.latestNumberDate))

        // Sales, invoice and bill all map to "invoiceinfo" and are told apart by the second
        // argument.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.sales(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if (!(oldScreenPer.find { it.moduleID == AccessLevel.sales() }!!.modulePermission == AccessLevel.noAccess() && item.sales != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.sales() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfSales == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.sales(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.sales() }!!.modulePermission != AccessLevel.noAccess() && item.sales == AccessLevel.noAccess())) {
                            // Sales uses "1" as the second argument for invoiceinfo.
                            syncService.buildTableQuery("invoiceinfo", "1", item.companyID, 0)
                        } else if ((oldScreenPer.find { it.moduleID == AccessLevel.sales() }!!.sharedPermission == AccessLevel.allAccess() && item.selfSales == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("invoiceinfo", "1", item.companyID, 1)
                        }


                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.sales(), 0, 0, "", "", "",1)
                }
            }

        }

        // invoice
        syncService.saveSyncRecord(AccessLevel.invoice(), item.invoice, item.selfInvoice, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.invoiceLatestNumberData.latestNumber, AllFunction.dateToMillis(item.invoiceLatestNumberData.latestNumberDate))

        // Payment takes both permissions from the invoice fields, so it always matches invoice
        // access; only its latest number data is its own.
        syncService.saveSyncRecord(AccessLevel.payment(), item.invoice, item.selfInvoice, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.paymentLatestNumberData.latestNumber, AllFunction.dateToMillis(item.paymentLatestNumberData.latestNumberDate))

        // Credit note has its own module permission but shares selfInvoice as its shared
        // permission.
        syncService.saveSyncRecord(AccessLevel.creditNote(), item.creditNote, item.selfInvoice, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.creditLatestNumberData.latestNumber, AllFunction.dateToMillis(item.creditLatestNumberData.latestNumberDate))

        // Credit note has no comparison of its own; its resync and table calls are driven entirely
        // by the invoice permissions.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.invoice(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.creditNote(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if (!(oldScreenPer.find { it.moduleID == AccessLevel.invoice() }!!.modulePermission == AccessLevel.noAccess() && item.invoice != AccessLevel.noAccess())) {
                    if ( oldScreenPer.find { it.moduleID == AccessLevel.invoice() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfInvoice == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.invoice(), 0, 0, "", "", "",1)
                        syncService.saveRecord(AccessLevel.creditNote(), 0, 0, "", "", "",1)
                    } else {
                        // Losing invoice access also calls buildTableQuery on the credit note
                        // table with the same flag.
                        if ((oldScreenPer.find { it.moduleID == AccessLevel.invoice() }!!.modulePermission != AccessLevel.noAccess() && item.invoice == AccessLevel.noAccess())) {
                            syncService.buildTableQuery("invoiceinfo", "0", item.companyID, 0)
                            syncService.buildTableQuery("creditnoteinfo", "", item.companyID, 0)
                        } else if ((oldScreenPer.find { it.moduleID == AccessLevel.invoice() }!!.sharedPermission == AccessLevel.allAccess() && item.selfInvoice == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("invoiceinfo", "0", item.companyID, 1)
                            syncService.buildTableQuery("creditnoteinfo", "", item.companyID, 1)
                        }
                    }

                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.invoice(), 0, 0, "", "", "",1)
                    syncService.saveRecord(AccessLevel.creditNote(), 0, 0, "", "", "",1)
                }
            }

        }

        // bill
        syncService.saveSyncRecord(AccessLevel.bill(), item.bill, item.selfBill, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, item.billLatestNumberData.latestNumber, AllFunction.dateToMillis(item.billLatestNumberData.latestNumberDate))

        // Bill applies the same resync rules as the modules above it.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.bill(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if (!(oldScreenPer.find { it.moduleID == AccessLevel.bill() }!!.modulePermission == AccessLevel.noAccess() && item.bill != AccessLevel.noAccess())) {
                    if ( oldScreenPer.find { it.moduleID == AccessLevel.bill() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfBill == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.bill(), 0, 0, "", "", "",1)
                    } else {
                        if ((oldScreenPer.find { it.moduleID == AccessLevel.bill() }!!.modulePermission != AccessLevel.noAccess()
                                    && item.bill == AccessLevel.noAccess())) {
                            // Bill uses "3" as the second argument for invoiceinfo.
                            syncService.buildTableQuery("invoiceinfo", "3", item.companyID, 0)
                        }
                        else if ((oldScreenPer.find { it.moduleID == AccessLevel.bill() }!!.sharedPermission == AccessLevel.allAccess() && item.selfBill == AccessLevel.viewOnly())) {
                            syncService.buildTableQuery("invoiceinfo", "3", item.companyID, 1)
                        }

                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.bill(), 0, 0, "", "", "",1)
                }
            }

        }

        // contact
        syncService.saveSyncRecord(AccessLevel.contact(), item.contact, item.selfContact, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)
        // Contact, project task and product compare only the shared permission. Gaining or losing
        // module access never triggers a resync or a flag-0 table call for them.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.contact(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                // Example: old shared viewOnly and new selfContact allAccess leads to a full
                // resync of contacts.
                if ( oldScreenPer.find { it.moduleID == AccessLevel.contact() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfContact == AccessLevel.allAccess()) {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.contact(), 0, 0, "", "", "",1)
                } else {
                    if ((oldScreenPer.find { it.moduleID == AccessLevel.contact() }!!.sharedPermission == AccessLevel.allAccess() && item.selfContact == AccessLevel.viewOnly())) {
                        // Only the drop from allAccess to viewOnly is acted on, with flag 1 on the
                        // people table.
                        syncService.buildTableQuery("people", "", item.companyID, 1)
                    }
                }
            }

        }

        // project_task
        syncService.saveSyncRecord(AccessLevel.projectTask(), item.project_task, item.selfProjectTask, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)
        // Project task applies the same shared-permission-only rules as contact.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.projectTask(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if ( oldScreenPer.find { it.moduleID == AccessLevel.projectTask() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfProjectTask == AccessLevel.allAccess()) {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.projectTask(), 0, 0, "", "", "",1)
                } else {
                    if ((oldScreenPer.find { it.moduleID == AccessLevel.projectTask() }!!.sharedPermission == AccessLevel.allAccess() && item.selfProjectTask == AccessLevel.viewOnly())) {
                        // Project task affects both the project and task tables, with the same
                        // flag for each.
                        syncService.buildTableQuery("projectinfo", "", item.companyID, 1)
                        syncService.buildTableQuery("taskinfo", "", item.companyID, 1)
                    }
                }
            }

        }

        // product
        syncService.saveSyncRecord(AccessLevel.product(), item.product, item.selfProduct, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)
        // Product applies the same shared-permission-only rules as contact.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.product(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if ( oldScreenPer.find { it.moduleID == AccessLevel.product() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfProduct == AccessLevel.allAccess()) {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.product(), 0, 0, "", "", "",1)
                } else {
                    if ((oldScreenPer.find { it.moduleID == AccessLevel.product() }!!.sharedPermission == AccessLevel.allAccess() && item.selfProduct == AccessLevel.viewOnly())) {
                        syncService.buildTableQuery("newiteminfo", "", item.companyID, 1)
                    }
                }
            }

        }

        // service
        syncService.saveSyncRecord(AccessLevel.service(), item.service, item.selfService, item.companyID, item.userID, item.ownerID, "", "", "", cm, item.ownerEmail, item.ownerPlan, "", 0)

        // Service compares module access like the invoice-type modules, but its table calls target
        // "taskinfo", the same table project task uses.
        if (cm == 0) {
            AppConstants.syncFlag = "1"
            syncService.saveRecord(AccessLevel.service(), 0, 0, "", "", "",1)
        } else if (cm == 1) {

            if (oldScreenPer.size > 0) {
                if (!(oldScreenPer.find { it.moduleID == AccessLevel.service() }!!.modulePermission == AccessLevel.noAccess() && item.service != AccessLevel.noAccess())) {
                    if (oldScreenPer.find { it.moduleID == AccessLevel.service() }!!.sharedPermission == AccessLevel.viewOnly() && item.selfService == AccessLevel.allAccess()) {
                        AppConstants.syncFlag = "1"
                        syncService.saveRecord(AccessLevel.service(), 0, 0, "", "", "",1)
                    } else {

                        if ((oldScreenPer.find { it.moduleID == AccessLevel.service() }!!.modulePermission != AccessLevel.noAccess() && item.service == AccessLevel.noAccess())) {
                            syncService.buildTableQuery("taskinfo", "", item.companyID, 0)
                        }
                        else {
                            // The same lookup as the earlier conditions, held in a local before
                            // the shared-permission test.
                            val servicePermission = oldScreenPer.find { screen ->
                                screen.moduleID == AccessLevel.service()
                            }
                            if ((servicePermission!!.sharedPermission == AccessLevel.allAccess() && item.selfService == AccessLevel.viewOnly())) {
                                syncService.buildTableQuery("taskinfo", "", item.companyID, 1)
                            }
                        }


                    }
                } else {
                    AppConstants.syncFlag = "1"
                    syncService.saveRecord(AccessLevel.service(), 0, 0, "", "", "",1)
                }
            }

        }

        // A new company also queues resyncs for ids that have no comparison above, plus company,
        // titles, settings and payment, which earlier got only a saveSyncRecord.
        if (cm == 0) {
            AppConstants.syncFlag = "1"

            syncService.saveRecord(AccessLevel.company(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.items(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.tasks(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.projects(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.people(), 0, 0, "", "", "",1)

            syncService.saveRecord(AccessLevel.images(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.billing(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.taskLines(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.estimatePeople(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.payment(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.expensePeople(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.titles(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.settings(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.invoiceItems(), 0, 0, "", "", "",1)
            syncService.saveRecord(AccessLevel.bills(), 0, 0, "", "", "",1)
        }

    }

    /**
     * Public, and usable without the constructor fields. The 14 global flags are reset on every
     * call, so when it runs once per company during a sync, they reflect only the last company
     * processed. Only the module permission is compared; shared permission changes set no flag.
     */
    fun markChangedModules(dbPermissions: ArrayList<DBPermission>, item: Permission) {

        // Resetting first means an empty list leaves every flag false, not holding values from an
        // earlier company.
        AppConstants.contactChanged = false
        AppConstants.invoiceChanged = false
        AppConstants.billChanged = false
        AppConstants.proformaChanged = false
        AppConstants.estimateChanged = false
        AppConstants.deliveryChallanChanged = false
        AppConstants.salesChanged = false
        AppConstants.creditNoteChanged = false
        AppConstants.poChanged = false
        AppConstants.timeLogChanged = false
        AppConstants.expenseChanged = false
        AppConstants.productChanged = false
        AppConstants.serviceChanged = false
        AppConstants.projectTaskChanged = false

        // Requires a stored row for each of the 14 modules checked below once the list is
        // non-empty.
        if (dbPermissions.isNotEmpty()) {

            // Example: a stored contact modulePermission of viewOnly and a server value of
            // allAccess make them differ, so contactChanged becomes true.
            if (dbPermissions.find { it.moduleID == AccessLevel.contact() }!!.modulePermission != item.contact) {
                AppConstants.contactChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.invoice() }!!.modulePermission != item.invoice) {
                AppConstants.invoiceChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.bill() }!!.modulePermission != item.bill) {
                AppConstants.billChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.proforma() }!!.modulePermission != item.proforma) {
                AppConstants.proformaChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.estimate() }!!.modulePermission != item.estimate) {
                AppConstants.estimateChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.deliveryChallan() }!!.modulePermission != item.deliverychallan) {
                AppConstants.deliveryChallanChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.sales() }!!.modulePermission != item.sales) {
                AppConstants.salesChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.creditNote() }!!.modulePermission != item.creditNote) {
                // Compared against item.creditNote, the same value written to the credit note
                // record, not the invoice permission.
                AppConstants.creditNoteChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.po() }!!.modulePermission != item.po) {
                AppConstants.poChanged = true
            }

            // Compared against item.timeLog; a change in selTimeLog alone does not set this flag.
            if (dbPermissions.find { it.moduleID == AccessLevel.timeLog() }!!.modulePermission != item.timeLog) {
                AppConstants.timeLogChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.expense() }!!.modulePermission != item.expense) {
                AppConstants.expenseChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.product() }!!.modulePermission != item.product) {
                AppConstants.productChanged = true
            }

            if (dbPermissions.find { it.moduleID == AccessLevel.service() }!!.modulePermission != item.service) {
                AppConstants.serviceChanged = true
            }

            // Compared against item.project_task, the same field used for the project task record.
            if (dbPermissions.find { it.moduleID == AccessLevel.projectTask() }!!.modulePermission != item.project_task) {
                AppConstants.projectTaskChanged = true
            }
        }
    }
}
