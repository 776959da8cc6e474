package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained scope marker for objects kept for the app's lifetime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AppScope {
}
