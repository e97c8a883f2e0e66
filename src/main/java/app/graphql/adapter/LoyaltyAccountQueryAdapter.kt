/*
 * Reads and writes this query's top-level data object. Its single field,
 * loyaltyAccountWithRedeemables, is delegated to LoyaltyAccountAdapter inside a nullable wrapper.
 * fromJson has no required-field check, so a missing or null account gives a CardDetailsData with
 * a null account rather than an error.
 */
package app.graphql.adapter

import app.graphql.CardDetailsData
import app.graphql.LoyaltyAccountWithRedeemables2
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object LoyaltyAccountQueryAdapter : Adapter<CardDetailsData> {
  val RESPONSE_NAMES = singletonList("loyaltyAccountWithRedeemables")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardDetailsData {
    var loyaltyAccountWithRedeemables: LoyaltyAccountWithRedeemables2? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // objectAdapter gets false here, unlike the wrappers around rewinding adapters, and
        // LoyaltyAccountAdapter itself never calls rewind.
        0 -> loyaltyAccountWithRedeemables =
          nullable(objectAdapter(LoyaltyAccountAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return CardDetailsData(loyaltyAccountWithRedeemables = loyaltyAccountWithRedeemables)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CardDetailsData
  ) {
    writer.writeName("loyaltyAccountWithRedeemables")
    nullable(objectAdapter(LoyaltyAccountAdapter, false)).write(writer, customScalarAdapters,
        value.loyaltyAccountWithRedeemables)
  }
}
