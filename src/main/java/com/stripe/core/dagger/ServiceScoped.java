package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained scope marker for objects that live as long as a service.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceScoped {
}
