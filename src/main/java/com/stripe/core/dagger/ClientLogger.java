package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier picking the client-logger variant of a binding, e.g. a request context provider.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientLogger {
}
