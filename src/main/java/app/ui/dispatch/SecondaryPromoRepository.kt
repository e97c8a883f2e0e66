/*
 * Builds GraphQL search queries for AppSecondaryPromo content in the current locale's language ID,
 * limited to live entries, and sends them through the GraphQL client. Each hit's widget title,
 * headline and body become a SecondaryPromo. fetchAllPromos returns every hit. fetchPromoByTitle
 * adds a title filter and returns a single promo or null.
 */
package app.ui.dispatch

import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.config.AllSecondaryPromosResponse
import com.selnonex.dairyqueen.common.network.responses.config.SecondaryPromoResponse
import util.HashUtils

internal class SecondaryPromoRepository(
    private val client: GraphQlApi,
    private val localeProvider: LocaleProviderImpl
) {
    /**
     * Returns an empty list, never null, when the response has no data or no search results.
     */
    suspend fun fetchAllPromos(): List<SecondaryPromo> {
        val contentTypePart =
            "+contentType:AppSecondaryPromo +LanguageId:${localeProvider.currentLocale().languageId}" +
            " +live:true"
        // The query has the form { search(query: "...") { ... on AppSecondaryPromo { fields } } },
        // so the filter terms sit inside a quoted GraphQL string argument.
        val secondaryPromoRequest = GraphQlRequest(query = HashUtils.concat(
            "{ ",
            "search(query: \"" + contentTypePart + "\") {" +
                "    ... on AppSecondaryPromo  {" +
                "     widgetTitle" +
                "     secondaryPromoHeadline" +
                "     secondaryPromoBody" +
                "    }" +
                "   }",
            " }"))
        val responseData = (client.fetchAllSecondaryPromos(secondaryPromoRequest)).data
        val results = responseData?.search
        return results?.map {
            SecondaryPromo(
                title = it.widgetTitle,
                headline = it.secondaryPromoHeadline,
                body = it.secondaryPromoBody)
        } ?: emptyList()
    }

    suspend fun fetchPromoByTitle(title: String): SecondaryPromo? {
        val locale = localeProvider.currentLocale().languageId
        // The Kotlin escapes put backslash-quote around the title, so it stays a quoted phrase
        // inside the outer quoted argument; for title Summer the filter gains +title:\"Summer\".
        val contentTypePart =
            "+contentType:AppSecondaryPromo +LanguageId:${locale}" +
            " +title:\\\"" + title + "\\\"" +
            " +live:true"
        val secondaryPromoRequest = GraphQlRequest(query = HashUtils.concat(
            "{ ",
            "search(query: \"${contentTypePart}\") {" +
                "    ... on AppSecondaryPromo  {" +
                "     widgetTitle" +
                "     secondaryPromoHeadline" +
                "     secondaryPromoBody" +
                "    }" +
                "   }",
            " }"))
        val responseData = (client.fetchSecondaryPromo(secondaryPromoRequest)).data
        val results = responseData?.search
        // Results are checked again by exact equality, so only a hit whose widgetTitle equals
        // title is returned. If there is no such hit, no data or no search list, the result is
        // null; with several equal hits the first wins.
        return results?.map {
            SecondaryPromo(
                title = it.widgetTitle,
                headline = it.secondaryPromoHeadline,
                body = it.secondaryPromoBody)
        }?.firstOrNull { it.title == title }
    }
}
