/*
 * Parcelable title for the customization area: either Default with a given title string, or the
 * data-less Customize.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductCustomizationTitleState : Parcelable {
    @Parcelize
    data class Default(val title: String) : ProductCustomizationTitleState()

    @Parcelize
    data object Customize : ProductCustomizationTitleState()
}
