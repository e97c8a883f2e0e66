/*
 * Declares the Retrofit calls that fetch content and configuration through a single GraphQL
 * endpoint. Every method POSTs a caller-built GraphQlRequest as the JSON body to the same path,
 * and Retrofit generates the implementation from these annotations. The methods differ only in the
 * type argument of GraphQlResponse, which tells the converter how to decode the reply. So the
 * query inside each request must select fields that fit that type. All are suspend functions, so
 * they run inside a coroutine and return once the response body is decoded.
 */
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
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * No method here builds or chooses the query itself, so pairing each request with the method whose
 * response type matches it is the caller's job.
 */
interface GraphQlApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root, and every method shares it. With a suspend function returning the body
     * type, Retrofit throws an HttpException on a non-2xx status instead of returning a value.
     */
    @POST("api/v1/graphql")
    suspend fun fetchSplashScreen(@Body request: GraphQlRequest): GraphQlResponse<GetSplashScreenResponse>

    @POST("api/v1/graphql")
    suspend fun fetchOnboardingExperimentContent(@Body request: GraphQlRequest): GraphQlResponse<OnboardingContentResponse>

    @POST("api/v1/graphql")
    suspend fun fetchOnboardingScreenDeal(@Body request: GraphQlRequest): GraphQlResponse<OnboardingScreenDealResponse>

    @POST("api/v1/graphql")
    suspend fun fetchDashboardPromo(@Body request: GraphQlRequest): GraphQlResponse<DashboardPromoResponse>

    @POST("api/v1/graphql")
    suspend fun fetchAllSecondaryPromos(@Body request: GraphQlRequest): GraphQlResponse<AllSecondaryPromosResponse>

    @POST("api/v1/graphql")
    suspend fun fetchSecondaryPromo(@Body request: GraphQlRequest): GraphQlResponse<SecondaryPromoResponse>

    @POST("api/v1/graphql")
    suspend fun fetchMenuCms(@Body request: GraphQlRequest): GraphQlResponse<GetCmsMenuResponse>

    /**
     * The name mentions filters, but the reply decodes into GetAmenitiesResponse, because the
     * declared type, not the method name, decides the shape.
     */
    @POST("api/v1/graphql")
    suspend fun fetchRestaurantFilters(@Body request: GraphQlRequest): GraphQlResponse<GetAmenitiesResponse>

    @POST("api/v1/graphql")
    suspend fun fetchCouponContent(@Body request: GraphQlRequest): GraphQlResponse<CouponContentResponse>

    @POST("api/v1/graphql")
    suspend fun fetchDispatchFeeDisclaimer(@Body request: GraphQlRequest): GraphQlResponse<DispatchFeeDisclaimerResponse>

    @POST("api/v1/graphql")
    suspend fun fetchDigitalExclusiveEyebrowContent(@Body request: GraphQlRequest): GraphQlResponse<GetDigitalExclusiveEyebrowResponse>

    @POST("api/v1/graphql")
    suspend fun fetchDispatchDspSupportContacts(@Body request: GraphQlRequest): GraphQlResponse<DispatchDspSupportContactsResponse>

    /**
     * Unlike fetchCmsDeals below, this decodes into the rewards content type, so the request's
     * query must match GetCmsRewardsContentResponse.
     */
    @POST("api/v1/graphql")
    suspend fun fetchCmsGuestDeals(@Body request: GraphQlRequest): GraphQlResponse<GetCmsRewardsContentResponse>

    @POST("api/v1/graphql")
    suspend fun fetchReceiptScanInstructions(@Body request: GraphQlRequest): GraphQlResponse<GetReceiptScanInstructionsResponse>

    @POST("api/v1/graphql")
    suspend fun fetchMfaMessages(@Body request: GraphQlRequest): GraphQlResponse<MfaMessageResponse>

    @POST("api/v1/graphql")
    suspend fun fetchFanReferralContent(@Body request: GraphQlRequest): GraphQlResponse<FanReferralContentResponse>

    @POST("api/v1/graphql")
    suspend fun fetchCmsDeals(@Body request: GraphQlRequest): GraphQlResponse<GetCmsDealsContentResponse>

    /** The app configuration (links and allergen copy): repository.AppConfigRepository's query. */
    @POST("api/v1/graphql")
    suspend fun fetchAppConfig(@Body request: GraphQlRequest): GraphQlResponse<AppConfigResponse>
}
