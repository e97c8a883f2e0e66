/*
 * Builds the LoyaltyAccountWithRedeemablesQuery request, which fetches a loyalty balance, a
 * membership id, deals through DealFragment and rewards through NewRewardFragment. It sends two
 * required access tokens and an optional restaurant id. c() holds the document, d() writes its
 * variables and a() is built from LoyaltyAccountQueryAdapter. The constructor order differs from
 * the document's variable order; d(), equals, hashCode and toString all follow the document, with
 * restaurantId first.
 */
package app.graphql

import app.graphql.adapter.LoyaltyAccountQueryAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.v_2

data class LoyaltyAccountWithRedeemablesQuery(
    val checkoutAccessToken: String,
    val loyaltyAccessToken: String,
    val restaurantId: Optional<*>,
) : v_2 {
    override fun a(): c0_2 = c_2.c(LoyaltyAccountQueryAdapter, false)

    override fun b(): String = "4e67e3aebf54501cf76825f501aa921035523bcdab76ffba75c77c1a44f2e093"

    override fun c(): String = "query LoyaltyAccountWithRedeemablesQuery(\$restaurantId: String, \$checkoutAccessToken: String!, \$loyaltyAccessToken: String!) { loyaltyAccountWithRedeemables(restaurantId: \$restaurantId, checkoutAccessToken: \$checkoutAccessToken, loyaltyAccessToken: \$loyaltyAccessToken) { balance membershipId deals { __typename ...DealFragment } rewards { __typename ...NewRewardFragment } } }  fragment DealFragment on Deal { id image name description reference locale priority type redeemCode barcodeString usableOnline usableInStore displayedExpirationDate { month day year } productCategory customTagTitle customDealTag { displayName colorScheme { title backgroundHexValue textAndIconHexValue borderHexValue } icon { mime path } } }  fragment NewRewardFragment on NewReward { id image points name description locale barcodeString usableOnline usableInStore productCategory }"

    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // When restaurantId is not a Optional.Present, the key is left out entirely, so the request carries no
        // restaurantId variable.
        if (restaurantId is Optional.Present) {
            writer.O0("restaurantId")
            c_2.d(c_2.h).l(writer, customScalarAdapters, restaurantId)
        }
        // Both tokens are String! in the document, so they are written on every call, after the
        // optional restaurantId.
        writer.O0("checkoutAccessToken")
        c_2.a.a(writer, customScalarAdapters, checkoutAccessToken)
        writer.O0("loyaltyAccessToken")
        c_2.a.a(writer, customScalarAdapters, loyaltyAccessToken)
    }

    override fun name(): String = "LoyaltyAccountWithRedeemablesQuery"

    /**
     * Compares all three properties; since Optional.Absent is a single object, two queries that
     * both leave restaurantId absent are equal when their tokens match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyAccountWithRedeemablesQuery) return false

        if (restaurantId != other.restaurantId) return false
        if (checkoutAccessToken != other.checkoutAccessToken) return false
        if (loyaltyAccessToken != other.loyaltyAccessToken) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other operations, seeded with restaurantId.
     * Reordering these steps would change the hash values but not their agreement with equals.
     */
    override fun hashCode(): Int {
        var result = restaurantId.hashCode()
        result = 31 * result + checkoutAccessToken.hashCode()
        result = 31 * result + loyaltyAccessToken.hashCode()
        return result
    }

    override fun toString(): String = "LoyaltyAccountWithRedeemablesQuery(restaurantId=$restaurantId, checkoutAccessToken=$checkoutAccessToken, loyaltyAccessToken=$loyaltyAccessToken)"
}
