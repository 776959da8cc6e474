package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier separating the installation UUID from the device UUID binding.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface InstallationUuid {
}
