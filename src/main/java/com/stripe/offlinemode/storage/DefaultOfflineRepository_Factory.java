/*
 * Dagger factory that wires DefaultOfflineRepository from eleven dependencies. These are three
 * DAOs and three ciphers for stored readers, connections and payment intent requests, plus a
 * request helper, a coroutine dispatcher, the offline key-value store, a clock and a health logger
 * for offline discrete scopes. The constructor only keeps the providers, and nothing is resolved
 * until get, which asks each provider once and hands the results to newInstance. create wraps a
 * set of providers in a new factory, and newInstance builds a repository directly when the
 * dependencies are already at hand. All three paths pass the arguments in the same fixed order.
 */
package com.stripe.offlinemode.storage;

import com.stripe.core.logging.HealthLogger;
import com.stripe.core.time.Clock;
import com.stripe.offlinemode.cipher.OfflineConnectionCipher;
import com.stripe.offlinemode.cipher.OfflinePaymentIntentRequestCipher;
import com.stripe.offlinemode.cipher.OfflineReaderCipher;
import com.stripe.offlinemode.helpers.OfflineRequestHelper;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DefaultOfflineRepository_Factory implements Factory<DefaultOfflineRepository> {
  /**
   * One DAO provider for each stored record kind: readers, connections and payment intent
   * requests.
   */
  private final Provider<OfflineReaderDao> offlineReaderDaoProvider;

  private final Provider<OfflineConnectionDao> offlineConnectionDaoProvider;

  private final Provider<OfflinePaymentIntentRequestDao> offlinePaymentIntentRequestDaoProvider;

  /**
   * Cipher providers for the same three record kinds, supplied apart from the DAOs.
   */
  private final Provider<OfflineReaderCipher> offlineReaderCipherProvider;

  private final Provider<OfflineConnectionCipher> offlineConnectionCipherProvider;

  private final Provider<OfflinePaymentIntentRequestCipher> offlinePaymentIntentRequestCipherProvider;

  private final Provider<OfflineRequestHelper> offlineRequestHelperProvider;

  /**
   * Dispatcher handed to the repository unchanged; which threads it uses is decided by the binding
   * that supplies it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OfflineKeyValueStore> offlineKeyValueStoreProvider;

  private final Provider<Clock> clockProvider;

  /**
   * The generic arguments tie this logger to OfflineDomain and DiscreteScope messages and their
   * builders.
   */
  private final Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects and
   * creates no dependency before get.
   */
  public DefaultOfflineRepository_Factory(Provider<OfflineReaderDao> offlineReaderDaoProvider,
      Provider<OfflineConnectionDao> offlineConnectionDaoProvider,
      Provider<OfflinePaymentIntentRequestDao> offlinePaymentIntentRequestDaoProvider,
      Provider<OfflineReaderCipher> offlineReaderCipherProvider,
      Provider<OfflineConnectionCipher> offlineConnectionCipherProvider,
      Provider<OfflinePaymentIntentRequestCipher> offlinePaymentIntentRequestCipherProvider,
      Provider<OfflineRequestHelper> offlineRequestHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OfflineKeyValueStore> offlineKeyValueStoreProvider, Provider<Clock> clockProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
    this.offlineReaderDaoProvider = offlineReaderDaoProvider;
    this.offlineConnectionDaoProvider = offlineConnectionDaoProvider;
    this.offlinePaymentIntentRequestDaoProvider = offlinePaymentIntentRequestDaoProvider;
    this.offlineReaderCipherProvider = offlineReaderCipherProvider;
    this.offlineConnectionCipherProvider = offlineConnectionCipherProvider;
    this.offlinePaymentIntentRequestCipherProvider = offlinePaymentIntentRequestCipherProvider;
    this.offlineRequestHelperProvider = offlineRequestHelperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.offlineKeyValueStoreProvider = offlineKeyValueStoreProvider;
    this.clockProvider = clockProvider;
    this.discreteLoggerProvider = discreteLoggerProvider;
  }

  @Override
  public DefaultOfflineRepository get() {
    // Every call resolves all eleven providers and builds a new repository. Whether the DAOs,
    // ciphers or store are shared between repositories depends on each provider's scope.
    return newInstance(offlineReaderDaoProvider.get(), offlineConnectionDaoProvider.get(), offlinePaymentIntentRequestDaoProvider.get(), offlineReaderCipherProvider.get(), offlineConnectionCipherProvider.get(), offlinePaymentIntentRequestCipherProvider.get(), offlineRequestHelperProvider.get(), dispatcherProvider.get(), offlineKeyValueStoreProvider.get(), clockProvider.get(), discreteLoggerProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. Adding a dependency means
   * changing this method, the constructor, get and newInstance together.
   */
  public static DefaultOfflineRepository_Factory create(
      Provider<OfflineReaderDao> offlineReaderDaoProvider,
      Provider<OfflineConnectionDao> offlineConnectionDaoProvider,
      Provider<OfflinePaymentIntentRequestDao> offlinePaymentIntentRequestDaoProvider,
      Provider<OfflineReaderCipher> offlineReaderCipherProvider,
      Provider<OfflineConnectionCipher> offlineConnectionCipherProvider,
      Provider<OfflinePaymentIntentRequestCipher> offlinePaymentIntentRequestCipherProvider,
      Provider<OfflineRequestHelper> offlineRequestHelperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OfflineKeyValueStore> offlineKeyValueStoreProvider, Provider<Clock> clockProvider,
      Provider<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider) {
    return new DefaultOfflineRepository_Factory(offlineReaderDaoProvider, offlineConnectionDaoProvider, offlinePaymentIntentRequestDaoProvider, offlineReaderCipherProvider, offlineConnectionCipherProvider, offlinePaymentIntentRequestCipherProvider, offlineRequestHelperProvider, dispatcherProvider, offlineKeyValueStoreProvider, clockProvider, discreteLoggerProvider);
  }

  /**
   * Builds a repository without providers, for callers that already hold every dependency.
   */
  public static DefaultOfflineRepository newInstance(OfflineReaderDao offlineReaderDao,
      OfflineConnectionDao offlineConnectionDao,
      OfflinePaymentIntentRequestDao offlinePaymentIntentRequestDao,
      OfflineReaderCipher offlineReaderCipher,
      OfflineConnectionCipher offlineConnectionCipher,
      OfflinePaymentIntentRequestCipher offlinePaymentIntentRequestCipher,
      OfflineRequestHelper offlineRequestHelper, CoroutineDispatcher dispatcher,
      OfflineKeyValueStore offlineKeyValueStore, Clock clock,
      HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> discreteLogger) {
    // The argument order must match DefaultOfflineRepository's constructor. Both cipher and DAO
    // parameters come in reader, connection, payment intent request order.
    return new DefaultOfflineRepository(offlineReaderDao, offlineConnectionDao, offlinePaymentIntentRequestDao, offlineReaderCipher, offlineConnectionCipher, offlinePaymentIntentRequestCipher, offlineRequestHelper, dispatcher, offlineKeyValueStore, clock, discreteLogger);
  }
}
