/*
 * Supplies a RequestHandlerObserver for Dagger injection. get() reads a Log, an RpcRequestObserver
 * and a String prefix from three stored a_2 fields and passes them to the static provide method.
 * That method asks AidlRpcServerModule.Base.INSTANCE to build the observer and passes the result
 * through f_2.d.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.RequestHandlerObserver;
import com.stripe.core.rpc.server.observability.RpcRequestObserver;
import com.stripe.core.stripeterminal.log.Log;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory implements d_2<RequestHandlerObserver> {
  private final a_2<Log> loggerProvider;

  private final a_2<RpcRequestObserver> rpcRequestObserverProvider;

  /**
   * Supplies the String passed as the prefix argument, which comes third, after the logger and the
   * request observer.
   */
  private final a_2<String> prefixProvider;

  public AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory(
      a_2<Log> loggerProvider, a_2<RpcRequestObserver> rpcRequestObserverProvider,
      a_2<String> prefixProvider) {
    this.loggerProvider = loggerProvider;
    this.rpcRequestObserverProvider = rpcRequestObserverProvider;
    this.prefixProvider = prefixProvider;
  }

  @Override
  public RequestHandlerObserver get() {
    // Each call reads all three a_2 fields again, in the order logger, request observer, prefix,
    // which is the order the provide method takes them.
    return provideRequestHandlerObserver$aidlrpcserver_release(loggerProvider.get(), rpcRequestObserverProvider.get(), prefixProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory create(
      a_2<Log> loggerProvider, a_2<RpcRequestObserver> rpcRequestObserverProvider,
      a_2<String> prefixProvider) {
    return new AidlRpcServerModule_Base_ProvideRequestHandlerObserver$aidlrpcserver_releaseFactory(loggerProvider, rpcRequestObserverProvider, prefixProvider);
  }

  public static RequestHandlerObserver provideRequestHandlerObserver$aidlrpcserver_release(
      Log logger, RpcRequestObserver rpcRequestObserver, String prefix) {
    return f_2.d(AidlRpcServerModule.Base.INSTANCE.provideRequestHandlerObserver$aidlrpcserver_release(logger, rpcRequestObserver, prefix));
  }
}
