/*
 * Holds a single module object whose provideHttpClient() returns a new HttpClient on each call.
 */
package com.stripe.core.client.dagger;

import xe.HttpClient;

public final class HttpClientModule {
  public static final HttpClientModule INSTANCE = new HttpClientModule();

  public final HttpClient provideHttpClient() {
    return new HttpClient();
  }

  private HttpClientModule() {
  }
}
