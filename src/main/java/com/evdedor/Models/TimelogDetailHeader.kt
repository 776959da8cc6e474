/*
 * Header row whose type is always HEADER; month, seconds and totalTimelog start empty.
 */
package com.evdedor.Models

class TimelogDetailHeader : TimelogDetail() {
    var month : String = ""
    var seconds : String = ""
    var totalTimelog : String = ""

    override val type: Int
        get() = HEADER
}
