/*
 * Loads the active coupon content for a given code from a GraphQL search, publishes the matched
 * code through a state flow, and mirrors each coupon field into a shared preferences store.
 * getCachedCoupon later rebuilds a CouponContent from that store without a network call.
 * fetchCoupon is the only writer of both the flow and the preferences, and getCachedCoupon only
 * reads them. So a read returns whatever the last completed fetch left behind, or nulls and an
 * empty handoff list before any fetch.
 */
package app.account

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.repository.CouponContent
import app.auth3.GraphQlApi
import app.netstate.Insights
import app.cart3.DeliveryMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CouponRepository @Inject constructor(
    private val service: GraphQlApi,
    private val localeProvider: LocaleProvider,
    private val couponSharedPreferenceManager: SupportedHandoffMethodsStore,
) {

    /**
     * Backing state for couponCodeFlow, and also the guard that lets fetchCoupon skip a refetch of
     * an already found code.
     */
    private val couponCodeState = MutableStateFlow<String?>(null)

    /**
     * Holds the coupon code whose content was last fetched, or null when it was not found.
     */
    val couponCodeFlow = couponCodeState.asStateFlow()

    /**
     * Skips work when the code equals the current state, so repeated calls for a found coupon make
     * no request; because the parameter is non-null, a code that was not found leaves the state
     * null and is fetched again on every call.
     */
    suspend fun fetchCoupon(couponCode: String) {
        if (couponCode == couponCodeState.value) {
            return
        }

        try {
            val locale = localeProvider.getLocale().languageId
            // The filter uses the locale's languageId so only live widgets in the user's language
            // come back, and the selected fields are exactly the ones stored below.
            val query = " search(query: \"+contentType:CouponWidget +LanguageId:$locale +live:true\") {   ... on CouponWidget {     activeCoupons {         title         couponCode         spendMinimum         maxDeliveryFee         supportedHandoffMethods         successHeader         successBody         dealError         rewardError         dealDisclaimer         rewardDisclaimer         trackerEligible         trackerEligibleDisclaimer         trackerApplied         trackerError         couponAppliedErrorReceived     }   }  } "
            val result = service.fetchCouponContent(request = GraphQlRequest("{ $query }"))
            val searchResult = result.data

            // Only the first matching widget is searched; any further widgets in the response are
            // ignored.
            val activeCouponsContentEntry = searchResult?.activeCoupons?.firstOrNull()
            // A response carrying errors leaves the cached coupon untouched
            if (!result.errors.isNullOrEmpty()) {
                return
            }
            // The match is an exact, case-sensitive comparison of the coupon code.
            val activeCoupon = activeCouponsContentEntry?.activeCoupons?.firstOrNull { it.couponCode == couponCode }
            if (activeCoupon != null) {
                couponCodeState.update { couponCode }
            } else {
                couponCodeState.update { null }
            }

            val sharedPrefs = couponSharedPreferenceManager.prefs

            val spendMinStr = activeCoupon?.spendMinimum
            val maxDeliveryFeeStr = activeCoupon?.maxDeliveryFee

            // When no coupon matched, each put below receives null, which SharedPreferences treats
            // as removing the key, so a miss clears the previously cached coupon instead of
            // leaving stale content.
            sharedPrefs.edit().putString("title", activeCoupon?.title).apply()
            sharedPrefs.edit().putString("couponCode", activeCoupon?.couponCode).apply()
            // A value such as "5" is stored as "5.0"; an unparsable value like "abc" is reported
            // and its key removed rather than failing the whole fetch.
            val spendMinimum = spendMinStr?.let {
                try {
                    it.toDouble()
                } catch (throwable: Throwable) {
                    Insights.reportThrowable(throwable)
                    null
                }
            }
            sharedPrefs.edit().putString("spendMinimum", spendMinimum?.toString()).apply()
            val maxDeliveryFee = maxDeliveryFeeStr?.let {
                try {
                    it.toDouble()
                } catch (throwable: Throwable) {
                    Insights.reportThrowable(throwable)
                    null
                }
            }
            sharedPrefs.edit().putString("maxDeliveryFee", maxDeliveryFee?.toString()).apply()
            couponSharedPreferenceManager.saveSupportedHandoffMethods(activeCoupon?.supportedHandoffMethods)
            sharedPrefs.edit().putString("successHeader", activeCoupon?.successHeader).apply()
            sharedPrefs.edit().putString("successBody", activeCoupon?.successBody).apply()
            sharedPrefs.edit().putString("dealError", activeCoupon?.dealError).apply()
            sharedPrefs.edit().putString("rewardError", activeCoupon?.rewardError).apply()
            sharedPrefs.edit().putString("dealDisclaimer", activeCoupon?.dealDisclaimer).apply()
            sharedPrefs.edit().putString("rewardDisclaimer", activeCoupon?.rewardDisclaimer).apply()
            sharedPrefs.edit().putString("trackerEligible", activeCoupon?.trackerEligible).apply()
            sharedPrefs.edit().putString("trackerEligibleDisclaimer", activeCoupon?.trackerEligibleDisclaimer).apply()
            sharedPrefs.edit().putString("trackerApplied", activeCoupon?.trackerApplied).apply()
            sharedPrefs.edit().putString("trackerError", activeCoupon?.trackerError).apply()
            sharedPrefs.edit().putString("couponAppliedErrorReceived", activeCoupon?.couponAppliedErrorReceived).apply()

        } catch (throwable: Throwable) {
            // Any exception from the request or the writes is reported and swallowed, and writes
            // applied before the failure remain in the store.
            Insights.reportThrowable(throwable, InitCouponContentAction.ENTRY)
        }
    }

    fun getCachedCoupon(): CouponContent {
        val sharedPrefs = couponSharedPreferenceManager.prefs

        val spendMinimum = sharedPrefs.getString("spendMinimum", null)?.let { spendMinimumAsString ->
            spendMinimumAsString.toDoubleOrNull()
        }
        val maxDeliveryFee = sharedPrefs.getString("maxDeliveryFee", null)?.let { maxDeliveryFeeAsString ->
            maxDeliveryFeeAsString.toDoubleOrNull()
        }

        // Expects a comma-separated list of tokens with no spaces; unknown tokens are dropped, and
        // since "delivery" and "dispatch" both map to DISPATCH, distinct turns
        // "delivery,dispatch,pickup" into DISPATCH and PICKUP_INSIDE. A missing key yields an
        // empty list.
        val supportedHandoffs = sharedPrefs.getString("supportedHandoffMethods", null)?.let { supportedHandoffsString ->
            supportedHandoffsString.split(",").mapNotNull {
                when(it) {
                    "elvetro" -> DeliveryMode.ELVETRO
                    "delivery" -> DeliveryMode.DISPATCH
                    "dinein" -> DeliveryMode.DINE_IN
                    "dispatch" -> DeliveryMode.DISPATCH
                    "drivethru" -> DeliveryMode.DRIVE_THRU
                    "pickup" -> DeliveryMode.PICKUP_INSIDE
                    else -> null
                }
            }
        }?.distinct() ?: emptyList()

        return CouponContent(
            title = sharedPrefs.getString("title", null),
            couponCode = sharedPrefs.getString("couponCode", null),
            spendMinimum = spendMinimum,
            maxDeliveryFee = maxDeliveryFee,
            supportedHandoffMethods = supportedHandoffs,
            successHeader = sharedPrefs.getString("successHeader", null),
            successBody = sharedPrefs.getString("successBody", null),
            dealError = sharedPrefs.getString("dealError", null),
            rewardError = sharedPrefs.getString("rewardError", null),
            dealDisclaimer = sharedPrefs.getString("dealDisclaimer", null),
            rewardDisclaimer = sharedPrefs.getString("rewardDisclaimer", null),
            trackerEligible = sharedPrefs.getString("trackerEligible", null),
            trackerEligibleDisclaimer = sharedPrefs.getString("trackerEligibleDisclaimer", null),
            trackerApplied = sharedPrefs.getString("trackerApplied", null),
            trackerError = sharedPrefs.getString("trackerError", null),
            couponAppliedErrorReceived = sharedPrefs.getString("couponAppliedErrorReceived", null),
        )
    }

}
