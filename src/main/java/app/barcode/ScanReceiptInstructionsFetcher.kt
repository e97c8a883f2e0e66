/*
 * Fetches receipt-scan instruction copy through a GraphQL search filtered by the restaurant
 * country's language ID, then maps the first result onto ScanReceiptInstructionsCopy. The query
 * text is built inline and wrapped in braces before it is sent. The response data is read with
 * dataOrThrow.
 */
package app.barcode

import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest

class ScanReceiptInstructionsFetcher(
    private val graphQlClient: GraphQlApi,
    private val localeProvider: LocaleProviderImpl
) {

    suspend fun fetchInstructions(): ScanReceiptInstructionsCopy {
        val languageId = localeProvider.getRestaurantCountry().languageId
        // The search keeps only live entries of this content type in that language, and the
        // fragment selects exactly the fields read below.
        val queryString = "search(query: \"+contentType:AppReceiptScanInstructions +LanguageId:$languageId +live:true\") {   ... on AppReceiptScanInstructions {        title        headline        image {            fileAsset {                idPath            }        }        aboveImageCopy        belowImageCopy        primaryCtaText        secondaryCtaText    }}"
        val request = GraphQlRequest(
            query = "{ $queryString }"
        )
        // first() throws NoSuchElementException when the search comes back empty, so an empty
        // result fails the whole call.
        val result = graphQlClient
            .fetchReceiptScanInstructions(request)
            .dataOrThrow
            .search
            .first()
        return ScanReceiptInstructionsCopy(
            title = result.title,
            headline = result.headline,
            imageUrl = result.image.getImageUrl(),
            aboveImageText = result.aboveImageCopy,
            belowImageText = result.belowImageCopy,
            scanButtonLabel = result.primaryCtaText,
            manualEntryButtonLabel = result.secondaryCtaText
        )
    }
}
