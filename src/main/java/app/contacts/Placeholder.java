/*
 * Declares an empty final class with no fields or methods.
 */
package app.contacts;

public final class Placeholder {
}
