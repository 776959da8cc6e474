/*
 * Builds ReaderManagementHandler objects from four inputs, each held in an a_2 holder that the
 * constructor stores. get() reads all four holders on every call and passes the values to
 * newInstance in the order scheduler, listener, controller, health logger builder, so every get()
 * builds a new handler. newInstance forwards its arguments straight to the handler constructor for
 * callers that already have the four values. The factory keeps no state beyond the four holders.
 */
package com.stripe.core.hardware.reactive.management;

import com.stripe.core.hardware.ReaderManagementController;
import com.stripe.core.logging.HealthLoggerBuilder;

import mc.e_2;

import pd.a_2;

import wb.d_2;

public final class ReaderManagementHandler_Factory implements d_2<ReaderManagementHandler> {
  private final a_2<e_2> schedulerProvider;
  private final a_2<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider;
  private final a_2<ReaderManagementController> readerManagementControllerProvider;
  private final a_2<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public ReaderManagementHandler_Factory(a_2<e_2> schedulerProvider,
      a_2<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      a_2<ReaderManagementController> readerManagementControllerProvider,
      a_2<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.schedulerProvider = schedulerProvider;
    this.reactiveReaderManagementListenerProvider = reactiveReaderManagementListenerProvider;
    this.readerManagementControllerProvider = readerManagementControllerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  /**
   * Each call makes a new factory; the holders are only stored here, and none of their get()
   * methods runs until this factory's own get() is called.
   */
  public static ReaderManagementHandler_Factory create(a_2<e_2> schedulerProvider,
      a_2<ReactiveReaderManagementListener> reactiveReaderManagementListenerProvider,
      a_2<ReaderManagementController> readerManagementControllerProvider,
      a_2<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new ReaderManagementHandler_Factory(schedulerProvider, reactiveReaderManagementListenerProvider, readerManagementControllerProvider, healthLoggerBuilderProvider);
  }

  public static ReaderManagementHandler newInstance(e_2 scheduler,
      ReactiveReaderManagementListener reactiveReaderManagementListener,
      ReaderManagementController readerManagementController,
      HealthLoggerBuilder healthLoggerBuilder) {
    return new ReaderManagementHandler(scheduler, reactiveReaderManagementListener, readerManagementController, healthLoggerBuilder);
  }

  @Override
  public ReaderManagementHandler get() {
    return newInstance(schedulerProvider.get(), reactiveReaderManagementListenerProvider.get(), readerManagementControllerProvider.get(), healthLoggerBuilderProvider.get());
  }
}
