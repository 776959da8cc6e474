/*
 * Dagger factory that builds a FeatureFlagsRepository from SharedPrefs and a FactoryImageHelper,
 * each taken from its own provider. create wraps the two providers, get reads both at call time
 * and passes them to newInstance, and newInstance calls the repository constructor directly, so
 * code outside injection can build one from ready objects.
 */
package com.stripe.core.featureflag;

import com.stripe.core.factoryimage.FactoryImageHelper;
import com.stripe.core.storage.SharedPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeatureFlagsRepository_Factory implements Factory<FeatureFlagsRepository> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<FactoryImageHelper> factoryImageHelperProvider;

  public FeatureFlagsRepository_Factory(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<FactoryImageHelper> factoryImageHelperProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.factoryImageHelperProvider = factoryImageHelperProvider;
  }

  @Override
  public FeatureFlagsRepository get() {
    // Arguments are read in constructor order, shared prefs first and then the factory image
    // helper.
    return newInstance(sharedPrefsProvider.get(), factoryImageHelperProvider.get());
  }

  public static FeatureFlagsRepository_Factory create(Provider<SharedPrefs> sharedPrefsProvider,
      Provider<FactoryImageHelper> factoryImageHelperProvider) {
    return new FeatureFlagsRepository_Factory(sharedPrefsProvider, factoryImageHelperProvider);
  }

  public static FeatureFlagsRepository newInstance(SharedPrefs sharedPrefs,
      FactoryImageHelper factoryImageHelper) {
    return new FeatureFlagsRepository(sharedPrefs, factoryImageHelper);
  }
}
