package com.stripe.stripeterminal.external.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token.BEGIN_OBJECT
import com.squareup.moshi.JsonReader.Token.NULL
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class SetupAttemptUnionJsonAdapter {
  /**
   * Deserializes a JSON object into a [SetupAttemptUnion]. A [SetupAttemptUnion] can either be an ID
   * or an object, so we need a custom adapter.
   *
   * @param jsonReader The JSON reader which should position at the beginning or the ID of the
   * [SetupAttemptUnion].
   * @param delegate The JSON adapter that can convert a [SetupAttempt] from the public API
   * response.
   * @return The deserialized [SetupAttemptUnion]
   */
  @FromJson
  fun fromJson(
      jsonReader: JsonReader,
      delegate: JsonAdapter<SetupAttempt>
  ): SetupAttemptUnion? {
    // The value may be an expanded object, null, or a bare ID string, chosen by the next token
    // without consuming it.
    return when (jsonReader.peek()) {
      BEGIN_OBJECT -> {
        // The !! makes a null result from the delegate throw instead of yielding an empty
        // Expanded.
        SetupAttemptUnion.Expanded(delegate.fromJson(jsonReader)!!)
      }
      NULL -> {
        // Consumes the null token; the cast of null produces a null union.
        jsonReader.readJsonValue() as SetupAttemptUnion?
      }
      else -> {
        // Everything else is read as a string ID; nextString throws on arrays or booleans.
        SetupAttemptUnion.Reference(jsonReader.nextString())
      }
    }
  }

  /**
   * Serializes a SetupAttemptUnion to a JSON object or a plain string.
   *
   * @param jsonWriter The JSON writer that writes the SetupAttemptUnion to JSON string.
   * @param union The SetupAttemptUnion object to write to JSON value or `null` or reference ID.
   * @param delegate The JSON adapter that can convert a [SetupAttempt] from the public API
   * response.
   */
  @ToJson
  fun toJson(
      jsonWriter: JsonWriter,
      union: SetupAttemptUnion?,
      delegate: JsonAdapter<SetupAttempt>
  ) {
    // Writes the same three shapes fromJson reads, so a written value reads back as the same
    // variant.
    if (union is SetupAttemptUnion.Expanded) {
      delegate.toJson(jsonWriter, union.setupAttempt)
    } else if (union is SetupAttemptUnion.Reference) {
      jsonWriter.value(union.id)
    } else if (union == null) {
      jsonWriter.nullValue()
    }
  }
}
