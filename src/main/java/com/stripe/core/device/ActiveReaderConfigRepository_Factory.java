/*
 * Dagger factory that builds ActiveReaderConfigRepository through its no-argument constructor. One
 * shared factory object comes from a lazily loaded holder class, while each get call still makes a
 * new repository.
 */
package com.stripe.core.device;

import dagger.internal.Factory;

public final class ActiveReaderConfigRepository_Factory implements Factory<ActiveReaderConfigRepository> {
  @Override
  public ActiveReaderConfigRepository get() {
    return newInstance();
  }

  public static ActiveReaderConfigRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveReaderConfigRepository newInstance() {
    return new ActiveReaderConfigRepository();
  }

  private static final class InstanceHolder {
    private static final ActiveReaderConfigRepository_Factory INSTANCE = new ActiveReaderConfigRepository_Factory();
  }
}
