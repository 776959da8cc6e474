/*
 * Supplies a Thread.UncaughtExceptionHandler built from an EventLogger. get() reads the logger
 * from the stored a_2 holder and passes it to provideEventLoggingUncaughtExceptionHandler, which
 * asks the shared CrashHandlingModule.INSTANCE object for the handler.
 */
package com.stripe.core.logging.dagger;

import com.stripe.core.logging.EventLogger;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory implements d_2<Thread.UncaughtExceptionHandler> {
  private final a_2<EventLogger> eventLoggerProvider;

  public CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(
      a_2<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Thread.UncaughtExceptionHandler get() {
    return provideEventLoggingUncaughtExceptionHandler(eventLoggerProvider.get());
  }

  public static CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory create(
      a_2<EventLogger> eventLoggerProvider) {
    return new CrashHandlingModule_ProvideEventLoggingUncaughtExceptionHandlerFactory(eventLoggerProvider);
  }

  public static Thread.UncaughtExceptionHandler provideEventLoggingUncaughtExceptionHandler(
      EventLogger eventLogger) {
    // No module is stored per factory; the single INSTANCE object is used, and its result passes
    // through f_2.d before being returned.
    return f_2.d(CrashHandlingModule.INSTANCE.provideEventLoggingUncaughtExceptionHandler(eventLogger));
  }
}
