/*
 * Formats a map as {a: 1,b: 2}; null gives an empty string.
 */
package com.stripe.core.bbpos.hardware

internal fun Map<String, Any?>?.toLogString(): String {
    return this?.keys?.joinToString(",", "{", "}") { key -> "$key: ${get(key)}" } ?: ""
}
