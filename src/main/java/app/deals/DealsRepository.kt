package app.deals

import app.account.AccountRepository
import app.account.LoyaltyRewardsRepository
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import deal.redeem.RedeemedDealsRepository
import java.time.Instant
import kotlin.coroutines.cancellation.CancellationException
import redeemable.OfferType

class DealsRepository(
    private val redeemablesRepository: LoyaltyRewardsRepository,
    private val userRepository: AccountRepository,
    private val redeemedDealsRepository: RedeemedDealsRepository,
    private val cache: DealsCache
) {
    /**
     * Drops deals whose reference is in the redeemed id set.
     */
    private fun filterNotRedeemed(redeemables: List<Redeemable>): List<Redeemable> {
        val redeemedIds = redeemedDealsRepository.getRedeemedDealIds()

        return redeemables.filter {
            !redeemedIds.contains(it.reference)
        }
    }

    suspend fun getRedeemableById(redeemableId: String): Redeemable? {
        val user = userRepository.userState.value

        // A cache hit skips the network. The cached list is unfiltered, so a redeemed deal can
        // still be found by id. A fallback fetch is not cached here.
        val redeemables = cache.getCachedDeals(user?.id) ?: redeemablesRepository.getRewards()

        return redeemables?.find({ it.reference == redeemableId })
    }

    suspend fun getAvailableDeals(): List<Redeemable>? {
        val redeemables = redeemablesRepository.getRewards()
        val user = userRepository.userState.value

        // Save the unfiltered result as cached data
        if (redeemables != null && user?.id != null) {
            val expirationTime = Instant.now().plusSeconds(cache.ttlSeconds)
            cache.cacheItem = DealsCacheItem(expirationTime, user.id, redeemables)
        }

        // A null result stays null, which is distinct from an empty list.
        return redeemables?.let { filterNotRedeemed(it) }
    }

    suspend fun getWelcomeDeal(): Redeemable? {
        // A failure in fetching or in searching is logged and turned into null.
        return try {
            val deals = getAvailableDeals()
            try {
                deals?.find { it.specialDealType == OfferType.WELCOME }
            } catch (e: Throwable) {
                Insights.logThrowable(e, GetWelcomeDealError.INSTANCE)
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Insights.logThrowable(e, GetWelcomeDealError.INSTANCE)
            null
        }
    }

    /** The account whose deals these are, as the deals screen reads it. */
    val accountRepository: AccountRepository
        get() = userRepository

    /** The per-user deals cache, as the deals screen reads it. */
    val dealsCache: DealsCache
        get() = cache

    /** The deals the user has not redeemed in a restaurant yet. */
    fun filterDeals(redeemables: List<Redeemable>): List<Redeemable> = filterNotRedeemed(redeemables)

    /**
     * A deal handed over by id (a link to one deal) is applied to the cart when the user still
     * has it; an unknown id applies nothing. Returns the deal applied.
     */
    suspend fun verifyDealAndActivateOffer(dealId: String): Redeemable? {
        val deal = getRedeemableById(dealId)?.takeIf { filterNotRedeemed(listOf(it)).isNotEmpty() } ?: return null
        redeemablesRepository.applyRedeemable(deal.id)
        return deal
    }
}
