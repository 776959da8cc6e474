/*
 * Assembles a ManualEntryStateMachine for Dagger from nine inputs, the package's manual entry
 * handlers plus a logger. Each input is held as a Provider and resolved only when get() runs, so
 * one factory can produce many machines, each from a fresh round of lookups. create() and the
 * constructor just record the providers. newInstance does the construction and can also be called
 * directly with ready-made handlers and logger, bypassing the providers entirely.
 */
package com.stripe.core.paymentcollection.manualentry;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ManualEntryStateMachine_Factory implements Factory<ManualEntryStateMachine> {
  private final Provider<EmptyHandler> emptyHandlerProvider;

  private final Provider<ConfigureReaderHandler> configureReaderHandlerProvider;

  private final Provider<ZipCodeHandler> zipCodeHandlerProvider;

  private final Provider<ConfirmDetailsHandler> confirmDetailsHandlerProvider;

  private final Provider<PanEntryHandler> panEntryHandlerProvider;

  private final Provider<ExpiryDateEntryHandler> expiryDateEntryHandlerProvider;

  private final Provider<CvvEntryHandler> cvvEntryHandlerProvider;

  private final Provider<FinishedHandler> finishedHandlerProvider;

  /**
   * The logger is typed by its interface, so any ManualEntryLoggerInterface binding can be
   * supplied without changing this factory.
   */
  private final Provider<ManualEntryLoggerInterface> manualEntryLoggerProvider;

  /**
   * Stores all nine providers without calling any of them, so constructing this factory never
   * builds a handler or logger.
   */
  public ManualEntryStateMachine_Factory(Provider<EmptyHandler> emptyHandlerProvider,
      Provider<ConfigureReaderHandler> configureReaderHandlerProvider,
      Provider<ZipCodeHandler> zipCodeHandlerProvider,
      Provider<ConfirmDetailsHandler> confirmDetailsHandlerProvider,
      Provider<PanEntryHandler> panEntryHandlerProvider,
      Provider<ExpiryDateEntryHandler> expiryDateEntryHandlerProvider,
      Provider<CvvEntryHandler> cvvEntryHandlerProvider,
      Provider<FinishedHandler> finishedHandlerProvider,
      Provider<ManualEntryLoggerInterface> manualEntryLoggerProvider) {
    this.emptyHandlerProvider = emptyHandlerProvider;
    this.configureReaderHandlerProvider = configureReaderHandlerProvider;
    this.zipCodeHandlerProvider = zipCodeHandlerProvider;
    this.confirmDetailsHandlerProvider = confirmDetailsHandlerProvider;
    this.panEntryHandlerProvider = panEntryHandlerProvider;
    this.expiryDateEntryHandlerProvider = expiryDateEntryHandlerProvider;
    this.cvvEntryHandlerProvider = cvvEntryHandlerProvider;
    this.finishedHandlerProvider = finishedHandlerProvider;
    this.manualEntryLoggerProvider = manualEntryLoggerProvider;
  }

  @Override
  public ManualEntryStateMachine get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, each exactly once per call. A provider that throws stops the
    // build before later providers are touched or the machine is created.
    return newInstance(emptyHandlerProvider.get(), configureReaderHandlerProvider.get(), zipCodeHandlerProvider.get(), confirmDetailsHandlerProvider.get(), panEntryHandlerProvider.get(), expiryDateEntryHandlerProvider.get(), cvvEntryHandlerProvider.get(), finishedHandlerProvider.get(), manualEntryLoggerProvider.get());
  }

  public static ManualEntryStateMachine_Factory create(Provider<EmptyHandler> emptyHandlerProvider,
      Provider<ConfigureReaderHandler> configureReaderHandlerProvider,
      Provider<ZipCodeHandler> zipCodeHandlerProvider,
      Provider<ConfirmDetailsHandler> confirmDetailsHandlerProvider,
      Provider<PanEntryHandler> panEntryHandlerProvider,
      Provider<ExpiryDateEntryHandler> expiryDateEntryHandlerProvider,
      Provider<CvvEntryHandler> cvvEntryHandlerProvider,
      Provider<FinishedHandler> finishedHandlerProvider,
      Provider<ManualEntryLoggerInterface> manualEntryLoggerProvider) {
    return new ManualEntryStateMachine_Factory(emptyHandlerProvider, configureReaderHandlerProvider, zipCodeHandlerProvider, confirmDetailsHandlerProvider, panEntryHandlerProvider, expiryDateEntryHandlerProvider, cvvEntryHandlerProvider, finishedHandlerProvider, manualEntryLoggerProvider);
  }

  /**
   * Parameter order must match the ManualEntryStateMachine constructor. Because every parameter
   * here has a distinct type, passing arguments in the wrong order fails to compile rather than
   * silently swapping handlers.
   */
  public static ManualEntryStateMachine newInstance(EmptyHandler emptyHandler,
      ConfigureReaderHandler configureReaderHandler, ZipCodeHandler zipCodeHandler,
      ConfirmDetailsHandler confirmDetailsHandler, PanEntryHandler panEntryHandler,
      ExpiryDateEntryHandler expiryDateEntryHandler, CvvEntryHandler cvvEntryHandler,
      FinishedHandler finishedHandler, ManualEntryLoggerInterface manualEntryLogger) {
    return new ManualEntryStateMachine(emptyHandler, configureReaderHandler, zipCodeHandler, confirmDetailsHandler, panEntryHandler, expiryDateEntryHandler, cvvEntryHandler, finishedHandler, manualEntryLogger);
  }
}
