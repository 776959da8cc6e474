/*
 * Singleton module whose provider method returns an EnvironmentProvider lambda that always answers
 * with the Prod environment.
 */
package com.stripe.core.environment.dagger;

import com.stripe.core.environment.Environment;
import com.stripe.core.environment.EnvironmentProvider;

/**
 * ProdEnvironmentModule provides a {@link EnvironmentProvider}
 */
public final class ProdEnvironmentModule {
    public static final ProdEnvironmentModule INSTANCE = new ProdEnvironmentModule();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private ProdEnvironmentModule() {
    }

    public final EnvironmentProvider provideProdEnvironmentProvider() {
        return () -> Environment.Prod.INSTANCE;
    }
}
