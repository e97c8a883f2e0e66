package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Display settings for a custom tag shown on a deal. All values are optional.
 */
@Serializable
@Parcelize
data class CustomDealTag(
    /** Text for the tag. */
    val displayName: String?,

    /** Optional hex value for background color. */
    val backgroundHexValue: String?,

    /** Optional hex value for text and icon color. */
    val textAndIconHexValue: String?,

    /** Optional hex value for border color. */
    val borderHexValue: String?,

    /** Optional icon resource. */
    val iconResource: String?,
) : Parcelable
