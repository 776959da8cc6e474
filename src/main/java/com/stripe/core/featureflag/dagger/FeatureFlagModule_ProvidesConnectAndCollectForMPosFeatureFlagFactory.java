/*
 * Dagger factory that yields a Boolean flag by taking a FeatureFlagsRepository from its provider
 * and asking the stored FeatureFlagModule instance to derive the flag from it. Each get call reads
 * the provider and calls the module again, so no value is cached here.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeatureFlagModule_ProvidesConnectAndCollectForMPosFeatureFlagFactory implements Factory<Boolean> {
  private final FeatureFlagModule module;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesConnectAndCollectForMPosFeatureFlagFactory(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is boxed here, so no null check is needed.
    return providesConnectAndCollectForMPosFeatureFlag(module, featureFlagsRepositoryProvider.get());
  }

  public static FeatureFlagModule_ProvidesConnectAndCollectForMPosFeatureFlagFactory create(
      FeatureFlagModule module, Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesConnectAndCollectForMPosFeatureFlagFactory(module, featureFlagsRepositoryProvider);
  }

  public static boolean providesConnectAndCollectForMPosFeatureFlag(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesConnectAndCollectForMPosFeatureFlag(featureFlagsRepository);
  }
}
