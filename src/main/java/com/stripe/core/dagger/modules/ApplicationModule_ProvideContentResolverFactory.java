/*
 * Supplies a ContentResolver from a specific ApplicationModule instance rather than a shared
 * singleton. The module is held directly, not through a provider. Each get() call asks that module
 * for its resolver and passes the result through Preconditions.checkNotNull.
 */
package com.stripe.core.dagger.modules;

import android.content.ContentResolver;

import injection.Factory;
import injection.Preconditions;

public final class ApplicationModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
    /**
     * Fixed for this factory's lifetime, so using a different module requires building a new
     * factory through create.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvideContentResolverFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideContentResolverFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideContentResolverFactory(applicationModule);
    }

    public static ContentResolver provideContentResolver(ApplicationModule applicationModule) {
        return Preconditions.checkNotNull(applicationModule.provideContentResolver());
    }

    @Override // provider.Provider
    public ContentResolver get() {
        return provideContentResolver(/* applicationModule= */ this.module);
    }
}
