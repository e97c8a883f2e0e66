/*
 * Builds a DealFragment from JSON through readProduct. It loops over the sixteen names in
 * RESPONSE_NAMES, stores each matched field in a local and constructs the fragment once the loop
 * ends. The enum fields type and productCategory are read as raw strings and matched against their
 * enum's rawValue, while the expiration date and deal tag go through their own adapters wrapped by
 * c_2. Both overloads share one field order and one set of required fields.
 */
package app.menu4

import app.json.e_2
import app.cart.input.DealType
import app.cart.input.ProductCategory
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

sealed class ProductAdapter5 : a_2<DealFragment> {
    companion object{
        private val RESPONSE_NAMES = listOf("id", "image", "name", "description", "reference", "locale", "priority", "type", "redeemCode", "barcodeString", "usableOnline", "usableInStore", "displayedExpirationDate", "productCategory", "customTagTitle", "customDealTag")

        /**
         * Each local stays null until its field is met. Branch numbers are positions in
         * RESPONSE_NAMES, and any other result ends the loop.
         */
        fun readProduct(reader: e_2, customScalarAdapters: CustomScalarAdapters): DealFragment {
            var id: String? = null; var image: String? = null; var name: String? = null; var description: String? = null; var reference: String? = null
            var locale: String? = null; var priority: Int? = null; var dealType: DealType? = null; var redeemCode: String? = null; var barcodeValue: String? = null
            var usableOnline: Boolean? = null; var usableInStore: Boolean? = null; var displayedExpirationDate: DisplayedExpirationDate? = null
            var productCategory: ProductCategory? = null; var customTagTitle: String? = null; var tag: CustomDealTag2? = null

            while (true) {
                when (reader.E0(RESPONSE_NAMES)) {
                    0 -> id = c_2.h.b(reader, customScalarAdapters)
                    1 -> image = c_2.h.b(reader, customScalarAdapters)
                    2 -> name = c_2.h.b(reader, customScalarAdapters)
                    3 -> description = c_2.h.b(reader, customScalarAdapters)
                    4 -> reference = c_2.h.b(reader, customScalarAdapters)
                    5 -> locale = c_2.h.b(reader, customScalarAdapters)
                    6 -> priority = c_2.j.b(reader, customScalarAdapters)
                    7 -> {
                        // Unrecognised raw values map to UNKNOWN__
                        val rawValue = reader.nextString()!!
                        dealType = DealType.entries.find { it.rawValue == rawValue } ?: DealType.UNKNOWN__
                    }
                    8 -> redeemCode = c_2.h.b(reader, customScalarAdapters)
                    9 -> barcodeValue = c_2.h.b(reader, customScalarAdapters)
                    10 -> usableOnline = c_2.f.b(reader, customScalarAdapters)
                    11 -> usableInStore = c_2.f.b(reader, customScalarAdapters)
                    12 -> displayedExpirationDate = c_2.b(c_2.c(DateInputAdapter, false)).b(reader, customScalarAdapters)
                    // productCategory follows the same rule as the deal type: an exact rawValue
                    // match, otherwise UNKNOWN__, and a null string throws at the !!.
                    13 -> {
                        val rawValue = reader.nextString()!!
                        productCategory = ProductCategory.entries.find { it.rawValue == rawValue } ?: ProductCategory.UNKNOWN__
                    }
                    14 -> customTagTitle = c_2.h.b(reader, customScalarAdapters)
                    15 -> tag = c_2.b(c_2.c(DisplayThemeAdapter, false)).b(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only type, usableOnline, usableInStore and productCategory are required, and each
            // falls back to x7_2.b with its name; the other twelve stay null when absent. Two
            // locals change names here: barcodeValue fills barcodeString and tag fills
            // customDealTag.
            return DealFragment(id = id,
                image = image,
                name = name,
                description = description,
                reference = reference,
                locale = locale,
                priority = priority,
                type = dealType ?: x7_2.b(reader, "type"),
                redeemCode = redeemCode,
                barcodeString = barcodeValue,
                usableOnline = usableOnline ?: x7_2.b(reader, "usableOnline"),
                usableInStore = usableInStore ?: x7_2.b(reader, "usableInStore"),
                displayedExpirationDate = displayedExpirationDate,
                productCategory = productCategory ?: x7_2.b(reader, "productCategory"),
                customTagTitle = customTagTitle,
                customDealTag = tag )
        }

        /** The same read for a reader that is not yet an e_2 (RedeemableFragmentAdapter's). */
        fun readProduct(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): DealFragment =
            readProduct(e_2.of(reader), customScalarAdapters)
    }
}
