package com.stripe.core.stripeterminal.log

/**
 *  SDK's key application traces, including crashes and flushed logs.
 */
open class ApplicationTrace protected constructor(
    val service: String,
    val method: String,
    val tags: Map<String, String> = emptyMap()
) {

    /**
     * Both traces share the same service and differ only by method, with no tags.
     */
    companion object {

        fun crash() = ApplicationTrace(service = "ApplicationTrace", method = "crash")

        fun flush() = ApplicationTrace(service = "ApplicationTrace", method = "flush")
    }
}
