/*
 * Supplies the LogWriter by asking CoreLogModule.INSTANCE and returning the result through f_2.d,
 * and create() returns one shared, lazily built factory.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.writer.LogWriter;

import wb.d_2;
import wb.f_2;

public final class CoreLogModule_ProvideLogWriterFactory implements d_2<LogWriter> {
  @Override
  public LogWriter get() {
    return provideLogWriter();
  }

  public static CoreLogModule_ProvideLogWriterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogWriter provideLogWriter() {
    return f_2.d(CoreLogModule.INSTANCE.provideLogWriter());
  }

  /**
   * Class initialisation builds this factory once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CoreLogModule_ProvideLogWriterFactory INSTANCE = new CoreLogModule_ProvideLogWriterFactory();
  }
}
