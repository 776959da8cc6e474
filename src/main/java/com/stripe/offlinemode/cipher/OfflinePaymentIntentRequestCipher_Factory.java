/*
 * Builds an OfflinePaymentIntentRequestCipher from a Cipher and a Key taken from two providers.
 * Each get() resolves both afresh and calls newInstance(), which invokes the constructor; create()
 * wraps the providers without resolving them.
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
public final class OfflinePaymentIntentRequestCipher_Factory implements Factory<OfflinePaymentIntentRequestCipher> {
  private final Provider<Cipher> cipherProvider;

  private final Provider<Key> keyProvider;

  public OfflinePaymentIntentRequestCipher_Factory(Provider<Cipher> cipherProvider,
      Provider<Key> keyProvider) {
    this.cipherProvider = cipherProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public OfflinePaymentIntentRequestCipher get() {
    // Both values are fetched per call, so the new object receives whatever Cipher and Key the
    // providers yield at that moment.
    return newInstance(cipherProvider.get(), keyProvider.get());
  }

  public static OfflinePaymentIntentRequestCipher_Factory create(Provider<Cipher> cipherProvider,
      Provider<Key> keyProvider) {
    return new OfflinePaymentIntentRequestCipher_Factory(cipherProvider, keyProvider);
  }

  public static OfflinePaymentIntentRequestCipher newInstance(Cipher cipher, Key key) {
    return new OfflinePaymentIntentRequestCipher(cipher, key);
  }
}
