/*
 * Converts one billing account entry to and from a JSON object with eight keys. selectName matches
 * each incoming name against the options list and returns its position, which picks the branch and
 * the local variable to fill; unknown names return -1 and are skipped. After the object closes,
 * every field except balance must have been seen, or construction stops with a missing-property
 * error for the first absent one in constructor order. toJson writes all eight keys in that same
 * order.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.user.GetBillingAccountsResponse.BillingAccountsResponse.UserBillingAccountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import of.CardType
import java.io.IOException

class GetBillingAccountsResponse_BillingAccountsResponse_UserBillingAccountResponseJsonAdapter(
        moshi: Moshi) : JsonAdapter<UserBillingAccountResponse>() {
    /**
     * The positions here are the branch numbers in fromJson: accountId is 0 and isDefault is 7.
     * Adding or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "accountType", "cardType", "cardSuffix",
            "description", "expiration", "balance", "isDefault")

    /**
     * One String adapter serves accountId, accountType, cardSuffix, description and expiration;
     * the field name passed here only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountId")

    private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java, emptySet(),
            "cardType")

    /**
     * This uses the same String type as stringAdapter but is declared nullable, and its result is
     * stored without a null check, which lets balance be null.
     */
    private val balanceAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "balance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isDefault")

    override fun toString(): String =
            "GeneratedJsonAdapter(GetBillingAccountsResponse.BillingAccountsResponse.UserBillingAccountResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserBillingAccountResponse {
        // Each local starts null, so after the loop null means the key was never seen or, for
        // balance only, that it was sent as null.
        var accountId: String? = null
        var accountType: String? = null
        var cardType: CardType? = null
        var cardSuffix: String? = null
        var description: String? = null
        var expiration: String? = null
        var balance: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId",
                        "accountId", reader)
                1 -> accountType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountType",
                        "accountType", reader)
                // cardType is decoded by whatever adapter Moshi has for CardType; a null result is
                // rejected, as it is for the string fields.
                2 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
                        "cardType", reader)
                3 -> cardSuffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardSuffix",
                        "cardSuffix", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                5 -> expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
                        "expiration", reader)
                6 -> balance = balanceAdapter.fromJson(reader)
                7 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
                        "isDefault", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so an object missing both accountType and
        // isDefault reports accountType.
        return UserBillingAccountResponse(
                accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                accountType ?: throw Util.missingProperty("accountType", "accountType", reader),
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                cardSuffix ?: throw Util.missingProperty("cardSuffix", "cardSuffix", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
                balance,
                isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserBillingAccountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("accountType")
        stringAdapter.toJson(writer, value_.accountType)
        writer.name("cardType")
        cardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("cardSuffix")
        stringAdapter.toJson(writer, value_.cardSuffix)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("expiration")
        stringAdapter.toJson(writer, value_.expiration)
        // The name is always handed to the writer; whether a null balance actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("balance")
        balanceAdapter.toJson(writer, value_.balance)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
