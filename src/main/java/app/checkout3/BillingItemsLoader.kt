/*
 * Loads the billing accounts for the cart whose id is saved in preferences. The status is fetched
 * by that id and each entry in its billingMethods is expanded through BillingAccountMapper into
 * one or more accounts. Every failure path ends in an empty list.
 */
package app.checkout3

import app.auth3.AuthRepository
import app.loyalty.model.BillingAccountMapper
import app.netstate.Insights
import app.settings3.AppPreferences
import com.selnonex.dairyqueen.common.domain.checkout.BillingAccount

class BillingItemsLoader(
    private val billingClient: AuthRepository,
    private val sharedPreferenceManager: AppPreferences
) {
    suspend fun fetchItems(): List<BillingAccount> {
        // With no saved in-progress cart id, the method returns immediately without any network
        // request.
        val statusId = sharedPreferenceManager.getInProgressCartId() ?: return emptyList()
        return try {
            val statusValue = billingClient.fetchStatusById(statusId).unwrapOrThrow()
            statusValue.billingMethods
                ?.flatMap { account ->
                    BillingAccountMapper.toBillingAccounts(account)
                }
                ?: emptyList()
        } catch (throwable: Throwable) {
            // Any throwable from the fetch, unwrap or mapping is reported with the CodeCardContent
            // tag and then swallowed, so callers cannot tell a failure from an empty result.
            Insights.reportThrowable(throwable, tag = CodeCardContent)
            emptyList()
        }
    }
}
