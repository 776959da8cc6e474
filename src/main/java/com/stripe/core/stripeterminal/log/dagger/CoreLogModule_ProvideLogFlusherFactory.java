/*
 * Supplies a LogFlusher through CoreLogModule.INSTANCE instead of calling the constructor. get()
 * reads the delay and the uploader from their providers and passes them to provideLogFlusher,
 * which returns the module's result through f_2.d.
 */
package com.stripe.core.stripeterminal.log.dagger;

import com.stripe.core.stripeterminal.log.LogFlusher;
import com.stripe.core.stripeterminal.log.LogUploader;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class CoreLogModule_ProvideLogFlusherFactory implements d_2<LogFlusher> {
  private final a_2<Long> delayMsProvider;

  private final a_2<LogUploader> logUploaderProvider;

  public CoreLogModule_ProvideLogFlusherFactory(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    this.delayMsProvider = delayMsProvider;
    this.logUploaderProvider = logUploaderProvider;
  }

  @Override
  public LogFlusher get() {
    // Unboxing the Long from delayMsProvider into the long parameter throws NullPointerException
    // if the provider yields null.
    return provideLogFlusher(delayMsProvider.get(), logUploaderProvider.get());
  }

  public static CoreLogModule_ProvideLogFlusherFactory create(a_2<Long> delayMsProvider,
      a_2<LogUploader> logUploaderProvider) {
    return new CoreLogModule_ProvideLogFlusherFactory(delayMsProvider, logUploaderProvider);
  }

  /**
   * Unlike LogFlusher_Factory.newInstance, this path leaves building the flusher to CoreLogModule.
   */
  public static LogFlusher provideLogFlusher(long delayMs, LogUploader uploader) {
    return f_2.d(CoreLogModule.INSTANCE.provideLogFlusher(delayMs, uploader));
  }
}
