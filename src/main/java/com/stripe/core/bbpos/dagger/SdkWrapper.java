package com.stripe.core.bbpos.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the qualifier visible to reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SdkWrapper {}
