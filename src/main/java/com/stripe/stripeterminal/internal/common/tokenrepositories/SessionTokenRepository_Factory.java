/*
 * Supplies SessionTokenRepository objects, which take no dependencies. create() hands out one
 * shared factory, while get() and newInstance() build a new repository on every call.
 */
package com.stripe.stripeterminal.internal.common.tokenrepositories;

import task.DataTask;

public final class SessionTokenRepository_Factory implements DataTask<SessionTokenRepository> {
  @Override
  public SessionTokenRepository get() {
    return newInstance();
  }

  public static SessionTokenRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokenRepository newInstance() {
    return new SessionTokenRepository();
  }

  /**
   * The holder idiom defers creating the shared factory until create() first touches this class;
   * JVM class initialisation makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SessionTokenRepository_Factory INSTANCE = new SessionTokenRepository_Factory();
  }
}
