package app.graphql

import app.graphql.adapter.FavoritesAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.v_2

class FavoriteOrderQuery(
    val checkoutAccessToken: Optional<*>,
) : v_2 {
    // Adapter for the response data
    override fun a(): c0_2 = c_2.c(FavoritesAdapter, false)

    // Operation id
    override fun b(): String =
        "738c049fe2590686e58ba5c96bfc15016b6b7d0ea82209d5ccca01d14382dc9c"

    // GraphQL document
    override fun c(): String =
        "query FavoriteOrder(\$checkoutAccessToken: String) { favorites(checkoutAccessToken: \$checkoutAccessToken) { __typename ...FavoriteOrderFragment } }  fragment FavoriteOrderFragment on FavoriteOrder { id isDefault name storeName restaurantId available items { productId name quantity recipient specialInstructions options { optionId name quantity } } }"

    // Writes the operation variables; the optional token is only written when present
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Only a Optional.Present token is written; any other Optional value leaves the key out entirely, which c()
        // allows because $checkoutAccessToken is a nullable String.
        if (checkoutAccessToken is Optional.Present) {
            writer.O0("checkoutAccessToken")
            c_2.d(c_2.h).l(writer, customScalarAdapters, this.checkoutAccessToken)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoriteOrderQuery) return false
        if (checkoutAccessToken != other.checkoutAccessToken) return false
        return true
    }

    override fun hashCode(): Int {
        return checkoutAccessToken.hashCode()
    }

    /**
     * Must match the operation name FavoriteOrder in c().
     */
    override fun name(): String = "FavoriteOrder"

    override fun toString(): String =
        "FavoriteOrderQuery(checkoutAccessToken=$checkoutAccessToken)"
}
