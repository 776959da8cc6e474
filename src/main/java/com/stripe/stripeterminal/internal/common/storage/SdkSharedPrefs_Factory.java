/*
 * Creates SdkSharedPrefs instances from an application Context provider and a Scheduler provider.
 * get() reads one value from each provider and passes both to newInstance(), which calls the
 * constructor, so each call gives a new SdkSharedPrefs.
 */
package com.stripe.stripeterminal.internal.common.storage;

import android.content.Context;

import scheduler.Scheduler;

import provider.Provider;

import task.DataTask;

public final class SdkSharedPrefs_Factory implements DataTask<SdkSharedPrefs> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public SdkSharedPrefs_Factory(Provider<Context> applicationContextProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  public static SdkSharedPrefs_Factory create(Provider<Context> applicationContextProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new SdkSharedPrefs_Factory(applicationContextProvider, ioSchedulerProvider);
  }

  public static SdkSharedPrefs newInstance(Context applicationContext, Scheduler ioScheduler) {
    return new SdkSharedPrefs(applicationContext, ioScheduler);
  }

  @Override
  public SdkSharedPrefs get() {
    // The context is fetched before the scheduler, matching the order of the constructor's
    // parameters.
    return newInstance(applicationContextProvider.get(), ioSchedulerProvider.get());
  }
}
