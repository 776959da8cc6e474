/*
 * Dagger factory for the storage module's CoroutineDispatcher binding. It has no dependencies, so
 * create() returns one shared factory instance kept in a nested class. get() calls the companion's
 * provider method and null-checks its result.
 */
package com.stripe.offlinemode.dagger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineStorageModule_Companion_ProvideCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher();
  }

  public static OfflineStorageModule_Companion_ProvideCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(OfflineStorageModule.Companion.provideCoroutineDispatcher());
  }

  // Relies on class initialization to build the shared factory lazily and thread-safely, the first
  // time create() touches it.
  private static final class InstanceHolder {
    private static final OfflineStorageModule_Companion_ProvideCoroutineDispatcherFactory INSTANCE = new OfflineStorageModule_Companion_ProvideCoroutineDispatcherFactory();
  }
}
