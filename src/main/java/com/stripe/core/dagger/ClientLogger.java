/*
 * Runtime-retained qualifier that keeps ClientLogger-marked bindings apart from unmarked ones.
 */
package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientLogger {
}
