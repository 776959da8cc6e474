/*
 * Trims each string and wraps it in single quotes, turning " ab " into 'ab'.
 */
package com.evdedor.Home

object QuotedStringMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return "'" + it.trim() + "'"
    }
}
