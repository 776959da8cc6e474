package startup

import android.app.Activity
import android.content.Context
import app.db.AccessLevel
import app.db.LocalRepository
import com.evdedor.Models.ModuleLatestNumber
import com.evdedor.Models.Permission
import constants.AppConstants

/**
 * Loads, when the main screen starts, the signed-in user's plan and permissions for the selected
 * company into AppConstants.currentUser and the other names the screens read it under.
 *
 * A team member has one stored row per module (userpermission, written by PermissionSync): the
 * module permission, the shared (self_*) permission, the owner and the owner's plan; a module
 * without a row (and the shared permissions that are not stored) stays open. The owner of
 * a company has no rows: every module is open to him, and his plan is active only when the
 * server confirmed his purchase ("purchase_found").
 */
object StartupHelper {

    fun init(activity: Activity) {
        val prefs = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        val companyPk = prefs.getString(AppConstants.companyIdKey, "") ?: ""
        val repository = LocalRepository(activity)
        val rows = moduleIds.associateWith { module -> repository.getUserPermissions(module, companyPk)?.firstOrNull() }
        val any = rows.values.firstOrNull { it != null }
        val ownerPlan = any?.ownerPlan ?: if (prefs.getBoolean("purchase_found", false)) 1 else 0
        val userId = any?.userId ?: (prefs.getString("current_user_id", "0")?.toIntOrNull() ?: 0)
        val ownerId = any?.ownerId ?: userId
        fun level(module: Int) = rows[module]?.modulePermission ?: AccessLevel.allAccess()
        fun shared(module: Int) = rows[module]?.sharedPermission ?: AccessLevel.allAccess()
        val none = ModuleLatestNumber("", "")
        setCurrentUser(Permission(
            ownerId, ownerPlan, any?.ownerEmail ?: "", companyPk, "",
            level(AccessLevel.company()), userId, level(AccessLevel.settings()), level(AccessLevel.contact()),
            level(AccessLevel.invoice()), level(AccessLevel.bill()), level(AccessLevel.sales()), level(AccessLevel.po()),
            level(AccessLevel.proforma()), level(AccessLevel.estimate()), level(AccessLevel.deliveryChallan()),
            level(AccessLevel.creditNote()), level(AccessLevel.timeLog()), level(AccessLevel.expense()),
            level(AccessLevel.titles()), level(AccessLevel.product()), level(AccessLevel.projectTask()),
            shared(AccessLevel.contact()), shared(AccessLevel.product()), shared(AccessLevel.service()),
            shared(AccessLevel.projectTask()), AccessLevel.allAccess(), AccessLevel.allAccess(),
            AccessLevel.allAccess(), shared(AccessLevel.estimate()), shared(AccessLevel.deliveryChallan()),
            shared(AccessLevel.expense()), shared(AccessLevel.invoice()), shared(AccessLevel.bill()),
            shared(AccessLevel.sales()), shared(AccessLevel.proforma()), shared(AccessLevel.po()),
            shared(AccessLevel.timeLog()), level(AccessLevel.dashboard()), level(AccessLevel.reports()),
            level(AccessLevel.imports()), level(AccessLevel.exports()), level(AccessLevel.service()),
            none, none, none, none, none, none, none, none, none, none
        ))
    }

    private val moduleIds = listOf(
        AccessLevel.company(), AccessLevel.settings(), AccessLevel.contact(), AccessLevel.invoice(), AccessLevel.bill(),
        AccessLevel.sales(), AccessLevel.po(), AccessLevel.proforma(), AccessLevel.estimate(), AccessLevel.deliveryChallan(),
        AccessLevel.creditNote(), AccessLevel.timeLog(), AccessLevel.expense(), AccessLevel.titles(), AccessLevel.product(),
        AccessLevel.projectTask(), AccessLevel.service(), AccessLevel.dashboard(),
        AccessLevel.reports(), AccessLevel.imports(), AccessLevel.exports()
    )

    private fun setCurrentUser(user: Permission) {
        AppConstants.currentUser = user
        AppConstants.userPlan = user
        AppConstants.permissions = user
        AppConstants.userPermissions = user
        AppConstants.userAccess = user
        AppConstants.rolePermissions = user
        AppConstants.loggedInUser = user
        AppConstants.settings = user
        AppConstants.USER_PERMISSION = user
        AppConstants.accessRights = user
        AppConstants.accessSettings = user
        AppConstants.projectSettings = user
        AppConstants.invoiceSettings = user
        AppConstants.appType = user
        AppConstants.subscriptionInfo = user
        AppConstants.companyDetails = user
        AppConstants.localRepo = user
    }
}
