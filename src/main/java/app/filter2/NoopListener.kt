/*
 * Adds no members, so each ItemClickListener callback keeps the interface's own default body.
 */
package app.filter2

class NoopListener : StatusAdapter.ItemClickListener
