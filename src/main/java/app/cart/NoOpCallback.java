/*
 * An OrderDetailCallback that defines no methods of its own.
 */
package app.cart;

import app.adapter.OrderDetailAdapter;

public final class NoOpCallback implements OrderDetailAdapter.OrderDetailCallback {}
