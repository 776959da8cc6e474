/*
 * Declares an empty final utility class with no members.
 */
package com.stripe.core.aidlrpcserver;

public final class AidlRpcServerUtils {
}
