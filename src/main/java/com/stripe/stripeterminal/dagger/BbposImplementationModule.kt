/*
 * Exposes the @SdkWrapper-qualified DeviceControllerWrapper as the implementation, obtaining it
 * through the injected provider's get on each call.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.core.bbpos.dagger.SdkWrapper
import com.stripe.core.bbpos.hardware.api.DeviceControllerWrapper
import pd.Provider

internal object BbposImplementationModule {
    fun provideBbposSdkImplementation(
        @SdkWrapper wrapper: Provider<DeviceControllerWrapper>
    ): DeviceControllerWrapper = wrapper.get()
}
