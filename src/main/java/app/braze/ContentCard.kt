/*
 * Maps a Braze captioned image card into a plain data record. Fixed fields are read directly, and
 * optional settings come from the card's string extras, with defaults when a key is missing.
 */
package app.braze

import com.braze.models.cards.CaptionedImageCard
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import app.geofence.ServiceMode

internal data class ContentCard(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val buttonText: String?,
    val backgroundColor: String?,
    val deeplink: String?,
    val country: DqAppCountry?,
    val regions: List<ServiceMode>,
    val isAppPromo: Boolean,
    val secondaryPromoTitle: String?,
    val secondaryPromoButtonText: String?,
    val isPinned: Boolean,
    val lastUpdated: Long,
    val cacheImage: Boolean,
) {
    /**
     * Both "en-ca" and "fr-ca" give CA, and any other value or a missing key gives null. Image
     * caching defaults to true when "cache_img" is absent, and any value other than a
     * case-insensitive "true" turns it off.
     */
    constructor(card: CaptionedImageCard) : this(
        id = card.id,
        title = card.title,
        description = card.description,
        imageUrl = card.imageUrl,
        buttonText = card.domain,
        backgroundColor = card.extras["background_hex_color"],
        deeplink = card.url,
        country = when (card.extras["country"]) {
            "en-us" -> DqAppCountry.US
            "en-ca" -> DqAppCountry.CA
            "fr-ca" -> DqAppCountry.CA
            else -> null
        },
        regions = card.extras["region"]?.split(",")?.map {
            // Parts are matched exactly and not trimmed. "TX,CA" gives [TX, Other], and "TX, TX"
            // also gives [TX, Other] because of the space.
            when (it) {
                "TX" -> ServiceMode.TX
                else -> ServiceMode.Other
            }
        } ?: emptyList(),
        isAppPromo = card.extras["platform"] == "app",
        secondaryPromoTitle = card.extras["secondaryPromoTitle"],
        secondaryPromoButtonText = card.extras["secondaryPromoButtonText"],
        isPinned = card.isPinned,
        lastUpdated = card.created,
        cacheImage = card.extras["cache_img"]?.toBoolean() ?: true
    )
}
