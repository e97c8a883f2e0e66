/*
 * Loads the ordered dashboard promotion lists from the CMS GraphQL endpoint, filtered by the
 * user's language and by live content. fetchPromotions requests both the general and the Texas
 * lists in one call and returns one of them depending on the user's region and country;
 * fetchAbTestPromotions queries a separate content type that holds only one list. Both methods
 * pass any thrown error to the report call and then fall back to an empty list.
 */
package app.account

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.config.DashboardPromoResponse
import app.netstate.report
import app.auth3.GraphQlApi
import app.geofence.UsState
import app.parcel2.DashboardPromo
import app.config3.RemoteConfigRepository

class PromoRepository(
    private val client: GraphQlApi,
    private val localeProvider: LocaleProvider,
    val remoteConfigService: RemoteConfigRepository,
) {
    // Texas users in the US get the Texas promotion list.
    suspend fun fetchPromotions(): List<DashboardPromo> {
        // The try covers query building, the network call, the forced non-null access and the
        // cast, so each of those failures ends in the catch below.
        try {
            // dashboardPromotions and texasDashboardPromotions are selected with identical field
            // lists, so any change to the promo fields has to be made in both blocks to keep the
            // two lists alike; as elsewhere, the leading spaces in each concatenated piece keep
            // field names apart.
            val request = GraphQlRequest(
                query = "{ " + "search(query: \"+contentType:AppDashboardPromotionDisplayOrder +LanguageId:${localeProvider.userCountry.languageId} +live:true\") {" +
                        "     ... on AppDashboardPromotionDisplayOrder  {" +
                        "     dashboardPromotions {" +
                        "   identifier" +
                        "    promotionType" +
                        "    promoHeadline" +
                        "    promoDescription" +
                        "    visibility" +
                        "    promoAccessoryText" +
                        "    promoImage {" +
                        "      fileName" +
                        "      fileAsset {" +
                        "        idPath" +
                        "      }" +
                        "    }" +
                        "    buttonText" +
                        "    backgroundColorHex" +
                        "    productId" +
                        "    dealId" +
                        "    webLinkUrl" +
                        "    categoryId" +
                        "    tab" +
                        "    secondaryPromoButtonText" +
                        "    relatedSecondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "    secondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "     }" +
                        "     texasDashboardPromotions {" +
                        "   identifier" +
                        "    promotionType" +
                        "    promoHeadline" +
                        "    promoDescription" +
                        "    visibility" +
                        "    promoAccessoryText" +
                        "    promoImage {" +
                        "      fileName" +
                        "      fileAsset {" +
                        "        idPath" +
                        "      }" +
                        "    }" +
                        "    buttonText" +
                        "    backgroundColorHex" +
                        "    productId" +
                        "    dealId" +
                        "    webLinkUrl" +
                        "    categoryId" +
                        "    tab" +
                        "    secondaryPromoButtonText" +
                        "    relatedSecondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "    secondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "     }" +
                        "    }" +
                        "   } " +
                        " }"
            )
            val response = client.fetchDashboardPromo(request = request)
            // The !! throws when the response has no data, and the cast throws when the data is
            // another type; both are reported and give an empty list.
            val promoResponse = response.data!! as DashboardPromoResponse
            // Both conditions must hold: region TX with country US gets the Texas list, while
            // region TX with any other country, or any other region in the US, gets the general
            // list.
            return if (localeProvider.userRegion == UsState.TX && localeProvider.userCountry == DqAppCountry.US) {
                promoResponse.texasDashboardPromotions
            } else {
                promoResponse.dashboardPromotions
            }
        } catch (error: Throwable) {
            error.report(
                category = GetDotCmsPromosAction.ENTRY,
            )
            // An empty list also stands for a failed load, so callers cannot tell no promotions
            // from an error.
            return emptyList()
        }
    }

    /**
     * Unlike fetchPromotions, this query asks for widgetTitle on each promotion and selects only
     * one list, so no region check applies.
     */
    suspend fun fetchAbTestPromotions(): List<DashboardPromo> {
        try {
            val request = GraphQlRequest(
                query = "{ " + "search(query: \"+contentType:AppDashboardPromotionDisplayOrderAbTest +LanguageId:${localeProvider.userCountry.languageId} +live:true\") {" +
                        "     ... on AppDashboardPromotionDisplayOrderAbTest  {" +
                        " dashboardPromotions {" +
                        "   widgetTitle" +
                        "    identifier" +
                        "    promotionType" +
                        "    promoHeadline" +
                        "    promoDescription" +
                        "    visibility" +
                        "    promoAccessoryText" +
                        "    promoImage {" +
                        "      fileName" +
                        "      fileAsset {" +
                        "        idPath" +
                        "      }" +
                        "    }" +
                        "    buttonText" +
                        "    backgroundColorHex" +
                        "    productId" +
                        "    dealId" +
                        "    webLinkUrl" +
                        "    categoryId" +
                        "    tab" +
                        "    secondaryPromoButtonText" +
                        "    relatedSecondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "    secondaryPromoContent {" +
                        "      widgetTitle" +
                        "      secondaryPromoHeadline" +
                        "      secondaryPromoBody" +
                        "    }" +
                        "    }" +
                        "    }" +
                        "   }" +
                        " }"
            )
            val response = client.fetchDashboardPromo(request = request)
            val data = response.data
            // The nullable cast lets missing data pass as null instead of throwing, while data of
            // another type still throws and is caught below.
            val promoResponse = data as DashboardPromoResponse?
            val promotions = promoResponse?.dashboardPromotions
            // Null data or a null list returns an empty list without reporting anything; only
            // thrown errors reach the report call.
            return (promotions ?: emptyList())
        } catch (error: Throwable) {
            error.report(
                category = GetABPromosAction.ENTRY,
            )
            // As in fetchPromotions, a thrown failure gives an empty list, which looks the same as
            // a successful response with no promotions.
            return emptyList()
        }
    }
}
