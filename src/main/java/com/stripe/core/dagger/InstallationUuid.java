/*
 * Runtime-retained qualifier that keeps InstallationUuid-marked bindings apart from unmarked ones
 * of that type.
 */
package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InstallationUuid {
}
