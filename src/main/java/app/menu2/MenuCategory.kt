package app.menu2

import app.settings3.ComposeUtils
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData

/**
 * Domain model for a category within a [MenuTopCategory].
 */
data class MenuCategory(
    val id: String,
    val name: String,
    val description: String?,
    val products: List<MenuProduct>?,
    val imagePath: String?,
    val images : List<OloImage>?,
    val metaData : List<OloMetaData>?,
    val backgroundColor: String?,
    val pdpBackgroundColor: String?,
    val shadowColor: String?
) {

    /**
     * Same result as copy(products = ...) on the data class.
     */
    companion object {
        /**
         * Returns a copy of [category] with replaced products.
         */
        fun copyWithProducts(category: MenuCategory, products: List<MenuProduct>?): MenuCategory {
            // Keeps every other field, and isHidden, mobileAppImagePath and productType are
            // recomputed from the same metaData and images, so they match the source.
            return MenuCategory(
                id = category.id,
                name = category.name,
                description = category.description,
                products = products,
                imagePath = category.imagePath,
                images = category.images,
                metaData = category.metaData,
                backgroundColor = category.backgroundColor,
                pdpBackgroundColor = category.pdpBackgroundColor,
                shadowColor = category.shadowColor
            )
        }
    }

    /**
     * True when meta data marks this category as hidden.
     */
    val isHidden: Boolean =
        metaData?.firstOrNull { it.key.equals("display", ignoreCase = true) }?.value
            ?.equals("hidden", ignoreCase = true)
            ?: false

    /**
     * The resolved image path from the "mobile-app" group, when present.
     */
    val mobileAppImagePath: String? =
        images?.firstOrNull { it.groupName == "mobile-app" }?.fileName

    /**
     * Optional product-type value from category metadata.
     */
    val productType: OloMetaData? =
        metaData?.firstOrNull { it.key == "product-type" }

    /**
     * Resolves the image URL from [imagePath] and the mobile app image, or null when either is blank.
     */
    fun resolveImageUrl(): String? {
        // Copied to a local so the null-or-blank check smart-casts it to non-null for the concat
        // call.
        val imagePath = this.imagePath
        if (imagePath.isNullOrBlank()) return null
        val mobileAppImage = mobileAppImagePath
        // Both parts are required: a blank or missing mobile-app image yields null rather than a
        // bare path.
        if (mobileAppImage.isNullOrBlank()) return null
        return ComposeUtils.concat(imagePath, mobileAppImage)
    }
}
