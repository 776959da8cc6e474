/*
 * Builds a FeatureFlagsRepository that reads from the given SharedPrefs and is paired with a
 * FactoryImageNotSupportedHelper.
 */
package com.stripe.core.featureflag.dagger

import com.stripe.core.factoryimage.FactoryImageNotSupportedHelper
import com.stripe.core.featureflag.FeatureFlagsRepository
import com.stripe.core.storage.SharedPrefs

class FactoryImageNotSupportedFeatureFlagRepositoryModule {
    fun provideFactoryNotSupportedFeatureFlagRepository(
        sharedPrefs: SharedPrefs
    ): FeatureFlagsRepository {
        // Each call constructs a new helper, so separate calls never share one.
        return FeatureFlagsRepository(
            sharedPrefs,
            FactoryImageNotSupportedHelper()
        )
    }
}
