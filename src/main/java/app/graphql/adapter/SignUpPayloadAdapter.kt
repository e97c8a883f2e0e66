/*
 * Converts the sign-up payload between JSON and SignUpWithEmail, which is a __typename plus an
 * authentication fragment. fromJson takes __typename in a first pass, rewinds, and has
 * AuthAdapter.readFrom read the whole object again. write puts __typename first and lets
 * AuthAdapter.writeTo add the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.graphql.SignUpWithEmail
import app.graphql.util.Adapter
import app.graphql.util.Adapters.StringAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.AuthAdapter
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.singletonList
import app.json.writeName

object SignUpPayloadAdapter : Adapter<SignUpWithEmail> {
  val RESPONSE_NAMES = singletonList("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpWithEmail {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinding lets AuthAdapter see every field of the object, whichever side of __typename it
    // lies on.
    reader.rewind()
    val authenticationInformationFragment = AuthAdapter.readFrom(reader, customScalarAdapters)
    __typename ?: missingField(reader, "__typename")
    return SignUpWithEmail(__typename = __typename, authenticationInformationFragment =
        authenticationInformationFragment)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignUpWithEmail
  ) {
    writer.writeName("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    AuthAdapter.writeTo(writer, customScalarAdapters, value.authenticationInformationFragment)
  }
}
