package com.stripe.core.device;

import kotlin.Result;

public final class SerialSupplierKt {
    // A failed Result yields an empty string, a successful one its String value
    public static final String getOrEmpty(Object result) {
        // Kotlin stores a successful Result as its bare value, so the cast reads the String
        // directly.
        return result instanceof Result.Failure ? "" : (String) result;
    }
}
