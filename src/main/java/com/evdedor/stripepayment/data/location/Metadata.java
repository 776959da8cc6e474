/*
 * Empty Gson target for a location's metadata, so its keys are dropped.
 */
package com.evdedor.stripepayment.data.location;

public class Metadata {
}
