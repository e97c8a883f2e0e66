/*
 * Keeps the latest deals and rewards screen copy in two state flows, fills them from the CMS
 * GraphQL endpoint and lets screens observe them. Construction starts refreshContent on the main
 * dispatcher, which runs fetchRewards and then fetchDeals; each builds a search query for the
 * user's language, takes the first search hit, copies its fields into a display model and replaces
 * the matching flow's value. Both flows start at null and keep their last value when a later
 * refresh fails, because failures go to the report call and are never written to the flows.
 * getRewardInfoAndPointsTiers derives a header-only view from the rewards flow.
 */
package app.account

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.netstate.report
import app.auth3.GraphQlApi
import com.selnonex.dairyqueen.common.network.responses.config.imageUrl
import st.ApiException
import redeemable.AppliedDealInfo
import redeemable.AppliedRewardInfo
import redeemable.RewardsHeaderInfo

/**
 * [CmsContentRepository] holds the CMS-driven content
 * that powers the Deals and Rewards screens:
 * - Deals content
 * - Guest rewards content
 *
 * Initialization triggers a background fetch for both data sets.
 */
class CmsContentRepository(
    private val client: GraphQlApi,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Private writable source for deals; only fetchDeals assigns it, and outside code sees it
     * read-only through deals.
     */
    private val dealsState: MutableStateFlow<AppliedDealInfo?> = MutableStateFlow(value = null)

    val deals: StateFlow<AppliedDealInfo?> = dealsState.asStateFlow()

    /**
     * Unlike the deals pair, the rewards flow is exposed as the mutable flow itself, so code
     * holding this repository can also set it; fetchRewards replaces its value and
     * getRewardInfoAndPointsTiers reads it.
     */
    val rewardsState = MutableStateFlow<AppliedRewardInfo?>(value = null)

    init {
        // Dispatchers.Main.immediate runs the coroutine at once, up to its first suspension, when
        // construction already happens on the main thread; the new scope is not stored, so nothing
        // in this class can cancel this first refresh.
        CoroutineScope(Dispatchers.Main.immediate).launch { refreshContent() }
    }

    /**
     * ApiException is declared, but whatever the network call, the data access or the [0] index
     * throws goes straight to the caller; refreshContent is where it is caught.
     */
    @Throws(ApiException::class)
    private suspend fun fetchDeals() {
        // The selected fields are joined by plain concatenation, so the leading spaces in each
        // piece are what keep adjacent field names apart; dropping them fuses two names into one
        // unknown field. The language filter is read from the user's country at call time, so with
        // a languageId of 1 the query holds "+LanguageId:1".
        val query = (" search(query: \"+contentType:AppDealsContent +LanguageId:${localeProvider.userCountry.languageId} +live:true\")" +
                " {   " + " ... on AppDealsContent {" +
                "      dealLegalCopy " +
                "      signedInDealsHeaderTitle" +
                "      signedInDealsHeaderDescription" +
                "      signedInDealsEmptyStateBodyTitle" +
                "      signedInDealsEmptyStateBodyCopy" +
                "      txSignedInDealsHeaderTitle" +
                "      txSignedInDealsHeaderDescription" +
                "      txSignedInDealsEmptyStateBodyTitle" +
                "      txSignedInDealsEmptyStateBodyCopy" +
                "      title" +
                "      dealsHeaderTitle" +
                "      dealsHeaderDescription" +
                "      dealsBulletListTitle" +
                "      dealsHeaderImage {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      txGuestDealsHeaderTitle" +
                "      txGuestDealsHeaderDescription" +
                "      txGuestDealsHeaderImage {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      txGuestDealsBulletListTitle" +
                "      dealsBullet1Image1 {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      dealsBullet1Description" +
                "      txGuestDealsBullet1Description" +
                "      txGuestDealsBullet1Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      dealsBullet2Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      dealsBullet2Description" +
                "      txGuestDealsBullet2Description" +
                "      txGuestDealsBullet2Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "        }" +
                "  }")

        // Wrapping the selection in braces makes it a complete GraphQL query document with the
        // search as its only top-level field.
        val request = GraphQlRequest(
            query = "{ $query }"
        )

        val response = client.fetchCmsDeals(request = request)

        // Only the first search hit is used; an empty result list throws an index error, which
        // leaves dealsState unchanged and is reported by refreshContent.
        response.dataOrThrow.search[0].let {
            // Image objects are optional: a missing image gives a null URL through the safe call,
            // while text fields pass through unchanged.
            val newData = AppliedDealInfo(
                dealLegalCopy = it.dealLegalCopy,
                signedInDealsHeaderTitle = it.signedInDealsHeaderTitle,
                signedInDealsHeaderDescription = it.signedInDealsHeaderDescription,
                signedInDealsEmptyStateBodyTitle = it.signedInDealsEmptyStateBodyTitle,
                signedInDealsEmptyStateBodyCopy = it.signedInDealsEmptyStateBodyCopy,
                txSignedInDealsHeaderTitle = it.txSignedInDealsHeaderTitle,
                txSignedInDealsHeaderDescription = it.txSignedInDealsHeaderDescription,
                txSignedInDealsEmptyStateBodyTitle = it.txSignedInDealsEmptyStateBodyTitle,
                txSignedInDealsEmptyStateBodyCopy = it.txSignedInDealsEmptyStateBodyCopy,
                title = it.title,
                dealsHeaderTitle = it.dealsHeaderTitle,
                dealsHeaderDescription = it.dealsHeaderDescription,
                dealsBulletListTitle = it.dealsBulletListTitle,
                dealsHeaderImageUrl = it.dealsHeaderImage?.imageUrl,
                txGuestDealsHeaderTitle = it.txGuestDealsHeaderTitle,
                txGuestDealsHeaderDescription = it.txGuestDealsHeaderDescription,
                txGuestDealsHeaderImageUrl = it.txGuestDealsHeaderImage?.imageUrl,
                txGuestDealsBulletListTitle = it.txGuestDealsBulletListTitle,
                dealsBullet1ImageUrl = it.dealsBullet1Image1?.imageUrl,
                dealsBullet1Description = it.dealsBullet1Description,
                txGuestDealsBullet1Description = it.txGuestDealsBullet1Description,
                txGuestDealsBullet1ImageUrl = it.txGuestDealsBullet1Image?.imageUrl,
                dealsBullet2ImageUrl = it.dealsBullet2Image?.imageUrl,
                dealsBullet2Description = it.dealsBullet2Description,
                txGuestDealsBullet2Description = it.txGuestDealsBullet2Description,
                txGuestDealsBullet2ImageUrl = it.txGuestDealsBullet2Image?.imageUrl,
            )

            // The constant lambda replaces whatever value was there; nothing from the previous
            // value is kept or merged.
            dealsState.update {
                newData
            }
        }
    }

    @Throws(ApiException::class)
    private suspend fun fetchRewards() {
        // Same query shape as fetchDeals but for the rewards content type; the same spacing rule
        // between concatenated field names applies.
        val query = ("  search(query: " + "\"+contentType:AppDealsRewardsContent +LanguageId:${localeProvider.userCountry.languageId} +live:true\")" +
                " {" +
                "    ... on AppDealsRewardsContent {" +
                "      rewardLegalCopy " +
                "      signedInRewardsHeaderTitle" +
                "      signedInRewardsHeaderDescription" +
                "      guestBulletHeaderTitle" +
                "      title" +
                "      guestRewardTitle" +
                "      guestRewardHeaderDescription" +
                "      guestRewardBullet1Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      guestRewardBullet1Description" +
                "      guestRewardBullet2Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      guestRewardBullet2Description" +
                "      guestRewardBullet3Image {" +
                "        fileName" +
                "        fileAsset {" +
                "          idPath" +
                "        }" +
                "      }" +
                "      guestRewardBullet3Description" +
                "    }" +
                "  }")

        val request = GraphQlRequest(
            query = "{ $query }"
        )

        val response = client.fetchCmsGuestDeals(request = request)

        // As with deals, only the first hit counts, and an empty list throws before rewardsState
        // is touched.
        response.dataOrThrow.search[0].let {
            // Bullet image URLs are built here by prefixing each image's fileAsset.idPath with a
            // fixed host, rather than through the imageUrl extension used for deals; an absent
            // image stays null.
            val newData = AppliedRewardInfo(
                rewardLegalCopy = it.rewardLegalCopy,
                signedInRewardsHeaderTitle = it.signedInRewardsHeaderTitle,
                signedInRewardsHeaderDescription = it.signedInRewardsHeaderDescription,
                guestBulletHeaderTitle = it.guestBulletHeaderTitle,
                title = it.title,
                guestRewardTitle = it.guestRewardTitle,
                guestRewardHeaderDescription = it.guestRewardHeaderDescription,
                guestRewardBullet1Image = it.guestRewardBullet1Image?.let { imageResponse -> "https://images.example${imageResponse.fileAsset.idPath}" },
                guestRewardBullet1Description = it.guestRewardBullet1Description,
                guestRewardBullet2Image = it.guestRewardBullet2Image?.let { imageResponse -> "https://images.example${imageResponse.fileAsset.idPath}" },
                guestRewardBullet2Description = it.guestRewardBullet2Description,
                guestRewardBullet3Image = it.guestRewardBullet3Image?.let { imageResponse -> "https://images.example${imageResponse.fileAsset.idPath}" },
                guestRewardBullet3Description = it.guestRewardBullet3Description,
                rewardLegalDisclosure = it.rewardLegalDisclosure,
            )

            // A value not equal to the current one is emitted to collectors, including the mapping
            // in getRewardInfoAndPointsTiers.
            rewardsState.update {
                newData
            }
        }
    }

    /**
     * The signed-in rewards header (title and description) from the rewards content; null until
     * the first successful fetchRewards. The points tiers the screen shows are its own fixed list.
     */
    fun getRewardInfoAndPointsTiers(): Flow<RewardsHeaderInfo?> = rewardsState.map { content ->
        content?.let { RewardsHeaderInfo(it.signedInRewardsHeaderTitle, it.signedInRewardsHeaderDescription) }
    }

    /** Does handle errors. */
    suspend fun refreshContent() {
        // Both fetches share one try block, so a failure in fetchRewards skips fetchDeals for this
        // call, while a deals failure after a successful rewards fetch still leaves the new
        // rewards value in place.
        try {
            fetchRewards()
            fetchDeals()
        } catch (error: Throwable) {
            // Every failure, including non-API ones such as an empty search result, is reported
            // under the loyalty-content category and is not rethrown here.
            error.report(
                category = RefreshLoyaltyContentKey.INSTANCE,
            )
        }
    }
}
