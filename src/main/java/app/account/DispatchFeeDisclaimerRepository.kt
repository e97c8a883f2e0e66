package app.account

import app.auth3.GraphQlApi
import app.netstate.Insights
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.GraphQlResponse
import com.selnonex.dairyqueen.common.network.responses.dispatch.DispatchFeeDisclaimerResponse

/**
 * Fetches the delivery fee disclaimer copy through GraphQL and caches it in the shared preferences
 * of the given manager, which callers reach through preferenceManager.
 */
class DispatchFeeDisclaimerRepository(private val graphQlClient: GraphQlApi,
                                      private val localeProvider: LocaleProvider,
                                      private val dispatchFeeDisclaimerSharedPreferenceManager: DispatchFeeDisclaimerPreferenceManager) {

    /**
     * Returns nothing; the result shows only as the stored preference strings, and any failure is
     * logged rather than thrown.
     */
    suspend fun fetchDispatchFeeDisclaimer() {
        try {
            val query = with(StringBuilder()) {
                append(" search(query: \"")
                append("+contentType:DeliveryFeeInfoDisclaimer ")
                // The language id is read from the user's country on each call, so the stored copy
                // follows the locale active at fetch time.
                append("+LanguageId:${localeProvider.getUserCountry().languageId} ")
                append("+live:true\") { ")
                append("  ... on DeliveryFeeInfoDisclaimer { ")
                append("    value ")
                append("    title ")
                append("    disclaimerBody ")
                append("    cartDisclaimerCopy ")
                append("    cartModalHeader ")
                append("    cartModalBody ")
                append("    deliveryDetailsDisclaimerCopy ")
                append("    deliveryDetailsModalHeader ")
                append("    deliveryDetailsModalBody ")
                append("    checkoutDisclaimerCopy ")
                append("    checkoutModalHeader ")
                append("    checkoutModalBody ")
                // Closes the inline fragment and the search selection; the outermost braces are
                // added when the request is built below.
                append("  }  } ")
                toString()
            }

            // A response of any other type fails these casts and goes to the catch block before
            // anything is written.
            val response = (graphQlClient.fetchDispatchFeeDisclaimer(
                GraphQlRequest("{ $query }")) as GraphQlResponse<*>)
                .data as DispatchFeeDisclaimerResponse?

            // unwrap response
            val disclaimerResponse = response?.list?.first()

            // save disclaimer copy to shared preferences
            val preferences = dispatchFeeDisclaimerSharedPreferenceManager.sharedPreferences
            // Only the first search result is used. A null response or list makes every value
            // null, and putString with null removes that key. An empty list throws in first()
            // before any write. Each key is written in its own edit, so the nine writes apply
            // separately.
            preferences.edit().putString("cartDisclaimerCopy", disclaimerResponse?.cartDisclaimerCopy).apply()
            preferences.edit().putString("cartModalHeader", disclaimerResponse?.cartModalHeader).apply()
            preferences.edit().putString("cartModalBody", disclaimerResponse?.cartModalBody).apply()
            preferences.edit().putString("deliveryDetailsDisclaimerCopy", disclaimerResponse?.deliveryDetailsDisclaimerCopy).apply()
            preferences.edit().putString("deliveryDetailsModalHeader", disclaimerResponse?.deliveryDetailsModalHeader).apply()
            preferences.edit().putString("deliveryDetailsModalBody", disclaimerResponse?.deliveryDetailsModalBody).apply()
            preferences.edit().putString("checkoutDisclaimerCopy", disclaimerResponse?.checkoutDisclaimerCopy).apply()
            preferences.edit().putString("checkoutModalHeader", disclaimerResponse?.checkoutModalHeader).apply()
            preferences.edit().putString("checkoutModalBody", disclaimerResponse?.checkoutModalBody).apply()
        } catch (e: Throwable) {
            // Network, cast and empty-list failures all end here, and the values stored earlier
            // stay as they were.
            Insights.logError(e, DispatchFeeDisclaimerKey.INSTANCE)
        }
    }

    /** Where the disclaimer copy is stored (the cart reads its three cart keys from it). */
    val preferenceManager: DispatchFeeDisclaimerPreferenceManager
        get() = dispatchFeeDisclaimerSharedPreferenceManager
}
