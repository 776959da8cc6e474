/*
 * Builds a LogFlusher from a delay in milliseconds and a LogUploader, both fetched from providers
 * on every get() and passed to the constructor through newInstance.
 */
package com.stripe.core.stripeterminal.log;

import pd.a_2;

import wb.d_2;

public final class LogFlusher_Factory implements d_2<LogFlusher> {
  private final a_2<Long> delayMsProvider;

  private final a_2<LogUploader> logUploaderProvider;

  public LogFlusher_Factory(a_2<Long> delayMsProvider, a_2<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  @Override
  public LogFlusher get() {
    // The Long returned by delayMsProvider is unboxed into the long parameter, so a null delay
    // throws NullPointerException at this line.
    return newInstance(delayMsProvider.get(), logUploaderProvider.get());
  }

  public static LogFlusher_Factory create(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    return new LogFlusher_Factory(delayMsProvider, logUploaderProvider);
  }

  public static LogFlusher newInstance(long delayMs, LogUploader uploader) {
    return new LogFlusher(delayMs, uploader);
  }
}
