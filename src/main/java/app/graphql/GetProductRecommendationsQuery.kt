/*
 * Builds the GetProductRecommendations query, which asks productUpsellRecommendations for ranked
 * items, each read through MenuItemFragment, for a cart, a restaurant, a model type and a loyalty
 * id. c() carries the document, d() writes the variables and a() is built from
 * ProductUpsellAdapter. All four variables are sent on every call: three are required by the
 * document, and loyaltyId can only be a Present.
 */
package app.graphql

import app.graphql.adapter.ProductUpsellAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.v_2

data class GetProductRecommendationsQuery(
    val cartId: String,
    val restaurantId: String,
    val modelType: String,
    val loyaltyId: Optional.Present<*>,
) : v_2 {
    override fun a(): c0_2 = c_2.c(ProductUpsellAdapter, false)

    override fun b(): String = "ef18af263990fe86565de1233e3473e6b581ee78bc0479e7d25858c6d968507c"

    override fun c(): String = "query GetProductRecommendations(\$cartId: String!, \$loyaltyId: String, \$restaurantId: String!, \$modelType: String!) { productUpsellRecommendations(cartId: \$cartId, loyaltyId: \$loyaltyId, restaurantId: \$restaurantId, modelType: \$modelType) { reference variation recommendedProducts { ranking item { __typename ...MenuItemFragment } } } }  fragment MenuItemFragment on MenuItem { id name calories chainProductId cost description quantityIncrement minimumQuantity maximumQuantity images { groupName fileName } metadata { key value } unavailablehandoffmodes }"

    override fun d(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Keys go out in the order the query declares its variables. loyaltyId is typed Optional.Present, so
        // unlike the Optional fields elsewhere it is written without a type check.
        writer.O0("cartId")
        c_2.a.a(writer, customScalarAdapters, cartId)
        writer.O0("loyaltyId")
        c_2.d(c_2.h).l(writer, customScalarAdapters, loyaltyId)
        writer.O0("restaurantId")
        c_2.a.a(writer, customScalarAdapters, restaurantId)
        writer.O0("modelType")
        c_2.a.a(writer, customScalarAdapters, modelType)
    }

    override fun name(): String = "GetProductRecommendations"

    /**
     * Compares the same four fields that hashCode mixes, so two queries that are equal always
     * produce the same hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetProductRecommendationsQuery) return false

        if (cartId != other.cartId) return false
        if (loyaltyId != other.loyaltyId) return false
        if (restaurantId != other.restaurantId) return false
        if (modelType != other.modelType) return false

        return true
    }

    /**
     * Folds the four hashes with multiplier 31 and wraps on Int overflow; with field hashes 1, 2,
     * 3 and 4 the steps are 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810.
     */
    override fun hashCode(): Int {
        var result = cartId.hashCode()
        result = 31 * result + loyaltyId.hashCode()
        result = 31 * result + restaurantId.hashCode()
        result = 31 * result + modelType.hashCode()
        return result
    }

    override fun toString(): String = "GetProductRecommendationsQuery(cartId=$cartId, loyaltyId=$loyaltyId, restaurantId=$restaurantId, modelType=$modelType)"
}
