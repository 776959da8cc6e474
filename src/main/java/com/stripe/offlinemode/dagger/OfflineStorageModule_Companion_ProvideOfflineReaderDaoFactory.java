/*
 * Dagger factory that yields the OfflineReaderDao from an OfflineDatabase. Each get() resolves the
 * database provider, hands the database to the storage module's companion method, then null-checks
 * the DAO. create() wraps the provider without resolving it.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.offlinemode.storage.OfflineDatabase;
import com.stripe.offlinemode.storage.OfflineReaderDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_ProvideOfflineReaderDaoFactory implements Factory<OfflineReaderDao> {
  private final Provider<OfflineDatabase> dbProvider;

  public OfflineStorageModule_Companion_ProvideOfflineReaderDaoFactory(
      Provider<OfflineDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public OfflineReaderDao get() {
    return provideOfflineReaderDao(dbProvider.get());
  }

  public static OfflineStorageModule_Companion_ProvideOfflineReaderDaoFactory create(
      Provider<OfflineDatabase> dbProvider) {
    return new OfflineStorageModule_Companion_ProvideOfflineReaderDaoFactory(dbProvider);
  }

  public static OfflineReaderDao provideOfflineReaderDao(OfflineDatabase db) {
    // Direct path for a caller that already holds the database; throws NullPointerException when
    // the companion returns null instead of a DAO.
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideOfflineReaderDao(db));
  }
}
