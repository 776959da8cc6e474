/*
 * Gives the event names that the screens and the purchase flow use a member each, and every
 * function and HELP_LIST returns one field of Analytics.eventNames and keeps no state. The
 * functions are @JvmStatic, so Java calls them as static methods of AnalyticsEvents. Several
 * members return the same field, so their events cannot be told apart once logged. These pairs are
 * noActivePlanEvent and noSubscription, getProductCreated and productCreated, getPlanEventTemplate
 * and firstPlanEvent, getHelpEvent and HELP_LIST, and multiBusinessReturningUser and
 * repeatPurchaseStartEvent.
 */
package app.analytics

/**
 * The analytics events that the screens log, by the names they use; each is an event of
 * Analytics.eventNames ("<category>,<event>").
 */
object AnalyticsEvents {

    // Read on each call, so that this object and Analytics can initialise in either order.
    private val names get() = Analytics.eventNames

    /** Java callers that reach the events as AnalyticsEvents.Companion (ExpenseActions) get this object. */
    @JvmField val Companion = this

    /** Screen name of the help list. */
    val HELP_LIST: String get() = names.helpFile

    @JvmStatic fun convertToInvoiceEvent(): String = names.estimateToInvoice
    /**
     * Each CSV import logs its own import...Csv event: customers, products, tasks, time logs and
     * vendors.
     */
    @JvmStatic fun customersImported(): String = names.importCustomerCsv
    @JvmStatic fun deviceDataSelected(): String = names.currentDeviceClicked
    /**
     * The download start logs syncStart, while uploadDeviceDataStarted logs firstSyncStarted.
     */
    @JvmStatic fun downloadMoonSyncDataStarted(): String = names.syncStart
    @JvmStatic fun emailBackupEvent(): String = names.shareBackup
    /**
     * The three explore-apps members log the posAdvertisePopup events: open, close and redeem.
     */
    @JvmStatic fun exploreAppsCloseEvent(): String = names.posAdvertisePopupClose
    @JvmStatic fun exploreAppsGetStartedEvent(): String = names.posAdvertisePopupRedeem
    @JvmStatic fun explorePopup(): String = names.posAdvertisePopupOpen
    /**
     * Each "better app" answer of the cancel-subscription feedback has an event of its own, so the
     * three stay apart in the log.
     */
    @JvmStatic fun feedbackBetterAppBilldu(): String = names.cancelSubscriptionBetterAppBilldu
    @JvmStatic fun feedbackBetterAppInvoice2go(): String = names.cancelSubscriptionBetterAppInvoice2go
    @JvmStatic fun feedbackBetterAppInvoiceSimple(): String = names.cancelSubscriptionBetterAppInvoiceSimple
    /**
     * The remaining feedback answers log plain "...Clicked" events with no cancel-subscription
     * prefix, except feedbackMoreFeatures.
     */
    @JvmStatic fun feedbackDifficultToUse(): String = names.difficultToUseClicked
    @JvmStatic fun feedbackDismissed(): String = names.dismissClicked
    @JvmStatic fun feedbackMoreFeatures(): String = names.cancelSubscriptionNeedMoreFeatureClicked
    @JvmStatic fun feedbackOneTimePayment(): String = names.preferOneTimePaymentClicked
    @JvmStatic fun feedbackOthers(): String = names.othersClicked
    @JvmStatic fun feedbackTechnicalProblem(): String = names.technicalIssueClicked
    @JvmStatic fun feedbackTooExpensive(): String = names.tooExpensiveClicked
    @JvmStatic fun getDeleteApiCalled(): String = names.deleteApiCalled
    @JvmStatic fun getExpenseEmailEvent(): String = names.expenseEmail
    @JvmStatic fun getHelpEvent(): String = names.helpFile
    /**
     * The four password-verification members cover the popup's open and close and the check's
     * success and failure.
     */
    @JvmStatic fun getPasswordVerificationFailed(): String = names.passwordVerificationFailed
    @JvmStatic fun getPasswordVerificationPopupClose(): String = names.passwordVerificationPopupClose
    @JvmStatic fun getPasswordVerificationPopupOpen(): String = names.passwordVerificationPopupOpen
    @JvmStatic fun getPasswordVerificationSuccessful(): String = names.passwordVerificationSuccessful
    @JvmStatic fun getPaymentCreated(): String = names.paymentCreate
    @JvmStatic fun getPeopleCreated(): String = names.contactCreate
    /**
     * Returns planName, the same field as firstPlanEvent in the purchase-flow group.
     */
    @JvmStatic fun getPlanEventTemplate(): String = names.planName
    @JvmStatic fun getProductCreated(): String = names.productCreate
    @JvmStatic fun getProjectCreated(): String = names.projectCreate
    @JvmStatic fun getRestoreBackup(): String = names.restoreBackup
    @JvmStatic fun getRestoreButtonClicked(): String = names.restoreButtonClicked
    @JvmStatic fun getTaskCreated(): String = names.taskCreate
    @JvmStatic fun getTaxCreated(): String = names.taxCreate
    @JvmStatic fun getTimeLogCreated(): String = names.timeLogCreate
    @JvmStatic fun moonSyncDataSelected(): String = names.moonsyncDataClicked
    /**
     * A new user logs limitPurchasePopup and a returning one logs limitPurchaseStart, which
     * repeatPurchaseStartEvent also returns.
     */
    @JvmStatic fun multiBusinessNewUser(): String = names.limitPurchasePopup
    @JvmStatic fun multiBusinessReturningUser(): String = names.limitPurchaseStart
    /**
     * noActivePlanEvent and noSubscription both return noActivePlanType.
     */
    @JvmStatic fun noActivePlanEvent(): String = names.noActivePlanType
    @JvmStatic fun noSubscription(): String = names.noActivePlanType
    /**
     * Returns the same field as getProductCreated.
     */
    @JvmStatic fun productCreated(): String = names.productCreate
    @JvmStatic fun productsImported(): String = names.importProductCsv
    @JvmStatic fun saveSettingsRequested(): String = names.storageChange
    @JvmStatic fun shareApp(): String = names.shareApp
    @JvmStatic fun startInvoicing(): String = names.startInvoicePopupSideMenuButtonClicked
    /**
     * The normal-purchase popup's events: skipped, shown to a new user, and its Home variant for a
     * returning user.
     */
    @JvmStatic fun subscriptionClosed(): String = names.normalPurchaseSkip
    @JvmStatic fun subscriptionViewNewUser(): String = names.normalPurchasePopup
    @JvmStatic fun subscriptionViewReturningUser(): String = names.normalPurchasePopupHome
    /**
     * The data-selection popup's close and open.
     */
    @JvmStatic fun syncChoiceDialogDismissed(): String = names.dataSelectionPopupClose
    @JvmStatic fun syncChoiceDialogShown(): String = names.dataSelectionPopupOpen
    @JvmStatic fun takeBackupEvent(): String = names.takeBackup
    @JvmStatic fun tasksImported(): String = names.importTaskCsv
    @JvmStatic fun timeLogsImported(): String = names.importTimeLogCsv
    @JvmStatic fun uploadDeviceDataStarted(): String = names.firstSyncStarted
    @JvmStatic fun vendorsImported(): String = names.importVendorCsv

    // The purchase flow's events (PurchaseManager)
    @JvmStatic fun firstPlanEvent(): String = names.planName
    /**
     * A more-plans view, then start and done pairs for the normal, forced (thirdWelcome...) and
     * limit (repeat...) purchases.
     */
    @JvmStatic fun otherPlanEvent(): String = names.normalPurchaseMorePlan
    @JvmStatic fun purchaseStartEvent(): String = names.normalPurchaseStart
    @JvmStatic fun purchaseSuccessEvent(): String = names.normalPurchaseDone
    @JvmStatic fun thirdWelcomePurchaseStartEvent(): String = names.forcePurchaseStart
    @JvmStatic fun thirdWelcomePurchaseSuccessEvent(): String = names.forcePurchaseDone
    /**
     * Shares limitPurchaseStart with multiBusinessReturningUser.
     */
    @JvmStatic fun repeatPurchaseStartEvent(): String = names.limitPurchaseStart
    @JvmStatic fun repeatPurchaseSuccessEvent(): String = names.limitPurchaseDone
}
