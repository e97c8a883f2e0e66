package app.analytics

import android.os.Bundle
import app.analytics.events.ProductListItem
import kotlinx.serialization.json.JsonObject

/** The product as a Firebase item bundle ([ProductListItem.toBundle]). */
val ProductListItem.bundle: Bundle
    get() = toBundle()

/** The product as a cart line in a Segment context: with is_upsell and rank ([ProductListItem.toJson]). */
val ProductListItem.cartProductJson: JsonObject
    get() = toJson()

/** The product with its images, for favorite orders ([ProductListItem.toDetailedJson]). */
val ProductListItem.productJson: JsonObject
    get() = toDetailedJson()
