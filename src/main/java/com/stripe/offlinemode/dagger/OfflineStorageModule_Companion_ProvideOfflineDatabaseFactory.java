/*
 * Dagger factory for the OfflineDatabase binding. get() resolves an Android Context and passes it
 * to the storage module's companion method, and the returned database is null-checked before use.
 * The DAO factories in this package take an OfflineDatabase provider as their input.
 */
package com.stripe.offlinemode.dagger;

import android.content.Context;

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
public final class OfflineStorageModule_Companion_ProvideOfflineDatabaseFactory implements Factory<OfflineDatabase> {
  private final Provider<Context> contextProvider;

  public OfflineStorageModule_Companion_ProvideOfflineDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineDatabase get() {
    return provideOfflineDatabase(contextProvider.get());
  }

  public static OfflineStorageModule_Companion_ProvideOfflineDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new OfflineStorageModule_Companion_ProvideOfflineDatabaseFactory(contextProvider);
  }

  public static OfflineDatabase provideOfflineDatabase(Context context) {
    // Each call asks the companion method again with the given context; this factory keeps no
    // database instance between calls.
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideOfflineDatabase(context));
  }
}
