/*
 * Holds one shared Gson instance for this package, built on first use.
 */
package com.stripe.core.stripeterminal.log

import com.google.gson.Gson

internal object GsonProvider {
    /**
     * Default lazy mode builds the Gson once, even when threads first read it concurrently.
     */
    val instance: Gson by lazy { Gson() }
}
