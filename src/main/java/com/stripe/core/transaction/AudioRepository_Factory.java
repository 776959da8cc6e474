/*
 * Dagger factory that builds a new AudioRepository on each get() by resolving the
 * CoroutineDispatcher provider and passing the dispatcher to the constructor. create() wraps a
 * provider, and newInstance() builds directly from a dispatcher that is already resolved.
 */
package com.stripe.core.transaction;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioRepository_Factory implements Factory<AudioRepository> {
  private final Provider<CoroutineDispatcher> ioProvider;

  public AudioRepository_Factory(Provider<CoroutineDispatcher> ioProvider) {
    this.ioProvider = ioProvider;
  }

  @Override
  public AudioRepository get() {
    // The dispatcher is fetched when get() is called, not when the factory is built.
    return newInstance(ioProvider.get());
  }

  public static AudioRepository_Factory create(Provider<CoroutineDispatcher> ioProvider) {
    return new AudioRepository_Factory(ioProvider);
  }

  public static AudioRepository newInstance(CoroutineDispatcher io) {
    return new AudioRepository(io);
  }
}
