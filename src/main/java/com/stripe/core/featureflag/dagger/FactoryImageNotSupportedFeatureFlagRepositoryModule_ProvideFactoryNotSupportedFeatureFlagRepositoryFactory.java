/*
 * Dagger factory that gets a FeatureFlagsRepository from a
 * FactoryImageNotSupportedFeatureFlagRepositoryModule instance and SharedPrefs. Unlike the
 * factories backed by a singleton module, it stores the module object it was created with and
 * calls that instance's provider method. Only shared prefs are passed, with no FactoryImageHelper
 * involved, and the result passes a null check before it is returned.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.storage.SharedPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FactoryImageNotSupportedFeatureFlagRepositoryModule_ProvideFactoryNotSupportedFeatureFlagRepositoryFactory implements Factory<FeatureFlagsRepository> {
  /**
   * This is the module instance supplied at creation, and every get call goes through this same
   * object.
   */
  private final FactoryImageNotSupportedFeatureFlagRepositoryModule module;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public FactoryImageNotSupportedFeatureFlagRepositoryModule_ProvideFactoryNotSupportedFeatureFlagRepositoryFactory(
      FactoryImageNotSupportedFeatureFlagRepositoryModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public FeatureFlagsRepository get() {
    return provideFactoryNotSupportedFeatureFlagRepository(module, sharedPrefsProvider.get());
  }

  public static FactoryImageNotSupportedFeatureFlagRepositoryModule_ProvideFactoryNotSupportedFeatureFlagRepositoryFactory create(
      FactoryImageNotSupportedFeatureFlagRepositoryModule module,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new FactoryImageNotSupportedFeatureFlagRepositoryModule_ProvideFactoryNotSupportedFeatureFlagRepositoryFactory(module, sharedPrefsProvider);
  }

  public static FeatureFlagsRepository provideFactoryNotSupportedFeatureFlagRepository(
      FactoryImageNotSupportedFeatureFlagRepositoryModule instance, SharedPrefs sharedPrefs) {
    // This throws if the module method returns null, so a null repository never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFactoryNotSupportedFeatureFlagRepository(sharedPrefs));
  }
}
