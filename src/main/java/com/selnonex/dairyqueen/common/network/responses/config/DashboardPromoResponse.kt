/*
 * Holds the dashboard promo configuration as read from JSON and turns it into DashboardPromo
 * objects for the app. The response wraps a search list of groups. Each group has a required list
 * of dashboard promotions and an optional list of Texas promotions. The two computed properties
 * flatten every group in order and pass each raw promo through toDashboardPromo. That mapping
 * picks a promo type from the promotionType strings and takes the image's imageUrl. It also
 * normalizes the tab and visibility values and keeps at most the first secondary promo.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonClass
import app.parcel2.DashboardPromo
import app.parcel2.DisplayType
import app.parcel2.PromoType

@JsonClass(generateAdapter = true)
data class DashboardPromoResponse(
    val search: List<DashboardPromoResponseInner>
) {
    /**
     * Recomputed on every read, so each call builds a new list. Groups keep their order, and
     * promos keep their order within a group.
     */
    val dashboardPromotions: ArrayList<DashboardPromo>
        get() = ArrayList(search
            .flatMap { it.dashboardPromotions }
            .map { toDashboardPromo(it) }
        )

    /**
     * Groups without a Texas list add nothing, so the result is empty when no group has one.
     */
    val texasDashboardPromotions: ArrayList<DashboardPromo>
        get() = ArrayList(search
            .flatMap { it.texasDashboardPromotions ?: emptyList() }
            .map { toDashboardPromo(it) }
        )

    @JsonClass(generateAdapter = true)
    data class DashboardPromoResponseInner(
        val dashboardPromotions: List<PromoResponse>,
        val texasDashboardPromotions: List<PromoResponse>?
    )

    @JsonClass(generateAdapter = true)
    data class PromoResponse(
        val identifier: String?,
        val widgetTitle: String?,
        val promotionType: List<String>,
        val promoHeadline: String?,
        val promoDescription: String?,
        val promoAccessoryText: String?,
        val promoImage: CmsImageResponse?,
        val buttonText: String?,
        val backgroundColorHex: String?,
        val productId: String?,
        val dealId: String?,
        val webLinkUrl: String?,
        val categoryId: String?,
        val tab: String?,
        val visibility: String?,
        val secondaryPromoButtonText: String?,
        val relatedSecondaryPromoContent: List<SecondaryPromoResponse>?,
        val secondaryPromoContent: List<SecondaryPromoResponse>?
    )

    @JsonClass(generateAdapter = true)
    data class SecondaryPromoResponse(
        val widgetTitle: String?,
        val secondaryPromoHeadline: String?,
        val secondaryPromoBody: String?
    )

    companion object {
        fun toDashboardPromo(response: PromoResponse): DashboardPromo {
            val promotionSet = response.promotionType
            // The checks run in a fixed order, so the first match wins. A promotionType of
            // ["PRODUCT", "DEAL"] gives DEAL, and an empty list or one with only unknown strings
            // gives NONE. Matching is exact and case sensitive.
            val promoType = when {
                promotionSet.contains("DEAL") -> PromoType.DEAL
                promotionSet.contains("PRODUCT") -> PromoType.PRODUCT
                promotionSet.contains("URL") -> PromoType.WEB_LINK
                promotionSet.contains("CATEGORY") -> PromoType.MENU_CATEGORY
                promotionSet.contains("TAB") -> PromoType.TAB
                else -> PromoType.NONE
            }

            // Visibility maps only the exact strings GUEST and SIGNEDIN. Null or any other value,
            // including lower case, gives ALL. deeplink is never set here and cacheImage is always
            // true.
            return DashboardPromo(
                identifier = response.identifier,
                widgetTitle = response.widgetTitle,
                promoType = promoType,
                promoHeadline = response.promoHeadline,
                promoDescription = response.promoDescription,
                promoAccessoryText = response.promoAccessoryText,
                promoImage = response.promoImage?.imageUrl,
                buttonText = response.buttonText,
                backgroundColorHex = response.backgroundColorHex,
                productId = response.productId,
                dealId = response.dealId,
                webLink = response.webLinkUrl,
                categoryId = response.categoryId,
                // A blank tab or "NONE" means there is no tab to open
                tabDestination = response.tab
                    ?.takeUnless { it.isBlank() || it.equals("NONE", ignoreCase = true) },
                displayType = when (response.visibility) {
                    "GUEST" -> DisplayType.GUEST
                    "SIGNEDIN" -> DisplayType.SIGNED_IN
                    else -> DisplayType.ALL
                },
                secondaryPromoButtonText = response.secondaryPromoButtonText,
                // The related content is only used when the primary secondary content is absent
                secondaryPromo = if (response.secondaryPromoContent != null) {
                    // A present but empty secondaryPromoContent gives null and does not fall back
                    // to the related content. Only the first entry is kept.
                    response.secondaryPromoContent
                        .map { SecondaryPromo(it.widgetTitle, it.secondaryPromoHeadline, it.secondaryPromoBody) }
                        .firstOrNull()
                } else {
                    // Null when the related list is absent or empty.
                    response.relatedSecondaryPromoContent
                        ?.map { SecondaryPromo(it.widgetTitle, it.secondaryPromoHeadline, it.secondaryPromoBody) }
                        ?.firstOrNull()
                },
                deeplink = null,
                cacheImage = true
            )
        }
    }
}
