package com.stripe.core.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier separating the device UUID from other String or UUID bindings.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DeviceUuid {
}
