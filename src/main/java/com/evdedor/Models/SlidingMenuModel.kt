/*
 * Immutable sliding-menu entry pairing a preference key with an int image and a default name.
 */
package com.evdedor.Models

class SlidingMenuModel (val preferenceKey: String, val image: Int, val defaultName: String)
