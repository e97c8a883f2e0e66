/*
 * Reads and writes the top-level data of the Facebook sign-in mutation. Its single field,
 * signInWithFacebook, is delegated to TypedFragmentAdapter inside nullable(objectAdapter(...,
 * true)). The field is optional on read, and a null value goes through the same nullable wrapper
 * on write.
 */
package app.graphql.adapter

import app.graphql.SignInWithFacebook
import app.graphql.SignInWithFacebookMutationData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object SignInWithFacebookMutationAdapter : Adapter<SignInWithFacebookMutationData> {
  val RESPONSE_NAMES = singletonList("signInWithFacebook")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithFacebookMutationData {
    var signInWithFacebook: SignInWithFacebook? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // write builds the same wrapper with the same true flag, so both directions treat the
        // field alike. Any other selectName result ends the loop.
        0 -> signInWithFacebook =
          nullable(objectAdapter(TypedFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SignInWithFacebookMutationData(signInWithFacebook = signInWithFacebook)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignInWithFacebookMutationData
  ) {
    writer.writeName("signInWithFacebook")
    nullable(objectAdapter(TypedFragmentAdapter, true)).write(writer, customScalarAdapters,
        value.signInWithFacebook)
  }
}
