/*
 * Reads the current user's redeemed deal ids from shared preferences and exposes them through
 * redeemedDeals.
 */
package deal.redeem

import app.account.AccountRepository
import app.settings3.AppPreferences
import app.ui2.JsonBundleUtils
import app.flow.j1_2

class RedeemedDealsRepository(
    val userRepository: AccountRepository,
    val sharedPreferenceManager: AppPreferences
) {

    /**
     * j1_2.c receives the ids read once at construction, so they reflect the user and the stored
     * string as they were at that moment.
     */
    val redeemedDeals = j1_2.c(getRedeemedDealIds())

    /**
     * Returns an empty list when there is no user id, the stored string is blank, or the map has
     * no entry for the user; an entry "a,b" gives [a, b].
     */
    fun getRedeemedDealIds(): List<String> {
        return (sharedPreferenceManager.sharedPreferences.getString(REDEEMED_DEALS, "") ?: "")
            .let { jsonString ->
                userRepository.userState.value?.id?.let { userId ->
                    jsonString.takeIf { it.isNotBlank() }?.let {
                        // Stored as a JSON map of user id to comma-separated deal ids
                        JsonBundleUtils.parseJsonMap(jsonString)[userId] as String?
                    }
                        ?.split(",")
                }.orEmpty()
            }
    }

    companion object {
        private const val REDEEMED_DEALS = "redeemedDealsByUser"
    }
}
