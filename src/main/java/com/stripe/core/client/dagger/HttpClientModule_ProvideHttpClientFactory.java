/*
 * Exposes HttpClientModule's HttpClient through DataTask. create() returns one lazily built shared
 * factory, and each get() asks HttpClientModule.INSTANCE for a new HttpClient, checked with
 * Preconditions.checkNotNull.
 */
package com.stripe.core.client.dagger;

import wb.DataTask;
import wb.Preconditions;

import xe.HttpClient;

public final class HttpClientModule_ProvideHttpClientFactory implements DataTask<HttpClient> {
  public static HttpClientModule_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideHttpClient() {
    return Preconditions.checkNotNull(HttpClientModule.INSTANCE.provideHttpClient());
  }

  @Override
  public HttpClient get() {
    return provideHttpClient();
  }

  private static final class InstanceHolder {
    private static final HttpClientModule_ProvideHttpClientFactory INSTANCE = new HttpClientModule_ProvideHttpClientFactory();
  }
}
