/*
 * Dagger factory that derives the OfflineConnectionDao from an OfflineDatabase. get() resolves the
 * database provider on each call and passes the database to the storage module's companion method,
 * whose result is null-checked. create() only wraps the provider.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.storage.OfflineConnectionDao;
import com.stripe.offlinemode.storage.OfflineDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_ProvideOfflineConnectionDaoFactory implements Factory<OfflineConnectionDao> {
  private final Provider<OfflineDatabase> dbProvider;

  public OfflineStorageModule_Companion_ProvideOfflineConnectionDaoFactory(
      Provider<OfflineDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OfflineConnectionDao get() {
    // Nothing is cached, so each call asks the module again.
    return provideOfflineConnectionDao(dbProvider.get());
  }

  public static OfflineStorageModule_Companion_ProvideOfflineConnectionDaoFactory create(
      Provider<OfflineDatabase> dbProvider) {
    return new OfflineStorageModule_Companion_ProvideOfflineConnectionDaoFactory(dbProvider);
  }

  // Static path for callers that already hold a database; throws NullPointerException if the
  // companion method returns null.
  public static OfflineConnectionDao provideOfflineConnectionDao(OfflineDatabase db) {
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideOfflineConnectionDao(db));
  }
}
