package com.selnonex.dairyqueen.common.domain.productdetail

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.squareup.moshi.Json
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductOption(
	val id: String,
	val name: String?,
	val cost: CurrencyAmount,
	val isDefault: Boolean,
	val chainOptionId: String,
	val caloriesSeparator: String?,
	@Json(name = "baseCalories")
	val caloriesString: String?,
	val metadata: List<OloMetaData>?,
	val modifiers: List<ProductOptionGroup>?,
	val imagePath: String?,
	val images: List<OloImage>?,
	val quantityImmutable: Int,
	val isSelectedImmutable: Boolean
) : Parcelable {

	/**
	 * Whether the guest has chosen this option. It starts from the value the option was built or
	 * unparcelled with; the customization screens change it as the guest taps.
	 */
	@IgnoredOnParcel
	var isSelected: Boolean = isSelectedImmutable

	/**
	 * How many of this option are chosen, for groups with choice quantities; starts from the value
	 * the option was built with.
	 */
	@IgnoredOnParcel
	var quantity: Int = quantityImmutable

	/**
	 * A copy with other child groups and the given selection; the quantity chosen so far is kept.
	 */
	fun copy(modifiers: List<ProductOptionGroup>? = this.modifiers, isSelected: Boolean): ProductOption =
		copy(modifiers = modifiers, quantityImmutable = quantity, isSelectedImmutable = isSelected)

	// Falls back to 0 when the calories string is missing or not a number
	val calories: Int = try {
		caloriesString!!.toInt()
	} catch (_: Throwable) {
		0
	}

	/**
	 * Only the first image in the "mobile-app" group is used; null if none match.
	 */
	val mobileImageUrl: String? = images?.find {
		it.groupName == "mobile-app"
	}?.fileName

	/**
	 * Only the first "web-layout" entry counts; false when metadata is null.
	 */
	val isCustomize: Boolean = metadata?.find {
		it.key == "web-layout"
	}?.value == "customize"

	fun buildImageUrl(): String? {
		// Joined without a separator: "img/" and "a.png" give "img/a.png".
		return if (!imagePath.isNullOrBlank() && !mobileImageUrl.isNullOrBlank()) {
			"$imagePath$mobileImageUrl"
		} else {
			null
		}
	}
}
