/*
 * Runtime-retained javax.inject scope annotation that sets instance reuse for bindings marked
 * ServiceScoped.
 */
package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceScoped {
}
