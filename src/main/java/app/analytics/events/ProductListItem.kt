package app.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

data class ProductListItem(
    @JvmField val itemName: String,
    val itemId: String,
    @JvmField val chainProductId: String?,
    @JvmField val price: Float?,
    val storeNumber: String?,
    @JvmField val categoryName: String?,
    val itemListName: String?,
    @JvmField val quantity: Int,
    val country: DqAppCountry?,
    val isDigitalExclusive: Boolean?,
    val isUpsell: Boolean,
    val variant: String = "",
    val pdpImage: String? = null,
    val thumbnailListImage: String? = null,
    val rank: Int? = null
) {
    /**
     * item_id carries chainProductId, not itemId, and is empty when that is null. storeNumber goes
     * under item_brand. A null price or list name is stored as a null entry.
     */
    fun toBundle(): Bundle =
        bundleOf(
            "item_name" to itemName,
            "item_id" to (chainProductId ?: ""),
            "price" to price,
            "item_brand" to storeNumber,
            "item_category" to (categoryName ?: "Unknown"),
            "item_list_name" to itemListName,
            "quantity" to quantity
        )

    /**
     * Missing strings become "None". A null price, isDigitalExclusive or rank becomes JSON null.
     */
    fun toJson(): JsonObject =
        JsonObject(
            mapOf(
                "name" to JsonPrimitive(itemName),
                "product_id" to JsonPrimitive(chainProductId ?: "None"),
                "price" to JsonPrimitive(price),
                "quantity" to JsonPrimitive(quantity),
                "variant" to JsonPrimitive(variant),
                "currency" to JsonPrimitive(country?.currencyCode ?: "None"),
                "category" to JsonPrimitive(categoryName ?: "None"),
                "is_digital_exclusive" to JsonPrimitive(isDigitalExclusive),
                "is_upsell" to JsonPrimitive(isUpsell),
                "rank" to JsonPrimitive(rank)
            )
        )

    /**
     * Unlike toJson, this omits is_upsell and rank and adds the two image fields, each with "None"
     * when null.
     */
    fun toDetailedJson(): JsonObject =
        JsonObject(
            mapOf(
                "name" to JsonPrimitive(itemName),
                "product_id" to JsonPrimitive(chainProductId ?: "None"),
                "price" to JsonPrimitive(price),
                "quantity" to JsonPrimitive(quantity),
                "variant" to JsonPrimitive(variant),
                "currency" to JsonPrimitive(country?.currencyCode ?: "None"),
                "category" to JsonPrimitive(categoryName ?: "None"),
                "is_digital_exclusive" to JsonPrimitive(isDigitalExclusive),
                "pdp_image" to JsonPrimitive(pdpImage ?: "None"),
                "thumbnail_list_image" to JsonPrimitive(thumbnailListImage ?: "None")
            )
        )
}
