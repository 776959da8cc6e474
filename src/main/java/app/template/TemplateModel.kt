/*
 * Holds one document template as read with Gson: its id, name, images, colours, margins for A4 and
 * US Letter pages, and a set of text style blocks. The class and its nested style classes are
 * Serializable, so a template can travel in an Intent or Bundle. Properties without
 * @SerializedName map to JSON keys of their own Kotlin names; style fields are nullable, so a JSON
 * null replaces a default while an absent key keeps it.
 */
package app.template

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TemplateModel : Serializable {
    /**
     * Read-only outside the class; Gson fills it by reflection.
     */
    @SerializedName("template_id")
    var templateId: Int = 0
        private set


    /**
     * lateinit: reading a margin the JSON did not supply throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("a4_margin")
    lateinit var a4Margin: ApiTemplateMargin

    @SerializedName("us_letter_margin")
    lateinit var usLetterMargin: ApiTemplateMargin

    @SerializedName("template_name")
    var templateName: String = ""


    @SerializedName("preview_image")
    private var previewImage: String = ""

    @SerializedName("font_color")
    var fontColor: String = ""

    @SerializedName("template_image")
    var templateImage: String = ""
        private set


    var tag: String = ""

    @SerializedName("border_color")
    var borderColor: String = ""

    @SerializedName("fill_color")
    var fillColor: String = ""

    @SerializedName("high_preview_image")
    var highPreviewImage: String = ""

    @SerializedName("is_updated")
    var isUpdated = ""

    // The style configuration the template screen adjusts (colours, text sizes, alignment,
    // columns, borders) before its preview is drawn; a template that sends none keeps these.
    var customizeConfig: CustomizeConfig? = CustomizeConfig()
    /**
     * Null unless the JSON sets it; unlike the style blocks it has no default object.
     */
    var direction: String? = null
    var companyDetailStyle: TextStyle? = TextStyle()
    var customersDetailStyle: TextStyle? = TextStyle()
    var docNumberStyle: TextStyle? = TextStyle()
    var footerStyle: TextStyle? = TextStyle()
    var footerTableCell: TextStyle? = TextStyle()
    var footerTextStyle: TextStyle? = TextStyle()
    var itemTable: TextStyle? = TextStyle()
    var listHeaderStyle: TextStyle? = TextStyle()
    var listItemStyle1: TextStyle? = TextStyle()
    var listItemStyle2: TextStyle? = TextStyle()
    var totalNumberStyle: TextStyle? = TextStyle()
    var totalTextStyle: TextStyle? = TextStyle()
    var totalTitleStyle: TextStyle? = TextStyle()
    var totalAmountStyle: TextStyle? = TextStyle()
    var termsStyle: TextStyle? = TextStyle()
    var combinedHeader: TextStyle? = TextStyle()

    class CustomizeConfig : Serializable {
        var textColor = ""
        var fillColor = ""
        var fillTextColor = ""
        var lineColor = ""
        var borderStyle = 0
        var headerSize = 0
        var columnCount = 0
    }

    /** One styled block: text size as a percentage ("120%"), direction, columns and borders. */
    class TextStyle : Serializable {
        var direction: String? = null
        var textSize: String? = null
        var columnCount = 0
        var applyColumnCount = false
        var cellBorder: String? = null
        var border: Border? = Border()
    }

    class Border : Serializable {
        /**
         * Each side starts as an empty Side, so a border read without JSON still has four non-null
         * sides with null widths.
         */
        var top: Side? = Side()
        var bottom: Side? = Side()
        var left: Side? = Side()
        var right: Side? = Side()
    }

    class Side : Serializable {
        var width: String? = null
    }

}
