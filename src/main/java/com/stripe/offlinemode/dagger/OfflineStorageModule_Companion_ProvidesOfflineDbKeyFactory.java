/*
 * Dagger factory for the offline database Key. get() resolves an OfflineAesKeyProvider, passes it
 * to the storage module's companion method, then null-checks the returned java.security.Key.
 * create() only wraps the provider, so no key is produced until get() runs.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.cipher.OfflineAesKeyProvider;

import java.security.Key;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_ProvidesOfflineDbKeyFactory implements Factory<Key> {
  private final Provider<OfflineAesKeyProvider> offlineAesKeyProvider;

  public OfflineStorageModule_Companion_ProvidesOfflineDbKeyFactory(
      Provider<OfflineAesKeyProvider> offlineAesKeyProvider) {
    this.offlineAesKeyProvider = offlineAesKeyProvider;
  }

  @Override
  public Key get() {
    return providesOfflineDbKey(offlineAesKeyProvider.get());
  }

  public static OfflineStorageModule_Companion_ProvidesOfflineDbKeyFactory create(
      Provider<OfflineAesKeyProvider> offlineAesKeyProvider) {
    return new OfflineStorageModule_Companion_ProvidesOfflineDbKeyFactory(offlineAesKeyProvider);
  }

  // Static path for a caller that already has the key provider; a null Key from the module raises
  // NullPointerException here.
  public static Key providesOfflineDbKey(OfflineAesKeyProvider offlineAesKeyProvider) {
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.providesOfflineDbKey(offlineAesKeyProvider));
  }
}
