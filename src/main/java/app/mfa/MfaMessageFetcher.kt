/*
 * Loads localized verification messages through a GraphQL search keyed by the user's language id,
 * returning null on any non-cancellation failure; the second method turns that null into an
 * all-null message set.
 */
package app.mfa

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.auth.MfaMessageResponse
import app.account.LocaleProvider
import app.netstate.Insights
import app.auth3.GraphQlApi as GraphQlClient
import kotlin.coroutines.cancellation.CancellationException

class MfaMessageFetcher(
  private val graphQlClient: GraphQlClient,
  private val localeProvider: LocaleProvider
) {

   suspend fun fetchMessage(): MfaMessages? = runCatching {

       val locale = localeProvider.getUserCountry().languageId
       // Only live MFA entries in the user's language are requested, and the selection lists the
       // six message fields.
       val query = " search(query: \"+contentType:MFA +LanguageId:$locale +live:true\") {   ... on MFA {         codeTtlMessage         localCodeValidation         codeinvalid         codeissued         general         codemax     } } "

       val request = GraphQlRequest("{ $query }")
       val customerMessages: MfaMessageResponse? = graphQlClient.fetchMfaMessages(request).data
       // Only the first returned item is used; an empty or missing list gives null.
       val responseMap = customerMessages?.items?.firstOrNull()
       responseMap?.let {
          MfaMessages(it.codeTtlMessage, it.localCodeValidation, it.codeInvalid, it.codeIssued, it.general, it.codeMax)
       }

   }.getOrElse {
      // Cancellation is rethrown so the calling coroutine still stops instead of receiving null.
      if (it is CancellationException) throw it
      Insights.reportThrowable(it, MfaLogTag)
      null
   }

   /**
    * The messages, or all-null messages when none could be loaded, so the screen falls back to its
    * bundled strings.
    */
   suspend fun fetchMessages(): MfaMessages =
      fetchMessage() ?: MfaMessages(null, null, null, null, null, null)
}
