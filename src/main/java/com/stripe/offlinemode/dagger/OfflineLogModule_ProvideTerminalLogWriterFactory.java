/*
 * Dagger factory for the module's TerminalLogWriter binding. get() resolves a LogLevel and a
 * LogWriter, and provideTerminalLogWriter() hands them to the provider method on the
 * OfflineLogModule singleton. The result passes through Dagger's null check, so a null return from
 * the module fails at injection time rather than later.
 */
package com.stripe.offlinemode.dagger;

import com.stripe.core.stripeterminal.log.writer.LogWriter;
import com.stripe.core.stripeterminal.log.writer.TerminalLogWriter;
import com.stripe.loggingmodels.LogLevel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflineLogModule_ProvideTerminalLogWriterFactory implements Factory<TerminalLogWriter> {
  private final Provider<LogLevel> logLevelProvider;

  private final Provider<LogWriter> logWriterProvider;

  public OfflineLogModule_ProvideTerminalLogWriterFactory(Provider<LogLevel> logLevelProvider,
      Provider<LogWriter> logWriterProvider) {
    this.logLevelProvider = logLevelProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public TerminalLogWriter get() {
    // The level comes first and the writer second, as the module method expects.
    return provideTerminalLogWriter(logLevelProvider.get(), logWriterProvider.get());
  }

  public static OfflineLogModule_ProvideTerminalLogWriterFactory create(
      Provider<LogLevel> logLevelProvider, Provider<LogWriter> logWriterProvider) {
    return new OfflineLogModule_ProvideTerminalLogWriterFactory(logLevelProvider, logWriterProvider);
  }

  public static TerminalLogWriter provideTerminalLogWriter(LogLevel logLevel,
      LogWriter logWriter) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null;
    // otherwise it returns the writer unchanged.
    return Preconditions.checkNotNullFromProvides(OfflineLogModule.INSTANCE.provideTerminalLogWriter(logLevel, logWriter));
  }
}
