/*
 * Maps the JSON object holding "postConsumerFeedback" to and from PostConsumerFeedback, whose
 * single value is a nullable Boolean.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.PostConsumerFeedback
import app.json.JsonReader
import app.json.JsonWriter

object PostConsumerFeedbackAdapter : Adapter<PostConsumerFeedback> {
  val RESPONSE_NAMES = listOf("postConsumerFeedback")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostConsumerFeedback
  ) {
    writer.name("postConsumerFeedback")
    // A null value is written too, so the name is always followed by a value.
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postConsumerFeedback)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PostConsumerFeedback {
    // There are three outcomes: true, false, or null when the field is null or absent; {} yields
    // null.
    var postConsumerFeedback: Boolean? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          postConsumerFeedback = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = PostConsumerFeedback(postConsumerFeedback)

    return builder
  }
}
