/*
 * Dagger factory that obtains the OfflinePaymentIntentRequestDao from an OfflineDatabase. get()
 * resolves the database provider and passes the database to the companion's provider method, and
 * the returned DAO is null-checked before it is handed out.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.storage.OfflineDatabase;
import com.stripe.offlinemode.storage.OfflinePaymentIntentRequestDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_OfflinePaymentIntentRequestDaoFactory implements Factory<OfflinePaymentIntentRequestDao> {
  private final Provider<OfflineDatabase> dbProvider;

  public OfflineStorageModule_Companion_OfflinePaymentIntentRequestDaoFactory(
      Provider<OfflineDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OfflinePaymentIntentRequestDao get() {
    // The database is resolved on every call, so the DAO comes from whichever database instance
    // the provider yields at that time.
    return offlinePaymentIntentRequestDao(dbProvider.get());
  }

  public static OfflineStorageModule_Companion_OfflinePaymentIntentRequestDaoFactory create(
      Provider<OfflineDatabase> dbProvider) {
    return new OfflineStorageModule_Companion_OfflinePaymentIntentRequestDaoFactory(dbProvider);
  }

  public static OfflinePaymentIntentRequestDao offlinePaymentIntentRequestDao(
      OfflineDatabase db) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.offlinePaymentIntentRequestDao(db));
  }
}
