/*
 * Exposes SdkSharedPrefs as the core SharedPrefs type by handing the resolved SdkSharedPrefs to
 * StorageModule.provideSharedPrefs. The module instance is fixed at construction while the
 * SdkSharedPrefs provider is consulted again on each get(), so any reuse of one preferences object
 * across calls is up to that provider and the module.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.storage.SharedPrefs;
import com.stripe.stripeterminal.internal.common.storage.SdkSharedPrefs;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class StorageModule_ProvideSharedPrefsFactory implements Factory<SharedPrefs> {
  private final StorageModule module;

  private final Provider<SdkSharedPrefs> sdkSharedPrefsProvider;

  public StorageModule_ProvideSharedPrefsFactory(StorageModule module,
      Provider<SdkSharedPrefs> sdkSharedPrefsProvider) {
    this.module = module;
    this.sdkSharedPrefsProvider = sdkSharedPrefsProvider;
  }

  @Override
  public SharedPrefs get() {
    return provideSharedPrefs(module, sdkSharedPrefsProvider.get());
  }

  public static StorageModule_ProvideSharedPrefsFactory create(StorageModule module,
      Provider<SdkSharedPrefs> sdkSharedPrefsProvider) {
    return new StorageModule_ProvideSharedPrefsFactory(module, sdkSharedPrefsProvider);
  }

  public static SharedPrefs provideSharedPrefs(StorageModule instance,
      SdkSharedPrefs sdkSharedPrefs) {
    return Preconditions.d(instance.provideSharedPrefs(sdkSharedPrefs));
  }
}
