/*
 * Maps a loyalty account, with its balance, membership id and two lists of redeemables, between
 * JSON and LoyaltyAccountWithRedeemables2. Only balance is required; the other three fields fall
 * back to null when absent. Deal entries are read and written by RedeemableFragmentAdapter and
 * reward entries by RedeemableAdapter. Each is wrapped to allow a nullable list of nullable
 * elements.
 */
package app.graphql.adapter

import app.graphql.Deal
import app.graphql.LoyaltyAccountWithRedeemables2
import app.graphql.Redeemable
import app.graphql.util.Adapter
import app.graphql.util.Adapters.DoubleAdapter
import app.graphql.util.Adapters.NullableStringAdapter
import app.graphql.util.Adapters.list
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.asList
import app.json.writeName

object LoyaltyAccountAdapter : Adapter<LoyaltyAccountWithRedeemables2> {
  val RESPONSE_NAMES = asList("balance", "membershipId", "deals", "rewards")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoyaltyAccountWithRedeemables2 {
    var balance: Double? = null
    var membershipId: String? = null
    var deals: List<Deal?>? = null
    var rewards: List<Redeemable?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        1 -> membershipId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both a null list and null entries inside it are allowed; for example, [deal, null] keeps
        // its null second element. The true flag matches the other shown wrappers around adapters
        // that rewind the reader, as RedeemableFragmentAdapter does.
        2 -> deals = nullable(list(nullable(objectAdapter(RedeemableFragmentAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        3 -> rewards = nullable(list(nullable(objectAdapter(RedeemableAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only balance is checked, so membershipId, deals and rewards stay null when absent.
    balance ?: missingField(reader, "balance")
    return LoyaltyAccountWithRedeemables2(balance = balance, membershipId = membershipId, deals =
        deals, rewards = rewards)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoyaltyAccountWithRedeemables2
  ) {
    writer.writeName("balance")
    DoubleAdapter.write(writer, customScalarAdapters, value.balance)
    writer.writeName("membershipId")
    NullableStringAdapter.write(writer, customScalarAdapters, value.membershipId)
    writer.writeName("deals")
    nullable(list(nullable(objectAdapter(RedeemableFragmentAdapter,
        true)))).write(writer, customScalarAdapters, value.deals)
    writer.writeName("rewards")
    nullable(list(nullable(objectAdapter(RedeemableAdapter, true)))).write(writer,
        customScalarAdapters, value.rewards)
  }
}
