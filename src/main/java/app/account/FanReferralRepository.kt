/*
 * Caches the fan referral program's copy in SharedPreferences. fetchAndCacheContent queries
 * GraphQL for the live content in the user's language and writes each field under its own key.
 * getCachedContent rebuilds a FanReferralContent from those same keys without touching the
 * network. The two methods are linked only by the key strings, so renaming a key in one requires
 * the same change in the other. Any failure while fetching is reported through an error key, and
 * values already cached are left in place unless the failure happens partway through the writes.
 */
package app.account

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.loyalty.FanReferralContentResponse
import app.netstate.Insights.reportThrowable
import app.auth3.GraphQlApi

class FanReferralRepository(
  private val graphQlClient: GraphQlApi,
  private val localeProvider: LocaleProviderImpl,
  private val fanReferralSharedPreferenceManager: FanReferralSharedPreferenceManager,
) {
  /**
   * Reads synchronously. Before any successful fetch, every text field is null and the highlight
   * flag is false.
   */
  fun getCachedContent(): FanReferralContent {
    return fanReferralSharedPreferenceManager.prefs.run {
      FanReferralContent(
        fanReferralCtaHeader = getString("fanReferralCtaHeader", null),
        fanReferralCtaDescription = getString("fanReferralCtaDescription", null),
        fanReferralCtaBadge = getString("fanReferralCtaBadge", null),
        fanReferralCtaHighlight = getBoolean("fanReferralCtaHighlight", false),
        fanReferralShareScreenHeader = getString("fanReferralShareScreenHeader", null),
        fanReferralShareScreenHeaderLine2 = getString("fanReferralShareScreenHeaderLine2", null),
        fanReferralShareScreenDescription = getString("fanReferralShareScreenDescription", null),
        fanReferralInstructionsHeader = getString("fanReferralInstructionsHeader", null),
        fanReferralShareInstructionsStep1 = getString("fanReferralShareInstructionsStep1", null),
        fanReferralShareInstructionsStep2 = getString("fanReferralShareInstructionsStep2", null),
        fanReferralShareInstructionsStep3 = getString("fanReferralShareInstructionsStep3", null),
        fanReferralShareInstructionsStep4 = getString("fanReferralShareInstructionsStep4", null),
        fanReferralShareInstructionsStep5 = getString("fanReferralShareInstructionsStep5", null),
        fanReferralShareMessageSubject = getString("fanReferralShareMessageSubject", null),
        fanReferralShareMessage = getString("fanReferralShareMessage", null),
        fanReferralSignupSuccessMessage = getString("fanReferralSignupSuccessMessage", null),
        fanReferralDisclaimer = getString("fanReferralDisclaimer", null),
      )
    }
  }

  suspend fun fetchAndCacheContent() {
    try {
      // The user's country decides the languageId, which filters the search to content in that
      // language.
      val languageId = localeProvider.getUserCountry().languageId
      // The query is sent on a single line, without line breaks
      val query = "  search(query: \"+contentType:FanReferralProgram +LanguageId:$languageId +live:true\") {" +
        "    ... on FanReferralProgram {" +
        "        fanReferralCtaHeader" +
        "        fanReferralCtaDescription" +
        "        fanReferralCtaBadge" +
        "        fanReferralCtaHighlight" +
        "        fanReferralShareScreenHeader" +
        "        fanReferralShareScreenHeaderLine2" +
        "        fanReferralShareScreenDescription" +
        "        fanReferralInstructionsHeader" +
        "        fanReferralShareInstructionsStep1" +
        "        fanReferralShareInstructionsStep2" +
        "        fanReferralShareInstructionsStep3" +
        "        fanReferralShareInstructionsStep4" +
        "        fanReferralShareInstructionsStep5" +
        "        fanReferralShareMessage" +
        "        fanReferralShareMessageSubject" +
        "        fanReferralSignupSuccessMessage" +
        "        fanReferralDisclaimer" +
        "    }" +
        "  }"
      // The fields are wrapped in braces to form a query document, and the request returns the
      // field list above. Both the response data and its search list may be absent.
      val response: FanReferralContentResponse? = graphQlClient.fetchFanReferralContent(
        GraphQlRequest("{ $query }")
      ).data

      // Only the first search result is used. A null response, a missing search list or an empty
      // list makes !! throw, and the catch below reports that before anything is written.
      val search = response?.search?.getOrNull(0)!!

      // Each field gets its own edit and apply. For SharedPreferences, putString with null removes
      // the key, so a field the server omits clears the cached value instead of keeping the old
      // one.
      with(fanReferralSharedPreferenceManager.prefs) {
        edit().putString("fanReferralCtaHeader", search.fanReferralCtaHeader).apply()
        edit().putString("fanReferralCtaDescription", search.fanReferralCtaDescription).apply()
        edit().putString("fanReferralCtaBadge", search.fanReferralCtaBadge).apply()
        // The highlight arrives as text. toBoolean gives true only for "true" in any letter case,
        // and null is stored as false.
        edit().putBoolean("fanReferralCtaHighlight", search.fanReferralCtaHighlight?.toBoolean() ?: false).apply()
        edit().putString("fanReferralShareScreenHeader", search.fanReferralShareScreenHeader).apply()
        edit().putString("fanReferralShareScreenHeaderLine2", search.fanReferralShareScreenHeaderLine2).apply()
        edit().putString("fanReferralShareScreenDescription", search.fanReferralShareScreenDescription).apply()
        edit().putString("fanReferralInstructionsHeader", search.fanReferralInstructionsHeader).apply()
        edit().putString("fanReferralShareInstructionsStep1", search.fanReferralShareInstructionsStep1).apply()
        edit().putString("fanReferralShareInstructionsStep2", search.fanReferralShareInstructionsStep2).apply()
        edit().putString("fanReferralShareInstructionsStep3", search.fanReferralShareInstructionsStep3).apply()
        edit().putString("fanReferralShareInstructionsStep4", search.fanReferralShareInstructionsStep4).apply()
        edit().putString("fanReferralShareInstructionsStep5", search.fanReferralShareInstructionsStep5).apply()
        edit().putString("fanReferralShareMessageSubject", search.fanReferralShareMessageSubject).apply()
        edit().putString("fanReferralShareMessage", search.fanReferralShareMessage).apply()
        edit().putString("fanReferralSignupSuccessMessage", search.fanReferralSignupSuccessMessage).apply()
        edit().putString("fanReferralDisclaimer", search.fanReferralDisclaimer).apply()
      }
    } catch (e: Throwable) {
      // Every failure, from the locale lookup to the writes, ends up here. Fields written before
      // the failure stay updated, and the rest keep their previous values.
      reportThrowable(e, FanReferralErrorKey.InitFanReferralContent)
    }
  }

  /** The cached copy under the content type's field names. */
  private fun FanReferralContent(
    fanReferralCtaHeader: String?,
    fanReferralCtaDescription: String?,
    fanReferralCtaBadge: String?,
    fanReferralCtaHighlight: Boolean,
    fanReferralShareScreenHeader: String?,
    fanReferralShareScreenHeaderLine2: String?,
    fanReferralShareScreenDescription: String?,
    fanReferralInstructionsHeader: String?,
    fanReferralShareInstructionsStep1: String?,
    fanReferralShareInstructionsStep2: String?,
    fanReferralShareInstructionsStep3: String?,
    fanReferralShareInstructionsStep4: String?,
    fanReferralShareInstructionsStep5: String?,
    fanReferralShareMessageSubject: String?,
    fanReferralShareMessage: String?,
    fanReferralSignupSuccessMessage: String?,
    fanReferralDisclaimer: String?,
  ): FanReferralContent = app.account.FanReferralContent(
    fanReferralCtaHeader, fanReferralCtaDescription, fanReferralCtaBadge, fanReferralCtaHighlight,
    fanReferralShareScreenHeader, fanReferralShareScreenHeaderLine2, fanReferralShareScreenDescription,
    fanReferralInstructionsHeader, fanReferralShareInstructionsStep1, fanReferralShareInstructionsStep2,
    fanReferralShareInstructionsStep3, fanReferralShareInstructionsStep4, fanReferralShareInstructionsStep5,
    fanReferralShareMessageSubject, fanReferralShareMessage, fanReferralSignupSuccessMessage, fanReferralDisclaimer,
  )
}

/** The preferences the fan referral copy is cached in. */
class FanReferralSharedPreferenceManager(val prefs: android.content.SharedPreferences)

/** The repository's error keys. */
private object FanReferralErrorKey {
  /**
   * Each read returns the shared INSTANCE, which the report call uses to tag errors from
   * fetchAndCacheContent.
   */
  val InitFanReferralContent: app.core.ErrorMapper get() = InitFanReferralContentKey.INSTANCE
}

