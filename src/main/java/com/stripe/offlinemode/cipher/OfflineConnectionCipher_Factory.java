/*
 * Dagger factory that pairs a javax.crypto Cipher with a java.security Key to build an
 * OfflineConnectionCipher. get() resolves both providers on every call and delegates to
 * newInstance(), while create() only wraps the providers.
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
public final class OfflineConnectionCipher_Factory implements Factory<OfflineConnectionCipher> {
  private final Provider<Cipher> cipherProvider;

  private final Provider<Key> keyProvider;

  public OfflineConnectionCipher_Factory(Provider<Cipher> cipherProvider,
      Provider<Key> keyProvider) {
    this.cipherProvider = cipherProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflineConnectionCipher get() {
    // The cipher comes first and the key second, matching the constructor. Whether two results
    // share one Cipher object depends on how the provider is scoped.
    return newInstance(cipherProvider.get(), keyProvider.get());
  }

  public static OfflineConnectionCipher_Factory create(Provider<Cipher> cipherProvider,
      Provider<Key> keyProvider) {
    return new OfflineConnectionCipher_Factory(cipherProvider, keyProvider);
  }

  public static OfflineConnectionCipher newInstance(Cipher cipher, Key key) {
    return new OfflineConnectionCipher(cipher, key);
  }
}
