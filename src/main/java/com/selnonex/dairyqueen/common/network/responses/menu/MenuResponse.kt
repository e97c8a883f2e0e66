package com.selnonex.dairyqueen.common.network.responses.menu

import com.selnonex.dairyqueen.common.network.responses.olo.OloImageResponse
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonClass

/**
 * A class that holds the menu returned by the ordering service. It does not contain the
 * modifications of the products.
 */
@JsonClass(generateAdapter = true)
class MenuResponse(
    val imagePath: String?,
    val menuCategories: MenuCategoryResponse
) {
    /** A class that represents all of the categories of products */
    @JsonClass(generateAdapter = true)
    class MenuCategoryResponse(
        val nodes: List<MenuCategoryNodeResponse>
    ) {
        /** A class that represents a node containing the category of menu items. */
        @JsonClass(generateAdapter = true)
        class MenuCategoryNodeResponse(
            val id: String,
            val name: String,
            val description: String?,
            val metadata: List<OloMetaDataResponse>?,
            val images: List<OloImageResponse>?,
            val menuItems: MenuProductsResponse
        ) {

            /**
             * Taken from the first metadata entry whose key is "product-type". It is null when
             * metadata is null or has no such entry. It is a var so the JSON adapter can replace
             * it after construction.
             */
            var productType: String? = this.metadata?.find { it.key == "product-type" }?.value
        }
    }
}
