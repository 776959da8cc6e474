/*
 * Supplies LanguageSelectionHandler objects, which need no dependencies. create() always returns
 * the same factory, while get() and newInstance() construct a new handler each time.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import task.DataTask;

public final class LanguageSelectionHandler_Factory implements DataTask<LanguageSelectionHandler> {
  @Override
  public LanguageSelectionHandler get() {
    return newInstance();
  }

  public static LanguageSelectionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageSelectionHandler newInstance() {
    return new LanguageSelectionHandler();
  }

  /**
   * INSTANCE is created lazily, when create() first loads this holder, and the JVM's class
   * initialisation runs that only once.
   */
  private static final class InstanceHolder {
    private static final LanguageSelectionHandler_Factory INSTANCE = new LanguageSelectionHandler_Factory();
  }
}
