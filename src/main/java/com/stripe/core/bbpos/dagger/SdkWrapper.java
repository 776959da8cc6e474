/*
 * A Dagger qualifier kept at runtime that marks bindings apart from unqualified ones of the same
 * type.
 */
package com.stripe.core.bbpos.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkWrapper {}
