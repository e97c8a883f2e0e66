/*
 * Loads dashboard promos from three sources, each through its own suspend method. Any method
 * returns an empty list if its source throws, after reporting the error with its own tag. One
 * picks the single A/B promo named by remote config, one turns content cards into promos after
 * filtering them by country and region, and one keeps app promos that match the user's signed-in
 * state. The methods share no state, so they can be called in any order.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import app.netstate.Insights
import app.parcel2.PromoType
import app.parcel2.DisplayType
import app.parcel2.DashboardPromo
import app.braze.BrazeDashboardPromoRepository
import app.braze.ContentCard
import app.account.LocaleProviderImpl
import app.account.AccountRepository
import app.account.PromoRepository
import app.locale.Region
import app.ui.dispatch.SecondaryPromoRepository
import app.ui.hasValue

class DashboardPromoLoader internal constructor(
    private val appPromoRepository: PromoRepository,
    private val userRepository: AccountRepository,
    private val localeProvider: LocaleProviderImpl,
    private val brazeDashboardPromoRepository: BrazeDashboardPromoRepository,
    private val secondaryPromoRepository: SecondaryPromoRepository,
) {
    /**
     * Returns at most one promo, the one whose identifier equals the remote-config value
     * ab_promo_id; users in region TX get none and nothing is fetched. If the value names no
     * fetched promo, the result is empty.
     */
    suspend fun fetchAppPromos(): List<DashboardPromo> {
        if (localeProvider.getUserRegion() == Region.TX) {
            return emptyList()
        }
        return try {
            val activePromos = appPromoRepository.fetchAbTestPromotions()
            val activePromoId = appPromoRepository.remoteConfigService.remoteConfig.getString("ab_promo_id")

            activePromos
                .find { it.identifier == activePromoId }
                ?.let { listOf(it) }
                ?: emptyList()
        } catch (e: Throwable) {
            Insights.reportThrowable(e, GetActiveABPromosError.INSTANCE)
            emptyList()
        }
    }

    suspend fun fetchDashboardPromos(): List<DashboardPromo> {
        return try {
            val contentCards = brazeDashboardPromoRepository.fetchContentCards()
            val allSecondaryPromos = secondaryPromoRepository.fetchAllPromos()

            // A card is kept only if it is an app promo, matches the user's country, and either
            // lists no regions or includes the user's region. Sorting by lastUpdated and then
            // stably by isPinned descending puts pinned cards first, each group ordered oldest
            // update first.
            contentCards
                .filter(ContentCard::isAppPromo)
                .filter {
                    it.country == localeProvider.getUserCountry()
                }
                .filter {
                    it.regions.isEmpty() || it.regions.contains(localeProvider.getUserRegion())
                }
                .sortedBy { it.lastUpdated }
                .sortedByDescending { it.isPinned }
                .map { card ->
                    // The result of these checks is not used.
                    if (hasValue(card.secondaryPromoButtonText) && !hasValue(null)) {
                        hasValue(null)
                    }
                    // A linked secondary promo is built only when the card has both a secondary
                    // title and button text; its fields come from the first secondary promo with
                    // that title and stay null if none matches.
                    val secondaryPromoId = card.secondaryPromoTitle
                    val secondaryLinkedPromo =
                        if (secondaryPromoId != null && card.secondaryPromoButtonText != null) {
                            val secondaryPromo = allSecondaryPromos.find { secondary ->
                                secondary.title == secondaryPromoId
                            }
                            SecondaryPromo(
                                secondaryPromo?.title,
                                secondaryPromo?.headline,
                                secondaryPromo?.body
                            )
                        } else {
                            null
                        }
                    // Each card becomes a content-card promo marked SIGNED_IN, with its remaining
                    // fields null.
                    DashboardPromo(
                        card.id,
                        null,
                        PromoType.CONTENT_CARD,
                        card.title,
                        card.description,
                        null,
                        card.imageUrl,
                        card.buttonText,
                        card.backgroundColor,
                        null,
                        null,
                        null,
                        null,
                        null,
                        DisplayType.SIGNED_IN,
                        card.secondaryPromoButtonText,
                        secondaryLinkedPromo,
                        card.deeplink,
                        card.cacheImage
                    )
                }
        } catch (e: Throwable) {
            Insights.reportThrowable(e, GetBrazePromosError.INSTANCE)
            emptyList()
        }
    }

    /**
     * Keeps SIGNED_IN promos only when a user state is present, SIGNED_OUT promos only when it is
     * null, and every other display type always.
     */
    suspend fun filterVisiblePromos(): List<DashboardPromo> {
        return try {
            val promos = appPromoRepository.fetchPromotions()
            val userIsSignedIn = userRepository.userState.value != null
            promos.filter {
                when(it.displayType) {
                    DisplayType.SIGNED_IN -> userIsSignedIn
                    DisplayType.SIGNED_OUT -> !userIsSignedIn
                    else -> true
                }
            }
        } catch (error: Throwable) {
            Insights.reportThrowable(error, GetPromosError.INSTANCE)
            emptyList()
        }
    }
}
