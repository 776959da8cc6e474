/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.stripe.core.logging;

public final class LoggingConstants {
}
