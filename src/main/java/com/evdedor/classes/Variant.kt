package com.evdedor.classes

/**
 * A closed set of three singleton options, so a when over Variant can be exhaustive without an
 * else branch.
 */
sealed class Variant {
    object FirstVariant : Variant()
    object SecondVariant : Variant()
    object ThirdVariant : Variant()
}
