/*
 * Builds a RewardFragment from a reader in the static fromJson. Each recognised key fills a local,
 * an unknown product category becomes UNKNOWN__, and only four fields are required afterwards.
 */
package app.menu4

import app.cart.input.ProductCategory
import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class ProductAdapter3 : a_2<RewardFragment> {
    companion object {
        /**
         * Order matters here: position i is branch i in fromJson, so productCategory must stay at
         * index 9.
         */
        @JvmField
        val RESPONSE_NAMES = listOf("id", "image", "points", "name", "description", "locale", "barcodeString", "usableOnline", "usableInStore", "productCategory")

        @JvmStatic
        fun fromJson(reader: e_2, customScalarAdapters: CustomScalarAdapters): RewardFragment {
            var id: String? = null
            var image: String? = null
            var points: Int? = null
            var name: String? = null
            var description: String? = null
            var locale: String? = null
            var barcodeString: String? = null
            var usableOnline: Boolean? = null
            var usableInStore: Boolean? = null
            var productCategory: ProductCategory? = null

            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    // The text fields are read with c_2.h and stay nullable in the result, unlike
                    // points, which is read with c_2.b.
                    0 -> id = c_2.h.b(reader, customScalarAdapters)
                    1 -> image = c_2.h.b(reader, customScalarAdapters)
                    2 -> points = c_2.b.b(reader, customScalarAdapters)
                    3 -> name = c_2.h.b(reader, customScalarAdapters)
                    4 -> description = c_2.h.b(reader, customScalarAdapters)
                    5 -> locale = c_2.h.b(reader, customScalarAdapters)
                    6 -> barcodeString = c_2.h.b(reader, customScalarAdapters)
                    7 -> usableOnline = c_2.f.b(reader, customScalarAdapters)
                    8 -> usableInStore = c_2.f.b(reader, customScalarAdapters)
                    // The !! below throws if nextString yields null, so a null category fails here
                    // instead of becoming UNKNOWN__.
                    9 -> {
                        // Unrecognised raw values map to UNKNOWN__
                        val rawValue = reader.nextString()!!
                        productCategory =
                            ProductCategory.values().firstOrNull { it.rawValue == rawValue }
                                ?: ProductCategory.UNKNOWN__
                    }
                    else -> break
                }
            }

            // Only points, usableOnline, usableInStore and productCategory are passed to x7_2.b
            // when null. Because any category string that is found maps to an enum value,
            // productCategory reaches x7_2.b only when its key is absent. For example, a reward
            // with points and both flags but no productCategory key takes that path.
            return RewardFragment(
                id = id,
                image = image,
                points = points ?: x7_2.b(reader, "points"),
                name = name,
                description = description,
                locale = locale,
                barcodeString = barcodeString,
                usableOnline = usableOnline ?: x7_2.b(reader, "usableOnline"),
                usableInStore = usableInStore ?: x7_2.b(reader, "usableInStore"),
                productCategory = productCategory ?: x7_2.b(reader, "productCategory")
            )
        }
    }
}
