/*
 * Supplies an AidlRpcRawMessageHandler for Dagger injection. Four a_2 fields hold the sources of
 * the request handler, callback handler factory, request handler observer and logger. get() reads
 * each one once, in that order, and passes them to the static provide method. That method
 * delegates to AidlRpcServerModule.Base.INSTANCE and passes the built handler through f_2.d. The
 * constructor and create() take the four a_2 values in the same order, so callers must keep that
 * order.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.AidlRpcCallbackHandlerFactory;
import com.stripe.core.aidlrpcserver.AidlRpcRawMessageHandler;
import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler;
import com.stripe.core.aidlrpcserver.RequestHandlerObserver;
import com.stripe.core.stripeterminal.log.Log;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory implements d_2<AidlRpcRawMessageHandler> {
  private final a_2<AidlRpcRequestHandler> requestHandlerProvider;

  private final a_2<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider;

  private final a_2<RequestHandlerObserver> requestHandlerObserverProvider;

  private final a_2<Log> loggerProvider;

  public AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory(
      a_2<AidlRpcRequestHandler> requestHandlerProvider,
      a_2<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider,
      a_2<RequestHandlerObserver> requestHandlerObserverProvider, a_2<Log> loggerProvider) {
    this.requestHandlerProvider = requestHandlerProvider;
    this.callbackHandlerFactoryProvider = callbackHandlerFactoryProvider;
    this.requestHandlerObserverProvider = requestHandlerObserverProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AidlRpcRawMessageHandler get() {
    // All four dependencies are read from their a_2 fields on every call and nothing is cached
    // here, so each get() makes a fresh call to the module.
    return provideAidlRpcRawMessageHandler$aidlrpcserver_release(requestHandlerProvider.get(), callbackHandlerFactoryProvider.get(), requestHandlerObserverProvider.get(), loggerProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory create(
      a_2<AidlRpcRequestHandler> requestHandlerProvider,
      a_2<AidlRpcCallbackHandlerFactory> callbackHandlerFactoryProvider,
      a_2<RequestHandlerObserver> requestHandlerObserverProvider, a_2<Log> loggerProvider) {
    return new AidlRpcServerModule_Base_ProvideAidlRpcRawMessageHandler$aidlrpcserver_releaseFactory(requestHandlerProvider, callbackHandlerFactoryProvider, requestHandlerObserverProvider, loggerProvider);
  }

  /**
   * Static, so it can be called without an instance when the dependencies are already at hand,
   * skipping the a_2 lookups.
   */
  public static AidlRpcRawMessageHandler provideAidlRpcRawMessageHandler$aidlrpcserver_release(
      AidlRpcRequestHandler requestHandler, AidlRpcCallbackHandlerFactory callbackHandlerFactory,
      RequestHandlerObserver requestHandlerObserver, Log logger) {
    return f_2.d(AidlRpcServerModule.Base.INSTANCE.provideAidlRpcRawMessageHandler$aidlrpcserver_release(requestHandler, callbackHandlerFactory, requestHandlerObserver, logger));
  }
}
