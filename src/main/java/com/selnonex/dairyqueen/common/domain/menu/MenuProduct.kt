package com.selnonex.dairyqueen.common.domain.menu

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import app.cart3.DeliveryMode
import kotlinx.parcelize.Parcelize

/**
 * Represents a product on any given menu.
 */
@Parcelize
data class MenuProduct(
    val id: String,
    val chainProductId: String,
    val name: String,
    val description: String?,
    val calories: Int,
    val cost: CurrencyAmount,
    private val imagePath: String?,
    val minimumQuantity: Int,
    val maximumQuantity: Int,
    private val images: List<OloImage>?,
    val backgroundColor: String?,
    val pdpBackgroundColor: String?,
    val metadata: List<OloMetaData>?,
    val unavailableHandoffModes: List<DeliveryMode>?,
    val shadowColor: String?,
    val quantityImmutable: Int,
    val isUpsellProduct: Boolean
) : Parcelable {

    /**
     * Computed once at construction. The first entry with this key wins, and the value is null
     * when metadata is null or has no such key.
     */
    val comboLink: String? = metadata?.find {
        it.key == "combo-link"
    }?.value

    val comboLinkButtonText = metadata?.find { it.key == "combo-link-button-text" }?.value

    val comboLinkButtonDescription = metadata?.find {
        it.key == "combo-link-button-description"
    }?.value

    /**
     * Joins [imagePath] with the file name of the [OloImage] in [MenuProduct.images] whose group
     * name is [groupName]; null when either part is missing or blank.
     */
    fun buildImageUrl(groupName: String): String? {
        var image: String? = null
        val fileName = images?.find { it.groupName == groupName }?.fileName

        // No separator is inserted. For example, "images/" + "cone.png" gives "images/cone.png".
        if (imagePath != null && !imagePath.isBlank() && fileName != null && !fileName.isBlank()) {
            image =
                imagePath + fileName
        }

        return image
    }

    /**
     * Parcelize writes only constructor properties, so these are rebuilt after unparceling.
     */
    val mobileAppImage: String? = buildImageUrl("mobile-app")

    val mobileWebappMenuImage = buildImageUrl("mobile-webapp-menu")

    val desktopCustomizeImage = buildImageUrl("desktop-customize")

    val isAvailableForDispatch: Boolean = unavailableHandoffModes?.contains(
            DeliveryMode.DISPATCH
        ) != true

    val isAvailableForDineIn = unavailableHandoffModes?.contains(
        DeliveryMode.DINE_IN
    ) != true

    /**
     * Returns true if the "digital-exclusive" metadata value is "true".
     */
    val isDigitalExclusive: Boolean
        get() = "true" == metadata?.find {
            // The getter runs on every access. The match is exact and case-sensitive, so "True"
            // gives false.
            it.key == "digital-exclusive"
        }?.value

    /**
     * Represents the quantity of the product; starts at [quantityImmutable] (1 on a menu, a cart
     * line's own quantity when the line is edited), as ProductOption's does.
     */
    var quantity = quantityImmutable

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
