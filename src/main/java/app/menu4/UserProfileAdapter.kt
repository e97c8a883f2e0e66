/*
 * Converts a CustomerFragment to and from a JSON object of seventeen profile fields through the
 * companion's readUserProfile and writeUserProfile. Reading is a single pass that stores each
 * recognized key in a local. Afterwards it demands id, firstName, lastName, both marketing flags
 * and referralCode, while the other eleven fields may be absent or null. Writing emits all
 * seventeen names in the order of RESPONSE_NAMES, chaining the two required booleans through
 * writeBooleanField so that each call also writes the following name. read, write, fromInlineJson
 * and toInlineJson only forward to these two functions.
 */
package app.menu4

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.collections.CollectionUtils
import app.graphql.writeBooleanField
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

abstract class UserProfileAdapter : Adapter<CustomerFragment> {
  companion object {
    /**
     * A name's position here is its branch number in readUserProfile, from 0 for id to 16 for
     * appleUid; the JSON key id is stored in the local customerId.
     */
    val RESPONSE_NAMES = CollectionUtils.asList(arrayOf("id",
        "externalId",
        "emailAddress",
        "favoriteStoreNumbers",
        "firstName",
        "lastName",
        "marketingPnSubscription",
        "subscribeToMarketingEmails",
        "termsConditions",
        "favoriteLocations",
        "birthday",
        "address",
        "loyaltySignupDate",
        "userAsBarcode",
        "referralCode",
        "fbUid",
        "appleUid"))

    fun readUserProfile(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerFragment  {
      // Every local starts null, so the checks after the loop can tell a key that never arrived
      // from one that was read.
      var customerId: String? = null
      var externalId: String? = null
      var emailAddress: String? = null
      var favoriteStoreNumbers: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var marketingPnSubscription: Boolean? = null
      var subscribeToMarketingEmails: Boolean? = null
      var termsConditions: Boolean? = null
      var favoriteLocations: String? = null
      var birthday: String? = null
      var address: AddressFormatter? = null
      var loyaltySignupDate: String? = null
      var userAsBarcode: String? = null
      var referralCode: String? = null
      var fbUid: String? = null
      var appleUid: String? = null
      while (true) {
        // Any index outside 0 to 16 ends the loop, and a repeated key keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerId = Adapters.StringAdapter.read(reader, customScalarAdapters)
          1 -> externalId = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          2 -> emailAddress = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          3 -> favoriteStoreNumbers = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          4 -> firstName = Adapters.StringAdapter.read(reader, customScalarAdapters)
          5 -> lastName = Adapters.StringAdapter.read(reader, customScalarAdapters)
          6 -> marketingPnSubscription = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          7 -> subscribeToMarketingEmails = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
          // termsConditions is the only boolean read with the nullable adapter, so unlike the two
          // marketing flags it may be missing or null.
          8 -> termsConditions = Adapters.NullableBooleanAdapter.read(reader, customScalarAdapters)
          9 -> favoriteLocations = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          10 -> birthday = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          // address is an optional nested object that PhoneNumberAdapter parses into an
          // AddressFormatter; the nullable wrapper allows a JSON null, and obj is given false.
          11 -> address = Adapters.nullable(Adapters.obj(PhoneNumberAdapter, false)).read(reader,
              customScalarAdapters)
          12 -> loyaltySignupDate = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          13 -> userAsBarcode = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          // referralCode is read with the non-null StringAdapter and is checked below, while every
          // other field from 9 onward is optional.
          14 -> referralCode = Adapters.StringAdapter.read(reader, customScalarAdapters)
          15 -> fbUid = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          16 -> appleUid = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      // The checks run in field order and the first failure throws. For example, with both
      // firstName and referralCode absent, missingField is called only for firstName. The JSON
      // name id is reported here, not the local name customerId.
      if (customerId == null) {
        ActionButton.missingField(reader, "id")
        throw NullPointerException()
      }

      if (firstName == null) {
        ActionButton.missingField(reader, "firstName")
        throw NullPointerException()
      }

      if (lastName == null) {
        ActionButton.missingField(reader, "lastName")
        throw NullPointerException()
      }

      if (marketingPnSubscription == null) {
        ActionButton.missingField(reader, "marketingPnSubscription")
        throw NullPointerException()
      }

      if (subscribeToMarketingEmails == null) {
        ActionButton.missingField(reader, "subscribeToMarketingEmails")
        throw NullPointerException()
      }

      if (referralCode == null) {
        ActionButton.missingField(reader, "referralCode")
        throw NullPointerException()
      }

      return CustomerFragment(
        customerId = customerId,
        externalId = externalId,
        emailAddress = emailAddress,
        favoriteStoreNumbers = favoriteStoreNumbers,
        firstName = firstName,
        lastName = lastName,
        marketingPnSubscription = marketingPnSubscription,
        subscribeToMarketingEmails = subscribeToMarketingEmails,
        termsConditions = termsConditions,
        favoriteLocations = favoriteLocations,
        birthday = birthday,
        address = address,
        loyaltySignupDate = loyaltySignupDate,
        userAsBarcode = userAsBarcode,
        referralCode = referralCode,
        fbUid = fbUid,
        appleUid = appleUid
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, so readUserProfile's branches match its output;
     * it opens and closes no object itself.
     */
    fun writeUserProfile(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CustomerFragment,
    ) {
      // The value of customerId goes out under the JSON name id, mirroring branch 0 of the read.
      writer.writeName("id")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.customerId)
      writer.writeName("externalId")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.externalId)
      writer.writeName("emailAddress")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.emailAddress)
      writer.writeName("favoriteStoreNumbers")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.favoriteStoreNumbers)
      writer.writeName("firstName")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.firstName)
      writer.writeName("lastName")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.lastName)
      writer.writeName("marketingPnSubscription")
      // Writes the boolean value, then the name of the next field.
      writeBooleanField(value.marketingPnSubscription, Adapters.BooleanAdapter, writer,
          customScalarAdapters, "subscribeToMarketingEmails")
      // No writeName comes before this value, because the call above already wrote
      // subscribeToMarketingEmails' name; this call writes that value and then the termsConditions
      // name.
      writeBooleanField(value.subscribeToMarketingEmails, Adapters.BooleanAdapter, writer,
          customScalarAdapters, "termsConditions")
      // termsConditions may be null here, matching its nullable read.
      Adapters.NullableBooleanAdapter.write(writer, customScalarAdapters, value.termsConditions)
      writer.writeName("favoriteLocations")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.favoriteLocations)
      writer.writeName("birthday")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.birthday)
      // The nullable wrapper accepts a null address; otherwise the object is written by
      // PhoneNumberAdapter with the same false flag used in reading.
      writer.writeName("address")
      Adapters.nullable(Adapters.obj(PhoneNumberAdapter, false)).write(writer, customScalarAdapters,
          value.address)
      writer.writeName("loyaltySignupDate")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.loyaltySignupDate)
      writer.writeName("userAsBarcode")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.userAsBarcode)
      // referralCode uses the non-null adapter, matching the field's required status on read.
      writer.writeName("referralCode")
      Adapters.StringAdapter.write(writer, customScalarAdapters, value.referralCode)
      writer.writeName("fbUid")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.fbUid)
      writer.writeName("appleUid")
      Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.appleUid)
    }

    /** readUserProfile under the name the profile wrappers' adapters call it by. */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerFragment =
      readUserProfile(reader, customScalarAdapters)

    /** writeUserProfile under the name the profile wrappers' adapters call it by. */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerFragment) =
      writeUserProfile(writer, customScalarAdapters, value)

    /** readUserProfile, for the fragment spread inline in its parent object. */
    fun fromInlineJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerFragment =
      readUserProfile(reader, customScalarAdapters)

    /** writeUserProfile, for the fragment spread inline in its parent object. */
    fun toInlineJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerFragment) =
      writeUserProfile(writer, customScalarAdapters, value)
  }
}
