/*
 * Builds WifiConfigurationStore objects for the injection graph. Each get() call takes a Context
 * from the held provider and passes it to newInstance, so every call returns a new store.
 */
package com.stripe.core.connectivity;

import android.content.Context;

import injection.Factory;

import provider.Provider;

public final class WifiConfigurationStore_Factory implements Factory<WifiConfigurationStore> {
    /**
     * This provider is not read until get() runs.
     */
    private final Provider<Context> contextProvider;

    public WifiConfigurationStore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static WifiConfigurationStore_Factory create(Provider<Context> contextProvider) {
        return new WifiConfigurationStore_Factory(contextProvider);
    }

    public static WifiConfigurationStore newInstance(Context context) {
        return new WifiConfigurationStore(context);
    }

    @Override // provider.Provider
    public WifiConfigurationStore get() {
        return newInstance(/* context= */ this.contextProvider.get());
    }
}
