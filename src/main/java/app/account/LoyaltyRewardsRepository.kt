/*
 * Keeps the signed-in fan's loyalty rewards, deals and points, and the redeemable applied to the
 * in-progress cart, as state flows filled through the injected client. refreshRewardsAndDeals is
 * the only method that loads the account: it reads the loyalty and checkout tokens from shared
 * preferences, writes the membership id back there, and fills the rewards, deals, points and
 * combined redeemable lists. The cart methods turn the ids the client returns into full Redeemable
 * objects by looking them up in that combined list, so the apply and load methods refresh first
 * when it is needed. Errors are logged through Insights; apply and clear rethrow them, while the
 * load methods swallow them.
 */
package app.account

import app.auth3.ApolloRepository
import app.loyalty.model.toAccountWithRedeemables
import app.netstate.Insights
import app.settings3.SharedPreferenceManager
import com.selnonex.dairyqueen.common.domain.cart.CartAppliedRedeemable
import com.selnonex.dairyqueen.common.domain.loyalty.LoyaltyAccountWithRedeemables
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class LoyaltyRewardsRepository(
    dqGqlRedeemablesClient: ApolloRepository,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val userRepository: AccountRepository,
    private val cartRestaurantRepository: EmptyStateHolder
) {

    private val redeemablesClient = dqGqlRedeemablesClient

    // loyalty rewards
    private val rewardsState: MutableStateFlow<List<Redeemable>?> = MutableStateFlow(null)
    val rewardsFlow = rewardsState.asStateFlow()

    // deals the current user has
    private val dealsState: MutableStateFlow<List<Redeemable>?> = MutableStateFlow(null)

    // current user's card balance points
    private val pointsState: MutableStateFlow<Int?> = MutableStateFlow(null)
    val pointsFlow = pointsState.asStateFlow()

    // rewards and deals available as redeemables
    private val redeemablesState: MutableStateFlow<List<Redeemable>> =
        MutableStateFlow(emptyList())

    /**
     * Holds only the id pair the cart call returned, and it is set even when no loaded redeemable
     * matches that id, so it can be non-null while appliedRedeemableState is null.
     */
    private val cartAppliedRedeemableState: MutableStateFlow<CartAppliedRedeemable?> =
        MutableStateFlow(null)

    // the reward or deal applied to the current user's cart
    val appliedRedeemableState: MutableStateFlow<Redeemable?> =
        MutableStateFlow(null)

    val appliedRedeemableFlow = appliedRedeemableState.asStateFlow()

    /**
     * Only loadEligibleRedeemables writes this list, and it only ever holds entries of
     * redeemablesState, matched by id.
     */
    private val eligibleRedeemablesState: MutableStateFlow<List<Redeemable>> =
        MutableStateFlow(emptyList())

    val eligibleRedeemablesFlow = eligibleRedeemablesState.asStateFlow()

    // the signed-in fan's loyalty account, as the last refresh loaded it
    private val loyaltyAccountState: MutableStateFlow<LoyaltyAccountWithRedeemables?> =
        MutableStateFlow(null)

    val loyaltyAccount: StateFlow<LoyaltyAccountWithRedeemables?> = loyaltyAccountState.asStateFlow()

    // The names the view models read these states under.
    val appliedRedeemable: StateFlow<Redeemable?> get() = appliedRedeemableFlow
    val pointsBalance: StateFlow<Int?> get() = pointsFlow
    // The account hub's points, reloaded each time the hub starts watching them, as observeRewards reloads them.
    val userPointsFlow: Flow<Int?> get() = pointsFlow.onStart { refreshRewardsAndDeals() }
    /**
     * Rewards first, then deals, in the order the last successful refresh returned them; empty
     * before any load and after any failed or token-less refresh.
     */
    val redeemables: StateFlow<List<Redeemable>> = redeemablesState.asStateFlow()

    suspend fun applyRedeemable(redeemableId: String) {
        try {
            // The lookup in findEligibleRedeemable needs the combined list. If that list is still
            // empty after this refresh, the cart call still runs, but the applied redeemable ends
            // up null.
            if (redeemablesState.value.isEmpty()) {
                refreshRewardsAndDeals()
            }

            // The two force-unwraps throw when there is no cart id or no stored membership id, and
            // first() throws on an empty result. The catch below logs these errors and rethrows
            // them to the caller.
            val redeemable = redeemablesClient.queryCardBalance(
                redeemableId,
                sharedPreferenceManager.getInProgressCartId()!!,
                sharedPreferenceManager.sharedPreferences.getString("membershipId", null)!!
            ).unwrapOrThrow().first()!!

            val cartAppliedRedeemable =
                CartAppliedRedeemable(redeemable.id, redeemable.cartRedeemableId)

            cartAppliedRedeemableState.update { cartAppliedRedeemable }
            appliedRedeemableState.update {
                findEligibleRedeemable(
                    cartAppliedRedeemable
                )
            }
        } catch (e: Throwable) {
            Insights.logException(e, ApplyRedeemableToCartAction.ENTRY)
            throw e
        }
    }

    /**
     * Uses the first match, so when a reward and a deal share an id, the reward wins because
     * rewards come first in the combined list. It returns null for an id that no loaded redeemable
     * has.
     */
    private fun findEligibleRedeemable(redeemable: CartAppliedRedeemable): Redeemable? {
        return redeemablesState.value.firstOrNull { it.id == redeemable.id }
    }

    suspend fun loadAppliedRedeemable() {
        try {
            // Without a cart there is nothing to look up, so both applied states are cleared to
            // stay in step.
            if (sharedPreferenceManager.getInProgressCartId() == null) {
                Insights.logVerbose("Loyalty authentication token or checkout access token is null, cannot load applied redeemable")
                appliedRedeemableState.update { null }
                cartAppliedRedeemableState.update { null }
                return
            }

            // This refresh runs on every call, not only when the list is empty, so that the id
            // returned next is matched against current data.
            refreshRewardsAndDeals()

            val redeemable = redeemablesClient.queryOffers(
                sharedPreferenceManager.getInProgressCartId()!!
            ).unwrapOrThrow().firstOrNull()

            // Only the first entry of the result is used; an empty or null result falls through to
            // clearing both states.
            redeemable?.let {
                val cartAppliedRedeemable =
                    CartAppliedRedeemable(redeemable.id, redeemable.cartRedeemableId)

                cartAppliedRedeemableState.update { cartAppliedRedeemable }
                appliedRedeemableState.update {
                    findEligibleRedeemable(
                        cartAppliedRedeemable
                    )
                }
                return
            }

            Insights.logVerbose("No applied redeemable found for the current cart")
            appliedRedeemableState.update { null }
            cartAppliedRedeemableState.update { null }
        } catch (e: Throwable) {
            // The error is not rethrown, and the applied states keep whatever values they held
            // before the failure.
            Insights.logException(e, LoadAppliedRedeemableAction.ENTRY)
        }
    }

    suspend fun loadEligibleRedeemables() {
        // All three preference values are checked here because the force-unwraps below assume they
        // are present.
        if (sharedPreferenceManager.getInProgressCartId() == null || sharedPreferenceManager.sharedPreferences.getString("membershipId", null) == null || sharedPreferenceManager.getCheckoutAccessToken() == null) {
            Insights.logFailure("Loyalty token null, cannot load cart eligible redeemables", null)
            return
        }

        if (redeemablesState.value.isEmpty()) {
            refreshRewardsAndDeals()
        }

        try {
            val cartId = sharedPreferenceManager.getInProgressCartId()!!
            val membershipId = sharedPreferenceManager.sharedPreferences.getString("membershipId", null)!!
            val checkoutAccessToken = sharedPreferenceManager.getCheckoutAccessToken()!!
            redeemablesClient.queryProductsByCode(
                cartId,
                checkoutAccessToken,
                membershipId
            ).unwrapOrThrow()
                .also {
                    // Each id in the response is replaced by the loaded redeemable with the same
                    // id, and unknown or null entries are dropped. For example, response ids [a,
                    // x] against loaded [a, b] give [a].
                    eligibleRedeemablesState.update { _ ->
                        it.mapNotNull { dto ->
                            redeemablesState.value.firstOrNull { r -> r.id == dto?.id }
                        }
                    }
                }
        } catch (e: Throwable) {
            Insights.logException(e, LoadCartQualifyingRedeemablesAction.ENTRY)
        }
    }

    /**
     * Returns the cached dealsState list when it has items; otherwise it refreshes once and
     * returns whatever that refresh left, which is null after a failure.
     */
    suspend fun getRewards(): List<Redeemable>? {
        if (!dealsState.value.isNullOrEmpty()) {
            return dealsState.value
        }
        refreshRewardsAndDeals()
        return dealsState.value
    }

    suspend fun refreshRewardsAndDeals() {
        try {
            // With either token missing, every account state is reset, so the screens show no
            // signed-in account rather than a stale one.
            if (sharedPreferenceManager.getLoyaltyAccessToken() == null || sharedPreferenceManager.getCheckoutAccessToken() == null) {
                Insights.logFailure(
                    "Loyalty authentication token or checkout access token is null, " +
                            "cannot load rewards and deals", null
                )
                rewardsState.value = null
                dealsState.value = null
                pointsState.value = null
                redeemablesState.value = emptyList()
                loyaltyAccountState.value = null
                return
            }

            // The cast throws if the holder's state is anything other than a Restaurant or null;
            // the catch below then resets the lists. A null restaurant id is passed on as it is.
            val restaurantId = (cartRestaurantRepository.state.value as Restaurant?)?.restaurantId

            val accountWithRedeemables = redeemablesClient.queryCardDetails(
                restaurantId,
                sharedPreferenceManager.getCheckoutAccessToken()!!,
                sharedPreferenceManager.getLoyaltyAccessToken()!!
            ).unwrapOrThrow().toAccountWithRedeemables(
                userRepository.userState.value?.userAsBarcode
            )

            // SharedPreferences.apply updates the in-memory values at once and writes to disk
            // later, so hasMembershipId and the cart calls can read the new id right away.
            val editor = sharedPreferenceManager.sharedPreferences.edit()
            editor.putString("membershipId", accountWithRedeemables.membershipId)
            editor.apply()

            loyaltyAccountState.value = accountWithRedeemables
            rewardsState.value = accountWithRedeemables.rewards
            dealsState.value = accountWithRedeemables.deals
            pointsState.value = accountWithRedeemables.balance.toInt()
            // combine rewards and deals
            redeemablesState.value = accountWithRedeemables.rewards + accountWithRedeemables.deals
        } catch (e: Throwable) {
            // Only the lists are reset here, so points and the loyalty account keep their values
            // from the last successful load.
            Insights.logException(e, LoadRedeemablesAction.ENTRY)
            rewardsState.value = null
            dealsState.value = null
            redeemablesState.value = emptyList()
        }
    }

    /**
     * Same cache-or-refresh pattern as getRewards, but it reads rewardsState.
     */
    suspend fun getDeals(): List<Redeemable>? {
        if (!rewardsState.value.isNullOrEmpty()) {
            return rewardsState.value
        }
        refreshRewardsAndDeals()
        return rewardsState.value
    }

    suspend fun clearAppliedRedeemable() {
        try {
            // Nothing is applied, or the applied entry has no cart redeemable id, so the method
            // returns without calling the client.
            val redeemable = cartAppliedRedeemableState.value ?: return
            val redeemableId = redeemable.cartRedeemableId ?: return

            redeemablesClient.queryProfile(
                redeemableId,
                sharedPreferenceManager.getInProgressCartId()!!
            ).unwrapOrThrow()
            // Only the full applied redeemable is cleared here; the id pair in
            // cartAppliedRedeemableState keeps its value until the next load or apply overwrites
            // it.
            appliedRedeemableState.update { null }
        } catch (e: Throwable) {
            Insights.logException(e, RemoveRedeemableFromCartAction.ENTRY)
            throw e
        }
    }

    /** Reloads the rewards and deals (the redeemables) of the signed-in fan and the one applied to the cart. */
    suspend fun refreshRedeemables() = loadAppliedRedeemable()

    /**
     * Like clearAppliedRedeemable, this rethrows after logging, so callers must handle the error.
     */
    suspend fun removeAppliedRedeemable() = clearAppliedRedeemable()

    /**
     * Whether the signed-in fan's loyalty membership id is stored (applying a reward or deal needs it); the rewards
     * and deals, whose refresh stores it, are loaded first when no refresh has filled them yet.
     */
    suspend fun hasMembershipId(): Boolean {
        // The refresh is what stores the membership id, so on a first call it has to run before
        // the preference is read.
        if (redeemablesState.value.isEmpty()) {
            refreshRewardsAndDeals()
        }
        return sharedPreferenceManager.sharedPreferences.getString("membershipId", null) != null
    }

    /** The reward or deal applied to the cart. */
    fun observeRedeemables(): Flow<Redeemable?> = appliedRedeemableFlow

    /** The points balance; null while no signed-in fan's account is loaded. */
    fun observePointsForLinkedUser(): Flow<Int?> = pointsFlow

    /**
     * The fan's rewards, reloaded (with the points) each time a screen starts watching them: a receipt, an order or
     * an in-store redemption since the last load changes the balance and what it buys.
     */
    fun observeRewards(): Flow<List<Redeemable>?> = rewardsFlow.onStart {
        // This runs before each collector receives anything. The StateFlow then emits the
        // refreshed value, which is null if the tokens are missing or the refresh fails.
        refreshRewardsAndDeals()
    }
}
