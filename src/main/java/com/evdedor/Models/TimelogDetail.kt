/*
 * Base type for rows whose type reports HEADER (0) or ITEM (1).
 */
package com.evdedor.Models

abstract class TimelogDetail {

    abstract val type : Int

    companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}
