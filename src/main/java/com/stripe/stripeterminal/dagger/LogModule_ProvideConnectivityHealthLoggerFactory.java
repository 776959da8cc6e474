/*
 * Supplies a HealthLogger typed for the connectivity domain with a Bluetooth scope, built by
 * LogModule from a HealthLoggerBuilder. The single provider field is resolved only when get()
 * runs, and the static provideConnectivityHealthLogger lets a caller pass a builder directly
 * without creating a factory.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.logging.HealthLogger;
import com.stripe.core.logging.HealthLoggerBuilder;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.BluetoothScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;

import pd.Provider;

import wb.Factory;
import wb.Preconditions;

public final class LogModule_ProvideConnectivityHealthLoggerFactory implements Factory<HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder>> {
  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public LogModule_ProvideConnectivityHealthLoggerFactory(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> get(
      ) {
    // A HealthLoggerBuilder is requested from the provider on every get() call; whether the same
    // builder comes back each time is up to that provider.
    return provideConnectivityHealthLogger(healthLoggerBuilderProvider.get());
  }

  public static LogModule_ProvideConnectivityHealthLoggerFactory create(
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new LogModule_ProvideConnectivityHealthLoggerFactory(healthLoggerBuilderProvider);
  }

  /**
   * The four type arguments here must match the Factory declaration on the class, so changing one
   * means changing both.
   */
  public static HealthLogger<ConnectivityDomain, ConnectivityDomain.Builder, BluetoothScope, BluetoothScope.Builder> provideConnectivityHealthLogger(
      HealthLoggerBuilder healthLoggerBuilder) {
    return Preconditions.d(LogModule.INSTANCE.provideConnectivityHealthLogger(healthLoggerBuilder));
  }
}
