/*
 * Converts CardPresentOptions to and from a JSON object with a single "routing" key, handing the
 * nested value to a Moshi adapter for CardPresentRoutingOptions that is obtained once at
 * construction. Reading and writing pair beginObject with endObject, and unknown keys are skipped
 * rather than rejected.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CardPresentOptionsJsonAdapter(
      moshi: Moshi): JsonAdapter<CardPresentOptions>() {
    /**
     * selectName returns index 0 for "routing", which is the only matched branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("routing")

    private val nullableCardPresentRoutingOptionsAdapter:
            JsonAdapter<CardPresentRoutingOptions?> =
            moshi.adapter(CardPresentRoutingOptions::class.java, emptySet(), "routing")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CardPresentOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): CardPresentOptions {
        // Stays null when the key is absent, so {} yields CardPresentOptions with no routing.
        var routing: CardPresentRoutingOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    routing = this.nullableCardPresentRoutingOptionsAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched key returns -1 without being consumed, so both its name and
                    // value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPresentOptions(
            routing = routing)
    }

    override fun toJson(writer: JsonWriter, value_: CardPresentOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routing")
        // The key is always written, and a null routing is still passed to the nested adapter.
        this.nullableCardPresentRoutingOptionsAdapter.toJson(writer, value_.routing)
        writer.endObject()
    }
}
