package com.stripe.core.aidlrpcserver

/**
 * Error raised while serving an AIDL request, with an optional cause.
 */
class AidlRequestException : Exception {
    /**
     * @param message The detail message of the error.
     */
    constructor(message: String) : super(message)

    /**
     * @param message The detail message of the error.
     * @param cause   The cause of the exception.
     */
    constructor(message: String, cause: Throwable) : super(message, cause)
}
