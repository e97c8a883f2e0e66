/*
 * Carries one product line's analytics values and turns them into three payloads: a Bundle under
 * item-style keys, a compact JSON object, and a detailed JSON object with image links. Each
 * serializer reads the same fields but picks its own keys and null fallbacks, so a key change for
 * one field must be made in each of them. The secondary constructor and the two-argument copy let
 * callers pass category and list names under shorter names.
 */
package app.analytics.events

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Every parameter before variant must be passed, even when null; variant defaults to an empty
 * string and pdpImage, thumbnailListImage and rank to null.
 */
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
     * The list item as the cart's event factory names its values: the category and list name are
     * the category and item list names. Not flagged digital-exclusive.
     */
    constructor(
        itemName: String,
        itemId: String,
        chainProductId: String?,
        price: Float?,
        storeNumber: String?,
        category: String?,
        listName: String?,
        quantity: Int,
        country: DqAppCountry?,
        isUpsell: Boolean,
    ) : this(
        itemName = itemName,
        itemId = itemId,
        chainProductId = chainProductId,
        price = price,
        storeNumber = storeNumber,
        categoryName = category,
        itemListName = listName,
        quantity = quantity,
        country = country,
        isDigitalExclusive = false,
        isUpsell = isUpsell,
    )

    /** The category name, as the event factory reads it. */
    val category: String?
        get() = categoryName

    /** A copy with another list name and quantity. */
    fun copy(listName: String?, quantity: Int): ProductListItem =
        copy(itemListName = listName, quantity = quantity, variant = variant)

    /**
     * The item_id key carries chainProductId, not itemId, and becomes an empty string when null;
     * storeNumber goes under item_brand, and a null category becomes "Unknown". A null price or
     * list name is stored as a null value under its key.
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
     * A null product id, currency or category becomes the string "None", so a null country gives
     * currency "None"; a null price, isDigitalExclusive or rank becomes JSON null.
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
     * Repeats the first eight keys of toJson but leaves out is_upsell and rank, adding pdp_image
     * and thumbnail_list_image with "None" for null.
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
