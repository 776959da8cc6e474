/*
 * Uppercases the first character of a string; empty strings pass unchanged.
 */
package com.evdedor.Invoice

val CAPITALIZE_FIRST_LETTER: (String) -> CharSequence = {
    if (it.isNotEmpty()) Character.toUpperCase(it[0]) + it.substring(
        1
    )
    else it
}
