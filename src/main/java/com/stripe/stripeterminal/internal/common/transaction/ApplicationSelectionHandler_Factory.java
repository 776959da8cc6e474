/*
 * Produces ApplicationSelectionHandler objects without any dependencies. Callers get one shared
 * factory from create(), but get() and newInstance() return a new handler every time.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import task.DataTask;

public final class ApplicationSelectionHandler_Factory implements DataTask<ApplicationSelectionHandler> {
  @Override
  public ApplicationSelectionHandler get() {
    return newInstance();
  }

  public static ApplicationSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationSelectionHandler newInstance() {
    return new ApplicationSelectionHandler();
  }

  /**
   * The factory is built only when this holder is first loaded through create(), and the JVM
   * guarantees it is built once.
   */
  private static final class InstanceHolder {
    private static final ApplicationSelectionHandler_Factory INSTANCE = new ApplicationSelectionHandler_Factory();
  }
}
