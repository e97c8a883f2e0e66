package app.auth3

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.GraphQlResponse
import com.selnonex.dairyqueen.common.network.responses.auth.MfaMessageResponse
import com.selnonex.dairyqueen.common.network.responses.cart.CouponContentResponse
import com.selnonex.dairyqueen.common.network.responses.config.AllSecondaryPromosResponse
import com.selnonex.dairyqueen.common.network.responses.config.AppConfigResponse
import com.selnonex.dairyqueen.common.network.responses.config.DashboardPromoResponse
import com.selnonex.dairyqueen.common.network.responses.config.OnboardingContentResponse
import com.selnonex.dairyqueen.common.network.responses.config.OnboardingScreenDealResponse
import com.selnonex.dairyqueen.common.network.responses.config.SecondaryPromoResponse
import com.selnonex.dairyqueen.common.network.responses.dispatch.DispatchDspSupportContactsResponse
import com.selnonex.dairyqueen.common.network.responses.dispatch.DispatchFeeDisclaimerResponse
import com.selnonex.dairyqueen.common.network.responses.loyalty.FanReferralContentResponse
import com.selnonex.dairyqueen.common.network.responses.loyalty.GetCmsDealsContentResponse
import com.selnonex.dairyqueen.common.network.responses.loyalty.GetCmsRewardsContentResponse
import com.selnonex.dairyqueen.common.network.responses.menu.GetCmsMenuResponse
import com.selnonex.dairyqueen.common.network.responses.menu.GetDigitalExclusiveEyebrowResponse
import com.selnonex.dairyqueen.common.network.responses.restaurants.GetAmenitiesResponse
import com.selnonex.dairyqueen.common.network.responses.scanreceipt.GetReceiptScanInstructionsResponse
import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse
import k50.a_2
import k50.o_2

/**
 * Each method shares one path; the query inside the request body, not the method name, selects
 * what comes back.
 */
interface GraphQlApi {
    /**
     * The type argument of GraphQlResponse only sets how the body is read, so it must match the
     * fields the request's query asks for.
     */
    @o_2("api/v1/graphql")
    suspend fun fetchSplashScreen(@a_2 request: GraphQlRequest): GraphQlResponse<GetSplashScreenResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchOnboardingExperimentContent(@a_2 request: GraphQlRequest): GraphQlResponse<OnboardingContentResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchOnboardingScreenDeal(@a_2 request: GraphQlRequest): GraphQlResponse<OnboardingScreenDealResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchDashboardPromo(@a_2 request: GraphQlRequest): GraphQlResponse<DashboardPromoResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchAllSecondaryPromos(@a_2 request: GraphQlRequest): GraphQlResponse<AllSecondaryPromosResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchSecondaryPromo(@a_2 request: GraphQlRequest): GraphQlResponse<SecondaryPromoResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchMenuCms(@a_2 request: GraphQlRequest): GraphQlResponse<GetCmsMenuResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchRestaurantFilters(@a_2 request: GraphQlRequest): GraphQlResponse<GetAmenitiesResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchCouponContent(@a_2 request: GraphQlRequest): GraphQlResponse<CouponContentResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchDispatchFeeDisclaimer(@a_2 request: GraphQlRequest): GraphQlResponse<DispatchFeeDisclaimerResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchDigitalExclusiveEyebrowContent(@a_2 request: GraphQlRequest): GraphQlResponse<GetDigitalExclusiveEyebrowResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchDispatchDspSupportContacts(@a_2 request: GraphQlRequest): GraphQlResponse<DispatchDspSupportContactsResponse>

    /**
     * Returns the same response type shape as rewards content, so the request must query fields
     * matching GetCmsRewardsContentResponse.
     */
    @o_2("api/v1/graphql")
    suspend fun fetchCmsGuestDeals(@a_2 request: GraphQlRequest): GraphQlResponse<GetCmsRewardsContentResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchReceiptScanInstructions(@a_2 request: GraphQlRequest): GraphQlResponse<GetReceiptScanInstructionsResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchMfaMessages(@a_2 request: GraphQlRequest): GraphQlResponse<MfaMessageResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchFanReferralContent(@a_2 request: GraphQlRequest): GraphQlResponse<FanReferralContentResponse>

    @o_2("api/v1/graphql")
    suspend fun fetchCmsDeals(@a_2 request: GraphQlRequest): GraphQlResponse<GetCmsDealsContentResponse>

    /** The app configuration (links and allergen copy): repository.AppConfigRepository's query. */
    @o_2("api/v1/graphql")
    suspend fun fetchAppConfig(@a_2 request: GraphQlRequest): GraphQlResponse<AppConfigResponse>
}
