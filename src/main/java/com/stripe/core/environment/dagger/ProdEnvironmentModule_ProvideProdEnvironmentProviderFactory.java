/*
 * Dagger factory for the production EnvironmentProvider. It needs no inputs, so one factory object
 * is held lazily in a nested holder class, and each get call asks the ProdEnvironmentModule
 * singleton for a provider, with a null check on the result.
 */
package com.stripe.core.environment.dagger;

import com.stripe.core.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  @Override
  public EnvironmentProvider get() {
    return provideProdEnvironmentProvider();
  }

  public static ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentProvider provideProdEnvironmentProvider() {
    return Preconditions.checkNotNullFromProvides(ProdEnvironmentModule.INSTANCE.provideProdEnvironmentProvider());
  }

  private static final class InstanceHolder {
    private static final ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory INSTANCE = new ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory();
  }
}
