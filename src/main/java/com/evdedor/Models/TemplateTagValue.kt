/*
 * Groups three mutable strings: tag, gartaLinKey and defaultName.
 */
package com.evdedor.Models

data class TemplateTagValue(var tag: String,var gartaLinKey: String,var defaultName: String)
