package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier for the LogRole binding, kept apart from other bindings of the same type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LogRole {
}
