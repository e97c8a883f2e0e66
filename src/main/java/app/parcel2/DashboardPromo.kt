/*
 * Holds one dashboard promo's data as an immutable value and works out once, at construction,
 * whether the secondary promo button text should be offered.
 */
package app.parcel2

import app.ui2.StringUtils
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo

/**
 * Only promoType, displayType and cacheImage are required; every text, link and id field may be
 * null.
 */
data class DashboardPromo(
    val identifier: String?,
    val widgetTitle: String?,
    val promoType: PromoType,
    val promoHeadline: String?,
    val promoDescription: String?,
    val promoAccessoryText: String?,
    val promoImage: String?,
    val buttonText: String?,
    val backgroundColorHex: String?,
    val productId: String?,
    val dealId: String?,
    val webLink: String?,
    val categoryId: String?,
    val tabDestination: String?,
    val displayType: DisplayType,
    val secondaryPromoButtonText: String?,
    val secondaryPromo: SecondaryPromo?,
    val deeplink: String?,
    val cacheImage: Boolean
) {

    // Only offered when the secondary promo has a headline or body to show.
    val activeSecondaryButtonText =
        if (StringUtils.isNotNullOrBlank(secondaryPromoButtonText) &&
            (StringUtils.isNotNullOrBlank(secondaryPromo?.headline) ||
                    StringUtils.isNotNullOrBlank(secondaryPromo?.body))) {
            // For example, button text "More" with a blank headline but a non-blank body yields
            // "More".
            secondaryPromoButtonText
        } else {
            // This covers blank or null button text, a null secondaryPromo, or one whose headline
            // and body are both blank.
            null
        }
}
