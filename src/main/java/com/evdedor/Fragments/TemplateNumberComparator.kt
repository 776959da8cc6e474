/*
 * Orders TemplateModel items by the number left after "Template" and ".png" are removed from
 * templateName, so "Template3.png" sorts before "Template12.png". A non-numeric remainder throws.
 */
package com.evdedor.Fragments

import app.template.TemplateModel
import java.util.Comparator

internal class TemplateNumberComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val templateNum1Stripped = (o1 as TemplateModel).templateName
            .replace("Template", "")
            .replace(".png", "")
        val templateNum2Stripped = (o2 as TemplateModel).templateName
            .replace("Template", "")
            .replace(".png", "")
        return compareValues(
            Integer.parseInt(templateNum1Stripped),
            Integer.parseInt(templateNum2Stripped)
        )
    }
}
