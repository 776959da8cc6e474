/*
 * Builds the Armada CRPC client and the three API stubs that share it, all under the @Armada
 * qualifier. The client is assembled from the shared HTTP client, a base URL provider and a
 * request context provider, plus the trace reporting interceptor. The URL provider reads the
 * current environment each time it is invoked rather than fixing a URL up front.
 */
package com.stripe.core.client.dagger

import com.stripe.core.crpcclient.CrpcClient
import com.stripe.core.crpcclient.CrpcClient.BaseUrlProvider
import com.stripe.core.crpcclient.CrpcClient.CrpcRequestContextProvider
import com.stripe.core.crpcclient.CustomCrpcInterceptor
import com.stripe.core.dagger.Armada
import com.stripe.core.dagger.ReportTraces
import com.stripe.core.environment.EnvironmentProvider
import com.stripe.proto.api.armada.ArmadaApi
import com.stripe.proto.event_channel.pub.api.ReaderEventApi
import com.stripe.proto.terminalauth.pub.api.AuthenticationApi
import xe.HttpClient

object ArmadaModule {
    fun provideArmadaApi(
        @Armada crpcClient: CrpcClient
    ): ArmadaApi = ArmadaApi(crpcClient)

    fun provideAuthenticationApi(
        @Armada crpcClient: CrpcClient
    ): AuthenticationApi = AuthenticationApi(crpcClient)

    @Armada
    fun provideCrpcClient(
        httpClient: HttpClient,
        @Armada serviceUrlProvider: BaseUrlProvider,
        crpcRequestContextProvider: CrpcRequestContextProvider,
        @ReportTraces
        traceLoggingInterceptor: CustomCrpcInterceptor
    ): CrpcClient = CrpcClient.Builder(
        httpClient,
        serviceUrlProvider,
        crpcRequestContextProvider
    ).addCustomCrpcInterceptor(traceLoggingInterceptor).build()

    @Armada
    fun provideServiceUrlProvider(
        environmentProvider: EnvironmentProvider
    ): BaseUrlProvider = BaseUrlProvider {
        // This runs on each invocation of the provider, so a later environment change gives a new
        // URL on the next lookup.
        environmentProvider.getEnvironment().armadaApiUrl
    }

    fun provideReaderEventApi(
        @Armada crpcClient: CrpcClient
    ): ReaderEventApi = ReaderEventApi(crpcClient)
}
