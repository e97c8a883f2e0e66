/*
 * Reads and writes the top-level data of the email sign-up mutation, whose single optional field,
 * signUpWithEmail, is parsed by SignUpPayloadAdapter. That adapter is wrapped with
 * objectAdapter(..., true), as every shown wrapper around a rewinding adapter is. fromJson returns
 * a null field rather than failing when the name is absent.
 */
package app.graphql.adapter

import app.graphql.SignUpWithEmail
import app.graphql.SignUpWithEmailMutationData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object SignUpWithEmailMutationAdapter : Adapter<SignUpWithEmailMutationData> {
  val RESPONSE_NAMES = singletonList("signUpWithEmail")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignUpWithEmailMutationData {
    var signUpWithEmail: SignUpWithEmail? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> signUpWithEmail =
          nullable(objectAdapter(SignUpPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SignUpWithEmailMutationData(signUpWithEmail = signUpWithEmail)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignUpWithEmailMutationData
  ) {
    writer.writeName("signUpWithEmail")
    nullable(objectAdapter(SignUpPayloadAdapter, true)).write(writer, customScalarAdapters,
        value.signUpWithEmail)
  }
}
