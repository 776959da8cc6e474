/*
 * Dagger factory for OfflineReaderCipher. get() pulls one Cipher and one Key from its providers
 * and passes them, cipher first, to newInstance(), which calls the constructor; create() just
 * wraps the providers.
 */
package com.stripe.offlinemode.cipher;

import java.security.Key;

import javax.crypto.Cipher;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineReaderCipher_Factory implements Factory<OfflineReaderCipher> {
  private final Provider<Cipher> cipherProvider;

  private final Provider<Key> keyProvider;

  public OfflineReaderCipher_Factory(Provider<Cipher> cipherProvider, Provider<Key> keyProvider) {
    this.cipherProvider = cipherProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflineReaderCipher get() {
    return newInstance(cipherProvider.get(), keyProvider.get());
  }

  public static OfflineReaderCipher_Factory create(Provider<Cipher> cipherProvider,
      Provider<Key> keyProvider) {
    return new OfflineReaderCipher_Factory(cipherProvider, keyProvider);
  }

  // Builds the reader cipher from values that are already resolved, bypassing the providers
  // entirely; no null checks are added here.
  public static OfflineReaderCipher newInstance(Cipher cipher, Key key) {
    return new OfflineReaderCipher(cipher, key);
  }
}
