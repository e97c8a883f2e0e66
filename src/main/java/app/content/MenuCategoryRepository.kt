/*
 * Builds a restaurant's top menu categories by combining menu-widget settings from the CMS with
 * the store's own menu categories. fetchMenuWidgets queries the CMS over GraphQL, keeps the tagged
 * menu types of the first widget shown on mobile, and appends a catch-all entry; any failure is
 * reported and yields an empty list. fetchCategories calls it first, then loads the store, and
 * places each store category under the top category whose tag equals that category's
 * "product-type" metadata. When the CMS list is empty, the entries of EditProfileCallbacks drive
 * the grouping instead. Top categories left without categories are dropped in both paths.
 */
package app.content

import app.account.LocaleProviderImpl
import app.auth3.GraphQlApi
import app.auth3.StoreRepository
import app.cart3.DeliveryMode
import app.menu.MenuMapper
import app.menu2.Menu2
import app.menu2.MenuTopCategory
import app.netstate.Insights
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import com.selnonex.dairyqueen.common.network.responses.menu.GetCmsMenuResponse

/**
 * Repository that builds the top menu categories of a restaurant, grouped by the
 * menu widgets configured in the CMS.
 */

internal class MenuCategoryRepository(
    private val graphQlClient: GraphQlApi,
    private val dqGqlRestaurantClient: StoreRepository,
    private val localeProvider: LocaleProviderImpl
) {

    suspend fun fetchMenuWidgets(): List<GetCmsMenuResponse.CmsMenuResponse> {
        val menuResp = runCatching {
            // Only live MenuWidget content in the stored user country's language is searched.
            val query =
                "search(query: \"+contentType:MenuWidget +LanguageId:${localeProvider.getStoredUserCountry().languageId} +live:true\") {     ... on MenuWidget {       showOnMobileApp      menuTypes {          title          backgroundHexColor          pdpBackgroundHexColor          oloproducttypetag          shadowHexColorAndroid         useDotcmsImage         menuTextReplacementImage {            fileAsset {              idPath            }          }          mobileHeroImage {            fileName            fileAsset {              idPath            }          }        }      }   }"
            // The search is wrapped in braces to form the full query document.
            val graphRequest = GraphQlRequest("{ $query }")
            graphQlClient.fetchMenuCms(graphRequest)
        }.getOrElse {
            Insights.reportThrowable(it, ApplicationInfo)
            // This returns from fetchMenuWidgets itself, not just from the lambda.
            return emptyList()
        }

        val commonMenu = runCatching {
            // unwrapOrThrow throws on an error response, and the surrounding runCatching catches
            // it. Only a widget whose showOnMobileApp is exactly the string "true" counts, and
            // blank tags are dropped. If no widget qualifies, the list starts empty.
            menuResp.unwrapOrThrow().menus.firstOrNull { it.showOnMobileApp == "true" }?.menuTypes
                ?.filter { !it.oloProductTypeTag.isNullOrBlank() }?.toMutableList() ?: mutableListOf()
        }.getOrElse {
            Insights.reportThrowable(it, ApplicationInfo)
            return emptyList()
        }

        // Categories without product-type metadata default to this tag in fetchCategories. The
        // catch-all entry, with no title or colors, gives them a top category after all CMS types.
        commonMenu.add(
            GetCmsMenuResponse.CmsMenuResponse(
                title = null,
                backgroundHexColor = null,
                pdpBackgroundHexColor = null,
                shadowHexColor = null,
                oloProductTypeTag = "WT-OTHER-CATEGORY-COLLECTOR",
                mobileHeroImage = null,
                useDotcmsImage = null
            )
        )
        // A successful fetch therefore always returns at least one entry.
        return commonMenu
    }

    suspend fun fetchCategories(restaurantSlug: String, deliveryMode: DeliveryMode): Menu2 {
        val menuTypesFromCMS = fetchMenuWidgets()
        // Unlike the CMS fetch, a failed store request throws to the caller.
        val response = dqGqlRestaurantClient.getStore(restaurantSlug, deliveryMode).unwrapOrThrow()
        // If the store has no menu categories, every top category ends up empty and is filtered
        // out, giving an empty Menu2.
        val menu = response.menuCategories
        // The widget list is empty only when the CMS fetch or unwrap failed.
        val menuCategories = if (menuTypesFromCMS.isEmpty()) {
            // This path creates one uncolored top category per EditProfileCallbacks entry, named
            // after the entry, with its ref as the product type.
            EditProfileCallbacks.entries.mapNotNull { mappedCategory ->
                MenuTopCategory(
                    name = mappedCategory.name,
                    image = null,
                    backgroundColor = null,
                    pdpBackgroundColor = null,
                    shadowColor = null,
                    productType = mappedCategory.ref,
                    categories = menu?.nodes
                        ?.filter { category ->
                            // Product type from the category metadata, or the catch-all category when missing
                            val productType = category?.fragment?.metadata
                                ?.firstOrNull { it?.key == "product-type" }?.value
                                ?: "WT-OTHER-CATEGORY-COLLECTOR"
                            // Only the metadata is uppercased, so a value "x-tag" matches a ref
                            // "X-TAG" but never a ref "x-tag".
                            productType.uppercase() == mappedCategory.ref
                        }
                        ?.mapNotNull { category ->
                            category?.let {
                                MenuMapper.toMenuCategory(
                                    fragment = it.fragment,
                                    itemImagePath = response.imagePath,
                                    itemBackgroundColor = null,
                                    itemPDPBackgroundColor = null,
                                    itemShadowColor = null,
                                    dqCountry = localeProvider.getRestaurantCountry()
                                )
                            }
                        } ?: emptyList(),
                    useDotcmsImage = false,
                    menuTextReplacementImage = null
                )
            }.filter { it.categories.isNotEmpty() }.sortedBy { getIndexOfTopCategory(it.productType) }
        } else {
            // CMS types keep their CMS order, with the catch-all last. Spaces in the replacement
            // image URL are escaped as %20.
            menuTypesFromCMS.map { type ->
                MenuTopCategory(
                    name = type.title,
                    image = type.mobileHeroImage?.getImageUrl(),
                    backgroundColor = type.backgroundHexColor,
                    pdpBackgroundColor = type.pdpBackgroundHexColor,
                    shadowColor = type.shadowHexColor,
                    productType = type.oloProductTypeTag,
                    categories = menu?.nodes
                        ?.filter { category ->
                            // Product type from the category metadata, or the catch-all category when missing
                            val productType = category?.fragment?.metadata
                                ?.firstOrNull { it?.key == "product-type" }?.value
                                ?: "WT-OTHER-CATEGORY-COLLECTOR"
                            // Unlike the fallback path, both sides ignore case, so "Snacks"
                            // matches the tag "SNACKS".
                            productType.equals(type.oloProductTypeTag, ignoreCase = true)
                        }
                        ?.mapNotNull { category ->
                            category?.let {
                                // Each category takes its widget's colors. Categories whose mapped
                                // products are null or empty are then dropped, which the fallback
                                // path does not do.
                                MenuMapper.toMenuCategory(
                                    fragment = it.fragment,
                                    itemImagePath = response.imagePath,
                                    itemBackgroundColor = type.backgroundHexColor,
                                    itemPDPBackgroundColor = type.pdpBackgroundHexColor,
                                    itemShadowColor = type.shadowHexColor,
                                    dqCountry = localeProvider.getRestaurantCountry()
                                )
                            }
                        }.orEmpty()
                        .filter { !it.products.isNullOrEmpty() },
                    useDotcmsImage = type.useDotcmsImage?.any {
                        // The widget uses its CMS image if any value reads as true. For example,
                        // ["no", "TRUE"] gives true, while a null list gives false.
                        it.lowercase().toBoolean()
                    } == true,
                    menuTextReplacementImage = type.menuTextReplacementImage
                        ?.getImageUrl()?.replace(" ", "%20")
                )
            }.filter { it.categories.isNotEmpty() }
        }
        return Menu2(menuCategories)
    }

    /** The position among EditProfileCallbacks' entries of the fallback top category with this product type. */
    private fun getIndexOfTopCategory(productType: String?): Int =
        EditProfileCallbacks.entries.indexOfFirst { it.ref == productType }
}
