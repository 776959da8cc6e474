/*
 * Holds a connection token's secret, which may be null.
 */
package com.evdedor.stripepayment.data

data class ConnectionToken (val secret: String?) {

}
