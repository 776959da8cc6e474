/*
 * Dagger factory that builds a DefaultOfflineKeyValueStore over the SharedPrefs from its single
 * provider. get resolves the provider and hands the result to newInstance, which code that already
 * holds a SharedPrefs can call directly.
 */
package com.stripe.offlinemode.storage;

import com.stripe.core.storage.SharedPrefs;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultOfflineKeyValueStore_Factory implements Factory<DefaultOfflineKeyValueStore> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public DefaultOfflineKeyValueStore_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public DefaultOfflineKeyValueStore get() {
    // Builds a new store on every call; whether the SharedPrefs is shared depends on the
    // provider's scope.
    return newInstance(sharedPrefsProvider.get());
  }

  public static DefaultOfflineKeyValueStore_Factory create(
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new DefaultOfflineKeyValueStore_Factory(sharedPrefsProvider);
  }

  public static DefaultOfflineKeyValueStore newInstance(SharedPrefs sharedPrefs) {
    return new DefaultOfflineKeyValueStore(sharedPrefs);
  }
}
