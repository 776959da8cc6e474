/*
 * Declares two abstract methods that map a CrpcClient.CrpcRequestContextProvider to the same type,
 * one qualified ClientLogger and one Gator, so each qualifier gets its own key.
 */
package com.stripe.core.crpcclient.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.dagger.ClientLogger;
import com.stripe.core.dagger.Gator;

public abstract class Bindings {
    @ClientLogger
    public abstract CrpcClient.CrpcRequestContextProvider bindClientLoggerCrpcRequestContextProvider(CrpcClient.CrpcRequestContextProvider provider);

    @Gator
    public abstract CrpcClient.CrpcRequestContextProvider bindGatorCrpcRequestContextProvider(CrpcClient.CrpcRequestContextProvider provider);
}
