/*
 * Produces DiscoveryHandler objects backed by a DiscoveryController. get() reads the stored
 * provider once per call and builds a new handler through newInstance() with the controller it
 * returns.
 */
package com.stripe.stripeterminal.internal.common.transaction;

import com.stripe.core.hardware.DiscoveryController;

import provider.Provider;

import task.DataTask;

public final class DiscoveryHandler_Factory implements DataTask<DiscoveryHandler> {
  private final Provider<DiscoveryController> discoveryControllerProvider;

  public DiscoveryHandler_Factory(Provider<DiscoveryController> discoveryControllerProvider) {
    this.discoveryControllerProvider = discoveryControllerProvider;
  }

  public static DiscoveryHandler_Factory create(
      Provider<DiscoveryController> discoveryControllerProvider) {
    return new DiscoveryHandler_Factory(discoveryControllerProvider);
  }

  public static DiscoveryHandler newInstance(DiscoveryController discoveryController) {
    return new DiscoveryHandler(discoveryController);
  }

  @Override
  public DiscoveryHandler get() {
    // Nothing is cached here, so two calls give two separate handlers, each built with whatever
    // the provider returns at that moment.
    return newInstance(discoveryControllerProvider.get());
  }
}
