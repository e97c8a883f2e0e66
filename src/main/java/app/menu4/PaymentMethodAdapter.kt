/*
 * Converts Account2 payment-method records to and from JSON. fromJson walks the object, matches
 * nine names by index and keeps each in a nullable local. Afterwards eight of them go through
 * ActionButton.missingField if absent, and only balance may stay null. toJson writes the fields in
 * RESPONSE_NAMES order, except that the isDefault value and the requiresRevalidation name come
 * from a single writeBooleanField call.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.writeBooleanField
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object PaymentMethodAdapter : Adapter<Account2> {
  /**
   * The positions in this list drive the when branches in fromJson, so inserting a name shifts
   * every later branch; "balance" is index 6 and "isDefault" is index 7.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>("accountId", "accountType", "cardType",
      "cardSuffix", "description", "expiration", "balance", "isDefault", "requiresRevalidation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account2 {
    var accountId: String? = null
    var accountType: String? = null
    var cardType: String? = null
    var cardSuffix: String? = null
    var description: String? = null
    var expiration: String? = null
    // balance is read with NullableDoubleAdapter and is not checked after the loop, so either a
    // JSON null or a missing key leaves it null without falling back to missingField.
    var balance: Double? = null
    var isDefault: Boolean? = null
    var requiresRevalidation: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accountId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> accountType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        2 -> cardType = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> cardSuffix = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        4 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        5 -> expiration = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        6 -> balance = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // The two flags use the non-null BooleanAdapter and are checked only after the loop, so
        // false is kept as a real value and only a key that was never seen counts as missing.
        7 -> isDefault = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
        8 -> requiresRevalidation = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
        else -> break
      }
    }
    // Arguments are evaluated top to bottom, so when several keys are absent the first
    // missingField call is for accountId.
    return Account2(
      accountId = accountId ?: ActionButton.missingField(reader, "accountId"),
      accountType = accountType ?: ActionButton.missingField(reader, "accountType"),
      cardType = cardType ?: ActionButton.missingField(reader, "cardType"),
      cardSuffix = cardSuffix ?: ActionButton.missingField(reader, "cardSuffix"),
      description = description ?: ActionButton.missingField(reader, "description"),
      expiration = expiration ?: ActionButton.missingField(reader, "expiration"),
      balance = balance,
      isDefault = isDefault ?: ActionButton.missingField(reader, "isDefault"),
      requiresRevalidation = requiresRevalidation ?: ActionButton.missingField(reader, "requiresRevalidation"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Account2,
  ) {
    writer.writeName("accountId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.writeName("accountType")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountType)
    writer.writeName("cardType")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.writeName("cardSuffix")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.cardSuffix)
    writer.writeName("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.writeName("expiration")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.expiration)
    writer.writeName("balance")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
    writer.writeName("isDefault")
    // Writes the isDefault value, followed by the name of the next field
    writeBooleanField(value.isDefault, Adapters.BooleanAdapter, writer, customScalarAdapters,
        "requiresRevalidation")
    // Only the value is written here, pairing with the name emitted by the call above; adding a
    // writeName would put two names in a row.
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresRevalidation)
  }
}
