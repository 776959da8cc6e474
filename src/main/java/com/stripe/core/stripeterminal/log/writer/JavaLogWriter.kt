package com.stripe.core.stripeterminal.log.writer

/**
 * An implementation of [LogWriter] that is suitable to be used in a standard Java environment.
 * This implementation prints the given log messages to [System.out].
 */
object JavaLogWriter : LogWriter {
    /**
     * Output has the form "D tag: message"; the leading letter marks the level.
     */
    override fun d(tag: String, message: String) {
        println("D $tag: $message")
    }

    override fun e(tag: String, message: String) {
        println("E $tag: $message")
    }

    /**
     * A null message or throwable is printed as the text "null" by string interpolation.
     */
    override fun e(tag: String, message: String?, throwable: Throwable?) {
        println("E $tag: $message, $throwable")
    }

    override fun i(tag: String, message: String) {
        println("I $tag: $message")
    }

    override fun w(tag: String, message: String) {
        println("W $tag: $message")
    }

    override fun w(tag: String, message: String?, throwable: Throwable?) {
        println("W $tag: $message, $throwable")
    }
}
