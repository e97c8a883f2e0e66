/*
 * Describes one add-to-cart action as an analytics event in two shapes: a Bundle of extras built
 * once when the object is created, and a JSON context map rebuilt on every read. Callers either
 * pass every field to the primary constructor, including the recommendation fields, or use the
 * secondary constructor, which renames cart values and leaves those fields null. The two shapes
 * treat missing values differently, so the same event reports an absent currency as an empty
 * string in the extras but as "None" in the context.
 */
package app.analytics

import android.os.Bundle
import app.analytics.events.ProductListItem
import app.analytics3.AnalyticsEvent
import app.analytics3.BundledEvent
import app.analytics3.ContextEvent
import app.serialization.JsonPrimitives
import app.ui.deals.BundleFactory
import kotlinx.serialization.json.JsonObject

/**
 * As a data class, equality, hashCode and copy cover every constructor field, including the
 * recommendation fields that only this constructor can set; copy goes through this constructor, so
 * the new instance builds its own bundle.
 */
data class AddToCartEvent(
    val storeNumber: String?,
    val storeLocation: String?,
    val cartId: String?,
    val productName: String,
    val productId: String?,
    val productCategory: String?,
    val itemPriceDouble: Double?,
    val itemPriceFloat: Float?,
    val itemPdpImg: String?,
    val itemListImg: String?,
    val productListItem: ProductListItem,
    val currency: String?,
    val loginStatus: String,
    val userPoints: Int?,
    val pickupDetails: String?,
    val timeMode: String?,
    val isDigitalExclusive: Boolean,
    val requestHash: String?,
    val modelVersion: String?,
    val amplitudeFlagKey: String?,
    val amplitudeVariant: String?,
    val modelSuffix: String?
) : AnalyticsEvent, BundledEvent, ContextEvent {
    /**
     * The event as the cart's event factory names its values: the store's id and name are its number
     * and location, the rounded line total is the double price and the raw total the float price,
     * the list and customize images are the thumbnail and detail images, the account status and
     * points are the login status and user points, the order type is the time mode and the
     * fulfillment type the pickup details. Calorie ranges, product attributes and the tile version
     * are not part of this event; the recommendation fields are absent.
     */
    constructor(
        storeId: String?,
        storeName: String?,
        cartId: String?,
        productName: String,
        productListItemId: String?,
        productListItemName: String?,
        cost: Double,
        totalItemAmount: Float,
        mobileWebappMenuImage: String? = null,
        desktopCustomizeImage: String? = null,
        productListItem: ProductListItem,
        currency: String?,
        accountStatus: String,
        rewardsPoints: Int?,
        orderType: String?,
        fulfillmentType: String?,
        isDigitalExclusive: Boolean,
        estimatedTotalCaloriesLowRange: String? = null,
        estimatedTotalCaloriesHighRange: String? = null,
        displayProductAttributes: String? = null,
        displayProductAttributeType: String? = null,
        productTileVersion: String? = null,
    ) : this(
        storeNumber = storeId,
        storeLocation = storeName,
        cartId = cartId,
        productName = productName,
        productId = productListItemId,
        productCategory = productListItemName,
        itemPriceDouble = cost,
        itemPriceFloat = totalItemAmount,
        itemPdpImg = desktopCustomizeImage,
        itemListImg = mobileWebappMenuImage,
        productListItem = productListItem,
        currency = currency,
        loginStatus = accountStatus,
        userPoints = rewardsPoints,
        pickupDetails = fulfillmentType,
        timeMode = orderType,
        isDigitalExclusive = isDigitalExclusive,
        requestHash = null,
        modelVersion = null,
        amplitudeFlagKey = null,
        amplitudeVariant = null,
        modelSuffix = null,
    )


    /**
     * Each value is exposed both through the interface getter and through a Kotlin property; the
     * JvmName on the property getter keeps its JVM name from colliding with this overriding
     * method. The value returned is the fixed label "Product Added", not anything read from the
     * device.
     */
    override fun getDeviceId(): String = deviceId
    @get:JvmName("getDeviceIdValue") val deviceId: String
        get() = "Product Added"
    /**
     * The fixed event name, which is separate from the "Product Added" label returned as the
     * device id.
     */
    override fun getName(): String = name
    @get:JvmName("getNameValue") val name: String
        get() = "add_to_cart"
    /**
     * Unlike the context, the bundle is a stored property, so it is built once during construction
     * from the values passed in, and every getExtras call returns that same Bundle object.
     */
    override fun getExtras(): Bundle = bundle
    /**
     * Missing values have their own fallbacks here: currency and store fields become empty
     * strings, points become 0 and pickup details become the literal text "null". For example, a
     * guest with no store gives store_number "" and reward_points 0. The items entry is a
     * one-element array holding the product list item's own bundle.
     */
    @get:JvmName("getExtrasValue") val bundle: Bundle = BundleFactory.fromPairs(
        Pair("value", itemPriceFloat),
        Pair("items", listOf(productListItem).map { it.toBundle() }.toTypedArray()),
        Pair("currency", currency ?: ""),
        Pair("login_status", loginStatus),
        Pair("store_number", storeNumber ?: ""),
        Pair("store_location", storeLocation ?: ""),
        Pair("reward_points", userPoints ?: 0),
        Pair("pickup_details", pickupDetails ?: "null")
    )

    /**
     * This is a getter with no backing field, so each call builds a new JsonObject, and missing
     * strings become "None" while missing points become 0. Product id, category, name, price and
     * quantity come from productListItem, not from the event's own productId, productCategory and
     * productName fields.
     */
    override fun getContext(): JsonObject = context
    @get:JvmName("getContextValue") val context: JsonObject
        get() = JsonObject(
            mapOf(
                "store_number" to JsonPrimitives.fromString(storeNumber ?: "None"),
                "store_location" to JsonPrimitives.fromString(storeLocation ?: "None"),
                "pickup_details" to JsonPrimitives.fromString(pickupDetails ?: "None"),
                "cart_id" to JsonPrimitives.fromString(cartId ?: "None"),
                "product_id" to JsonPrimitives.fromString(productListItem.chainProductId ?: "None"),
                "category" to JsonPrimitives.fromString(productListItem.categoryName ?: "None"),
                "name" to JsonPrimitives.fromString(productListItem.itemName),
                "price" to JsonPrimitives.fromNumber(productListItem.price),
                "quantity" to JsonPrimitives.fromNumber(productListItem.quantity),
                "variant" to when {
                    // An empty variant is reported as "None", matching the fallback used for
                    // missing strings elsewhere in the context; a value such as "Large" passes
                    // through unchanged.
                    productListItem.variant.isNotEmpty() -> JsonPrimitives.fromString(productListItem.variant)
                    else -> JsonPrimitives.fromString("None")
                },
                "value" to JsonPrimitives.fromNumber(itemPriceFloat),
                "currency" to JsonPrimitives.fromString(currency ?: "None"),
                "is_upsell" to JsonPrimitives.fromBoolean(productListItem.isUpsell),
                "login_status" to JsonPrimitives.fromString(loginStatus ?: "None"),
                "reward_points" to JsonPrimitives.fromNumber(userPoints ?: 0),
                "pdp_image" to JsonPrimitives.fromString(itemPdpImg ?: "None"),
                "thumbnail_list_image" to JsonPrimitives.fromString(itemListImg ?: "None"),
                "time_mode" to JsonPrimitives.fromString(timeMode ?: "None"),
                "is_digital_exclusive" to JsonPrimitives.fromBoolean(isDigitalExclusive),
                "request_hash" to JsonPrimitives.fromString(requestHash ?: "None"),
                "model_version" to JsonPrimitives.fromString(modelVersion),
                "amplitude_flag_key" to JsonPrimitives.fromString(amplitudeFlagKey),
                "amplitude_variant" to JsonPrimitives.fromString(amplitudeVariant),
                "model_suffix" to JsonPrimitives.fromString(modelSuffix)
            )
        )
}
