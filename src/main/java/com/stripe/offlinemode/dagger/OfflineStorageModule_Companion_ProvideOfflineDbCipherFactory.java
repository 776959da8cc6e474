/*
 * Dagger factory for the offline database Cipher. get() resolves an OfflineCipherProvider and
 * passes it to the storage module's companion method, and Dagger's null check rejects a null
 * Cipher. create() wraps the provider without resolving it.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.cipher.OfflineCipherProvider;

import javax.crypto.Cipher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_ProvideOfflineDbCipherFactory implements Factory<Cipher> {
  // Although named offlineCipherProvider, this field is a Dagger Provider of the
  // OfflineCipherProvider type, so get() must call get() on it once to reach that object.
  private final Provider<OfflineCipherProvider> offlineCipherProvider;

  public OfflineStorageModule_Companion_ProvideOfflineDbCipherFactory(
      Provider<OfflineCipherProvider> offlineCipherProvider) {
    this.offlineCipherProvider = offlineCipherProvider;
  }

  @Override
  public Cipher get() {
    return provideOfflineDbCipher(offlineCipherProvider.get());
  }

  public static OfflineStorageModule_Companion_ProvideOfflineDbCipherFactory create(
      Provider<OfflineCipherProvider> offlineCipherProvider) {
    return new OfflineStorageModule_Companion_ProvideOfflineDbCipherFactory(offlineCipherProvider);
  }

  public static Cipher provideOfflineDbCipher(OfflineCipherProvider offlineCipherProvider) {
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideOfflineDbCipher(offlineCipherProvider));
  }
}
