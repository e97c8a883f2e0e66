/*
 * Fetches the live digital-exclusive eyebrow content with one GraphQL search and maps the entries
 * for the user's market into DigitalExclusiveEyebrow items. The query asks for three lists of the
 * same shape (US, CA and TX), each with image, headline, badge, productId and category.
 * LocaleProviderImpl's stored country and region decide which list is read. Network failures and
 * mapping failures are both reported to Insights and end in an empty list, so callers get a list
 * rather than a thrown error.
 */
package app.account

import app.auth3.GraphQlApi
import app.geofence.ServiceMode
import app.netstate.Insights
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.menu.GetDigitalExclusiveEyebrowResponse
import com.selnonex.dairyqueen.common.network.responses.config.imageUrl

class DigitalEyebrowRepository(
  private val graphQlClient: GraphQlApi,
  private val localeProvider: LocaleProviderImpl,
) {

  suspend fun fetchDigitalEyebrows(): List<DigitalExclusiveEyebrow> {
    val graphQlRequest = GraphQlRequest(
      query = "{ " +
        "search(query: " +
        "\"+contentType:DigitalExclusiveEyebrowAggregator +live:true\") {" +
        "     ... on DigitalExclusiveEyebrowAggregator {" +
        "       usDigitalExclusiveEyebrow {" +
        "          image {" +
        "            fileName" +
        "             fileAsset {" +
        "               idPath" +
        "             }" +
        "          }" +
        "          headline" +
        "          badge" +
        "          productId" +
        "          category" +
        "       }" +
        "       caDigitalExclusiveEyebrow {" +
        "          image  {" +
        "            fileName" +
        "             fileAsset {" +
        "               idPath" +
        "             }" +
        "          }" +
        "          headline" +
        "          badge" +
        "          productId" +
        "          category" +
        "       }" +
        "       txDigitalExclusiveEyebrow {" +
        "          image {" +
        "            fileName" +
        "             fileAsset {" +
        "               idPath" +
        "             }" +
        "          }" +
        "          headline" +
        "          badge" +
        "          productId" +
        "          category" +
        "       }" +
        "   } " +
        "} " +
        "}"
    )

    // This first runCatching covers only the network call. On failure it reports, getOrNull yields
    // null, and the chain goes on with a null receiver instead of stopping.
    return runCatching { graphQlClient.fetchDigitalExclusiveEyebrowContent(graphQlRequest) }
      .onFailure { Insights.reportThrowable(it, DigitalExclusiveEyebrowKey.INSTANCE) }
      .getOrNull()
      ?.data
      .runCatching {
        // If data is null or is not a GetDigitalExclusiveEyebrowResponse, this is null and every
        // branch below gives null, which the final elvis turns into an empty list. Only the first
        // aggregator in eyebrows is used.
        val digitalEyebrowResponse =
          (this as? GetDigitalExclusiveEyebrowResponse)
            ?.eyebrows
            ?.firstOrNull()

        // The stored userCountryCode decides the list. Any value other than CA, including none,
        // counts as US.
        when (localeProvider.getUserCountry()) {

          DqAppCountry.CA -> {
            digitalEyebrowResponse
              ?.caDigitalExclusiveEyebrow
              ?.map {
                // Fields are copied as they come, so a null entry becomes an eyebrow with every
                // field null rather than being dropped.
                DigitalExclusiveEyebrow(
                  imageUrl = it?.image?.imageUrl,
                  headline = it?.headline,
                  badge = it?.badge,
                  productId = it?.productId,
                  category = it?.category,
                )
              }
          }

          DqAppCountry.US -> {
            // A stored region matching ServiceMode.TX by code or label selects the Texas list. An
            // empty or unmatched region maps to ServiceMode.Other, which gives the general US
            // list.
            if (localeProvider.getUserRegion() == ServiceMode.TX) {
              digitalEyebrowResponse
                ?.txDigitalExclusiveEyebrow
                ?.map {
                  DigitalExclusiveEyebrow(
                    imageUrl = it?.image?.imageUrl,
                    headline = it?.headline,
                    badge = it?.badge,
                    productId = it?.productId,
                    category = it?.category,
                  )
                }
            } else {
              digitalEyebrowResponse
                ?.usDigitalExclusiveEyebrow
                ?.map {
                  DigitalExclusiveEyebrow(
                    imageUrl = it?.image?.imageUrl,
                    headline = it?.headline,
                    badge = it?.badge,
                    productId = it?.productId,
                    category = it?.category,
                  )
                }
            }
          }
        }
      }
      .onFailure { Insights.reportThrowable(it, DigitalExclusiveEyebrowKey.INSTANCE) }
      .getOrNull() ?: emptyList()
  }
}
