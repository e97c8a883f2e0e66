/*
 * Builds a FavoriteOrder2 from a reader in the static fromJson. It reads seven keys into locals,
 * including an items list read through ProductInputAdapter, and requires all of them.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class StoreAdapter3 : a_2<FavoriteOrder2> {
    companion object {
        @JvmField
        val RESPONSE_NAMES = listOf("id", "isDefault", "name", "storeName", "restaurantId", "available", "items")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): FavoriteOrder2 {
            var id: String? = null
            var isDefault: Boolean? = null
            var name: String? = null
            var storeName: String? = null
            var restaurantId: String? = null
            var available: Boolean? = null
            var items: List<ProductInput?>? = null

            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    // Branch numbers follow the positions in RESPONSE_NAMES, so 6 is items; values
                    // outside 0 to 6 end the loop.
                    0 -> id = c_2.a.b(reader, customScalarAdapters)
                    1 -> isDefault = c_2.f.b(reader, customScalarAdapters)
                    2 -> name = c_2.a.b(reader, customScalarAdapters)
                    3 -> storeName = c_2.a.b(reader, customScalarAdapters)
                    4 -> restaurantId = c_2.a.b(reader, customScalarAdapters)
                    5 -> available = c_2.f.b(reader, customScalarAdapters)
                    6 -> items = c_2.a(c_2.b(c_2.c(ProductInputAdapter, false))).b(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The arguments are positional and follow a different order from RESPONSE_NAMES: id,
            // name, storeName, restaurantId, items, isDefault, available. Any reordering must
            // track the FavoriteOrder2 constructor. items is copied into a new ArrayList before it
            // is stored.
            return FavoriteOrder2(
                id ?: x7_2.b(reader, "id"),
                name ?: x7_2.b(reader, "name"),
                storeName ?: x7_2.b(reader, "storeName"),
                restaurantId ?: x7_2.b(reader, "restaurantId"),
                ArrayList(items ?: x7_2.b(reader, "items")),
                isDefault ?: x7_2.b(reader, "isDefault"),
                available ?: x7_2.b(reader, "available")
            )
        }
    }
}
