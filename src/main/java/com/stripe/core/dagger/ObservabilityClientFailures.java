package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier for bindings tied to reporting observability client failures.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ObservabilityClientFailures {
}
