package app.template

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the JSON keys through SerializedName; Serializable lets the model travel in a Bundle
 * or Intent.
 */
class TemplateModel : Serializable {
    @SerializedName("template_id")
    var templateId: Int = 0
        private set


    /**
     * lateinit: reading this before Gson fills it throws, so a response without this key fails on
     * first access.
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


    /**
     * Has no SerializedName, so Gson looks for a JSON key named "tag".
     */
    var tag: String = ""

    @SerializedName("border_color")
    var borderColor: String = ""

    @SerializedName("fill_color")
    var fillColor: String = ""

    @SerializedName("high_preview_image")
    var highPreviewImage: String = ""

    @SerializedName("is_updated")
    var isUpdated = ""


}
