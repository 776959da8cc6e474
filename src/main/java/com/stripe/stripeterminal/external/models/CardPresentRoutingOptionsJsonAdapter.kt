/*
 * Reads and writes CardPresentRoutingOptions as a JSON object holding "requestedPriority", a
 * single RoutingPriority, and "computedPriority", a list of them. Each value goes through a Moshi
 * adapter built once in the constructor. Keys may arrive in any order, and a missing key leaves
 * that property null. Unrecognized keys are skipped.
 */
package com.stripe.stripeterminal.external.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CardPresentRoutingOptionsJsonAdapter(
      moshi: Moshi): JsonAdapter<CardPresentRoutingOptions>() {
    /**
     * selectName returns 0 for requestedPriority and 1 for computedPriority, matching the branches
     * in fromJson, so this order and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestedPriority",
            "computedPriority")

    private val nullableRoutingPriorityAdapter: JsonAdapter<RoutingPriority?> =
            moshi.adapter(RoutingPriority::class.java,
            emptySet(), "requestedPriority")

    /**
     * The parameterized List<RoutingPriority> type makes Moshi build a list adapter that reads
     * each element as a RoutingPriority.
     */
    private val nullableListOfRoutingPriorityAdapter:
            JsonAdapter<List<RoutingPriority>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RoutingPriority::class.java),
            emptySet(), "computedPriority")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CardPresentRoutingOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): CardPresentRoutingOptions {
        var requestedPriority: RoutingPriority? = null
        var computedPriority: List<RoutingPriority>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    requestedPriority = this.nullableRoutingPriorityAdapter.fromJson(reader)
                }
                1 -> {
                    computedPriority = this.nullableListOfRoutingPriorityAdapter.fromJson(reader)
                }
                -1 -> {
                    // For {"extra":1,"computedPriority":[...]}, the "extra" pair is skipped and
                    // the loop continues with computedPriority.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardPresentRoutingOptions(
            requestedPriority = requestedPriority,
            computedPriority = computedPriority)
    }

    override fun toJson(writer: JsonWriter, value_: CardPresentRoutingOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestedPriority")
        this.nullableRoutingPriorityAdapter.toJson(writer, value_.requestedPriority)
        // Both keys are always written, requestedPriority first, even when their values are null.
        writer.name("computedPriority")
        this.nullableListOfRoutingPriorityAdapter.toJson(writer, value_.computedPriority)
        writer.endObject()
    }
}
