/*
 * Supplies ReactiveReaderStatusListener objects that need no inputs; get() builds a new listener
 * on every call, while create() always returns one shared factory.
 */
package com.stripe.core.hardware.reactive.status;

import wb.d_2;

public final class ReactiveReaderStatusListener_Factory implements d_2<ReactiveReaderStatusListener> {
  public ReactiveReaderStatusListener_Factory() {
  }

  @Override
  public ReactiveReaderStatusListener get() {
    return newInstance();
  }

  public static ReactiveReaderStatusListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReactiveReaderStatusListener newInstance() {
    return new ReactiveReaderStatusListener();
  }

  /**
   * The shared factory is made only when create() first reads INSTANCE, through the JVM's lazy
   * initialization of this nested class.
   */
  private static final class InstanceHolder {
    private static final ReactiveReaderStatusListener_Factory INSTANCE = new ReactiveReaderStatusListener_Factory();
  }
}
