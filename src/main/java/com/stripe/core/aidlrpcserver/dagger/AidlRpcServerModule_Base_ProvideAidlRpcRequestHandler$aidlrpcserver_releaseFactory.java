/*
 * Supplies an AidlRpcRequestHandler for Dagger injection. get() reads a ServiceHandlerMapper and a
 * Log from the two stored a_2 fields and passes them to the static provide method. That method
 * builds the handler through AidlRpcServerModule.Base.INSTANCE and passes it through f_2.d.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.AidlRpcRequestHandler;
import com.stripe.core.aidlrpcserver.ServiceHandlerMapper;
import com.stripe.core.stripeterminal.log.Log;

import pd.a_2;

import wb.d_2;
import wb.f_2;

public final class AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory implements d_2<AidlRpcRequestHandler> {
  private final a_2<ServiceHandlerMapper> handlerMapperProvider;

  private final a_2<Log> loggerProvider;

  public AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory(
      a_2<ServiceHandlerMapper> handlerMapperProvider, a_2<Log> loggerProvider) {
    this.handlerMapperProvider = handlerMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AidlRpcRequestHandler get() {
    // The mapper is read before the logger, matching the parameter order of the provide method,
    // and both are read again on each call.
    return provideAidlRpcRequestHandler$aidlrpcserver_release(handlerMapperProvider.get(), loggerProvider.get());
  }

  public static AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory create(
      a_2<ServiceHandlerMapper> handlerMapperProvider, a_2<Log> loggerProvider) {
    return new AidlRpcServerModule_Base_ProvideAidlRpcRequestHandler$aidlrpcserver_releaseFactory(handlerMapperProvider, loggerProvider);
  }

  /**
   * Static, so the module method can be called directly with dependencies that are already built.
   */
  public static AidlRpcRequestHandler provideAidlRpcRequestHandler$aidlrpcserver_release(
      ServiceHandlerMapper handlerMapper, Log logger) {
    return f_2.d(AidlRpcServerModule.Base.INSTANCE.provideAidlRpcRequestHandler$aidlrpcserver_release(handlerMapper, logger));
  }
}
