/*
 * Converts a redemption record between JSON and CreateRedemption; all thirteen fields are nullable
 * strings, including the timestamps and the redeemed value. Reading walks the object once, matches
 * each name to its position in RESPONSE_NAMES and stores the value in the local for that position.
 * Writing emits the same thirteen names in the same order.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.CreateRedemption
import app.json.JsonReader
import app.json.JsonWriter

object RedemptionAdapter : Adapter<CreateRedemption> {
  /**
   * selectName answers with a position in this list, so each index in fromJson's when is tied to a
   * name here: 0 is "redemptionId" and 12 is "expiringAt". Inserting a name in the middle shifts
   * every later index and needs matching changes in the when branches.
   */
  val RESPONSE_NAMES = listOf("redemptionId", "redemptionStatus", "createdAt", "redeemableId",
      "redeemableName", "redeemedValue", "redemptionImageUrl", "redemptionMessage", "redeemableDescription",
      "locationId", "updatedAt", "redemptionTrackingCode", "expiringAt")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateRedemption
  ) {
    // Every field is written, null or not, so the output always holds all thirteen names.
    writer.name("redemptionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionId)
    writer.name("redemptionStatus")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionStatus)
    writer.name("createdAt")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("redeemableId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemableId)
    writer.name("redeemableName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemableName)
    // redeemedValue is written as a string like the rest, not as a number.
    writer.name("redeemedValue")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemedValue)
    writer.name("redemptionImageUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionImageUrl)
    writer.name("redemptionMessage")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionMessage)
    writer.name("redeemableDescription")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redeemableDescription)
    writer.name("locationId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locationId)
    writer.name("updatedAt")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("redemptionTrackingCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionTrackingCode)
    writer.name("expiringAt")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.expiringAt)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CreateRedemption {
    // Each local starts null; one that never receives its matching name is passed to the
    // constructor as null.
    var redemptionId: String? = null
    var redemptionStatus: String? = null
    var createdAt: String? = null
    var redeemableId: String? = null
    var redeemableName: String? = null
    var redeemedValue: String? = null
    var redemptionImageUrl: String? = null
    var redemptionMessage: String? = null
    var redeemableDescription: String? = null
    var locationId: String? = null
    var updatedAt: String? = null
    var redemptionTrackingCode: String? = null
    var expiringAt: String? = null

    loop@ while (true) {
      // Names may arrive in any order, because each is matched through its index in
      // RESPONSE_NAMES; a name seen twice overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          redemptionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          1 -> {
          redemptionStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          2 -> {
          createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          3 -> {
          redeemableId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          4 -> {
          redeemableName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          5 -> {
          redeemedValue = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          6 -> {
          redemptionImageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          7 -> {
          redemptionMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          8 -> {
          redeemableDescription = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          9 -> {
          locationId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          // Index 10 is "updatedAt", the eleventh entry of RESPONSE_NAMES.
          10 -> {
          updatedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          11 -> {
          redemptionTrackingCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          12 -> {
          expiringAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      // Reached for any index other than 0 through 12, which ends the read of this object.
      break
    }
    // The constructor takes the thirteen values in RESPONSE_NAMES order, so a new field must go at
    // the same position in the list, the when branches, this call and toJson.
    var builder = CreateRedemption(redemptionId, redemptionStatus, createdAt, redeemableId, redeemableName,
        redeemedValue, redemptionImageUrl, redemptionMessage, redeemableDescription, locationId, updatedAt,
        redemptionTrackingCode, expiringAt)

    return builder
  }
}
