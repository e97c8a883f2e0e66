/*
 * Converts AuthenticationInformation2 to and from a JSON object, field by field, through static
 * helpers on the companion. readFrom walks the object's keys, matching each by position in
 * RESPONSE_NAMES and decoding it into a local. It then builds the result and hands any absent
 * required field to Assertions.missingField. writeTo emits the same ten fields in the same order.
 * The boolean helpers also write the following field's name, so the name and value calls must stay
 * interleaved as they are.
 */
package app.menu4

import app.adapter.Adapter
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.collections.CollectionUtils
import app.errors.Assertions
import app.graphql.writeBooleanField
import app.json.JsonReader
import app.json.JsonWriter

internal abstract class AuthAdapter : Adapter<AuthenticationInformation2> {
  companion object {
    /**
     * Order matters here, because selectName yields the position of the matched name and
     * readFrom's branches 0 to 9 depend on it. Inserting or reordering a name would shift every
     * later branch onto the wrong field.
     */
    @JvmField
    val RESPONSE_NAMES = listOf("bffToken", "refreshToken",
        "loyaltyAuthenticationToken", "loyaltyAccessToken",
        "checkoutAccessToken", "externalId",
        "basketClearedOnLogin", "facebookSignup", "googleSignup",
        "userProfile"
    )

    @JvmStatic
    fun readFrom(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): AuthenticationInformation2 {
      // Every field starts null, so a required field still null after the loop means its key never
      // appeared in the JSON.
      var bffToken: String? = null
      var refreshToken: String? = null
      var loyaltyAuthenticationToken: String? = null
      var loyaltyAccessToken: String? = null
      var checkoutAccessToken: String? = null
      var externalId: String? = null
      var basketClearedOnLogin: Boolean? = null
      var facebookSignup: Boolean? = null
      var googleSignup: Boolean? = null
      var userProfile: UserProfile? = null

      // The loop ends on any selectName result other than 0 to 9. A key seen twice simply
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> bffToken = Adapters.StringAdapter.read(reader, customScalarAdapters)
          1 -> refreshToken = Adapters.StringAdapter.read(reader, customScalarAdapters)
          // These four tokens, and externalId, use the nullable adapter, so a JSON null is
          // accepted and they stay optional in the result.
          2 -> loyaltyAuthenticationToken = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          3 -> loyaltyAccessToken = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          4 -> checkoutAccessToken = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          5 -> externalId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          6 -> basketClearedOnLogin = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          7 -> facebookSignup = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          8 -> googleSignup = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          // The nested profile object is decoded by UserAdapter.
          9 -> userProfile = Adapters.obj(UserAdapter, true).read(reader, customScalarAdapters)
          else -> break
        }
      }

      // Optional strings pass through as read, while the six required fields fall back to
      // Assertions.missingField with their key name. For example, a payload lacking googleSignup
      // reaches that call instead of yielding a partial object.
      return AuthenticationInformation2(
          bffToken = bffToken ?: Assertions.missingField(reader, "bffToken"),
          refreshToken = refreshToken ?: Assertions.missingField(reader, "refreshToken"),
          loyaltyAuthenticationToken = loyaltyAuthenticationToken,
          loyaltyAccessToken = loyaltyAccessToken,
          checkoutAccessToken = checkoutAccessToken,
          externalId = externalId,
          basketClearedOnLogin = basketClearedOnLogin ?: Assertions.missingField(reader, "basketClearedOnLogin"),
          facebookSignup = facebookSignup ?: Assertions.missingField(reader, "facebookSignup"),
          googleSignup = googleSignup ?: Assertions.missingField(reader, "googleSignup"),
          userProfile = userProfile ?: Assertions.missingField(reader, "userProfile")
      )
    }

    @JvmStatic
    fun writeTo(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticationInformation2
    ) {
      // Fields go out in RESPONSE_NAMES order, each name followed at once by its value.
      writer.name("bffToken")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.bffToken)
      writer.name("refreshToken")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.refreshToken)
      writer.name("loyaltyAuthenticationToken")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.loyaltyAuthenticationToken)
      writer.name("loyaltyAccessToken")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.loyaltyAccessToken)
      writer.name("checkoutAccessToken")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.checkoutAccessToken)
      writer.name("externalId")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.externalId)
      // Only this boolean's name is written directly; the names of the next three fields come from
      // the helper calls below.
      writer.name("basketClearedOnLogin")
      // each helper writes the value, then the name of the next field
      writeBooleanField(value.basketClearedOnLogin, Adapters.BooleanAdapter, writer, customScalarAdapters, "facebookSignup")
      writeBooleanField(value.facebookSignup, Adapters.BooleanAdapter, writer, customScalarAdapters, "googleSignup")
      writeBooleanField(value.googleSignup, Adapters.BooleanAdapter, writer, customScalarAdapters, "userProfile")
      // userProfile's name was already written by the last helper, so only its value follows.
      Adapters.obj(UserAdapter, true).write(writer, customScalarAdapters, value.userProfile)
    }
  }
}
