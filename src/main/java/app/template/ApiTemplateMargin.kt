package app.template

import java.io.Serializable

/**
 * A template's page margins as the template list sends them under "a4_margin" and
 * "us_letter_margin": one number per side, shown after "0." as inches (5 is 0.5 in).
 */
class ApiTemplateMargin(var left: Int, var right: Int, var top: Int, var bottom: Int) : Serializable
