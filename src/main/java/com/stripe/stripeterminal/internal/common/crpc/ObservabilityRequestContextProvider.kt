/*
 * Extends the parent request context provider only to change the version info it reports. The
 * client type depends on whether the app info says the SDK runs inside the React Native SDK, and
 * the version string is fixed.
 */
package com.stripe.stripeterminal.internal.common.crpc

import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.appinfo.ApplicationInformation

internal class ObservabilityRequestContextProvider(
    rpcSessionTokenProvider: RpcSessionTokenProvider,
    private val appInfo: ApplicationInformation,
    terminalStatusManager: TerminalStatusManager
) : PlymouthRequestContextProvider(rpcSessionTokenProvider, appInfo, terminalStatusManager) {

    /**
     * Computed on each access rather than stored.
     */
    override val versionInfo: VersionInfoPb
        get() = VersionInfoPb(
            if (appInfo.embeddedWithinStripeReactNativeSdk) {
                VersionInfoPb.ClientType.RN_ANDROID_SDK
            } else {
                VersionInfoPb.ClientType.ANDROID_SDK
            },
            "2.17.1"
        )
}
