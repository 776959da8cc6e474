/*
 * Each function returns one name from Analytics.eventNames. The names property is a getter, so the
 * lookup runs again on every call. @JvmStatic lets Java code call the functions as static methods
 * of AnalyticsConstants.
 */
package com.evdedor.common

import app.analytics.Analytics

/** Analytics events and user properties of the older splash screen. */
class AnalyticsConstants {
    companion object {
        private val names get() = Analytics.eventNames
        @JvmStatic fun appOpenEvent(): String = names.appOpen
        @JvmStatic fun firstLaunchEvent(): String = names.appFirstOpen
        @JvmStatic fun restoreBackupEvent(): String = names.restoreBackup
        @JvmStatic fun restoreVerificationEvent(): String = names.restoreButtonClicked
        @JvmStatic fun planNameProperty(): String = names.planKey
        @JvmStatic fun storageTypeProperty(): String = names.storageKey
        @JvmStatic fun subscriptionTypeProperty(): String = names.typeKey
    }
}
