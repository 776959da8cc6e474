/*
 * Supplies a VersionInfoPb to the injection graph. get() reads a client type and a version-name
 * string from its two providers. It passes them to the static provideVersionInfoPb, which calls
 * CrpcClientModule.INSTANCE and null-checks the result with Preconditions.checkNotNull.
 */
package com.stripe.core.crpcclient.dagger;

import com.stripe.proto.model.common.VersionInfoPb;

import provider.Provider;

import injection.Factory;
import injection.Preconditions;

public final class CrpcClientModule_ProvideVersionInfoPbFactory implements Factory<VersionInfoPb> {
    private final Provider<VersionInfoPb.ClientType> clientTypeProvider;
    private final Provider<String> versionNameProvider;

    public CrpcClientModule_ProvideVersionInfoPbFactory(Provider<VersionInfoPb.ClientType> clientTypeProvider, Provider<String> versionNameProvider) {
        this.clientTypeProvider = clientTypeProvider;
        this.versionNameProvider = versionNameProvider;
    }

    public static CrpcClientModule_ProvideVersionInfoPbFactory create(Provider<VersionInfoPb.ClientType> clientTypeProvider, Provider<String> versionNameProvider) {
        return new CrpcClientModule_ProvideVersionInfoPbFactory(clientTypeProvider, versionNameProvider);
    }

    /**
     * Callable directly with known values, which skips the providers. Arguments are client type
     * first, then version name.
     */
    public static VersionInfoPb provideVersionInfoPb(VersionInfoPb.ClientType clientType, String versionName) {
        return Preconditions.checkNotNull(CrpcClientModule.INSTANCE.provideVersionInfoPb(clientType, versionName));
    }

    @Override // provider.Provider
    public VersionInfoPb get() {
        // Both providers are read fresh on each call, so the built VersionInfoPb reflects their
        // current values.
        return provideVersionInfoPb(/* clientType= */ this.clientTypeProvider.get(), /* versionName= */ this.versionNameProvider.get());
    }
}
