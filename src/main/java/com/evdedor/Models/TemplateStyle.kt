/*
 * Holds a template's font, color, paper, scaling, alignment, border and name settings, mostly as
 * strings, plus four integer margins named top, bottom, left and right.
 */
package com.evdedor.Models

import java.io.Serializable

/**
 * Only fontName and scallingType are read-only; Serializable allows Java object serialization.
 */
data class TemplateStyle(val fontName: String, var fontSize: String, var fontColor: String, var fillColor: String,
                         var lineColor: String,var fillTextColor: String, var paperSize: String, val scallingType: String,
                         var horizontalAlignment: String,
                         var verticalAlignment: String,
                         var fullPDFPage: String,
                         var outer_border: String, var templateName: String, var top: Int, var bottom: Int, var left: Int,
                         var right: Int): Serializable
