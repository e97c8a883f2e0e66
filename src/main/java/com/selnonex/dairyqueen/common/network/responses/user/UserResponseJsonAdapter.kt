/*
 * Converts UserResponse to and from a JSON object with Moshi, pairing each of seventeen JSON keys
 * with one constructor property, several under different names (for example "favoriteStoreNumbers"
 * fills phone and "userAsBarcode" fills referralCode). fromJson reads keys in any order into local
 * holders and builds the object only after the closing brace is consumed. Required fields are
 * therefore checked in two places: an explicit null fails as soon as it is read, and an absent key
 * fails at construction. toJson writes the same keys in a fixed order, and nested address and
 * loyalty objects go to adapters from the same Moshi instance.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "emailAddress", "favoriteStoreNumbers", "favoriteLocations", "termsConditions", "birthday",
      "marketingPnSubscription", "subscribeToMarketingEmails", "address", "loyaltyAccount",
      "userAsBarcode", "bfcMember", "externalId", "appleUid", "fbUid")

  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailAddress")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termsConditions")

  /**
   * Primitive-boolean adapter for the two flags the constructor takes as non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "marketingPnSubscription")

  private val nullableUserAddressAdapter: JsonAdapter<UserResponse.UserAddress?> =
      moshi.adapter(UserResponse.UserAddress::class.java, emptySet(), "address")

  private val nullableLoyaltyAccountAdapter: JsonAdapter<UserResponse.LoyaltyAccount?> =
      moshi.adapter(UserResponse.LoyaltyAccount::class.java, emptySet(), "loyaltyAccount")

  public override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"

  /**
   * A null top-level value throws instead of being written; nested nulls such as a null address
   * are handed to the nullable adapters and written as JSON null values.
   */
  public override fun toJson(writer: JsonWriter, value: UserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    requiredStringAdapter.toJson(writer, value.userId)
    writer.name("firstName")
    requiredStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    requiredStringAdapter.toJson(writer, value.lastName)
    writer.name("emailAddress")
    // From here on, nullable properties may be null; whether the writer keeps the name for a null
    // value depends on its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("favoriteStoreNumbers")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("favoriteLocations")
    nullableStringAdapter.toJson(writer, value.storeId)
    writer.name("termsConditions")
    nullableBooleanAdapter.toJson(writer, value.marketingOptIn)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthday)
    writer.name("marketingPnSubscription")
    booleanAdapter.toJson(writer, value.emailOptIn)
    writer.name("subscribeToMarketingEmails")
    booleanAdapter.toJson(writer, value.smsOptIn)
    writer.name("address")
    nullableUserAddressAdapter.toJson(writer, value.address)
    writer.name("loyaltyAccount")
    nullableLoyaltyAccountAdapter.toJson(writer, value.loyaltyAccount)
    writer.name("userAsBarcode")
    requiredStringAdapter.toJson(writer, value.referralCode)
    writer.name("bfcMember")
    nullableBooleanAdapter.toJson(writer, value.termsAccepted)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("appleUid")
    nullableStringAdapter.toJson(writer, value.updatedAt)
    writer.name("fbUid")
    nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * Example:
   * {"id":"7","firstName":"A","lastName":"B","marketingPnSubscription":true,"subscribeToMarketingEmails":false,"userAsBarcode":"X"}
   * yields emailOptIn true, smsOptIn false and every other optional property null; leaving out
   * "userAsBarcode" makes the return throw missingProperty instead.
   */
  public override fun fromJson(reader: JsonReader): UserResponse {
    // Each holder starts null, so after the loop a null required holder means the key never
    // appeared.
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var emailAddress: String? = null
    var favoriteStoreNumbers: String? = null
    var favoriteLocations: String? = null
    var termsConditions: Boolean? = null
    var birthday: String? = null
    var marketingPnSubscription: Boolean? = null
    var subscribeToMarketingEmails: Boolean? = null
    var address: UserResponse.UserAddress? = null
    var loyaltyAccount: UserResponse.LoyaltyAccount? = null
    var userAsBarcode: String? = null
    var bfcMember: Boolean? = null
    var externalId: String? = null
    var appleUid: String? = null
    var fbUid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null fails here via unexpectedNull, naming both the property
          // and the JSON key.
          id = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          firstName = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        2 -> {
          lastName = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        // Optional keys accept null, so an absent key and an explicit null end up the same.
        3 -> emailAddress = nullableStringAdapter.fromJson(reader)
        4 -> favoriteStoreNumbers = nullableStringAdapter.fromJson(reader)
        5 -> favoriteLocations = nullableStringAdapter.fromJson(reader)
        6 -> termsConditions = nullableBooleanAdapter.fromJson(reader)
        7 -> birthday = nullableStringAdapter.fromJson(reader)
        8 -> {
          marketingPnSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "marketingPnSubscription", "marketingPnSubscription", reader)
        }
        9 -> {
          subscribeToMarketingEmails = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "subscribeToMarketingEmails", "subscribeToMarketingEmails", reader)
        }
        10 -> address = nullableUserAddressAdapter.fromJson(reader)
        11 -> loyaltyAccount = nullableLoyaltyAccountAdapter.fromJson(reader)
        12 -> {
          userAsBarcode = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAsBarcode",
              "userAsBarcode", reader)
        }
        13 -> bfcMember = nullableBooleanAdapter.fromJson(reader)
        14 -> externalId = nullableStringAdapter.fromJson(reader)
        15 -> appleUid = nullableStringAdapter.fromJson(reader)
        16 -> fbUid = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so unknown
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    // The required checks below run only after the whole object has been read, so key order inside
    // the object never matters to them.
    reader.endObject()
    // Six keys must be present: id, firstName, lastName, marketingPnSubscription,
    // subscribeToMarketingEmails and userAsBarcode; the rest pass through as null when missing.
    return UserResponse(
        userId = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email = emailAddress,
        phone = favoriteStoreNumbers,
        storeId = favoriteLocations,
        marketingOptIn = termsConditions,
        birthday = birthday,
        emailOptIn = marketingPnSubscription ?: throw Util.missingProperty(
            "marketingPnSubscription", "marketingPnSubscription", reader),
        smsOptIn = subscribeToMarketingEmails ?: throw Util.missingProperty(
            "subscribeToMarketingEmails", "subscribeToMarketingEmails", reader),
        address = address,
        loyaltyAccount = loyaltyAccount,
        referralCode = userAsBarcode ?: throw Util.missingProperty("userAsBarcode", "userAsBarcode",
            reader),
        termsAccepted = bfcMember,
        createdAt = externalId,
        updatedAt = appleUid,
        status = fbUid
    )
  }
}
