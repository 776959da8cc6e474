/*
 * Supplies a SerializationHandlerMapper for Dagger injection. With no dependencies, create()
 * returns one shared instance, and get() asks AidlRpcServerModule.Default.INSTANCE for the mapper
 * and passes the result through f_2.d.
 */
package com.stripe.core.aidlrpcserver.dagger;

import com.stripe.core.aidlrpcserver.SerializationHandlerMapper;

import wb.d_2;
import wb.f_2;

public final class AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory implements d_2<SerializationHandlerMapper> {
  @Override
  public SerializationHandlerMapper get() {
    return provideSerializationHandlerMapper();
  }

  public static AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SerializationHandlerMapper provideSerializationHandlerMapper() {
    return f_2.d(AidlRpcServerModule.Default.INSTANCE.provideSerializationHandlerMapper());
  }

  /**
   * The holder class delays building the single factory instance until create() first touches it,
   * through the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory INSTANCE = new AidlRpcServerModule_Default_ProvideSerializationHandlerMapperFactory();
  }
}
