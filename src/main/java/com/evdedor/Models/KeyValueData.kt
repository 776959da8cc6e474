/*
 * Carries a key, a value and an optional extra; serializing fails if other isn't Serializable.
 */
package com.evdedor.Models

import java.io.Serializable

data class KeyValueData(
    val key: String,
    val value: String,
    val other: Any?
) : Serializable
